/*
 * Bridges NLog events to Nelo. write() takes the event's values for NeloCustomKeys and registers
 * them as custom messages. It then sends the event text at its log level through NeloManager and
 * removes those messages again. It returns false only when Nelo is not initialized and nothing was
 * written.
 */
package com.nhn.android.navertv.statistics.log.nelo;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.k;
import com.nhn.android.navertv.utils.StringUtils;

public class NeloLogAction implements k.a {
    @Override
    public boolean write(NLogEvent event) {
        // Returning here leaves the event untouched; past this point removeMessage changes the
        // event object itself.
        if (!NeloManager.INSTANCE.isInit()) {
            return false;
        }

        // Nelo로 사용자 정보를 전송하면 안된다.
        event.removeMessage("loginId");

        // Nelo2의 Custom 필드 정보를 이벤트 정보로 부터 얻어와 등록한다.
        putCustomMessages(event);

        // Levels other than INFO, WARN and ERROR match no case, so nothing is sent, yet cleanup
        // still runs and true is returned.
        switch (event.getLogLevel()) {
            case INFO:
                NeloManager.INSTANCE.info(event.getTag(), event.getLogMessages().toString());
                break;
            case WARN:
                NeloManager.INSTANCE.warn(event.getTag(), event.getLogMessages().toString());
                break;
            case ERROR:
                NeloManager.INSTANCE.error(event.getTag(), event.getLogMessages().toString());
                break;
        }

        // 사용된 custom key 를 제거한다.
        removeCustomMessages(event);

        return true;
    }

    /**
     * Only non-blank values are registered; keys missing from the event leave any existing custom
     * message of that name as it was.
     */
    private void putCustomMessages(final NLogEvent event) {
        for (String key : NeloCustomKeys.getAll()) {
            String value = event.getMessage(key);
            if (StringUtils.isNotBlank(value)) {
                NeloManager.INSTANCE.putCustomMessage(key, value);
            }
        }
    }

    /**
     * Uses the same blank check as putCustomMessages, so only keys set for this event are removed,
     * including a same-named key that was registered before this event.
     */
    private void removeCustomMessages(final NLogEvent event) {
        for (String key : NeloCustomKeys.getAll()) {
            String value = event.getMessage(key);
            if (StringUtils.isNotBlank(value)) {
                NeloManager.INSTANCE.removeCustomMessage(key);
            }
        }
    }
}

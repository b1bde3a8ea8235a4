/*
 * Passes logger events to the NeloManager singleton. For each event it removes the loginId entry
 * and attaches the event's non-blank custom-key values to the manager. It then sends the event
 * text at INFO, WARN or ERROR and detaches the same keys, so they do not carry over to later
 * reports.
 */
package com.nhn.android.navertv.base.statistics.log.nelo;

import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NLogEvent;
import com.nhn.android.navertv.base.utils.StringUtils;

public class NeloLogAction implements NLogger2.EventWriter {

    private void putCustomMessages(NLogEvent logEvent) {
        for (String customKey : NeloCustomKeys.getAll()) {
            String message = logEvent.getMessage(customKey);
            if (StringUtils.isNotBlank(message)) {
                NeloManager.INSTANCE.addCustomMessage(customKey, message);
            }
        }
    }

    private void removeCustomMessages(NLogEvent logEvent) {
        // Removes only keys whose value is non-blank in this event, the same test
        // putCustomMessages uses, so exactly the keys attached for this event are detached.
        for (String customKey : NeloCustomKeys.getAll()) {
            String message = logEvent.getMessage(customKey);
            if (StringUtils.isNotBlank(message)) {
                NeloManager.INSTANCE.removeCustomMessage(customKey);
            }
        }
    }

    @Override
    public boolean write(NLogEvent logEvent) {
        // Returning false tells the logger the event was not written; this happens whenever the
        // manager does not report itself initialised.
        if (!NeloManager.INSTANCE.isInit()) {
            return false;
        }

        // Removed before custom messages are copied or the text is built, so the loginId entry
        // reaches neither.
        logEvent.removeMessage("loginId");
        putCustomMessages(logEvent);

        switch (logEvent.getLogLevel()) {
            case INFO: {
                NeloManager.INSTANCE.info(logEvent.getTag(), logEvent.getLogMessages().toString());
                break;
            }
            case WARN: {
                NeloManager.INSTANCE.warn(logEvent.getTag(), logEvent.getLogMessages().toString());
                break;
            }
            case ERROR: {
                NeloManager.INSTANCE.error(logEvent.getTag(), logEvent.getLogMessages().toString());
                break;
            }
            // Any other level is dropped, but write still returns true and the custom keys are
            // still detached.
            default:
                break;
        }

        removeCustomMessages(logEvent);
        return true;
    }
}

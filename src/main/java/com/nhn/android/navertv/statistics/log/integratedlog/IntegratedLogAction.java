/*
 * Sends one integrated log event to the log API as a single-item list and reports whether the HTTP
 * call succeeded; other event types are accepted without sending.
 */
package com.nhn.android.navertv.statistics.log.integratedlog;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.k;
import com.nhn.android.navertv.network.client.IntegratedLogApiClient;
import com.nhn.android.navertv.network.client.model.integratedlog.PushCommonLogRequest;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Collections;

public class IntegratedLogAction implements k.a {

    @Override
    public boolean write(NLogEvent nLogEvent) throws Exception {
        // Returns true for any other event type, so it counts as written even though nothing is
        // sent.
        if (!(nLogEvent instanceof IntegratedLogEvent)) {
            return true;
        }

        IntegratedLogEvent event = (IntegratedLogEvent) nLogEvent;
        // A blank user id falls back to the "loginId" message. That message is then removed either
        // way, after its possible use.
        if (StringUtils.isBlank(event.getUser().getUserId())) {
            event.getUser().setUserId(event.getMessage("loginId"));
        }
        event.removeMessage("loginId");
        PushCommonLogRequest pushCommonLogRequest = new PushCommonLogRequest(
                event.getHeader(),
                event.getEnvironment(),
                event.getUser(),
                event.getContents(),
                event.getRight());

        // execute() blocks the calling thread. A non-2xx response returns false, and network
        // exceptions propagate through the throws clause.
        return IntegratedLogApiClient.INSTANCE.getApi().pushCommonLog(Collections.singletonList(pushCommonLogRequest))
                .execute().isSuccessful();
    }
}

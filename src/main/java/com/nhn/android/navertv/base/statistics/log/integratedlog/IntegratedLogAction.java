/*
 * Sends one IntegratedLogEvent to the integrated log API as a one-element list and reports success
 * from the HTTP response; the call runs synchronously inside write().
 */
package com.nhn.android.navertv.base.statistics.log.integratedlog;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogger2;
import com.nhn.android.navertv.base.network.client.IntegratedLogApiClient;
import com.nhn.android.navertv.base.network.client.model.integratedlog.PushCommonLogRequest;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.Collections;

public class IntegratedLogAction implements NLogger2.EventWriter {
    @Override
    public boolean write(@NonNull NLogEvent event) throws Exception {
        // Events of any other type are reported as written without being sent.
        if (!(event instanceof IntegratedLogEvent)) {
            return true;
        }

        IntegratedLogEvent logEvent = (IntegratedLogEvent) event;

        // A blank user id is filled from the "loginId" message, and that message is then removed
        // either way, so on a retry the id already copied into the user remains.
        if (StringUtils.isBlank(logEvent.getUser().getUserId())) {
            logEvent.getUser().setUserId(logEvent.getMessage("loginId"));
        }
        logEvent.removeMessage("loginId");

        PushCommonLogRequest request = new PushCommonLogRequest(
                logEvent.getHeader(),
                logEvent.getEnvironment(),
                logEvent.getUser(),
                logEvent.getContents(),
                logEvent.getRight()
        );

        // Exceptions from the call propagate through throws Exception; a response that is not
        // successful returns false.
        return IntegratedLogApiClient.INSTANCE.getApi().pushCommonLog(Collections.singletonList(request)).execute().isSuccessful();
    }
}

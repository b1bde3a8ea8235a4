/*
 * Prints each log event's message map to Android logcat under the event's tag, at the logcat
 * priority that matches its level, after the login id entry has been dropped.
 */
package com.nhn.android.navertv.statistics.log.logcat;

import android.util.Log;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.k;

/**
 * NLog LogAction 구현. Logcat 을 통해 로그 출력 시 사용
 */

public class LogcatAction implements k.a {

    private String parseMessage(NLogEvent event) {
        return event.getLogMessages().toString();
    }

    @Override
    public boolean write(NLogEvent event) throws Exception {
        // Removed first so the login id never reaches logcat; this changes the event's own message
        // map.
        event.removeMessage("loginId");
        switch (event.getLogLevel()) {
            case VERBOSE:
                Log.v(event.getTag(), parseMessage(event));
                break;
            case DEBUG:
                Log.d(event.getTag(), parseMessage(event));
                break;
            case INFO:
                Log.i(event.getTag(), parseMessage(event));
                break;
            case WARN:
                Log.w(event.getTag(), parseMessage(event));
                break;
            case ERROR:
                Log.e(event.getTag(), parseMessage(event));
                break;
        }
        // Levels outside the five cases print nothing but still return true.
        return true;
    }

}

/*
 * Writes each event to logcat at the priority matching its level, using the event's tag and its
 * toString as the message. It returns true in every case.
 */
package com.naver.android.nlog;

import android.util.Log;

public class LogcatLogWriter implements NLogger2.EventWriter {
    @Override
    public boolean write(NLogEvent nLogEvent) {
        // A null logLevel throws a NullPointerException at this switch.
        switch (nLogEvent.logLevel) {
            case VERBOSE:
                Log.v(nLogEvent.tag, nLogEvent.toString());
                break;
            case DEBUG:
                Log.d(nLogEvent.tag, nLogEvent.toString());
                break;
            case INFO:
                Log.i(nLogEvent.tag, nLogEvent.toString());
                break;
            case WARN:
                Log.w(nLogEvent.tag, nLogEvent.toString());
                break;
            case ERROR:
                Log.e(nLogEvent.tag, nLogEvent.toString());
                break;
        }
        return true;
    }
}

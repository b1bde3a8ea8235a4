/*
 * Prints each log event to Android logcat, using the Log method that matches the event's level and
 * the event's tag.
 */
package com.nhn.android.navertv.base.statistics.log.logcat;

import android.util.Log;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogger2;

public class LogcatAction implements NLogger2.EventWriter {

	private String parseMessage(final NLogEvent event) {
		return event.getLogMessages().toString();
	}

	@Override
	public boolean write(final NLogEvent nLogEvent) throws Exception {

		// This removes loginId from the event itself, not from a copy, so it is kept out of the
		// printed message map.
		nLogEvent.removeMessage("loginId");

		switch (nLogEvent.getLogLevel()) {
			case VERBOSE:
				Log.v(nLogEvent.getTag(), parseMessage(nLogEvent));
				break;

			case DEBUG:
				Log.d(nLogEvent.getTag(), parseMessage(nLogEvent));
				break;

			case INFO:
				Log.i(nLogEvent.getTag(), parseMessage(nLogEvent));
				break;

			case WARN:
				Log.w(nLogEvent.getTag(), parseMessage(nLogEvent));
				break;

			case ERROR:
				Log.e(nLogEvent.getTag(), parseMessage(nLogEvent));
				break;

			// Any other level prints nothing, but the write is still reported as handled.
			default:
				break;
		}
		return true;
	}
}

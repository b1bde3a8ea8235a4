/*
 * Static debug-log helpers for request and response lines; parameters print through the map's
 * toString, for example {q=1}.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

/**
 * Writes each request and its response code to the debug log.
 */
public final class HttpRequestLogger {

	/**
	 * Not instantiable.
	 */
	private HttpRequestLogger() {
	}

	public static void logRequest(String tag, String url, Map<String, Object> params) {
		Log.d(tag, "request : " + url + " " + params);
	}

	public static void logResponse(String tag, String url, int responseCode) {
		Log.d(tag, "response : " + url + " (" + responseCode + ")");
	}
}

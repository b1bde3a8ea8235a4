/*
 * Sends one request on whatever thread runs it, logging the request and the response code and
 * never letting an exception escape run(). The connection comes from HttpConnector, and the
 * resulting HttpConnection is closed whenever one was obtained.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

public class HttpGetTask implements Runnable {

	private static final String DEFAULT_TAG = "HttpGetRequest";
	private final String url;
	private final Map<String, Object> params;
	private final HttpConnector connector;
	private final String logTag;

	public HttpGetTask(final String url, final Map<String, Object> params,
			final HttpConnector connector) {
		this(url, params, connector, DEFAULT_TAG);
	}

	public HttpGetTask(final String url, final Map<String, Object> params,
			final HttpConnector connector, final String logTag) {
		this.url = url;
		this.params = params;
		this.connector = connector;
		this.logTag = logTag;
	}

	@Override
	public void run() {
		HttpConnection conn = null;
		try {
			HttpRequestLogger.logRequest(logTag, url, params);
			conn = connector.connect(url, params);
			int responseCode = conn.getResponseCode();
			HttpRequestLogger.logResponse(logTag, url, responseCode);
		} catch (Exception e) {
			Log.w(logTag, "Fail to send request : " + e.getMessage(), e);
		} finally {
			// conn is still null when connect threw, so there is nothing to close.
			if (conn != null) {
				conn.closeConnection();
			}
		}
	}
}

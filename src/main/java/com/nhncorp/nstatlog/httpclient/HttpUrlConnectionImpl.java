/*
 * Adapts java.net.HttpURLConnection to HttpConnection, passing each call straight through except
 * closing, which closes the response stream before disconnecting.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpUrlConnectionImpl implements HttpConnection {

	private HttpURLConnection connection;

	/**
	 * Package-private, so instances are created only within this package.
	 */
	HttpUrlConnectionImpl(HttpURLConnection connection) {
		this.connection = connection;
	}

	@Override
	public int getResponseCode() throws IOException {
		return connection.getResponseCode();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return connection.getInputStream();
	}

	@Override
	public String getHeaderField(String name) {
		return connection.getHeaderField(name);
	}

	@Override
	public void closeConnection() {
		// getInputStream can throw, for example on an error status; the exception is printed and
		// disconnect still runs.
		try {
			InputStream inputStream = connection.getInputStream();
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		connection.disconnect();
	}
}

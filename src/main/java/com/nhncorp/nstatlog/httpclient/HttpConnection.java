/*
 * Abstracts an open HTTP response: status code, body stream, headers, and a release step.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.InputStream;

public interface HttpConnection {

	int getResponseCode() throws IOException;

	InputStream getInputStream() throws IOException;

	String getHeaderField(String name);

	void closeConnection();

}

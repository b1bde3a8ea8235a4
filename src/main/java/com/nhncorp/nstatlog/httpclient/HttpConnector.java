/*
 * One call opens a connection for a URL plus its query parameters, or throws IOException.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.util.Map;

/**
 * Opens an HTTP GET connection to a URL with the given query parameters.
 */
public interface HttpConnector {
	HttpConnection connect(String url, Map<String, Object> params) throws IOException;
}

/*
 * Wraps one HttpURLConnection request whose method, URL, headers and parameters are collected in a
 * nested Builder. build hands the builder to a new client, and request then opens the connection,
 * applies headers and method, writes a body for POST, and stores the status code and response
 * text. GET and DELETE put the parameters in the query string; otherwise they go in the body as
 * key=value pairs or, with a JSON content type, as the raw json parameter. Errors are printed
 * rather than thrown, so getHttpStatusCode and getBody stay 0 and null when request stops early.
 */
package com.navercorp.nid.network.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Keep
@Deprecated
public class HttpClient {

	private static final String TAG = "HttpClient";
	private int mHttpStatusCode;
	private String mBody;
	private Builder mBuilder;

	private void setBuilder(Builder builder) {
		mBuilder = builder;
	}

	@Keep
	public static class Builder {
		private String mMethod;
		private String mUrl;

		private Map<String, String> mHeaderRequestProperty;
		private Map<String, String> mParameters;

		public Builder() {
			mMethod = HttpMethod.GET.name();
			mUrl = null;
			mHeaderRequestProperty = new HashMap<>();
			mParameters = new HashMap<>();
		}

		public Builder(String method,String url) {
			// An empty or null method falls back to GET, and the URL is kept as given, even when
			// it is null.
			mMethod = (TextUtils.isEmpty(method)) ? HttpMethod.GET.name() : method;
			mUrl = url;
			mHeaderRequestProperty = new HashMap<>();
			mParameters = new HashMap<>();
		}

		private Builder addAllHeaderRequestProperty(Map<String, String> map) {
			mHeaderRequestProperty.putAll(map);
			return this;
		}

		public Builder addAllParameters(Map<String, String> map) {
			mParameters.putAll(map);
			return this;
		}

		public Builder addHeaderRequestProperty(String key, String value) {
			mHeaderRequestProperty.put(key, value);
			return this;
		}

		/**
		 * Stored under the key json, which getAllParameterToString sends as it is only when the
		 * Content-Type header is exactly application/json.
		 */
		public Builder addJson(String jsonString) {
			mParameters.put("json", jsonString);
			return this;
		}

		public Builder addParameter(String key,String value) {
			mParameters.put(key, value);
			return this;
		}

		public HttpClient build() {
			HttpClient httpClient = new HttpClient();
			httpClient.setBuilder(this);
			return httpClient;
		}

		public Map<String, String> getAllHeaderRequestProperty() {
			return mHeaderRequestProperty;
		}

		public Map<String, String> getAllParameter() {
			return mParameters;
		}

		/**
		 * Example: parameters a=1 and b=2 give a=1&b=2, in the HashMap's order, which is not
		 * fixed. The trailing & is cut off, and no parameters give an empty string. Keys and
		 * values are written as stored.
		 */
		public String getAllParameterToString() {
			StringBuffer sb = new StringBuffer();

			// With a JSON content type but no json parameter, the text null is appended.
			if ("application/json".equals(mHeaderRequestProperty.get("Content-Type"))) {
				sb.append(mParameters.get("json"));
			} else {
				Iterator<String> iter = getParameterKeys();
				while (iter.hasNext()) {
					String key = iter.next();
					sb.append(String.format("%s=%s", key, mParameters.get(key)));
					sb.append("&");
				}

				String result = sb.toString();
				if (result != null && result.length() > 0) {
					result = result.substring(0, result.length() - 1);
				}
				return result;
			}
			return sb.toString();
		}
		public String getHeaderRequestProperty(String key) {
			return mHeaderRequestProperty.get(key);
		}

		public Iterator<String> getHeaderRequestPropertyKeys() {
			return mHeaderRequestProperty.keySet().iterator();
		}

		public String getMethod() {
			return mMethod;
		}

		public String getParameter(String key) {
			return mParameters.get(key);
		}

		public Iterator<String> getParameterKeys() {
			return mParameters.keySet().iterator();
		}

		/**
		 * Changes the stored URL in place: each call on a GET or DELETE builder appends ? and the
		 * parameter string again, even when there are no parameters.
		 */
		public String getUrl() {
			if (mMethod.equals(HttpMethod.GET.name()) || mMethod.equals(HttpMethod.DELETE.name())) {
				mUrl += "?" + getAllParameterToString();
			}
			return mUrl;
		}

		public Builder setMethod(String method) {
			mMethod = method;
			return this;
		}

		public Builder setUrl(String url) {
			mUrl = url;
			return this;
		}
	}

	public String getBody() {
		return mBody;
	}

	/**
	 * Opens the connection object without connecting it, and returns null when the URL is
	 * malformed or opening fails.
	 */
	public HttpURLConnection getConnection() {
		HttpURLConnection conn = null;

		try {
			URL url = new URL(mBuilder.getUrl());
			conn = (HttpURLConnection) url.openConnection();

		} catch (IOException e) {
		    e.printStackTrace();
		}

		return conn;
	}

	public int getHttpStatusCode() {
		return mHttpStatusCode;
	}

	/**
	 * Reading the response code sends the request; -10 means an IOException stopped the status
	 * from being read.
	 */
	public int getStatusCode(HttpURLConnection conn) {

		int statusCode = -10;
		try {
			statusCode = conn.getResponseCode();

		} catch (IOException e) {
		    e.printStackTrace();
		}

		return statusCode;
	}

	/**
	 * Runs after mHttpStatusCode is set, because that value chooses the error stream for 4xx and
	 * the normal stream for everything else. Lines are joined without their line breaks, and an
	 * I/O error returns whatever was read up to that point, which is empty when getInputStream
	 * throws.
	 */
	public String readStream(HttpURLConnection conn) {
		BufferedReader br = null;
		String str = "";

		try {
			InputStream is = null;
			if ((mHttpStatusCode >= 400) && (mHttpStatusCode < 500)) {
				is = conn.getErrorStream();
			} else {
				is = conn.getInputStream();
			}
			if (is == null) {
				return str;
			}
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String read = null;

			while ((read = br.readLine()) != null) {
				str += read;
			}

		} catch (IOException e) {
		    e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return str;
	}

	public void request() {
		HttpURLConnection conn = getConnection();
		if (conn == null) {
			return;
		}

		// Headers and method are set before setBodyPayload opens the output stream, because the
		// connection cannot be configured once writing has started.
		boolean result = setHeader(conn);

		// Only POST writes a body; other methods that are not GET get doOutput but no body.
		if (mBuilder.getMethod().equals(HttpMethod.POST.name())) {
			setBodyPayload(conn);
		}

		// When setting the method failed, the status stays 0 and the body stays null.
		if (!result) {
			return;
		}

		mHttpStatusCode = getStatusCode(conn);
		mBody = readStream(conn);
		conn.disconnect();
	}

	/**
	 * An empty parameter string writes nothing and leaves the output stream unopened.
	 */
	public void setBodyPayload(HttpURLConnection conn) {
		String params = mBuilder.getAllParameterToString();
		if (!TextUtils.isEmpty(params)) {
			OutputStream outputStream = null;
			try {
				outputStream = conn.getOutputStream();
				outputStream.write(params.getBytes("UTF-8"));
				outputStream.flush();

			} catch (IOException e) {
			    e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Returns false only when the connection rejects the method name. Only the connect timeout is
	 * set, at 5000 ms.
	 */
	public boolean setHeader(HttpURLConnection conn) {

		Map<String, String> map = mBuilder.getAllHeaderRequestProperty();
		Iterator<String> iter = mBuilder.getHeaderRequestPropertyKeys();
		while (iter.hasNext()) {
			String key = iter.next();
			conn.setRequestProperty(key, map.get(key));
		}

		try {
			conn.setRequestMethod(mBuilder.getMethod());
		} catch (ProtocolException e) {
		    e.printStackTrace();
			return false;
		}

		conn.setConnectTimeout(5000);
		conn.setDoInput(true);
		// GET turns output off, while DELETE and every other method turn it on.
		if (mBuilder.getMethod().equals(HttpMethod.GET.name())) {
			conn.setDoOutput(false);
		} else {
			conn.setDoOutput(true);
		}

		return true;
	}
}

/*
 * Runs blocking OkHttp GET requests and returns the whole body as bytes or a String, optionally
 * asking the server for gzip. byteGet wraps each attempt in a retry loop. get builds the request,
 * execute reads and decompresses the body, and every failure ends up as an
 * NcgHttpRequestException. The callers must run off the main thread, because both the network call
 * and the retry pauses block.
 */
package com.nhn.android.navertv.base.network.requestor;

import com.inka.ncg2.Ncg2Agent;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.StreamUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestor {
	private static final String TAG = HttpRequestor.class.getSimpleName();

	/**
	 * Sets both the number of attempts (four) and the pause after each failed attempt, in
	 * milliseconds.
	 */
	private static final long[] RETRY_INTERVAL = {500, 1000, 1500, 2000};
	@NonNull
	private final OkHttpClient okHttpClient;
	private final boolean gzip;

	public HttpRequestor(@NonNull OkHttpClient okHttpClient) {
		this(false, okHttpClient);
	}

	public HttpRequestor(boolean gzip, @NonNull OkHttpClient okHttpClient) {
		this.gzip = gzip;
		this.okHttpClient = okHttpClient;
	}

	/**
	 * Once Accept-Encoding is set by hand, OkHttp no longer decompresses the body on its own, so
	 * execute checks Content-Encoding itself.
	 */
	private Request buildRequest(Request.Builder builder) {
		if (gzip) {
			builder.addHeader("Accept-Encoding", "gzip");
		}
		return builder.build();
	}

	private byte[] get(String url) throws Ncg2Agent.NcgHttpRequestException {
		return execute(buildRequest(new Request.Builder().url(url)));
	}

	/**
	 * Both bounds are inclusive byte positions, so fromSize 0 and toSize 1023 ask for the first
	 * 1024 bytes.
	 */
	private byte[] get(String url, int fromSize, int toSize) throws Ncg2Agent.NcgHttpRequestException {
		return execute(buildRequest(new Request.Builder().url(url)
			.addHeader("Range", StringUtils.defaultLocaleFormat("bytes=%d-%d", fromSize, toSize))));
	}

	private byte[] execute(@NonNull Request request) throws Ncg2Agent.NcgHttpRequestException {
		Response response = null;
		InputStream inputStream = null;
		ByteArrayOutputStream bos = null;
		try {
			response = okHttpClient.newCall(request).execute();
			ResponseBody responseBody = response.body();

			// A non-2xx status or a missing body is thrown as an NcgHttpRequestException carrying
			// the HTTP code and message. That exception is not an IOException, so it passes
			// straight through the catch below.
			if (!response.isSuccessful() || responseBody == null) {
				NLogger.e(TAG, "execute", "execute response error - "
					+ " request: " + request.url()
					+ ", code: " + response.code()
					+ ", message: " + response.message());
				throw new Ncg2Agent.NcgHttpRequestException(response.code(),
					response.message(), "response body is null");
			}

			// Decompresses only when the server says the body is gzip. Otherwise the stream is
			// read as it arrives.
			if (StringUtils.equalsIgnoreCase(response.header("Content-Encoding"), "gzip")) {
				inputStream = new GZIPInputStream(responseBody.byteStream());
			} else {
				inputStream = responseBody.byteStream();
			}

			byte[] buf;
			buf = new byte[1024];
			bos = new ByteArrayOutputStream();

			for (int read; (read = inputStream.read(buf)) != -1; ) {
				bos.write(buf, 0, read);
			}

			return bos.toByteArray();
		} catch (IOException e) {
			int code = 0;
			String message = "";
			if (response != null) {
				code = response.code();
				message = response.message();
			}

			NLogger.e(TAG, "execute", "execute response error - "
				+ " request: " + request.url()
				+ ", code: " + code
				+ ", message: " + message, e);
			throw new Ncg2Agent.NcgHttpRequestException(code, message, e.getMessage());
		} finally {
			// Closes the buffer, the stream and the response on every path, including success.
			StreamUtils.closeQuietly(bos);
			StreamUtils.closeQuietly(inputStream);
			StreamUtils.closeQuietly(response);
		}
	}

	@Nullable
	public byte[] byteGet(String url) throws Ncg2Agent.NcgHttpRequestException {

		byte[] bytes = null;
		Ncg2Agent.NcgHttpRequestException lastException = null;
		// Makes up to four attempts and sleeps 500, 1000, 1500, then 2000 ms after each one that
		// fails. An interrupt only cuts that pause short and is logged.
		for (long sleep : RETRY_INTERVAL) {
			try {
				bytes = get(url);
			} catch (Ncg2Agent.NcgHttpRequestException e) {
				lastException = e;
			}
			if (bytes != null) {
				break;
			}

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				NLogger.d(TAG, "byteGet", "Thread sleep interrupted", e);
			}
		}

		// Each failed attempt throws, so when all attempts fail the last exception is rethrown.
		if (bytes == null && lastException != null) {
			throw lastException;
		}
		return bytes;
	}

	@Nullable
	public byte[] byteGet(String url, int fromSize, int toSize) throws Ncg2Agent.NcgHttpRequestException {

		byte[] bytes = null;
		Ncg2Agent.NcgHttpRequestException lastException = null;
		// Uses the same retry and rethrow rules as the single-argument byteGet, with a Range
		// header on each attempt.
		for (long sleep : RETRY_INTERVAL) {
			try {
				bytes = get(url, fromSize, toSize);
			} catch (Ncg2Agent.NcgHttpRequestException e) {
				lastException = e;
			}
			if (bytes != null) {
				break;
			}

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				NLogger.d(TAG, "byteGet", "Thread sleep interrupted", e);
			}
		}

		if (bytes == null && lastException != null) {
			throw lastException;
		}
		return bytes;
	}

	@NonNull
	public String stringGet(String url) throws Ncg2Agent.NcgHttpRequestException {
		// Turns a null body into an empty string. The bytes are decoded with the platform default
		// charset.
		byte[] body = byteGet(url);
		if (body == null) {
			return "";
		}

		return new String(body);
	}
}

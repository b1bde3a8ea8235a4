/*
 * Performs blocking HTTP GETs with a supplied OkHttpClient and returns the whole response body as
 * bytes or text. The public byteGet overloads loop over RETRY_INTERVAL and call the private get()
 * overloads, which build a request (optionally asking for gzip) and hand it to execute().
 * execute() reads the body into memory, unzipping it when the server marks it gzip, and turns any
 * failure into an Ncg2Agent.NcgHttpRequestException. Calls block the current thread, including
 * during the sleeps between attempts.
 */
package com.nhn.android.navertv.network.requestor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inka.ncg2.Ncg2Agent;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public class HttpRequestor {
    private static final String TAG = HttpRequestor.class.getSimpleName();
    /**
     * Pause in milliseconds after each attempt that returns null: at most four attempts, with
     * pauses of 500, 1000, 1500 and 2000 ms, up to 5 seconds of sleeping in total.
     */
    private static final long[] RETRY_INTERVAL = new long[]{500, 1000, 1500, 2000};

    private final boolean gzip;

    @NonNull
    private final OkHttpClient okHttpClient;


    public HttpRequestor(@NonNull OkHttpClient okHttpClient) {
        this(false, okHttpClient);
    }

    public HttpRequestor(final boolean gzip, @NonNull OkHttpClient okHttpClient) {
        this.gzip = gzip;
        this.okHttpClient = okHttpClient;
    }

    private Request buildRequest(Request.Builder builder) {
        // When this header is set by hand, OkHttp does not unzip the body itself, which is why
        // execute() checks Content-Encoding.
        if (gzip) {
            builder.addHeader("Accept-Encoding", "gzip");
        }

        return builder.build();
    }

    /**
     * http get 방식으로 데이터 조회
     *
     * @return 서버가 보낸 바이트 배열
     */
    @Nullable
    public byte[] byteGet(String requestUrl) throws Ncg2Agent.NcgHttpRequestException {
        byte[] response = null;

        // Stops at the first non-null result; an exception thrown by get() leaves the loop at once
        // without further attempts.
        for (long interval : RETRY_INTERVAL) {
            response = get(requestUrl);
            if (response != null) {
                break;
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                NLogger.d(TAG, "byteGet", "Thread sleep interrupted", e);
            }
        }

        return response;
    }

    /**
     * http get 방식으로 데이터 조회
     * {@link #byteGet(String)}을 통해 ByteArray response를 String으로 변환 후 반환
     *
     * @return String 형태의 response string, 응답 바이트가 없는경우 공백("") String 반환
     */
    @NonNull
    public String stringGet(String requestUrl) throws Ncg2Agent.NcgHttpRequestException {
        byte[] responseBytes = byteGet(requestUrl);

        // Decoded with the platform default charset; a null result from byteGet becomes an empty
        // string.
        return responseBytes == null ? "" : new String(responseBytes);
    }

    private byte[] get(String requestUrl) throws Ncg2Agent.NcgHttpRequestException {
        Request request = buildRequest(new Request.Builder().url(requestUrl));

        return execute(request);
    }

    private byte[] get(String requestUrl, int starByte, int endByte) throws Ncg2Agent.NcgHttpRequestException {
        // HTTP ranges include both ends, so starByte 0 and endByte 1023 send bytes=0-1023 and ask
        // for 1024 bytes.
        Request request = buildRequest(new Request.Builder().url(requestUrl).addHeader("Range", StringUtils.defaultLocaleFormat("bytes=%d-%d", starByte, endByte)));

        return execute(request);
    }

    @Nullable
    public byte[] byteGet(String requestUrl, int starByte, int endByte) throws Ncg2Agent.NcgHttpRequestException {
        byte[] response = null;

        // Same attempt and pause rules as the single-argument byteGet, with the Range header sent
        // on every attempt.
        for (long interval : RETRY_INTERVAL) {

            response = get(requestUrl, starByte, endByte);
            if (response != null) {
                break;
            }

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                NLogger.d(TAG, "byteGet", "Thread sleep interrupted", e);
            }
        }
        return response;
    }

    /**
     * 호출 및 응답 처리로직을 공통 처리
     *
     * @param request 호출할 Http 요청
     * @return Response에서 정상적으로 가져온 byte array값을 반환한다.
     */
    private byte[] execute(@NonNull Request request) throws Ncg2Agent.NcgHttpRequestException {
        Response response = null;
        try {
            // synchronous call (blocking)
            response = okHttpClient.newCall(request).execute();

            ResponseBody responseBody = response.body();
            // Only 2xx responses with a body are read; any other status throws with the server's
            // code and message.
            if (response.isSuccessful() && responseBody != null) {

                InputStream responseStream;
                // Decompressed only when the server labels the body gzip, which can follow from
                // buildRequest asking for it.
                if (StringUtils.equalsIgnoreCase(response.header("Content-Encoding"), "gzip")) {
                    responseStream = new GZIPInputStream(responseBody.byteStream());
                } else {
                    responseStream = responseBody.byteStream();
                }

                ByteArrayOutputStream buffer = null;
                try {
                    int nRead;
                    byte[] data = new byte[1024];

                    buffer = new ByteArrayOutputStream();

                    // Reads in 1024-byte chunks until the stream reports the end with -1, so the
                    // whole body is held in memory.
                    while ((nRead = responseStream.read(data)) != -1) {
                        buffer.write(data, 0, nRead);
                    }

                    return buffer.toByteArray();
                } catch (IOException e) {
                    NLogger.e(TAG, "execute", "execute response error -  request: " + request.url() + ", code: " + response.code() + ", message: " + response.message(), e);
                    // A read failure after a successful status still throws, carrying the HTTP
                    // code and the I/O error message.
                    throw new Ncg2Agent.NcgHttpRequestException(response.code(), response.message(), e.getMessage());
                } finally {
                    // Closes the buffer and the body stream on every path, ignoring errors from
                    // close.
                    Util.closeQuietly(buffer);
                    Util.closeQuietly(responseStream);
                }
            } else {
                NLogger.e(TAG, "execute", "execute response error -  request: " + request.url() + ", code: " + response.code() + ", message: " + response.message());
                throw new Ncg2Agent.NcgHttpRequestException(response.code(), response.message(), "response body is null");
            }
        } catch (IOException e) {
            // If the call itself failed there is no response, so code 0 and an empty message are
            // reported.
            String message = response == null ? "" : response.message();
            int code = response == null ? 0 : response.code();

            NLogger.e(TAG, "execute", "execute response error -  request: " + request.url() + ", code: " + code + ", message: " + message, e);
            throw new Ncg2Agent.NcgHttpRequestException(code, message, e.getMessage());
        } finally {
            // Releases the response and its connection whether bytes were returned or an exception
            // was thrown.
            Util.closeQuietly(response);
        }
    }
}

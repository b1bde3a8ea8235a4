// Stand-in for the sign-in server behind the sign-in SDK, which can't be reached here: it signs in any id and
// password the SDK sends and signs out; every other request fails.
package com.navercorp.nid.login.api;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.navercorp.nid.crypto.HashUtil;
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack;
import com.navercorp.nid.login.api.model.ResponseData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the sign-in SDK's HTTP layer and the sign-in server behind it, which are not part
 * of this build. Nothing is sent and no account is held; the answers are made here, in the form
 * the SDK reads (XML body, Set-Cookie headers handed to the process's cookie handler as an HTTP
 * connection does):
 * <ul>
 * <li>sign-in (nidlogin.login carrying the encrypted id and password, encpw): accepted, as there
 * is no account to check it against, and the id and password travel RSA-encrypted under the key
 * the SDK carries (login.RsaKey), whose private half is not here. The answer is a SUCCESS login
 * result with the server time, and a session cookie NID_SESSION derived from the request
 * (SHA-256 of encpw). It names no id, so the SDK keeps the id that was typed as the account's.</li>
 * <li>sign-out (nidlogin.logout): the session cookie is expired, and the answer carries no login
 * result.</li>
 * </ul>
 * Every other request (token and SNS sign-in, token delete, cookie refresh, confident ids,
 * one-time numbers) fails with EXCEPTION_FAIL, "sign-in server not available". The blocking forms
 * return the answer; the non-blocking forms hand it to the callbacks from a background task, as
 * the real layer would.
 */
public class LoginApiHelper {

    private static final String NOT_AVAILABLE = "sign-in server not available";
    private static final String SESSION_COOKIE = "NID_SESSION";

    private static final AtomicInteger running = new AtomicInteger();

    /** Runs a callable off the main thread. */
    public static class CallableTask<T> extends AsyncTask<Void, Void, T> {
        private Callable<T> callable;

        public CallableTask<T> setCallable(Callable<T> callable) {
            this.callable = callable;
            return this;
        }

        @Override
        protected T doInBackground(Void... voids) {
            try {
                return callable.call();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Nothing is ever in flight for long; there is nothing to cancel. */
    public static void cancel() {
    }

    public static boolean isBusy() {
        return running.get() > 0;
    }

    private static ResponseData notAvailable() {
        ResponseData data = new ResponseData();
        data.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, NOT_AVAILABLE);
        return data;
    }

    /** The server's answer to the request URL: sign-in and sign-out are answered, the rest fail. */
    private static ResponseData answer(String url) {
        if (url == null) {
            return notAvailable();
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // Only the query string is searched for encpw. A sign-in whose encpw travels in a request
        // body gets EXCEPTION_FAIL in this stub.
        if ("/nidlogin.login".equals(path) && !TextUtils.isEmpty(uri.getQueryParameter("encpw"))) {
            String loginInfo = "<loginInfo><code>SUCCESS</code><timestamp>" + System.currentTimeMillis() / 1000
                    + "</timestamp></loginInfo>";
            // The session value depends only on encpw, so the same encrypted id and password
            // always give the same cookie, where a server would issue its own session.
            String session = HashUtil.hash(uri.getQueryParameter("encpw"));
            return answer(url, loginInfo, SESSION_COOKIE + "=" + session + "; Path=/; Secure");
        }
        if ("/nidlogin.logout".equals(path)) {
            return answer(url, "", SESSION_COOKIE + "=; Path=/; Secure; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        }
        return notAvailable();
    }

    /** An HTTP 200 answer: its cookie goes to the process's cookie handler, its body is read by the SDK. */
    private static ResponseData answer(String url, String content, String setCookie) {
        List<String> cookies = new ArrayList<>(Collections.singletonList(setCookie));
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null) {
            try {
                cookieHandler.put(URI.create(url), Collections.singletonMap("Set-Cookie", cookies));
            } catch (IOException ignored) {
            }
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>" + content + "</result>";
        ResponseData data = new ResponseData();
        data.setResponseData(200, "OK", new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), cookies);
        return data;
    }

    /**
     * Context, rid and sid are ignored in this stub. Only the url's path and its encpw parameter
     * decide the answer, and no HTTP request is made.
     */
    public static ResponseData request(Context context, String url, String rid, String sid) {
        return answer(url);
    }

    public static ResponseData request(Context context, String url, String rid, String sid, boolean useSecretKey) {
        return answer(url);
    }

    public static ResponseData request(Context context, String url, String rid, String sid, String cookie,
            boolean useSecretKey) {
        return answer(url);
    }

    /**
     * Referer, cookie, user agent, body, timeout and method are all ignored in this stub. Only the
     * url reaches answer.
     */
    public static ResponseData request(Context context, String url, String referer, String sid, String cookie,
            String userAgent, String body, boolean useSecretKey, int timeout, String method) {
        return answer(url);
    }

    public static void nonBlockingRequest(Context context, String url, String rid, String sid,
            CommonConnectionCallBack callBack) {
        nonBlockingRequest(context, url, rid, sid, callBack, null, false, 0);
    }

    public static void nonBlockingRequest(Context context, String url, String rid, String sid,
            CommonConnectionCallBack callBack, boolean useSecretKey) {
        nonBlockingRequest(context, url, rid, sid, callBack, null, useSecretKey, 0);
    }

    /** The result goes to callBack, then to the SDK's own after-callback when there is one. */
    public static void nonBlockingRequest(Context context, final String url, String rid, String sid,
            final CommonConnectionCallBack callBack, final CommonConnectionCallBack afterCallBack,
            boolean useSecretKey, int timeout) {
        if (callBack != null) {
            callBack.onRequestStart();
        }
        running.incrementAndGet();
        new AsyncTask<Void, Void, ResponseData>() {
            @Override
            protected ResponseData doInBackground(Void... voids) {
                return answer(url);
            }

            @Override
            protected void onPostExecute(ResponseData data) {
                running.decrementAndGet();
                if (callBack != null) {
                    callBack.onResult(data);
                }
                if (afterCallBack != null) {
                    afterCallBack.onResult(data);
                }
            }
        }.execute();
    }
}

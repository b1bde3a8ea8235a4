// Stand-in for the sign-in server behind the sign-in SDK, which can't be reached here: every request fails.
package com.navercorp.nid.login.api;

import android.content.Context;
import android.os.AsyncTask;

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack;
import com.navercorp.nid.login.api.model.ResponseData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the sign-in SDK's HTTP layer to the sign-in server, which is not part of this
 * build. Every request is answered with a failed response (EXCEPTION_FAIL, "sign-in server not
 * available"): nothing is sent, no account is held and no sign-in ever succeeds. The blocking
 * forms return that response; the non-blocking forms hand it to the callbacks from a background
 * task, as the real layer would.
 */
public class LoginApiHelper {

    private static final String NOT_AVAILABLE = "sign-in server not available";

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

    public static ResponseData request(Context context, String url, String rid, String sid) {
        return notAvailable();
    }

    public static ResponseData request(Context context, String url, String rid, String sid, boolean useSecretKey) {
        return notAvailable();
    }

    public static ResponseData request(Context context, String url, String rid, String sid, String cookie,
            boolean useSecretKey) {
        return notAvailable();
    }

    public static ResponseData request(Context context, String url, String referer, String sid, String cookie,
            String userAgent, String body, boolean useSecretKey, int timeout, String method) {
        return notAvailable();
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
    public static void nonBlockingRequest(Context context, String url, String rid, String sid,
            final CommonConnectionCallBack callBack, final CommonConnectionCallBack afterCallBack,
            boolean useSecretKey, int timeout) {
        if (callBack != null) {
            callBack.onRequestStart();
        }
        running.incrementAndGet();
        new AsyncTask<Void, Void, ResponseData>() {
            @Override
            protected ResponseData doInBackground(Void... voids) {
                return notAvailable();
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

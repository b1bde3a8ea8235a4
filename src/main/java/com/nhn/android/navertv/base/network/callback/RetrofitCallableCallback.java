/*
 * Simpler Retrofit callback for any body type: a successful response with a non-null body goes to
 * onResponse(T), while HTTP errors, a null body or thrown exceptions go to onFailure(Throwable).
 * Unlike OnRetrofitCallback, it reads no response code or timestamp.
 */
package com.nhn.android.navertv.base.network.callback;

import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RetrofitCallableCallback<T> implements Callback<T> {

    private static final String TAG = "RetrofitCallableCallback";

    private void sendErrorMessage(@NonNull Call<T> call, @NonNull Throwable t) {
        NLogger.e(TAG, "RetrofitCallableCallback.onResponse", t.getMessage() + ", request: " + call.request(), t);
    }

    public abstract void onResponse(@NonNull T body);

    /**
     * Empty by default, so subclasses that do not override it drop failures without notice.
     */
    public void onFailure(@NonNull Throwable t) {

    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
            if (!response.isSuccessful()) {
                onFailure(new HttpException(response));
                return;
            }

            T body = response.body();

            if (body != null) {
                onResponse(body);
            } else {
                onFailure(call, new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
            }
        } catch (Throwable e) {
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        sendErrorMessage(call, t);
        onFailure(t);
    }
}

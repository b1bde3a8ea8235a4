/*
 * Retrofit callback for any body type. A successful reply with a body goes to onResponse(T). Every
 * other outcome goes to onFailure(Throwable), which does nothing unless it is overridden.
 */
package com.nhn.android.navertv.network.callback;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.statistics.log.NLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RetrofitCallableCallback<T> implements Callback<T> {
    private static final String TAG = "RetrofitCallableCallback";

    private void sendErrorMessage(@NonNull Call<T> call, @NonNull Throwable t) {
        String message = t.getMessage() + ", request: " + call.request().toString();
        NLogger.e(TAG, "RetrofitCallableCallback.onResponse", message, t);
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        sendErrorMessage(call, t);
        onFailure(t);
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
            // A non-2xx status reaches onFailure(Throwable) directly, without logging.
            if (!response.isSuccessful()) {
                onFailure(new HttpException(response));
                return;
            }
            T result = response.body();
            // A missing body becomes a logged ResponseException with RESPONSE_BODY_IS_NULL.
            if (result != null) {
                onResponse(result);
            } else {
                onFailure(call, new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
            }
        } catch (Throwable throwable) {
            // Throwables from the subclass's onResponse are also logged and routed to onFailure.
            onFailure(call, throwable);
        }
    }

    public abstract void onResponse(@NonNull T response);

    /**
     * Empty by default, so subclasses that ignore failures need not override it.
     */
    public void onFailure(@NonNull Throwable t) {
    }
}

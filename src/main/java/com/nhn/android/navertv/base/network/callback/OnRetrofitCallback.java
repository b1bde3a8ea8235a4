/*
 * Base Retrofit callback for BaseModel responses: it checks the HTTP status, the body and the
 * body's code, then calls the subclass's onResponse(T) on success or onFailure(Throwable) on an
 * error. Server-type error codes can instead be handed to a ResponseErrorManager built from the
 * optional listener given to the constructor. Failures that pass through onFailure(Call,
 * Throwable) are logged with the request before the subclass sees them.
 */
package com.nhn.android.navertv.base.network.callback;

import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import org.joda.time.base.BaseDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class OnRetrofitCallback<T extends BaseModel> implements Callback<T> {

    private static final String TAG = "OnRetrofitCallback";

    @NonNull
    private final ResponseErrorManager responseErrorManager;

    public OnRetrofitCallback() {
        this(null);
    }

    /**
     * The manager is created even for a null listener, so the field is never null; its isValid
     * check later chooses between notifying it and calling onFailure.
     */
    public OnRetrofitCallback(@Nullable ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        responseErrorManager = new ResponseErrorManager(onResponseErrorListener);
    }

    public abstract void onFailure(@NonNull Throwable t);

    public abstract void onResponse(@NonNull T model);

    private void sendErrorMessage(@NonNull Call<T> call, @NonNull Throwable t) {
        NLogger.e(TAG, "OnRetrofitCallback.onResponse", t.getMessage() + ", request: " + call.request(), t);
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        sendErrorMessage(call, t);
        onFailure(t);
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
            // A non-2xx response calls onFailure(Throwable) directly with an HttpException, so
            // this path skips sendErrorMessage.
            if (!response.isSuccessful()) {
                onFailure(new HttpException(response));
                return;
            }

            T body = response.body();

            if (body == null) {
                onFailure(call, new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
                return;
            }

            BaseDateTime timestamp = body.getTimestamp();

            // The server timestamp is saved before the code is checked, so error responses update
            // it too.
            if (timestamp != null) {
                DefaultPreference.INSTANCE.setLastServerResponseTimestamp(timestamp.getMillis());
            }

            int code = body.getCode();

            if (ResponseCode.isSucceed(code)) {
                onResponse(body);
            } else {
                ResponseCode responseCode = ResponseCode.toResponseCode(code);

                if (responseCode.getType() == ResponseCode.Type.SERVER) {
                    Object result = body.getResult();

                    // A non-empty list result is reduced to its first element; an empty list stays
                    // a list and so falls to a new ErrorResult below.
                    if (result instanceof List) {
                        if (CollectionUtils.isNotEmpty((Collection<?>)result)) {
                            result = ((List<?>)result).get(0);
                        }
                    }

                    ErrorResult errorResult;

                    if (result instanceof ErrorResult) {
                        errorResult = (ErrorResult)result;
                    } else {
                        errorResult = new ErrorResult();
                        ErrorResult.bindRedirectUrlIfPossible(errorResult, result);
                    }

                    errorResult.setResponseCode(responseCode);

                    // When the manager is valid, the error is logged and sent to it, and the
                    // subclass's onFailure is not called.
                    if (responseErrorManager.isValid()) {
                        sendErrorMessage(call, errorResult.toResponseException());
                        responseErrorManager.notifyErrorResult(errorResult);
                    } else {
                        onFailure(call, new ResponseException(responseCode));
                    }
                } else {
                    onFailure(call, new ResponseException(responseCode));
                }
            }
        } catch (Throwable e) {
            onFailure(call, e);
        }
    }
}

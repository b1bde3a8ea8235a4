/*
 * Base Retrofit callback for bodies that are BaseModel objects carrying a code, a timestamp and a
 * result. It sorts each reply into onResponse(T) or onFailure(Throwable) for subclasses, or hands
 * server-type errors to a ResponseErrorManager built from the optional listener. Along the way it
 * records the body's server timestamp in DefaultPreference. Both Retrofit entry points are final,
 * so subclasses only implement the one-argument pair.
 */
package com.nhn.android.navertv.network.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.ErrorResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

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

    /**
     * No listener is given, but a ResponseErrorManager is still created, with null.
     */
    public OnRetrofitCallback() {
        this(null);
    }

    public OnRetrofitCallback(@Nullable ResponseErrorManager.OnErrorListener listener) {
        responseErrorManager = new ResponseErrorManager(listener);
    }

    /**
     * Builds the log text from the throwable's message plus the request's string form, then logs
     * it through NLogger.
     */
    private void sendErrorMessage(@NonNull Call<T> call, @NonNull Throwable t) {
        String message = t.getMessage() + ", request: " + call.request().toString();
        NLogger.e(TAG, "OnRetrofitCallback.onResponse", message, t);
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        sendErrorMessage(call, t);
        onFailure(t);
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
            // A non-2xx status goes straight to the subclass as an HttpException and skips the
            // logging overload.
            if (!response.isSuccessful()) {
                onFailure(new HttpException(response));
                return;
            }
            T result = response.body();
            if (result == null) {
                onFailure(call, new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
                return;
            }

            // 타임스탬프 저장
            BaseDateTime resultServerTimestamp = result.getTimestamp();
            // The timestamp is saved before the code check, so error replies update the stored
            // value too, as epoch milliseconds.
            if (resultServerTimestamp != null) {
                DefaultPreference.INSTANCE.setLastServerResponseTimestamp(resultServerTimestamp.getMillis());
            }

            int errorCode = result.getCode();
            // Exceptions thrown from the subclass's onResponse are caught below and become a
            // logged onFailure.
            if (ResponseCode.isSucceed(errorCode)) {
                onResponse(result);
                return;
            }

            ResponseCode responseCode = ResponseCode.toResponseCode(errorCode);

            // Codes whose type is not SERVER fail at once with their ResponseCode; no ErrorResult
            // is built.
            if (responseCode.getType() != ResponseCode.Type.SERVER) {
                onFailure(call, new ResponseException(responseCode));
                return;
            }

            // 리스트 형태의 결과면 첫 번째 항목을 오류 결과로 사용한다.
            Object errorResponse = result.getResult();
            if (errorResponse instanceof List && CollectionUtils.isNotEmpty((Collection) errorResponse)) {
                errorResponse = ((List) errorResponse).get(0);
            }
            ErrorResult errorResult;
            // An empty list, or any non-ErrorResult value, leads to a fresh ErrorResult with a
            // redirect URL bound when possible.
            if (errorResponse instanceof ErrorResult) {
                errorResult = (ErrorResult) errorResponse;
            } else {
                errorResult = new ErrorResult();
                ErrorResult.bindRedirectUrlIfPossible(errorResult, errorResponse);
            }
            errorResult.setResponseCode(responseCode);
            // With a valid manager the error is logged and passed to the manager, and neither
            // subclass callback runs; otherwise the subclass gets a failure carrying only the
            // code.
            if (responseErrorManager.isValid()) {
                sendErrorMessage(call, errorResult.toResponseException());
                responseErrorManager.notifyErrorResult(errorResult);
            } else {
                onFailure(call, new ResponseException(responseCode));
            }
        } catch (Throwable t) {
            // Catches Throwable, so Errors as well as exceptions end up in the logged failure
            // path.
            onFailure(call, t);
        }
    }

    public abstract void onFailure(@NonNull Throwable t);

    public abstract void onResponse(@NonNull T response);
}

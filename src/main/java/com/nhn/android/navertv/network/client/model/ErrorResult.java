/*
 * Describes a failed server response: an optional redirect URL and an ageOver value read through
 * Gson, plus a ResponseCode that carries no Gson annotations and is set through its public setter.
 * bindRedirectUrlIfPossible fills redirectUrl from a loosely typed error object, and
 * toResponseException wraps the code in a ResponseException.
 */
package com.nhn.android.navertv.network.client.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class ErrorResult {

    public static final String KEY_REDIRECT_URL = "redirectUrl";

    @SerializedName("redirectUrl")
    @Expose
    String redirectUrl;

    public ResponseCode responseCode;

    @SerializedName("ageOver")
    @Expose
    int ageOver;


    /**
     * Sets redirectUrl from errorResultObj only when it is a Map whose "redirectUrl" entry is a
     * String. Any other input, including null, a non-Map or a non-String value, sets "", so the
     * field is never null after this call.
     */
    public static void bindRedirectUrlIfPossible(@NonNull ErrorResult result, @Nullable Object errorResultObj) {
        Object redirectUrlObj = null;
        if (errorResultObj instanceof Map) {
            Map<String, Object> errorResultMap = (Map) errorResultObj;
            if (CollectionUtils.isNotEmpty(errorResultMap) && errorResultMap.containsKey(ErrorResult.KEY_REDIRECT_URL)) {
                redirectUrlObj = errorResultMap.get(ErrorResult.KEY_REDIRECT_URL);
            }
        }

        if (redirectUrlObj instanceof String) {
            result.setRedirectUrl((String) redirectUrlObj);
        } else {
            result.setRedirectUrl("");
        }
    }

    public int getAgeOver() {
        return ageOver;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * A null responseCode is handed to ResponseException as is.
     */
    public ResponseException toResponseException() {
        return new ResponseException(responseCode);
    }

    @Override
    public String toString() {
        return "[ErrorResult]" +
                " ResponseCode: " + responseCode +
                " /redirectUrl: " + redirectUrl +
                "/ageOver: " + ageOver;
    }
}

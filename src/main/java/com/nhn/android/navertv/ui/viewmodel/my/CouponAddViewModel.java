/*
 * Registers a coupon by code. getEncodedValidCoupon checks that the typed code is long enough and
 * URL-encodes it, returning an empty string when the code is rejected. addCoupon sends a code to
 * the coupon API and posts the response model to couponAddedResult, or null on failure.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.CouponInfoApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.statistics.log.NLogger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CouponAddViewModel extends ViewModel {
    private static final String TAG = CouponAddViewModel.class.getName();
    /**
     * Minimum length, counted after trimming, for a code to be accepted.
     */
    private static final int MIN_LIMIT_COUPON_CODE_LENGTH = 6;

    private final MutableLiveData<BaseModel> couponAddedResult = new MutableLiveData<>();

    /**
     * The code is passed to the API as given. Callers can pass the output of
     * getEncodedValidCoupon, which is already URL-encoded.
     */
    public void addCoupon(@NonNull String couponCode) {
        CouponInfoApiClient.INSTANCE.getApi()
                .giveCouponByCode(couponCode)
                .enqueue(new RetrofitCallableCallback<BaseModel>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        NLogger.e(TAG, "addCoupon", "addCoupon failed.", t);
                        // Null tells observers that the request failed, as opposed to a response
                        // that carries an error code.
                        couponAddedResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel result) {
                        couponAddedResult.setValue(result);
                    }
                });
    }

    public MutableLiveData<BaseModel> getCouponAddedResult() {
        return couponAddedResult;
    }

    public String getEncodedValidCoupon(@NonNull Editable couponCodeEditable) {
        // The length check uses the trimmed text, but the untrimmed text is what gets encoded.
        // Example: "  ab12  " trims to 4 characters and gives "". "abc 123" trims to 7 and encodes
        // to "abc+123".
        if (couponCodeEditable.toString().trim().length() < MIN_LIMIT_COUPON_CODE_LENGTH) {
            return "";
        }
        try {
            return URLEncoder.encode(
                    couponCodeEditable.toString(),
                    StandardCharsets.UTF_8.name()
            );
        } catch (Exception e) {
            // Any encoding error leads to the same empty string that a code that is too short
            // produces.
            NLogger.e(TAG,"Add Register Coupon", "coupon encode failed", e);
            return "";
        }
    }
}

/*
 * Sends a coupon code to the coupon API and publishes the response through couponAddedResult, and
 * prepares raw user input for that call. getEncodedValidCoupon trims the text, rejects it if it is
 * too short, and URL-encodes it, returning an empty string when the input is rejected or encoding
 * fails. addCoupon publishes null on failure, so observers must treat null as the failed case.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback
import com.nhn.android.navertv.base.network.client.CouponInfoApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.statistics.log.NLogger

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class CouponAddViewModel : ViewModel() {
    private val _couponAddedResult = MutableLiveData<BaseModel<Any>>()
    val couponAddedResult: LiveData<BaseModel<Any>>
        get() = _couponAddedResult

    fun addCoupon(couponCode: String) {
        CouponInfoApiClient.api
            .giveCouponByCode(couponCode)
            .enqueue(object : RetrofitCallableCallback<BaseModel<Any>>() {
                override fun onResponse(response: BaseModel<Any>) {
                    _couponAddedResult.value = response
                }

                override fun onFailure(t: Throwable) {
                    NLogger.e(TAG, "addCoupon", "addCoupon failed.", t)
                    // A null value is the only failure signal observers receive; the throwable is
                    // logged here and not passed on.
                    _couponAddedResult.value = null
                }
            })
    }

    fun getEncodedValidCoupon(editable: Editable): String {
        val trimmed = editable.trim()
        // The length is checked after trimming. For example, " ab12c " trims to 5 characters,
        // which is below 6, so the method returns an empty string.
        if (trimmed.length < MIN_LIMIT_COUPON_CODE_LENGTH) return ""

        // Form-style encoding turns interior spaces into '+' and escapes other reserved characters
        // as UTF-8 percent sequences. Any exception is logged and becomes an empty string.
        return kotlin.runCatching { URLEncoder.encode(trimmed.toString(), StandardCharsets.UTF_8.name()) }
            .onFailure { NLogger.e(TAG, "Add Register Coupon", "coupon encode failed", it) }
            .getOrDefault("")
    }

    companion object {
        private const val MIN_LIMIT_COUPON_CODE_LENGTH = 6
        private val TAG = CouponAddViewModel::class.java.simpleName
    }
}

/*
 * Carries the details of a failed server response: a redirect URL and an age value parsed from
 * JSON, plus a ResponseCode the caller attaches. It can turn these into a ResponseException or
 * write them to a parcel.
 */
package com.nhn.android.navertv.base.network.client.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.cash.RedirectUrlResult
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.utils.CollectionUtils
import kotlin.jvm.JvmStatic

open class ErrorResult : Parcelable {
	@Expose
	@SerializedName(value = KEY_REDIRECT_URL)
	var redirectUrl: String? = null
		private set

	@Expose
	@SerializedName(value = "ageOver")
	var ageOver: Int = 0
		private set

	/**
	 * This field is not Gson-annotated, so callers set it; toResponseException passes it through
	 * as is, null included.
	 */
	var responseCode: ResponseCode? = null

	fun toResponseException(): ResponseException {
		return ResponseException(responseCode)
	}

	override fun toString(): String {
		return "[ErrorResult] " +
				"ResponseCode: $responseCode " +
				"/" +
				"$KEY_REDIRECT_URL: $redirectUrl" +
				"/" +
				"ageOver: $ageOver"
	}

	/**
	 * ResponseCode is written by Java serialization. The parcel constructor must read the three
	 * values in this same order.
	 */
	override fun writeToParcel(
		dest: Parcel,
		flags: Int,
	) {
		dest.writeString(this.redirectUrl)
		dest.writeInt(this.ageOver)
		dest.writeSerializable(this.responseCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	protected constructor(parcel: Parcel) {
		this.redirectUrl = parcel.readString()
		this.ageOver = parcel.readInt()
		this.responseCode = parcel.readSerializable() as ResponseCode?
	}

	constructor()

	companion object CREATOR : Parcelable.Creator<ErrorResult> {
		private const val KEY_REDIRECT_URL = "redirectUrl"

		@JvmStatic
		fun bindRedirectUrlIfPossible(errorResult: ErrorResult, responseExtra: Any?) {
			val redirectUrl =  when {
				responseExtra is Map<*, *> && CollectionUtils.isNotEmpty(responseExtra) ->
					if (responseExtra.containsKey(KEY_REDIRECT_URL)) {
						responseExtra[KEY_REDIRECT_URL]
					} else {
						null
					}
				responseExtra is RedirectUrlResult -> responseExtra.redirectUrl
				else -> null
			}

			errorResult.redirectUrl = if (redirectUrl is String) redirectUrl else ""
		}

		override fun createFromParcel(parcel: Parcel): ErrorResult {
			return ErrorResult(parcel)
		}

		override fun newArray(size: Int): Array<ErrorResult?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Generic Gson envelope for server responses: an int code, an optional message, a typed result
 * payload and a timestamp, all read back through getters. Callers can check isResponseCodeSuccess
 * before using getResult.
 */
package com.nhn.android.navertv.base.network.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.exception.ResponseCode;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * This model is for GSON.
 */
public final class BaseModel<T> {

	/**
	 * A null envelope counts as failure; otherwise the decision is left to ResponseCode.isSucceed
	 * on the code.
	 */
	public static boolean isResponseCodeSuccess(BaseModel<?> source) {
		return (source != null) && ResponseCode.isSucceed(source.getCode());
	}

	/**
	 * Stays 0 when the JSON has no code field.
	 */
	@Expose
	@SerializedName("code")
	private int code;
	
	@Expose
	@SerializedName("message")
	@Nullable
	private String message;

	@Expose
	@SerializedName("result")
	@Nullable
	private T result;

	@Expose
	@SerializedName("timestamp")
	@Nullable
	private DateTime timestamp;

	public int getCode() {
		return code;
	}

	@Nullable
	public String getMessage() {
		return message;
	}

	@Nullable
	public T getResult() {
		return result;
	}

	@Nullable
	public DateTime getTimestamp() {
		return timestamp;
	}

	@Override
	public String toString() {
		return "BaseModel{" +
				"code=" + code +
				", message='" + message + '\'' +
				", result=" + result +
				", timestamp=" + timestamp +
				'}';
	}
}

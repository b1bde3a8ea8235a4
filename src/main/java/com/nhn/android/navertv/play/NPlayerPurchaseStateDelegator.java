/*
 * Process-wide registry that passes a content-purchase event to every registered callback.
 * Callbacks are keyed by the class of the registering object. A second object of the same class
 * therefore replaces the first, and removal by any instance of that class drops the callback.
 */
package com.nhn.android.navertv.play;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum NPlayerPurchaseStateDelegator {
	INSTANCE;

	private final Map<Class, Callback> callbackMap = new ConcurrentHashMap<>();

	public void addCallback(Object obj, Callback callback) {
		callbackMap.put(obj.getClass(), callback);
	}

	public void removeCallback(Object obj) {
		callbackMap.remove(obj.getClass());
	}

	public void clear() {
		callbackMap.clear();
	}

	public void notifyContentsPurchased(@NonNull NPaymentCompletedModel paymentCompletedModel) {
		for (Callback callback : callbackMap.values()) {
			callback.onContentsPurchased(paymentCompletedModel);
		}
	}

	public interface Callback {
		void onContentsPurchased(@NonNull NPaymentCompletedModel paymentCompletedModel);
	}
}

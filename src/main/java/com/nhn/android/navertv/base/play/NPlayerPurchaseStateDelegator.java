package com.nhn.android.navertv.base.play;

import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre>
 * 재생 중 동영상이 금액 결제 완료될 경우 호출되는 콜백 delegate
 * </pre>
 */
public enum NPlayerPurchaseStateDelegator {
    /**
     * Only the single INSTANCE exists, so every screen registers into and notifies through the
     * same map.
     */
    INSTANCE;

    /**
     * Keyed by the key's class, not the instance: a second object of the same class replaces the
     * first one's callback.
     */
    private final Map<Class<?>, Callback> callbackMap;

    NPlayerPurchaseStateDelegator() {
        this.callbackMap = new ConcurrentHashMap<>();
    }

    /**
     * 재생중 구매 처리를 위한 callback을 추가합니다.
     *
     * @param key      key
     * @param callback callback
     */
    public void addCallback(final Object key, final Callback callback) {
        // A null key throws from getClass(); ConcurrentHashMap also rejects a null callback.
        callbackMap.put(key.getClass(), callback);
    }

    /**
     * 등록된 callback을 지웁니다.
     */
    public void clear() {
        callbackMap.clear();
    }

    /**
     * 컨텐츠 구매 완료 이벤트를 전파합니다.
     */
    public void notifyContentsPurchased(final @NonNull NPaymentCompletedModel updatedModel) {
        // The values view is weakly consistent, so callbacks added or removed during the loop may
        // or may not be called, without ConcurrentModificationException.
        final Collection<Callback> callbacks = callbackMap.values();
        for (final Callback callback : callbacks) {
            callback.onContentsPurchased(updatedModel);
        }
    }

    /**
     * callback을 지웁니다.
     *
     * @param key callback을 가지고 있던 key
     */
    public void removeCallback(final Object key) {
        // Removes by class, so any instance of that class drops the callback another instance
        // registered.
        callbackMap.remove(key.getClass());
    }

    public interface Callback {
        /**
         * 현재 재생 중인 동영상 구매 완료 시 콜백됩니다.
         *
         * @param updatedModel 구매 완료 후 정보
         */
        void onContentsPurchased(final @NonNull NPaymentCompletedModel updatedModel);
    }
}

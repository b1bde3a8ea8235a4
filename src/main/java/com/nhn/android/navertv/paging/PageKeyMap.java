/*
 * Reverse lookup from an item to the page key it came from, in a synchronized map so several
 * threads can share it.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class PageKeyMap<K, V> {
    private final Map<V, K> keyMap = Collections.synchronizedMap(new HashMap<>());

    public void clear() {
        keyMap.clear();
    }

    /**
     * Returns null both for unknown items and for items stored with a null key.
     */
    @Nullable
    public K getKey(@NonNull V value) {
        return keyMap.get(value);
    }

    public void put(@NonNull V value, @Nullable K key) {
        keyMap.put(value, key);
    }
}

/*
 * Maps each item to the page key it was loaded with, using a synchronized HashMap so puts and
 * lookups from different threads are serialized.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class PageKeyMap<K, V> {

    private final Map<V, K> keyMap =
            Collections.synchronizedMap(new HashMap<V, K>());

    public void clear() {
        keyMap.clear();
    }

    @Nullable
    public K getKey(@NonNull V baseItem) {
        return keyMap.get(baseItem);
    }

    /**
     * Lookup relies on the item's equals and hashCode; putting an equal item again replaces the
     * earlier key.
     */
    public void put(@NonNull V item, @Nullable K key) {
        keyMap.put(item, key);
    }
}

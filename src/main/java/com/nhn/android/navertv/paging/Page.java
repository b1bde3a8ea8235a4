/*
 * Pairs one page's key with the items loaded for it; size, emptiness and lookup delegate to the
 * item list.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;

import java.util.List;

public class Page<K, V> {
    private final K key;
    @NonNull
    private final List<V> itemList;

    Page(K key, @NonNull List<V> itemList) {
        this.key = key; // paging key
        this.itemList = itemList;
    }

    /**
     * Relies on V.equals through List.contains.
     */
    public boolean contains(@NonNull V value) {
        return itemList.contains(value);
    }

    @NonNull
    public List<V> getItemList() {
        return itemList;
    }

    public K getKey() {
        return key;
    }

    public boolean isEmpty() {
        return itemList.isEmpty();
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public int size() {
        return itemList.size();
    }
}

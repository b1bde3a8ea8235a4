/*
 * Holds one loaded page: the key it was requested with and its items, answering membership, size
 * and emptiness from that list.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;

import java.util.List;

public class Page<K, V> {

    private final K key;
    @NonNull
    private final List<V> itemList;

    /**
     * The list is stored and returned as given, so changes made through getItemList show up in
     * contains and size.
     */
    Page(K key, @NonNull List<V> itemList) {
        this.key = key;
        this.itemList = itemList;
    }

    public boolean contains(@NonNull V item) {
        return itemList.contains(item);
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

    @Override
    public String toString() {
        return "Page{" +
                "key=" + key +
                ", itemList=" + itemList +
                '}';
    }
}

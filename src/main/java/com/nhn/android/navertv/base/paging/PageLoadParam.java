/*
 * Immutable request handed to the page loader: the key to load, how many items to load, and
 * whether this is the initial load.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;

public class PageLoadParam<K> {

    private final K key;
    private final int loadSize;
    private final boolean isInitialPageLoadParam;

    /**
     * Package-private, so only paging code builds requests; the key is expected to be non-null.
     */
    PageLoadParam(@NonNull K key, int loadSize, boolean isInitialPageLoadParam) {
        this.key = key;
        this.loadSize = loadSize;
        this.isInitialPageLoadParam = isInitialPageLoadParam;
    }

    @NonNull
    public K getKey() {
        return key;
    }

    public int getLoadSize() {
        return loadSize;
    }

    public boolean isInitialPageLoadParam() {
        return isInitialPageLoadParam;
    }

    @Override
    public String toString() {
        return "PageLoadParam{" +
                "key=" + key +
                ", loadSize=" + loadSize +
                ", isInitialPageLoadParam=" + isInitialPageLoadParam +
                '}';
    }
}

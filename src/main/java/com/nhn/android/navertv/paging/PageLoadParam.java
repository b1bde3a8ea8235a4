/*
 * Request passed to PageLoader.loadPage: the page key, how many items to load, and whether this is
 * the initial load; its constructor is package-private.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;

public class PageLoadParam<K> {
    private final K key;
    private final int loadSize;
    private final boolean isInitialPageLoadParam;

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
}

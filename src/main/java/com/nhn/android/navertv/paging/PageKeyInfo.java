/*
 * Holds the keys for the pages before and after a loaded page; either may be null.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.Nullable;

public class PageKeyInfo<K> {
    /**
     * Both keys null; PageLoadResult uses it when no key info is given.
     */
    public static final PageKeyInfo<?> EMPTY_KEY_INFO = new PageKeyInfo<>(null, null);

    @Nullable
    private final K previousKey; // key for previous page
    @Nullable
    private final K nextKey;

    public PageKeyInfo(@Nullable K previousKey, @Nullable K nextKey) {
        this.previousKey = previousKey;
        this.nextKey = nextKey;
    }

    @Nullable
    public K getNextKey() {
        return nextKey;
    }

    @Nullable
    public K getPreviousKey() {
        return previousKey;
    }
}

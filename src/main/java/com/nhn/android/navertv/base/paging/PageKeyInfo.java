/*
 * Pairs the keys of the pages before and after a loaded page, either of which may be null;
 * EMPTY_KEY_INFO, with both null, is the shared default used by PageLoadResult.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.Nullable;

public class PageKeyInfo<K> {

    public static final PageKeyInfo<?> EMPTY_KEY_INFO = new PageKeyInfo<>(null, null);

    @Nullable
    private final K previousKey;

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

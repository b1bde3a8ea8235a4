/*
 * Output of a page load: the items, plus an optional start position and total count that use
 * INVALID (-1) when unknown, and previous/next page keys. pageKeyInfo is never null, because the
 * constructor substitutes EMPTY_KEY_INFO, so the key getters return null instead of throwing. Key
 * info is the only mutable part, and NBasePageLoader overwrites it through the package-private
 * setter.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class PageLoadResult<K, V> {
    @NonNull
    private final List<V> itemList;
    @NonNull
    private PageKeyInfo<K> pageKeyInfo;
    private final int position;
    private final int totalCount;
    public static final int INVALID = -1;

    public PageLoadResult(@NonNull List<V> itemList) {
        this(itemList, INVALID, INVALID);
    }

    public PageLoadResult(@NonNull List<V> itemList, @Nullable PageKeyInfo<K> pageKeyInfo) {
        this(itemList, INVALID, INVALID, pageKeyInfo);
    }

    public PageLoadResult(@NonNull List<V> itemList, int position, int totalCount) {
        this(itemList, position, totalCount, null);
    }

    public PageLoadResult(@NonNull List<V> itemList, int position, int totalCount, @Nullable PageKeyInfo<K> pageKeyInfo) {
        this.itemList = itemList;
        this.position = position;
        this.totalCount = totalCount;
        // The unchecked cast holds for any K because both keys of the shared instance are null.
        this.pageKeyInfo = pageKeyInfo == null ? (PageKeyInfo<K>) PageKeyInfo.EMPTY_KEY_INFO : pageKeyInfo;
    }

    /**
     * Yields no items, position and total count -1, and null keys.
     */
    public static <K, V> PageLoadResult<K, V> emptyResult() {
        return new PageLoadResult<>(Collections.emptyList());
    }

    @NonNull
    public List<V> getItemList() {
        return itemList;
    }

    @Nullable
    public K getNextKey() {
        return pageKeyInfo.getNextKey();
    }

    public int getPosition() {
        return position;
    }

    @Nullable
    public K getPreviousKey() {
        return pageKeyInfo.getPreviousKey();
    }

    public int getTotalCount() {
        return totalCount;
    }

    void setPageKeyInfo(@NonNull PageKeyInfo<K> pageKeyInfo) {
        this.pageKeyInfo = pageKeyInfo;
    }
}

/*
 * What PageLoader.loadPage returns: the items, an optional position and total count, each INVALID
 * (-1) when unknown, and the keys of neighbouring pages. Every constructor ends in the
 * four-argument one, which replaces a null key info with the shared EMPTY_KEY_INFO so getNextKey
 * and getPreviousKey return null instead of failing.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 페이지 로드 결과
 */
public class PageLoadResult<K, V> {
    public static final int INVALID = -1;

    @NonNull
    private final List<V> itemList;

    private final int position;

    private final int totalCount;

    @NonNull
    private PageKeyInfo<K> pageKeyInfo;

    public PageLoadResult(@NonNull List<V> itemList) {
        this(itemList, INVALID, INVALID);
    }

    /**
     * Gives an empty item list with INVALID position and total count and null neighbour keys.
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
        return this.position;
    }

    @Nullable
    public K getPreviousKey() {
        return pageKeyInfo.getPreviousKey();
    }

    /**
     * @return 전체 아이템 카운트, 없는 경우 {@link #INVALID}
     */
    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Package-private and the only mutable field, letting paging code replace the neighbour keys
     * after construction.
     */
    void setPageKeyInfo(@NonNull PageKeyInfo<K> pageKeyInfo) {
        this.pageKeyInfo = pageKeyInfo;
    }

    public PageLoadResult(@NonNull List<V> itemList, @Nullable PageKeyInfo<K> pageKeyInfo) {
        this(itemList, INVALID, INVALID, pageKeyInfo);
    }

    public PageLoadResult(@NonNull List<V> itemList, int position, int totalCount) {
        this(itemList, position, totalCount, null);
    }

    @SuppressWarnings("unchecked")
    public PageLoadResult(@NonNull List<V> itemList, int position, int totalCount, @Nullable PageKeyInfo<K> pageKeyInfo) {
        this.itemList = itemList;
        this.position = position;
        this.totalCount = totalCount;
        // The unchecked cast holds because EMPTY_KEY_INFO contains only null keys.
        this.pageKeyInfo = pageKeyInfo == null ? (PageKeyInfo<K>) PageKeyInfo.EMPTY_KEY_INFO : pageKeyInfo;
    }
}

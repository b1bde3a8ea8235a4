package com.nhn.android.navertv.base.paging;

/**
 * The direction of a load, passed to loadMore; initial loads go through loadInitial instead.
 */
public enum LoadType {
    /**
     * 초기 로딩
     */
    LOAD_INITIAL,
    /**
     * NextKey 로딩
     */
    LOAD_AFTER,
    /**
     * PreviousKey 로딩
     */
    LOAD_BEFORE,
    /**
     * {@link androidx.paging.PositionalDataSource} 에서의 Range 로딩
     */
    LOAD_RANGE
}

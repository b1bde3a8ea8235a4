/*
 * Builds paging data sources for one page loader, all sharing one page map and one event
 * dispatcher; the kind of source comes from the loader's paging type. A key set through
 * setInvalidationKey is handed to the next create() only. Each new source carries a callback that
 * clears the shared page map when that source is invalidated.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;

/**
 * 기본 {@link DataSource.Factory} 구현체
 */
public class DefaultDataSourceFactory<K, V> extends DataSource.Factory<K, V> {

    private final PageLoader<K, V> pageLoader;
    private final PagingType pagingType;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;

    /* 새로운 {@link DataSource}를 생성하는 시점에 사용할 key
     * (생성 후에는 해제됨)
     * */
    @Nullable
    private K invalidationKey;
    private final PageMap<K, V> pageMap = new PageMap<>();
    private final DataSource.InvalidatedCallback invalidatedCallback = pageMap::clear;

    DefaultDataSourceFactory(@NonNull PageLoader<K, V> pageLoader) {
        this.pageLoader = pageLoader;
        this.pagingType = pageLoader.getPagingType();
        this.pageLoadEventDispatcher = new PageLoadEventDispatcher<>(pageLoader);
    }

    private void releaseInvalidationKey() {
        invalidationKey = null;
    }

    @Override
    public DataSource<K, V> create() {
        DataSource dataSource = pagingType.createDataSource(pageLoader, pageMap, pageLoadEventDispatcher, invalidationKey);

        // Removing before adding leaves at most one registration of the shared callback on this
        // source.
        dataSource.removeInvalidatedCallback(invalidatedCallback);
        dataSource.addInvalidatedCallback(invalidatedCallback);

        // Clearing here means a later create() with no new key passes null, so the source falls
        // back to the loader's initial key.
        releaseInvalidationKey();

        return dataSource;
    }

    PageMap<K, V> getPageMap() {
        return pageMap;
    }

    PagingType getPagingType() {
        return pagingType;
    }

    void setInvalidationKey(@Nullable K invalidationKey) {
        this.invalidationKey = invalidationKey;
    }

    void setPageLoadStateListener(@Nullable PageLoadStateListener<K, V> pageLoadStateListener) {
        pageLoadEventDispatcher.setPageLoadStateListener(pageLoadStateListener);
    }
}

/*
 * Paging factory that on each create() asks the loader's paging type for a new data source, with
 * every source sharing one PageMap and one event dispatcher. When any created source is
 * invalidated, the shared page map is cleared through a single callback. A key given to
 * setInvalidationKey is handed to exactly the next create() and then dropped, so later sources
 * start from the loader's initial key.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.paging.DataSource;

public class DefaultDataSourceFactory<K, V> extends DataSource.Factory<K, V> {

    private final PageLoader<K, V> pageLoader;
    private final PageMap<K, V> pageMap = new PageMap<>();
    private final PagingType pagingType;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;
    /**
     * One callback instance is reused so the remove-then-add in create() finds and replaces the
     * same registration.
     */
    private final DataSource.InvalidatedCallback invalidatedCallback = pageMap::clear;

    @Nullable
    private K invalidationKey;

    DefaultDataSourceFactory(@NonNull PageLoader<K, V> pageLoader) {
        this.pageLoader = pageLoader;
        pagingType = pageLoader.getPagingType();
        pageLoadEventDispatcher = new PageLoadEventDispatcher<>(pageLoader);
    }

    private void releaseInvalidationKey() {
        invalidationKey = null;
    }

    @Override
    public DataSource<K, V> create() {
        DataSource dataSource = pagingType.createDataSource(pageLoader, pageMap, pageLoadEventDispatcher, invalidationKey);
        // Removing before adding keeps at most one registration of this callback even if the
        // returned source already has it.
        dataSource.removeInvalidatedCallback(invalidatedCallback);
        dataSource.addInvalidatedCallback(invalidatedCallback);
        // Cleared after use so the invalidation key applies to one data source only.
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

    void setPageLoadStateListener(@Nullable PageLoadStateListener<K, V> listener) {
        pageLoadEventDispatcher.setPageLoadStateListener(listener);
    }
}

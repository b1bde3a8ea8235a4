/*
 * Maps a page loader's keying style to the androidx DataSource implementation that drives it. Each
 * constant overrides createDataSource and passes the loader, the page map, the event dispatcher
 * and the optional invalidation key straight to its own DataSource constructor. The loader picks
 * the constant through getPagingType, as the two loaders that follow return PAGE_KEY.
 */
package com.nhn.android.navertv.base.paging;

import androidx.paging.DataSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link androidx.paging.DataSource} 생성을 위한 Type
 */
public enum PagingType {

    /**
     * 페이지의 개념이 있는 데이터의 경우 사용합니다.
     */
    PAGE_KEY {
        @Override
        <K, V> DataSource<K, V> createDataSource(@NonNull PageLoader<K, V> pageLoader,
                                                 @NonNull PageMap<K, V> pageMap,
                                                 @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                                                 @Nullable K invalidationKey) {
            return new DefaultPageKeyedDataSource<>(pageLoader, pageMap, pageLoadEventDispatcher, invalidationKey);
        }
    },

    /**
     * 페이지갯 개념이 없는 데이터의 경우 일종의 Cursor방식인 {@code ITEM_KEY}를 사용합니다.
     */
    ITEM_KEY {
        @Override
        <K, V> DataSource<K, V> createDataSource(@NonNull PageLoader<K, V> pageLoader,
                                                 @NonNull PageMap<K, V> pageMap,
                                                 @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                                                 @Nullable K invalidationKey) {
            return new DefaultItemKeyedDataSource<>(pageLoader, pageMap, pageLoadEventDispatcher, invalidationKey);
        }
    },

    /**
     * Key가 위치 기반인 경우 사용한다
     */
    POSITION_KEY {
        @Override
        <K, V> DataSource<K, V> createDataSource(@NonNull PageLoader<K, V> pageLoader,
                                                 @NonNull PageMap<K, V> pageMap,
                                                 @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                                                 @Nullable K invalidationKey) {
            // The initial load key is the only runtime proof of the key type available here,
            // because generic K is erased; a loader whose first key is not an Integer is rejected
            // before any casts.
            if (!(pageLoader.getInitialLoadKey() instanceof Integer)) {
                throw new IllegalStateException("PageLoader should deal with Integer type of key if you want to create PositionalDataSource.");
            }

            // Raw casts are needed because the positional data source is fixed to Integer keys
            // while K is generic. A null invalidationKey casts without error, but a non-Integer
            // one would throw ClassCastException.
            return (DataSource) new DefaultPositionalDataSource<>((PageLoader) pageLoader, (PageMap) pageMap, (PageLoadEventDispatcher) pageLoadEventDispatcher, (Integer) invalidationKey);
        }
    };

    /**
     * Package-private, so only code in the paging package can create data sources through this
     * method.
     */
    abstract <K, V> DataSource<K, V> createDataSource(@NonNull PageLoader<K, V> pageLoader,
                                                      @NonNull PageMap<K, V> pageMap,
                                                      @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                                                      @Nullable K invalidationKey);
}

/*
 * Names the paging strategies and gives each a factory that builds its data source from a loader,
 * the shared PageMap, an event dispatcher and an optional retry key. A loader reports its constant
 * through getPagingType, and createDataSource is then called on that constant.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.s.d_2;

public enum PagingType {

    PAGE_KEY {
        @Override
        <K, V> d_2<K, V> createDataSource(
                @NonNull PageLoader<K, V> pageLoader,
                @NonNull PageMap<K, V> pageMap,
                @NonNull PageLoadEventDispatcher<K, V> eventDispatcher,
                @Nullable K retryKey
        ) {
            return new DefaultPageKeyedDataSource<>(pageLoader, pageMap, eventDispatcher, retryKey);
        }
    },

    ITEM_KEY {
        @Override
        <K, V> d_2<K, V> createDataSource(
                @NonNull PageLoader<K, V> pageLoader,
                @NonNull PageMap<K, V> pageMap,
                @NonNull PageLoadEventDispatcher<K, V> eventDispatcher,
                @Nullable K retryInfo
        ) {
            return new DefaultItemKeyedDataSource<>(pageLoader, pageMap, eventDispatcher, retryInfo);
        }
    },

    POSITION_KEY {
        @Override
        <K, V> d_2<K, V> createDataSource(
                @NonNull PageLoader<K, V> pageLoader,
                @NonNull PageMap<K, V> pageMap,
                @NonNull PageLoadEventDispatcher<K, V> eventDispatcher,
                @Nullable K retryInfo
        ) {
            K pageKey = pageLoader.getInitialLoadKey();
            // Only the loader's initial key is type-checked; a loader whose key is not an Integer
            // fails here with IllegalStateException before any data source is built.
            if (!(pageKey instanceof Integer)) {
                throw new IllegalStateException("PageLoader should deal with Integer type of key "
                        + "if you want to create PositionalDataSource.");
            }
            // A null retryInfo passes the cast as null.
            return new DefaultPositionalDataSource<>(pageLoader, pageMap, eventDispatcher, (Integer) retryInfo);
        }
    };

    abstract <K, V> d_2<K, V> createDataSource(
        @NonNull PageLoader<K, V> pageLoader,
        @NonNull PageMap<K, V> pageMap,
        @NonNull PageLoadEventDispatcher<K, V> eventDispatcher,
        @Nullable K retryInfo
    );
}

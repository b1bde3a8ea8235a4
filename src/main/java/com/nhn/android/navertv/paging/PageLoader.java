package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Paging Loader
 *
 * @param <K> Key Type (ex. Integer, String)
 * @param <V> List Item Type
 */
public interface PageLoader<K, V> {
    /**
     * May return null. NBasePageLoader then skips key computation.
     */
    @Nullable
    @WorkerThread
    PageLoadResult<K, V> loadPage(@NonNull PageLoadParam<K> loadParam) throws Exception;

    /**
     * Also the lowest page, so NBasePageLoader gives no previous key at or below it.
     */
    @NonNull
    K getInitialLoadKey();

    @NonNull
    PagingType getPagingType();
}

/*
 * Forwards page load start, success and failure events to one optional PageLoadStateListener,
 * posting each call through AppExecutors.MAIN. Failures are logged with the loader's tag and key
 * whether or not a listener is set. Each posted task reads the listener field again, so a listener
 * cleared before the task runs is not called, and one set in between receives the event.
 */
package com.nhn.android.navertv.base.paging;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class PageLoadEventDispatcher<K, V> {

    private static final String TAG = "PageLoadEventDispatcher";

    private final PageLoader<K, V> pageLoader;
    @Nullable
    private PageLoadStateListener<K, V> pageLoadStateListener;

    PageLoadEventDispatcher(PageLoader<K, V> pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * Logging comes first, so a failure is recorded even when no listener is set.
     */
    void notifyPageLoadFailure(@NonNull final K key, @NonNull final Throwable throwable) {
        NLogger.e(TAG, "notifyPageLoadFailure",
                "pageLoader: " + ObjectExtensions.getSimpleNameTag(pageLoader) + ", key: " + key,
                throwable);

        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> {
            final PageLoadStateListener<K, V> listener = pageLoadStateListener;
            if (listener != null) {
                listener.onPageLoadFailure(key, throwable);
            }
        });
    }

    /**
     * Returns without posting anything when no listener is set at call time.
     */
    void notifyPageLoadStart(@NonNull final K key) {
        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> {
            final PageLoadStateListener<K, V> listener = pageLoadStateListener;
            if (listener != null) {
                listener.onPageLoadStart(key);
            }
        });
    }

    void notifyPageLoadSuccess(@NonNull final K key, @NonNull final Page<K, V> page) {
        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> {
            final PageLoadStateListener<K, V> listener = pageLoadStateListener;
            if (listener != null) {
                listener.onPageLoadSuccess(key, page);
            }
        });
    }

    /**
     * Passing null stops delivery, including for events already posted but not yet run.
     */
    public void setPageLoadStateListener(@Nullable PageLoadStateListener<K, V> pageLoadStateListener) {
        this.pageLoadStateListener = pageLoadStateListener;
    }

}

/*
 * Relays page load start, success and failure for a loader to one optional listener, always
 * posting to AppExecutors.MAIN. The notify methods check the listener first to avoid posting at
 * all. The posted dispatch methods read the field again on the main thread, so a listener cleared
 * before the post runs receives nothing. Failures are logged whether or not a listener is set.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.extensions.ObjectExtensions;

class PageLoadEventDispatcher<K, V> {
    private static final String TAG = "PageLoadEventDispatcher";
    private final PageLoader<K, V> pageLoader;
    @Nullable
    private PageLoadStateListener<K, V> pageLoadStateListener;

    PageLoadEventDispatcher(PageLoader<K, V> pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * Reading the field once into a local keeps the null check and the call on the same reference
     * if the listener is swapped meanwhile.
     */
    private void dispatchPageLoadFailure(Object key, Throwable throwable) {
        PageLoadStateListener<K, V> listener = pageLoadStateListener;
        if (listener != null) {
            listener.onPageLoadFailure((K) key, throwable);
        }
    }

    private void dispatchPageLoadStart(Object key) {
        PageLoadStateListener<K, V> listener = pageLoadStateListener;
        if (listener != null) {
            listener.onPageLoadStart((K) key);
        }
    }

    private void dispatchPageLoadSuccess(Object key, Page page) {
        PageLoadStateListener<K, V> listener = pageLoadStateListener;
        if (listener != null) {
            listener.onPageLoadSuccess((K) key, page);
        }
    }

    /**
     * Logging comes before the listener check so every failure is recorded.
     */
    void notifyPageLoadFailure(@NonNull K key, @NonNull Throwable throwable) {
        NLogger.e(TAG, "notifyPageLoadFailure", "pageLoader: " + ObjectExtensions.getSimpleNameTag(pageLoader) + ", key: " + key, throwable);

        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> dispatchPageLoadFailure(key, throwable));
    }

    void notifyPageLoadStart(@NonNull K key) {
        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> dispatchPageLoadStart(key));
    }

    void notifyPageLoadSuccess(@NonNull K key, @NonNull Page<K, V> page) {
        if (pageLoadStateListener == null) {
            return;
        }

        AppExecutors.MAIN.execute(() -> dispatchPageLoadSuccess(key, page));
    }

    /**
     * Setting null also drops events that are already posted but not yet run.
     */
    public void setPageLoadStateListener(@Nullable PageLoadStateListener<K, V> pageLoadStateListener) {
        this.pageLoadStateListener = pageLoadStateListener;
    }
}

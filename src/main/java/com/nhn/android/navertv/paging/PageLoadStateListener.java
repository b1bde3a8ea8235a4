/*
 * Per-key page load callbacks, which PageLoadEventDispatcher delivers on the main thread.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;

interface PageLoadStateListener<K, V> {
    void onPageLoadFailure(@NonNull K key, @NonNull Throwable throwable);

    void onPageLoadStart(@NonNull K key);

    void onPageLoadSuccess(@NonNull K key, @NonNull Page<K, V> page);
}

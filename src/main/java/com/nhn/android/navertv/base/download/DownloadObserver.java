/*
 * Typed download observer: the untyped onChanged inherited from Observer casts its argument to T
 * and forwards it to the typed onChanged.
 */
package com.nhn.android.navertv.base.download;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.listener.Observer;

public interface DownloadObserver<T extends DownloadInfo> extends Observer {

    void onChanged(@NonNull T downloadInfo);

    @Override
    @SuppressWarnings("unchecked")
    default void onChanged(@NonNull Object downloadInfo) {
        onChanged((T) downloadInfo);
    }
}

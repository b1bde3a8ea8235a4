/*
 * Observer for download info types, pairing a typed onChanged with Observer's untyped one.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;

public interface DownloadObserver<T extends DownloadInfo> extends Observer {
    void onChanged(@NonNull T value);

    @Override
    void onChanged(@NonNull Object value);
}

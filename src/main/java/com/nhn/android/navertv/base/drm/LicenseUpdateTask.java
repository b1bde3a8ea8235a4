/*
 * Contract for refreshing one file's license, then running a follow-up step.
 */
package com.nhn.android.navertv.base.drm;

import com.nhn.android.navertv.base.storage.file.VodFile;

public interface LicenseUpdateTask<T> {
    VodFile getVodFile();

    T update() throws Exception;

    void onPostUpdated();
}

/*
 * Contract for one file's license update, returning T, with an optional hook.
 */
package com.nhn.android.navertv.drm;

import com.nhn.android.navertv.storage.file.VodFile;

public interface LicenseUpdateTask<T> {
	VodFile getVodFile();

	T update() throws Exception;

	default void onPostUpdated() {
	}
}

/*
 * Updates the DRM licenses of downloaded videos, either for every file in the DRM directories or
 * for one NCG file path. updateAllLicenseAsync hands off to the main executor, which initializes
 * DrmManager and WidevineManager if they report not initialized and optionally removes all stored
 * licenses there. A new single-thread executor then collects the files and builds one task per
 * DASH file and per NCG file whose license state says not acquired. The task list and the listener
 * go to LicenseUpdateExecutor on AsyncTask's shared thread pool. updateNcgLicense instead runs one
 * NcgLicenseUpdateTask on the caller's thread and returns its result.
 */
package com.nhn.android.navertv.drm;

import android.os.AsyncTask;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.storage.file.VodFileException;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.pallycon.widevinelibrary.PallyconDrmException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public enum LicenseUpdateManager {
	/**
	 * The single enum constant gives one process-wide instance, and the class keeps no mutable
	 * state.
	 */
	INSTANCE;

	private static final String TAG = LicenseUpdateManager.class.getName();

	/**
	 * Runs on the main executor. If DrmManager init throws, the listener gets a DrmException with
	 * DRM_NOT_INIT and no files are scanned or tasks scheduled.
	 */
	private void initAndUpdateLicenses(OnLicenseUpdateListener listener, boolean removeAllLicenses) {
		DrmManager drmManager = DrmManager.INSTANCE;
		if (drmManager.isNotInitialized()) {
			try {
				drmManager.init();
			} catch (DrmInitializeException e) {
				DrmException drmException = new DrmException(DrmManager.LicenseState.DRM_NOT_INIT,"cannot update license because DrmManager not init." + e);
				listener.onUpdateFailed(drmException);
				return;
			}
		}

		WidevineManager widevineManager = WidevineManager.INSTANCE;
		// A WidevineManager init failure is wrapped in an IllegalStateException that keeps the
		// cause and is reported through onUpdateFailed.
		if (widevineManager.isNotInitialized()) {
			try {
				widevineManager.init();
			} catch (Exception e) {
				IllegalStateException ex = new IllegalStateException("cannot update license because WidevineManager not init.", e);
				listener.onUpdateFailed(ex);
			}
		}

		executesLicenseUpdateTasks(removeAllLicenses, listener);
	}

	private void executesLicenseUpdateTasks(boolean removeAllLicenses, @NonNull OnLicenseUpdateListener listener) {
		// removeAll은 호출한 스레드(메인 스레드)에서 그대로 수행
		if (removeAllLicenses) {
			// If removal throws, the listener gets onUpdateFailed and the method returns before
			// any file collection is started.
			try {
				removeAllLicense();
			} catch (Exception e) {
				IllegalStateException ex = new IllegalStateException("Failed to remove all license", e);
				listener.onUpdateFailed(ex);
				return;
			}
		}

		// 라이센스 업데이트 대상 파일 수집은 bg에서 수행
		Executors.newSingleThreadExecutor().execute(() -> {
			// Runs on a fresh single-thread executor created for this call. Files from every DRM
			// directory are merged into one list, and directories whose list is empty are skipped.
			List<DirectoryType> drmDirectories = DirectoryType.getDrm();

			List<VodFile> drmFiles = new ArrayList<>();
			for (DirectoryType drmDirectory : drmDirectories) {
				List<VodFile> vodFiles = drmDirectory.getVodFiles();
				if (CollectionUtils.isNotEmpty(vodFiles)) {
					drmFiles.addAll(vodFiles);
				}
			}

			// 모든 drm 파일이 없을 경우 성공 콜백 호출
			if (CollectionUtils.isEmpty(drmFiles)) {
				// The success callback is posted back to the main executor, and no
				// LicenseUpdateExecutor is created in this case.
				AppExecutors.MAIN.execute(listener::onUpdateFinish);
				return;
			}

			// Tasks are only constructed here, and update() is not called yet. For example, one
			// DASH file, one NCG file already acquired and one NCG file not acquired give two
			// tasks. Files that are neither DASH nor NCG are skipped.
			List<LicenseUpdateTask> tasks = new ArrayList<>();
			for (VodFile vodFile : drmFiles) {
				if (vodFile.isDashFile()) {
					tasks.add(new WidevineLicenseUpdateTask(vodFile));
				} else if (vodFile.isNcgFile()) {
					// NCG state is looked up by absolute path, so only NCG files not yet acquired
					// are renewed, while every DASH file always gets a task.
					DrmManager.LicenseState licenseState  = DrmManager.INSTANCE.getLicenseState(vodFile.getAbsolutePath());
					if (licenseState.isNotAcquiredLicense()) {
						tasks.add(new NcgLicenseUpdateTask(vodFile));
					}
				}
			}

			// 수집한 라이센스 업데이트 작업 실행(Dash, NCG)
			LicenseUpdateExecutor executor = new LicenseUpdateExecutor(tasks, listener);
			// The list can be empty, for example when every file is an already-acquired NCG file,
			// and the executor is still started with it.
			executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		});
	}

	/**
	 * NCG license CIDs are removed first, then the Widevine database entries. If the first step
	 * throws, the second is not attempted and nothing is logged. The exception reaches the catch
	 * in executesLicenseUpdateTasks.
	 */
	private void removeAllLicense() throws PallyconDrmException, WidevineException {
		DrmManager.INSTANCE.removeAllLicenseCID();
		WidevineManager.INSTANCE.removeAllLicenseInDataBase();
		NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "removeAllLicense()", McmsLogType.REMOVE_ALL_LICENSE)
			.addBaseInfo("remove all license")
			.build());
	}

	/**
	 * 전체 DRM 파일의 라이센스를 업데이트합니다.
	 *
	 * @param removeAllLicenses true일 경우, 전체 DRM 파일의 라이센스를 삭제하고 새로운 라이센스를 다운로드합니다.
	 * @param listener          라이센스 전체 업데이트 결과를 전달받을 콜백
	 */
	@AnyThread
	public void updateAllLicenseAsync(boolean removeAllLicenses, @NonNull OnLicenseUpdateListener listener) {
		// Returns at once. Because the work is posted to the main executor, initialization and
		// removeAll run on that thread whatever thread calls this.
		AppExecutors.MAIN.execute(() -> initAndUpdateLicenses(listener, removeAllLicenses));
	}

	/**
	 * NCG DRM 파일의 라이센스를 업데이트합니다.
	 *
	 * @param videoPath NCG DRM 파일 경로
	 */
	@Nullable
	@w0
	public DrmManager.LicenseState updateNcgLicense(@Nullable String videoPath) {

		// A blank path is logged as a warning and yields null, the same result as the other
		// failures below.
		if (StringUtils.isBlank(videoPath)) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
					.addBaseInfo("videoPath is blank")
					.build());
			return null;
		}

		VodFile ncgVodFile;
		try {
			// Invalid and non-NCG files are turned into VodFileException, so one catch logs all
			// three cases and returns null.
			ncgVodFile = new VodFile(videoPath);
			if (ncgVodFile.isNotValid()) {
				throw new VodFileException("VodFile is not valid");
			}
			if (!ncgVodFile.isNcgFile()) {
				throw new VodFileException("VodFile is not ncg file");
			}
		} catch (VodFileException e) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
					.addBaseInfo("Failed to create VodFile. videoPath :" + videoPath)
					.setThrowable(e)
					.build());
			return null;
		}

		// Connectivity is checked only after the file is validated and before any server request.
		if (NetworkUtils.isNetworkNotConnected()) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
					.addBaseInfo("license update failed. not connected network")
					.addBaseInfo("videoPath : " + videoPath)
					.build());
			return null;
		}

		// Runs synchronously on the caller's thread without LicenseUpdateExecutor, and
		// onPostUpdated is not called. The returned state can itself be null.
		return new NcgLicenseUpdateTask(ncgVodFile).update();
	}
}

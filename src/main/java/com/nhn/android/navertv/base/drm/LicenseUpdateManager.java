/*
 * Coordinates refreshing DRM licenses for downloaded videos, either for every stored file at once
 * or synchronously for a single NCG file. The bulk path first runs on the main thread to make sure
 * the DRM and Widevine managers are initialized and, optionally, to wipe all existing licenses. It
 * then collects video files from the DRM directories on a fresh background thread and builds one
 * task per file that needs work. Those tasks go to LicenseUpdateExecutor, which reports to the
 * caller's listener. The single-file path validates the path and the network, then runs an
 * NcgLicenseUpdateTask directly and returns its license state.
 */
package com.nhn.android.navertv.base.drm;

import android.os.AsyncTask;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.DirectoryType;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.file.VodFileException;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import annotation.AnyThread;
import annotation.ExposedApi;
import annotation.NonNull;
import annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public enum LicenseUpdateManager {

    INSTANCE;

    private static final String TAG = LicenseUpdateManager.class.getName();

    @AnyThread
    public void updateAllLicenseAsync(
            boolean resetAndUpdate,
            @NonNull OnLicenseUpdateListener licenseUpdateListener) {

        // Initialization and the optional license removal run on the main thread; only the file
        // scanning and the updates move off it.
        AppExecutors.MAIN.execute(() -> {

            DrmManager drmManager = DrmManager.INSTANCE;
            // Initialization is lazy and happens only when the manager reports it is not yet
            // initialized. A DRM init failure ends the update with DRM_NOT_INIT.
            if (drmManager.isNotInitialized()) {
                try {
                    drmManager.init();
                } catch (DrmInitializeException e) {
                    licenseUpdateListener.onUpdateFailed(new DrmException(DrmManager.LicenseState.DRM_NOT_INIT,
                            "cannot update license because DrmManager not init." + e));
                    return;
                }
            }

            WidevineManager widevineManager = WidevineManager.INSTANCE;
            if (widevineManager.isNotInitialized()) {
                try {
                    widevineManager.init();
                } catch (Exception e) {
                    licenseUpdateListener.onUpdateFailed(
                            new IllegalStateException("cannot update license because WidevineManager not init.", e));
                }
            }

            executesLicenseUpdateTasks(resetAndUpdate, licenseUpdateListener);
        });
    }

    private void executesLicenseUpdateTasks(boolean resetAndUpdate, @NonNull OnLicenseUpdateListener licenseUpdateListener) {
        // Removal finishes before any scanning starts, so the tasks are built against the
        // post-removal license state. If removal throws, the listener gets onUpdateFailed and
        // nothing is scanned.
        if (resetAndUpdate) {
            try {
                // 1. 기존 라이센스 삭제
                removeAllLicense();

            } catch (Exception e) {
                String errorMsg = "Failed to remove all license";
                licenseUpdateListener.onUpdateFailed(new IllegalStateException(errorMsg, e));
                return;
            }
        }
        // Each call creates a new single-thread executor so that the directory scan runs off the
        // main thread.
        Executors.newSingleThreadExecutor()
                .execute(() -> {
                    // 2. 비디오 파일들 추출
                    List<DirectoryType> typeList = DirectoryType.getDrm();
                    List<VodFile> videoFileList = new ArrayList<>();
                    for (DirectoryType type : typeList) {
                        List<VodFile> vodFiles = type.getVodFiles();
                        if (CollectionUtils.isNotEmpty(vodFiles)) {
                            videoFileList.addAll(vodFiles);
                        }
                    }

                    // With no files there is nothing to update, so finish is reported directly,
                    // posted back to the main thread.
                    if (CollectionUtils.isEmpty(videoFileList)) {
                        // noneVideoFile 인 경우는 업데이트를 할필요가 없으므로 콜백처리 합니다.
                        AppExecutors.MAIN.execute(licenseUpdateListener::onUpdateFinish);
                        return;
                    }

                    // 3. 라이센스 받을 비디오 파일들에 대한 업데이트 task 들을 생성한다.
                    List<LicenseUpdateTask> taskList = new ArrayList<>();
                    for (VodFile vodFile : videoFileList) {
                        // DASH files always get a Widevine task, NCG files get one only when no
                        // license is currently held, and any other file gets none. If every file
                        // is skipped, the executor still runs with an empty list and reports
                        // finish.
                        if (vodFile.isDashFile()) {
                            taskList.add(new WidevineLicenseUpdateTask(vodFile));
                            continue;
                        }
                        // 기존 라이센스가 없는 경우에만 생성한다.
                        if (vodFile.isNcgFile() && DrmManager.INSTANCE.getLicenseState(vodFile.getAbsolutePath()).isNotAcquiredLicense()) {
                            taskList.add(new NcgLicenseUpdateTask(vodFile));
                        }
                    }

                    LicenseUpdateExecutor licenseUpdateExecutor = new LicenseUpdateExecutor(taskList, licenseUpdateListener);
                    licenseUpdateExecutor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                });
    }

    /**
     * Clears NCG licenses first and then the Widevine database. If the first step throws, the
     * second does not run and no log is written.
     */
    private void removeAllLicense() throws WidevineException {
        DrmManager.INSTANCE.removeAllLicenseCID();
        WidevineManager.INSTANCE.removeAllLicenseInDataBase();
        String method = "removeAllLicense()";
        String baseInfo = "remove all license";
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, method, McmsLogType.REMOVE_ALL_LICENSE)
                .addBaseInfo(baseInfo)
                .build());
    }

    /**
     * Updates one NCG file's license synchronously on the calling thread. It returns null, with a
     * warning logged, when the path is blank, when it does not form a valid NCG VodFile, or when
     * the network is down. allowDifferentDeviceId is passed to the task to decide whether a usage
     * record for another device ends the update. Unlike the bulk path, onPostUpdated is not called
     * here.
     */
    @ExposedApi
    @Nullable
    public DrmManager.LicenseState updateNcgLicense(@Nullable String videoPath, boolean allowDifferentDeviceId) {

        if (StringUtils.isBlank(videoPath)) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("videoPath is blank")
                    .build());
            return null;
        }

        VodFile ncgFile;
        try {
            ncgFile = new VodFile(videoPath);
            // Both the validity check and the NCG type check throw VodFileException, so one catch
            // handles them with the same log and null return.
            if (ncgFile.isNotValid()) {
                throw new VodFileException("VodFile is not valid");
            }
            if (!ncgFile.isNcgFile()) {
                throw new VodFileException("VodFile is not ncg file");
            }
        } catch (VodFileException ignored) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("Failed to create VodFile. videoPath :" + videoPath)
                    .setThrowable(ignored)
                    .build());
            return null;
        }

        // The network is checked after the local checks because the task below queries the server.
        if (NetworkUtils.isNetworkNotConnected()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "updateNcgLicense", McmsLogType.LICENSE_INFO)
                    .addBaseInfo("license update failed. not connected network")
                    .addBaseInfo("videoPath : " + videoPath)
                    .build());
            return null;
        }

        NcgLicenseUpdateTask licenseUpdateTask = new NcgLicenseUpdateTask(ncgFile, allowDifferentDeviceId);
        // 라이선스 업데이트가 실패한 경우도 간혹 null 을 리턴하는데 해당 로그는 로그 발생부분에서 남기고 여기서는 남기지 않도록 합니다.
        return licenseUpdateTask.update();
    }
}

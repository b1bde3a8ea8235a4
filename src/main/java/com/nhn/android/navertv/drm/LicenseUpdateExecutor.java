/*
 * Background task that runs a list of licence updates one after another and reports to a listener
 * when it finishes. A failed update is logged at WARN with its VOD file, and the remaining tasks
 * still run. Each task's onPostUpdated is called after its update attempt whether or not the
 * update threw.
 */
package com.nhn.android.navertv.drm;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.asynctask.DefaultAsyncTask;
import com.nhn.android.navertv.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.util.List;

public class LicenseUpdateExecutor extends DefaultAsyncTask<Void, Void, Boolean> {

    private static final String TAG = LicenseUpdateExecutor.class.getSimpleName();

    private final List<LicenseUpdateTask> licenseUpdateTaskList;
    private final OnLicenseUpdateListener listener;

    public LicenseUpdateExecutor(@NonNull List<LicenseUpdateTask> licenseUpdateTaskList, @NonNull OnLicenseUpdateListener listener) {
        this.licenseUpdateTaskList = licenseUpdateTaskList;
        this.listener = listener;
    }

    /**
     * Returns TRUE once the loop finishes, whether or not individual updates failed.
     */
    @Override
    protected Boolean doInBackgroundSafety(Void... params) {

        for (LicenseUpdateTask task : licenseUpdateTaskList) {
            try {
                task.update();
            } catch (Throwable throwable) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "doInBackgroundSafety", McmsLogType.LICENSE_INFO)
                        .addBaseInfo("license update failed.")
                        .parseModel(task.getVodFile())
                        .setThrowable(throwable)
                        .build());
            } finally {
                // Placed in finally so the per-task follow-up also runs after a failed update.
                task.onPostUpdated();
            }
        }

        return Boolean.TRUE;
    }

    @Override
    protected void onPostExecute(DefaultAsyncTask.AsyncTaskResult<Boolean> result) {

        // A null result counts as not completed, and in that case the listener receives the
        // result's throwable.
        final boolean completed = ObjectUtils.defaultIfNull(result.getResult(), Boolean.FALSE);

        if (completed) {
            listener.onUpdateFinish();
        } else {
            listener.onUpdateFailed(result.getThrowable());
        }
    }
}

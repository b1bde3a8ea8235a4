/*
 * Runs a batch of license update tasks in the background and reports the batch outcome to a
 * listener. Each task is updated in turn, and a task that throws is logged with its file and
 * skipped. Its onPostUpdated step runs whether the update succeeded or failed. The batch itself
 * always yields true, so the listener's finish callback is the normal outcome.
 */
package com.nhn.android.navertv.base.drm;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.asynctask.DefaultAsyncTask;
import com.nhn.android.navertv.base.listener.OnLicenseUpdateListener;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import annotation.NonNull;

import java.util.List;

public class LicenseUpdateExecutor extends DefaultAsyncTask<Void, Void, Boolean> {

    private static final String TAG = "LicenseUpdateExecutor";

    private final List<LicenseUpdateTask> licenseUpdateTaskList;
    private final OnLicenseUpdateListener listener;

    public LicenseUpdateExecutor(
            @NonNull List<LicenseUpdateTask> licenseUpdateTaskList,
            @NonNull OnLicenseUpdateListener listener) {

        this.licenseUpdateTaskList = licenseUpdateTaskList;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackgroundSafety(Void... params) {
        // Tasks run one after another on this single background thread, in list order, so a slow
        // task delays the ones after it.
        for (LicenseUpdateTask task : licenseUpdateTaskList) {
            try {
                task.update();
            } catch (Throwable e) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "doInBackgroundSafety", McmsLogType.LICENSE_INFO)
                        .addBaseInfo("license update failed.")
                        .parseModel(task.getVodFile())
                        .setThrowable(e)
                        .build());
            } finally {
                // This sits in finally so the follow-up step runs after a failed update too, not
                // only after a successful one.
                task.onPostUpdated();
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Boolean> result) {
        // A null result counts as failure. Since doInBackgroundSafety only returns true,
        // onUpdateFailed is reached only when the result carries null or false.
        boolean isSuccess = ObjectUtils.defaultIfNull(result.getResult(), false);
        if (isSuccess) {
            listener.onUpdateFinish();
        } else {
            listener.onUpdateFailed(result.getThrowable());
        }
    }
}

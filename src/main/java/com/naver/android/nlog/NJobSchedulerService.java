/*
 * A JobService that relays job lifecycle events to a client through a Messenger. The client first
 * registers a Messenger for a job id by starting the service with an intent. onStartJob then sends
 * message 1 and onStopJob sends message 2, each with the job id in arg1. A later intent flagged as
 * finished calls jobFinished, and the job is then forgotten. Both maps are keyed by job id.
 */
package com.naver.android.nlog;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RequiresApi(api = 21)
public class NJobSchedulerService extends JobService {
    private static final String TAG = NJobSchedulerService.class.getSimpleName();
    private Map<Integer, Messenger> messengers = new ConcurrentHashMap<>();
    private Map<Integer, JobParameters> jobParameters = new ConcurrentHashMap<>();

    /**
     * When no Messenger is registered for the job, the message is dropped after a debug log.
     */
    private void sendMessage(int messageId, @Nullable JobParameters jobParameters) {
        Messenger messenger = this.messengers.get(jobParameters.getJobId());

        if (messenger == null) {
            Log.d(TAG, "messenger is null");
            return;
        }

        Message msg = Message.obtain();
        msg.what = messageId;
        msg.arg1 = jobParameters.getJobId();
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "message passing error. jobId : " + jobParameters.getJobId());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "intent : " + intent + ", flags : " + flags + ", id : " + startId);
        // Every path returns START_STICKY. A null intent, as after the system restarts the
        // service, is ignored.
        if (intent == null) {
            return START_STICKY;
        }

        // A missing id defaults to -1, so any intent with a negative id is ignored.
        int jobId = intent.getIntExtra(JobSchedulerScheduler.JOB_ID_EXTRA, -1);
        if (jobId < 0) {
            return START_STICKY;
        }

        boolean isFinish = intent.getBooleanExtra(JobSchedulerScheduler.JOB_FINISHED_EXTRA, false);
        // This acts only for a job that has started and has not been stopped. Passing false asks
        // the system not to reschedule it.
        if (isFinish) {
            JobParameters jobParameters = this.jobParameters.get(jobId);
            if (jobParameters != null) {
                this.jobFinished(jobParameters, false);
                this.jobParameters.remove(jobId);
                this.messengers.remove(jobId);
            }
        } else {
            Messenger messenger = intent.getParcelableExtra(JobSchedulerScheduler.MESSENGER_EXTRA);
            if (messenger != null) {
                this.messengers.put(jobId, messenger);
            }
        }
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.i(TAG, "on start job: " + jobParameters.getJobId());
        this.jobParameters.put(jobParameters.getJobId(), jobParameters);
        this.sendMessage(1, jobParameters);
        // Returning true keeps the job running after this method returns, until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.i(TAG, "on stop job: " + jobParameters.getJobId());
        this.sendMessage(2, jobParameters);
        this.jobParameters.remove(jobParameters.getJobId());
        this.messengers.remove(jobParameters.getJobId());
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}

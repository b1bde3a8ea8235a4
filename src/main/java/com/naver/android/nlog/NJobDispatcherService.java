/*
 * Relays job-scheduler callbacks to client Messengers, using the job tag to pair each running job
 * with the Messenger that arrived in its extras. A start without the cancel flag stores both under
 * the tag, sends a message with what 1 and stays running. A later start with the same tag and the
 * cancel flag finishes the stored job and drops both entries. A stop sends what 2 and drops the
 * entries unless the stopped job is itself a cancel job.
 */
package com.naver.android.nlog;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NJobDispatcherService extends JobService {
	private static final String TAG = NJobDispatcherService.class.getSimpleName();

	private final Map<String, Messenger> messengers = new ConcurrentHashMap<>();
	private final Map<String, JobParameters> jobs = new ConcurrentHashMap<>();

	/**
	 * Looks up the Messenger by the job's tag; if none is stored it only logs, and a
	 * RemoteException from a gone receiver is also just logged.
	 */
	private void sendMessage(int what, @Nullable JobParameters jobParameters) {
		Messenger messenger = messengers.get(jobParameters.getTag());
		if (messenger == null) {
			Log.d(TAG, "messenger is null");
			return;
		}
		Message message = Message.obtain();
		message.what = what;
		try {
			messenger.send(message);
		} catch (RemoteException e) {
			Log.e(TAG, "message passing error. job : " + jobParameters);
		}
	}

	@Override public boolean onStartJob(JobParameters job) {
		Log.i(TAG, "on start job: " + job);

		String tag = job.getTag();
		Bundle extras = job.getExtras();
		if (extras == null) {
			Log.e(TAG, "JobParameters.getExtras() is null. params : " + job);
			return false;
		}

		if (extras.getBoolean(JobExtras.CANCEL)) {
			// The job finished here is the earlier one stored under this tag, not the cancel job,
			// and it is not rescheduled; the cancel job itself ends at once by returning false.
			JobParameters parameter = jobs.get(tag);
			if (parameter == null) {
				return false;
			}
			jobFinished(parameter, false);
			jobs.remove(tag);
			messengers.remove(tag);
			return false;
		} else {
			Messenger msg = (Messenger) extras.getParcelable(JobExtras.MESSENGER);
			if (msg == null) {
				return false;
			}

			messengers.put(tag, msg);
			jobs.put(tag, job);

			sendMessage(1, job);
			// Returning true keeps the job running until a cancel job with this tag calls
			// jobFinished on it.
			return true;
		}
	}

	@Override
	public boolean onStopJob(JobParameters job) {
		Log.i(TAG, "on stop job: " + job.getTag());

		String tag = job.getTag();
		Bundle extras = job.getExtras();
		if (extras != null) {
			// A cancel job was never stored, so its stop sends nothing and leaves both maps as
			// they are.
			if (extras.getBoolean(JobExtras.CANCEL)) {
				return false;
			}
		}

		sendMessage(2, job);
		jobs.remove(tag);
		messengers.remove(tag);
		return false;
	}
}

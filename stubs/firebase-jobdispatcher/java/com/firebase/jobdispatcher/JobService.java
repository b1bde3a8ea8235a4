// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), which no registry serves.
// No dispatcher (Google Play services) runs here, so jobs reach the service only through direct
// calls of onStartJob/onStopJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * jobFinished does nothing here; the library reports the finished job to its dispatcher.
 */
public abstract class JobService extends Service {

    /** True while the job's work goes on after this returns. */
    public abstract boolean onStartJob(JobParameters job);

    /** True to have the job retried. */
    public abstract boolean onStopJob(JobParameters job);

    /** Called by the service when a job's work is done. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

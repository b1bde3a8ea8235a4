/*
 * Runs scheduler state changes through Android's JobScheduler. schedule() marks the state
 * SCHEDULING, starts NJobSchedulerService with a Messenger and this instance's job id, and then
 * registers a job with that id and the configured constraints. Messages sent back through the
 * Messenger reach handler, which turns MSG_SATISFIED_CONSTRAINTS and MSG_IDLE into updateState
 * calls; cancel() sets IDLE at once and sends the service the job id with JOB_FINISHED_EXTRA. Ids
 * come from a static counter shared by all instances, and the nested builder supplies the
 * defaults: no deadline, no latency, no charging or idle need and NETWORK_TYPE_NONE.
 */
package com.naver.android.nlog;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public class JobSchedulerScheduler extends BaseScheduler {
    public static final String TAG = "h";
    /**
     * -1 means the deadline or latency is unset, and the matching JobInfo.Builder call is skipped.
     * With both unset, a zero latency is set, as JobInfo.Builder.build() refuses a job with no
     * constraint.
     */
    private static final long NO_DEADLINE = -1;
    private static final long NO_LATENCY = -1;
    private static final boolean DEFAULT_REQUIRES_CHARGING = false;
    private static final boolean DEFAULT_REQUIRES_DEVICE_IDLE = false;

    /**
     * Message for callback : Job satisfied constraints.
     */
    public static final int MSG_SATISFIED_CONSTRAINTS = 1;
    /**
     * Message for callback : Set state idle.
     */
    public static final int MSG_IDLE = 2;

    /**
     * Pass key when executing JobService by startService
     */
    public static final String JOB_ID_EXTRA = JobSchedulerScheduler.class.getSimpleName() + "com.naver.android.nlog.JOB_ID_KEY";
    /**
     * Pass key when executing JobService by startService
     */
    public static final String MESSENGER_EXTRA = JobSchedulerScheduler.class.getSimpleName() + "com.naver.android.nlog.MESSENGER_KEY";

    /**
     * Boolean extra that cancel() sends as true together with JOB_ID_EXTRA; schedule() never sets
     * it.
     */
    public static final String JOB_FINISHED_EXTRA = JobSchedulerScheduler.class.getSimpleName() + "com.naver.android.nlog.JOB_FINISHED_KEY";

    private final Context context;
    private final JobScheduler jobScheduler;
    private final long overrideDeadline;
    private final long minimumLatency;
    private final boolean requiresCharging;
    private final int networkType;
    private final Handler handler;
    private final boolean requiresDeviceIdle;
    /**
     * Static and shared by every instance; the constructor pre-increments it, so the first
     * instance in a process gets id 1, the second id 2, and so on.
     */
    private static int jobIdCounter = 0;
    private final int jobId;

    public JobSchedulerScheduler(Context context, int networkType, long overrideDeadline, long minimumLatency, boolean requiresCharging, boolean requiresDeviceIdle) {
        this.context = context;
        this.networkType = networkType;
        this.overrideDeadline = overrideDeadline;
        this.minimumLatency = minimumLatency;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Callbacks run on the looper of the thread that builds this scheduler when it has one,
        // else on the main looper, so updateState is called on that thread.
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SATISFIED_CONSTRAINTS:
                        updateState(NScheduler.State.SATISFIED_CONSTRAINTS);
                        break;
                    case MSG_IDLE:
                        updateState(NScheduler.State.IDLE);
                        break;
                }
            }
        };
        // Cancelling the fresh id right away drops any job the system still holds under it before
        // this instance schedules its own.
        jobId = ++jobIdCounter;
        jobScheduler.cancel(jobId);
    }

    /**
     * The Messenger wraps handler, so any message sent to it with what 1 or 2 becomes a state
     * update here; the job id lets the receiving side match the message to this instance.
     */
    private void startServiceWithMessenger() {
        Intent intent = new Intent(context, NJobSchedulerService.class);
        Messenger messenger = new Messenger(handler);
        intent.putExtra(JobSchedulerScheduler.MESSENGER_EXTRA, messenger);
        intent.putExtra(JobSchedulerScheduler.JOB_ID_EXTRA, jobId);
        context.startService(intent);
    }

    @Override
    public void cancel() {
        // State becomes IDLE at once instead of waiting for a MSG_IDLE reply.
        updateState(NScheduler.State.IDLE);
        Intent intent = new Intent(context, NJobSchedulerService.class);
        intent.putExtra(JOB_FINISHED_EXTRA, true);
        intent.putExtra(JOB_ID_EXTRA, jobId);
        context.startService(intent);
    }

    @Override
    public void schedule() {
        updateState(NScheduler.State.SCHEDULING);
        // 콜백용 핸들러 서비스 시작
        startServiceWithMessenger();

        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(jobId,
                new ComponentName(context, NJobSchedulerService.class));

        // Deadline only: no latency call is made. Latency set: it is used as given. Neither set:
        // latency 0 is used. Example: a builder with only setOverrideDeadline(60000) yields
        // setOverrideDeadline(60000) and no setMinimumLatency call.
        if (overrideDeadline != NO_DEADLINE) {
            jobInfoBuilder.setOverrideDeadline(overrideDeadline);
        }

        if (minimumLatency != NO_LATENCY) {
            jobInfoBuilder.setMinimumLatency(minimumLatency);
        } else if (overrideDeadline == NO_DEADLINE) {
            jobInfoBuilder.setMinimumLatency(0);
        }

        // These three are always set, so a builder left at its defaults asks for no charging, no
        // particular network and no device idle.
        jobInfoBuilder.setRequiresCharging(requiresCharging)
                .setRequiredNetworkType(networkType)
                .setRequiresDeviceIdle(requiresDeviceIdle)
        ;

        // JobScheduler replaces a job that is already scheduled under the same id, so repeated
        // schedule() calls keep one job per instance.
        jobScheduler.schedule(jobInfoBuilder.build());
    }

    public static class JobSchedulerBuilder {
        private final Context context;
        private long overrideDeadline = NO_DEADLINE;
        private long minimumLatency = NO_LATENCY;
        private boolean requiresCharging = DEFAULT_REQUIRES_CHARGING;
        private boolean requiresDeviceIdle = DEFAULT_REQUIRES_DEVICE_IDLE;
        /**
         * NETWORK_TYPE_NONE means the job needs no network.
         */
        private int networkType = JobInfo.NETWORK_TYPE_NONE;

        public JobSchedulerBuilder(Context context) {
            this.context = context;
        }

        public JobSchedulerScheduler build() {
            return new JobSchedulerScheduler(context, networkType, overrideDeadline, minimumLatency, requiresCharging, requiresDeviceIdle);
        }

        /**
         * @param minimumLatencyMs same JobInfo.setMinimumLatency
         */
        public JobSchedulerBuilder setMinimumLatency(long minimumLatencyMs) {
            minimumLatency = minimumLatencyMs;
            return this;
        }

        public JobSchedulerBuilder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Milliseconds, as for JobInfo.Builder.setOverrideDeadline; any value other than -1 is
         * passed on unchecked.
         */
        public JobSchedulerBuilder setOverrideDeadline(long overrideDeadline) {
            this.overrideDeadline = overrideDeadline;
            return this;
        }

        public JobSchedulerBuilder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public JobSchedulerBuilder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
            this.requiresDeviceIdle = requiresDeviceIdle;
            return this;
        }
    }
}

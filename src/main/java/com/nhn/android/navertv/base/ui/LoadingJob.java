/*
 * Tracks which startup loading jobs have finished, as a completed flag on each enum constant.
 */
package com.nhn.android.navertv.base.ui;

/**
 * 시작 화면에서 끝나야 하는 로딩 작업. TIMEOUT and ERROR are not jobs to finish but signals that end
 * the loading; the others stay pending until they are reported completed.
 */
public enum LoadingJob {
    SPLASH_ANIMATION,
    STORAGE_SYNC,
    CHECK_MEMBERSHIP_RIGHT,
    TIMEOUT,
    ERROR;

    /**
     * Each constant is one shared instance, so this flag is process-wide; volatile makes a write
     * from one thread visible to readers on other threads.
     */
    private volatile boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /** A job that has to finish, as opposed to TIMEOUT and ERROR. */
    public static boolean isNormalJob(LoadingJob job) {
        return job != null && job != TIMEOUT && job != ERROR;
    }
}

/*
 * Only constants; the code that builds a job's extras and the service that reads them must use
 * these exact strings, each prefixed with the package name.
 */
package com.naver.android.nlog;

/**
 * Keys of the extras a dispatcher job carries to NJobDispatcherService: the messenger to report
 * to, and the flag that cancels the running job with the same tag.
 */
final class JobExtras {
    static final String MESSENGER = "com.naver.android.nlog.MESSENGER";
    static final String CANCEL = "com.naver.android.nlog.CANCEL";

    private JobExtras() {
    }
}

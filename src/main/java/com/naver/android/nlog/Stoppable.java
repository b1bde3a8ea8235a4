/*
 * A single stop hook allowed to throw any exception, so different resources can be stopped the
 * same way.
 */
package com.naver.android.nlog;

/**
 * Something that runs until it is stopped; NLogUtils.stopQuietly stops it and ignores failures.
 */
interface Stoppable {
    void stop() throws Exception;
}

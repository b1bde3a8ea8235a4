/*
 * Single callback taking a StatusLog, from which the listener reads type and status.
 */
package com.naver.gfpsdk;

/**
 * Told each step an ad load goes through.
 */
public interface StatusLogListener {
    void onChangedStatusLog(StatusLog statusLog);
}

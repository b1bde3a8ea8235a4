/*
 * Tags every log event with a process-wide sequence number taken at construction and routes it to
 * the NELO and LOGCAT logger types.
 */
package com.nhn.android.navertv.base.statistics.log.nelo;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.statistics.log.BaseLogEvent;
import com.nhn.android.navertv.base.statistics.log.LoggerType;

/**
 * An event sent to Nelo, and mirrored to logcat. Each event gets the next sequence number of this
 * process, starting at 1.
 */
public class NeloLogEvent extends BaseLogEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Static, so all instances share one counter; the counter is not serialized, but each event's
     * own number is.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;

    private final int logSequenceNumber;

    public NeloLogEvent(NLogLevel logLevel, String tag) {
        super(logLevel, tag);

        this.logSequenceNumber = ++LOG_SEQUENCE_NUMBER;
    }

    @Override
    public LoggerType[] getLoggerTypes() {
        // A new array is built on each call, so a caller that changes it affects no other call.
        return new LoggerType[]{LoggerType.NELO, LoggerType.LOGCAT};
    }

    @Override
    public int getLogSequenceNumber() {
        return logSequenceNumber;
    }
}

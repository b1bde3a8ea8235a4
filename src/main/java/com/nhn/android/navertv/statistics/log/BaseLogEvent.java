/*
 * Base for log events that carry the time the app process started, in addition to the event's own
 * date. Each constructor fills defaults and chains to the four-argument form. Subclasses supply a
 * sequence number and their target loggers, which NLogger uses for duplicate keys and routing.
 */
package com.nhn.android.navertv.statistics.log;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogLevel;

import java.util.Date;

public abstract class BaseLogEvent extends NLogEvent {
    private static final long serialVersionUID = -8584815560069929983L;

    private static final String TAG = BaseLogEvent.class.getSimpleName();
    /**
     * Created once when the class loads, so every event in the process shares the same start time
     * unless a constructor overrides it.
     */
    private static final Date APP_EXECUTION_DATE = new Date();

    protected final Date appExecutionDate;

    public BaseLogEvent(NLogLevel level) {
        this(level, TAG);
    }

    public BaseLogEvent(NLogLevel level, String tag) {
        this(level, tag, new Date());
    }

    public BaseLogEvent(NLogLevel level, String tag, Date date) {
        this(level, tag, date, APP_EXECUTION_DATE);
    }

    public BaseLogEvent(NLogLevel level, String tag, Date date, Date appExecutionDate) {
        super(level, tag, date);
        this.appExecutionDate = appExecutionDate;
    }

    public final Date getAppExecutionDate() {
        return appExecutionDate;
    }

    /**
     * Combined with the tag and start time in NLogger's duplicate key, so it must differ between
     * events of one tag that should all be logged.
     */
    public abstract int getLogSequenceNumber();

    @Override
    public String toString() {
        return "BaseLogEvent{" +
                "appExecutionDate=" + appExecutionDate +
                "} " + super.toString();
    }

    public abstract LoggerType[] getLoggerTypes();
}

/*
 * Abstract NLogEvent that adds an app execution date, plus abstract logger targets and a sequence
 * number; NLogger routes typed events by those targets and builds duplicate keys from tag, date
 * and number.
 */
package com.nhn.android.navertv.base.statistics.log;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogLevel;

import java.util.Date;

public abstract class BaseLogEvent extends NLogEvent {
	private static final long serialVersionUID = -8584815560069929983L;

	private static final String TAG = "BaseLogEvent";
	/**
	 * Created once when the class initializes, so every event built through the shorter
	 * constructors shares this one value.
	 */
	private static final Date APP_EXECUTION_DATE = new Date();

	protected final Date appExecutionDate;

	public BaseLogEvent(NLogLevel logLevel) {
		this(logLevel, TAG);
	}

	public BaseLogEvent(NLogLevel logLevel, String tag) {
		this(logLevel, tag, new Date());
	}

	public BaseLogEvent(NLogLevel logLevel, String tag, Date time) {
		this(logLevel, tag, time, APP_EXECUTION_DATE);
	}

	public BaseLogEvent(NLogLevel logLevel, String tag, Date time, Date appExecutionDate) {
		super(logLevel, tag, time);

		this.appExecutionDate = appExecutionDate;
	}

	public abstract LoggerType[] getLoggerTypes();

	public abstract int getLogSequenceNumber();

	public final Date getAppExecutionDate() {
		return appExecutionDate;
	}

	@Override
	public String toString() {
		return "BaseLogEvent{" +
				"appExecutionDate=" + appExecutionDate +
				"} " + super.toString();
	}
}

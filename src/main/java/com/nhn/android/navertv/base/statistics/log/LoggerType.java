/*
 * The four targets that NLogger keys its loggers by and routes events to.
 */
package com.nhn.android.navertv.base.statistics.log;

public enum LoggerType {

	LOGCAT, NELO, MCMS, INTEGRATED

}

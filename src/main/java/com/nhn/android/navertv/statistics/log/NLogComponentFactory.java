/*
 * Supplies the action, scheduler, queue, configuration and callback that NLogger.createNLog
 * combines into one NLog.
 */
package com.nhn.android.navertv.statistics.log;

import com.naver.android.nlog.NLog;
import com.naver.android.nlog.NLogConfiguration;
import com.naver.android.nlog.NLogQueue;
import com.naver.android.nlog.NScheduler;

public interface NLogComponentFactory {
    NLog.Action createAction();
    NScheduler createNScheduler();
    NLogQueue createLogQueue();
    NLogConfiguration createConfiguration();
    NLog.Callback createCallback();
}

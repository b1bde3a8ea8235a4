/*
 * Supplies the writer, scheduler, queue, config and listener that NLogger.createNLog passes to
 * NLogFactory; createNLog calls each method once per logger it builds.
 */
package com.nhn.android.navertv.base.statistics.log;

import com.naver.android.nlog.EventQueue;
import com.naver.android.nlog.NLogConfig;
import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NScheduler;

public interface NLogComponentFactory {

	NLogger2.EventWriter createAction();

	NScheduler createNScheduler();

	EventQueue createLogQueue();

	NLogConfig createConfiguration();

	NLogger2.NLogListener createCallback();
}

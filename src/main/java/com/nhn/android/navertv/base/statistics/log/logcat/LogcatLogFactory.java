/*
 * Supplies the parts of a logger that only prints to logcat: a LogcatAction writer, no listener, a
 * default builder configuration, an in-memory event queue and an ImmediateScheduler.
 */
package com.nhn.android.navertv.base.statistics.log.logcat;

import com.naver.android.nlog.ImmediateScheduler;
import com.naver.android.nlog.EventQueue;
import com.naver.android.nlog.MemoryEventQueue;
import com.naver.android.nlog.NLogConfig;
import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NScheduler;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;

public class LogcatLogFactory implements NLogComponentFactory {

	@Override
	public NLogger2.EventWriter createAction() {
		return new LogcatAction();
	}

	@Override
	public NLogger2.NLogListener createCallback() {
		// No listener is supplied, so write results are not reported anywhere by this factory.
		return null;
	}

	@Override
	public NLogConfig createConfiguration() {
		return NLogConfig.builder()
			.build();
	}

	@Override
	public EventQueue createLogQueue() {
		return new MemoryEventQueue();
	}

	@Override
	public NScheduler createNScheduler() {
		return new ImmediateScheduler();
	}

}

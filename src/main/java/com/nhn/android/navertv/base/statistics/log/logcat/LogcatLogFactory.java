package com.nhn.android.navertv.base.statistics.log.logcat;

import com.naver.android.nlog.ImmediateScheduler;
import com.naver.android.nlog.LogQueue;
import com.naver.android.nlog.MemoryLogQueue;
import com.naver.android.nlog.NLogConfiguration;
import com.naver.android.nlog.NLogWriter;
import com.naver.android.nlog.NScheduler;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;

/**
 * Debug output: events are kept only in memory and written to logcat as soon as they arrive, so
 * anything still queued is lost when the process ends.
 */
public class LogcatLogFactory implements NLogComponentFactory {

	@Override
	public NLogWriter.Action createAction() {
		return new LogcatAction();
	}

	@Override
	public NLogWriter.Callback createCallback() {
		// No callback, so write results are not reported anywhere.
		return null;
	}

	@Override
	public NLogConfiguration createConfiguration() {
		// Library defaults, with no retry settings of its own.
		return NLogConfiguration.builder()
			.build();
	}

	@Override
	public LogQueue createLogQueue() {
		return new MemoryLogQueue();
	}

	@Override
	public NScheduler createNScheduler() {
		return new ImmediateScheduler();
	}

}

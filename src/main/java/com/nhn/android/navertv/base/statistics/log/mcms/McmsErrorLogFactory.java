/*
 * Supplies the parts of the logger that sends error logs. McmsLogAction sends each event over
 * HTTP. Events wait in a file-backed queue in the app's files directory, and a memory queue is
 * used if that file queue cannot be created. A ConnectivityScheduler built on the application
 * context drives sending. Listeners report write results and queue errors through NLogger. The
 * file queue stores events through McmsLogConverter, so entries saved in the older McmsLogEvent
 * form are read back as McmsLogEvent2.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.ConnectivityScheduler;
import com.naver.android.nlog.FileLogQueue;
import com.naver.android.nlog.EventQueue;
import com.naver.android.nlog.MemoryEventQueue;
import com.naver.android.nlog.NLogConfig;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.error.NLogException;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;

/**
 * <pre>
 * mcms 오류 로그를 파일 큐 방식으로 관리
 * </pre>
 */
public class McmsErrorLogFactory implements NLogComponentFactory {

	/**
	 * Passed to FileLogQueue, next to the byte limit, as its maximum file split size.
	 */
	private static final int MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;

	/**
	 * 1 * 1024 * 1024 = 1,048,576 bytes.
	 */
	private static final long MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES = 1 * 1024 * 1024; // 최대 크기는 1MB

	private static final String TAG = "McmsErrorLogFactory";

	static String getTag() {
		return TAG;
	}

	@Override
	public NLogger2.EventWriter createAction() {
		return new McmsLogAction();
	}

	@Override
	public NLogger2.NLogListener createCallback() {
		return new NLogger2.NLogListener() {
			// Only write results are logged; logger errors are not.
			@Override
			public void onError(NLogException e) {
			}

			@Override
			public void onWriteFailed(NLogEvent loggable, NLogException exception) {
				NLogger.e(getTag(), "onWriteFailed", "[MCMSErrorLog] : " + loggable, exception);
			}

			@Override
			public void onWriteSucceed(NLogEvent loggable) {
				NLogger.d(getTag(), "onWriteSuccess", "[MCMSErrorLog] : " + loggable);
			}
		};
	}

	@Override
	public NLogConfig createConfiguration() {
		return NLogConfig.builder()
			.setDebug(true)
			.setRetryLimit(2)
			.setFlushIntervalMillis(10000L) // 10초마다 재시도 (2회 20초까지 재시도)
			.build();
	}

	@Override
	public EventQueue createLogQueue() {
		// The path is built from the application context, so it does not depend on any activity.
		String logFilePath =  NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/mcmserror.nlog";
		EventQueue logQueue;
		try {
			// Any exception thrown while creating or sizing the file queue is caught below. The
			// logger then still gets a working queue, but its events are held in memory instead of
			// the file.
			logQueue = new FileLogQueue(logFilePath, MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES, MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE, new McmsLogConverter());
			NLogger.i(TAG, "createLogQueue", "Succeed to create mcms fileLogQueue. path : " + logFilePath + ","
				+ "log size : " + logQueue.size() +", file size : " + FileUtils.getFileSizeByte(logFilePath));

		} catch (Exception e) {
			/**
			 * 파일 큐를 만들 수 없으면 메모리 큐를 사용
			 */
			logQueue = new MemoryEventQueue();
			NLogger.e(TAG, "createLogQueue", "Failed to create mcms fileLogQueue. path : " + logFilePath + "file size : " + FileUtils.getFileSizeByte(logFilePath), e);
		}
		// The listener is attached after the try/catch, so errors are reported for either queue,
		// file or memory.
		logQueue.addListener(new EventQueue.QueueListener() {
			// Only queue errors are logged; the queue's other events are not.
			@Override
			public void onEventAdded(NLogEvent event) {
			}

			@Override
			public void onEventRemoved(NLogEvent event) {
			}

			@Override
			public void onFlushed() {
			}

			@Override
			public void onFailed(NLogException e) {
			}

			@Override
			public void onCleared() {
			}

			@Override
			public void onError(NLogException exception) {
				NLogger.e(getTag(), "onError", "[McmsErrorLog] logQueue error", exception);
			}
		});

		return logQueue;
	}

	@Override
	public NScheduler createNScheduler() {
		return new ConnectivityScheduler(NGlobalApplication.getContext());
	}
}

package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.ConnectivityScheduler;
import com.naver.android.nlog.FileLogQueue;
import com.naver.android.nlog.LogQueue;
import com.naver.android.nlog.MemoryLogQueue;
import com.naver.android.nlog.NLogConfiguration;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogWriter;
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

	private static final int MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;

	private static final long MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES = 1 * 1024 * 1024; // 최대 크기는 1MB

	private static final String TAG = "McmsErrorLogFactory";

	static String getTag() {
		return TAG;
	}

	@Override
	public NLogWriter.Action createAction() {
		return new McmsLogAction();
	}

	@Override
	public NLogWriter.Callback createCallback() {
		return new NLogWriter.Callback() {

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
	public NLogConfiguration createConfiguration() {
		return NLogConfiguration.builder()
			.setRetryEnabled(true)
			.setRetryCount(2)
			.setRetryIntervalMillis(10000L) // 10초마다 재시도 (2회 20초까지 재시도)
			.build();
	}

	@Override
	public LogQueue createLogQueue() {
		// App-private internal storage, so queued events survive a restart but are deleted on
		// uninstall.
		String logFilePath =  NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/mcmserror.nlog";
		LogQueue logQueue;
		try {
			// The converter turns records saved in the older McmsLogEvent format into
			// McmsLogEvent2 as they are read back.
			logQueue = new FileLogQueue(logFilePath, MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES, MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE, new McmsLogConverter());
			NLogger.i(TAG, "createLogQueue", "Succeed to create mcms fileLogQueue. path : " + logFilePath + ","
				+ "log size : " + logQueue.size() +", file size : " + FileUtils.getFileSizeByte(logFilePath));

		} catch (Exception e) {
			/**
			 * 파일 큐를 만들 수 없으면 메모리 큐를 사용
			 */
			logQueue = new MemoryLogQueue();
			// The fallback keeps logging working, but from then on queued events are lost when the
			// process ends.
			NLogger.e(TAG, "createLogQueue", "Failed to create mcms fileLogQueue. path : " + logFilePath + "file size : " + FileUtils.getFileSizeByte(logFilePath), e);
		}
		// Attached to whichever queue was created, so file and memory queues report errors the
		// same way.
		logQueue.addListener(new LogQueue.Listener() {
			@Override
			public void onError(NLogException exception) {
				NLogger.e(getTag(), "onError", "[McmsErrorLog] logQueue error", exception);
			}
		});

		return logQueue;
	}

	@Override
	public NScheduler createNScheduler() {
		// Sending depends on connectivity because every write is an HTTP request.
		return new ConnectivityScheduler(NGlobalApplication.getContext());
	}
}

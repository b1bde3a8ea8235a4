/*
 * Static facade that builds one NLogger2 per LoggerType in init and routes each event to the
 * loggers named by a target list. The level helpers d, i, w and e fill in defaults and end in
 * print, which wraps text in an NLogEvent, while typed BaseLogEvent instances carry their own
 * targets. Events printed before init, or while the login id is blank, wait in a queue that flush
 * later sends, so init must run before flush. Optional duplicate suppression remembers a string
 * key per event in a shared map.
 */
package com.nhn.android.navertv.base.statistics.log;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogLevel;
import com.naver.android.nlog.NLogFactory;
import com.naver.android.nlog.NLogger2;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedErrorLogFactory;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogFactory;
import com.nhn.android.navertv.base.statistics.log.logcat.LogcatLogFactory;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsErrorLogFactory;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogFactory;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloLogFactory;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.base.utils.LogUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class NLogger {

	private static final String TAG = "NLogger";

	/**
	 * Message key under which the current login id is attached to each event just before it
	 * reaches the loggers.
	 */
	public static final String LOGIN_ID_KEY = "loginId";

	/**
	 * Debug goes only to LOGCAT; info, warn and error default to LOGCAT and NELO, so MCMS and
	 * INTEGRATED receive events only when a caller names them explicitly.
	 */
	private static final LoggerType[] DEFAULT_DEBUG_LOGGER_TARGETS = new LoggerType[]{LoggerType.LOGCAT};
	private static final LoggerType[] DEFAULT_INFO_LOGGER_TARGETS = new LoggerType[]{LoggerType.LOGCAT, LoggerType.NELO};
	private static final LoggerType[] DEFAULT_WARN_LOGGER_TARGETS = new LoggerType[]{LoggerType.LOGCAT, LoggerType.NELO};
	private static final LoggerType[] DEFAULT_ERROR_LOGGER_TARGETS = new LoggerType[]{LoggerType.LOGCAT, LoggerType.NELO};

	/**
	 * Set only after init has stored all four loggers; while false, print queues events instead of
	 * sending them.
	 */
	private static boolean initialized;

	/**
	 * Filled by init; a type absent here is reported through NeloManager and skipped by print and
	 * flush.
	 */
	private static final Map<LoggerType, NLogger2> loggerMap = new ConcurrentHashMap<>();
	/**
	 * Keys of events already accepted with suppression on; nothing in this class removes entries,
	 * so a key blocks its event for the rest of the process.
	 */
	private static final Map<String, Boolean> duplicatedLogMap = new ConcurrentHashMap<>();

	// Holds events until the login id is known and the loggers are initialized
	private static final Queue<LogInfo> temporaryLogQueue = new LinkedBlockingQueue<>();

	/**
	 * MCMS and INTEGRATED get a companion error logger, NELO and LOGCAT get none. Calling this
	 * again replaces every map entry with new loggers.
	 */
	public static void init() {
		loggerMap.put(LoggerType.MCMS, createNLog(new McmsLogFactory(), new McmsErrorLogFactory()));
		loggerMap.put(LoggerType.INTEGRATED, createNLog(new IntegratedLogFactory(), new IntegratedErrorLogFactory()));
		loggerMap.put(LoggerType.NELO, createNLog(new NeloLogFactory(), null));
		loggerMap.put(LoggerType.LOGCAT, createNLog(new LogcatLogFactory(), null));

		initialized = true;
	}

	/**
	 * The duplicate check runs before the event is built, so a suppressed call costs only a key
	 * lookup and never reaches the queue.
	 */
	public static void print(NLogLevel level, String tag, String method, String message, Throwable t, boolean disallowDuplicate, @NonNull LoggerType[] loggerTypes) {
		if (disallowDuplicate) {
			if (!checkEnableLogging(tag, method, message, t)) {
				return;
			}
		}
		// The tag joins tag and method: tag "Player" and method "onStart" give "Player::onStart".
		NLogEvent logEvent = new NLogEvent(level, tag + "::" + method);
		logEvent.addMessage("message", message);

		if (t != null) {
			logEvent.addMessage("throwable", LogUtils.getFormattedStackTrace(t));
		}
		print(logEvent, loggerTypes);
	}

	/**
	 * The error logger is built first because NLogFactory takes it as the last argument for the
	 * main logger; with a null errorLogFactory that argument is null.
	 */
	private static NLogger2 createNLog(@NonNull NLogComponentFactory logFactory, @Nullable NLogComponentFactory errorLogFactory) {
		NLogger2 errorLogger = ((errorLogFactory == null) ? null
				: NLogFactory.createLogger(errorLogFactory.createAction(), errorLogFactory.createNScheduler(), errorLogFactory.createLogQueue(), errorLogFactory.createConfiguration()));

		if (errorLogger != null) {
			errorLogger.addListener(errorLogFactory.createCallback());
		}

		NLogger2 logger = NLogFactory.createLogger(logFactory.createAction(), logFactory.createNScheduler(), logFactory.createLogQueue(), logFactory.createConfiguration(), errorLogger);
		logger.addListener(logFactory.createCallback());

		return logger;
	}

	/**
	 * Returns true and records the key the first time a tag, method, message and throwable
	 * combination appears; later identical calls return false.
	 */
	private static boolean checkEnableLogging(String tag, String method, String message, Throwable t) {
		String key = getLogKey(tag, method, message, t);

		if (checkDuplicatedLog(key)) {
			return false;
		} else {
			recordLog(key);
			return true;
		}
	}

	/**
	 * Same check for typed events, keyed on tag, execution date and sequence number instead of
	 * message text.
	 */
	private static boolean checkEnableLogging(BaseLogEvent logEvent) {
		String key = getLogKey(logEvent);
		if (checkDuplicatedLog(key)) {
			return false;
		} else {
			recordLog(key);
			return true;
		}
	}

	/**
	 * Plain concatenation: tag "Player", method "play", message "fail" and no throwable give
	 * "Playerplayfailnull"; a throwable adds its toString, so a different exception message yields
	 * a new key.
	 */
	private static String getLogKey(String tag, String method, String message, Throwable t) {
		return tag + method + message + t;
	}

	private static String getLogKey(BaseLogEvent logEvent) {
		return logEvent.getTag() + logEvent.getAppExecutionDate() + logEvent.getLogSequenceNumber();
	}

	private static boolean checkDuplicatedLog(String key) {
		Boolean duplicated = duplicatedLogMap.get(key);
		return duplicated != null && duplicated;
	}

	private static void recordLog(String key) {
		duplicatedLogMap.put(key, Boolean.TRUE);
	}

	/**
	 * The overloads below chain toward print: a missing throwable becomes null, a missing flag
	 * becomes false, and missing targets become the level's default array.
	 */
	public static void d(String tag, String method, String message) {
		d(tag, method, message, (Throwable) null);
	}

	public static void e(String tag, String method, String message) {
		e(tag, method, message, (Throwable) null);
	}

	public static void i(String tag, String method, String message) {
		i(tag, method, message, (Throwable) null);
	}

	public static void w(String tag, String method, String message) {
		w(tag, method, message, (Throwable) null);
	}

	public static void d(String tag, String method, String message, boolean disallowDuplicate) {
		d(tag, method, message, (Throwable) null, disallowDuplicate);
	}

	public static void e(String tag, String method, String message, boolean disallowDuplicate) {
		e(tag, method, message, (Throwable) null, disallowDuplicate);
	}

	public static void i(String tag, String method, String message, boolean disallowDuplicate) {
		i(tag, method, message, (Throwable) null, disallowDuplicate);
	}

	public static void w(String tag, String method, String message, boolean disallowDuplicate) {
		w(tag, method, message, (Throwable) null, disallowDuplicate);
	}

	public static void d(String tag, String method, String message, Throwable t) {
		d(tag, method, message, t, false);
	}

	public static void e(String tag, String method, String message, Throwable t) {
		e(tag, method, message, t, false);
	}

	public static void i(String tag, String method, String message, Throwable t) {
		i(tag, method, message, t, false);
	}

	public static void w(String tag, String method, String message, Throwable t) {
		w(tag, method, message, t, false);
	}

	public static void d(String tag, String method, String message, Throwable t, boolean disallowDuplicate) {
		d(tag, method, message, t, disallowDuplicate, DEFAULT_DEBUG_LOGGER_TARGETS);
	}

	public static void e(String tag, String method, String message, Throwable t, boolean disallowDuplicate) {
		e(tag, method, message, t, disallowDuplicate, DEFAULT_ERROR_LOGGER_TARGETS);
	}

	public static void i(String tag, String method, String message, Throwable t, boolean disallowDuplicate) {
		i(tag, method, message, t, disallowDuplicate, DEFAULT_INFO_LOGGER_TARGETS);
	}

	public static void w(String tag, String method, String message, Throwable t, boolean disallowDuplicate) {
		w(tag, method, message, t, disallowDuplicate, DEFAULT_WARN_LOGGER_TARGETS);
	}

	public static void d(String tag, String method, String message, Throwable t, boolean disallowDuplicate, LoggerType[] loggerTypes) {
		print(NLogLevel.DEBUG, tag, method, message, t, disallowDuplicate, loggerTypes);
	}

	public static void e(String tag, String method, String message, Throwable t, boolean disallowDuplicate, LoggerType[] loggerTypes) {
		print(NLogLevel.ERROR, tag, method, message, t, disallowDuplicate, loggerTypes);
	}

	public static void i(String tag, String method, String message, Throwable t, boolean disallowDuplicate, LoggerType[] loggerTypes) {
		print(NLogLevel.INFO, tag, method, message, t, disallowDuplicate, loggerTypes);
	}

	public static void w(String tag, String method, String message, Throwable t, boolean disallowDuplicate, LoggerType[] loggerTypes) {
		print(NLogLevel.WARN, tag, method, message, t, disallowDuplicate, loggerTypes);
	}

	public static void print(BaseLogEvent logEvent) {
		print(logEvent, false);
	}

	/**
	 * With suppression on, a tag, execution date and sequence number seen before drops the event
	 * silently.
	 */
	public static void print(BaseLogEvent logEvent, boolean disallowDuplicated) {
		if (disallowDuplicated) {
			if (!checkEnableLogging(logEvent)) {
				return;
			}
		}
		print(logEvent, logEvent.getLoggerTypes());
	}

	/**
	 * Sends the event to each listed logger in array order, or queues it together with its targets
	 * when logging cannot start yet.
	 */
	public static void print(NLogEvent logEvent, @NonNull LoggerType[] loggerTypes) {
		NidLoginManager nid = NidLoginManager.INSTANCE;
		if (StringUtils.isBlank(nid.getNaverFullId()) || !initialized) {
			temporaryLogQueue.add(new LogInfo(logEvent, loggerTypes));
			return;
		}

		// The id is added at send time rather than at creation, which lets queued events receive
		// it later in flush.
		logEvent.addMessage(LOGIN_ID_KEY, nid.getNaverFullId());

		for (LoggerType type : loggerTypes) {
			NLogger2 logger = loggerMap.get(type);

			// An unmapped type is reported and skipped; the remaining targets still get the event.
			if (logger == null) {
				NeloManager.INSTANCE.error(TAG, "logger is null. type : " + type);
				continue;
			}
			logger.log(logEvent);
		}
	}

	/**
	 * Requires init to have run: otherwise every lookup finds no logger, each target is only
	 * reported, and the entries are still removed.
	 */
	public static void flush() {
		// Without a login id the queue is kept and an error event for NELO and LOGCAT is appended,
		// to go out on a later flush.
		if (StringUtils.isBlank(NidLoginManager.INSTANCE.getNaverFullId())) {
			temporaryLogQueue.add(new LogInfo(new NLogEvent(NLogLevel.ERROR, TAG).addMessage("message", "flush() called. login id is empty"),
					new LoggerType[]{LoggerType.NELO, LoggerType.LOGCAT}));
			return;
		}

		// Each entry is peeked, sent, then removed, so if a logger throws, the head entry stays
		// queued.
		while (!temporaryLogQueue.isEmpty()) {
			LogInfo logInfo = temporaryLogQueue.peek();

			if (logInfo == null) {
				temporaryLogQueue.remove();
				continue;
			}

			NLogEvent logEvent = logInfo.getLogEvent();
			logEvent.addMessage(LOGIN_ID_KEY, NidLoginManager.INSTANCE.getNaverFullId());

			for (LoggerType type : logInfo.getLoggerTypes()) {
				NLogger2 logger = loggerMap.get(type);

				if (logger == null) {
					NeloManager.INSTANCE.error(TAG, "logger is null. type : " + type);
					continue;
				}
				logger.log(logEvent);
			}
			temporaryLogQueue.remove();
		}
	}

	/**
	 * Pairs a deferred event with the targets chosen when it was printed, so flush routes it
	 * exactly as print would have.
	 */
	private static class LogInfo {

		private final NLogEvent logEvent;
		private final LoggerType[] loggerTypes;

		public NLogEvent getLogEvent() {
			return logEvent;
		}

		public LoggerType[] getLoggerTypes() {
			return loggerTypes;
		}

		private LogInfo(NLogEvent logEvent, LoggerType[] loggerTypes) {
			this.logEvent = logEvent;
			this.loggerTypes = loggerTypes;
		}
	}
}

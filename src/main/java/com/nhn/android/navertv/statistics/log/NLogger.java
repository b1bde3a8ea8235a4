/*
 * Static front end that routes log events to NLog instances keyed by LoggerType. init builds the
 * four loggers. Events created before init runs, or while no login id is available, wait in a
 * queue until flush sends them. The d, i, w and e overloads fill in default targets and a
 * duplicate flag, then funnel into print. Print can skip any event whose key was already recorded.
 * Every sent event gets the login id added as a message.
 */
package com.nhn.android.navertv.statistics.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.android.nlog.NLog;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogFactory;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedErrorLogFactory;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogFactory;
import com.nhn.android.navertv.statistics.log.logcat.LogcatLogFactory;
import com.nhn.android.navertv.statistics.log.mcms.McmsErrorLogFactory;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogFactory;
import com.nhn.android.navertv.statistics.log.nelo.NeloLogFactory;
import com.nhn.android.navertv.statistics.log.nelo.NeloManager;
import com.nhn.android.navertv.utils.LogUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class NLogger {

    public static final String LOGIN_ID_KEY = "loginId";

    private static final String TAG = "NLogger";

    /**
     * Default targets per level: debug goes only to logcat, while info, warn and error also go to
     * NELO.
     */
    private static final LoggerType[] DEFAULT_DEBUG_LOGGER_TARGETS = new LoggerType[]{
            LoggerType.LOGCAT
    };

    private static final LoggerType[] DEFAULT_INFO_LOGGER_TARGETS = new LoggerType[]{
            LoggerType.LOGCAT,
            LoggerType.NELO
    };

    private static final LoggerType[] DEFAULT_WARN_LOGGER_TARGETS = new LoggerType[]{
            LoggerType.LOGCAT,
            LoggerType.NELO
    };

    private static final LoggerType[] DEFAULT_ERROR_LOGGER_TARGETS = new LoggerType[]{
            LoggerType.LOGCAT,
            LoggerType.NELO
    };

    /**
     * Filled by init; a lookup for a type that init never put returns null and is reported, not
     * logged.
     */
    private static Map<LoggerType, NLog> loggerMap = new ConcurrentHashMap<>();
    /**
     * Keys of events already logged with duplicate checking on; recordLog only adds entries here.
     */
    private static Map<String, Boolean> duplicatedLogMap = new ConcurrentHashMap<>();
    /**
     * Pending events with their targets, drained in arrival order by flush.
     */
    private static Queue<LogInfo> temporaryLogQueue = new LinkedBlockingQueue<>();
    private static boolean initialized;

    private static boolean checkDuplicatedLog(String key) {
        Boolean logPrinted = duplicatedLogMap.get(key);
        return (logPrinted != null && logPrinted);
    }

    /**
     * Checks the key and then records it, so the first call for a key passes and every later call
     * for that key returns false.
     */
    private static boolean checkEnableLogging(BaseLogEvent logEvent) {
        String key = getLogKey(logEvent);

        if (checkDuplicatedLog(key)) {
            return false;
        }

        recordLog(key);

        return true;
    }

    private static boolean checkEnableLogging(String className, String method, String message, Throwable throwable) {
        String key = getLogKey(className, method, message, throwable);

        if (checkDuplicatedLog(key)) {
            return false;
        }

        recordLog(key);

        return true;
    }

    /**
     * The optional error logger is built first because it is passed into NLogFactory.create for
     * the main logger; each logger gets its own callback from its factory.
     */
    private static NLog createNLog(@NonNull NLogComponentFactory factory, @Nullable NLogComponentFactory errorLogFactory) {
        NLog errorLogger = (errorLogFactory == null) ?
                null : NLogFactory.create(
                errorLogFactory.createAction(),
                errorLogFactory.createNScheduler(),
                errorLogFactory.createLogQueue(),
                errorLogFactory.createConfiguration());

        if (errorLogger != null) {
            errorLogger.setCallback(errorLogFactory.createCallback());
        }

        NLog nLog = NLogFactory.create(
                factory.createAction(),
                factory.createNScheduler(),
                factory.createLogQueue(),
                factory.createConfiguration(),
                errorLogger);

        nLog.setCallback(factory.createCallback());

        return nLog;
    }

    public static void d(String className, String method, String message) {
        d(className, method, message, null);
    }

    public static void d(String className, String method, String message, Throwable throwable) {
        d(className, method, message, throwable, false);
    }

    /**
     * The boolean here is forwarded as the duplicate-check flag.
     */
    public static void d(String className, String method, String message, boolean recordLog) {
        d(className, method, message, null, recordLog);
    }

    public static void d(String className, String method, String message, Throwable throwable, boolean checkDuplicated) {
        d(className, method, message, throwable, checkDuplicated, DEFAULT_DEBUG_LOGGER_TARGETS);
    }

    public static void d(String className, String method, String message, Throwable throwable, boolean checkDuplicated, LoggerType[] loggerTypes) {
        print(NLogLevel.DEBUG, className, method, message, throwable, checkDuplicated, loggerTypes);
    }

    public static void e(String className, String method, String message) {
        e(className, method, message, null);
    }

    public static void e(String className, String method, String message, Throwable throwable) {
        e(className, method, message, throwable, false);
    }

    public static void e(String className, String method, String message, boolean recordLog) {
        e(className, method, message, null, recordLog);
    }

    public static void e(String className, String method, String message, Throwable throwable, boolean checkDuplicated) {
        e(className, method, message, throwable, checkDuplicated, DEFAULT_ERROR_LOGGER_TARGETS);
    }

    public static void e(String className, String method, String message, Throwable throwable, boolean checkDuplicated, LoggerType[] loggerTypes) {
        print(NLogLevel.ERROR, className, method, message, throwable, checkDuplicated, loggerTypes);
    }

    private static String getLogKey(BaseLogEvent logEvent) {
        // Joins tag, process start date and sequence number, so within one run the same tag and
        // sequence are treated as duplicates.
        return logEvent.getTag() + logEvent.getAppExecutionDate() + logEvent.getLogSequenceNumber();
    }

    /**
     * Plain concatenation of the four values. A null throwable appends "null", so ("A", "run",
     * "hi", null) gives "Arunhinull".
     */
    private static String getLogKey(String className, String method, String message, Throwable throwable) {
        StringBuilder b = new StringBuilder();

        b.append(className).append(method).append(message).append(throwable);

        return b.toString();
    }

    public static void i(String className, String method, String message) {
        i(className, method, message, null);
    }

    public static void i(String className, String method, String message, Throwable throwable) {
        i(className, method, message, throwable, false);
    }

    public static void i(String className, String method, String message, boolean recordLog) {
        i(className, method, message, null, recordLog);
    }

    public static void i(String className, String method, String message, Throwable throwable, boolean checkDuplicated) {
        i(className, method, message, throwable, checkDuplicated, DEFAULT_INFO_LOGGER_TARGETS);
    }

    public static void i(String className, String method, String message, Throwable throwable, boolean checkDuplicated, LoggerType[] loggerTypes) {
        print(NLogLevel.INFO, className, method, message, throwable, checkDuplicated, loggerTypes);
    }

    /**
     * Only MCMS and INTEGRATED get an error logger. The initialized flag is set after all four map
     * entries exist. Already queued events stay queued until flush is called.
     */
    public static void init() {
        loggerMap.put(LoggerType.MCMS, createNLog(new McmsLogFactory(), new McmsErrorLogFactory()));
        loggerMap.put(LoggerType.INTEGRATED, createNLog(new IntegratedLogFactory(), new IntegratedErrorLogFactory()));
        loggerMap.put(LoggerType.NELO, createNLog(new NeloLogFactory(), null));
        loggerMap.put(LoggerType.LOGCAT, createNLog(new LogcatLogFactory(), null));

        initialized = true;
    }

    /**
     * The duplicate check runs before the event is built. The tag is className + "::" + method,
     * for example "Player::onStart".
     */
    public static void print(NLogLevel level, String className, String method, String message, Throwable throwable, boolean checkDuplicated, @NonNull LoggerType[] loggerTypes) {
        if (checkDuplicated && !checkEnableLogging(className, method, message, throwable)) {
            return;
        }

        NLogEvent logEvent = new NLogEvent(level, className + "::" + method);

        logEvent.addMessage("message", message);

        if (throwable != null) {
            // The stack trace is added as its own message, next to the text message.
            logEvent.addMessage("throwable", LogUtils.getFormattedStackTrace(throwable));
        }

        print(logEvent, loggerTypes);
    }

    public static void print(BaseLogEvent logEvent) {
        print(logEvent, false);
    }

    /**
     * Targets come from the event itself instead of a level default.
     */
    public static void print(BaseLogEvent logEvent, boolean checkDuplicated) {
        if (checkDuplicated && !checkEnableLogging(logEvent)) {
            return;
        }

        print(logEvent, logEvent.getLoggerTypes());
    }

    /**
     * Shared dispatch for all print paths: it either queues the event or sends it to each target
     * in order.
     */
    public static void print(NLogEvent logEvent, @NonNull LoggerType[] loggerTypes) {
        // Queue the event until a login id is available and the loggers are initialized
        if (StringUtils.isBlank(NLoginManager.getNaverFullId()) || !initialized) {
            temporaryLogQueue.add(new LogInfo(logEvent, loggerTypes));
            return;
        }

        logEvent.addMessage(LOGIN_ID_KEY, NLoginManager.getNaverFullId());

        for (LoggerType type : loggerTypes) {
            NLog logger = loggerMap.get(type);

            // A missing logger is reported through NeloManager and skipped, so the other targets
            // still receive the event.
            if (logger == null) {
                NeloManager.INSTANCE.error(TAG, "logger is null. type : " + type);
                continue;
            }

            logger.log(logEvent);
        }
    }

    private static void recordLog(String logKey) {
        duplicatedLogMap.put(logKey, true);
    }

    public static void w(String className, String method, String message) {
        w(className, method, message, null);
    }

    public static void w(String className, String method, String message, Throwable throwable) {
        w(className, method, message, throwable, false);
    }

    public static void w(String className, String method, String message, boolean recordLog) {
        w(className, method, message, null, recordLog);
    }

    public static void w(String className, String method, String message, Throwable throwable, boolean checkDuplicated) {
        w(className, method, message, throwable, checkDuplicated, DEFAULT_WARN_LOGGER_TARGETS);
    }

    public static void w(String className, String method, String message, Throwable throwable, boolean checkDuplicated, LoggerType[] loggerTypes) {
        print(NLogLevel.WARN, className, method, message, throwable, checkDuplicated, loggerTypes);
    }

    /**
     * Drains the pending queue once a login id exists. With a blank id it queues an extra error
     * event and returns, leaving everything queued. It does not check initialized: before init,
     * every lookup misses and is reported, yet each event is still removed.
     */
    public static void flush() {
        if (StringUtils.isBlank(NLoginManager.getNaverFullId())) {
            temporaryLogQueue.add(new LogInfo(new NLogEvent(NLogLevel.ERROR, TAG).addMessage("message", "flush() called. login id is empty"), new LoggerType[]{ LoggerType.NELO, LoggerType.LOGCAT }));
            return;
        }

        while (!temporaryLogQueue.isEmpty()) {
            // Peeking and removing only after sending keeps an entry queued until all of its
            // targets have been tried.
            LogInfo logInfo = temporaryLogQueue.peek();
            if (logInfo == null) {
                temporaryLogQueue.remove();
                continue;
            }

            NLogEvent logEvent = logInfo.getLogEvent();

            // The login id is attached at flush time, because it was missing when the event was
            // queued.
            logEvent.addMessage(LOGIN_ID_KEY, NLoginManager.getNaverFullId());

            for (LoggerType type : logInfo.getLoggerTypes()) {
                NLog logger = loggerMap.get(type);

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
     * Pairs a queued event with the targets chosen when it was printed.
     */
    private static class LogInfo {
        public NLogEvent getLogEvent() {
            return logEvent;
        }

        public LoggerType[] getLoggerTypes() {
            return loggerTypes;
        }

        private final NLogEvent logEvent;
        private final LoggerType[] loggerTypes;

        private LogInfo(NLogEvent logEvent, LoggerType[] loggerTypes) {
            this.logEvent = logEvent;
            this.loggerTypes = loggerTypes;
        }
    }
}

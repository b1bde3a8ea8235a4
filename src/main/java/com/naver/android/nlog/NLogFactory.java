package com.naver.android.nlog;

/**
 * Builds loggers. Every null argument is replaced by a default, so callers may pass only the parts
 * they need.
 */
public class NLogFactory {
    /**
     * NLogger 생성
     *
     * @param writer 로그 출력 함수
     */
    public static NLogger2 createLogger(NLogger2.EventWriter writer) {
        return createLogger(writer, null);
    }

    /**
     * NLogger 생성
     *
     * @param writer    로그 출력 함수
     * @param scheduler job를 생성해 스케줄러를 관리(디바이스 조건 충족시 실행)
     */
    public static NLogger2 createLogger(NLogger2.EventWriter writer, NScheduler scheduler) {
        return createLogger(writer, scheduler, null);
    }

    /**
     * NLogger 생성
     *
     * @param writer    로그 출력 함수
     * @param scheduler job를 생성해 스케줄러를 관리(디바이스 조건 충족시 실행)
     * @param queue     큐의 저장 방식을 결정
     */
    public static NLogger2 createLogger(NLogger2.EventWriter writer, NScheduler scheduler, EventQueue queue) {
        return createLogger(writer, scheduler, queue, null);
    }

    /**
     * NLogger 생성
     *
     * @param writer    로그 출력 함수
     * @param scheduler job를 생성해 스케줄러를 관리(디바이스 조건 충족시 실행)
     * @param queue     EventQueue
     * @param config    NLogConfig
     */
    public static NLogger2 createLogger(NLogger2.EventWriter writer, NScheduler scheduler, EventQueue queue, NLogConfig config) {
        return createLogger(writer, scheduler, queue, config, null);
    }

    /**
     * NLogger 생성
     *
     * @param writer         로그 출력 함수
     * @param scheduler      job를 생성해 스케줄러를 관리(디바이스 조건 충족시 실행)
     * @param queue          EventQueue
     * @param config         NLogConfig
     * @param fallbackLogger NLogger 에 에러 발생시 로그를 남기는 친구. 없을 경우 로그를 그대로 버린다.
     */
    public static NLogger2 createLogger(NLogger2.EventWriter writer, NScheduler scheduler, EventQueue queue, NLogConfig config, NLogger2 fallbackLogger) {
        // The defaults are LogcatLogWriter, ImmediateScheduler, a MemoryEventQueue with 1000
        // slots, and NLogConfig defaults: 5 retries, a 30 s interval, and debug off, so work runs
        // on the main looper. The last default is a logger that discards events.
        return new NLogDispatcher(writer == null ? new LogcatLogWriter() : writer,
                scheduler == null ? new ImmediateScheduler() : scheduler,
                queue == null ? new MemoryEventQueue() : queue,
                config == null ? NLogConfig.builder().build() : config,
                fallbackLogger == null ? new NoOpNLogger() : fallbackLogger);
    }

    /**
     * Fallback logger used when none is given. Events handed over after a failed write are
     * dropped, and the pending count is always 0.
     */
    private static final class NoOpNLogger implements NLogger2 {

        @Override
        public void removeListener(NLogListener listener) {

        }

        @Override
        public void addListener(NLogListener listener) {

        }

        @Override
        public int getPendingCount() {
            return 0;
        }

        @Override
        public void log(NLogEvent nLogEvent) {

        }

        @Override
        public void flush() {

        }
    }
}

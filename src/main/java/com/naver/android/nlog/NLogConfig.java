/*
 * Holds the dispatcher's settings in final fields, and the private constructor means they are set
 * only through NLogConfigBuilder. Defaults are debug off, five retries and a 30-second interval;
 * the builder checks none of the values.
 */
package com.naver.android.nlog;

public class NLogConfig {
    public static final long DEFAULT_FLUSH_INTERVAL_MS = 30_000; // 30s
    public static final int DEFAULT_RETRY_LIMIT = 5;

    /**
     * NLogDispatcher reads this to run its draining and flushing on a dedicated HandlerThread
     * instead of the main looper.
     */
    protected final boolean debug;
    protected final int retryLimit; // 재시도 횟수 초과하면, 해당 로그는 삭제되고 재시도를하지 않는다.
    /**
     * flush 에 실패했을때, 재시도 간격으로 사용한다.
     */
    protected final long flushIntervalMillis;

    public static NLogConfigBuilder builder() {
        return new NLogConfigBuilder();
    }

    public static class NLogConfigBuilder {
        private boolean debug = false;
        /**
         * NLogDispatcher compares this with the queue's retry count, so at the default of 5 a
         * failing event is dropped once that count reaches 5.
         */
        private int retryLimit = DEFAULT_RETRY_LIMIT;
        private long flushIntervalMillis = DEFAULT_FLUSH_INTERVAL_MS;

        public NLogConfig build() {
            return new NLogConfig(debug, retryLimit, flushIntervalMillis);
        }

        public NLogConfigBuilder setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
            return this;
        }

        public NLogConfigBuilder setFlushIntervalMillis(long flushIntervalMillis) {
            this.flushIntervalMillis = flushIntervalMillis;
            return this;
        }

        public NLogConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    private NLogConfig(boolean debug, int retryLimit, long flushIntervalMillis) {
        this.debug = debug;
        this.retryLimit = retryLimit;
        this.flushIntervalMillis = flushIntervalMillis;
    }
}

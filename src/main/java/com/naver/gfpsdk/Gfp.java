/*
 * Fixed build, network and logging settings for the SDK, grouped into nested constant classes,
 * with the server URL chosen by the build phase.
 */
package com.naver.gfpsdk;

import androidx.annotation.VisibleForTesting;

public final class Gfp {
    private Gfp() {
    }

    public static final class Build {
        /**
         * Assigned in the static block and fixed at REAL here, so getGfpServerUrl returns the real
         * server URL.
         */
        public static final GfpPhase PHASE;

        public static final boolean RELEASE = true;

        public static final boolean DEBUG = false;

        public static final String VERSION_NAME = "2.0.8";

        static {
            PHASE = GfpPhase.REAL;
        }

        private Build() {
        }
    }

    public static final class Api {
        /**
         * All three ad request timeouts share the same value, 60000.
         */
        public static final long BANNER_AD_REQUEST_TIMEOUT = 60000;

        public static final long NATIVE_AD_REQUEST_TIMEOUT = 60000;

        public static final long VIDEO_AD_REQUEST_TIMEOUT = 60000;

        @VisibleForTesting
        static final String DEV_GFP_SERVER_URL = "https://dev-server.example";

        @VisibleForTesting
        static final String TEST_GFP_SERVER_URL = "https://test-server.example";

        @VisibleForTesting
        static final String REAL_GFP_SERVER_URL = "https://server.example";

        public static final long DEFAULT_CONNECT_TIMEOUT = 20000;

        public static final long DEFAULT_READ_TIMEOUT = 20000;

        public static final int DEFAULT_RETRIES = 3;

        private Api() {
        }

        /**
         * default shares the REAL branch, so any phase other than DEV or TEST yields the real
         * server URL.
         */
        public static String getGfpServerUrl() {
            switch (Build.PHASE) {
                case DEV:
                    return DEV_GFP_SERVER_URL;
                case TEST:
                    return TEST_GFP_SERVER_URL;
                default:
                case REAL:
                    return REAL_GFP_SERVER_URL;
            }
        }
    }

    public static final class Config {
        /**
         * With RELEASE set to true this is always ASSERT; DEBUG is chosen only when RELEASE is
         * false.
         */
        public static final GfpLogger.LogLevel LOG_LEVEL = Build.RELEASE ?
                GfpLogger.LogLevel.ASSERT : GfpLogger.LogLevel.DEBUG;

        private Config() {
        }
    }

    /**
     * Each phase carries a lower-case name, returned by getName.
     */
    public enum GfpPhase {
        DEV("dev"),
        TEST("test"),
        REAL("real");

        private final String name;

        GfpPhase(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

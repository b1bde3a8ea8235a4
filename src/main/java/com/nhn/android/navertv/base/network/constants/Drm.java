/*
 * Groups constants for one service under two nested holders: Parameter gives request keys and
 * their fixed values, and Response gives JSON keys, including error code and message.
 */
package com.nhn.android.navertv.base.network.constants;

public class Drm {

    public static class Parameter {

        public final static String SERVICE_ID = "serviceId";
        public final static String SERVICE_ID_CMS = "cms";

        public final static String FILE_ID = "seq";
        public final static String MODE = "mode";
        public final static String MODE_HLS = "HLS";
        public final static String MODE_HTTP = "HTTP";
        public final static String SAMPLE = "sample";

        public final static String PURCHASE_ID = "oid";
        public final static String FILE_SERVICE_ID = "vid";
        public final static String SECURE_DEVICE_ID = "eDvcKey";

        /**
         * Int values for the sample key: 1 for true and 0 for false.
         */
        public final static int SAMPLE_TRUE = 1;
        public final static int SAMPLE_FALSE = 0;
    }

    /**
     * ERROR_CODE and ERROR_MESSAGE use the same key strings as Mcms.Response.
     */
    public static class Response {
        public final static String URL = "url";
        public final static String RANGES = "ranges";

        public final static String ERROR_CODE = "code";
        public final static String ERROR_MESSAGE = "message";
    }
}

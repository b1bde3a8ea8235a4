/*
 * Collects the keys and coded values for one API: top-level sentinels and Y/N helpers, Parameter
 * with request keys and allowed values, and Response with JSON keys and the codes found in them.
 * The @IntDef and @StringDef annotations are source-retained. They let lint check each annotated
 * argument against its listed set at build time and leave nothing at runtime. toMcmsBoolean and
 * toBoolean convert between Java booleans and the Y/N strings, so a round trip returns the
 * original value.
 */
package com.nhn.android.navertv.base.network.constants;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.nhn.android.navertv.base.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Mcms {

    /**
     * Int marker for no value; it differs from every code defined in this class, all of which are
     * zero or positive.
     */
    public static final int NOT_EXIST_INT = -9999;
    /**
     * String marker for no value: the empty string.
     */
    public static final String NOT_EXIST_STRING = "";
    /**
     * A single dash, distinct from NOT_EXIST_STRING so the two markers can be told apart.
     */
    public static final String EXTERNAL_CDN_ERROR_URL = "-";

    public static final String BOOLEAN_Y = "Y";
    public static final String BOOLEAN_N = "N";

    /**
     * Marker annotation for Y/N string values, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BooleanYn {
    }

    /**
     * Maps true to Y and false to N.
     */
    public static String toMcmsBoolean(boolean value) {
        return value ? BOOLEAN_Y : BOOLEAN_N;
    }

    /**
     * Case-insensitive match against Y through StringUtils.equalsIgnoreCase: y or Y give true,
     * while N or YES give false.
     */
    public static boolean toBoolean(String value) {
        return StringUtils.equalsIgnoreCase(BOOLEAN_Y, value);
    }

    /**
     * Request keys and the values sent with them.
     */
    public static class Parameter {

        public final static String API_KEY = "apiKey";
        public final static String VERSION = "version";
        public final static String OS = "os";
        public final static String OS_ANDROID = "Android";

        /**
         * The key string is type, not transfer; its values are TRANSFER_DOWNLOAD and
         * TRANSFER_STREAMING below.
         */
        public final static String TRANSFER = "type";

        @Retention(RetentionPolicy.SOURCE)
        public @interface Transfer {
        }

        /**
         * 1 selects download and 2 selects streaming for the type key.
         */
        public final static int TRANSFER_DOWNLOAD = 1;
        public final static int TRANSFER_STREAMING = 2;

        public final static String IP = "ip";

        /**
         * A constant further down also holds custId, so both produce the same request key.
         */
        public final static String USER_ID = "custId";
        public final static String DEVICE_MODEL = "dvcModel";
        public final static String DEVICE_ID = "dvcKey2";

        /**
         * PURCHASE_ID names the singular key, and PURCHASE_IDS the plural key of the same stem.
         */
        public final static String PURCHASE_ID = "liqidSeq";
        public final static String PURCHASE_IDS = "liqidSeqs";
        public final static String NAVER_ID = "custId";
        public final static String LIMIT = "limit";
        public final static String OFFSET = "offset";

        public final static String CONTENTS_SEQ = "contentsSeq";

        public final static String CATEGORY = "catg";

        @IntDef({CATEGORY_ALL, CATEGORY_MOVIE, CATEGORY_TV})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
        }

        /**
         * 0 asks for all categories, and 1 and 2 for one each; Response reuses 1 and 2 but has no
         * 0.
         */
        public final static int CATEGORY_ALL = 0;
        public final static int CATEGORY_MOVIE = 1;
        public final static int CATEGORY_TV = 2;

        /**
         * Key for grouping, taking 0 for none or 1 for series.
         */
        public final static String GROUPING = "grp";
        @IntDef({GROUPING_NONE, GROUPING_SERIES})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Grouping {
        }

        public final static int GROUPING_NONE = 0;
        public final static int GROUPING_SERIES = 1;

        /**
         * Key for sort order, taking 1, 2 or 3 as listed in Order.
         */
        public final static String ORDER = "sord";

        @IntDef({ORDER_PURCHASE_DATE, ORDER_TITLE, ORDER_EPISODE_NUMBER})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Order {
        }

        public final static int ORDER_PURCHASE_DATE = 1;
        public final static int ORDER_TITLE = 2;
        public final static int ORDER_EPISODE_NUMBER = 3;

        public final static String SEASON_CONTENTS_ID = "sesnCntsSeq";
        public final static String CONTENTS_ID = "cntsSeq";
        /**
         * Key for series order, which takes the strings ASC or DESC rather than ints; SeriesOrder
         * enforces that.
         */
        public final static String SERIES_ORDER = "orderingType";

        public final static String SERIES_ORDER_ASC = "ASC";
        public final static String SERIES_ORDER_DESC = "DESC";

        @StringDef({SERIES_ORDER_ASC, SERIES_ORDER_DESC})
        @Retention(RetentionPolicy.SOURCE)
        public @interface SeriesOrder {
        }

        /**
         * Same key string as Response.LAST_PLAY_TIME, so a value read from a response can be sent
         * back under the same name.
         */
        public final static String LAST_PLAY_TIME = "lastPlayTpnt";
        public final static String FILE_IDENTIFIERS = "fileIdentifiers";
        /**
         * Key for remaining runtime; the constant name gives the unit as seconds.
         */
        public final static String LEFT_RUNTIME_IN_SECONDS = "restRuntime";
        public final static String ALLOW_REQUEST_COUNT = "allowRequestCount";

        public final static String PUSH_TOKEN = "token";

        public final static String PUSH_MESSAGE_ID = "mblMsgSeq";

        /**
         * The only two values the Push annotation allows.
         */
        public final static String PUSH_GCM = "gcm";
        public final static String PUSH_NNI = "nni";

        @StringDef({PUSH_GCM, PUSH_NNI})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Push {
        }

        // Log
        public final static String LOG_APP_VERSION = "appVersion";
        /**
         * Log upload keys; the message goes under text and the level under logLevel, so the key
         * strings do not always match the constant names.
         */
        public final static String LOG_CONTENT_TITLE = "title";
        public final static String LOG_CONTENT_SUBTITLE = "subtitle";
        public final static String LOG_DATE = "logDate";
        public final static String LOG_DEVICE_INFO = "deviceInfo";
        public final static String LOG_LEVEL = "logLevel";
        public final static String LOG_MESSAGE = "text";
        public final static String LOG_OS_VERSION = "osVersion";
        public final static String LOG_RESULT = "result";
        public final static String LOG_SOURCE = "source";
        public final static String LOG_TYPE = "logType";
        public final static String JSON = "json";
    }

    /**
     * JSON keys and coded values that appear in responses.
     */
    public static class Response {

        public final static String RESULT = "result";

        /**
         * Result limits ints to the eight codes listed; they are not contiguous, so test by
         * constant rather than by range.
         */
        @IntDef({RESULT_SUCCEEDED, RESULT_REGISTERED, RESULT_NOT_REGISTERED,
                RESULT_OVERSEAS_USAGE, RESULT_DOUBLE_USAGE,
                RESULT_DEVICE_NUMBER_EXCEEDED, RESULT_LICENSE_DATE_EXCEEDED,
                RESULT_REFUNDED_OR_CANCELED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Result {
        }

        /**
         * 1 is the only success code; the others come in groups: 10 and 11, 50 and 51, and 90 to
         * 92.
         */
        public final static int RESULT_SUCCEEDED = 1;
        public final static int RESULT_REGISTERED = 10;
        public final static int RESULT_NOT_REGISTERED = 11;
        public final static int RESULT_OVERSEAS_USAGE = 50;
        public final static int RESULT_DOUBLE_USAGE = 51;
        public final static int RESULT_DEVICE_NUMBER_EXCEEDED = 90;
        public final static int RESULT_LICENSE_DATE_EXCEEDED = 91;
        public final static int RESULT_REFUNDED_OR_CANCELED = 92;

        /**
         * ERROR is the error key, and ERROR_CODE and ERROR_MESSAGE are the code and message keys;
         * Error below repeats the last two.
         */
        public final static String ERROR = "error";

        public final static String ERROR_CODE = "code";
        public final static String ERROR_MESSAGE = "message";

        /**
         * Keys for a total count and for a list of rows.
         */
        public final static String TOTAL = "total";
        public final static String ROWS = "rows";

        public final static String SUCCESS = "success";

        public final static String CP_ID = "cpSeq";
        /**
         * Y/N flag, readable with Mcms.toBoolean.
         */
        public final static String ADDITIONAL = "additionalYn";

        public final static String CATEGORY = "category";

        /**
         * Only movie and TV here; unlike Parameter.Category, there is no all value.
         */
        @IntDef({CATEGORY_MOVIE, CATEGORY_TV})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Category {
        }

        public final static int CATEGORY_MOVIE = 1;

        public final static int CATEGORY_TV = 2;

        public final static String PRODUCT = "prodCd";

        /**
         * The three product codes are declared on either side of the Product annotation; only
         * these three strings pass its lint check.
         */
        public final static String PRODUCT_RENTAL_DRM = "PT1";

        @StringDef({PRODUCT_RENTAL_DRM, PRODUCT_DRM_FREE, PRODUCT_DRM})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Product {
        }

        public final static String PRODUCT_DRM_FREE = "PT2";
        public final static String PRODUCT_DRM = "PT3";

        /**
         * Five quality codes that skip from MVD04 to MVD06, so build any set from the constants
         * and not by counting.
         */
        public final static String QUALITY = "repScrqlCd";

        @StringDef({QUALITY_HD, QUALITY_SD, QUALITY_LOW, QUALITY_HIGH, QUALITY_FHD})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Quality {
        }

        public final static String QUALITY_HD = "MVD01";
        public final static String QUALITY_SD = "MVD02";
        public final static String QUALITY_LOW = "MVD03";
        public final static String QUALITY_HIGH = "MVD04";
        public final static String QUALITY_FHD = "MVD06";

        /**
         * Rating codes run G1 to G5, then G7; Rating accepts exactly these six strings.
         */
        public final static String RATING = "grdCd";

        @StringDef({RATING_ALL, RATING_12, RATING_15, RATING_18, RATING_19, RATING_POSTPONED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Rating {
        }

        public final static String RATING_ALL = "G1";
        public final static String RATING_12 = "G2";
        public final static String RATING_15 = "G3";
        public final static String RATING_18 = "G4";
        public final static String RATING_19 = "G5";
        public final static String RATING_POSTPONED = "G7";

        /**
         * Acquisition codes AQ1 to AQ4 plus AQ9, all five listed in Acquisition.
         */
        public final static String ACQUISITION = "acqrCd";

        @StringDef({ACQUISITION_COIN, ACQUISITION_COUPON, ACQUISITION_FREE, ACQUISITION_PRESENT, ACQUISITION_CHECKING})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Acquisition {
        }

        public final static String ACQUISITION_COIN = "AQ1";
        public final static String ACQUISITION_COUPON = "AQ2";
        public final static String ACQUISITION_FREE = "AQ3";
        public final static String ACQUISITION_PRESENT = "AQ4";
        public final static String ACQUISITION_CHECKING = "AQ9";
        /**
         * NETWORK sits right after the acquisition values but is a separate key with its own two
         * codes.
         */
        public final static String NETWORK = "ntwkCd";

        @StringDef({NETWORK_MOBILE_WIFI, NETWORK_WIFI})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Network {
        }

        public final static String NETWORK_MOBILE_WIFI = "NW1";
        public final static String NETWORK_WIFI = "NW2";

        /**
         * Delivery key ofrCd, with values TM1 to TM3.
         */
        public final static String DELIVERY = "ofrCd";

        @StringDef({DELIVERY_DOWNLOAD_AND_STREAMING, DELIVERY_DOWNLOAD_ONLY, DELIVERY_STREAMING_ONLY})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Delivery {
        }

        public final static String DELIVERY_DOWNLOAD_AND_STREAMING = "TM1";
        public final static String DELIVERY_DOWNLOAD_ONLY = "TM2";
        public final static String DELIVERY_STREAMING_ONLY = "TM3";

        /**
         * AVAILABLE_PC is declared above its key; the three device codes SD1 to SD3 are spread
         * over this block, and all pass AvailableDevice.
         */
        public final static String AVAILABLE_PC = "SD2";

        public final static String AVAILABLE_DEVICE = "svcDvcCd";

        @StringDef({AVAILABLE_PC, AVAILABLE_MOBILE, AVAILABLE_PC_AND_MOBILE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface AvailableDevice {
        }

        public final static String AVAILABLE_MOBILE = "SD3";

        public final static String AVAILABLE_PC_AND_MOBILE = "SD1";

        /**
         * CONTENTS_ID, SEASON_CONTENTS_ID and PURCHASE_ID repeat the strings of the same-named
         * Parameter keys, so an id read here can be sent back under the same name.
         */
        public final static String CONTENTS_ID = "cntsSeq";

        public final static String SEASON_CONTENTS_ID = "sesnCntsSeq";

        public final static String PURCHASE_ID = "liqidSeq";

        public final static String TITLE = "title";

        public final static String SUB_TITLE = "subTitle";

        /**
         * EPISODE_INFO, EPISODE_NO_EXPRESSION and EPISODE_NUMBER are three separate keys.
         */
        public final static String EPISODE_INFO = "epsdSubTitle";

        public final static String EPISODE_NO_EXPRESSION = "epNoExpression";

        public final static String EPISODE_NUMBER = "epsdNo";

        /**
         * The constant name calls this an episode count, though the key string names a
         * sub-contents quantity.
         */
        public final static String EPISODE_COUNT = "subCntsQty";

        /**
         * DRM_START_DATE and DRM_END_DATE read svc keys, while SERVICE_START_DATE and
         * SERVICE_END_DATE read dnld keys; the names and key strings do not line up word for word,
         * so match by constant.
         */
        public final static String DRM_START_DATE = "svcStrtYmdt";

        public final static String DRM_END_DATE = "svcEndYmdt";

        public final static String SERVICE_START_DATE = "dnldStrtYmdt";

        public final static String SERVICE_END_DATE = "dnldEndYmdt";

        public final static String UPDATED_DATE = "lstChgYmdt";

        public final static String PURCHASE_DATE = "liqidYmdt";
        public final static String RESPONSE_DATE = "rspsYmdt";

        public final static String OPEN_DATE = "lnchYmd";

        /**
         * Y/N flag, like ADDITIONAL.
         */
        public final static String PRE_ORDER = "preOrdrYn";

        public final static String PLAY_STATE = "playStat";

        /**
         * Play states in order 0, 1 and 2; PlayState rejects any other int at lint time.
         */
        @IntDef({PLAY_STATE_NEW, PLAY_STATE_PLAYED, PLAY_STATE_DONE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlayState {
        }

        public final static int PLAY_STATE_NEW = 0;

        public final static int PLAY_STATE_PLAYED = 1;

        public final static int PLAY_STATE_DONE = 2;

        public final static String LAST_PLAY_TIME = "lastPlayTpnt";

        /**
         * DownloadState values are uppercase words, unlike the short coded values above.
         */
        public final static String DOWNLOAD_STATE = "dnldState";

        @StringDef({DOWNLOAD_STATE_TEMPORARY, DOWNLOAD_STATE_EXTENDED, DOWNLOAD_STATE_EXPIRED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface DownloadState {
        }

        public final static String DOWNLOAD_STATE_TEMPORARY = "TEMPORARY";

        public final static String DOWNLOAD_STATE_EXTENDED = "EXTENDED";

        public final static String DOWNLOAD_STATE_EXPIRED = "EXPIRED";

        public final static String POSTER_URL = "pstrUrl";
        public final static String THUMBNAIL_URL = "thumbnailUrl";

        /**
         * FILE_ID, FILE_SERVICE_ID and SUBTITLE_FILE_SERVICE_ID are three distinct keys; the
         * subtitle one is smis.
         */
        public final static String FILE_ID = "fileSeq";
        public final static String FILE_SERVICE_ID = "svcFileSeq";
        public final static String SUBTITLE_FILE_SERVICE_ID = "smis";
        public final static String FILE_SIZE = "fileSize";
        public final static String FILE_IDENTIFIER = "fileIdentifier";
        public final static String CAPTION_URL = "captionUrl";
        public final static String SKIP_INTRO_TIME = "skipIntroTime";
        public final static String SKIP_OUTRO_TIME = "skipOutroTime";

        public final static String AVOD_SUPPORT = "avodSupport";

        public final static String PL = "pl";

        public final static String MPD_INFOS = "mpdInfos";

        public final static String BANDWIDTH = "bandwidth";
        public final static String WIDTH = "width";
        public final static String HEIGHT = "height";
        public final static String URL = "url";
        public final static String SEQUENTIAL_URL = "sequentialUrl";

        public final static String FILES = "files";

        public final static String DEVICES = "devices";

        public final static String SERVICE_URL = "serviceUrl";

        public final static String SHORT_URL = "shortUrl";

        /**
         * The TOTAL_COUNT constants and the plain COUNT constants are separate keys, one pair each
         * for PC and mobile.
         */
        public final static String REGISTRABLE_PC_TOTAL_COUNT = "pcTotCnt";

        public final static String REGISTRABLE_MOBILE_TOTAL_COUNT = "mblTotCnt";

        public final static String REGISTRABLE_PC_COUNT = "pcRmnQty";
        public final static String REGISTRABLE_MOBILE_COUNT = "mblRmnQty";

        public final static String TOTAL_COUNT = "totalCnt";

        /**
         * Key whose value is CAPTIONED or DUBBED, as listed in Translation.
         */
        public final static String TRANSLATION = "translationCode";

        @StringDef({TRANSLATION_CAPTIONED, TRANSLATION_DUBBED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Translation {
        }

        public final static String TRANSLATION_CAPTIONED = "CAPTIONED";
        public final static String TRANSLATION_DUBBED = "DUBBED";

        public final static String MCODE = "mcode";

        /**
         * Temporary-download length has three separate keys: this hour key here, and day and hour
         * keys under TEMPORARY_DOWNLOAD_DAYS and TEMPORARY_DOWNLOAD_HOURS.
         */
        public final static String TEMP_DOWNLOAD_HOUR = "tempDownloadHour";
        public final static String RUNTIME = "runtime";
        public final static String FILE_DOWNLOAD_URL = "dnldUrl";
        public final static String FILE_STREAMING_URL = "strmUrl";

        public final static String CAPTION_FILES = "captionFiles";
        public final static String DASH_FILES = "dashFiles";
        /**
         * Y/N flag, readable with Mcms.toBoolean.
         */
        public final static String SHOWN_YN = "shownYn";
        public final static String SPECIAL_STATE = "specialState";

        public final static String VIDEO_TYPE = "videoType";
        public final static String FILE_NAME = "fileName";
        public final static String TEMPORARY_DOWNLOAD_DAYS = "temporaryDownloadDays";
        public final static String TEMPORARY_DOWNLOAD_HOURS = "temporaryDownloadHours";

        /**
         * Holds the same code and message key strings as ERROR_CODE and ERROR_MESSAGE, under
         * shorter names.
         */
        public static class Error {
            public final static String CODE = "code";
            public final static String MESSAGE = "message";
        }
    }
}

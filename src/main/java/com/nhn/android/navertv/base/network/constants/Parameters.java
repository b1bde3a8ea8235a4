/*
 * Holds the literal key names, and a few fixed values, for network request parameters, as public
 * static final String constants grouped into static nested classes by API area. Callers read them
 * as qualified constants such as Parameters.Search.QUERY; the classes keep no state and define no
 * methods. The same key string appears in several groups (productNo, buyYn, start, countPerPage,
 * platformType), each as its own constant, so editing one group's value leaves the others sending
 * the old key. Because every String here is a compile-time constant, Java copies its value into
 * each class that reads it, so a changed key reaches callers only after they are recompiled.
 */
package com.nhn.android.navertv.base.network.constants;

public class Parameters {

    /**
     * DOCUMENT_TYPE is a key name, while JSON_TYPE holds the string json itself; they are
     * independent constants and nothing in this class ties one to the other.
     */
    public static final String DOCUMENT_TYPE = "doct";
    public static final String JSON_TYPE = "json";

    /**
     * Top-level keys serve requests that have no group of their own; some nested classes below
     * redeclare them, for example NPay.PRODUCT_NO and NPay.BUY_YN carry the same strings as
     * PRODUCT_NO and BUY_YN here.
     */
    public static final String PRODUCT_NO = "productNo";
    public static final String USER_ID = "userId";

    public static final String PAGE = "page";

    public static final String RANKING_TYPE_CODE = "rankingTypeCode";
    public static final String LIST_TYPE = "listType";
    public static final String PRODUCT_TYPE = "productType";
    public static final String CURRENT_EPISODE_NO = "currentEpisodeNo";
    public static final String COUPON_NO = "couponNo";
    /**
     * PLAY_KEY sends the key named key and SERVICE_ID sends sid, so the constant name and the wire
     * name differ and a search by key text will not find the constant by its name.
     */
    public static final String PLAY_KEY = "key";
    public static final String PAY_AMT = "payamt";
    public static final String SERVICE_ID = "sid";
    public static final String BUY_YN = "buyYn";
    public static final String SALE = "sale";
    public static final String SEASON_YN = "seasonYn";
    public static final String ORIGINAL_PRODUCT_ID = "originalProductId";
    public static final String SORT = "sort";
    public static final String SERVICE = "service";

    /**
     * PRODUCT_NOS and PRODUCT_NO in this group are distinct keys that differ only by the trailing
     * s, so they are easy to swap by mistake when editing a request.
     */
    public static class NPay {
        public static final String IS_PURCHASED = "isPurchased";
        public static final String BUY_YN = "buyYn";
        public static final String ALL_CHILD_PURCHASE = "allChildPurchase";
        public static final String ORG_PRODUCT_ID = "orgProductId";
        public static final String ORG_PRODUCT_TYPE = "orgProductType";
        public static final String PRODUCT_NOS = "productNos";
        public static final String PRODUCT_NO = "productNo";
        public static final String COUPON_LIST = "couponList";
        public static final String PURCHASE_TYPE = "purchaseType";
        public static final String PLATFORM_TYPE = "platformType";
        public static final String ORG_PRODUCT_PRICE = "orgProductPrice";
        public static final String FIXED_PRODUCT_PRICE = "fixedProductPrice";
        public static final String CLIENT_IP = "clientIp";
        public static final String CURRENCY = "currency";
        public static final String ORG_PRODUCT_PRICE_FOR_MIN_AMOUNT = "orgProductPriceForMinAmount";
    }

    public static class CouponInfo {
        public static final String COUPON_NO = "couponNo";
        public static final String COUPON_CODE = "couponCode";
    }

    /**
     * AutoComplete sends its query text under q, whereas Search.QUERY below uses query, so the two
     * groups are not interchangeable even though the constants share a name.
     */
    public static class AutoComplete {
        public static final String QUERY = "q";
    }

    public static class Search {
        public static final String TARGET = "target";
        public static final String SORT_OPTION = "sortOption";
        public static final String QUERY = "query";
        public static final String DISPLAY = "display";
        public static final String START = "start";

    }

    public static class NextEpisode {
        public static final String LIQUID_SEQUENCE_ID = "liqidSeq";

    }

    public static class PresentInfo {
        public static final String ORIGINAL_PRODUCT_ID = "originalProductId";
        public static final String PRODUCT_TYPE = "productType";
        public static final String LIQUID_YMDT = "liqidYmdt";

    }

    public static class RegisteredContactInfo {
        public static final String EVENT_POPUP_NO = "eventPopupNo";

    }

    public static class CategoryList {
        public static final String SERVICE = "service";
        public static final String CATEGORY_TYPE = "categoryType";

    }

    public static class CategoryProductList {
        public static final String COUNT_PER_PAGE = "countPerPage";
        public static final String START = "start";
        public static final String ON_AIR = "onair";
        public static final String SLIM_YN = "slimYn";
        public static final String FREE_YN = "freeYn";
        public static final String ORDER_TYPE = "orderType";
        public static final String TAG_CODE = "tagCode";
        public static final String CATEGORY_CODE = "categoryCode";
        public static final String SORTING_TYPE = "sortingType";
        public static final String CATEGORY_PRICE_TYPE = "priceCategoryType";
    }

    public static class PurchaseHistory {
        /**
         * PurchaseHistory.COUNT_PER_PAGE carries currentPerPage, not the countPerPage string that
         * CategoryProductList, ThemeBundles, Event and Notice use, so the nested class a caller
         * names decides which key goes out.
         */
        public static final String COUNT_PER_PAGE = "currentPerPage";
        public static final String START = "start";
        public static final String ORDER_TYPE = "orderType";
        public static final String PRODUCT_TYPE = "productType";
        public static final String SALE_LENDING_TYPE = "saleLendingType";
    }

    public static class Refund {
        public static final String SPL_PURCHASE_NO = "splPurchaseNo";
        public static final String PACKAGED_CANCEL_CONFIRMED_YN = "packagedCancelConfirmedYn";
    }

    public static class DownloadCoupon {
        public static final String COUPACK_NO = "coupackNo";
    }

    /**
     * Device keys use wire names unlike their constant names: NAVER_ID sends custId, ID sends
     * dvcKey2 and MODEL sends dvcModel.
     */
    public static class Device {
        public static final String NAVER_ID = "custId";
        public static final String ID = "dvcKey2";
        public static final String VERSION = "version";
        public static final String MODEL = "dvcModel";

        /**
         * Push mixes key names with boolean defaults; the DEFAULT_ flags are values, not keys, and
         * match the agree keys above by name.
         */
        public static class Push {
            public static final String TOKEN = "token";
            public static final String GCM = "gcm";
            public static final String TYPE = "type";
            /**
             * AD sends agreeCoupon and NIGHT_AD sends agreeNight, so the constant name does not
             * match the key text.
             */
            public static final String AD = "agreeCoupon";
            public static final String NIGHT_AD = "agreeNight";
            public static final String NOTICE = "agreeNotice";
            public static final String RESERVE = "agreeReserve";
            public static final String EXPIRED_PRODUCT = "agreeExpired";

            /**
             * The two ad-related agreements default to off (false), while the notice, reserve and
             * expired-product agreements default to on (true).
             */
            public static final boolean DEFAULT_AGREE_AD = false;
            public static final boolean DEFAULT_AGREE_NIGHT_AD = false;
            public static final boolean DEFAULT_AGREE_NOTICE = true;
            public static final boolean DEFAULT_AGREE_RESERVE = true;
            public static final boolean DEFAULT_AGREE_EXPIRED_PRODUCT = true;

            /**
             * DEFAULT_ISSUED_EVENT_COUPON has no matching key constant in this class; it is a
             * plain boolean default like the flags above.
             */
            public static final boolean DEFAULT_ISSUED_EVENT_COUPON = true;

        }

    }

    public static class ThemeBundles {
        public static final String COUNT_PER_PAGE = "countPerPage";
        public static final String START_INDEX = "start";
        public static final String THEME_NO = "themeNo";
    }

    public static class Event {
        public static final String PRODUCT_TYPE_CODE = "productTypeCode";
        public static final String COUNT_PER_PAGE = "countPerPage";
        public static final String START_INDEX = "start";
        public static final String EVENT_NO = "eventNo";
        public static final String THUMBNAIL_TYPE = "eventThumbnailType";
    }

    public static class Notice {
        public static final String NOTICE_TYPE = "noticeType";
        public static final String NOTICE_NO = "noticeNo";
        public static final String START_INDEX = "start";
        public static final String COUNT_PER_PAGE = "countPerPage";
        public static final String ANDROID_YN = "androidYN";
        public static final String APP_TYPE = "appType";
        public static final String USAGE_YN = "usageYN";
        public static final String PLATFORM_TYPE = "platformType";
        public static final String NOTICE_URL = "noticeUrl";
        public static final String NOTICE_TEXT = "noticeText";
        public static final String NOTICE_TITLE = "noticeTitle";
        public static final String NOTICE_PRODUCT_TYPE = "noticeProductType";
        public static final String PRODUCT_TYPE = "productType";
    }


    public static class CashCharge {
        public static final String PLATFORM_TYPE = "platformType";
        public static final String PRICE = "price";
        public static final String ITEM_ID = "itemId";
        public static final String QUANTITY = "quantity";
    }

    public static class CashChargeV2 {
        public static final String TICKET_ID = "ticketId";
        public static final String ORDER_ID = "orderId";
        public static final String PACKAGE_NAME = "packageName";
        public static final String PURCHASE_STATE = "purchaseState";
        public static final String PURCHASE_TOKEN = "purchaseToken";
        public static final String PURCHASE_DATE_TIME = "purchaseDateTime";
        public static final String IN_APP_ITEM_ID = "inAppItemId";
    }

    public static class CashTicketV2 {
        public static final String PAYMENT_PLATFORM_TYPE = "paymentPlatformType";
    }

    public static class ValidateCashTicket {
        public static final String CURRENCY = "currency";
        public static final String PLATFORM_TYPE = "platformType";
        public static final String SPL_TICKET_ID = "splTicketId";
    }

    public static class Caption {
        public static final String DEVICE_KEY = "deviceKey";
    }

    public static class FreeCash {
        public static final String FREE_CASH_CODE = "freeCashCode";
        public static final String PLATFORM_TYPE = "platformType";
    }

    /**
     * Playlist keys are short wire names: CONTENTS_ID sends cid, FILE_SERVICE_ID sends vid and
     * PURCHASE_ID sends oid.
     */
    public static class Playlist {
        public static final String CONTENTS_ID = "cid";
        public static final String FILE_SERVICE_ID = "vid";
        public static final String DEVICE_ID = "deviceId";
        public static final String PURCHASE_ID = "oid";
        public static final String PL = "pl";

        /**
         * DRM_TYPE is the key, and the four DRM_TYPE_ constants that follow are the values listed
         * for it, written in upper case with underscores.
         */
        public static final String DRM_TYPE = "drmType";
        public static final String DRM_TYPE_PLAY_READY = "PLAY_READY";
        public static final String DRM_TYPE_WIDEVINE = "WIDEVINE";
        public static final String DRM_TYPE_FAIR_PLAY = "FAIR_PLAY";
        public static final String DRM_TYPE_NON_DRM = "NON_DRM";

        /**
         * DEVICE_TYPE is a key with two listed values; OFFLINE_PLAYBACK after them is a separate
         * key, not a device type value.
         */
        public static final String DEVICE_TYPE = "deviceType";
        public static final String DEVICE_TYPE_ANDROID = "ANDROID";
        public static final String DEVICE_TYPE_ANDROID_CC = "ANDROID_CC";
        public static final String OFFLINE_PLAYBACK = "offlinePlayback";
    }

    /**
     * IntegratedLog likewise keeps keys and values side by side: CONFIG_TYPE_DOWNLOAD and
     * CONFIG_TYPE_PLAY are values named after the CONFIG_TYPE key, and PLATFORM_TYPE_ANDROID after
     * PLATFORM_TYPE.
     */
    public static class IntegratedLog {
        public static final String LOG = "log";
        public static final String PLATFORM_TYPE = "platformType";
        /**
         * PLATFORM_TYPE_ANDROID is AndroidApp, not the ANDROID held by
         * Playlist.DEVICE_TYPE_ANDROID, so the two Android values cannot be swapped between
         * groups.
         */
        public static final String PLATFORM_TYPE_ANDROID = "AndroidApp";
        public static final String CONFIG_TYPE_DOWNLOAD = "DOWNLOAD";
        public static final String CONFIG_TYPE_PLAY = "PLAY";
        public static final String RIGHT_REQUEST_KEY = "rightRequestKey";
        public static final String CONFIG_TYPE = "configType";
        /**
         * CONTENTS_ID here sends cntsSeq, whereas Playlist.CONTENTS_ID sends cid; each group keeps
         * its own key under the same constant name.
         */
        public static final String CONTENTS_ID = "cntsSeq";
    }
}

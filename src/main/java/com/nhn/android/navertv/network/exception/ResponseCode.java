/*
 * Maps integer result codes, from the server and from local checks, to enum constants that each
 * carry a category and a string resource for a user-facing message. Callers test a raw code with
 * isSucceed or isFailed, where only 0 counts as success. They then turn the code into a constant
 * with toResponseCode, which falls back to UNKNOWN_ERROR for codes not listed. The message text is
 * looked up through ResourceUtils.getString on every getDescription or toString call, so it
 * reflects whatever that lookup returns at that moment.
 */
package com.nhn.android.navertv.network.exception;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum ResponseCode {
    /**
     * client 정의 에러.
     */
    RESPONSE_IS_NULL(Type.CLIENT, -310, R.string.response_is_null),
    RESPONSE_BODY_IS_NULL(Type.CLIENT, -320, R.string.response_body_is_null),

    /**
     * retrofit2 에서 정의 된 에러.
     */
    RETROFIT_ERROR(Type.RETROFIT2, -330, R.string.retrofit_error),

    /**
     * 0 is the only success value: isSucceed compares against this constant's code, so changing it
     * changes what every response check accepts.
     */
    SUCCESS(Type.SERVER, 0, R.string.response_succeed),
    INVALID_PARAMETER(Type.SERVER, 100, R.string.invalid_parameter),
    NOT_FOUND_PURCHASE_INFO(Type.SERVER, 101, R.string.not_found_purchase_info),
    INVALID_PRODUCT_CATEGORY(Type.SERVER, 102, R.string.invalid_product_category),
    NOT_FOUND_INFORMATION(Type.SERVER, 103, R.string.not_found_information),

    NEED_LOGIN_SERVICE(Type.SERVER, 200, R.string.need_login_service),
    GROUP_ID_IS_NOT_AVAILABLE(Type.SERVER, 201, R.string.group_id_is_not_available),
    SELF_CERTIFICATION_REQUIRED(Type.SERVER, 202, R.string.self_certification_required),
    AGE_WHEN_CONTENT_IS_NOT_AVAILABLE(Type.SERVER, 203, R.string.age_when_content_is_not_available),
    REQUIRED_NAVER_PAY_TERMS_OF_USE_AGREEMENT(Type.SERVER, 204, R.string.required_naver_pay_terms_of_use_agreement),
    REQUIRED_NAVER_VOD_TERMS_OF_USE_AGREEMENT(Type.SERVER, 205, R.string.required_naver_vod_terms_of_use_agreement),
    REAL_NAME_VERIFICATION_REQUIRED(Type.SERVER, 206, R.string.real_name_verification_required),
    NOT_VALID_REALNAME_METHOD_USER_MESSAGE(Type.SERVER, 207, R.string.authenticate_yourself_with_mobile_phone_and_ipin),
    REQUIRED_NSTORE_TERMS_OF_USE_AGREEMENT(Type.SERVER, 208, R.string.required_nstore_terms_of_use_agreement),
    LOGIN_INFORMATION_CHANGED_NEED_TO_RELOGIN(Type.SERVER, 209, R.string.login_information_changed_need_to_relogin),

    /**
     * Shares its message resource with code 208, so both show the same text while staying distinct
     * constants that toResponseCode can return separately.
     */
    REQUIRED_NSTORE_WITH_WEBTOON_TERMS_OF_USE_AGREEMENT(Type.SERVER, 211, R.string.required_nstore_terms_of_use_agreement),
    REQUIRED_EXCLUSIVE_SERVICE_TERMS_OF_USE_AGREEMENT(Type.SERVER, 212, R.string.required_exclusive_service_terms_of_use_agreement),

    PRODUCT_HAS_BEEN_DISCONTINUED(Type.SERVER, 300, R.string.product_has_been_discontinued),
    PRODUCT_IS_ALREADY_PURCHASED(Type.SERVER, 301, R.string.product_is_already_purchased),
    PRODUCT_IS_ONLY_AVAILABLE_PC(Type.SERVER, 302, R.string.product_is_only_available_pc),
    PRODUCT_IS_NOT_EXIST(Type.SERVER, 303, R.string.product_is_not_exist),
    PAYMENT_PRODUCT_IS_NOT_EXIST(Type.SERVER, 304, R.string.payment_product_is_not_exist),
    CONTENT_IS_AVAILABLE_ONLY_KOREA(Type.SERVER, 305, R.string.content_is_available_only_korea),
    PROXY_IP_NOT_AVAILABLE_PURCHASEMENT(Type.SERVER, 306, R.string.proxy_ip_not_available_purchasement),

    ALREADY_PAID_COUPON_CODE(Type.SERVER, 307, R.string.add_coupon_fail_already_paid_coupon),
    NOT_EXIST_COUPON(Type.SERVER, 308, R.string.add_coupon_fail_not_exist_coupon),

    REFUND_INFO_IS_NOT_EXIST(Type.SERVER, 309, R.string.refund_info_is_not_exist),
    REFUND_IMPOSSIBLE_STATE(Type.SERVER, 310, R.string.refund_impossible_state),
    ALREADY_REFUND_STATE(Type.SERVER, 311, R.string.already_refund_state),
    SERIES_REFUND_NECESSARY(Type.SERVER, 312, R.string.series_refund_necessary),
    REFUND_IMPOSSIBLE_BECAUSE_ALREADY_USED_COUPON(Type.SERVER, 313, R.string.refund_impossible_because_already_used_coupon),
    REFUND_IMPOSSIBLE_BECAUSE_FREE_PRODUCT(Type.SERVER, 314, R.string.refund_impossible_because_free_product),
    REFUND_IMPOSSIBLE_BECAUSE_PRODUCT_USED(Type.SERVER, 315, R.string.refund_impossible_because_product_used),
    REFUND_IMPOSSIBLE_BECAUSE_ADDITIONAL_PRODUCT(Type.SERVER, 316, R.string.refund_impossible_because_additional_product),
    REFUND_IMPOSSIBLE_BECAUSE_ALREADY_DELIVERED_PRIZE(Type.SERVER, 317, R.string.refund_impossible_because_already_delivered_prize),
    REFUND_IMPOSSIBLE_BECAUSE_PRIZE_IS_ORDERING_OR_CANCELING(Type.SERVER, 318, R.string.refund_impossible_because_prize_is_ordering_or_canceling),
    /**
     * Codes 319 and 320 each get their own constant with the same message, so toResponseCode finds
     * a match for either code instead of falling back to UNKNOWN_ERROR.
     */
    ASKED_CANCEL_FOR_PRIZE_DELIVERY_FAILED_319(Type.SERVER, 319, R.string.asked_cancel_for_prize_delivery_failed),
    ASKED_CANCEL_FOR_PRIZE_DELIVERY_FAILED_320(Type.SERVER, 320, R.string.asked_cancel_for_prize_delivery_failed),
    NON_REFUNDABLE_ALREADY_CASH_USED(Type.SERVER, 322, R.string.non_refundable_already_cash_used),

    ALREADY_HAS_PRODUCT(Type.SERVER, 502, R.string.already_has_product),
    ALREADY_RECEIVED_FREE_MOVIE_GIFT(Type.SERVER, 510, R.string.already_received_free_movie_gift),
    NOT_FREE_MOVIE_PRODUCT(Type.SERVER, 511, R.string.not_free_movie_product),
    PRODUCT_IS_SOLD_OUT(Type.SERVER, 512, R.string.product_is_sold_out),
    FREE_MOVIE_PRODUCT_IS_NOT_EXIST(Type.SERVER, 513, R.string.free_movie_product_is_not_exist),

    INTERNAL_SERVER_ERROR(Type.SERVER, 900, R.string.internal_server_error),
    SERVICE_CHECKED_TEMPORARILY(Type.SERVER, 901, R.string.service_checked_temporarily),

    NOT_ENOUGH_CASH(Type.SERVER, 4002, R.string.not_enough_cash),
    SERVICE_NOT_AVAILABLE_BY_CUTOFF(Type.SERVER, 4003, R.string.service_not_available_by_cutoff),
    NOT_FOUND_PRODUCT_SERVICE(Type.SERVER, 4004, R.string.not_found_product_service),
    NOT_FOR_SALE_PRODUCT_SERVICE(Type.SERVER, 4005, R.string.not_for_sale_product_service),

    FAIL_REFUND_USE_Y(Type.SERVER, 7050, R.string.fail_refund_use_y),
    ALREADY_REFUND(Type.SERVER, 7051, R.string.already_refund),
    IMPOSSIBLE_ADDITION_REFUND(Type.SERVER, 7052, R.string.impossible_addition_refund),
    PACKAGED_PURCHASE(Type.SERVER, 7053, R.string.packaged_purchase),
    ALREADY_ASSIGNED_COUPON(Type.SERVER, 7054, R.string.already_assigned_coupon),
    DELIVERY_ITEM_FOUND(Type.SERVER, 7055, R.string.delivery_item_found),
    DELIVERY_ORDER_LOCK(Type.SERVER, 7056, R.string.delivery_order_lock),

    DELIVERY_SHIPPING_CANCEL_ERROR(Type.SERVER, 7057, R.string.delivery_shipping_cancel_error),
    DELIVERY_SHIPPING_CANCEL_DENY(Type.SERVER, 7058, R.string.delivery_shipping_cancel_deny),

    NON_REFUNDABLE_OVERTIME(Type.SERVER, 8031, R.string.non_refundable_overtime),
    NON_REFUNDABLE_FREE(Type.SERVER, 8033, R.string.non_refundable_free),

    /**
     * Also the fallback of toResponseCode. A server reply of 999 and an unlisted code such as 210
     * or 321 both end up here and cannot be told apart afterwards.
     */
    UNKNOWN_ERROR(Type.SERVER, 999, R.string.unknown_error),

    /**
     * 쿠폰 관련
     */
    NOT_FOUND_COUPON(Type.SERVER, 13100, R.string.not_found_coupon),
    USED_COUPON(Type.SERVER, 13101, R.string.used_coupon),
    INVALID_STATUS_COUPON(Type.SERVER, 13102, R.string.invalid_status_coupon),
    EXPIRED_COUPON(Type.SERVER, 13103, R.string.expired_coupon),
    NOT_USED_COUPON(Type.SERVER, 13104, R.string.not_used_coupon),
    NOT_OWNED_COUPON(Type.SERVER, 13105, R.string.not_owned_coupon),
    GIVEN_BACK_COUPON(Type.SERVER, 13106, R.string.given_back_coupon),
    INCLUDE_IRRECOVER_COUPON(Type.SERVER, 13107, R.string.include_irrecover_coupon),
    ALREADY_ISSUED_BY_SAME_SSN(Type.SERVER, 13108, R.string.already_issued_by_same_ssn),
    ALREADY_GIVEN_COUPONCODE(Type.SERVER, 13109, R.string.already_given_coupon_code),
    GIVEN_DUPLICATE(Type.SERVER, 13110, R.string.given_duplicate),

    /**
     * 상품 관련
     */
    NOT_FOUND_PRODUCT(Type.SERVER, 13201, R.string.not_found_product),
    TOO_MANY_MATCHED_PRODUCT(Type.SERVER, 13202, R.string.too_many_matched_product),
    NOT_TARGET_PRODUCT(Type.SERVER, 13203, R.string.not_target_product),

    /**
     * 주문 관련
     */
    MISMATCHED_PAYMENT_SEQ(Type.SERVER, 13301, R.string.mismatched_payment_seq),
    TOO_LOW_PRICE(Type.SERVER, 13401, R.string.too_low_price),
    UNAPPLICABLE_PURCHASE_TYPE(Type.SERVER, 13402, R.string.unapplicable_purchase_type),
    GIVE_IN_PROGRESS(Type.SERVER, 13409, R.string.give_in_progress),

    /**
     * 유저 관련
     */
    ALREADY_GIVEN_USER(Type.SERVER, 13701, R.string.already_given_user),

    /**
     * 쿠폰팩 관련
     */
    NOT_EXISTS_COUPACK(Type.SERVER, 13801, R.string.not_exists_coupon_pack),
    INVALID_STATUS_COUPACK(Type.SERVER, 13802, R.string.invalid_status_coupon_pack),
    BEFORE_START_DATE(Type.SERVER, 13803, R.string.before_start_date),
    AFTER_END_DATE(Type.SERVER, 13804, R.string.after_end_date),
    ALL_ISSUED_COUPACK(Type.SERVER, 13805, R.string.all_issued_coupon_pack),
    NOT_APPLICABLE_COUPACK_TYPE(Type.SERVER, 13806, R.string.not_applicable_coupon_pack_type),
    INVALID_USE_PERIOD(Type.SERVER, 13807, R.string.invalid_use_period),
    NO_USAGE_COUPON_LEFT(Type.SERVER, 13808, R.string.no_usage_coupon_left),

    /**
     * 무료캐시 관련
     */
    ALREADY_PAID_FREE_CASH_CODE(Type.SERVER, 15100, R.string.add_free_cash_fail_already_paid_coupon),
    INVALID_FREE_CASH_CODE(Type.SERVER, 15101, R.string.add_free_cash_fail_invalid_cash_code);

    /**
     * Category of a code: CLIENT and RETROFIT2 hold the negative codes, and SERVER holds 0 and
     * every positive one.
     */
    public enum Type {
        CLIENT,
        RETROFIT2,
        SERVER,
    }

    private final Type type;
    private final int code;

    /**
     * Keeps a resource id rather than text, so the message is read from the app's resources only
     * when getDescription runs.
     */
    @StringRes
    private final int strResId;

    ResponseCode(Type type, int code, @StringRes int strResId) {
        this.type = type;
        this.code = code;
        this.strResId = strResId;
    }

    /**
     * Any value other than 0 fails, including the negative client codes and codes that have no
     * constant at all.
     */
    public static boolean isFailed(int code) {
        return !isSucceed(code);

    }

    public static boolean isSucceed(int code) {
        return code == SUCCESS.code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, so a duplicated code would resolve to the earlier constant. No two constants
     * currently share a code. Example: 7051 returns ALREADY_REFUND, while 12345 matches nothing
     * and returns UNKNOWN_ERROR, so the result is never null.
     */
    public static ResponseCode toResponseCode(int code) {

        for (ResponseCode httpResultCodes : ResponseCode.values()) {

            if (httpResultCodes.getCode() == code) {
                return httpResultCodes;
            }
        }

        return ResponseCode.UNKNOWN_ERROR;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {

        // Resolved on each call rather than cached, so the text can differ between calls if the
        // underlying resources change.
        String string = ResourceUtils.getString(strResId);

        // When StringUtils.isBlank flags the looked-up text, an empty string is returned instead,
        // so callers get "" rather than the blank value.
        return StringUtils.isBlank(string) ? "" : string;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // For ALREADY_REFUND this gives "[7051]: " followed by the resolved message, the same
        // shape that ResponseException.getMessage builds.
        return "[" + code + "]: " + getDescription();
    }
}

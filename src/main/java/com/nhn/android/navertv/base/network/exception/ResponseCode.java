/*
 * Maps the integer result codes seen by the networking layer to enum constants, each paired with a
 * source category and a string resource for its user-facing text. Callers classify a raw code with
 * isSucceed or isFailed, or turn it into a constant with toResponseCode, which falls back to
 * UNKNOWN_ERROR for codes not listed here. Descriptions are read from resources only when
 * getDescription or toString runs, and ResponseException copies a constant's code and description
 * into a checked exception.
 */
package com.nhn.android.navertv.base.network.exception;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.StringRes;

public enum ResponseCode {

    /**
     * CLIENT entries carry negative codes (-310, -320), which no SERVER entry uses; like every
     * code other than 0, isFailed reports them as failures.
     */
    RESPONSE_IS_NULL(Type.CLIENT, -310, R.string.response_is_null),
    RESPONSE_BODY_IS_NULL(Type.CLIENT, -320, R.string.response_body_is_null),

    /**
     * RETROFIT2 codes are not all negative: -330 sits beside the client codes while 9990 falls in
     * the positive range, so the sign of a code alone does not tell its Type.
     */
    RETROFIT_ERROR(Type.RETROFIT2, -330, R.string.retrofit_error),
    RETROFIT_UNKNOWN_HOST_EXCEPTION_ERROR(Type.RETROFIT2, 9990, R.string.unknwon_host_exception_error),

    /**
     * Code 0 is the single value isSucceed accepts; every other code, listed or not, counts as a
     * failure.
     */
    SUCCESS(Type.SERVER, 0, R.string.response_succeed),

    /**
     * 100 대- 입력 값 오류
     */
    INVALID_PARAMETER(Type.SERVER, 100, R.string.invalid_parameter),
    NOT_FOUND_PURCHASE_INFO(Type.SERVER, 101, R.string.not_found_purchase_info),
    /**
     * 요청한 상품 카테고리는 잘못된 정보입니다.
     */
    INVALID_PRODUCT_CATEGORY(Type.SERVER, 102, R.string.invalid_product_category),
    /**
     * 요청한 정보가 없습니다.
     */
    NOT_FOUND_INFORMATION(Type.SERVER, 103, R.string.not_found_information),
    /**
     * 로그인이 필요한 서비스 입니다.
     */
    NEED_LOGIN_SERVICE(Type.SERVER, 200, R.string.need_login_service),
    GROUP_ID_IS_NOT_AVAILABLE(Type.SERVER, 201, R.string.group_id_is_not_available),
    /**
     * 성인 본인 인증 안한 계정
     */
    SELF_CERTIFICATION_REQUIRED(Type.SERVER, 202, R.string.self_certification_required),
    AGE_WHEN_CONTENT_IS_NOT_AVAILABLE(Type.SERVER, 203, R.string.age_when_content_is_not_available),
    REQUIRED_NAVER_PAY_TERMS_OF_USE_AGREEMENT(Type.SERVER, 204, R.string.required_naver_pay_terms_of_use_agreement),
    REQUIRED_NAVER_VOD_TERMS_OF_USE_AGREEMENT(Type.SERVER, 205, R.string.required_naver_vod_terms_of_use_agreement),
    /**
     * 실명 인증 안한 계정
     */
    REAL_NAME_VERIFICATION_REQUIRED(Type.SERVER, 206, R.string.real_name_verification_required),
    /**
     * 실명 인증 안한 계정
     */
    NOT_VALID_REALNAME_METHOD_USER_MESSAGE(Type.SERVER, 207, R.string.authenticate_yourself_with_mobile_phone_and_ipin),

    /**
     * Code 211 below reuses this entry's string resource, so 208 and 211 show the same description
     * and only getCode tells them apart.
     */
    REQUIRED_NSTORE_TERMS_OF_USE_AGREEMENT(Type.SERVER, 208, R.string.required_nstore_terms_of_use_agreement),
    /**
     * 재로그인 필요
     */
    LOGIN_INFORMATION_CHANGED_NEED_TO_RELOGIN(Type.SERVER, 209, R.string.login_information_changed_need_to_relogin),
    /**
     * 스토어 전환동의 필요(웹툰) n스토어 이용약관동의 필요
     */
    REQUIRED_NSTORE_WITH_WEBTOON_TERMS_OF_USE_AGREEMENT(Type.SERVER, 211, R.string.required_nstore_terms_of_use_agreement),
    /**
     * 전용서비스 약관 미동의
     */
    REQUIRED_EXCLUSIVE_SERVICE_TERMS_OF_USE_AGREEMENT(Type.SERVER, 212, R.string.required_exclusive_service_terms_of_use_agreement),
    /**
     * 만 14세 미만 사용자 이용권 구매 불가
     */
    CUSTOMER_THE_AGE_OF_14_NOT_ELIGIBLE_TO_SIGN_UP_VOUCHER(Type.SERVER, 213, R.string.customer_the_age_of_14_not_eligible_to_sign_up_voucher),
    REQUIRED_NAVER_SERIES_ON_TERMS_OF_USE_AGREEMENT(Type.SERVER, 214, R.string.required_naver_series_on_terms_of_use_agreement),
    /**
     * 단종된 상품입니다.
     */
    PRODUCT_HAS_BEEN_DISCONTINUED(Type.SERVER, 300, R.string.product_has_been_discontinued),
    PRODUCT_IS_ALREADY_PURCHASED(Type.SERVER, 301, R.string.product_is_already_purchased),
    PRODUCT_IS_ONLY_AVAILABLE_PC(Type.SERVER, 302, R.string.product_is_only_available_pc),
    /**
     * 구매 가능한 상품이 존재하지 않음
     */
    PRODUCT_IS_NOT_EXIST(Type.SERVER, 303, R.string.product_is_not_exist),

    /**
     * 결제 상품 데이터 없음
     */
    PAYMENT_PRODUCT_IS_NOT_EXIST(Type.SERVER, 304, R.string.payment_product_is_not_exist),
    /**
     * 국내 컨텐츠 호출
     */
    CONTENT_IS_AVAILABLE_ONLY_KOREA(Type.SERVER, 305, R.string.content_is_available_only_korea),
    /**
     * 사용자 IP가 해외 IP입니다. 구매할 수 없습니다.
     */
    PROXY_IP_NOT_AVAILABLE_PURCHASEMENT(Type.SERVER, 306, R.string.proxy_ip_not_available_purchasement),
    /**
     * 이미 사용한 쿠폰
     */
    ALREADY_PAID_COUPON_CODE(Type.SERVER, 307, R.string.add_coupon_fail_already_paid_coupon),
    /**
     * 등록할 수 없는 쿠폰
     */
    NOT_EXIST_COUPON(Type.SERVER, 308, R.string.add_coupon_fail_not_exist_coupon),

    /**
     * 환불이 가능한 구매 정보 없음
     */
    REFUND_INFO_IS_NOT_EXIST(Type.SERVER, 309, R.string.refund_info_is_not_exist),
    /**
     * 환불이 불가능한 상태
     */
    REFUND_IMPOSSIBLE_STATE(Type.SERVER, 310, R.string.refund_impossible_state),
    /**
     * 이미 환불처리 중인 상품
     */
    ALREADY_REFUND_STATE(Type.SERVER, 311, R.string.already_refund_state),
    /**
     * 1회 구매로 인해 시리즈 상품에 대해 환불 필요
     */
    SERIES_REFUND_NECESSARY(Type.SERVER, 312, R.string.series_refund_necessary),

    /**
     * 이미 사용한 쿠폰이 적용된 아이템
     */
    REFUND_IMPOSSIBLE_BECAUSE_ALREADY_USED_COUPON(Type.SERVER, 313, R.string.refund_impossible_because_already_used_coupon),

    /**
     * 이미 무료 결제 진행한 아이템 무료 결제를 하면 환불 불가로 처리
     */
    REFUND_IMPOSSIBLE_BECAUSE_FREE_PRODUCT(Type.SERVER, 314, R.string.refund_impossible_because_free_product),

    REFUND_IMPOSSIBLE_BECAUSE_PRODUCT_USED(Type.SERVER, 315, R.string.refund_impossible_because_product_used),

    /**
     * 결제 목록 중에 추가상품 구입에 대한 환불 요청
     */
    REFUND_IMPOSSIBLE_BECAUSE_ADDITIONAL_PRODUCT(Type.SERVER, 316, R.string.refund_impossible_because_additional_product),

    REFUND_IMPOSSIBLE_BECAUSE_ALREADY_DELIVERED_PRIZE(Type.SERVER, 317, R.string.refund_impossible_because_already_delivered_prize),

    REFUND_IMPOSSIBLE_BECAUSE_PRIZE_IS_ORDERING_OR_CANCELING(Type.SERVER, 318, R.string.refund_impossible_because_prize_is_ordering_or_canceling),

    /**
     * This entry and the next share one string resource and differ only in code (319 vs 320); the
     * numeric suffixes are what keep the two constant names distinct.
     */
    ASKED_CANCEL_FOR_PRIZE_DELIVERY_FAILED_319(Type.SERVER, 319, R.string.asked_cancel_for_prize_delivery_failed),

    ASKED_CANCEL_FOR_PRIZE_DELIVERY_FAILED_320(Type.SERVER, 320, R.string.asked_cancel_for_prize_delivery_failed),

    /**
     * No entry has code 321, so toResponseCode(321) yields UNKNOWN_ERROR rather than a
     * refund-specific constant.
     */
    NON_REFUNDABLE_ALREADY_CASH_USED(Type.SERVER, 322, R.string.non_refundable_already_cash_used),


    ALREADY_HAS_PRODUCT(Type.SERVER, 502, R.string.already_has_product),
    /**
     * 이미 무료 영화를 증정 받은 상태
     */
    ALREADY_RECEIVED_FREE_MOVIE_GIFT(Type.SERVER, 510, R.string.already_received_free_movie_gift),
    /**
     * 무료로 설정된 영화가 아님
     */
    NOT_FREE_MOVIE_PRODUCT(Type.SERVER, 511, R.string.not_free_movie_product),
    /**
     * 상품 매진
     */
    PRODUCT_IS_SOLD_OUT(Type.SERVER, 512, R.string.product_is_sold_out),

    /**
     * 현재 무료 영화 상품이 존재하지 않음
     */
    FREE_MOVIE_PRODUCT_IS_NOT_EXIST(Type.SERVER, 513, R.string.free_movie_product_is_not_exist),

    INTERNAL_SERVER_ERROR(Type.SERVER, 900, R.string.internal_server_error),
    SERVICE_CHECKED_TEMPORARILY(Type.SERVER, 901, R.string.service_checked_temporarily),

    NOT_ENOUGH_CASH(Type.SERVER, 4002, R.string.not_enough_cash),
    SERVICE_NOT_AVAILABLE_BY_CUTOFF(Type.SERVER, 4003, R.string.service_not_available_by_cutoff),
    NOT_FOUND_PRODUCT_SERVICE(Type.SERVER, 4004, R.string.not_found_product_service),
    NOT_FOR_SALE_PRODUCT_SERVICE(Type.SERVER, 4005, R.string.not_for_sale_product_service),

    ALREADY_REFUNDED(Type.SERVER, 6301, R.string.already_refunded),
    REFUND_REJECTED_USED_ITEM(Type.SERVER, 6303, R.string.refund_rejected_used_item), // 사용후 기간이 경과된 아이템
    REFUND_REJECTED_USED_FREE_CASH(Type.SERVER, 6305, R.string.refund_rejected_used_free_cash),
    REFUND_REJECTED_EXPIRED_FREE_CASH(Type.SERVER, 6306, R.string.refund_rejected_expired_free_cash),
    INVALID_CONDITION(Type.SERVER, 6307, R.string.invalid_condition),
    ALREADY_CASH_USED(Type.SERVER, 6309, R.string.already_cash_used),
    REFUND_PERIOD_OVER(Type.SERVER, 6310, R.string.refund_period_over), // 환불기간 경과(오버타임 아이템)
    ALREADY_SUBSCRIBE(Type.SERVER, 6401, R.string.already_subscribe),
    REFUND_REJECTED_USED_REWARD(Type.SERVER, 6412, R.string.refund_rejected_used_reward), // 사은품 사용

    /**
     * Code 6080 reuses the text of REAL_NAME_VERIFICATION_REQUIRED (206) and is declared out of
     * numeric order; lookup does not depend on order because no two constants share a code.
     */
    REQUIRED_PAYMENT_REAL_NAME_VERIFICATION(Type.SERVER, 6080, R.string.real_name_verification_required),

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
     * UNKNOWN_ERROR is the fallback of toResponseCode, so an unlisted code such as 12345 comes
     * back as code 999 with Type.SERVER, and the original number is not kept.
     */
    UNKNOWN_ERROR(Type.SERVER, 999, R.string.unknown_error),

    /**
     * Coupon codes from 13100 up use a five-digit range well above the 100 to 999 service codes;
     * gaps such as 13111 to 13200 have no entry and map to UNKNOWN_ERROR.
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
     NOT_FOUND_PRODUCT(Type.SERVER, 13201, R.string.not_found_product),
     TOO_MANY_MATCHED_PRODUCT(Type.SERVER, 13202, R.string.too_many_matched_product),
     NOT_TARGET_PRODUCT(Type.SERVER, 13203, R.string.not_target_product),
     MISMATCHED_PAYMENT_SEQ(Type.SERVER, 13301, R.string.mismatched_payment_seq),
     TOO_LOW_PRICE(Type.SERVER, 13401, R.string.too_low_price),
     UNAPPLICABLE_PURCHASE_TYPE(Type.SERVER, 13402, R.string.unapplicable_purchase_type),
     GIVE_IN_PROGRESS(Type.SERVER, 13409, R.string.give_in_progress),
     ALREADY_GIVEN_USER(Type.SERVER, 13701, R.string.already_given_user),
     NOT_EXISTS_COUPACK(Type.SERVER, 13801, R.string.not_exists_coupon_pack),
     INVALID_STATUS_COUPACK(Type.SERVER, 13802, R.string.invalid_status_coupon_pack),
     BEFORE_START_DATE(Type.SERVER, 13803, R.string.before_start_date),
     AFTER_END_DATE(Type.SERVER, 13804, R.string.after_end_date),
     ALL_ISSUED_COUPACK(Type.SERVER, 13805, R.string.all_issued_coupon_pack),
     NOT_APPLICABLE_COUPACK_TYPE(Type.SERVER, 13806, R.string.not_applicable_coupon_pack_type),
     INVALID_USE_PERIOD(Type.SERVER, 13807, R.string.invalid_use_period),
     NO_USAGE_COUPON_LEFT(Type.SERVER, 13808, R.string.no_usage_coupon_left),

    /**
     * 이미 사용한 캐시코드
     */
    ALREADY_PAID_FREE_CASH_CODE(Type.SERVER, 15100, R.string.add_free_cash_fail_already_paid_coupon),
    /**
     * 등록할 수 없는 캐시코드
     */
    INVALID_FREE_CASH_CODE(Type.SERVER, 15101, R.string.add_free_cash_fail_invalid_cash_code);


    /**
     * Type records which layer a code belongs to; none of this enum's methods branch on it, so it
     * only tags constants for callers reading getType.
     */
    public enum Type {
        CLIENT,
        RETROFIT2,
        SERVER,
    }

    private final Type type;

    /**
     * code is the value compared by isSucceed and toResponseCode; it is unique across constants,
     * which lets toResponseCode return a single match.
     */
    private final int code;
    /**
     * strResId is an Android string resource id, resolved in getDescription at call time rather
     * than when the enum is initialised.
     */
    @StringRes
    private final int strResId;

    ResponseCode(Type type, int code, @StringRes int strResId) {
        this.type = type;
        this.code = code;
        this.strResId = strResId;
    }

    /**
     * Any code not equal to SUCCESS's 0 is a failure, e.g. isFailed(-310) and isFailed(999) are
     * both true, while isFailed(0) is false.
     */
    public static boolean isFailed(int code) {
        return !isSucceed(code);
    }

    public static boolean isSucceed(int code) {
        return code == ResponseCode.SUCCESS.code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches;
     * values() builds a fresh array on each call, so the lookup is linear in the number of
     * constants. Since every listed code is unique, declaration order never changes the result.
     */
    public static ResponseCode toResponseCode(int code) {
        for (ResponseCode responseCode : ResponseCode.values()) {
            if (responseCode.getCode() == code) {
                return responseCode;
            }
        }
        return UNKNOWN_ERROR;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Resolves strResId through ResourceUtils each time and replaces any text StringUtils.isBlank
     * rejects with the empty string, so callers such as toString and ResponseException receive ""
     * rather than that value.
     */
    public String getDescription() {
        String description = ResourceUtils.getString(strResId);
        return StringUtils.isBlank(description) ? "" : description;
    }

    public Type getType() {
        return this.type;
    }

    /**
     * Identity check against SUCCESS, equivalent to isSucceed(getCode()) because code 0 belongs to
     * SUCCESS alone.
     */
    public boolean isSuccess() {
        return this == SUCCESS;
    }

    @Override
    public String toString() {
        // Formats as "[code]: description", e.g. "[-310]: " followed by the resolved text,
        // matching ResponseException.getMessage.
        return "[" + this.code + "]: " + getDescription();
    }

}

package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.network.client.model.HomeProduct
import kotlin.jvm.JvmStatic

/** 뱃지 */
enum class Badge {

    /** 신작 */
    NEW,

    /** 무료 */
    FREE,

    /** x% */
    DISCOUNT,

    /** 시즌요금제 */
    SEASON_DISCOUNT,

    /** 인기상품 */
    HOT,

    /** 이벤트 */
    EVENT,

    /** 독점 */
    EXCLUSIVE,

    /** 오리지널 */
    ORIGINAL,

    /** 자막 */
    CAPTION,

    /** 더빙 */
    DUBBING,

    /** NVOD */
    NVOD,

    /** 할인판매 */
    SALE,

    /** 에피소드 무료 */
    FREE_EPISODE,

    /** 에피소드 Up */
    EPISODE_UP,

    /** 원가 낮춤 할인 */
    COST_PRICE_DOWN,

    /** 뱃지 없음 */
    DEFAULT;

    /**
     * Both lookups match the constant's name ignoring case, so "new" gives NEW. A null product, a
     * null or unknown value gives DEFAULT.
     */
    companion object {

        /**
         * 정의되어 있는 Badge와 HomeProduct의 pushIcon을 ignore case 로 비교해 일치하는 Badge가 있는 경우에만 사용하여
         * [Badge] 객체를 생성한다.
         *
         * @param product 상품
         * @return ignore case pushIcon 과 일치하는 [Badge], 일치하는 값이 없는 경우 [Badge.DEFAULT]
         */
        @JvmStatic
        fun of(product: HomeProduct?) = values().find { it.name.equals(product?.pushIcon, true) } ?: DEFAULT

        /**
         * Works like the HomeProduct lookup, but on a raw label string.
         */
        @JvmStatic
        fun of(productLabelType: String?) = values().find { it.name.equals(productLabelType, true) } ?: DEFAULT
    }
}

/*
 * Maps predefined movie and broadcast category lists to title resources, category and tag codes,
 * sort support and media type, and resolves such entries from server categories, raw codes or
 * more-list types. Every lookup scans the entries in declaration order and returns the first
 * match, so entry order decides the result when entries share the same keys. When nothing matches,
 * a lookup returns NONE rather than null. The foreign drama entries also feed a fixed sub-category
 * list built through Category.newInstance.
 */
package com.nhn.android.navertv.network.client.model.category

import com.nhn.android.navertv.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.constants.MoreType
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils

/**
 * 영화-천원 상품 (카테고리 코드: 300007)
 * 영화-영어/한국어자막 (카테고리 코드: 300008, 태그코드: 100000)
 * 영화-성인영화 (카테고리 코드: 300006)
 * 영화-배리어프리 상품 (카테고리 코드:  300009, 태그코드: 200000)
 * 영화-할인영화 (카테고리 코드:  300003)
 * 방송-할인방송 (카테고리 코드:  300001)
 * BEST 무료방송
 * 영화-최신개봉
 * 방송-최신TV방송
 * 방송-외화드라마 서브 목록
 * 방송-미드 (카테고리 코드:  100102, 태그코드: 300001)
 * 방송-중드 (카테고리 코드:  100202, 태그코드: 300002)
 * 방송-일드 (카테고리 코드:  100302, 태그코드: 300003)
 */
enum class DefinedCategoryType(val titleResId: Int,
                               val categoryCode: String?,
                               val tagCode: String?,
                               val supportSort: String,
                               val mediaType: MediaType,
                               val supportMultiMediaType: Boolean) {
    /**
     * Fallback result of the lookups; with no codes it can only be reached by the title comparison
     * in of(Category).
     */
    NONE(R.string.empty_string, null, null, "Y", MediaType.MOVIE, false),
    /**
     * 영화-천원 상품
     */
    LUXURY_MOVIE(R.string.luxury_goods, "300007", null, "Y", MediaType.MOVIE, false),
    /**
     * 영화-영어/한국어자막
     */
    ENGLISH_SUBTITLE_MOVIE(R.string.en_with_ko_subtitle, "300008", "100000", "Y", MediaType.MOVIE, true),
    /**
     * Has the same code and tag as ENGLISH_SUBTITLE_MOVIE, so only mediaType separates the two,
     * and every lookup has to be given the media type.
     */
    ENGLISH_SUBTITLE_BROADCASTING(R.string.en_with_ko_subtitle, "300008", "100000", "Y", MediaType.BROADCASTING, true),
    /**
     * 영화-성인영화
     */
    ADULT_MOVIE(R.string.adult_category, "300006", null, "Y", MediaType.MOVIE, true),
    ADULT_BROADCASTING(R.string.adult_category, "300006", null, "Y", MediaType.BROADCASTING, true),
    /**
     * 영화-배리어프리 상품
     */
    TOGETHER_MOVIE(R.string.together_category, "300009", "200000", "Y", MediaType.MOVIE, false),
    /**
     * 영화-할인영화
     */
    DISCOUNT_MOVIE(R.string.discount_movie_product, "300003", null, "Y", MediaType.MOVIE, false),
    /**
     * 방송-할인방송
     */
    DISCOUNT_BROADCASTING(R.string.discount_broadcast_product, "300001", null, "Y", MediaType.BROADCASTING, false),
    /**
     * BEST 무료방송
     */
    FREE_BROADCASTING(R.string.free_broadcast, null, null, "Y", MediaType.BROADCASTING, false),
    /**
     * 영화-최신개봉
     */
    RECENTLY_MOVIE(R.string.recently_movie, "300011", null, "Y", MediaType.MOVIE, true),
    /**
     * 방송-최신TV방송
     */
    RECENTLY_BROADCASTING(R.string.recently_broadcast, "300011", null, "Y", MediaType.BROADCASTING, true),
    /**
     * 방송-외화드라마 서브 목록
     */
    FOREIGN_DRAMA_BROADCASTING(R.string.drama_foreign, "100002", null, "Y", MediaType.BROADCASTING, false),
    /**
     * Shares code, tag and media type with FOREIGN_DRAMA_BROADCASTING, so whenever a code lookup
     * matches this entry the earlier one has already matched and is returned instead.
     */
    ALL_FOREIGN_DRAMA_BROADCASTING(R.string.all, "100002", null, "Y", MediaType.BROADCASTING, false),
    AMERICA_DRAMA_BROADCASTING(R.string.drama_america, "100102", "300001", "Y", MediaType.BROADCASTING, false),
    CHINA_DRAMA_BROADCASTING(R.string.drama_china, "100202", "300002", "Y", MediaType.BROADCASTING, false),
    JAPAN_DRAMA_BROADCASTING(R.string.drama_japan, "100302", "300003", "Y", MediaType.BROADCASTING, false);

    companion object {
        @JvmStatic
        fun of(category: Category): DefinedCategoryType {
            DefinedCategoryType.values().forEach {
                if (StringUtils.equalsIgnoreCase(it.categoryCode, category.categoryCode) &&
                        StringUtils.equalsIgnoreCase(it.tagCode, category.tagCode)) {
                    // A code and tag match is not enough: the media type derived from productType
                    // must also agree, so a category with code 300006 and a MOVIE product type
                    // gives ADULT_MOVIE, not ADULT_BROADCASTING.
                    if (it.supportMultiMediaType) {
                        if (it.mediaType == MediaType.of(category.productType)) return it
                    } else {
                        if (it.mediaType == MediaType.of(category.productType)) return it
                    }

                } else if (StringUtils.equalsIgnoreCase(ResourceUtils.getString(it.titleResId), category.categoryName) &&
                        it.mediaType == MediaType.of(category.productType)) {
                    // Reached only when the code and tag pair differs; the entry still matches if
                    // its localized title equals categoryName ignoring case and the media type
                    // agrees.
                    return it
                }
            }
            // Also returned when codes match but the product type maps to a media type that no
            // entry with those codes has.
            return NONE
        }

        @JvmStatic
        fun getForeignDramaSubCategoryList(): List<Category> {
            // List order fixes the order of the drama sub-tabs, with the "all" entry first, then
            // American, Chinese and Japanese.
            val result = arrayListOf<Category>()
            result.add(Category.newInstance(ALL_FOREIGN_DRAMA_BROADCASTING))
            result.add(Category.newInstance(AMERICA_DRAMA_BROADCASTING))
            result.add(Category.newInstance(CHINA_DRAMA_BROADCASTING))
            result.add(Category.newInstance(JAPAN_DRAMA_BROADCASTING))
            return result
        }

        @JvmStatic
        fun of(categoryCode: String?, tagCode: String?, mediaType: MediaType?): DefinedCategoryType {
            DefinedCategoryType.values().forEach {
                // All three keys must match; each entry has a non-null mediaType, so a null
                // mediaType argument always ends in NONE.
                if (StringUtils.equalsIgnoreCase(it.categoryCode, categoryCode) && StringUtils.equalsIgnoreCase(it.tagCode, tagCode) && it.mediaType == mediaType) {
                    return it
                }
            }
            return NONE
        }

        @JvmStatic
        fun of(mediaType: MediaType, moreType: MoreType): DefinedCategoryType {
            // Only the subtitle, adult and recent types depend on mediaType, and for them any
            // value other than MOVIE selects the broadcast variant; the other types ignore
            // mediaType, so BARRIER_FREE gives TOGETHER_MOVIE even for broadcasting.
            return when(moreType) {
                MoreType.THOUSAND_PRODUCTS -> LUXURY_MOVIE
                MoreType.ENGLISH_WITH_KOREA_SUBTITLES -> if (mediaType == MediaType.MOVIE) ENGLISH_SUBTITLE_MOVIE else ENGLISH_SUBTITLE_BROADCASTING
                MoreType.ADULT -> if (mediaType == MediaType.MOVIE) ADULT_MOVIE else ADULT_BROADCASTING
                MoreType.BARRIER_FREE -> TOGETHER_MOVIE
                MoreType.MOVIE_DISCOUNT -> DISCOUNT_MOVIE
                MoreType.BROADCAST_DISCOUNT -> DISCOUNT_BROADCASTING
                MoreType.FREE_BROADCAST -> FREE_BROADCASTING
                MoreType.CHINA_BANNER -> CHINA_DRAMA_BROADCASTING
                MoreType.AMERICA -> AMERICA_DRAMA_BROADCASTING
                MoreType.JAPAN -> JAPAN_DRAMA_BROADCASTING
                MoreType.FOREIGN -> FOREIGN_DRAMA_BROADCASTING
                // Any MoreType not listed above falls through to the same recent-release choice as
                // RECENTLY.
                MoreType.RECENTLY -> if (mediaType == MediaType.MOVIE) RECENTLY_MOVIE else RECENTLY_BROADCASTING
                else -> if (mediaType == MediaType.MOVIE) RECENTLY_MOVIE else RECENTLY_BROADCASTING
            }
        }
    }
}

/*
 * Lists the categories of "more" lists and resolves a title string for each. toText checks a fixed
 * set of types one after another, reading strings through ResourceUtils without a Context. Any
 * type it does not list, such as RECOMMEND or THEME, falls through to a recommend title chosen by
 * media type. isRanking is a shorthand test for RANKING.
 */
package com.nhn.android.navertv.constants;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.constants.MediaType;

public enum MoreType {

    RECOMMEND,
    EVENT_LIST,
    FREE_BROADCAST,
    FREE_GIFT,
    RANKING,
    DISCOUNT,
    MOVIE_DISCOUNT,
    BROADCAST_DISCOUNT,
    ENGLISH_WITH_KOREA_SUBTITLES,
    ADULT,
    THOUSAND_PRODUCTS,
    RECENTLY,
    BARRIER_FREE,
    CHINA_BANNER,
    AMERICA,
    FOREIGN,
    JAPAN,
    THEME;

    public static String toText(MediaType mediaType, MoreType moreType) {

        String moreText = "";

        // Listed types get a fixed title whatever the media type: toText(BROADCASTING, RANKING)
        // gives the top 100 string.
        if (moreType == RANKING) {
            moreText = ResourceUtils.getString(R.string.top_100);
        } else if (moreType == DISCOUNT) { // 할인
            moreText = ResourceUtils.getString(R.string.discount);
        } else if (moreType == ENGLISH_WITH_KOREA_SUBTITLES) {
            moreText = ResourceUtils.getString(R.string.en_with_ko_subtitle);
        } else if (moreType == ADULT) {
            moreText = ResourceUtils.getString(R.string.adult_category);
        } else if (moreType == BARRIER_FREE) {
            moreText = ResourceUtils.getString(R.string.together_category);
        } else if (moreType == MOVIE_DISCOUNT) {    // 영화 할인
            moreText = ResourceUtils.getString(R.string.discount_movie_product);
        } else if (moreType == BROADCAST_DISCOUNT) {    // 방송 할인
            moreText = ResourceUtils.getString(R.string.discount_broadcast_product);
        } else if (moreType == FOREIGN) {
            moreText = ResourceUtils.getString(R.string.drama_foreign);
        } else if (moreType == AMERICA) {
            moreText = ResourceUtils.getString(R.string.drama_america);
        } else if (moreType == CHINA_BANNER) {
            moreText = ResourceUtils.getString(R.string.drama_china);
        } else if (moreType == JAPAN) {
            moreText = ResourceUtils.getString(R.string.drama_japan);
        } else {
            // Unlisted types, including a null moreType, land here. MOVIE gives the movie
            // recommend title, and any other media type, including null, gives the broadcast one.
            // Example: toText(MOVIE, THEME) returns the movie recommend title.
            moreText = ResourceUtils.getString(mediaType == MediaType.MOVIE ?
                    R.string.recommend_movie
                    : R.string.recommend_broadcast);
        }

        return moreText;
    }

    /**
     * Only RANKING returns true.
     */
    public boolean isRanking() {
        return this == RANKING;
    }
}

/*
 * Translates a legacy numeric category code, together with a tag code and an on-air flag, into a
 * CategoryProductType. Movies and all other media types use separate code tables, so the same code
 * can map differently. For example, 100003 gives DRAMA for MOVIE but COMEDY_ENTER otherwise. Any
 * code that is not listed yields ALL.
 */
package com.nhn.android.navertv.base.constants

object LegacySupportCategoryProductType {


    /**
     * tagCode only matters for the codes that refine a result, and onAir only matters for
     * non-movie code 100001, so elsewhere both are ignored.
     */
    fun toCategoryProductType(mediaType: MediaType, categoryCode: Int, tagCode: Int, onAir: Boolean): CategoryProductType {
        return when (mediaType) {
            MediaType.MOVIE -> {
                when (categoryCode) {
                    100001 -> CategoryProductType.ACTION
                    100002 -> CategoryProductType.COMEDY
                    100003 -> CategoryProductType.DRAMA
                    100004 -> CategoryProductType.MELO
                    100005 -> CategoryProductType.HORROR
                    100006 -> CategoryProductType.SF_FANTASY
                    100007 -> CategoryProductType.ANIMATION
                    100008 -> CategoryProductType.DOCUMENTARY
                    100009 -> CategoryProductType.INDIE
                    100010 -> CategoryProductType.PERFORMANCE

                    200001 -> CategoryProductType.DISNEY
                    200002 -> CategoryProductType.WARNER
                    200003 -> CategoryProductType.SONY
                    200004 -> CategoryProductType.NBC_UNIVERSAL
                    200005 -> CategoryProductType.FOX
                    200006 -> CategoryProductType.PARAMOUNT

                    300003 -> CategoryProductType.DISCOUNT
                    300006 -> CategoryProductType.ADULT
                    300007 -> CategoryProductType.THOUSAND
                    // Code 300008 with tag 100000 gives ENG_SUB, while the same code with any
                    // other tag drops to ALL rather than to a narrower type.
                    300008 -> if (tagCode == 100000) CategoryProductType.ENG_SUB else CategoryProductType.ALL
                    300009 -> if (tagCode == 200000) CategoryProductType.BARRIER_FREE else CategoryProductType.ALL
                    300010 -> CategoryProductType.HOT_NEW
                    300011 -> CategoryProductType.ALL

                    else -> CategoryProductType.ALL
                }
            }

            else -> {
                // Every media type other than MOVIE uses this table.
                when (categoryCode) {
                    // onAir splits code 100001 into KOREA_ON_AIR and KOREA_OFF_AIR.
                    100001 -> if (onAir) CategoryProductType.KOREA_ON_AIR else CategoryProductType.KOREA_OFF_AIR
                    100002 -> CategoryProductType.FOREIGN
                    100003 -> CategoryProductType.COMEDY_ENTER
                    100005 -> CategoryProductType.KIDS
                    100006 -> CategoryProductType.ANIMATION
                    100007 -> CategoryProductType.DOCUMENTARY

                    // These three codes fall back to FOREIGN, not ALL, when the tag does not
                    // match. For example, 100202 with tag 300001 gives FOREIGN.
                    100102 -> if (tagCode == 300001) CategoryProductType.ENGLISH else CategoryProductType.FOREIGN
                    100202 -> if (tagCode == 300002) CategoryProductType.CHINESE else CategoryProductType.FOREIGN
                    100302 -> if (tagCode == 300003) CategoryProductType.JAPANESE else CategoryProductType.FOREIGN

                    200001 -> CategoryProductType.KBS
                    200002 -> CategoryProductType.MBC
                    200003 -> CategoryProductType.SBS
                    200006 -> CategoryProductType.CJ_ENM
                    200007 -> CategoryProductType.JTBC
                    200008 -> CategoryProductType.CHANNEL_A
                    200009 -> CategoryProductType.TV_CHOSUN
                    200011 -> CategoryProductType.MBN

                    // In this table the DISCOUNT code is 300001, unlike 300003 in the movie table,
                    // and codes 300003, 300007 and 300009 have no entry here, so they give ALL.
                    300001 -> CategoryProductType.DISCOUNT
                    300006 -> CategoryProductType.ADULT
                    300008 -> if (tagCode == 100000) CategoryProductType.ENG_SUB else CategoryProductType.ALL
                    300010 -> CategoryProductType.HOT_NEW
                    300011 -> CategoryProductType.ALL

                    else -> CategoryProductType.ALL
                }
            }
        }
    }

}

/*
 * Maps a rating code or a seeing-grade code to one of three levels, each with a badge drawable;
 * GENERAL holds 0 instead of a drawable and is the fallback.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic

enum class RatedRType(private val rating: String, @DrawableRes val resId: Int) {
    GENERAL("00", 0),
    TEENAGER_RESTRICT("18", R.drawable.icon_grade_3),
    ADULT("19", R.drawable.icon_19_2);

    companion object {
        @JvmStatic
        fun of(rating: String?): RatedRType {
            // Matches the rating code ignoring case, so "19" gives ADULT; null or unmatched input
            // gives GENERAL.
            return values()
                .firstOrNull { it.rating.equals(rating, true) }
                ?: GENERAL
        }

        fun of(seeingGradeCodeType: SeeingGradeCodeType?): RatedRType {
            // Null or non-adult grades give GENERAL; among adult grades only GRADE_18 maps to
            // TEENAGER_RESTRICT, and every other adult grade maps to ADULT.
            return if (seeingGradeCodeType?.isAdultGrade == true) {
                when (seeingGradeCodeType) {
                    SeeingGradeCodeType.GRADE_18 -> TEENAGER_RESTRICT
                    else -> ADULT
                }
            } else {
                GENERAL
            }
        }
    }
}

/*
 * Maps server viewing-grade codes to ratings, converts them to SeeingGradeCodeType, and offers an
 * adult test, including one that takes a content model.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum Rating { // seeing_grade (시청등급)
    ALL("G1"),
    LEAST_12_YEARS_OLD("G2"),
    LEAST_15_YEARS_OLD("G3"),
    LEAST_18_YEARS_OLD("G4"),
    LEAST_19_YEARS_OLD("G5"),
    POSTPONED("G7"),
    NONE("");

    private final String mcmsValue;

    Rating(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

    @NonNull
    public static Rating ofMcms(String value) {
        // Matches codes ignoring case. Unknown codes give NONE, never null.
        for (Rating type : values()) {
            if (StringUtils.equalsIgnoreCase(type.getMcmsValue(), value)) {
                return type;
            }
        }

        return NONE;
    }

    @Nullable
    public SeeingGradeCodeType toSeeingGradeCodeType() {
        // POSTPONED maps to GRADE_18, the same as LEAST_18_YEARS_OLD. NONE returns null, so
        // callers must handle a missing grade.
        switch (this) {
            case ALL:
                return SeeingGradeCodeType.GRADE_ALL;
            case LEAST_12_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_12;
            case LEAST_15_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_15;
            case LEAST_18_YEARS_OLD:
            case POSTPONED:
                return SeeingGradeCodeType.GRADE_18;
            case LEAST_19_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_19;
            case NONE:
            default:
                return null;
        }
    }

    /**
     * Adult means the 18 and 19 grades or POSTPONED. ALL, 12, 15 and NONE are not adult.
     */
    public boolean isAdult() {
        return this == LEAST_18_YEARS_OLD
                || this == LEAST_19_YEARS_OLD
                || this == POSTPONED;
    }

    public static boolean isAdult(@Nullable ContentUiModel contentModel) {
        // A null model counts as not adult.
        if (contentModel == null) {
            return false;
        }

        return contentModel.getRating().isAdult();
    }
}

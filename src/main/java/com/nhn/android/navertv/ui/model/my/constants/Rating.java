/*
 * Maps mcms rating codes to viewing-age constants, flags which ones count as adult, and translates
 * each to a SeeingGradeCodeType.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.utils.StringUtils;

public enum Rating {

    ALL("G1"),
    LEAST_12_YEARS_OLD("G2"),
    LEAST_15_YEARS_OLD("G3"),
    LEAST_18_YEARS_OLD("G4"),
    LEAST_19_YEARS_OLD("G5"),
    POSTPONED("G7"),
    NONE("");

    private final String mcmsValue;


    Rating(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    @NonNull
    public static Rating ofMcms(final String mcmsValue) {
        // A case-insensitive scan in declaration order; unknown codes give NONE.
        for (final Rating rating : values()) {
            if (StringUtils.equalsIgnoreCase(rating.getMcmsValue(), mcmsValue)) {
                return rating;
            }
        }

        return NONE;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }


    public boolean isAdult() {
        // POSTPONED counts as adult along with the 18 and 19 ratings, while ALL, 12, 15 and NONE
        // do not.
        return this == LEAST_18_YEARS_OLD || this == LEAST_19_YEARS_OLD || this == POSTPONED;
    }


    @Nullable
    public SeeingGradeCodeType toSeeingGradeCodeType() {
        switch (this) {
            case ALL:
                return SeeingGradeCodeType.GRADE_ALL;
            case LEAST_12_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_12;
            case LEAST_15_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_15;
            case LEAST_18_YEARS_OLD:
            // POSTPONED shares GRADE_18 with LEAST_18_YEARS_OLD.
            case POSTPONED:
                return SeeingGradeCodeType.GRADE_18;
            case LEAST_19_YEARS_OLD:
                return SeeingGradeCodeType.GRADE_19;
        }

        // NONE has no case in the switch and reaches this null, so callers must handle a null
        // grade.
        return null;
    }


    public static boolean isAdult(@Nullable final ContentUiModel contentUiModel) {
        // A missing model counts as not adult rather than failing.
        if (contentUiModel == null) {
            return false;
        }

        return contentUiModel.getRating().isAdult();
    }

}

/*
 * Lists the content grade codes and what each carries: its code, a description, an accessible age,
 * an AgeType and a separate book description. Lookups turn an age string, a code or a
 * ContentRating into a constant, and each lookup falls back to GRADE_ALL. The predicates group
 * grades into adult sets that differ by platform and by content kind.
 */
package com.nhn.android.navertv.base.constants;

import com.nhn.android.navertv.base.network.client.model.product.v2.ContentRating;
import com.nhn.android.navertv.base.utils.StringUtils;

public enum SeeingGradeCodeType {
    GRADE_ALL("G0", "전체 관람가", 0, AgeType.GLOBAL, "전체 이용가"),
    GRADE_4("G4", "4세 관람가", 4, AgeType.GLOBAL, "4세 이용가"),
    GRADE_7("G7", "7세 관람가", 7, AgeType.GLOBAL, "7세 이용가"),
    GRADE_9("G9", "9세 관람가", 9, AgeType.GLOBAL, "9세 이용가"),
    GRADE_12("G12", "12세 관람가", 12, AgeType.GLOBAL, "12세 이용가"),
    GRADE_15("G15", "15세 관람가", 15, AgeType.GLOBAL, "15세 이용가"),
    GRADE_17("G17", "17세 관람가", 17, AgeType.GLOBAL, "17세 이용가"),
    GRADE_18("G18", "청소년 관람불가", 18, AgeType.GLOBAL, "18세 이용가"),
    GRADE_19("G19", "19세 관람가", 19, AgeType.JUVENILES, "청소년 이용불가"),
    /**
     * Integer.MAX_VALUE as the age means no int age can reach this grade.
     */
    GRADE_RESTRICTED("GR", "제한상영가", Integer.MAX_VALUE, AgeType.GLOBAL, ""),
    /**
     * The age of 0 here does not stop isAdultGrade and the other adult checks from returning true
     * for GRADE_DEFERRED, so the age field and those predicates are separate rules.
     */
    GRADE_DEFERRED("GD", "등급보류", 0, AgeType.GLOBAL, ""),
    GRADE_HIGH("GHIGH", "상", 0, AgeType.GLOBAL, ""),
    GRADE_MIDDLE("GMDL", "중", 0, AgeType.GLOBAL, ""),
    GRADE_LOW("GLOW", "하", 0, AgeType.GLOBAL, ""),
    /**
     * This grade has age 18 but is in none of the adult sets below; only isAndroidAdultGrade
     * returns true for it.
     */
    GRADE_ADULT_ANDROID_APP("GADULT", "안드로이드앱성인등급", 18, AgeType.GLOBAL, ""),
    ;

    private final String code;
    private final String description;
    private final int accessableAge;
    private final AgeType ageType;
    private final String bookDescription;

    SeeingGradeCodeType(String code, String description, int accessableAge, AgeType ageType, String bookDescription) {
        this.code = code;
        this.description = description;
        this.accessableAge = accessableAge;
        this.ageType = ageType;
        this.bookDescription = bookDescription;
    }

    /**
     * Only "0", "4", "12", "15", "17", "18" and "19" map to a grade. Any other value falls through
     * to GRADE_ALL, including "7", "9", "20" or null, so "7" gives GRADE_ALL and not GRADE_7.
     */
    public static SeeingGradeCodeType findSeeingGradeCodeTypeByAge(String age) {
        if (StringUtils.equals(age, "0")) {
            return GRADE_ALL;
        }

        if (StringUtils.equals(age, "4")) {
            return GRADE_4;
        }

        if (StringUtils.equals(age, "12")) {
            return GRADE_12;
        }

        if (StringUtils.equals(age, "15")) {
            return GRADE_15;
        }

        if (StringUtils.equals(age, "17")) {
            return GRADE_17;
        }

        if (StringUtils.equals(age, "18")) {
            return GRADE_18;
        }

        if (StringUtils.equals(age, "19")) {
            return GRADE_19;
        }

        return GRADE_ALL;
    }
    
    /**
     * A null or empty code returns before the loop, so getCode().equals never sees it. The match
     * is exact String.equals, so "g19" or an unknown code gives GRADE_ALL.
     */
    public static SeeingGradeCodeType of(String code) {
        if (StringUtils.isEmpty(code)) {
            return GRADE_ALL;
        }
        
        for (SeeingGradeCodeType gradeCode : SeeingGradeCodeType.values()) {
            if (gradeCode.getCode().equals(code)) {
                return gradeCode;
            }
        }

        return GRADE_ALL;
    }

    /**
     * The rating's ratingType carries the grade code; a null rating gives GRADE_ALL.
     */
    public static SeeingGradeCodeType of(ContentRating contentRating) {
        return of(contentRating == null ? null : contentRating.getRatingType());
    }

    public int getAccessableAge() {
        return accessableAge;
    }

    public AgeType getAgeType() {
        return ageType;
    }

    public String getBookDescription() {
        return bookDescription;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The adult sets differ: this one is GRADE_18, GRADE_19, GRADE_RESTRICTED and GRADE_DEFERRED.
     * The books set drops GRADE_18, and the iOS set adds GRADE_17.
     */
    public boolean isAdultGrade() {
        return this == GRADE_18
            || this == GRADE_19
            || this == GRADE_RESTRICTED
            || this == GRADE_DEFERRED;
    }

    public boolean isAdultGradeForBooks() {
        return this == GRADE_19
            || this == GRADE_RESTRICTED
            || this == GRADE_DEFERRED;
    }

    public boolean isAdultGradeForIOs() {
        return this == GRADE_17
            || this == GRADE_18
            || this == GRADE_19
            || this == GRADE_RESTRICTED
            || this == GRADE_DEFERRED;
    }

    public boolean isAndroidAdultGrade() {
        return this == GRADE_ADULT_ANDROID_APP;
    }

    public boolean isGrade17() {
        return this == GRADE_17;
    }

    public boolean isGrade18() {
        return this == GRADE_18;
    }

    public boolean isGrade19() {
        return this == GRADE_19;
    }
}

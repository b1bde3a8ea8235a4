/*
 * Each method builds on getRidOfNaverEmail, so the mail suffix is always gone before a dot is
 * looked for.
 */
package com.navercorp.nid.account;

/**
 * How a sign-in id is written: a plain id, an id with the "@naver.com" mail suffix, or a group
 * id ("id.group") whose effective id is the part before the dot.
 */
public class NaverAccount {

    private static final String NAVER_EMAIL_SUFFIX = "@naver.com";

    /** The id without the "@naver.com" suffix; other ids and null come back as given. */
    public static String getRidOfNaverEmail(String id) {
        if (id == null) {
            return null;
        }
        if (id.toLowerCase().endsWith(NAVER_EMAIL_SUFFIX)) {
            return id.substring(0, id.length() - NAVER_EMAIL_SUFFIX.length());
        }
        return id;
    }

    /** A group id carries a dot in its id part (after the mail suffix is taken off). */
    public static boolean isGroupId(String fullId) {
        String id = getRidOfNaverEmail(fullId);
        // Greater than 0, so a dot in first place does not count: ".abc" is no group id,
        // "abc.team" is.
        return id != null && id.indexOf('.') > 0;
    }

    /** The effective id of a group id is the part before its dot; any other id is itself. */
    public static String getEffectiveIdFromFullId(String fullId) {
        String id = getRidOfNaverEmail(fullId);
        if (isGroupId(id)) {
            return id.substring(0, id.indexOf('.'));
        }
        return id;
    }
}

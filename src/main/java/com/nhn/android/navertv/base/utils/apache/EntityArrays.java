/*
 * Tables pairing XML entity names with their characters, one {entity, character} row each.
 */
package com.nhn.android.navertv.base.utils.apache;

/**
 * XML 엔티티와 문자의 대응 표. 호출할 때마다 복사본을 돌려준다.
 */
public class EntityArrays {

    private static final String[][] BASIC_UNESCAPE = {
            {"&quot;", "\""},
            {"&amp;", "&"},
            {"&lt;", "<"},
            {"&gt;", ">"},
    };

    private static final String[][] APOS_UNESCAPE = {
            {"&apos;", "'"},
    };

    public static String[][] BASIC_UNESCAPE() {
        // A shallow copy: swapping rows in it leaves the table intact, but the row arrays
        // themselves are shared.
        return BASIC_UNESCAPE.clone();
    }

    public static String[][] APOS_UNESCAPE() {
        return APOS_UNESCAPE.clone();
    }
}

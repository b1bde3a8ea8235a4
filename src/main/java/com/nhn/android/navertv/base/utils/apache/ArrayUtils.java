/*
 * Null-tolerant emptiness checks for object arrays; a null array counts as empty, so isNotEmpty is
 * false for it.
 */
package com.nhn.android.navertv.base.utils.apache;

public class ArrayUtils {

    /**
     * null 또는 길이 0인 배열이면 true.
     */
    public static <T> boolean isEmpty(final T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isNotEmpty(final T[] array) {
        return !isEmpty(array);
    }
}

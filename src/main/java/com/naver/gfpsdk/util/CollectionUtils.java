/*
 * Both isEmpty overloads treat null like an empty container, so callers need no separate null
 * check.
 */
package com.naver.gfpsdk.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * Null-safe emptiness checks and a set builder.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    @SafeVarargs
    public static <T> HashSet<T> newHashSet(T... elements) {
        // Duplicates collapse, so newHashSet(1, 1, 2) has two elements; with no arguments it
        // returns an empty set.
        return new HashSet<>(Arrays.asList(elements));
    }
}

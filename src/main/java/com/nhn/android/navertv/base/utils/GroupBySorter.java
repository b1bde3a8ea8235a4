/*
 * Comparator that tries the given comparators in order and returns the first non-zero result, so
 * each later comparator only breaks ties left by the earlier ones; with no comparators every pair
 * compares equal.
 */
package com.nhn.android.navertv.base.utils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GroupBySorter<T> implements Comparator<T> {

    @NonNull
    private final List<Comparator<T>> comparatorList;

    @SafeVarargs
    public GroupBySorter(@NonNull final Comparator<T>... comparators) {
        this.comparatorList = Arrays.asList(comparators);
    }

    @Override
    public int compare(final T o1, final T o2) {
        for (Comparator<T> comparator : comparatorList) {
            final int compare = comparator.compare(o1, o2);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }
}

/*
 * Null-tolerant collection helpers: emptiness checks for collections and maps, order-insensitive
 * list comparison, ArrayList factories and tail trimming. The ArrayList factories funnel into each
 * other. An Iterable that is a Collection is copied directly, any other source is drained through
 * addAll, and null inputs give a new empty list.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.utils.apache.NumberUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Adds all elements in {@code iterator} to {@code collection}.
     */
    public static <T> boolean addAll(@Nullable Collection<T> collection, @Nullable Iterator<? extends T> iterator) {
        // A null collection or iterator adds nothing and reports false.
        if (collection == null || iterator == null) {
            return false;
        }

        boolean result = false;
        while (iterator.hasNext()) {
            // The result is true if at least one add changed the collection. For example, adding
            // a, a to an empty HashSet gives true even though the second add returns false.
            result |= collection.add(iterator.next());
        }

        return result;
    }

    static <E> Collection<E> cast(Iterable<E> iterable) {
        // Unchecked cast; the only caller checks instanceof Collection first.
        return (Collection<E>) iterable;
    }

    private static int computeArrayListCapacity(int arraySize) {
        if (arraySize < 0) {
            throw new IllegalArgumentException("arraySize cannot be negative but was: " + arraySize);
        }

        // Reserves 5 slots plus about 10% slack: 100 elements give 5 + 100 + 10 = 115, and 0
        // elements give 5. The sum is computed in long before saturatedCast, so a large size
        // cannot overflow int arithmetic.
        return NumberUtils.saturatedCast(5L + arraySize + (arraySize / 10));
    }

    /**
     * 컬렉션이 비어있는 경우 true 를 반환합니다.
     *
     * @param collection 검사할 컬렉션입니다. {@code null} 인 경우 true 를 반환합니다.
     * @return 컬렉션에 요소가 없는 경우 true 를 반환합니다.
     */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 컬렉션에 요소가 존재하는 경우 true 를 반환합니다.
     *
     * @param collection 검사할 컬렉션입니다. {@code null} 인 경우 false 를 반환합니다.
     * @return 컬렉션에 하나 이상의 요소가 있는 경우 true 를 반환합니다.
     */
    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 두 리스트의 아이템 집합이 순서와 상관없이 같으면 true를 아니면 false 를 반환한다.
     * 둘 중 하나라도 비어 있으면 false 를 반환한다.
     *
     * @param list1 비교할 리스트입니다.
     * @param list2 비교할 리스트입니다.
     * @return 두 리스트가 같은 아이템을 가지고 있으면 true 를 반환합니다.
     */
    public static <T> boolean listEqualsIgnoreOrder(@Nullable List<T> list1, @Nullable List<T> list2) {
        if (CollectionUtils.isEmpty(list1) || CollectionUtils.isEmpty(list2)) {
            return false;
        }

        // Comparison goes through sets, so duplicates and counts are ignored: [a, a, b] equals [b,
        // a]. Two empty lists are treated as not equal.
        HashSet<T> set1 = new HashSet<>(list1);
        HashSet<T> set2 = new HashSet<>(list2);

        return set1.equals(set2);
    }

    /**
     * {@link #listEqualsIgnoreOrder(List, List)} 의 결과를 반대로 반환한다.
     *
     * @param list1 비교할 리스트입니다.
     * @param list2 비교할 리스트입니다.
     * @return 두 리스트가 다른 아이템을 가지고 있거나 하나라도 비어 있으면 true 를 반환합니다.
     */
    public static <T> boolean listNotEqualsIgnoreOrder(@Nullable List<T> list1, @Nullable List<T> list2) {
        return !listEqualsIgnoreOrder(list1, list2);
    }

    /**
     * 값의 리스트를 가지는 새 {@code ArrayList} 인스턴스를 만듭니다.
     *
     * @param elements 배열에 포함할 요소
     * @param <E> 요소 유형
     * @return 값의 리스트를 가지는 배열이 반환됩니다.
     */
    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(@Nullable E... elements) {
        if (elements == null) {
            // A null varargs array yields an empty list instead of throwing.
            return newArrayList();
        }

        int capacity = computeArrayListCapacity(elements.length);

        ArrayList<E> result = new ArrayList<>(capacity);
        Collections.addAll(result, elements);
        return result;
    }

    /**
    * 비어 있는 새로운 {@code ArrayList} 인스턴스를 만듭니다.
     *
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * 지정된 요소를 포함하는 새로운 {@code ArrayList} 인스턴스를 만듭니다.
     *
     * @param elements 배열에 포함할 요소
     */
    public static <E> ArrayList<E> newArrayList(@Nullable Iterable<? extends E> elements) {
        if (elements == null) {
            return newArrayList();
        }

        // A Collection is copied in one step through the copy constructor; any other Iterable is
        // walked element by element.
        return (elements instanceof Collection) ? new ArrayList<>(cast(elements)) : newArrayList(elements.iterator());
    }

    /**
     * 지정된 요소를 포함하는 새로운 {@code ArrayList} 인스턴스를 만듭니다.
     *
     * @param elements 배열에 포함할 요소
     */
    public static <E> ArrayList<E> newArrayList(@Nullable Iterator<? extends E> elements) {
        if (elements == null) {
            return newArrayList();
        }

        ArrayList<E> list = newArrayList();

        addAll(list, elements);

        return list;
    }

    public static void trim(@Nullable List<?> list, int trimIndex) {
        if (isEmpty(list)) {
            return;
        }

        int size = list.size();

        // A trimIndex past the end is a no-op. A trimIndex equal to size clears an empty sublist,
        // and a negative index makes subList throw IndexOutOfBoundsException.
        if (trimIndex > size) {
            return;
        }

        // Removes every element from trimIndex onward in place; for example, size 5 with trimIndex
        // 2 leaves the first two elements.
        list.subList(trimIndex, size).clear();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return !isEmpty(map);
    }
}

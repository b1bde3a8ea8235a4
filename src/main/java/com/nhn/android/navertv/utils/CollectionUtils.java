/*
 * Null-tolerant collection helpers: emptiness checks on collections and maps that treat null as
 * empty, order-insensitive list comparison, ArrayList factories and in-place truncation. The
 * ArrayList factories chain together. The Iterable version copies a Collection directly or falls
 * back to the Iterator version, which fills a new list through addAll. The varargs version
 * presizes its list with computeArrayListCapacity.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.apache.NumberUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection 유틸
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Adds all of the elements in the specified iterator to the specified
     * collection.
     *
     * @param addTo Collection to add to
     * @param iterator Iterators whose contents should be added
     * @param <T> Type of elements in the collection
     * @return {@code true} if the collection is modified, {@code false} if
     *         nothing is added
     */
    @SuppressWarnings({"CollectionContainsSelf", "CollectionAddedToSelf", "SuspiciousMethodCalls"})
    public static <T> boolean addAll(@Nullable Collection<T> addTo, @Nullable Iterator<? extends T> iterator) {
        // A null target or a null iterator is treated as nothing added rather than as an error.
        if (addTo == null || iterator == null) {
            return false;
        }

        boolean wasModified = false;
        while (iterator.hasNext()) {
            T t = iterator.next();
            // OR-accumulating keeps the result true once any add has changed the collection, while
            // the whole iterator is still drained; adding [1, 1] to an empty Set returns true even
            // though the second add returns false.
            wasModified |= addTo.add(t);
        }
        return wasModified;
    }

    /**
     * Cast an Iterable to Collection
     *
     * @param iterable source collection
     * @param <E> element type
     * @return iterable.
     */
    @SuppressWarnings("unchecked")
    static <E> Collection<E> cast(Iterable<E> iterable) {
        // An unchecked cast; callers must first confirm the value is a Collection, as
        // newArrayList(Iterable) does.
        return (Collection<E>) iterable;
    }

    /**
     * Returns an initial ArrayList capacity for the given number of elements, with some room to grow.
     */
    private static int computeArrayListCapacity(int arraySize) {
        if (arraySize < 0) {
            throw new IllegalArgumentException("arraySize cannot be negative but was: " + arraySize);
        }

        // Capacity is 5 plus the size plus a tenth of it, summed as a long so that a size near
        // Integer.MAX_VALUE cannot overflow before saturatedCast narrows it to an int; 100
        // elements give 115.
        return NumberUtils.saturatedCast(5L + arraySize + (arraySize / 10));
    }

    /**
     * Collection이 null이거나 비어 있을 경우 <b>true</b>입니다.
     *
     * @param c 대상 컬렉션 객체
     * @return 비어 있는지 여부
     */
    public static boolean isEmpty(@Nullable Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Collection 데이터가 존재 할 경우 <b>true</b>입니다.
     *
     * @param c 대상 컬렉션 객체
     * @return 존재 유무
     */
    public static boolean isNotEmpty(@Nullable Collection<?> c) {
        return !isEmpty(c);
    }

    /**
     * List의 내용이 순서와 상관 없이 같은지 확인합니다.
     *
     * @return 같을경우 true (null이나 empty일 경우 false로 검사한다)
     */
    public static <T> boolean listEqualsIgnoreOrder(@Nullable List<T> list, @Nullable List<T> list2) {
        // If either list is null or empty the result is false, so two empty lists do not compare
        // as equal here.
        if (isEmpty(list) || isEmpty(list2)) {
            return false;
        }

        // Lists are compared as sets, so duplicates and counts are ignored: [a, a, b] equals [b,
        // a].
        Set<T> set = new HashSet<>(list);
        Set<T> set2 = new HashSet<>(list2);
        return set.equals(set2);
    }

    /**
     * List의 내용이 순서와 상관 없이 다른지 확인합니다.
     *
     * @return 다를경우 true (null이나 empty일 경우 true로 검사한다)
     */
    public static <T> boolean listNotEqualsIgnoreOrder(@Nullable List<T> list, @Nullable List<T> list2) {
        return !listEqualsIgnoreOrder(list, list2);
    }

    /**
     * Collection을 생성한다.
     *
     * @param <E> 포함이 허용된 항목의 유형
     * @return ArrayList
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * Collection을 생성한다.
     *
     * @param elements 포함시킬 항목들
     * @param <E> 포함할 항목 유형
     * @return ArrayList
     */
    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(@Nullable E... elements) {
        // A null array, as from passing an explicit (E[]) null, yields an empty list instead of
        // throwing.
        if (elements == null) {
            return newArrayList();
        }

        int capacity = computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * 반복 객체를 나열하여 Collection을 생성한다.
     *
     * @param elements 포함시킬 항목들
     * @param <E> 포함할 항목 유형
     * @return iterable이 Collection인 경우 새 ArrayList 인스턴스를 작성하고 반복 객체로 채운다.
     * 콜렉션이 아니면 Iterator에 항목을 요청하고 이를 Collection에 채운다.
     */
    public static <E> ArrayList<E> newArrayList(@Nullable Iterable<? extends E> elements) {
        if (elements == null) {
            return newArrayList();
        }

        // A Collection is copied in one step through the ArrayList copy constructor; any other
        // Iterable is drained through its iterator.
        return (elements instanceof Collection) ? new ArrayList<>(cast(elements)) : newArrayList(elements.iterator());
    }

    /**
     * 반복자가 가리키는 요소로 이루어진 {@code ArrayList} instance를 만듭니다.
     * {@code ArrayList} 인터페이스가있는 가변 크기의 배열을 사용하는 경우에 유용합니다
     *
     * @param iterator 인스턴스가 만들어 질 때의 이터레이터
     * @return ArrayList collection.
     */
    public static <E> ArrayList<E> newArrayList(@Nullable Iterator<? extends E> iterator) {
        if (iterator == null) {
            return newArrayList();
        }

        ArrayList<E> list = newArrayList();
        addAll(list, iterator);
        return list;

    }

    /**
     * List에서 지정한 index부터 끝까지의 항목을 제거하고 그 앞의 항목만 남긴다.
     *
     * @param list List
     * @param firstIndex 제거를 시작할 index
     * @see List#subList(int, int)
     */
    public static void trim(@Nullable List<?> list, int firstIndex) {
        if (isEmpty(list)) {
            return;
        }
        final int size = list.size();
        // firstIndex equal to size clears an empty range, and anything larger returns early
        // because subList would throw; a negative firstIndex is not checked here and makes subList
        // throw IndexOutOfBoundsException.
        if (firstIndex > size) {
            return;
        }

        // Clearing the subList view removes those elements from the list itself; with size 5 and
        // firstIndex 2, only indices 0 and 1 remain.
        list.subList(firstIndex, size).clear();
    }

    /**
     * Map이 null이거나 비어 있을 경우 <b>true</b>입니다.
     *
     * @param m 대상 맵 객체
     * @return 비어 있는지 여부
     */
    public static boolean isEmpty(@Nullable Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    /**
     * Map 데이터가 존재 할 경우 <b>true</b>입니다.
     *
     * @param m 대상 맵 객체
     * @return 존재 유무
     */
    public static boolean isNotEmpty(@Nullable Map<?, ?> m) {
        return !isEmpty(m);
    }
}

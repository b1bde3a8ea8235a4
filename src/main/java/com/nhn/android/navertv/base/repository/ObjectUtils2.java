package com.nhn.android.navertv.base.repository;

import java.util.Objects;

/**
 * Static helpers for null handling.
 */
public final class ObjectUtils2 {

    /**
     * Returns {@code object} if non-null, otherwise returns {@code defaultObj} if non-null,
     * otherwise throws NullPointerException.
     *
     * @param object     the object reference to check for nullity
     * @param defaultObj the default object to return if {@code object} is null
     * @param <T>        the type
     * @return {@code object} if non-null, otherwise {@code defaultObj}
     * @throws NullPointerException if both {@code object} and {@code defaultObj} are null
     */
    public static <T> T valueOrDefault(T object, T defaultObj) {
        // defaultObj is checked only when object is null. A null default therefore passes
        // unnoticed whenever object is non-null.
        return (object != null) ?
                object :
                Objects.requireNonNull(defaultObj, "defaultObj");
    }
}

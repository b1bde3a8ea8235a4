package com.nhn.android.navertv.base.utils.apache;

import java.util.Objects;

public class ObjectUtils {
	/**
	 * A null array returns false here and in allNull. An empty array returns true in both.
	 */
	public static boolean allNotNull(final Object... args) {
		if (args == null) {
			return false;
		}

		for(final Object obj:args) {
			if (obj == null) {
				return false;
			}
		}
		return true;
	}

	public static boolean allNull(final Object... args) {
		if (args == null) {
			return false;
		}

		for (final Object obj:args) {
			if (obj != null) {
				return false;
			}
		}
		return true;
	}

	public static boolean anyNotNull(final Object... args) {
		// Returns false for null or empty arrays.
		return firstNonNull(args) != null;
	}

	@SafeVarargs
	public static <T> T firstNonNull(final T...args) {
		if (args != null) {
			for (final T obj:args) {
				if (obj != null) {
					return obj;
				}
			}
		}
		// Reached when the array is null, empty, or all null.
		return null;
	}

    public static <T> T defaultIfNull(final T object, final T defaultValue) {
        // defaultValue may itself be null.
        return (object != null ? object : defaultValue);
    }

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

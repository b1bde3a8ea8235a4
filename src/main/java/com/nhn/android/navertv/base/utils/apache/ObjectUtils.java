package com.nhn.android.navertv.base.utils.apache;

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
}

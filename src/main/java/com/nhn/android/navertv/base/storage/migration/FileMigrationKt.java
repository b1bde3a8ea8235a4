package com.nhn.android.navertv.base.storage.migration;

import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions;

import androidx.annotation.NonNull;

/**
 * Static default bodies for FileMigration: the version is 0 and the tag is the simple-name tag.
 */
public final class FileMigrationKt {
    public static long getDefaultVersion(FileMigration $this) {
        return 0L;
    }

    @NonNull
    public static String getDefaultTag(FileMigration $this) {
        return ObjectExtensions.getSimpleNameTag($this);
    }

    public static long getVersion(FileMigration $this) {
        return getDefaultVersion($this);
    }

    public static String getTag(FileMigration $this) {
        return getDefaultTag($this);
    }
}

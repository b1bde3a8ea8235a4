/*
 * Static helpers that give a FileMigration a default version of 0 and a tag built from its simple
 * class name. getVersion and getTag just return these defaults and ignore everything else about
 * the migration.
 */
package com.nhn.android.navertv.base.storage.migration;

import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions;

import androidx.annotation.NonNull;

public final class FileMigrationKt {
    public static long getDefaultVersion(FileMigration fileMigration) {
        return 0L;
    }

    @NonNull
    public static String getDefaultTag(FileMigration fileMigration) {
        return ObjectExtensions.getSimpleNameTag(fileMigration);
    }

    public static long getVersion(FileMigration fileMigration) {
        return getDefaultVersion(fileMigration);
    }

    public static String getTag(FileMigration fileMigration) {
        return getDefaultTag(fileMigration);
    }
}

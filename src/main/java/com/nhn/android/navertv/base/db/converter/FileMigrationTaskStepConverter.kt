/*
 * Converts FileMigrationTaskStep to its integer index for Room and back, through static methods on
 * a singleton object.
 */
package com.nhn.android.navertv.base.db.converter

import androidx.room.TypeConverter
import com.nhn.android.navertv.base.storage.migration.FileMigrationTaskStep
import kotlin.jvm.JvmStatic

object FileMigrationTaskStepConverter {
    @JvmStatic
    @TypeConverter
    fun toIndex(step: FileMigrationTaskStep): Int {
        return step.index
    }

    @JvmStatic
    @TypeConverter
    fun toFileMigrationTaskStep(index: Int): FileMigrationTaskStep {
        // Searches every step in turn; an index that no step has yields READY rather than
        // throwing.
        return FileMigrationTaskStep.values().find {
            it.index == index
        } ?: FileMigrationTaskStep.READY
    }
}

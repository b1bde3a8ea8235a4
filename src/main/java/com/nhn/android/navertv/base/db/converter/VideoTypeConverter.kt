/*
 * Stores VideoType as its fieldName string in Room. A null VideoType is stored as null, and every
 * stored string, null included, is read back through VideoType.of.
 */
package com.nhn.android.navertv.base.db.converter

import androidx.room.TypeConverter
import com.nhn.android.navertv.base.constants.VideoType

class VideoTypeConverter {
    @TypeConverter
    fun toVideoType(videoType: String?): VideoType {
        return VideoType.of(videoType)
    }

    @TypeConverter
    fun toFieldName(videoType: VideoType?): String? {
        return videoType?.fieldName
    }
}

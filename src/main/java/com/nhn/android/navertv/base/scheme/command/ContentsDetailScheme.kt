/*
 * Reads a content-detail deep link into a content id, a media type and playback preferences such
 * as resume position, subtitle language, speed, quality and episode order. init parses each query
 * parameter into a private field, falling back to a default for absent or unparsable values.
 * isValid accepts the link only when a positive content id was parsed and the signed-in account
 * matches the scheme's user id. Only the uri and schemeId cross a Parcel.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import java.util.UUID

data class ContentsDetailScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        private val TAG = ContentsDetailScheme::class.java.simpleName

        const val PARAM_CONTENT_ID = "contentId"
        const val PARAM_MEDIA_TYPE = "mediaType"
        const val PARAM_RESUME_TIME_IN_SEC = "resumeTimeInSec"
        const val PARAM_SUBTITLE_DISPLAY_LANGUAGE = "subtitleDisplayLanguage"
        const val PARAM_PLAY_SPEED = "playSpeed"
        const val PARAM_QUALITY = "quality"
        const val PARAM_EPISODE_ORDER_BY = "episodeOrderBy"
        const val PARAM_SEASON_CONTENTS = "seasonContents"
        const val PARAM_ENABLED_POPUP = "enabledPopup"

        @JvmField
        val CREATOR: Parcelable.Creator<ContentsDetailScheme> = object : Parcelable.Creator<ContentsDetailScheme> {
            override fun createFromParcel(parcel: Parcel): ContentsDetailScheme {
                return ContentsDetailScheme(parcel.readParcelable(ContentsDetailScheme::class.java.classLoader)!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContentsDetailScheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stays 0 when contentId is absent, blank or not an integer, which makes isValid fail.
     */
    private var _liquidSeqId: Int = 0
    val liquidSeqId get() = _liquidSeqId

    override val schemeType: SchemeType
        get() = SchemeType.MY_DETAIL

    private var _mediaType: MediaType? = null
    val mediaType: MediaType get() = _mediaType ?: MediaType.MOVIE

    private var resumeTimeInSec: Int = 0
    private var subtitleDisplayLanguage: String? = null
    private var playSpeed: Float = 0f
    private var quality: Quality? = null
    private var episodeOrderBy: EpisodeOrderBy? = null
    private var _isSeasonContents: Boolean = false
    val isSeasonContents: Boolean
        get() = _isSeasonContents
    private var isEnabledPopup: Boolean = false

    private fun setContentsId(uri: Uri) {
        try {
            val contentsId = uri.getQueryParameter(PARAM_CONTENT_ID)
            if (contentsId == null || !StringUtils.isNotBlank(contentsId)) return

            // a comma separated list uses its first id
            if (contentsId.contains(",")) {
                val split = contentsId.split(",")
                // For example, "123,456" splits into ["123", "456"] and yields 123.
                _liquidSeqId = (split.firstOrNull() ?: contentsId).toInt()
            } else {
                _liquidSeqId = contentsId.toInt()
            }
        } catch (ex: Throwable) {
            NLogger.e(TAG, "setContentsId", "Uri : $uri", ex)
        }
    }

    override fun init(uri: Uri) {
        setContentsId(uri)

        _mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE))
        // 0 is passed as the default, so a missing resume time means starting from the beginning.
        resumeTimeInSec = NumberUtils.toInt(uri.getQueryParameter(PARAM_RESUME_TIME_IN_SEC), 0)
        subtitleDisplayLanguage = uri.getQueryParameter(PARAM_SUBTITLE_DISPLAY_LANGUAGE)
        // Falls back to the X_1_0 speed when the parameter is missing or unparsable.
        playSpeed = NumberUtils.toFloat(uri.getQueryParameter(PARAM_PLAY_SPEED), PlaySpeed.X_1_0.speed)
        quality = Quality.of(uri.getQueryParameter(PARAM_QUALITY))
        episodeOrderBy = EpisodeOrderBy.of(uri.getQueryParameter(PARAM_EPISODE_ORDER_BY))
        val seasonContents = uri.getQueryParameter(PARAM_SEASON_CONTENTS)
        // A missing or blank value is treated as "false"; parseBoolean returns true only for
        // "true" in any letter case, so "Y" gives false.
        _isSeasonContents = java.lang.Boolean.parseBoolean(if (!StringUtils.isNotBlank(seasonContents)) "false" else seasonContents)
        val enabledPopup = uri.getQueryParameter(PARAM_ENABLED_POPUP)
        // Applies the same rule as seasonContents, with the condition written the other way round.
        isEnabledPopup = java.lang.Boolean.parseBoolean(if (StringUtils.isNotBlank(enabledPopup)) enabledPopup else "false")
    }

    override fun isValid(): Boolean {
        // A signed-out user yields an empty id, which can match only an empty userId; the
        // comparison ignores letter case.
        return (_liquidSeqId > 0 && StringUtils.equalsIgnoreCase(NidLoginManager.getNaverFullId() ?: "", userId))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parsed fields are not written, so a restored instance carries only the uri and the
     * schemeId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(schemeId)
    }


}

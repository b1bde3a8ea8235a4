/*
 * Parses a deep-link Uri for a contents detail screen into typed fields and decides whether the
 * link can be acted on. init reads each query parameter and falls back to a default when one is
 * missing or unparsable. setContentsId turns contentId into liquidSeqId, with -1 meaning absent or
 * bad. isValid combines that id with a check that the userId held by NScheme matches the id
 * NLoginManager reports. @Parcel and @ParcelConstructor let ContentsDetailScheme$$Parcelable
 * rebuild the object from its Uri and then restore the fields.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContentsDetailScheme extends NScheme {
    public static final String PARAM_CONTENT_ID = "contentId";
    public static final String PARAM_MEDIA_TYPE = "mediaType"; // (optional)
    public static final String PARAM_RESUME_TIME_IN_SEC = "resumeTimeInSec"; // (optional)
    public static final String PARAM_SUBTITLE_DISPLAY_LANGUAGE = "subtitleDisplayLanguage"; // (optional)
    public static final String PARAM_PLAY_SPEED = "playSpeed"; // (optional)
    public static final String PARAM_QUALITY = "quality"; // (optional)
    public static final String PARAM_EPISODE_ORDER_BY = "episodeOrderBy"; // (optional)
    public static final String PARAM_SEASON_CONTENTS = "seasonContents"; // (optional) (default: false)
    public static final String PARAM_ENABLED_POPUP = "enabledPopup"; // (optional) (default: false)
    /**
     * Marks liquidSeqId as unset; isValid rejects it, so a contentId of literally -1 is rejected
     * too.
     */
    private static final int INVALID_LIQUID_SEQ_ID = -1;
    private static final String TAG = ContentsDetailScheme.class.getSimpleName();
    int liquidSeqId;
    MediaType mediaType; // (optional)
    int resumeTimeInSec; // (optional)
    String subtitleDisplayLanguage; // (optional)
    float playSpeed; // (optional)
    Quality quality; // (optional)
    EpisodeOrderBy episodeOrderBy = EpisodeOrderBy.RECENTLY; // (optional)
    boolean seasonContents; // (optional)
    boolean enabledPopup; // (optional)

    @ParcelConstructor
    public ContentsDetailScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    protected void init(@NonNull Uri uri) {
        this.setContentsId(uri);
        this.mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE));
        // A missing or non-numeric value gives 0; for example resumeTimeInSec=abc yields 0.
        this.resumeTimeInSec = NumberUtils.toInt(uri.getQueryParameter(PARAM_RESUME_TIME_IN_SEC), 0);
        this.subtitleDisplayLanguage = uri.getQueryParameter(PARAM_SUBTITLE_DISPLAY_LANGUAGE);
        // Without a usable playSpeed, the speed of PlaySpeed.X_1_0 is used.
        this.playSpeed = NumberUtils.toFloat(uri.getQueryParameter(PARAM_PLAY_SPEED), PlaySpeed.X_1_0.getSpeed());
        this.quality = Quality.of(uri.getQueryParameter(PARAM_QUALITY));

        this.episodeOrderBy = EpisodeOrderBy.of(uri.getQueryParameter(PARAM_EPISODE_ORDER_BY));

        String seasonContentsString = uri.getQueryParameter(PARAM_SEASON_CONTENTS);
        // A missing or blank value is replaced with "false"; Boolean.parseBoolean then returns
        // true only for "true" in any letter case, so "1" or "yes" also give false.
        if (!StringUtils.isNotBlank(seasonContentsString)) {
            seasonContentsString = "false";
        }
        this.seasonContents = Boolean.parseBoolean(seasonContentsString);

        String pairingPopupString = uri.getQueryParameter(PARAM_ENABLED_POPUP);
        // Same rule as seasonContents: blank or missing means false.
        if (!StringUtils.isNotBlank(pairingPopupString)) {
            pairingPopupString = "false";
        }

        this.enabledPopup = Boolean.parseBoolean(pairingPopupString);
    }

    /*
    *  contentId 가 "," 로 구분된 여러 값으로 내려오면 첫 번째 값을 liquidSeqId 로 파싱한다.
    *  값이 없거나 파싱에 실패하면 INVALID_LIQUID_SEQ_ID 로 둔다.
    * */
    private void setContentsId(Uri uri) {
        // Starts invalid so every path that fails to parse leaves -1 in place.
        int liquidSeqId = INVALID_LIQUID_SEQ_ID;

        try {
            String contentId = uri.getQueryParameter(PARAM_CONTENT_ID);
            if (StringUtils.isNotBlank(contentId)) {
                if (contentId.contains(",")) {
                    final String[] idArray = contentId.split(",");
                    // For "123,456" the id becomes 123. For ",5" the first piece is empty,
                    // parseInt throws and the id stays -1. For "," split returns an empty array,
                    // contentId stays "," and parsing fails the same way.
                    contentId = idArray.length > 0 ? idArray[0] : contentId;
                }
                liquidSeqId = Integer.parseInt(contentId);
            }
        } catch (Exception e) {
            // Any parse failure is logged and swallowed, leaving liquidSeqId at -1 rather than
            // failing init.
            NLogger.e(TAG, "setContentsId", "ContentId get to failed", e);
        }

        this.liquidSeqId = liquidSeqId;
    }

    public EpisodeOrderBy getEpisodeOrderBy() {
        return episodeOrderBy;
    }

    public int getLiquidSeqId() {
        return liquidSeqId;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    public Quality getQuality() {
        return quality;
    }

    public int getResumeTimeInSec() {
        return resumeTimeInSec;
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.MY_DETAIL;
    }

    public String getSubtitleDisplayLanguage() {
        return subtitleDisplayLanguage;
    }

    public boolean isEnabledPopup() {
        return enabledPopup;
    }

    public boolean isSeasonContents() {
        return seasonContents;
    }

    @Override
    public boolean isValid() {
        // Valid only when a content id was parsed and the scheme's userId equals NLoginManager's
        // full id, ignoring case; any other userId, including null when the two differ, makes the
        // link invalid.
        return this.liquidSeqId != INVALID_LIQUID_SEQ_ID && StringUtils.equalsIgnoreCase(NLoginManager.getNaverFullId(), this.userId);
    }
}

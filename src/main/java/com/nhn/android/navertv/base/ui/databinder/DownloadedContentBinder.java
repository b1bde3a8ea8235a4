/*
 * Turns a DownloadedContent row into display values for binding expressions: a multi-line service
 * notice, caption or dubbing and age-mark drawables, and text for the date, running time and usage
 * age. Every method tolerates a null content and then returns an empty string, a sentinel resource
 * id or leaves the view unchanged. No state is shared between the methods.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.widget.TextView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.ui.model.my.constants.Rating;
import com.nhn.android.navertv.base.ui.model.my.constants.Translation;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.List;

public class DownloadedContentBinder {
    private static final int INVALID_RES_ID = -1;
    private static final int ONE_HUNDRED_YEARS = 100;
    private static final int ONE_YEAR_IN_DAYS = 365;

    /**
     * Builds lines in a fixed order: DRM status, caption status, an overseas-purchase notice only
     * when purchase abroad is not allowed, and always a streaming line, joined with newlines. A
     * null content leaves the existing text untouched.
     */
    public static void bindProductInfoDescription(@Nullable TextView textView, @Nullable DownloadedContent downloadedContent) {
        if (textView == null) {
            return;
        }
        if (downloadedContent != null) {
            List<String> newArrayList = CollectionUtils.newArrayList();
            // Assumes getProduct() is non-null whenever the content is.
            if (downloadedContent.getProduct().isNonDrm()) {
                newArrayList.add(ResourceUtils.getString(R.string.service_info_drm_free));
            } else {
                newArrayList.add(ResourceUtils.getString(R.string.service_info_drm));
            }
            if (downloadedContent.isExternalCaption()) {
                newArrayList.add(ResourceUtils.getString(R.string.service_info_external_caption));
            } else {
                newArrayList.add(ResourceUtils.getString(R.string.service_info_non_external_caption));
            }
            if (!downloadedContent.isOverseaPurchasable()) {
                newArrayList.add(ResourceUtils.getString(R.string.service_info_not_available_oversea_purchase));
            }
            newArrayList.add(ResourceUtils.getString(R.string.service_info_pc_available_only_streaming));
            textView.setText(StringUtils.join(newArrayList, "\n"));
        }
    }

    @DrawableRes
    public static int getCaptionOrDubbingRes(@Nullable DownloadedContent downloadedContent) {
        if (downloadedContent == null) {
            return 0;
        }
        Translation translation = downloadedContent.getTranslation();
        if (translation == Translation.CAPTIONED) {
            return R.drawable.bullet_contents_title_caption;
        }
        if (translation == Translation.DUBBED) {
            return R.drawable.bullet_contents_title_dubbing;
        }
        return 0;
    }

    public static String getEpisodeBroadcastDateText(DownloadedContent downloadedContent) {
        if (downloadedContent == null) {
            return "";
        }
        if (downloadedContent.getBroadCastDate() != null) {
            // Returns empty when the broadcast date is missing, so the binding shows nothing
            // instead of failing.
            return DateTimeUtils.formattedDotWithDOW(downloadedContent.getBroadCastDate());
        }
        return "";
    }

    public static String getMovieReleaseDate(@Nullable DownloadedContent downloadedContent) {
        if (downloadedContent == null) {
            return "";
        }
        if (downloadedContent.getMovieOpenDate() != null) {
            return DateTimeUtils.formattedYear(downloadedContent.getMovieOpenDate());
        }
        return "";
    }

    @DrawableRes
    public static int getRatedRMark(@Nullable DownloadedContent downloadedContent) {
        MediaType mediaType;
        if (downloadedContent == null) {
            // Uses -1 rather than the 0 used by getCaptionOrDubbingRes, so callers must check for
            // -1 to mean no mark.
            return -1;
        }
        // Adult content gets a movie or broadcast mark; adult content of any other media type
        // still yields -1.
        if (Rating.isAdult(downloadedContent)) {
            mediaType = MediaType.of(downloadedContent);
            if (mediaType == MediaType.MOVIE) {
                return R.drawable.icon_grade_3;
            } else if (mediaType == MediaType.BROADCASTING) {
                return R.drawable.icon_19_3;
            }
        }
        return -1;
    }

    public static String getRunningTime(@Nullable DownloadedContent downloadedContent) {
        // A runtime of exactly 0 still gives the minutes text; only a negative runtime or null
        // content gives the not-verifiable text.
        if (downloadedContent != null && downloadedContent.getRuntimeInSeconds() >= 0) {
            return ResourceUtils.getString(R.string.running_time_mins, Integer.valueOf(DateTimeUtils.convertSecondToMinute((downloadedContent.getRuntimeInSeconds()))));
        }
        return ResourceUtils.getString(R.string.running_time_not_verifiable);
    }

    public static String getUsageAge(@Nullable DownloadedContent downloadedContent) {
        if (downloadedContent == null) {
            return "";
        }
        // Assumes getRating() is non-null; a rating without a seeing-grade mapping yields an empty
        // string.
        SeeingGradeCodeType seeingGradeCodeType = downloadedContent.getRating().toSeeingGradeCodeType();
        if (seeingGradeCodeType == null) {
            return "";
        }
        return seeingGradeCodeType.getDescription();
    }
}

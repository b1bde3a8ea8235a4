/*
 * Static helpers that turn a DownloadedContent into display text and drawable ids: a multi-line
 * service description, caption or dubbing and adult badges, dates, running time and age rating. A
 * null item gives a neutral value, but these differ: an empty string for text, 0 for the caption
 * badge and -1 for the adult badge, so callers must test for the matching value.
 */
package com.nhn.android.navertv.ui.databinder;

import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.SeeingGradeCodeType;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.Translation;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class DownloadedContentBinder {
    
    private static final int ONE_YEAR_IN_DAYS = 365;
    
    private static final int ONE_HUNDRED_YEARS = 100;
    
    /**
     * Returned by getRatedRMark when no badge applies; getCaptionOrDubbingRes uses 0 for the same
     * case.
     */
    private static final int INVALID_RES_ID = -1;
    
    /**
     * Builds two or three lines joined by newlines: DRM state, caption state, and an
     * oversea-purchase notice only when the item cannot be bought abroad. A DRM-free item with
     * external captions that can be bought abroad gives two lines.
     */
    public static void bindProductInfoDescription(@Nullable TextView textView, @Nullable DownloadedContent item) {
        if (textView == null || item == null) {
            return;
        }
        
        List<String> list = CollectionUtils.newArrayList();
        if (item.getProduct().isNonDrm()) {
            list.add(ResourceUtils.getString(R.string.service_info_drm_free));
        } else {
            list.add(ResourceUtils.getString(R.string.service_info_drm));
        }
        
        if (item.isExternalCaption()) {
            list.add(ResourceUtils.getString(R.string.service_info_external_caption));
        } else {
            list.add(ResourceUtils.getString(R.string.service_info_non_external_caption));
        }
        
        if (!item.isOverseaPurchasable()) {
            list.add(ResourceUtils.getString(R.string.service_info_not_available_oversea_purchase));
        }
        
        textView.setText(StringUtils.join(list, "\n"));
    }
    
    @DrawableRes
    public static int getCaptionOrDubbingRes(@Nullable DownloadedContent item) {
        if (item == null) {
            return 0;
        }
        
        Translation translation = item.getTranslation();
        // Any other translation value, including null, gives 0, meaning no drawable.
        if (translation == Translation.CAPTIONED) {
            return R.drawable.bullet_contents_title_caption;
        } else if (translation == Translation.DUBBED) {
            return R.drawable.bullet_contents_title_dubbing;
        } else {
            return 0;
        }
    }
    
    public static String getEpisodeBroadcastDateText(DownloadedContent item) {
        if (item != null && item.getBroadCastDate() != null) {
            return DateTimeUtils.formattedDotWithDOW(item.getBroadCastDate());
        }
        return "";
    }
    
    public static String getMovieReleaseDate(@Nullable DownloadedContent item) {
        if (item != null && item.getMovieOpenDate() != null) {
            return DateTimeUtils.formattedYear(item.getMovieOpenDate());
        }
        return "";
    }
    
    @DrawableRes
    public static int getRatedRMark(@Nullable DownloadedContent item) {
        if (item == null) {
            return INVALID_RES_ID;
        }
        
        // An adult item that is neither a movie nor a broadcast falls through to INVALID_RES_ID.
        if (Rating.isAdult(item)) {
            MediaType mediaType = MediaType.of(item);
            
            if (mediaType == MediaType.MOVIE) {
                return R.drawable.icon_grade_3;
            } else if (mediaType == MediaType.BROADCASTING) {
                return R.drawable.icon_19_3;
            }
        }
        
        return INVALID_RES_ID;
    }
    
    public static String getRunningTime(@Nullable DownloadedContent item) {
        // A runtime of zero or below, like a null item, shows the "not verifiable" text instead of
        // minutes.
        if (item != null && item.getRuntimeInSeconds() > 0) {
            return ResourceUtils.getString(R.string.running_time_mins, DateTimeUtils.convertSecondToMinute(
                    item.getRuntimeInSeconds()));
        } else {
            return ResourceUtils.getString(R.string.running_time_not_verifiable);
        }
    }
    
    public static String getUsageAge(@Nullable DownloadedContent item) {
        if (item == null) {
            return "";
        }
        
        SeeingGradeCodeType gradeCodeType = item.getRating().toSeeingGradeCodeType();
        // A rating with no seeing-grade mapping gives an empty string instead of a description.
        if (gradeCodeType == null) {
            return "";
        }
        
        return gradeCodeType.getDescription();
    }
    
}

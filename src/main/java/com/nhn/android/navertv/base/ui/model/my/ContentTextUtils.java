/*
 * Builds display strings for a ContentUiModel from its title, subtitle and episode expression,
 * choosing the form by MediaType. getContentSubtitle is the shared step: the full title, the
 * notification title and the video title all call it, so a change there shifts all three. The
 * methods that check for a null model return an empty string for it.
 */
package com.nhn.android.navertv.base.ui.model.my;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentTextUtils {

    private ContentTextUtils() {
    }

    /**
     * 컨텐츠 이름 (회차 or 클립이름)
     */

    public static String getContentFullTitle(@Nullable ContentUiModel contentModel) {
        if (contentModel == null) {
            return "";
        }

        final StringBuilder contentTitle = new StringBuilder();
        final String title = contentModel.getTitle();

        // A blank title still leaves the separating space, so a blank title with a subtitle yields
        // a leading space before the subtitle.
        contentTitle.append(StringUtils.isNotBlank(title) ? title : "")
                .append(" ")
                .append(getContentSubtitle(contentModel));

        return contentTitle.toString();
    }

    @NonNull
    public static String getContentSubtitle(@NonNull ContentUiModel contentModel) {
        MediaType mediaType = MediaType.of(contentModel);
        final String subtitle = contentModel.getSubTitle();

        // For broadcasting content a non-blank episode expression takes priority over the
        // subtitle. Otherwise, or for any other media type, the subtitle is used, or an empty
        // string if it is blank.
        if (mediaType == MediaType.BROADCASTING) {
            final String epNoExpression = contentModel.getEpNoExpression();
            if (StringUtils.isNotBlank(epNoExpression)) {
                return epNoExpression;
            }
        }

        return StringUtils.isNotBlank(subtitle) ? subtitle : "";
    }

    public static String getTitleForNotification(@Nullable ContentUiModel contentModel) {

        if (contentModel == null) {
            return "";
        }

        StringBuilder videoTitle = new StringBuilder();

        final MediaType mediaType = MediaType.of(contentModel);
        final String title = contentModel.getTitle();
        final String subTitle = getContentSubtitle(contentModel);

        // Broadcasts put the subtitle before the title. Movies append the subtitle in parentheses
        // only when it is non-empty. Any other media type returns an empty string.
        if (mediaType == MediaType.BROADCASTING) {
            videoTitle.append(subTitle).append(" ").append(title);
        } else if (mediaType == MediaType.MOVIE) {
            videoTitle.append(title);
            if (StringUtils.isNotEmpty(subTitle)) {
                videoTitle.append(" ").append("(").append(subTitle).append(")");
            }
        } else {
            return "";
        }

        return videoTitle.toString();
    }

    /**
     * There is no null check, so the model must be non-null. Title and subtitle are trimmed and
     * joined by one space only when the subtitle is non-empty. An empty title with a subtitle
     * leaves a leading space.
     */
    public static String getVideoTitle(MyPlayableContentModel playableContentModel) {
        final String title = playableContentModel.getTitle();
        final String subTitle = getContentSubtitle(playableContentModel);
        final StringBuilder videoTitle = new StringBuilder();

        if (StringUtils.isNotEmpty(title)) {
            videoTitle.append(title.trim());
        }

        if (StringUtils.isNotEmpty(subTitle)) {
            videoTitle.append(" ").append(subTitle.trim());
        }

        return videoTitle.toString();
    }
}

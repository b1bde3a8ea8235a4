/*
 * Builds display strings (full title, subtitle, notification title, video title) from a
 * ContentUiModel. getContentSubtitle is the shared step: the other three methods call it, so a
 * change to its broadcast rule changes every title. The null-tolerant methods return an empty
 * string for a null model, while getContentSubtitle and getVideoTitle require a non-null argument.
 */
package com.nhn.android.navertv.ui.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.utils.StringUtils;

public class ContentTextUtils {

    private ContentTextUtils() {}

    /**
     * 컨텐츠 전체 타이틀 (타이틀과 부제목 모두 사용)
     */
    public static String getContentFullTitle(@Nullable ContentUiModel contentUiModel) {
        // A null model gives an empty title rather than a null result.
        if (contentUiModel == null) {
            return "";
        }

        String title = contentUiModel.getTitle();
        // A title that StringUtils.isNotBlank rejects becomes empty, so "null" is never
        // concatenated. The separating space is always added, so title "A" with an empty subtitle
        // yields "A ".
        if (StringUtils.isNotBlank(title) == false) {
            title = "";
        }
        return title + ' ' + getContentSubtitle(contentUiModel);
    }

    /**
     * 컨텐츠 부제목 (방송은 회차 표현을 우선 사용)
     */
    @NonNull
    public static String getContentSubtitle(@NonNull ContentUiModel contentUiModel) {

        // The media type is resolved from the whole model by MediaType.of; only BROADCASTING
        // switches to the episode-number expression.
        MediaType mediaType = MediaType.of(contentUiModel);
        String subtitle = contentUiModel.getSubTitle();

        if (mediaType == MediaType.BROADCASTING) {

            // For broadcasts the episode expression replaces the subtitle only when it is not
            // blank; otherwise the plain subtitle is kept.
            if (StringUtils.isNotBlank(contentUiModel.getEpNoExpression())) {
                subtitle = contentUiModel.getEpNoExpression();
            }
        }
        // Normalising to an empty string here is what lets getTitleForNotification and
        // getVideoTitle test the result with isNotEmpty instead of a null check.
        if (StringUtils.isNotBlank(subtitle) == false) {
            subtitle = "";
        }

        return subtitle;
    }

    /**
     * 알림 제목
     *
     * case [방송]
     *   - 서브title 타이틀
     *   - ex) 2회 전우치
     *
     * case [영화]
     *   - 타이틀 (부제목)
     *
     * 그 외에는 빈 문자열
     */
    public static String getTitleForNotification(@Nullable ContentUiModel contentUiModel) {
        if (contentUiModel == null) {
            return "";
        }
        StringBuilder title = new StringBuilder();

        MediaType mediaType = MediaType.of(contentUiModel);
        String mediaName = contentUiModel.getTitle();
        String episodeTitle = getContentSubtitle(contentUiModel);

        // A broadcast puts the episode text before the title, for example subtitle "2회" and title
        // "전우치" give "2회 전우치".
        if (mediaType == MediaType.BROADCASTING) {
            title.append(episodeTitle)
                    .append(" ")
                    .append(mediaName);
        } else if (mediaType == MediaType.MOVIE) {
            title.append(mediaName);
            // A movie adds the parenthesised subtitle only when it is non-empty, for example "X"
            // and "Director's cut" give "X (Director's cut)", but a bare "X" otherwise.
            if (StringUtils.isNotEmpty(episodeTitle)) {
                title.append(" ");
                title.append("(")
                        .append(episodeTitle)
                        .append(")");
            }
        } else {
            // Any media type other than broadcast or movie produces no notification title.
            return "";
        }
        return title.toString();
    }

    /**
     * 영상 제목
     * @param playableModel 재생대상
     * @return title subtitle
     */
    public static String getVideoTitle(MyPlayableContentModel playableModel) {

        String mediaTitle = playableModel.getTitle();
        // The argument is passed to getContentSubtitle, so it must also be a ContentUiModel and
        // must not be null.
        String mediaSubtitle = getContentSubtitle(playableModel);

        StringBuilder videoTitle = new StringBuilder();
        if (StringUtils.isNotEmpty(mediaTitle)) {
            // Each part is trimmed before joining; if the title is empty and the subtitle is not,
            // the result starts with a space, for example " 2회".
            videoTitle.append(mediaTitle.trim());
        }
        if (StringUtils.isNotEmpty(mediaSubtitle)) {
            videoTitle.append(" ").append(mediaSubtitle.trim());
        }

        return videoTitle.toString();
    }

}

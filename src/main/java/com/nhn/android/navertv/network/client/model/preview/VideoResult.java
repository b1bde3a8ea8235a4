/*
 * Models the preview response for a video and turns it into what the player needs: a default or
 * cast video URL, the duration, the cover URL, a default caption and the HLS stream. Each nullable
 * JSON part is checked before use, so the public getters return an empty string, 0, null or an
 * empty list instead of throwing. The default-video and first-video lookups, and the
 * Korean-then-first caption lookup, are shared fallbacks used by several getters.
 */
package com.nhn.android.navertv.network.client.model.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class VideoResult {
    @SerializedName("videos")
    @Expose
    private Videos videos;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    @SerializedName("streams")
    @Expose
    private List<Stream> streams;

    @SerializedName("captions")
    @Expose
    private CaptionResult captionResult;

    @Nullable
    private Caption findCaption(Locale locale) {
        // Compares against Locale.toString(), such as ko_KR for Locale.KOREA, ignoring case.
        for (Caption caption : getCaptions()) {
            if (StringUtils.equalsIgnoreCase(locale.toString(), caption.getLocale())) {
                return caption;
            }
        }
        return null;
    }

    @Nullable
    private Caption getCaptionAtFirst() {
        List<Caption> captionList = getCaptions();
        return CollectionUtils.isNotEmpty(captionList) ? captionList.get(0) : null;
    }

    @Nullable
    private Video getDefaultVideo() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return null;
        }

        // Only a video that is flagged default and has a non-blank URL qualifies; the first such
        // video in list order wins.
        for (Video video : videos.getVideoList()) {
            if (video.isDefault() && StringUtils.isNotBlank(video.getVideoUrl())) {
                return video;
            }
        }
        return null;
    }

    @Nullable
    private Video getVideoAtFirst() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return null;
        }

        // Returns the first video with a non-blank URL, whatever its default flag.
        for (Video video : videos.getVideoList()) {
            if (StringUtils.isNotBlank(video.getVideoUrl())) {
                return video;
            }
        }
        return null;
    }

    public CaptionResult getCaptionResult() {
        return captionResult;
    }

    @NonNull
    public List<Caption> getCaptions() {
        if (captionResult != null && captionResult.getCaptionList() != null) {
            return captionResult.getCaptionList();
        }

        return Collections.emptyList();
    }

    @NonNull
    public String getCastVideoUrl() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return "";
        }

        // 높이 내림차순으로 videoUrl 을 선별
        // 1. Quality 가 정해진 encoding 이나 FHD 미만인 default 를 먼저 만나면 바로 선택
        // 2. 없으면 FHD 이상인 default 선택
        // 3. default 없으면 FHD 미만 중 가장 큰 것 선택
        // 4. 없으면 FHD 이상 중 가장 작은 것 선택
        final List<Video> sortedByWidthDESC = new ArrayList<>(videos.getVideoList());
        // Sorting a copy leaves the parsed list order untouched; the comparator orders by height,
        // tallest first, and the sort is stable, so equal heights keep their list order.
        Collections.sort(sortedByWidthDESC, (o1, o2) -> Integer.compare(o2.getHeight(), o1.getHeight()));

        Video selectedDefault = null;
        Video biggestFHDOrBelow = null;
        Video smallestOverFHD = null;

        for (Video video : sortedByWidthDESC) {
            if (StringUtils.isBlank(video.getVideoUrl())) {
                continue;
            }

            // Because the list runs tallest first, the first URL-bearing video with a recognised
            // quality, or a default one below the FHD height, returns at once.
            if (video.getQuality() != Quality.NONE) {
                return video.getVideoUrl();
            }

            if (video.isDefault()) {
                if (video.getHeight() < Quality.FHD.getResolutionY()) {
                    return video.getVideoUrl();
                } else {
                    selectedDefault = video;
                    continue;
                }
            }

            // For example, with no recognised quality, no default and heights 2160, 720 and 480,
            // where only 2160 reaches the FHD height, 720 is kept here and returned after the
            // loop.
            if (video.getHeight() < Quality.FHD.getResolutionY()) {
                if (biggestFHDOrBelow == null || biggestFHDOrBelow.getHeight() < video.getHeight()) {
                    biggestFHDOrBelow = video;
                }
                continue;
            }

            if (smallestOverFHD == null || smallestOverFHD.getHeight() > video.getHeight()) {
                smallestOverFHD = video;
            }
        }

        // A default at or above the FHD height outranks every non-default video; if there are
        // several, the last one seen, the shortest, is kept.
        if (selectedDefault != null) {
            return selectedDefault.getVideoUrl();
        } else if (biggestFHDOrBelow != null) {
            return biggestFHDOrBelow.getVideoUrl();
        } else if (smallestOverFHD != null) {
            return smallestOverFHD.getVideoUrl();
        }

        return "";
    }

    @NonNull
    public String getCoverUrl() {
        if (meta == null || meta.getCover() == null) {
            return "";
        }

        final String source = meta.getCover().getSource();
        return StringUtils.isNotBlank(source) ? source : "";
    }

    @Nullable
    public Caption getDefaultCaption() {
        // A caption matching the Korean locale is preferred, then the first caption, or null when
        // there are none.
        final Caption caption = findCaption(Locale.KOREA);
        return (caption != null) ? caption : getCaptionAtFirst();
    }

    /**
     * Uses the same default-then-first lookup as getDefaultVideoUrl, so the duration and the URL
     * come from the same video; returns 0 when no video has a URL.
     */
    public float getDefaultVideoDurationSec() {
        final Video video = getDefaultVideo();
        if (video != null) {
            return video.getDuration();
        }

        final Video sampleVideo = getVideoAtFirst();
        if (sampleVideo != null) {
            return sampleVideo.getDuration();
        }

        return 0.0f;
    }

    @NonNull
    public String getDefaultVideoUrl() {
        final Video video = getDefaultVideo();
        if (video != null) {
            return video.getVideoUrl();
        }

        final Video sampleVideo = getVideoAtFirst();
        if (sampleVideo != null) {
            return sampleVideo.getVideoUrl();
        }

        return "";
    }

    @Nullable
    public Stream getHlsStream() {
        if (CollectionUtils.isEmpty(streams)) {
            return null;
        }

        for (Stream stream : streams) {
            // Only the first stream whose type is hls, in any letter case, is returned.
            if (StringUtils.equalsIgnoreCase("hls", stream.getType())) {
                return stream;
            }
        }
        return null;
    }

    public Meta getMeta() {
        return meta;
    }

    public Videos getVideos() {
        return videos;
    }

    public boolean hasCaption() {
        final Caption caption = getDefaultCaption();
        // A default caption with a blank source counts as no caption.
        return (caption != null) && StringUtils.isNotBlank(caption.getSource());
    }
}

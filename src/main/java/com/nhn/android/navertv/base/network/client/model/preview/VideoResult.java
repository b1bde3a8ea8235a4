package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Preview response. URL getters never return null and use "" when nothing fits. Videos with a
 * blank URL are skipped throughout.
 */
public class VideoResult {

    /** 커버 정보 */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    /**
     * <p>동영상 목록</p>
     * <ul>
     *     <li>isDefault</li>
     *     <ul>
     *         <li>duration <- 기본 재생 화질 video length(sec)</li>
     *         <li>videoUrl <- 기본 재생 video source</li>
     *     </ul>
     * </ul>
     */
    @SerializedName("videos")
    @Expose
    private Videos videos;

    /**
     * <p>자막</p>
     * <ul>
     *     <li>locale : 언어 (ko_KR, en_US, ...)</li>
     *     <li>source : 파일 URL</li>
     * </ul>
     */
    @SerializedName("captions")
    @Expose
    private CaptionResult captionResult;

    /**
     * <ul>
     *     <li>type : hls</li>
     * </ul>
     */
    @SerializedName("streams")
    @Expose
    private List<Stream> streams;

    /**
     * <p>시청 URL 바로가기</p>
     *
     * 높이가 높은 순으로 정렬한 뒤, source라는 video URL이 있는 동영상 중에서
     * 1. 화질명으로 판별되는 화질이 있으면 이것을 반환
     * 2. isDefault가 "true"이면서 FHD 미만이면 이것을 반환
     * 3. 그 외의 경우
     * - FHD를 Baseline Height로 설정한다. (height값으로 화질을 비교한다.)
     * - isDefault인 경우 FHD 이상이라도 이를 반환한다.
     * - 그중 가장 높은 화질의 FHD 미만 동영상을 반환 (FHD 미만 없는 경우 가장 낮은 FHD 이상 동영상 반환)
     * - 동영상이 하나도 없는 경우 "기본 재생 URL"처럼 빈 문자열 반환
     *
     * - 화질 비교 우선 순위 : 화질명 >> isDefault >> 계산된 width, height 기준 화질
     */
    public @NonNull String getCastVideoUrl() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return "";
        }

        // Sorts a copy, so the stored order that getDefaultVideoUrl relies on stays intact.
        List<Video> videoList = new ArrayList<>(videos.getVideoList());
        // Sorts by height, tallest first. Heights 480, 1080 and 720 are visited as 1080, 720, 480.
        Collections.sort(videoList, (first, second) -> Integer.compare(second.getHeight(), first.getHeight()));

        Video defaultVideo = null;
        Video firstSourceVideoFHDUnder = null;
        Video firstSourceVideoHDGreater = null;
        for (Video video : videoList) {
            if (StringUtils.isBlank(video.getVideoUrl())) {
                continue;
            }

            // This check runs before the isDefault check, so a video with a resolved quality wins
            // even over a default video.
            if (video.getQuality() != Quality.NONE) {
                // quality 화질을 제공할 경우 높이순으로 내려오면서 화질이 있으면 바로 종료한다. ex) 1440p
                return video.getVideoUrl();

            }

            // A default at or above FHD is only remembered and the loop goes on. A later default
            // below FHD, or a video with a resolved quality, still returns first.
            if (video.isDefault()) {
                if (video.getHeight() < Quality.FHD.getResolutionY()) {
                    // isDefault이면서 FHD 화질 미만일 경우 그냥 반환하면 된다.
                    return video.getVideoUrl();
                } else {
                    // isDefault이면서 FHD 화질 이상이면 기억해두고 이후 우선 반환한다.
                    defaultVideo = video;
                }
            }

            if (video.getHeight() < Quality.FHD.getResolutionY()) {
                // The descending sort means the first match is already the tallest, and equal
                // heights keep the earliest.
                if (firstSourceVideoFHDUnder == null || firstSourceVideoFHDUnder.getHeight() < video.getHeight()) {
                    // FHD 화질 미만의 경우 가장 화질이 좋은 것을 기억한다.
                    firstSourceVideoFHDUnder = video;
                }
            } else {
                // Keeps the lowest height at or above FHD. From 2160 and 1440 it keeps 1440.
                if (firstSourceVideoHDGreater == null || firstSourceVideoHDGreater.getHeight() > video.getHeight()) {
                    firstSourceVideoHDGreater = video;
                }
            }
        }

        // Fallbacks run in this order: the remembered default, then the tallest below FHD, then
        // the lowest at or above FHD.
        if (defaultVideo != null) {
            return defaultVideo.getVideoUrl();
        }

        if (firstSourceVideoFHDUnder != null) {
            // FHD 화질 미만에 화질이 좋은 것이 있으면 반환한다.
            return firstSourceVideoFHDUnder.getVideoUrl();
        }

        if (firstSourceVideoHDGreater != null) {
            // FHD 화질 미만이 없을 경우 FHD 화질 이상에 가장 낮은 것을 반환한다.
            return firstSourceVideoHDGreater.getVideoUrl();
        }

        // 모두 없을 경우 빈 문자열을 반환한다.
        return "";
    }

    /**
     * <p>커버</p>
     * meta.cover.source를 반환한다.
     */
    public @NonNull String getCoverUrl() {
        if (meta == null || meta.getCover() == null) {
            return "";
        }

        String coverUrl = meta.getCover().getSource();
        return StringUtils.isNotBlank(coverUrl) ? coverUrl : "";
    }

    /**
     * <p>첫 번째 재생 자막</p>
     * 자막 검색 (locale 기준 = ko_KR)
     *
     * "ko_KR"의 자막이 있으면 이를 반환
     * 없으면, 자막이 없는 경우 {@code null}, 또는 자막이 있으면 첫 자막을 반환
     */
    public @Nullable Caption getDefaultCaption() {
        Caption koCaption = findCaption(Locale.KOREA);
        return koCaption != null ? koCaption : getCaptionAtFirst();
    }

    /**
     * <p>시청 시간</p>
     * "기본 재생 URL" 영상의 duration을 반환한다.
     * 없으면 URL이 있는 첫 영상의 duration을, 그마저 없으면 0을 반환한다.
     *
     * @return sec
     */
    public float getDefaultVideoDurationSec() {
        // Uses the same choice as getDefaultVideoUrl, so the duration matches that URL.
        Video defaultVideo = getDefaultVideo();
        if (defaultVideo != null) {
            return defaultVideo.getDuration();
        }

        Video first = getVideoAtFirst();
        if (first != null) {
            return first.getDuration();
        }
        return 0;
    }

    /**
     * 배열의 데이터가 저장된 순서대로 "기본 재생 URL"을 있으면 이 값을 반환한다.
     * 없으면 최상단 동영상 URL을 반환한다. 동영상이 하나도 없으면 빈 문자열을 반환한다.
     */
    public @NonNull String getDefaultVideoUrl() {
        Video defaultVideo = getDefaultVideo();
        if (defaultVideo != null) {
            return defaultVideo.getVideoUrl();
        }

        Video first = getVideoAtFirst();
        if (first != null) {
            return first.getVideoUrl();
        }
        return "";
    }

    /** hls 스트림을 찾는다. 없으면 null 반환 */
    public @Nullable Stream getHlsStream() {
        if (CollectionUtils.isEmpty(streams)) {
            return null;
        }

        // Returns the first hls stream in list order.
        for (Stream stream : streams) {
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

    /** 자막 정보가 존재하는지 확인 */
    public boolean hasCaption() {
        Caption caption = getDefaultCaption();
        // Only the default caption is checked, so a blank source there gives false even if other
        // captions have sources.
        return caption != null && StringUtils.isNotBlank(caption.getSource());
    }

    /** 자막 검색 */
    private @Nullable Caption findCaption(final @NonNull Locale locale) {
        for (Caption caption : getCaptions()) {
            // Compares against Locale.toString, which is "ko_KR" for Locale.KOREA. The first match
            // in list order wins.
            if (StringUtils.equalsIgnoreCase(locale.toString(), caption.getLocale())) {
                return caption;
            }
        }
        return null;
    }

    /** 모든 자막 정보 가져오기 */
    public @NonNull List<Caption> getCaptions() {
        // Returns the response's own list when present, otherwise an immutable empty list.
        return captionResult != null && captionResult.getCaptionList() != null
                ? captionResult.getCaptionList() : Collections.emptyList();
    }

    public CaptionResult getCaptionResult() {
        return captionResult;
    }

    /** 배열의 가장 첫 자막을 가져온다. 없으면 null 반환 */
    private @Nullable Caption getCaptionAtFirst() {
        List<Caption> captionList = getCaptions();
        return CollectionUtils.isNotEmpty(captionList) ? captionList.get(0) : null;
    }

    /** 배열에서 URL이 있는 최상단 동영상 반환, 없으면 null 반환 */
    private @Nullable Video getVideoAtFirst() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return null;
        }

        for (Video video : videos.getVideoList()) {
            if (StringUtils.isNotBlank(video.getVideoUrl())) {
                return video;
            }
        }
        return null;
    }

    private @Nullable Video getDefaultVideo() {
        if (videos == null || CollectionUtils.isEmpty(videos.getVideoList())) {
            return null;
        }

        for (Video video : videos.getVideoList()) {
            // A default video with a blank URL is skipped. The first qualifying entry in stored
            // order wins.
            if (video.isDefault() && StringUtils.isNotBlank(video.getVideoUrl())) {
                return video;
            }
        }

        return null;
    }

}

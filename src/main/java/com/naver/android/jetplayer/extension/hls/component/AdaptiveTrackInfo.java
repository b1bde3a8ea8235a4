package com.naver.android.jetplayer.extension.hls.component;

import android.text.TextUtils;

/**
 * url : url 태그 방식으로 제공된 스트림의 주소를 의미한다. 세팅될 때는, '#EXT-X-STREAM-INF:' 다음의 줄을 미리 세팅한다. 즉, 처리를 쉽게 하기 위해, stream url 과 pending url 이 포함된
 * url 은 pendingUrl 이라고 표시한다.<br/> resolution : 컨텐츠의 "대략적인" 화면 사이즈를 의미한다. 화면 사이즈가 다른 여러개의 asset를 가질 수 있고 이를 variant 라는 용어로 표현한다.<br/>
 * bandwidth : 네트워크 대역폭에 근거해서 asset을 선택하기 위한 속성. 예를 들어,대역폭이 100Mbit 상의 영상이 있고, 이를 20Mbit 로도 소비할 수 있다면, 제공하는 쪽에서는 이러한 대역폭 속성을 명기해서
 * 중복으로 영상을 제공하게 된다. HLS 에는 대역폭 속성을 2개 부여하는데, AVERAGE-BANDWIDTH 값이 장겹하지만 대개의 경우는
 * BANDWIDTH 값으로 처리하는 것이 문제없다.<br/>
 */
public class AdaptiveTrackInfo {
    /**
     * Marker text; a url containing it anywhere gets the bandwidth appended in the constructor.
     */
    public final static String PENDING_URL = "pendingUrl";
    // 1M == 1000000 bit/s (not 1048576bit/s), won't be 1024KB
    private static final int BANDWIDTH_720P = 2000000;
    private static final int BANDWIDTH_480P = 1500000;
    private static final int BANDWIDTH_360P = 1000000;
    private static final int BANDWIDTH_270P = 500000;

    public String streamUrl;
    public int bandwidth;
    public int resolutionX;
    public int resolutionY;

    private AdaptiveTrackInfo(String url, int bandwidth, int resolutionX, int resolutionY) {
        // Appending the bandwidth gives each marked url a distinct value, e.g. "pendingUrl" with
        // 1500000 becomes "pendingUrl1500000".
        this.streamUrl = containsPendingUrl(url) ? url + bandwidth : url;
        this.bandwidth = bandwidth;
        this.resolutionX = resolutionX;
        this.resolutionY = resolutionY;
    }

    public static AdaptiveTrackInfo create(String url, int bandwidth, int resolutionX, int resolutionY) {
        return new AdaptiveTrackInfo(url, bandwidth, resolutionX, resolutionY);
    }

    public static AdaptiveTrackInfo createFromQuality(String url, Quality quality) {
        return new AdaptiveTrackInfo(url, quality.bandwidth, quality.resolutionX, quality.resolutionY);
    }

    /**
     * False for null or empty; otherwise true if PENDING_URL appears at any position, not only as
     * a prefix.
     */
    public static boolean containsPendingUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;

        if (TextUtils.indexOf(url, PENDING_URL) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Presets are declared highest first, but this order does not reach the manifest, because the
     * builder sorts by bandwidth.
     */
    public enum Quality {
        QUALITY_720P(BANDWIDTH_720P, 1280, 720),
        QUALITY_480P(BANDWIDTH_480P, 854, 480),
        QUALITY_360P(BANDWIDTH_360P, 640, 360),
        QUALITY_270P(BANDWIDTH_270P, 480, 270),;

        public final int bandwidth;
        public final int resolutionX;
        public final int resolutionY;

        Quality(int bandwidth, int resolutionX, int resolutionY) {
            this.bandwidth = bandwidth;
            this.resolutionX = resolutionX;
            this.resolutionY = resolutionY;
        }
    }
}

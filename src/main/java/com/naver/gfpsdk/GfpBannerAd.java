package com.naver.gfpsdk;

/**
 * <p>
 * 배너 광고의 인터페이스입니다.
 * <p>
 **/
public interface GfpBannerAd extends GfpAd {
    /**
     * 해당 배너 광고의 렌더링 되어진 광고의 사이즈입니다.<br/>
     * 광고 호출 완료 전까지 사용할 수 없습니다.
     *
     * @return 광고가 호출된 상태면 광고의 사이즈를 반환하며 호출되지 않았다면 null 을 반환합니다.
     */
    GfpBannerAdSize getBannerAdSize();

    /**
     * 광고를 호출 합니다.
     */
    void loadAd();

    /**
     * 광고의 사용이 끝났거나 더 이상 광고가 필요 없을 때 호출 하여 정리 합니다.
     */
    void destroy();

}

package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;

/**
 * 네이티브 광고의 인터페이스를 제공하는 추상 클래스입니다.
 */
public abstract class GfpNativeAd implements GfpAd {

    /**
     * The constructor is package-private, so only classes in this package can extend this type and
     * implement the package-private getAdMapper. In GfpNativeAdImpl every content getter returns
     * null, and isAdInvalidated returns true, until a load succeeds.
     */
    GfpNativeAd() {}

    /**
     * 광고가 유효하지 않은 상태일 때 {@code true}를 반환합니다.
     */
    public abstract boolean isAdInvalidated();

    /**
     * 이 광고 객체를 더 이상 사용하지 않을 때 호출하여 정리합니다.
     */
    public abstract void destroy();

    /**
     * 광고 이벤트(클릭, 노출, 에러)를 받을 리스너를 설정합니다.
     */
    public abstract void setEventListener(NativeAdEventListener adEventListener);

    /**
     * 광고로 넘어가게 될 행동 유도 버튼 등의 텍스트입니다.
     *
     * @return callToAction text
     */
    public abstract String getCallToAction() ;

    /**
     * 광고 제목입니다.
     *
     * @return title text
     */
    public abstract String getTitle() ;

    /**
     * 광고 본문 내용입니다.
     *
     * @return body text
     */
    public abstract String getBody();

    /**
     * 광고주의 이름입니다.
     *
     * @return advertiser name
     */
    public abstract String getAdvertiserName();

    /**
     * 이미지 리소스입니다.
     *
     * @return image resource
     */
    public abstract Image getImage();

    /**
     * 아이콘 이미지 리소스입니다.
     *
     * @return icon resource
     */
    public abstract Image getIcon() ;

    /**
     * 광고 관련 소셜정보입니다.
     *
     * @return socialContext text
     */
    public abstract String getSocialContext();

    /**
     * 광고 구현 관련 구현종류를 구분합니다.
     */
    public abstract RenderType getRenderType();

    /**
     * 광고 제공자의 네이티브 광고 매퍼입니다.
     */
    abstract GfpNativeAdMapper getAdMapper();

    /**
     * 내부 원본 광고 객체입니다.
     *
     * @return Object object of provider
     */
    public abstract Object getOriginalNativeAd();
}

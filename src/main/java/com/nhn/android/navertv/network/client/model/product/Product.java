/*
 * Describes a sellable movie or TV title with its metadata, device and quality flags, and up to
 * two Service entries: one for purchase and one for rental. Most lookups route a PurchaseType
 * through getService, or pick a service through getSuitableService, which prefers the sale service
 * when isSale holds. They then read flags or PurchaseInfo from that service, returning 0, false or
 * null when a piece is absent. toContentsPrice picks the movie or season PriceInfo and wraps it
 * for the UI layer.
 */
package com.nhn.android.navertv.network.client.model.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/**
 * desc : 공통 상품 모델
 */
@Parcel
public class Product extends BaseProduct {
    // region Default Product Info
    @Expose @SerializedName("preview")
    Preview preview;

    @Expose @SerializedName("movieInfo")
    MovieInfo movieInfo;

    @Expose @SerializedName("tvInfo")
    TvInfo tvInfo;

    @Expose @SerializedName("screenQualityTypeCode")
    String screenQualityTypeCode;

    /**
     * Defaults to an immutable empty list when the key is absent, so callers can iterate without a
     * null check in that case but must not modify the list in place.
     */
    @Expose @SerializedName("directors")
    List<String> directors = Collections.emptyList();

    @Expose @SerializedName("lendingService")
    Service lendingService;

    @Expose @SerializedName("pcPossible")
    boolean pcPossible = false;

    @Expose @SerializedName("synopsis")
    String synopsis;

    @Expose @SerializedName("mobileFullHd")
    boolean mobileFullHd = false;

    @Expose @SerializedName("saleService")
    Service saleService;

    /**
     * -1 marks a running time that was not supplied.
     */
    @Expose @SerializedName("screeningTimeMinute")
    int screeningTimeMinute = -1;

    @Expose @SerializedName("overseaPurchase")
    boolean overseaPurchase = false;

    @Expose @SerializedName("mobilePossible")
    boolean mobilePossible = false;

    @Expose @SerializedName("actors")
    List<String> actors = Collections.emptyList();

    @Expose @SerializedName("detailPageUrl")
    String detailPageUrl;

    @Expose @SerializedName("representNationName")
    String representNationName;

    @Expose @SerializedName("mobileHd")
    boolean mobileHd = false;

    @Expose @SerializedName("pcHd")
    boolean pcHd = false;

    @Expose @SerializedName("pcFullHd")
    boolean pcFullHd = false;
    // endregion

    // region Defines Method
    public List<String> getActors() {
        return actors;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public Service getLendingService() {
        return lendingService;
    }

    /**
     * 구매 / 대여 타입에 대한 라이퀴드 시퀀스를 전달
     *
     * @param purchaseType 구매 / 대여 타입
     * @return 구매 / 대여에 대한 라이퀴드 시퀀스
     */
    public int getLiquidSeq(@NonNull PurchaseType purchaseType) {
        // Returns 0 when the chosen service or its purchase info is missing, so 0 stands for no
        // sequence available.
        Service service = getService(purchaseType);
        if (service == null) {
            return 0;
        }

        PurchaseInfo purchaseInfo = service.getPurchaseInfo();
        if (purchaseInfo == null) {
            return 0;
        }

        return purchaseInfo.getLiqidSeq();
    }

    public MovieInfo getMovieInfo() {
        return movieInfo;
    }

    public Preview getPreview() {
        return preview;
    }

    public String getRepresentNationName() {
        return representNationName;
    }

    public Service getSaleService() {
        return saleService;
    }

    public String getScreenQualityTypeCode() {
        return screenQualityTypeCode;
    }

    public int getScreeningTimeMinute() {
        return screeningTimeMinute;
    }

    /**
     * Any type other than PURCHASE, including null, selects the lending service; the result is
     * null when that service was absent from the JSON.
     */
    @Nullable
    public Service getService(PurchaseType purchaseType) {
        // 판매 or 대여 서비스 판단 후, 반환.
        return (purchaseType == PurchaseType.PURCHASE) ? getSaleService() : getLendingService();
    }

    public Map<PurchaseType, Service> getServiceMap() {
        // EnumMap keeps entries in PurchaseType declaration order and holds only the types whose
        // inherited isSale or isLending check passes, so the map may be empty.
        Map<PurchaseType, Service> result = new EnumMap<>(PurchaseType.class);

        if (isSale()) {
            result.put(PurchaseType.PURCHASE, getSaleService());
        }

        if (isLending()) {
            result.put(PurchaseType.RENTAL, getLendingService());
        }

        return result;
    }

    @Nullable
    public Service getSuitableService() {
        // Sale is preferred over rental; when isSale is false, the lending service is returned
        // even if it is null.
        return isSale() ? getSaleService() : getLendingService();
    }

    public String getSynopsis() {
        return synopsis;
    }

    public TvInfo getTvInfo() {
        return tvInfo;
    }

    /**
     * @return 등급관련 정보 존재 여부
     */
    public boolean hasKmrb() {
        return movieInfo != null && CollectionUtils.isNotEmpty(movieInfo.getKmrbList());
    }

    /**
     * 가능 기기 모바일만 가능 여부
     *
     * @return true : 모바일만 가능
     */
    public boolean isAvailableMobileOnly() {
        return !pcPossible && mobilePossible;
    }

    /**
     * 가능 기기 PC만 가능 여부
     *
     * @return true : PC만 가능
     */
    public boolean isAvailablePcOnly() {
        return pcPossible && !mobilePossible;
    }

    /**
     * True only for HD on PC without HD on mobile; the full-HD flags are not consulted.
     */
    public boolean isAvailablePcOnlyHd() {
        return pcHd && !mobileHd;
    }

    public boolean isDownloadOnly() {
        Service service = getSuitableService();
        return service != null ? service.isDownloadOnly() : false;
    }

    public boolean isDrm() {
        // Requires a suitable service and reports DRM when that service is not DRM-free; with no
        // service it returns false.
        return (getServiceMap() != null) && (getSuitableService() != null) && !getSuitableService().isDrmFree();
    }

    public boolean isMobileFullHd() {
        return mobileFullHd;
    }

    public boolean isMobileHd() {
        return mobileHd;
    }

    public boolean isMobilePossible() {
        return mobilePossible;
    }

    public boolean isOverseaPurchase() {
        return overseaPurchase;
    }

    public boolean isPcFullHd() {
        return pcFullHd;
    }

    public boolean isPcHd() {
        return pcHd;
    }

    public boolean isPcPossible() {
        return pcPossible;
    }

    public boolean isReservation(@NonNull PurchaseType purchaseType) {
        Service service = getService(purchaseType);
        // A missing service means no reservation, so this returns false rather than failing.
        return (service != null) ? service.isReservationPurchase() : false;
    }

    public boolean isStreamingOnly() {
        Service service = getSuitableService();
        return (service != null) ? service.isStreamingOnly() : false;
    }

    /**
     * @param mediaType : 영화/티비 타입
     * @param purchaseType : 구매/대여 타입.
     * @return 반환 가격 정보
     */
    @Nullable
    public ContentsPrice toContentsPrice(MediaType mediaType, PurchaseType purchaseType) {
        // Chooses the service the same way as getService, but reads the fields directly.
        Service service = (purchaseType == PurchaseType.PURCHASE) ? this.saleService : lendingService;

        if (service == null) {
            return null;
        }

        // Any media type other than MOVIE, such as TV, reads the season price; for example, RENTAL
        // with TV yields the lending service's season price.
        PriceInfo priceInfo = (mediaType == MediaType.MOVIE) ? service.getPrice() : service.getSeasonPrice();
        if (priceInfo == null) {
            return null;
        }

        // The reservation flag comes from the same service, so the price and the reservation state
        // stay paired.
        return new ContentsPrice(priceInfo, purchaseType, service.isReservationPurchase());
    }
    // endregion
}

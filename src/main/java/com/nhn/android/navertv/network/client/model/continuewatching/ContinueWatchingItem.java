/*
 * Gson-mapped record for one continue-watching entry: title, artwork, runtime and resume point,
 * play state, category, product code and several Joda DateTime windows. Its toUiModel wraps it in
 * ContinueWatchingItemUiModel, which derives the displayed values. Identity is the purchase id
 * alone, so equals and hashCode ignore playback progress and every other field.
 */
package com.nhn.android.navertv.network.client.model.continuewatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.ui.model.Visual;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Fields are only filled by Gson from a response; there are no setters, so an instance is
 * read-only after parsing.
 */
public class ContinueWatchingItem implements Visual<ContinueWatchingItemUiModel> {

    /**
     * 구매 시퀀스
     */
    @Expose
    @SerializedName("liqidSeq")
    private int purchaseId;

    /**
     * 컨텐츠명
     */
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * 서브 타이틀
     */
    @Expose
    @SerializedName("subTitle")
    private String subTitle;

    /**
     * 포스터 URL
     */
    @Expose
    @SerializedName("pstrUrl")
    private String posterUrl;

    /**
     * 섬네일 URL
     */
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    /**
     * 러닝타임 (초)
     */
    @Expose
    @SerializedName("runtime")
    private int runtimeInSeconds;

    /**
     * 마지막 재생 시간
     */
    @Expose
    @SerializedName("lastPlayTpnt")
    private int lastPlayTime;

    /**
     * 플레이 상태값
     */
    @Expose
    @SerializedName("playStat")
    private int playState;

    /**
     * Numeric category code, turned into a media type by the UI model through Category.ofMcms.
     */
    @Expose
    @SerializedName("category")
    private int category;

    /**
     * Product code string, matched by the UI model through Product.ofMcms to detect rental DRM
     * items.
     */
    @Expose
    @SerializedName("prodCd")
    private String productType;

    @Expose
    @SerializedName("dnldStrtYmdt")
    private DateTime serviceStartDate;

    /**
     * The UI model reads this end date to decide expiry, and a null value counts as not expired.
     */
    @Expose
    @SerializedName("dnldEndYmdt")
    private DateTime serviceEndDate;

    @Expose
    @SerializedName("svcStrtYmdt")
    private DateTime drmStartDate;

    @Expose
    @SerializedName("svcEndYmdt")
    private DateTime drmEndDate;

    /**
     * 에피소드 표시 정보
     */
    @Expose
    @SerializedName("epNoExpression")
    private String epNoExpression;

    /**
     * 방송 에피소드 번호
     */
    @Expose
    @SerializedName("epsdNo")
    private int episodeNo;

    /**
     * 최초 방송일
     */
    @Expose
    @SerializedName("lnchYmd")
    private DateTime launchDate;

    /**
     * Each call builds a new wrapper around this same object rather than copying the fields.
     */
    @Override
    public ContinueWatchingItemUiModel toUiModel() {
        return new ContinueWatchingItemUiModel(this);
    }

    /**
     * Two entries with the same purchase id are equal even if their resume point or titles differ,
     * which lets a list diff keep the same row while it checks contents separately.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ContinueWatchingItem that = (ContinueWatchingItem) o;
        return purchaseId == that.purchaseId;
    }

    /**
     * Hashes only purchaseId, matching equals, so entries can serve as set or map keys by
     * purchase.
     */
    @Override
    public int hashCode() {
        return Objects.hash(purchaseId);
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getRuntimeInSeconds() {
        return runtimeInSeconds;
    }

    public int getLastPlayTime() {
        return lastPlayTime;
    }

    public int getPlayState() {
        return playState;
    }

    public int getCategory() {
        return category;
    }

    public String getProductType() {
        return productType;
    }

    public DateTime getServiceStartDate() {
        return serviceStartDate;
    }

    public DateTime getServiceEndDate() {
        return serviceEndDate;
    }

    public DateTime getDrmStartDate() {
        return drmStartDate;
    }

    public DateTime getDrmEndDate() {
        return drmEndDate;
    }

    public String getEpNoExpression() {
        return epNoExpression;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public DateTime getLaunchDate() {
        return launchDate;
    }

    @Override
    public String toString() {
        // Intended for logs; it builds a new string with every field on each call.
        return "ContinueWatchingItem{"
                + "purchaseId=" + purchaseId
                + ", title='" + title + '\''
                + ", subTitle='" + subTitle + '\''
                + ", posterUrl='" + posterUrl + '\''
                + ", thumbnailUrl='" + thumbnailUrl + '\''
                + ", runtimeInSeconds=" + runtimeInSeconds
                + ", lastPlayTime=" + lastPlayTime
                + ", playState=" + playState
                + ", category=" + category
                + ", productType='" + productType + '\''
                + ", serviceStartDate=" + serviceStartDate + '\''
                + ", serviceEndDate=" + serviceEndDate + '\''
                + ", drmStartDate=" + drmStartDate + '\''
                + ", drmEndDate=" + drmEndDate + '\''
                + ", episodeNo=" + episodeNo
                + ", launchDate=" + launchDate + '\''
                + '}';
    }
}

/*
 * Read-only contract for one purchased content item as used by the My tab screens. It joins
 * UiModel, Downloadable and Persistable<ContentEntity>, so one object serves display, download
 * handling and storage as a ContentEntity. Callers read titles, episode data, dates and enum
 * states through these getters: ContentTextUtils builds its strings from them, and
 * MyContentListUiModel compares them for list diffing. Getters marked @NonNull are relied on by
 * callers that compare or switch on the returned value without a null check.
 */
package com.nhn.android.navertv.ui.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.db.Persistable;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.download.Downloadable;
import com.nhn.android.navertv.ui.model.UiModel;
import com.nhn.android.navertv.ui.model.my.constants.Acquisition;
import com.nhn.android.navertv.ui.model.my.constants.Category;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Rating;
import com.nhn.android.navertv.ui.model.my.constants.ServerDownloadState;
import com.nhn.android.navertv.ui.model.my.constants.Translation;

import org.joda.time.DateTime;

public interface ContentUiModel extends UiModel, Downloadable, Persistable<ContentEntity> {
    public int getPurchaseId();

    /**
     * Read by ContentTextUtils, which treats a blank value as empty.
     */
    public String getTitle();

    @Nullable
    public String getEpisodeInfo();

    /**
     * Used as the displayed subtitle unless getEpNoExpression overrides it for broadcast content.
     */
    public String getSubTitle();

    /**
     * Separate from getTemporaryDownloadHours below; the parcel wrapper stores both values
     * independently.
     */
    public int getTempDownloadHour();

    @NonNull
    public Category getCategory();

    public String getPosterUrl();

    public int getRuntimeInSeconds();

    public int getEpisodeNumber();

    public int getEpisodeCount();

    /**
     * May be null; ContentTextUtils prefers this value over getSubTitle only for broadcasts and
     * only when it is not blank.
     */
    @Nullable
    public String getEpNoExpression();

    /**
     * Null when the item has no download record; MyContentListUiModel then never reports its
     * contents as unchanged.
     */
    @Nullable
    public DownloadEntity getDownloadEntity();

    /**
     * Compared by identity in MyContentListUiModel.equalsContent, like the other enum getters.
     */
    @NonNull
    public PlayState getPlayState();

    @NonNull
    public Rating getRating();

    /**
     * Date getters may return null; comparisons use Objects.equals, which treats two nulls as
     * equal.
     */
    @Nullable
    public DateTime getOpenDate();

    @Nullable
    public DateTime getMovieOpenDate();

    @Nullable
    public DateTime getBroadCastDate();

    @Nullable
    public DateTime getServiceStartDate();

    @Nullable
    public DateTime getServiceEndDate();

    public boolean isAdditional();

    public String getSpecialState();

    @NonNull
    public Acquisition getAcquisition();

    @NonNull
    public Product getProduct();

    @NonNull
    public Delivery getDelivery();

    @NonNull
    public Translation getTranslation();

    public boolean isExternalCaption();

    @NonNull
    public Quality getQuality();

    public boolean isDashAvailable();

    public int getTemporaryDownloadHours();

    public int getTemporaryDownloadDays();

    public boolean isOverseaPurchasable();

    @NonNull
    public ServerDownloadState getServerDownloadState();

    public int getSeasonId();

    /**
     * The overload below takes a DownloadState, so expiry can be evaluated against a given
     * download state as well as the item's own.
     */
    public boolean isExpired();


    public boolean isExpired(DownloadState downloadState);

    // 예약 상품인지 여부
    public boolean isPreOrder();

    // 시즌 구매 집합데이터인지 여부
    public boolean isSeason();
}

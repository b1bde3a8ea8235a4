/*
 * Presentation wrapper over one ContinueWatchingItem that the continue-watching list binds and
 * diffs. Most getters pass straight through, but the subtitle, rental-DRM, expiry and played flags
 * are derived by mapping the raw codes through Category, MediaType, Product and PlayState.
 * Identity comes from the wrapped item's purchase id, while areContentsTheSame compares every raw
 * field, so a changed resume point redraws the row without treating it as a new item.
 */
package com.nhn.android.navertv.network.client.model.continuewatching;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Category;
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.Objects;

import org.joda.time.DateTime;

public class ContinueWatchingItemUiModel implements UiModel, DiffItem<ContinueWatchingItemUiModel> {

    /**
     * Held by reference, so the wrapper reflects the item as parsed and has no state of its own.
     */
    @NonNull
    private final ContinueWatchingItem item;

    public ContinueWatchingItemUiModel(@NonNull final ContinueWatchingItem item) {
        this.item = item;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ContinueWatchingItemUiModel that = (ContinueWatchingItemUiModel) o;
        // Delegates to the item's equals, so two wrappers match when their purchase ids match.
        return item.equals(that.item);
    }

    public int getPurchaseId() {
        return item.getPurchaseId();
    }

    public String getTitle() {
        return item.getTitle();
    }

    public String getSubTitle() {
        // The raw category code is mapped in two steps, first to a Category and then to a
        // MediaType, before the broadcasting check.
        final MediaType mediaType = MediaType.of(Category.ofMcms(getCategory()));
        final String epNoExpression = item.getEpNoExpression();

        // 방송 컨텐츠는 회차 정보가 있으면 서브 타이틀 대신 회차 정보를 보여준다.
        if (mediaType == MediaType.BROADCASTING && StringUtils.isNotBlank(epNoExpression)) {
            return epNoExpression;
        }

        final String subTitle = item.getSubTitle();
        // Blank or null subtitles become an empty string, so callers never get null from this
        // method.
        return StringUtils.isBlank(subTitle) ? "" : subTitle;
    }

    public String getPosterUrl() {
        return item.getPosterUrl();
    }

    public String getThumbnailUrl() {
        return item.getThumbnailUrl();
    }

    public boolean isRentalDrm() {
        // Compares enum constants by identity, so any product code that Product.ofMcms does not
        // map to RENTAL_DRM reads as false.
        return Product.ofMcms(item.getProductType()) == Product.RENTAL_DRM;
    }

    /**
     * Expired means the service end date lies strictly before the given time; for example, an end
     * of 1000 ms with a current time of 2000 ms returns true, and with a null end date the result
     * is false.
     */
    public boolean isExpired(final long currentTimeMillis) {
        final DateTime endDate = item.getServiceEndDate();
        return endDate != null && endDate.isBefore(currentTimeMillis);
    }

    public DateTime getServiceEndDate() {
        return item.getServiceEndDate();
    }

    public int getLastPlayTime() {
        return item.getLastPlayTime();
    }

    public int getRuntimeInSeconds() {
        return item.getRuntimeInSeconds();
    }

    public boolean isPlayed() {
        // True only when the mapped play state is PLAYED; every other state, unmapped codes
        // included, yields false.
        return PlayState.ofMcms(item.getPlayState()) == PlayState.PLAYED;
    }

    public int getCategory() {
        return item.getCategory();
    }

    /**
     * Same rule as equals, so DiffUtil-style matching pairs old and new rows by purchase id.
     */
    @Override
    public boolean areItemsTheSame(@NonNull final ContinueWatchingItemUiModel otherItem) {
        return item.equals(otherItem.item);
    }

    /**
     * Compares the raw subtitle and episode text rather than the derived getSubTitle, so any
     * change in either source field counts as a content change.
     */
    @Override
    public boolean areContentsTheSame(@NonNull final ContinueWatchingItemUiModel otherItem) {
        final ContinueWatchingItem o = otherItem.item;
        return item.getPurchaseId() == o.getPurchaseId()
                && item.getRuntimeInSeconds() == o.getRuntimeInSeconds()
                && item.getLastPlayTime() == o.getLastPlayTime()
                && item.getPlayState() == o.getPlayState()
                && item.getCategory() == o.getCategory()
                && item.getEpisodeNo() == o.getEpisodeNo()
                && Objects.equals(item.getTitle(), o.getTitle())
                && Objects.equals(item.getSubTitle(), o.getSubTitle())
                && Objects.equals(item.getPosterUrl(), o.getPosterUrl())
                && Objects.equals(item.getThumbnailUrl(), o.getThumbnailUrl())
                && Objects.equals(item.getProductType(), o.getProductType())
                && Objects.equals(item.getServiceStartDate(), o.getServiceStartDate())
                && Objects.equals(item.getServiceEndDate(), o.getServiceEndDate())
                && Objects.equals(item.getDrmStartDate(), o.getDrmStartDate())
                && Objects.equals(item.getDrmEndDate(), o.getDrmEndDate())
                && Objects.equals(item.getLaunchDate(), o.getLaunchDate())
                && Objects.equals(item.getEpNoExpression(), o.getEpNoExpression());
    }

    /**
     * Hashes the wrapped item, which hashes only the purchase id, keeping this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(item);
    }

    @Override
    public String toString() {
        return "ContinueWatchingItemUiModel{"
                + "item=" + item
                + '}';
    }
}

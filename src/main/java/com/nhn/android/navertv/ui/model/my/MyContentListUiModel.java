/*
 * A My-tab list item: the content data from MyContentUiModel plus a selection flag and the
 * comparisons used for RecyclerView-style diffing. areItemsTheSame decides identity through
 * equals, and areContentsTheSame additionally compares every displayed field and the download
 * record. The class is annotated for Parceler, and MyContentListUiModel$$Parcelable writes and
 * reads its inherited fields through the package-private no-argument constructor. Selection is
 * kept only in memory.
 */
package com.nhn.android.navertv.ui.model.my;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.ui.model.SelectableItem;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Transient;

/**
 * <pre>
 * "마이탭 - 공통" 아이템 목록에 특화된 뷰모델
 * </pre>
 */

@Parcel
public class MyContentListUiModel extends MyContentUiModel implements SelectableItem, DiffItem<MyContentListUiModel> {

    @Transient
    private boolean isSelected;

    /**
     * Used by MyContentListUiModel$$Parcelable.read to create an empty instance before it fills
     * the fields directly.
     */
    @ParcelConstructor
    /*package*/ MyContentListUiModel() {}

    public MyContentListUiModel(int purchaseId) {
        super(purchaseId);
    }

    public MyContentListUiModel(@NonNull ContentUiModel contentUiModel) {
        super(contentUiModel);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "MyContentListUiModel{" +
                "isSelected=" + isSelected +
                "} " + super.toString();
    }


    // #DiffUtil#Callback 지원

    @Override
    public boolean areContentsTheSame(@NonNull MyContentListUiModel other) {
        // The checks run from cheapest to most detailed and stop at the first mismatch: identity,
        // then displayed fields, then download progress.
        return areItemsTheSame(other)
                && equalsContent(other)
                && equalsDownload(other);
    }

    @Override
    public boolean areItemsTheSame(@NonNull MyContentListUiModel other) {
        // Item identity depends entirely on the equals inherited from the superclass chain.
        return this.equals(other);
    }

    /*
    equals()와는 별개로 화면에 표시되는 컨텐츠 데이터의 동등성을 비교한다.
     */
    private boolean equalsContent(MyContentListUiModel other) {

        // Enums and primitives are compared with ==, while strings, dates and the download entity
        // use Objects.equals, so two nulls count as equal; any field added to the display needs a
        // matching line here or its updates will not redraw.
        return this.isSelected() == other.isSelected()
                && this.getEpisodeNumber() == other.getEpisodeNumber()
                && this.getRuntimeInSeconds() == other.getRuntimeInSeconds()

                && this.getPlayState() == other.getPlayState()

                && this.getTemporaryDownloadHours() == other.getTemporaryDownloadHours()
                && this.getTemporaryDownloadDays() == other.getTemporaryDownloadDays()

                && this.getAcquisition() == other.getAcquisition()

                && this.getRating() == other.getRating()
                && this.getQuality() == other.getQuality()
                && this.getProduct() == other.getProduct()
                && this.getDelivery() == other.getDelivery()

                && this.isPreOrder() == other.isPreOrder()

                && this.getTranslation() == other.getTranslation()
                && this.isAdditional() == other.isAdditional()

                && this.getServerDownloadState() == other.getServerDownloadState()

                && Objects.equals(this.getTitle(), other.getTitle())
                && Objects.equals(this.getSubTitle(), other.getSubTitle())
                && Objects.equals(this.getEpisodeInfo(), other.getEpisodeInfo())
                && Objects.equals(this.getPosterUrl(), other.getPosterUrl())
                && Objects.equals(this.getServiceStartDate(), other.getServiceStartDate())
                && Objects.equals(this.getServiceEndDate(), other.getServiceEndDate())
                && Objects.equals(this.getSpecialState(), other.getSpecialState())

                && Objects.equals(this.getOpenDate(), other.getOpenDate())

                && this.getCategory() == other.getCategory()
                && this.getEpisodeCount() == other.getEpisodeCount()

                && Objects.equals(this.getEpNoExpression(), other.getEpNoExpression())

                && Objects.equals(this.getDownloadEntity(), other.getDownloadEntity());
    }

    /**
     * Compares the download progress fields one by one, in addition to the Objects.equals check on
     * the whole entity in equalsContent.
     */
    private boolean equalsDownload(MyContentListUiModel other) {

        DownloadEntity mine = getDownloadEntity();
        DownloadEntity other2 = other.getDownloadEntity();

        // If either side has no download entity, including when both lack one, the result is
        // false, so areContentsTheSame also returns false and the item is rebound.
        return ObjectUtils.allNotNull(mine, other2)
                && (mine.getPurchaseId() == other2.getPurchaseId())
                && (mine.getVideoSize() == other2.getVideoSize())
                && (mine.isVideoCompleted() == other2.isVideoCompleted())
                && (mine.getSubtitleSize() == other2.getSubtitleSize())
                && (mine.isSubtitleCompleted() == other2.isSubtitleCompleted())
                && (mine.getQuality() == other2.getQuality())

                && Objects.equals(mine.getUserId(), other2.getUserId())
                && Objects.equals(mine.getVideoPath(), other2.getVideoPath())
                && Objects.equals(mine.getSubtitlePath(), other2.getSubtitlePath());
    }

}

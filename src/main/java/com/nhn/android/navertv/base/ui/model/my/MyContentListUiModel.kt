/*
 * Wraps MyContentUiModel data with a selection flag for a selectable list. It decides whether two
 * list entries are the same item and whether their visible content changed. areContentsTheSame
 * first requires areItemsTheSame, then compares the displayed fields including selection, then
 * compares the download record field by field. Parcel writing and reading go straight to the
 * superclass, so the selection flag does not travel through a Parcel.
 */
package com.nhn.android.navertv.base.ui.model.my

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.SelectableItem

class MyContentListUiModel : MyContentUiModel, SelectableItem, DiffItem<MyContentListUiModel>, Parcelable {
    @Transient
    override var isSelected: Boolean = false

    /**
     * Both constructors leave isSelected false, so a freshly wrapped model starts unselected.
     */
    constructor(purchaseId: Int) : super(purchaseId)

    constructor(contentUiModel: ContentUiModel) : super(contentUiModel)

    private fun equalsContent(target: MyContentListUiModel) =
        this.isSelected == target.isSelected &&
            this.episodeNumber == target.episodeNumber &&
            this.runtimeInSeconds == target.runtimeInSeconds &&
            this.playState == target.playState &&
            this.temporaryDownloadHours == target.temporaryDownloadHours &&
            this.temporaryDownloadDays == target.temporaryDownloadDays &&
            this.acquisition == target.acquisition &&
            this.rating == target.rating &&
            this.quality == target.quality &&
            this.product == target.product &&
            this.delivery == target.delivery &&
            this.isPreOrder == target.isPreOrder &&
            this.translation == target.translation &&
            this.isAdditional == target.isAdditional &&
            this.serverDownloadState == target.serverDownloadState &&
            this.title == target.title &&
            this.subTitle == target.subTitle &&
            this.episodeInfo == target.episodeInfo &&
            this.posterUrl == target.posterUrl &&
            this.serviceStartDate == target.serviceStartDate &&
            this.serviceEndDate == target.serviceEndDate &&
            this.specialState == target.specialState &&
            this.openDate == target.openDate &&
            this.category == target.category &&
            this.episodeCount == target.episodeCount &&
            this.epNoExpression == target.epNoExpression &&
            this.downloadEntity == target.downloadEntity &&
            this.videoType == target.videoType

    /**
     * Every comparison uses safe calls. When both downloadEntity values are null, each check is
     * null == null, so the result is true.
     */
    private fun equalsDownload(target: MyContentListUiModel) =
        this.downloadEntity?.purchaseId == target.downloadEntity?.purchaseId &&
            this.downloadEntity?.videoSize == target.downloadEntity?.videoSize &&
            this.downloadEntity?.isVideoCompleted == target.downloadEntity?.isVideoCompleted &&
            this.downloadEntity?.subtitleSize == target.downloadEntity?.subtitleSize &&
            this.downloadEntity?.isSubtitleCompleted == target.downloadEntity?.isSubtitleCompleted &&
            this.downloadEntity?.quality == target.downloadEntity?.quality &&
            this.downloadEntity?.userId == target.downloadEntity?.userId &&
            this.downloadEntity?.videoPath == target.downloadEntity?.videoPath &&
            this.downloadEntity?.subtitlePath == target.downloadEntity?.subtitlePath

    /**
     * Puts the selection state before the superclass text, for example
     * "MyContentListUiModel{isSelected=true}" followed by super.toString().
     */
    override fun toString(): String {
        return "MyContentListUiModel{isSelected=$isSelected} ${super.toString()}"
    }

    // implement for parcelable
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Android reads to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyContentListUiModel> {
        override fun createFromParcel(parcel: Parcel): MyContentListUiModel = MyContentListUiModel(parcel)

        /**
         * Returns an array of nulls of the given size; size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<MyContentListUiModel?> = arrayOfNulls(size)
    }

    /**
     * Short-circuits in order, so content and download fields are compared only for entries that
     * already pass areItemsTheSame. A change in isSelected alone makes this false.
     */
    override fun areContentsTheSame(target: MyContentListUiModel): Boolean = areItemsTheSame(target) && equalsContent(target) && equalsDownload(target)

    /**
     * This class does not override equals, so item identity follows the inherited equals.
     */
    override fun areItemsTheSame(target: MyContentListUiModel): Boolean = this.equals(target)
}

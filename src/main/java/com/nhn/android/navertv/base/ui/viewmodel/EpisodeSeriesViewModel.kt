/*
 * Builds purchase requests for episodes chosen from a season. The season's identifiers, name,
 * purchased flag, coupon model and purchase type are read once from the SavedStateHandle into
 * uiState. A missing key falls back to 0, an empty string, false, null or PurchaseType.NONE.
 * getPurchaseModels turns the selected episodes into PurchaseModel entries through
 * createPurchaseModel, using uiState's purchase type and season view seq for every entry.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.npay.PurchaseModel
import com.nhn.android.navertv.base.npay.PurchaseProductModel
import com.nhn.android.navertv.base.ui.fragment.EpisodeSeriesUiState
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData
import com.nhn.android.navertv.base.utils.CollectionUtils

class EpisodeSeriesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    // 아래는 UI 뷰들에서 접근하는 멤버변수 들입니다.
    val uiState = EpisodeSeriesUiState(
        seasonViewSeq = savedStateHandle[ARGS_SEASON_VIEW_SEQ] ?: 0,
        seasonItemSeq = savedStateHandle[ARGS_SEASON_ITEM_SEQ] ?: 0,
        seasonProductName = savedStateHandle[ARGS_SEASON_PRODUCT_NAME] ?: "",
        isSeasonPurchased = savedStateHandle[ARGS_IS_SEASON_PURCHASED] ?: false,
        downloadCouponIssuedUiModel =
            savedStateHandle[ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL],
        purchaseType = savedStateHandle[ARGS_PURCHASE_TYPE] ?: PurchaseType.NONE
    )

    /**
     * True only if some selected episode both has uiState's purchase type and is DRM; an empty
     * list gives false.
     */
    fun findDrmSupportedEpisodes(
        selectedEpisodes: List<EpisodeUiModel>
    ): Boolean {
        return selectedEpisodes.any {
            it.purchaseType == uiState.purchaseType && it.isDrm
        }
    }

    private fun createPurchaseModel(
        selectedEpisode: EpisodeUiModel,
        purchaseType: PurchaseType,
        quickViewType: QuickViewType,
        productViewSeq: Int
    ): PurchaseModel {
        // mediaType is fixed to BROADCASTING and cashShortage starts at 0f. purchaseNow is true
        // only for a price of exactly 0f: a free episode gets true, one priced 1.5f gets false.
        val itemForPurchase = PurchaseProductModel(
            viewSeq = selectedEpisode.viewSeq,
            itemSeq = selectedEpisode.itemSeq,
            productPrice = selectedEpisode.productPrice,
            mediaType = MediaType.BROADCASTING,
            purchaseType = purchaseType,
            reservation = selectedEpisode.isReservation,
            purchaseNow = selectedEpisode.productPrice == 0f,
            quickViewType = quickViewType,
            cashShortage = 0f
        )
        // Metadata is attached after construction, combining the episode with the season's view
        // seq passed in as productViewSeq.
        itemForPurchase.purchaseMetaData = PurchaseMetaData.create(selectedEpisode, productViewSeq)
        return itemForPurchase
    }

    fun getPurchaseModels(selectedEpisodes: List<EpisodeUiModel>): List<PurchaseModel> {
        val purchaseModels = CollectionUtils.newArrayList<PurchaseModel>()
        // A single selection gets QuickViewType.CHOICE, while two or more each get NOT_QUICK_VIEW.
        // An empty list takes the else branch and yields an empty result.
        if (selectedEpisodes.size == 1) {
            val selectedEpisode = selectedEpisodes[0]
            val itemForPurchase =
                createPurchaseModel(selectedEpisode, uiState.purchaseType, QuickViewType.CHOICE, uiState.seasonViewSeq)

            purchaseModels.add(itemForPurchase)
        } else {
            for (selectedItem in selectedEpisodes) {
                val itemForPurchase = createPurchaseModel(
                    selectedEpisode = selectedItem,
                    purchaseType = uiState.purchaseType,
                    quickViewType = QuickViewType.NOT_QUICK_VIEW,
                    productViewSeq = uiState.seasonViewSeq
                )

                purchaseModels.add(itemForPurchase)
            }
        }
        return purchaseModels
    }

    /**
     * These keys must match the ones used when the arguments were put into saved state; a
     * mismatched key quietly yields the defaults in uiState.
     */
    companion object {
        const val ARGS_SEASON_VIEW_SEQ = "argsSeasonViewSeq"
        const val ARGS_SEASON_ITEM_SEQ = "argsSeasonItemSeq"
        const val ARGS_SEASON_PRODUCT_NAME = "argsSeasonProductName"
        const val ARGS_IS_SEASON_PURCHASED = "argsIsSeasonPurchased"
        const val ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL = "argsReceivedSeasonDownloadCouponIssuedUiModel"
        const val ARGS_PURCHASE_TYPE = "argsPurchaseType"
    }
}

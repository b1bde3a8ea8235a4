/*
 * Compound view that shows a content's coupon state in one of two panels: an issued download
 * coupon, or the text of coupons already owned. setCouponInfo is the entry point. It hides the
 * whole view for missing data or SVOD display. Otherwise it picks the download-coupon panel when a
 * valid, named coupon exists, and the owned-coupon text if not. Each panel setter shows its own
 * container and hides the other, so at most one is visible.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CouponType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.ViewContentsCouponBinding
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.ProductUiModel

class ContentsCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewContentsCouponBinding

    init {
        initView()
    }

    /**
     * 보유한 쿠폰 문구를 생성한다.
     */
    private fun getOwnedCouponText(
        composeContentsData: ComposeContentsData,
        purchaseType: PurchaseType,
        mediaType: MediaType
    ): String {
        // The owned summary may be null; it is passed to CouponType.getCouponText as is, and that
        // call builds the text.
        val availableCoupon = composeContentsData.couponContextUiModel?.ownedCouponSummary
        return CouponType.getCouponText(context, availableCoupon, purchaseType, mediaType)
    }

    /**
     * 받은 다운로드 쿠폰의 에피소드 쿠폰 사용 문구를 생성한다.
     */
    private fun getReceivedDownloadCouponOnlyUseEpisodeDescription(
        episodeName: String,
        purchaseType: PurchaseType
    ): String {
        // Any purchase type other than PURCHASE gets the rental wording.
        val template = if (purchaseType == PurchaseType.PURCHASE) {
            R.string.received_download_coupon_only_use_to_purchase_episode
        } else {
            R.string.received_download_coupon_only_use_to_rent_episode
        }

        // The episode name fills the template's format argument.
        return context.getString(template, episodeName)
    }

    /**
     * 뷰의 초기 설정
     */
    private fun initView() {
        // In edit mode the layout is inflated without a binding, so binding stays uninitialized.
        // Any later call that touches binding would then throw.
        if (isInEditMode) {
            inflate(context, R.layout.view_contents_coupon, this)
        } else {
            binding = ViewContentsCouponBinding.inflate(LayoutInflater.from(context), this)
        }
    }

    /**
     * 쿠폰 발급 받은 정보 셋팅
     */
    private fun setIssuedDownloadCouponInfo(
        downloadCoupon: DownloadCouponIssuedUiModel,
        productUiModel: ProductUiModel,
        purchaseType: PurchaseType
    ) = with(binding) {
        receivedDownloadCouponTitle.text = downloadCoupon.couponName

        val usageEndDate = downloadCoupon.usageEndDate
        // The end date is inserted into the postfix string exactly as the model holds it.
        receivedDownloadCouponUsageEndDate.text = context.getString(R.string.received_download_coupon_title_postfix, usageEndDate)

        val isSeasonDownloadCoupon = downloadCoupon.isOnlySeasonCoupon
        // The meta checks run in order: episode, movie, season. If none matches, the description's
        // text and visibility are left as they were before.
        when {
            productUiModel.isEpisodeMeta() -> {
                // For an episode, only an episode-only coupon gets the episode wording with the
                // product name. Every other coupon gets the not-for-season string.
                if (downloadCoupon.isOnlyEpisodeCoupon) {
                    receivedDownloadCouponUseToDescription.text = getReceivedDownloadCouponOnlyUseEpisodeDescription(
                        productUiModel.productName,
                        purchaseType
                    )
                } else {
                    receivedDownloadCouponUseToDescription.setText(R.string.received_download_coupon_not_use_to_season)
                }
                receivedDownloadCouponUseToDescription.visibility = VISIBLE
            }
            productUiModel.isMovieMeta() -> {
                receivedDownloadCouponUseToDescription.visibility = GONE
            }
            productUiModel.isSeasonMeta() -> {
                receivedDownloadCouponUseToDescription.setText(if (isSeasonDownloadCoupon) {
                    R.string.received_download_coupon_only_use_to_season
                } else {
                    R.string.received_download_coupon_not_use_to_season
                })
                receivedDownloadCouponUseToDescription.visibility = VISIBLE
            }
        }

        // Shows the download panel and hides the owned one. The view's own visibility is set by
        // setCouponInfo.
        receivedDownloadCouponContainer.visibility = VISIBLE
        usageCouponContainer.visibility = GONE
    }

    /**
     * 쿠폰 사용중 정보 셋팅
     */
    private fun setOwnedCouponInfo(ownedCouponText: String) = with(binding) {
        receivedDownloadCouponContainer.visibility = GONE
        usageCouponContainer.visibility = VISIBLE
        usageCoupon.text = ownedCouponText

        // Blank text hides the whole view, even though the owned panel was just made visible.
        visibility = if (ownedCouponText.isNotBlank()) VISIBLE else GONE
    }

    private fun shouldShowReceivedDownloadCoupon(downloadCoupon: DownloadCouponIssuedUiModel?): Boolean {
        // Requires a non-null coupon that is valid and has a non-blank name.
        return downloadCoupon != null && downloadCoupon.valid && downloadCoupon.couponName.isNotBlank()
    }

    /**
     * 컨텐츠 쿠폰 정보를 보여준다.
     *
     * 쿠폰 정보가 있거나 보유한 쿠폰이 있을 때만 보여준다.
     * svod로 보이거나 해당 정보들이 없으면 숨김처리
     *
     * @param data 컨텐츠 정보
     * @param downloadCoupon 다운로드 쿠폰 정보
     */
    fun setCouponInfo(data: ComposeContentsData?, downloadCoupon: DownloadCouponIssuedUiModel?) {
        if (data == null || data.showAsSvod) {
            visibility = GONE
            return
        }

        val productUiModel = data.productUiModel
        val couponContextUiModel = data.couponContextUiModel
        if (productUiModel == null || couponContextUiModel == null) {
            visibility = GONE
            return
        }

        val purchaseType = data.purchaseType
        val purchased = data.isPurchased

        // 쿠폰 발급 받은 정보 처리
        if (shouldShowReceivedDownloadCoupon(downloadCoupon) && downloadCoupon != null) {
            // If the content is purchased but has no available download coupon, the view is hidden
            // and neither panel is updated. Because of the return below, the owned-coupon path is
            // not tried in that case either.
            val couponShow = if (purchased) {
                when {
                    couponContextUiModel.availableDownloadCouponUiModel != null -> {
                        // 구매 후에는 사용 가능한 다운로드 쿠폰이 있을 때만 보여준다.
                        setIssuedDownloadCouponInfo(downloadCoupon, productUiModel, purchaseType)
                        true
                    }
                    else -> {
                        false
                    }
                }
            } else {
                // 다운로드 쿠폰은 구매전에도 보여준다.
                setIssuedDownloadCouponInfo(downloadCoupon, productUiModel, purchaseType)
                true
            }

            visibility = if (couponShow) {
                VISIBLE
            } else {
                GONE
            }
            return
        }

        // 쿠폰 사용중 정보 처리
        val couponShow = if (!purchased) {
            val ownedCouponText = getOwnedCouponText(data, purchaseType, productUiModel.mediaType)
            setOwnedCouponInfo(ownedCouponText)
            ownedCouponText.isNotBlank()
        } else {
            false
        }

        visibility = if (couponShow) VISIBLE else GONE
    }
}

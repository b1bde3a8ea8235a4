/*
 * Shows the usable period, supported devices, product description and file resolution for a
 * purchasable product, and lets a tap on the whole view toggle a collapsed state. Init reads the
 * setCollapsed attribute before inflating and seeds binding.isCollapsed with it. Each click flips
 * that flag and reports the new value to the listener, except for offline-only content. setProduct
 * hides the view for SVOD or discontinued content; otherwise it fills every binding variable and
 * text, then makes the view visible. Binding is lateinit and skipped in edit mode, so setProduct
 * needs the normal inflate path.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.ViewContentsDetailProductPriceInfoBinding
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.ui.databinder.DownloadedContentBinder
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.FileInfoUiModel
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 눌러서 접고 펼칠 수 있는 상품 가격 정보 뷰
 */
class ContentsDetailProductPriceInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region Properties ____________________________________________________________________________
    private lateinit var binding: ViewContentsDetailProductPriceInfoBinding

    /**
     * Set through setOnPriceInfoCollapsedClickListener; it is called with the state after each
     * toggle, never on the initial value.
     */
    private var onPriceInfoCollapsedClickListener: CollapsedTextView.OnListener? = null

    /**
     * Starting state, true unless the XML attribute says otherwise; it is copied into binding only
     * once, in init.
     */
    private var collapsed = true
    // endregion

    // region Initialize / Destroy __________________________________________________________________

    init {
        init(context, attrs)
    }

    private fun getUsablePeriodText(composeContentsData: ComposeContentsData, purchaseType: PurchaseType): CharSequence {
        // Returns empty text when the product is not valid or productUiModel is null; otherwise
        // the model formats the period for the given purchase type.
        return if (composeContentsData.isProductNotValid) {
            ""
        } else {
            composeContentsData.productUiModel?.getUsablePeriodToText(purchaseType) ?: ""
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ContentsDetailProductPriceInfoView).apply {
                collapsed = getBoolean(R.styleable.ContentsDetailProductPriceInfoView_setCollapsed, true)
                // The TypedArray is recycled right after the single read, because it must not be
                // used after recycle.
                recycle()
            }
        }

        // Attributes are still read in edit mode, but no binding or click handlers are created.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_contents_detail_product_price_info, this, true)
            return
        }

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_contents_detail_product_price_info,
            this,
            true
        )

        binding.isCollapsed = collapsed
        this.setOnSingleClickListener {
            // Taps are ignored for offline-only content, as set by setProduct, so the collapsed
            // state stays as it was.
            if (binding.isOfflineModel) return@setOnSingleClickListener

            // The flag is flipped before the listener is notified, so a view that starts collapsed
            // (true) reports false on the first tap.
            binding.isCollapsed = binding.isCollapsed.not()
            onPriceInfoCollapsedClickListener?.onClick(binding.isCollapsed)
        }

        binding.regulatoryGuideContainer.setOnSingleClickListener {
            // Opens the contract information page through BrowserUtils with the app id.
            BrowserUtils.launchBrowserWithAppId(context, "https://m.streaming.example/contractInformation")
        }
    }
    // endregion

    // region Private API ___________________________________________________________________________
    private fun updateFileInfo(productUiModel: ProductUiModel?, productId: String?) {
        // productId is supportMaxScreenQuality from setProduct; a missing file info gives an empty
        // description, which is still formatted into the resolution string.
        val fileInfo: FileInfoUiModel? = productUiModel?.getFileInfo(productId)
        val description = fileInfo?.formattedDescription.orEmpty()
        binding.fileInfoDescription.text = ResourceUtils.getString(context, R.string.max_available_resolution_file_description, description)
        // The row is visible whenever a product model exists, even if the formatted description
        // came out empty.
        binding.fileInfoDescription.visibility = if (productUiModel.isNotNull()) View.VISIBLE else View.GONE
    }

    private fun updateSupportDevice(composeContentsData: ComposeContentsData, purchaseType: PurchaseType) {
        // Title and description share one flag, so they always appear or hide together; the text
        // is set either way.
        val shouldShowSupportDevices = composeContentsData.shouldShowSupportDevices()
        binding.supportDeviceTitle.visibility = if (shouldShowSupportDevices) View.VISIBLE else View.GONE
        binding.supportDevicesDescription.visibility = if (shouldShowSupportDevices.not()) View.GONE else View.VISIBLE
        binding.supportDevicesDescription.text = composeContentsData.getSupportDeviceToText(purchaseType)
    }

    // endregion

    // region Public API ____________________________________________________________________________

    fun setOnPriceInfoCollapsedClickListener(onPriceInfoCollapsedClickListener: CollapsedTextView.OnListener?) {
        this.onPriceInfoCollapsedClickListener = onPriceInfoCollapsedClickListener
    }

    fun setProduct(composeContentsData: ComposeContentsData) {
        val isSeason = composeContentsData.isSeason
        val purchaseType: PurchaseType = composeContentsData.purchaseType
        val productUiModel: ProductUiModel? = composeContentsData.productUiModel
        val rightContextUiModel: RightContextUiModel? = composeContentsData.rightContextUiModel
        // This early hide leaves binding untouched, so the earlier values stay until a later call
        // fills the fields again.
        if (composeContentsData.showAsSvod || composeContentsData.isDiscontinued) {
            this.visibility = View.GONE
        } else {
            binding.isSeasonContents = isSeason
            // A null rightContextUiModel counts as not additional.
            binding.isAdditional = rightContextUiModel?.isAdditional ?: false
            binding.isOfflineModel = composeContentsData.isOnlyOfflineAvailable
            binding.usablePeriodDescription.text = getUsablePeriodText(composeContentsData, purchaseType)

            updateSupportDevice(composeContentsData, purchaseType)

            // Without a product model, the description comes from the downloaded content record
            // instead.
            if (productUiModel.isNull()) {
                DownloadedContentBinder.bindProductInfoDescription(binding.productInfoDescription, composeContentsData.downloadedContent)
            } else {
                binding.productInfoDescription.text = productUiModel.getProductInfoDescription(purchaseType)
            }
            updateFileInfo(productUiModel, composeContentsData.supportMaxScreenQuality)


            // Visibility is set last, after every field is filled, which undoes a GONE left by an
            // earlier SVOD or discontinued call.
            this.visibility = View.VISIBLE
        }
    }


    // endregion
}

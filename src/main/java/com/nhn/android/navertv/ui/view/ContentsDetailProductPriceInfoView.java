/*
 * Shows a panel of purchase details for a content item: usable period, supported devices, product
 * description and the highest-resolution file. The panel can be collapsed and expanded. setProduct
 * is the entry point. It hides the panel for content shown as SVOD or discontinued; otherwise it
 * pushes flags and texts into the data binding through getUsablePeriodText, updateSupportDevice
 * and updateFileInfo, then shows the panel. The collapsed state lives in the binding: init seeds
 * it from the XML attribute and each tap flips it, except for offline-only models. The binding is
 * created only outside layout-editor mode, so the setters rely on the view running in the app.
 */
package com.nhn.android.navertv.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewContentsDetailProductPriceInfoBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.right.RightContextUiModel;
import com.nhn.android.navertv.ui.databinder.DownloadedContentBinder;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.FileInfoUiModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class ContentsDetailProductPriceInfoView extends ConstraintLayout {
    private ViewContentsDetailProductPriceInfoBinding binding;
    /**
     * Initial collapsed state read from the XML attribute in init, true when the attribute is
     * absent; after init the binding holds the live state.
     */
    private boolean collapsed = true;
    /**
     * Receives the new collapsed state after each tap toggle; setIsCollapsed does not call it.
     */
    private CollapsedTextView.OnListener onPriceInfoCollapsedClickListener;

    /**
     * Flips the binding's collapsed flag and reports the flipped value, so an expanded panel
     * (false) that is tapped reports onClick(true). Offline-only models, flagged by setProduct,
     * ignore taps.
     */
    private void toggleCollapsed(final View view) {
        if (binding.getIsOfflineModel()) {
            return;
        }
        binding.setIsCollapsed(!binding.getIsCollapsed());
        if (onPriceInfoCollapsedClickListener != null) {
            onPriceInfoCollapsedClickListener.onClick(binding.getIsCollapsed());
        }
    }

    private void openContractInfo(final View view) {
        // The browser is launched only from an Activity context; with any other context the tap
        // does nothing.
        if (getContext() instanceof Activity) {
            BrowserUtils.launchBrowser(getContext(), "https://m.videoshop.example/contractInformation");
        }
    }

    /**
     * Returns an empty string for an invalid product, so the usable-period text is cleared instead
     * of keeping text from an earlier call.
     */
    private CharSequence getUsablePeriodText(@NonNull final ComposeContentsData composeContentsData, @NonNull final PurchaseType purchaseType) {
        if (composeContentsData.isProductNotValid()) {
            return "";
        }
        final ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        return productUiModel.getUsablePeriodToText(purchaseType);
    }

    public ContentsDetailProductPriceInfoView(Context context) {
        // Chains to the three-argument constructor with null attributes and style 0, so init
        // always runs once.
        this(context, null);
    }

    public ContentsDetailProductPriceInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentsDetailProductPriceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray themedAttributes;
        if (attrs != null) {
            themedAttributes = context.obtainStyledAttributes(attrs, R.styleable.ContentsDetailProductPriceInfoView);
            // Index 0 is the first attribute of this view's styleable; true is the fallback when
            // the attribute is unset.
            collapsed = themedAttributes.getBoolean(0, true);
            // The TypedArray must be recycled after reading so it can be reused.
            themedAttributes.recycle();
        }

        // In the layout editor the layout is inflated without data binding, so binding stays null
        // and no listeners are attached.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_contents_detail_product_price_info, this, true);
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_contents_detail_product_price_info, this, true);
        binding.setIsCollapsed(collapsed);
        // The whole panel toggles on click, with the click wrapped by OnSingleClickListener.
        setOnClickListener(OnSingleClickListener.wrap(this::toggleCollapsed));
        // The regulatory guide container has its own click listener, so a tap there opens the
        // contract page instead of reaching the panel's toggle.
        binding.regulatoryGuideContainer.setOnClickListener(OnSingleClickListener.wrap(this::openContractInfo));
    }

    /**
     * With no max-resolution file info, only the binding flag is cleared and the description text
     * is left as it was.
     */
    private void updateFileInfo(@NonNull final ProductUiModel productUiModel) {
        final FileInfoUiModel fileInfo = productUiModel.getMaxResolutionFileInfo();
        final boolean hasValidFileInfo = fileInfo != null;
        binding.setHasValidFileInfo(hasValidFileInfo);

        if (hasValidFileInfo) {
            binding.fileInfoDescription.setText(
                    ResourceUtils.getString(getContext(), R.string.max_available_resolution_file_description, fileInfo.getFormattedDescription()));
        }
    }

    private void updateSupportDevice(@NonNull final ComposeContentsData composeContentsData, @NonNull final PurchaseType purchaseType) {
        // The title and the description are always shown or hidden together.
        if (composeContentsData.shouldShownSupportDevices()) {
            binding.supportDevicesDescription.setText(composeContentsData.getSupportDeviceToText(purchaseType));
            binding.supportDeviceTitle.setVisibility(View.VISIBLE);
            binding.supportDevicesDescription.setVisibility(View.VISIBLE);
        } else {
            binding.supportDeviceTitle.setVisibility(View.GONE);
            binding.supportDevicesDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the binding directly. Unlike a tap, it ignores the offline flag and does not notify
     * the listener.
     */
    public void setIsCollapsed(final boolean collapsed) {
        binding.setIsCollapsed(collapsed);
    }

    public void setOnPriceInfoCollapsedClickListener(final CollapsedTextView.OnListener onListener) {
        this.onPriceInfoCollapsedClickListener = onListener;
    }

    public void setProduct(@NonNull final ComposeContentsData composeContentsData) {
        final boolean isSeasonContents = composeContentsData.isSeason();
        final PurchaseType purchaseType = composeContentsData.getPurchaseType();
        final ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        final RightContextUiModel rightContextUiModel = composeContentsData.getRightContextUiModel();
        // Returns before touching the binding, so a hidden panel keeps whatever values an earlier
        // call bound.
        if (composeContentsData.getShowAsSvod() || composeContentsData.isDiscontinued()) {
            setVisibility(View.GONE);
            return;
        }

        binding.setIsSeasonContents(isSeasonContents);
        // A missing right context counts as not additional.
        binding.setIsAdditional(rightContextUiModel != null && rightContextUiModel.isAdditional());
        binding.setIsOfflineModel(composeContentsData.isOnlyOfflineAvailable());
        binding.usablePeriodDescription.setText(getUsablePeriodText(composeContentsData, purchaseType));

        updateSupportDevice(composeContentsData, purchaseType);
        // The product model supplies the description when present; otherwise it comes from the
        // downloaded content.
        if (productUiModel != null) {
            binding.productInfoDescription.setText(productUiModel.getProductInfoDescription(purchaseType));
        } else {
            DownloadedContentBinder.bindProductInfoDescription(binding.productInfoDescription, composeContentsData.getDownloadedContent());
        }

        // File info is refreshed only when a product model exists; otherwise the previous
        // hasValidFileInfo value remains.
        if (productUiModel != null) {
            updateFileInfo(productUiModel);
        }
        setVisibility(View.VISIBLE);
    }
}

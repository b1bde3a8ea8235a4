/*
 * Shows one coupon notice on a contents detail screen, either a received download coupon or a
 * summary of an owned coupon, and hides itself when neither applies. setCouponInfo is the entry
 * point: it validates the contents data and picks a branch by purchase state.
 * setReceivedDownloadCoupon fills the title, end date and usage scope, and setOwnedCouponInfo
 * fills the owned-coupon text. The binding flag isDownloadCouponReceived tells the layout which of
 * the two presentations is active.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CouponType;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewContentsCouponBinding;
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.OwnedCouponSummary;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.CouponContextUiModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

public class ContentsCouponView extends ConstraintLayout {

    private ViewContentsCouponBinding binding;

    public ContentsCouponView(Context context) {
        super(context);
        inflateLayout();
    }

    public ContentsCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ContentsCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Only PURCHASE selects the purchase wording; any other type, including null, gets the rental
     * wording. The product name is formatted into the string.
     */
    private String getReceivedDownloadCouponOnlyUseEpisodeDescription(@NonNull String productName, PurchaseType purchaseType) {
        if (purchaseType == PurchaseType.PURCHASE) {
            return ResourceUtils.getString(R.string.received_download_coupon_only_use_to_purchase_episode, productName);
        } else {
            return ResourceUtils.getString(R.string.received_download_coupon_only_use_to_rent_episode, productName);
        }
    }

    /**
     * Styles the given end-date line with a highlight built from the R.string.coupon resource, in
     * the received-coupon title color and medium font.
     */
    private TextHighlighter getUsageEndDateTextHighlighter(@NonNull String formattedUsageEndDate) {
        TextHighlighter.Builder builder = new TextHighlighter.Builder(getContext())
                .setRawText(formattedUsageEndDate)
                .addHighlight(new TextHighlighter.Highlight.Builder(R.string.coupon)
                        .setColorResId(R.color.color_received_download_coupon_title)
                        .setFont(Font.MEDIUM)
                        .build());

        return builder.build();
    }

    /**
     * In the layout editor the view inflates plainly and binding stays null.
     */
    private void inflateLayout() {
        if (isInEditMode()) {
            LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_contents_coupon, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_contents_coupon, this, true);
    }

    /**
     * Clears the received flag first, so the layout switches to the owned-coupon presentation. A
     * missing coupon context or owned coupon hides the view. So does blank text from CouponType
     * for this purchase and media type.
     */
    private void setOwnedCouponInfo(@NonNull ComposeContentsData composeContentsData, PurchaseType purchaseType, MediaType mediaType) {
        binding.setIsDownloadCouponReceived(false);

        CouponContextUiModel couponContextUiModel = composeContentsData.getCouponContextUiModel();
        OwnedCouponSummary ownedCoupon = (couponContextUiModel == null)
                ? null
                : couponContextUiModel.getOwnedCouponSummary();

        if (ownedCoupon == null) {
            setVisibility(GONE);
            return;
        }

        String couponText = CouponType.getCouponText(getContext(), ownedCoupon, purchaseType, mediaType);

        if (StringUtils.isBlank(couponText)) {
            setVisibility(GONE);
        } else {
            binding.usageCoupon.setText(couponText);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Callers check shouldShowReceivedDownloadCoupon first. The end date is formatted into the
     * postfix string, then styled.
     */
    private void setReceivedDownloadCoupon(@NonNull ReceivedDownloadCouponUiModel model,
                                           @NonNull ProductUiModel productUiModel,
                                           @NonNull PurchaseType purchaseType) {

        binding.receivedDownloadCouponTitle.setText(model.getRepresentativeCouponName());

        String prefix = ResourceUtils.getString(R.string.received_download_coupon_title_postfix, model.getUsageEndDate());
        binding.receivedDownloadCouponUsageEndDate.setText(getUsageEndDateTextHighlighter(prefix).get());

        boolean onlyUseSeason = model.isOnlyUseSeason();
        boolean episode = productUiModel.isEpisodeMeta();

        // Episode products get either the episode-only text with the product name or the
        // not-for-season text. Movies hide the description. Seasons get the only-season or
        // not-season text. A product of none of these kinds leaves the description as it was.
        if (episode) {
            if (model.isOnlyUseEpisode()) {
                binding.receivedDownloadCouponUseToDescription.setText(
                        getReceivedDownloadCouponOnlyUseEpisodeDescription(productUiModel.getProductName(), purchaseType));
            } else {
                binding.receivedDownloadCouponUseToDescription.setText(
                        R.string.received_download_coupon_not_use_to_season);
            }
            binding.receivedDownloadCouponUseToDescription.setVisibility(VISIBLE);

        } else if (productUiModel.isMovieMeta()) {
            binding.receivedDownloadCouponUseToDescription.setVisibility(GONE);

        } else if (productUiModel.isSeasonMeta()) {
            binding.receivedDownloadCouponUseToDescription.setText(
                    onlyUseSeason
                            ? R.string.received_download_coupon_only_use_to_season
                            : R.string.received_download_coupon_not_use_to_season);
            binding.receivedDownloadCouponUseToDescription.setVisibility(VISIBLE);
        }

        // Set last, after every field is filled, so the layout switches to the received-coupon
        // presentation with complete content.
        binding.setIsDownloadCouponReceived(true);
    }

    /**
     * Needs a valid model with a non-blank representative name.
     */
    private boolean shouldShowReceivedDownloadCoupon(@Nullable ReceivedDownloadCouponUiModel model) {
        return model != null
                && model.isValid()
                && StringUtils.isNotBlank(model.getRepresentativeCouponName());
    }

    /**
     * Hides for null data, a missing product or coupon context, or SVOD display.
     */
    public void setCouponInfo(@Nullable ComposeContentsData composeContentsData,
                              @Nullable ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {

        if (composeContentsData == null) {
            setVisibility(View.GONE);
            return;
        }

        ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        CouponContextUiModel couponContextUiModel = composeContentsData.getCouponContextUiModel();
        PurchaseType purchaseType = composeContentsData.getPurchaseType();

        if (productUiModel == null
                || couponContextUiModel == null) {
            setVisibility(View.GONE);
            return;
        }

        if (composeContentsData.getShowAsSvod()) {
            setVisibility(GONE);
            return;
        }

        // For purchased content the received coupon shows only if the context also has an
        // available download coupon model; otherwise the view hides. The owned coupon is never
        // shown on this path.
        if (composeContentsData.isPurchased()) {
            if (shouldShowReceivedDownloadCoupon(receivedDownloadCouponUiModel)
                    && couponContextUiModel.getAvailableDownloadCouponUiModel() != null) {
                setReceivedDownloadCoupon(receivedDownloadCouponUiModel, productUiModel, purchaseType);
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            // For content not yet purchased, a received coupon takes priority. Otherwise the owned
            // coupon is tried, and that method decides visibility itself.
            if (shouldShowReceivedDownloadCoupon(receivedDownloadCouponUiModel)) {
                setReceivedDownloadCoupon(receivedDownloadCouponUiModel, productUiModel, purchaseType);
                setVisibility(View.VISIBLE);
            } else {
                setOwnedCouponInfo(composeContentsData, purchaseType, productUiModel.getMediaType());
            }
        }
    }

}

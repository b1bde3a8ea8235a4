/*
 * A floating purchase button that shows the price of a product not yet bought and passes taps to a
 * listener. setPrice checks, in order, product validity, service, purchase state, the product
 * model and the price. It hides the button whenever a check fails, and otherwise binds the price
 * and shows it. A custom outline provider and a fixed elevation cast the shadow; the outline is
 * enabled only for unpurchased content. The last total count is remembered so the one-argument
 * setPrice can re-render with it.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewContentsPurchaseButtonBinding;
import com.nhn.android.navertv.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class ContentsPurchaseButtonView extends ConstraintLayout {
    /**
     * 4dp converted to pixels once, when the class loads.
     */
    private static final float ELEVATION_FOR_SHADOW = DisplayUtils.convertDpToPx(4);

    private ViewContentsPurchaseButtonBinding binding;
    @Nullable
    private OnPurchaseClickListener onPurchaseClickListener;
    private final ShadowOutLineProvider shadowOutLineProvider = new ShadowOutLineProvider();
    /**
     * Count used for the price text. It stays 0 until a two-argument setPrice call gets past the
     * product-model check.
     */
    private int totalCount;

    public ContentsPurchaseButtonView(Context context) {
        this(context, null);
    }

    public ContentsPurchaseButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentsPurchaseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With no listener registered, a tap does nothing.
     */
    private void onPurchaseButtonClick(final ProductUiModel productUiModel, final View view) {
        if (onPurchaseClickListener != null) {
            onPurchaseClickListener.onPurchaseClick(productUiModel);
        }
    }

    private void init(Context context) {
        binding = ViewContentsPurchaseButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Children are not clipped to the outline; the outline serves only for the shadow.
        setClipToOutline(false);
        setOutlineProvider(shadowOutLineProvider);
        ViewCompat.setElevation(this, ELEVATION_FOR_SHADOW);
    }

    /**
     * Purchased state selects the purchased background and highlight colour; both price texts
     * always share the same colour.
     */
    private void updateBackgroundAndTextColor(boolean purchased) {
        int drawableId = purchased ? R.drawable.shape_purchased_broadcasting : R.drawable.shape_purchase_broadcasting;
        int textColorId = purchased ? R.color.color_highlight_text : R.color.color_purchase_all_text_on_button;

        setBackground(ResourceUtils.getDrawable(getContext(), drawableId));
        binding.contentsPriceTextView.setPriceTextColor(ResourceUtils.getColorInt(getContext(), textColorId));
        binding.originalPrice.setPriceTextColor(ResourceUtils.getColorInt(getContext(), textColorId));
    }

    public void setOnPurchaseClickListener(@Nullable final OnPurchaseClickListener onPurchaseClickListener) {
        this.onPurchaseClickListener = onPurchaseClickListener;
    }

    /**
     * Re-renders with the count from the last accepted call.
     */
    public void setPrice(@NonNull final ComposeContentsData composeContentsData) {
        setPrice(composeContentsData, totalCount);
    }

    public void setPrice(@NonNull final ComposeContentsData composeContentsData, int totalCount) {
        if (composeContentsData.isProductNotValid()) {
            setVisibility(View.GONE);
            return;
        }

        final PurchaseType purchaseType = composeContentsData.getPurchaseType();
        if (composeContentsData.getService() == null) {
            setVisibility(View.GONE);
            return;
        }

        // Purchase state is applied to the binding, colours and shadow before the product-model
        // check, so these update even if the button is then hidden.
        boolean isPurchased = composeContentsData.isPurchased();
        binding.setIsPurchased(isPurchased);
        updateBackgroundAndTextColor(isPurchased);
        shadowOutLineProvider.setEnable(!isPurchased);

        final ProductUiModel productUiModel = composeContentsData.getProductUiModel();

        if (productUiModel == null || productUiModel.isNotValid()) {
            setVisibility(View.GONE);
            return;
        }
        // Stored before the purchased check, so a purchased product with count 3 hides the button
        // but still leaves totalCount at 3.
        this.totalCount = totalCount;
        if (isPurchased) {
            setVisibility(View.GONE);
            return;
        }

        final ContentsPrice contentsPrice = productUiModel.getContentsPrice(purchaseType);
        // The price is bound even when null, before the null check hides the button.
        binding.setContentsPrice(contentsPrice);
        if (contentsPrice == null) {
            setVisibility(View.GONE);
            return;
        }
        final PriceInfo priceInfo = contentsPrice.getPriceInfo();

        setVisibility(View.VISIBLE);
        binding.setIsFree(priceInfo.isPriceFree());
        // The price text uses the stored count, whether it came from this call or an earlier one.
        binding.contentsPriceTextView.setPrice(productUiModel.getProductPriceToText(purchaseType, this.totalCount, false));
        // Replaces the click listener on each call so taps pass the product model from the latest
        // setPrice.
        setOnClickListener(OnSingleClickListener.wrap(view -> onPurchaseButtonClick(productUiModel, view)));
    }

    /**
     * When enabled, outlines the full view bounds with reduced alpha so elevation casts a shadow.
     * When disabled, the outline is left empty and no shadow is drawn.
     */
    private static class ShadowOutLineProvider extends ViewOutlineProvider {
        private static final float SHADOW_ALPHA = 0.35f;
        private boolean enable;

        @Override
        public void getOutline(final View view, final Outline outline) {
            if (enable) {
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                // 0.35 scales the cast shadow's opacity.
                outline.setAlpha(SHADOW_ALPHA);
            }
        }

        public void setEnable(final boolean enable) {
            this.enable = enable;
        }
    }
}

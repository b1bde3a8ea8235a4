/*
 * Shows a purchase button for a content item, or hides it when there is nothing to buy. A caller
 * passes a ComposeContentsData to setPrice, which runs a chain of early exits that set GONE. Only
 * an unpurchased, valid product with a price reaches VISIBLE, gets its price text and gets a click
 * handler. The purchased flag drives three things together: the data-binding state, the background
 * and text colors, and whether ShadowOutLineProvider casts a shadow. The last totalCount is kept
 * so the one-argument setPrice can reuse it.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.databinding.ViewContentsPurchaseButtonBinding;
import com.nhn.android.navertv.base.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsPurchaseButtonView extends ConstraintLayout {
  /**
   * Elevation only shows a shadow if the outline provider returns a shape, so this value has no
   * effect while the provider is disabled.
   */
  private static final float                   ELEVATION_FOR_SHADOW  = DisplayUtils.convertDpToPx(4);
  private final        ShadowOutLineProvider   shadowOutLineProvider = new ShadowOutLineProvider();
  private              ViewContentsPurchaseButtonBinding binding;
  @Nullable
  private              OnPurchaseClickListener           onPurchaseClickListener;
  /**
   * Holds the count from the last setPrice call that got past the product checks. It starts at 0,
   * so the one-argument setPrice passes 0 until then.
   */
  private              int                               totalCount;

  public ContentsPurchaseButtonView(final Context context) {
    this(context, null);
  }

  public ContentsPurchaseButtonView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentsPurchaseButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(final Context context) {
    binding = ViewContentsPurchaseButtonBinding.inflate(LayoutInflater.from(context), this, true);

    // Clipping stays off so the child views are not cut to the outline rectangle, which exists
    // only for the shadow.
    setClipToOutline(false);
    setOutlineProvider(shadowOutLineProvider);
    ViewCompat.setElevation(this, ELEVATION_FOR_SHADOW);
  }

  private void updateBackgroundAndTextColor(final boolean isPurchased) {
    final int backgroundResId = isPurchased ? R.drawable.shape_radius_button_outline : R.drawable.shape_radius_button_bright;
    final int textColorResId = isPurchased ? R.color.color_highlight_text : R.color.color_purchase_all_text_on_button;
    setBackground(ResourceUtils.getDrawable(getContext(), backgroundResId));
    // The price view and the original-price view take the same color, so both change together
    // between the purchased and unpurchased looks.
    binding.contentsPriceTextView.setPriceTextColor(ResourceUtils.getColorInt(getContext(), textColorResId));
    binding.originalPrice.setPriceTextColor(ResourceUtils.getColorInt(getContext(), textColorResId));
  }

  public void setOnPurchaseClickListener(@Nullable final OnPurchaseClickListener onPurchaseClickListener) {
    this.onPurchaseClickListener = onPurchaseClickListener;
  }

  public void setPrice(@NonNull final ComposeContentsData composeContentsData) {
    setPrice(composeContentsData, totalCount);
  }

  /**
   * Each failed check hides the whole view and returns, so nothing after it runs. The colors and
   * shadow are still updated for any item that has a service, even if it is later hidden.
   */
  public void setPrice(@NonNull final ComposeContentsData composeContentsData, final int totalCount) {
    if (composeContentsData.isProductNotValid()) {
      setVisibility(GONE);
      return;
    }

    if (composeContentsData.getShowAsSvod()) {
      setVisibility(GONE);
      return;
    }

    final PurchaseType purchaseType = composeContentsData.getPurchaseType();

    if (composeContentsData.getService() == null) {
      setVisibility(GONE);
      return;
    }

    final boolean isPurchased = composeContentsData.isPurchased();
    binding.setIsPurchased(isPurchased);
    updateBackgroundAndTextColor(isPurchased);
    // The shadow is turned on only for unpurchased items, matching the bright background style.
    shadowOutLineProvider.setEnable(!isPurchased);
    final ProductUiModel productUiModel = composeContentsData.getProductUiModel();

    if (productUiModel == null || productUiModel.isNotValid()) {
      setVisibility(GONE);
      return;
    }

    // The count is stored only once the product is known to be valid, so a rejected call leaves
    // the earlier count in place.
    this.totalCount = totalCount;

    if (isPurchased) {
      setVisibility(GONE);
      return;
    }
    final ContentsPrice contentsPrice = productUiModel.getContentsPrice(purchaseType);
    // The binding gets the price even when it is null, so stale price data from an earlier item is
    // cleared before the view is hidden.
    binding.setContentsPrice(contentsPrice);
    if (contentsPrice == null) {
      setVisibility(GONE);
      return;
    }
    final PriceInfo priceInfo = contentsPrice.getPriceInfo();
    setVisibility(VISIBLE);
    binding.setIsFree(priceInfo.isPriceFree());
    // The count stored above feeds the text, so the one-argument setPrice reproduces the last
    // multi-count label.
    binding.contentsPriceTextView.setPrice(productUiModel.getProductPriceToText(purchaseType, this.totalCount, false));
    setOnClickListener(OnSingleClickListener.wrap(
            v -> {
              // The listener is read when the click happens, not when the handler is built, so a
              // listener set after setPrice still receives the click.
              final OnPurchaseClickListener listener = onPurchaseClickListener;
              if (listener != null) {
                listener.onPurchaseClick(productUiModel);
              }
            }
    ));
  }

  /**
   * Draws a shadow only while enabled. When disabled, getOutline leaves the outline untouched, so
   * no shadow shape is given to the view.
   */
  private static class ShadowOutLineProvider extends ViewOutlineProvider {
    private static final float SHADOW_ALPHA = 0.35f;
    private              boolean enable;

    @Override
    public void getOutline(final View view, final Outline outline) {
      if (enable) {
        // The rectangle covers the whole view, and the alpha of 0.35 lightens the shadow the
        // elevation casts.
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
        outline.setAlpha(SHADOW_ALPHA);
      }
    }

    public void setEnable(final boolean enable) {
      this.enable = enable;
    }
  }
}

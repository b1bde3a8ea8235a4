/*
 * Fills one event product row from an EventProductUiModel, or clears it to a placeholder when the
 * model or its price is missing. A bound row shows the poster, title, price, purchase label,
 * director and actor lines and badges from the nested HomeProduct, and sends taps to the event
 * click listener. Both paths end in executePendingBindings, so binding variables are applied
 * before the row is drawn.
 */
package com.nhn.android.navertv.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutEventProductItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.event.EventProductUiModel;
import com.nhn.android.navertv.ui.adapter.paging.EventProductPagedAdapter;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.utils.StringUtils;

public class EventDetailProductItemViewHolder extends BindViewHolder<EventProductUiModel> {

    private final LayoutEventProductItemBinding binding;
    private final EventProductPagedAdapter.OnEventProductClickListener onEventProductClickListener;

    public EventDetailProductItemViewHolder(@NonNull final LayoutEventProductItemBinding binding,
            @NonNull final EventProductPagedAdapter.OnEventProductClickListener onEventProductClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.onEventProductClickListener = onEventProductClickListener;
    }

    @Override
    public void bind(@Nullable final EventProductUiModel model) {
        // A null model clears the row, so a recycled row does not keep showing its previous
        // product.
        if (model == null) {
            bindPlaceHolder();
        } else {
            bindItem(model);
        }

        binding.executePendingBindings();
    }

    private void bindItem(@NonNull final EventProductUiModel model) {
        binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);

        final HomeProduct homeProduct = model.getHomeProduct();
        final ContentsPrice contentsPrice = homeProduct.toContentsPrice();

        // Without a price, the row is cleared as a placeholder and no other field is bound.
        if (contentsPrice == null) {
            bindPlaceHolder();
            return;
        }

        binding.setContentsPrice(contentsPrice);
        // The free flag is a separate layout variable taken from the same price object.
        binding.setIsFree(contentsPrice.isFree());

        // Title and name share one visibility, so a blank director list hides both and leaves no
        // empty label.
        final int directorsVisibility = StringUtils.isBlank(homeProduct.getDirectorNameList()) ? View.GONE : View.VISIBLE;
        binding.directorsTitle.setVisibility(directorsVisibility);
        binding.directorsName.setVisibility(directorsVisibility);
        binding.directorsName.setText(homeProduct.getDirectorNameList());

        // Actors follow the same rule; the text is still set even when the line is hidden.
        final int actorsVisibility = StringUtils.isBlank(homeProduct.getPersonNameList()) ? View.GONE : View.VISIBLE;
        binding.actorsTitle.setVisibility(actorsVisibility);
        binding.actorsName.setVisibility(actorsVisibility);
        binding.actorsName.setText(homeProduct.getPersonNameList());

        binding.priceLabel.setText(contentsPrice.getPurchaseLabel());


        // The lambda captures this bind's HomeProduct, so a recycled row opens its current
        // product.
        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(homeProduct, view)));

        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(homeProduct.getPosterUrl(), PhotoInfra.Size.F200_286));

        binding.posterTitle.setText(homeProduct.getProductName());
        binding.price.setPrice(contentsPrice.toText(false));

        final int adultResForTitleHeadDrawable = homeProduct.getAdultResForTitleHeadDrawable();
        binding.adultTitleBadge.setBackgroundResource(adultResForTitleHeadDrawable);
        binding.adultTitleBadge.setVisibility(homeProduct.isAdults() ? View.VISIBLE : View.GONE);

        final int captionOrDubbingResForTitleHeadDrawable = homeProduct.getCaptionOrDubbingResForTitleHeadDrawable();
        binding.captionOrDubbing.setBackgroundResource(captionOrDubbingResForTitleHeadDrawable);
        // A resource id of 0 hides the caption or dubbing badge.
        binding.captionOrDubbing.setVisibility(captionOrDubbingResForTitleHeadDrawable != 0 ? View.VISIBLE : View.GONE);

        binding.posterBadge.setHomeProduct(homeProduct);
    }

    /**
     * Hides the credit lines, blanks the texts and the poster, drops the click listener so a tap
     * on a placeholder does nothing, and clears the badge with null.
     */
    private void bindPlaceHolder() {
        binding.directorsTitle.setVisibility(View.GONE);
        binding.directorsName.setVisibility(View.GONE);
        binding.actorsTitle.setVisibility(View.GONE);
        binding.actorsName.setVisibility(View.GONE);
        binding.priceLabel.setText("");
        binding.rootContainer.setOnClickListener(null);
        binding.posterImage.setImageURI("");
        binding.posterTitle.setText("");
        binding.price.setPrice("");
        binding.posterBadge.setHomeProduct(null);
    }

    private void onProductClicked(final HomeProduct homeProduct, final View view) {
        onEventProductClickListener.onClick(homeProduct);
    }

}

/*
 * Shows at most one text badge on a poster, chosen from a HomeProduct. setHomeProduct hides the
 * view when there is no product or no push icon; otherwise it asks Badge.of for the badge kind and
 * sets the matching text and color. Every kind handled here makes the view VISIBLE, and any other
 * kind makes it INVISIBLE. INVISIBLE keeps the badge's space in the layout, so the surrounding
 * layout stays the same whether or not a badge is shown.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Badge;
import com.nhn.android.navertv.databinding.ViewPosterBadgeBinding;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class PosterBadgeView extends ConstraintLayout {

    private ViewPosterBadgeBinding binding;

    public PosterBadgeView(Context context) {
        super(context);

        init();
    }

    public PosterBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PosterBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_poster_badge, this, true);
            return;
        }

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_poster_badge, this, true);
    }

    public void setHomeProduct(@Nullable HomeProduct homeProduct) {

        if (homeProduct == null) {
            setVisibility(INVISIBLE);
            return;
        }

        // A blank push icon hides the badge before Badge.of is consulted, whatever the product
        // would otherwise map to.
        if (StringUtils.isBlank(homeProduct.getPushIcon())) {
            setVisibility(INVISIBLE);
            return;
        }

        Badge badge = Badge.of(homeProduct);
        if (badge == Badge.EVENT) {
            binding.badgeTextView.setText(R.string.poster_badge_event);
            binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.color_poster_badge_green_color));

            setVisibility(VISIBLE);
        } else if (badge == Badge.FREE) {
            binding.badgeTextView.setText(R.string.poster_badge_free);
            binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.color_poster_badge_yellow_text));

            setVisibility(VISIBLE);
        } else if (badge == Badge.DISCOUNT) {
            // The discount rate comes from the sale price when the product is on sale, and from
            // the lending price otherwise.
            PriceInfo priceInfo = homeProduct.isSale() ? homeProduct.getSalePrice() : homeProduct.getLendingPrice();

            binding.badgeTextView.setText(ResourceUtils.getString(R.string.poster_badge_discount, priceInfo.getDiscountRate()));
            binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.color_poster_badge_green_color));

            setVisibility(VISIBLE);
        } else if (badge == Badge.SALE) {
            // Unlike DISCOUNT, this reads the product-level display discount rate instead of the
            // rate of one price.
            binding.badgeTextView.setText(ResourceUtils.getString(R.string.poster_badge_all_discount, homeProduct.getDisplayDiscountRate()));
            binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.color_poster_badge_green_color));

            setVisibility(VISIBLE);
        } else if (badge == Badge.FREE_EPISODE) {
            String pushIconInfo = homeProduct.getPushIconInfo();
            // When the push icon info matches the localized all-series string, the badge shows the
            // same text as FREE. Any other value is formatted into the episode-count string.
            if (StringUtils.equals(pushIconInfo, ResourceUtils.getString(R.string.all_series))) {
                binding.badgeTextView.setText(R.string.poster_badge_free);
            } else {
                binding.badgeTextView.setText(ResourceUtils.getString(R.string.poster_badge_free_episode_count, pushIconInfo));
            }

            // Free-episode badges use the same yellow text color as FREE.
            binding.badgeTextView.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.color_poster_badge_yellow_text));

            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }
}

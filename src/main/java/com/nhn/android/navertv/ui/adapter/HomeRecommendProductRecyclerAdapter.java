/*
 * Binds a list of recommended products mixed with footer rows, choosing the layout from each
 * model's view type and passing product and footer taps to the optional listeners given at
 * construction. A product row gets its name, poster, price badge and flag, and its caption
 * background fades from a start color stored on the model to a color derived from the model's
 * palette. blendColors makes that color by averaging the palette's swatches, and extractColor
 * keeps the average's hue while pulling its saturation and lightness halfway toward fixed values.
 * The start and end colors live on the model, so a finished fade is not replayed on a later bind.
 * Each holder keeps its running animator so that a rebind can stop it.
 */
package com.nhn.android.navertv.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Badge;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutHomeRecommendFooterBinding;
import com.nhn.android.navertv.databinding.LayoutHomeRecommendProductItemBinding;
import com.nhn.android.navertv.listener.MoreButtonClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductUiModel;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.scalablelist.ScalableItemViewHolder;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import d.t.b.b;

import e.b.a.b.b.c_2;

import java.util.List;

public class HomeRecommendProductRecyclerAdapter
        extends BaseRecyclerAdapter<RecommendProductUiModel, RecyclerView.ViewHolder> {

    /**
     * Saturation target (and, below, lightness target) written into slots 1 and 2 of
     * adderColorHsl. extractColor moves the blended color halfway toward them, so a lightness of
     * 0.9 ends at (0.9 + 0.37) / 2 = 0.635.
     */
    private static final float SATURATION = 0.31F;
    private static final float BRIGHTNESS = 0.37F;
    /**
     * Returned by blendColors when there is nothing to average. As an int, -1 is also opaque
     * white, so extractColor treats a blend that comes out exactly opaque white as missing and
     * falls back to the default color.
     */
    private static final int INVALID_COLOR = -1;
    private static final int COLOR_TRANSITION_ANIMATION_DURATION_MILLIS = 1000;
    /**
     * HSL triple reused as the blend target. Saturation and lightness are fixed in the
     * constructor, and slot 0 is overwritten on every extractColor call with the hue of the color
     * being adjusted, so the blend never moves the hue.
     */
    private final float[] adderColorHsl;

    @Nullable
    private final MoreButtonClickListener moreButtonClickListener;

    @Nullable
    private final ProductClickListener productClickListener;

    public HomeRecommendProductRecyclerAdapter(
            @Nullable MoreButtonClickListener moreButtonClickListener,
            @Nullable ProductClickListener productClickListener) {
        adderColorHsl = new float[3];
        adderColorHsl[1] = SATURATION;
        adderColorHsl[2] = BRIGHTNESS;
        this.moreButtonClickListener = moreButtonClickListener;
        this.productClickListener = productClickListener;
    }

    /**
     * Two rows are the same item only when both have a product, the products are equal by
     * equals(), and both hold the very same palette object. A null product on either side, or a
     * new palette instance, makes them differ.
     */
    @Override
    boolean areItemsTheSame(@NonNull RecommendProductUiModel oldItem, @NonNull RecommendProductUiModel newItem) {
        return (oldItem.getHomeProduct() != null && newItem.getHomeProduct() != null)
                && oldItem.getHomeProduct().equals(newItem.getHomeProduct())
                && oldItem.getPalette() == newItem.getPalette();
    }

    /**
     * Content equality compares product numbers rather than whole products, again together with
     * the same palette reference. View type and colors are not part of the check.
     */
    @Override
    boolean areContentsTheSame(@NonNull RecommendProductUiModel oldItem, @NonNull RecommendProductUiModel newItem) {
        return (oldItem.getHomeProduct() != null && newItem.getHomeProduct() != null)
                && (oldItem.getHomeProduct().getProductNo() == newItem.getHomeProduct().getProductNo())
                && oldItem.getPalette() == newItem.getPalette();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates a product row; every other type, including the 2 bound in
        // onBindViewHolder, gets the footer layout.
        if (viewType == 0) {
            LayoutHomeRecommendProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_home_recommend_product_item, parent, false);
            return new ItemViewHolder(binding);
        } else {
            LayoutHomeRecommendFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_home_recommend_footer, parent, false);
            return new FooterViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model itself, so one list can hold both products and footer
        // entries; the create and bind methods read it back as 0 for a product and 2 for the
        // footer.
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 0) {
            final LayoutHomeRecommendProductItemBinding binding = ((ItemViewHolder)holder).binding;
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A recycled holder may still be running the fade of the item it showed before, and
            // that fade's update listener writes into this same textBackground. Cancelling it
            // first keeps the old fade from painting over the new item. ValueAnimator.cancel()
            // also calls onAnimationEnd, so the old item's colorFrom is set to its colorTo.
            if (itemHolder.colorAnimator != null) {
                itemHolder.colorAnimator.cancel();
                itemHolder.colorAnimator = null;
            }
            final RecommendProductUiModel item = getItem(position);
            final HomeProduct homeProduct = item.getHomeProduct();
            Context context = binding.getRoot().getContext();
            // The lambda captures this position's product, so each bind replaces the listener with
            // one for the current item.
            binding.productContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(homeProduct, view)));

            binding.productName.setText(homeProduct.getProductName());
            // Three cases. With no palette, the stored start color is shown as is. With a palette
            // whose fade has finished (start equals end), the end color is shown. Otherwise the
            // end color is computed and a fade runs.
            if (item.getPalette() == null) {
                binding.textBackground.setBackgroundColor(item.getColorFrom());
            } else {
                if (item.getColorFrom() == item.getColorTo()) {
                    binding.textBackground.setBackgroundColor(item.getColorTo());
                } else {
                    // The end color is recomputed from the palette each time a fade starts, with
                    // the start color as the fallback when the palette gives no usable blend.
                    item.setColorTo(extractColor(item.getPalette(), item.getColorFrom()));
                    // ofObject uses the TypeEvaluator returned by c_2.b() to animate between the
                    // two int colors. Each frame's value is cast back to int and set as the
                    // background.
                    ValueAnimator valueAnimator = ValueAnimator.ofObject(
                            c_2.b(), item.getColorFrom(), item.getColorTo());
                    valueAnimator.setDuration(COLOR_TRANSITION_ANIMATION_DURATION_MILLIS);
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Copying the end color into the start color makes the two equal, so
                            // the next bind of this item takes the no-animation branch. This runs
                            // on cancel as well as on normal completion.
                            item.setColorFrom(item.getColorTo());
                        }
                    });
                    valueAnimator.addUpdateListener(valueAnimator1 -> binding.textBackground.setBackgroundColor((int) valueAnimator1.getAnimatedValue()));
                    valueAnimator.start();
                    // Kept on the holder so the next bind of this holder can cancel it.
                    itemHolder.colorAnimator = valueAnimator;
                }
            }

            binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(homeProduct.getPosterUrl(), PhotoInfra.Size.F260_370));

            Badge badge = Badge.of(homeProduct);
            ContentsPrice price = homeProduct.toContentsPrice();
            // isPriceCut stays false unless both the price and its PriceInfo exist, so a missing
            // price never shows the price-cut badge.
            boolean isPriceCut = false;
            if (price != null) {
                PriceInfo priceInfo = price.getPriceInfo();
                if (priceInfo != null) {
                    isPriceCut = priceInfo.isPriceCut();
                }
            }

            // Badge precedence is FREE, then price cut, then DISCOUNT or SALE, else no badge.
            // Every branch that shows the badge sets each child's visibility explicitly, because
            // the reused holder would otherwise keep the previous item's icons.
            if (badge == Badge.FREE) {
                binding.badgeContainer.setVisibility(View.VISIBLE);
                binding.badgeText.setText(ResourceUtils.getString(R.string.free));
                binding.badgeText.setVisibility(View.VISIBLE);
                binding.badgePriceCutIcon.setVisibility(View.GONE);
                binding.badgeDiscountIcon.setVisibility(View.GONE);
            } else if (isPriceCut) {
                binding.badgeContainer.setVisibility(View.VISIBLE);
                binding.badgeText.setText(ResourceUtils.getString(R.string.price));
                binding.badgeText.setVisibility(View.VISIBLE);
                binding.badgePriceCutIcon.setVisibility(View.VISIBLE);
                binding.badgeDiscountIcon.setVisibility(View.GONE);
            } else if (badge == Badge.DISCOUNT || badge == Badge.SALE) {
                // The push icon text decides the label. Blank text gives the generic discount
                // string. Text containing a percent sign is shown with every '%' removed and the
                // discount icon visible, so "30%" becomes "30", or the all-series string, a space
                // and "30" for SALE. Any other text is shown as is, without icons.
                String result = homeProduct.getPushIconInfo();
                if (StringUtils.isBlank(result)) {
                    binding.badgeText.setText(ResourceUtils.getString(R.string.discount));
                    binding.badgePriceCutIcon.setVisibility(View.GONE);
                    binding.badgeDiscountIcon.setVisibility(View.GONE);
                } else {
                    if (result.contains("%")) {
                        String newResult = result.replace("%", "");
                        if (badge == Badge.SALE) {
                            newResult = ResourceUtils.getString(R.string.all_series) + " " + newResult;
                        }
                        binding.badgeText.setText(newResult);
                        binding.badgePriceCutIcon.setVisibility(View.GONE);
                        binding.badgeDiscountIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.badgeText.setText(result);
                        binding.badgePriceCutIcon.setVisibility(View.GONE);
                        binding.badgeDiscountIcon.setVisibility(View.GONE);
                    }
                }
                binding.badgeContainer.setVisibility(View.VISIBLE);
                binding.badgeText.setVisibility(View.VISIBLE);
            } else {
                // Only the container is hidden; the text and icons keep their last state until a
                // branch that shows the badge resets them.
                binding.badgeContainer.setVisibility(View.GONE);
            }

            // 플래그 (예약 구매면 예약 플래그, 아니면 NEW 배지일 때 NEW 플래그)
            Drawable flagDrawable = homeProduct.isReservationPurchase() ? ResourceUtils.getDrawable(context, R.drawable.home_flag_reservation) : null;
            // The NEW flag is tried whenever no reservation drawable was obtained, which includes
            // getDrawable returning null for the reservation flag.
            if (flagDrawable == null) {
                flagDrawable = badge == Badge.NEW ? ResourceUtils.getDrawable(context, R.drawable.home_flag_new) : null;
            }
            binding.productFlag.setBackground(flagDrawable);
            // Visibility follows the drawable, so a row with neither flag collapses the view.
            binding.productFlag.setVisibility(flagDrawable == null ? View.GONE : View.VISIBLE);

            // Applies pending binding work now, so the row is laid out with its new values in this
            // pass rather than a frame later.
            binding.executePendingBindings();
        } else if (holder.getItemViewType() == 2) {
            LayoutHomeRecommendFooterBinding binding = ((FooterViewHolder)holder).binding;
            binding.footerContainer.setOnClickListener(OnSingleClickListener.wrap(this::onMoreClicked));
            binding.executePendingBindings();
        }
    }

    /**
     * The view argument is unused. With a null productClickListener, taps do nothing.
     */
    private void onProductClicked(HomeProduct product, View view) {
        if (productClickListener != null) {
            productClickListener.onClick(product);
        }
    }

    /**
     * Footer taps always report MoreType.RECOMMEND, or do nothing when no listener was given.
     */
    private void onMoreClicked(View unused) {
        if (moreButtonClickListener != null) {
            moreButtonClickListener.onClick(MoreType.RECOMMEND);
        }
    }

    /**
     * Weighted per-channel average, alpha included, of the swatch colors. Each swatch's e() color
     * counts in proportion to its d() value divided by the sum of all d() values. With d values 3
     * and 1 for opaque red and opaque blue, the weights are 0.75 and 0.25, and the result is
     * argb(255, 191, 0, 63) because the casts truncate 191.25 and 63.75.
     */
    @ColorInt
    private int blendColors(List<b.e_2> swatches) {
        // An empty list has nothing to average, so it yields the INVALID_COLOR marker.
        if (CollectionUtils.isEmpty(swatches)) {
            return INVALID_COLOR;
        }

        int totalPopulation = 0;
        for (b.e_2 swatch : swatches) {
            totalPopulation += swatch.d();
        }

        // A zero sum would put zero under every weight, so this case also returns the marker.
        if (totalPopulation == 0) {
            return INVALID_COLOR;
        }

        float aColor = 0.0F;
        float rColor = 0.0F;
        float gColor = 0.0F;
        float bColor = 0.0F;

        for (b.e_2 swatch : swatches) {
            int swColor = swatch.e();
            float weight = swatch.d() / (float)totalPopulation;

            aColor += weight * Color.alpha(swColor);
            rColor += weight * Color.red(swColor);
            gColor += weight * Color.green(swColor);
            bColor += weight * Color.blue(swColor);
        }

        return Color.argb((int) aColor, (int) rColor, (int) gColor, (int) bColor);
    }

    /**
     * Builds the caption background from a palette. The blended swatch color, or defaultColor when
     * there is none, is converted to HSL and mixed half and half with adderColorHsl after that
     * array's hue is set to the same value. Hue is kept while saturation and lightness land
     * midway, so HSL (200, 0.9, 0.8) becomes (200, 0.605, 0.585).
     */
    private int extractColor(@NonNull b palette, @ColorInt int defaultColor) {
        float[] outHsv = new float[3];

        int blendedColor = blendColors(palette.z());
        if (blendedColor == INVALID_COLOR) {
            blendedColor = defaultColor;
        }
        // Despite its name, outHsv receives HSL values: hue in degrees, and saturation and
        // lightness from 0 to 1.
        ColorUtils.colorToHSL(blendedColor, outHsv);

        adderColorHsl[0] = outHsv[0];
        // Both inputs have the same hue, so the interpolated hue stays put, and a ratio of 0.5
        // averages the other two components.
        ColorUtils.blendHSL(outHsv, adderColorHsl, 0.5F, outHsv);
        return ColorUtils.HSLToColor(outHsv);
    }

    /**
     * Product row holder. Besides the binding, it keeps the running color fade so that
     * onBindViewHolder can cancel it when the holder is reused.
     */
    public static class ItemViewHolder extends ScalableItemViewHolder {
        private final LayoutHomeRecommendProductItemBinding binding;
        @Nullable
        private ValueAnimator colorAnimator;

        public ItemViewHolder(@NonNull LayoutHomeRecommendProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** productContainer 뷰일 때만 스케일하며, 포스터 영역과 그림자는 하단 기준으로 Y축 스케일한다.
         *
         * @param view      스케일을 적용할 ItemView
         * @param scaleX    x축 스케일
         * @param scaleY    y축 스케일
         */
        @Override
        public void onItemViewScale(@NonNull View view, float scaleX, float scaleY) {
            // Scale callbacks for any other view are ignored, so only the product container drives
            // this row's scaling.
            if (view.getId() != binding.productContainer.getId()) {
                return;
            }

            d.g.m.g0.G1(view, scaleY);
            binding.productContainer.setScaleX(scaleX);

            // Pivot Y is set to each view's getBottom() value before scaling, so the Y scale is
            // anchored there rather than at the default center.
            binding.posterImageContainer.setPivotY(binding.posterImageContainer.getBottom());
            binding.posterImageContainer.setScaleY(scaleY);
            binding.shadowView.setPivotY(binding.shadowView.getBottom());
            binding.shadowView.setScaleY(scaleY);
        }
    }

    /**
     * Holds only the footer binding; the footer's click target is set in onBindViewHolder.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeRecommendFooterBinding binding;

        public FooterViewHolder(@NonNull LayoutHomeRecommendFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

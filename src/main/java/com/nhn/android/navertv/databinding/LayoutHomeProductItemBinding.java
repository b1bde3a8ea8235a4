/*
 * Declares typed handles to every view in the home product item layout, plus four bindable inputs:
 * the accessibility element type, the contents price, whether prices are shown, and whether any
 * item in the list has a discount. The static bind and inflate methods resolve the layout through
 * ViewDataBinding and cast the result to this type. The overloads without a component call the
 * deprecated ones with DataBindingUtil's default component. Subclasses receive all views through
 * the constructor and must implement the four setters, which store the values that the getters
 * read back.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutHomeProductItemBinding extends ViewDataBinding {

    @NonNull
    public final View adultPosterBadge;

    @NonNull
    public final View captionOrDubbing;

    @NonNull
    public final ConstraintLayout homeProductContainer;

    /**
     * Read by the subclass when it rebinds; null until setAccessibilityElementType is called.
     */
    @Bindable
    protected AccessibilityElementType mAccessibilityElementType;

    /**
     * Null until set. The implementation in this document treats a null price as not free, not
     * discounted and not a reservation.
     */
    @Bindable
    protected ContentsPrice mContentsPrice;

    /**
     * Defaults to false. The implementation uses it only to choose between INVISIBLE and GONE for
     * the original price of an item that is not discounted.
     */
    @Bindable
    protected boolean mIsExistDiscountProductInItems;

    /**
     * Defaults to false, which makes the implementation hide the price label and the price text.
     */
    @Bindable
    protected boolean mShowContentsPrice;

    @NonNull
    public final CashTextView originalPrice;

    @NonNull
    public final ConstraintLayout postInfoContainer;

    @NonNull
    public final PosterBadgeView posterBadge;

    @NonNull
    public final SimpleDraweeView posterImage;

    @NonNull
    public final RatingBar posterRatingStar;

    @NonNull
    public final TextView posterRatingValue;

    @NonNull
    public final TextView posterTitle;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final CashTextView priceText;

    @NonNull
    public final TextView rankingText;

    @NonNull
    public final ConstraintLayout recommendBadgeContainer;

    @NonNull
    public final View recommendBadgePriceCutIcon;

    @NonNull
    public final TextView recommendBadgeText;

    @Deprecated
    public static LayoutHomeProductItemBinding bind(@NonNull View root, @Nullable Object component) {
        // Builds the binding for a root that is already inflated, using the given component. The
        // cast expects the root to come from layout_home_product_item.
        return (LayoutHomeProductItemBinding) ViewDataBinding.bind(component, root, R.layout.layout_home_product_item);
    }

    @NonNull
    @Deprecated
    public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return (LayoutHomeProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_product_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // resolved against a container.
        return (LayoutHomeProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_product_item, null, false, component);
    }

    public static LayoutHomeProductItemBinding bind(@NonNull View root) {
        // Same as the two-argument bind, using the library's default component.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount is the number of observed fields the subclass tracks, and the implementation
     * here passes 0. Each view argument is stored in its matching public final field, so the views
     * stay fixed for the lifetime of the binding.
     */
    protected LayoutHomeProductItemBinding(Object bindingComponent, View view, int localFieldCount, View adultPosterBadge, View captionOrDubbing, ConstraintLayout homeProductContainer, CashTextView originalPrice, ConstraintLayout postInfoContainer, PosterBadgeView posterBadge, SimpleDraweeView posterImage, RatingBar posterRatingStar, TextView posterRatingValue, TextView posterTitle, TextView priceLabel, CashTextView priceText, TextView rankingText, ConstraintLayout recommendBadgeContainer, View recommendBadgePriceCutIcon, TextView recommendBadgeText) {
        super(bindingComponent, view, localFieldCount);
        this.adultPosterBadge = adultPosterBadge;
        this.captionOrDubbing = captionOrDubbing;
        this.homeProductContainer = homeProductContainer;
        this.originalPrice = originalPrice;
        this.postInfoContainer = postInfoContainer;
        this.posterBadge = posterBadge;
        this.posterImage = posterImage;
        this.posterRatingStar = posterRatingStar;
        this.posterRatingValue = posterRatingValue;
        this.posterTitle = posterTitle;
        this.priceLabel = priceLabel;
        this.priceText = priceText;
        this.rankingText = rankingText;
        this.recommendBadgeContainer = recommendBadgeContainer;
        this.recommendBadgePriceCutIcon = recommendBadgePriceCutIcon;
        this.recommendBadgeText = recommendBadgeText;
    }

    @Nullable
    public AccessibilityElementType getAccessibilityElementType() {
        return this.mAccessibilityElementType;
    }

    @Nullable
    public ContentsPrice getContentsPrice() {
        return this.mContentsPrice;
    }

    public boolean getIsExistDiscountProductInItems() {
        return this.mIsExistDiscountProductInItems;
    }

    public boolean getShowContentsPrice() {
        return this.mShowContentsPrice;
    }

    /**
     * Implementations store the value and schedule a rebind rather than updating views at once.
     */
    public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

    public abstract void setContentsPrice(@Nullable ContentsPrice contentsPrice);

    public abstract void setIsExistDiscountProductInItems(boolean isExistDiscountProductInItems);

    public abstract void setShowContentsPrice(boolean showContentsPrice);
}

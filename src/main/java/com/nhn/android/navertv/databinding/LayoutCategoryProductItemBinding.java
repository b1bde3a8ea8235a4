/*
 * Declares the abstract data binding for the category product item layout. It holds final
 * references to eleven views covering the poster, badges, title, prices and rating, plus six
 * bindable values: the accessibility type, discount, free status, and whether the rating, price
 * and original price are shown. The getters read the protected fields directly, so subclass
 * setters have to store their argument there. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_category_product_item, and default the component to
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutCategoryProductItemBinding extends ViewDataBinding {
    @NonNull
    public final View adultPosterBadge;
    @NonNull
    public final View captionOrDubbing;
    @NonNull
    public final ConstraintLayout categoryProductContainer;
    /**
     * originalPrice and price are CashTextView, whose cash icon the subclass toggles separately
     * from the view's own visibility.
     */
    @NonNull
    public final CashTextView originalPrice;
    @NonNull
    public final PosterBadgeView posterBadge;
    @NonNull
    public final SimpleDraweeView posterImage;
    @NonNull
    public final TextView posterTitle;
    @NonNull
    public final CashTextView price;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final View ratingStarIcon;
    @NonNull
    public final TextView ratingText;
    /**
     * The type starts as null and the flags as false until a setter runs; the subclass turns the
     * show flags into view visibility.
     */
    @Bindable
    protected AccessibilityElementType mAccessibilityElementType;
    @Bindable
    protected boolean mIsDiscountExist;
    @Bindable
    protected boolean mIsFree;
    @Bindable
    protected boolean mShowOriginalPrice;
    @Bindable
    protected boolean mShowPrice;
    @Bindable
    protected boolean mShowRating;

    /**
     * Arguments come in alphabetical order by field, which differs from the slot order the
     * subclass reads its bindings array in, so each argument has to be matched by name and type,
     * not by position.
     */
    protected LayoutCategoryProductItemBinding(Object obj, View view, int i, View adultPosterBadge, View captionOrDubbing, ConstraintLayout categoryProductContainer, CashTextView originalPrice, PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle, CashTextView price, TextView priceLabel, View ratingStarIcon, TextView ratingText) {
        super(obj, view, i);
        this.adultPosterBadge = adultPosterBadge;
        this.captionOrDubbing = captionOrDubbing;
        this.categoryProductContainer = categoryProductContainer;
        this.originalPrice = originalPrice;
        this.posterBadge = posterBadge;
        this.posterImage = posterImage;
        this.posterTitle = posterTitle;
        this.price = price;
        this.priceLabel = priceLabel;
        this.ratingStarIcon = ratingStarIcon;
        this.ratingText = ratingText;
    }

    @Nullable
    public AccessibilityElementType getAccessibilityElementType() {
        return this.mAccessibilityElementType;
    }

    public boolean getIsDiscountExist() {
        return this.mIsDiscountExist;
    }

    public boolean getIsFree() {
        return this.mIsFree;
    }

    public boolean getShowOriginalPrice() {
        return this.mShowOriginalPrice;
    }

    public boolean getShowPrice() {
        return this.mShowPrice;
    }

    public boolean getShowRating() {
        return this.mShowRating;
    }

    public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

    public abstract void setIsDiscountExist(boolean isDiscountExist);

    public abstract void setIsFree(boolean isFree);

    public abstract void setShowOriginalPrice(boolean showOriginalPrice);

    public abstract void setShowPrice(boolean showPrice);

    public abstract void setShowRating(boolean showRating);

    @NonNull
    public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (LayoutCategoryProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_category_product_item, viewGroup, attachToRoot, obj);
    }

    @NonNull
    public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutCategoryProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_category_product_item, null, false, obj);
    }

    /**
     * Wraps a view already inflated from layout_category_product_item rather than inflating a new
     * one.
     */
    public static LayoutCategoryProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCategoryProductItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutCategoryProductItemBinding) ViewDataBinding.bind(obj, view, R.layout.layout_category_product_item);
    }
}

/*
 * Declares the abstract data binding for the category item layout. It keeps final references to
 * the arrow icon, container, image and label views, plus three bindable values for the
 * accessibility element type and the icon's size and shape. The getters only read the protected
 * fields, so a subclass setter must store its argument there for the getter to reflect it. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_category_item, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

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
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

public abstract class LayoutCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final View categoryArrowIcon;
    @NonNull
    public final ConstraintLayout categoryContainer;
    @NonNull
    public final SimpleDraweeView categoryImage;
    @NonNull
    public final TextView categoryLabel;
    /**
     * Bindable state that the subclass setters write and its executeBindings reads; until a setter
     * runs, these hold Java's defaults of null and false.
     */
    @Bindable
    protected AccessibilityElementType mAccessibilityElementType;
    @Bindable
    protected boolean mIsLargeIcon;
    @Bindable
    protected boolean mIsRoundedIcon;

    /**
     * Receives views the subclass has already located and passes the local field count up to
     * ViewDataBinding; the view references are final and are set only here.
     */
    protected LayoutCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View categoryArrowIcon, ConstraintLayout categoryContainer, SimpleDraweeView categoryImage, TextView categoryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryArrowIcon = categoryArrowIcon;
        this.categoryContainer = categoryContainer;
        this.categoryImage = categoryImage;
        this.categoryLabel = categoryLabel;
    }

    @Nullable
    public AccessibilityElementType getAccessibilityElementType() {
        return this.mAccessibilityElementType;
    }

    public boolean getIsLargeIcon() {
        return this.mIsLargeIcon;
    }

    public boolean getIsRoundedIcon() {
        return this.mIsRoundedIcon;
    }

    public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

    public abstract void setIsLargeIcon(boolean isLargeIcon);

    public abstract void setIsRoundedIcon(boolean isRoundedIcon);

    @NonNull
    public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCategoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_category_item, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LayoutCategoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_category_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_category_item instead of inflating a new one.
     */
    public static LayoutCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCategoryItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_category_item);
    }
}

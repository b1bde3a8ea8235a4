/*
 * Declares typed access to an order-type filter bar: a container and five TextViews for the sort
 * orders new, price, release, sale and score. It also holds four bindable variables: the selected
 * CategoryFilter, a CategoryUiModel, a MediaType and an OnCategoryFilterClickListener. Callers set
 * the variables through the abstract setters, which a subclass implements. The getters return
 * whatever was last stored, or null before any set. Instances come from the static bind and
 * inflate methods, which resolve R.layout.layout_order_type_filter through ViewDataBinding.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.listener.OnCategoryFilterClickListener;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;

/**
 * Abstract, so the variable setters and the view lookup come from the subclass registered for this
 * layout.
 */
public abstract class LayoutOrderTypeFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout categoryFilterContainer;
    @NonNull
    public final TextView orderTypeNew;
    @NonNull
    public final TextView orderTypePrice;
    @NonNull
    public final TextView orderTypeRelease;
    @NonNull
    public final TextView orderTypeSale;
    @NonNull
    public final TextView orderTypeScore;
    @Bindable
    protected CategoryFilter mCategoryFilter;
    @Bindable
    protected CategoryUiModel mCategoryUiModel;
    @Bindable
    protected MediaType mMediaType;
    /**
     * Kept only as a reference. This class never calls it, and the getter hands back the same
     * object.
     */
    @Bindable
    protected OnCategoryFilterClickListener mOnCategoryFilterClickListener;

    /**
     * The view arguments are stored as given. The variables are not set here, so all four start as
     * null.
     */
    protected LayoutOrderTypeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout categoryFilterContainer, TextView orderTypeNew,
                                           TextView orderTypePrice, TextView orderTypeRelease, TextView orderTypeSale,
                                           TextView orderTypeScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFilterContainer = categoryFilterContainer;
        this.orderTypeNew = orderTypeNew;
        this.orderTypePrice = orderTypePrice;
        this.orderTypeRelease = orderTypeRelease;
        this.orderTypeSale = orderTypeSale;
        this.orderTypeScore = orderTypeScore;
    }

    /**
     * Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
     */
    public static LayoutOrderTypeFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the field directly, so the result is null until a subclass setter has stored a
     * value.
     */
    @Nullable
    public CategoryFilter getCategoryFilter() {
        return mCategoryFilter;
    }

    @Nullable
    public CategoryUiModel getCategoryUiModel() {
        return mCategoryUiModel;
    }

    @Nullable
    public MediaType getMediaType() {
        return mMediaType;
    }

    @Nullable
    public OnCategoryFilterClickListener getOnCategoryFilterClickListener() {
        return mOnCategoryFilterClickListener;
    }

    @Deprecated
    public static LayoutOrderTypeFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast holds only if the view came from
        // R.layout.layout_order_type_filter.
        return (LayoutOrderTypeFilterBinding)ViewDataBinding.bind(component, view, R.layout.layout_order_type_filter);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step. attachToRoot decides whether the view is
        // added to root.
        return (LayoutOrderTypeFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_type_filter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, with no parent layout
        // parameters applied.
        return (LayoutOrderTypeFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_type_filter, (ViewGroup)null, false, component);
    }

    /**
     * Implemented by the subclass. Null is accepted, per the annotation.
     */
    public abstract void setCategoryFilter(@Nullable CategoryFilter categoryFilter);

    public abstract void setCategoryUiModel(@Nullable CategoryUiModel categoryUiModel);

    public abstract void setMediaType(@Nullable MediaType mediaType);

    /**
     * Implemented by the subclass. Null is accepted, and the getter will then return null.
     */
    public abstract void setOnCategoryFilterClickListener(@Nullable OnCategoryFilterClickListener onCategoryFilterClickListener);
}

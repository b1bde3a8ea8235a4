/*
 * Declares the abstract binding for the episode series layout: the views it exposes as public
 * final fields, two bindable values a subclass must set, and static factories that inflate or bind
 * the layout. Callers use inflate or bind, and the data binding library picks the concrete class
 * from the layout id. That class fills the fields through the protected constructor. The bindable
 * fields are written only by the subclass setters, which also schedule view updates, while the
 * getters return the last stored value.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentEpisodeSeriesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView allSelectCheck;

    @NonNull
    public final ConstraintLayout allSelectContainer;

    @NonNull
    public final TextView allSelectText;

    @NonNull
    public final FragmentContainerView childFragmentContainer;

    @NonNull
    public final RecyclerView episodeList;

    @NonNull
    public final View episodeListTopSeparator;

    @NonNull
    public final TextView orderByFirst;

    @NonNull
    public final TextView orderByRecently;

    @NonNull
    public final View orderBySeparatorLine;

    @NonNull
    public final TextView purchaseButton;

    @NonNull
    public final TitleWithBackView titleWithBackView;

    @NonNull
    public final View titleWithBackViewBottomLine;

    /**
     * Holds the last value passed to setPurchaseType and is null until set. The subclass reads it
     * to choose the purchase button text.
     */
    @Bindable
    protected PurchaseType mPurchaseType;

    /**
     * Holds the last value passed to setHasSelectedItem and is false until set. It drives the
     * purchase button's enabled state and background color.
     */
    @Bindable
    protected boolean mHasSelectedItem;

    /**
     * Receives views already located by the subclass's mapBindings call, in parameter order.
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    protected FragmentEpisodeSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView allSelectCheck, ConstraintLayout allSelectContainer, TextView allSelectText,
        FragmentContainerView childFragmentContainer, RecyclerView episodeList,
        View episodeListTopSeparator, TextView orderByFirst, TextView orderByRecently,
        View orderBySeparatorLine, TextView purchaseButton, TitleWithBackView titleWithBackView,
        View titleWithBackViewBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSelectCheck = allSelectCheck;
        this.allSelectContainer = allSelectContainer;
        this.allSelectText = allSelectText;
        this.childFragmentContainer = childFragmentContainer;
        this.episodeList = episodeList;
        this.episodeListTopSeparator = episodeListTopSeparator;
        this.orderByFirst = orderByFirst;
        this.orderByRecently = orderByRecently;
        this.orderBySeparatorLine = orderBySeparatorLine;
        this.purchaseButton = purchaseButton;
        this.titleWithBackView = titleWithBackView;
        this.titleWithBackViewBottomLine = titleWithBackViewBottomLine;
    }

    /**
     * Abstract so the concrete binding can also mark its dirty bit and request a rebind when the
     * value is stored.
     */
    public abstract void setPurchaseType(@Nullable PurchaseType purchaseType);
    @Nullable
    public PurchaseType getPurchaseType() {
        return mPurchaseType;
    }

    public abstract void setHasSelectedItem(boolean hasSelectedItem);
    public boolean getHasSelectedItem() {
        return mHasSelectedItem;
    }

    /**
     * Uses the default component set globally through DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view of this layout rather than inflating a new one.
     */
    public static FragmentEpisodeSeriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal resolves the concrete binding class from the layout id. The inflated views
     * are added to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEpisodeSeriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_episode_series, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return (FragmentEpisodeSeriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_episode_series, null, false, bindingComponent);
    }

    /**
     * Casts whatever binding the library creates for this layout id on the given view.
     */
    @Deprecated
    public static FragmentEpisodeSeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEpisodeSeriesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_episode_series);
    }
}

/*
 * Holds typed handles to the views of the episode list row layout and two boolean inputs, isFree
 * and isPurchased, along with static methods that inflate the layout or attach to an existing
 * view. Callers get an instance through inflate or bind and then set the inputs through the
 * abstract setters. The concrete subclass turns those inputs into changes on the purchase button.
 * The getters only return the last stored values and read nothing back from the views.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CashTextView;

public abstract class LayoutEpisodeListItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout episodeItemContainer;
    @NonNull
    public final Guideline episodeItemHeightGuideLine;
    @NonNull
    public final TextView episodeName;
    @NonNull
    public final TextView openDate;
    @NonNull
    public final CashTextView purchasedEpisodeButton;
    @NonNull
    public final TextView synopsis;
    @Bindable
    protected boolean mIsFree;
    /**
     * Last value given to setIsPurchased. It drives the button's background and price color as
     * well as the cash icon.
     */
    @Bindable
    protected boolean mIsPurchased;
    /**
     * Stores the view references the subclass pulled out of the inflated layout. _localFieldCount
     * is passed on to ViewDataBinding; the subclass passes zero because it watches no observable
     * fields.
     */
    protected LayoutEpisodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout episodeItemContainer, Guideline episodeItemHeightGuideLine, TextView episodeName, TextView openDate, CashTextView purchasedEpisodeButton, TextView synopsis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeItemContainer = episodeItemContainer;
        this.episodeItemHeightGuideLine = episodeItemHeightGuideLine;
        this.episodeName = episodeName;
        this.openDate = openDate;
        this.purchasedEpisodeButton = purchasedEpisodeButton;
        this.synopsis = synopsis;
    }

    /**
     * Implementations store the value and schedule a rebind instead of touching the views
     * directly, so the button changes only when the bindings execute.
     */
    public abstract void setIsFree(boolean IsFree);

    public abstract void setIsPurchased(boolean IsPurchased);

    public boolean getIsFree() {
        return mIsFree;
    }

    public boolean getIsPurchased() {
        return mIsPurchased;
    }

    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component returned by DataBindingUtil.getDefaultComponent(). That is
        // whatever was registered with setDefaultComponent, or null if nothing was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_episode_list_item into root, attaches it only when
        // attachToRoot is true, and returns the binding instance created for that layout.
        return ViewDataBinding.<LayoutEpisodeListItemBinding>inflateInternal(inflater, R.layout.layout_episode_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. No parent resolves the layout_
        // attributes on the layout's root element, so they are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<LayoutEpisodeListItemBinding>inflateInternal(inflater, R.layout.layout_episode_list_item, null, false, component);
    }

    public static LayoutEpisodeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutEpisodeListItemBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The base bind finds or creates the binding for view using the layout id. The cast
        // assumes view is the root of layout_episode_list_item.
        return (LayoutEpisodeListItemBinding)bind(component, view, R.layout.layout_episode_list_item);
    }
}

/*
 * Declares the data-binding holder for layout_episode_list_item: seven child views, including a
 * Guideline and a CashTextView button, plus three bindable flags named isFree, isPurchased and
 * showAsSvod. The flags are written only through abstract setters that a concrete subclass
 * implements, and read back through the matching getters. Every inflate and bind overload passes
 * layout_episode_list_item to ViewDataBinding, using DataBindingUtil's default component when none
 * is supplied, and casts the result to this class.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

public abstract class LayoutEpisodeListItemBinding extends ViewDataBinding {
    @NonNull
    public final View episodeBottomLine;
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
    /**
     * All three flags start false, the Java default, until their setters run. Each getter returns
     * the last value written.
     */
    @Bindable
    protected boolean mIsFree;
    @Bindable
    protected boolean mIsPurchased;
    @Bindable
    protected boolean mShowAsSvod;

    /**
     * The views arrive already resolved from the layout, and the constructor only stores them
     * along with the binding component and the local field count.
     */
    protected LayoutEpisodeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View episodeBottomLine, ConstraintLayout episodeItemContainer, Guideline episodeItemHeightGuideLine, TextView episodeName, TextView openDate, CashTextView purchasedEpisodeButton, TextView synopsis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeBottomLine = episodeBottomLine;
        this.episodeItemContainer = episodeItemContainer;
        this.episodeItemHeightGuideLine = episodeItemHeightGuideLine;
        this.episodeName = episodeName;
        this.openDate = openDate;
        this.purchasedEpisodeButton = purchasedEpisodeButton;
        this.synopsis = synopsis;
    }

    /**
     * Uses the default component set through DataBindingUtil, which is null if none was set.
     */
    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public boolean getIsFree() {
        return this.mIsFree;
    }

    public boolean getIsPurchased() {
        return this.mIsPurchased;
    }

    public boolean getShowAsSvod() {
        return this.mShowAsSvod;
    }

    @NonNull
    @Deprecated
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it. The cast
        // assumes that binding extends this class.
        return (LayoutEpisodeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_list_item, root, attachToRoot, component);
    }

    public static LayoutEpisodeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEpisodeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_episode_list_item layout. The result is cast to
        // this class in the same way as for inflate.
        return (LayoutEpisodeListItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_episode_list_item);
    }

    @NonNull
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutEpisodeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_list_item, null, false, component);
    }

    /**
     * Writing a flag field alone updates no view, so any visible effect depends on how the
     * subclass implements these setters.
     */
    public abstract void setIsFree(boolean isFree);

    public abstract void setIsPurchased(boolean isPurchased);

    public abstract void setShowAsSvod(boolean showAsSvod);
}

/*
 * Holds typed references to the views of the episode series item and two boolean inputs for free
 * and purchased state. The views are a SimpleDraweeView thumbnail, a CashTextView price and a
 * check image. Instances come from the static inflate or bind methods. Setting isFree or
 * isPurchased through the concrete subclass schedules an update of the price view's cash icon. The
 * name, date, synopsis, thumbnail and check views get no bindings from this pair of classes and
 * are only exposed through the public fields.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CashTextView;

public abstract class LayoutEpisodeSeriesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView episodeBroadcastDate;
    @NonNull
    public final ConstraintLayout episodeContainer;
    @NonNull
    public final TextView episodeName;
    @NonNull
    public final CashTextView episodePrice;
    @NonNull
    public final TextView episodeSynopsis;
    /**
     * SimpleDraweeView from the Fresco image library. Nothing in these bindings loads an image
     * into it.
     */
    @NonNull
    public final SimpleDraweeView episodeThumbnail;
    /**
     * Found by id only; no binding changes its state.
     */
    @NonNull
    public final AppCompatImageView selectCheck;
    /**
     * Last value given to setIsFree. It is combined with mIsPurchased to decide whether the
     * price's cash icon is shown.
     */
    @Bindable
    protected boolean mIsFree;
    /**
     * Last value given to setIsPurchased. Here it affects only the cash icon, not the price view's
     * colors.
     */
    @Bindable
    protected boolean mIsPurchased;
    /**
     * Stores the view references in the order the subclass passes them. _localFieldCount is zero
     * because no observable fields are watched.
     */
    protected LayoutEpisodeSeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView episodeBroadcastDate, ConstraintLayout episodeContainer, TextView episodeName, CashTextView episodePrice, TextView episodeSynopsis, SimpleDraweeView episodeThumbnail, AppCompatImageView selectCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeBroadcastDate = episodeBroadcastDate;
        this.episodeContainer = episodeContainer;
        this.episodeName = episodeName;
        this.episodePrice = episodePrice;
        this.episodeSynopsis = episodeSynopsis;
        this.episodeThumbnail = episodeThumbnail;
        this.selectCheck = selectCheck;
    }

    /**
     * Implementations store the value and request a rebind, so the icon updates only when the
     * bindings execute.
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
    public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is the component registered
        // with setDefaultComponent, or null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_episode_series_item into root, attaches it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<LayoutEpisodeSeriesItemBinding>inflateInternal(inflater, R.layout.layout_episode_series_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the parent applies none of the
        // layout_ attributes on the layout's root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<LayoutEpisodeSeriesItemBinding>inflateInternal(inflater, R.layout.layout_episode_series_item, null, false, component);
    }

    public static LayoutEpisodeSeriesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutEpisodeSeriesItemBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The base bind returns the binding for view under this layout id. The cast assumes view
        // is the root of layout_episode_series_item.
        return (LayoutEpisodeSeriesItemBinding)bind(component, view, R.layout.layout_episode_series_item);
    }
}

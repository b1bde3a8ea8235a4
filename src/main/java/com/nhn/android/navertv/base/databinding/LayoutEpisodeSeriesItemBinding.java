/*
 * Declares the binding for the episode series item layout. It holds seven views as public final
 * fields, among them a CashTextView for the price and a SimpleDraweeView thumbnail, and three
 * bindable booleans that decide the price's cash icon. The setters are abstract and implemented by
 * the Impl class. The getters return the stored fields, which reflect the last setter call even
 * before the views are rebound. The static inflate and bind methods pass
 * R.layout.layout_episode_series_item to ViewDataBinding and cast the result.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

  @NonNull
  public final SimpleDraweeView episodeThumbnail;

  @NonNull
  public final AppCompatImageView selectCheck;

  /**
   * The implementing class hides the price's cash icon when this, mIsPurchased or
   * mIsSvodOnlyProductWithoutAvailableRights is true. All three start as false.
   */
  @Bindable
  protected boolean mIsFree;

  @Bindable
  protected boolean mIsPurchased;

  @Bindable
  protected boolean mIsSvodOnlyProductWithoutAvailableRights;

  /**
   * The views come in the order the implementing constructor casts them from the bindings array.
   * _localFieldCount is the number of observable fields tracked.
   */
  protected LayoutEpisodeSeriesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeBroadcastDate, ConstraintLayout episodeContainer,
      TextView episodeName, CashTextView episodePrice, TextView episodeSynopsis,
      SimpleDraweeView episodeThumbnail, AppCompatImageView selectCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeBroadcastDate = episodeBroadcastDate;
    this.episodeContainer = episodeContainer;
    this.episodeName = episodeName;
    this.episodePrice = episodePrice;
    this.episodeSynopsis = episodeSynopsis;
    this.episodeThumbnail = episodeThumbnail;
    this.selectCheck = selectCheck;
  }

  public abstract void setIsFree(boolean isFree);

  public boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setIsPurchased(boolean isPurchased);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setIsSvodOnlyProductWithoutAvailableRights(
      boolean isSvodOnlyProductWithoutAvailableRights);

  public boolean getIsSvodOnlyProductWithoutAvailableRights() {
    return mIsSvodOnlyProductWithoutAvailableRights;
  }

  @NonNull
  public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The root and attachToRoot arguments
    // act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return (LayoutEpisodeSeriesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_series_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEpisodeSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutEpisodeSeriesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_series_item, root, attachToRoot, component);
  }

  public static LayoutEpisodeSeriesItemBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEpisodeSeriesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutEpisodeSeriesItemBinding)bind(component, view, R.layout.layout_episode_series_item);
  }
}

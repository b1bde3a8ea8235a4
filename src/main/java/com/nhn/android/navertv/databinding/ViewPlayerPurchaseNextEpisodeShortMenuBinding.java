/*
 * Declares the typed binding for the view_player_purchase_next_episode_short_menu layout, holding
 * six views in final fields, among them a CashTextView for the price and a FrameLayout container.
 * It carries one @Bindable value, mIsFree, written through the abstract setIsFree and read back by
 * getIsFree. The static inflate overloads inflate this layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated from it.
 * The overloads without a component forward DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CashTextView;

public abstract class ViewPlayerPurchaseNextEpisodeShortMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView purchaseNextEpisode;

  @NonNull
  public final TextView purchaseNextEpisodeLabel;

  @NonNull
  public final CashTextView purchaseNextEpisodePrice;

  @NonNull
  public final FrameLayout viewAndPlayContainer;

  @NonNull
  public final TextView viewNextEpisode;

  /**
   * False until setIsFree is called; a concrete binding must write this field for getIsFree to see
   * the value.
   */
  @Bindable
  protected boolean mIsFree;

  /**
   * The views arrive from the subclass as it found them in the inflated tree; each is assigned
   * once and never replaced.
   */
  protected ViewPlayerPurchaseNextEpisodeShortMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeTitle, TextView purchaseNextEpisode,
      TextView purchaseNextEpisodeLabel, CashTextView purchaseNextEpisodePrice,
      FrameLayout viewAndPlayContainer, TextView viewNextEpisode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
    this.purchaseNextEpisode = purchaseNextEpisode;
    this.purchaseNextEpisodeLabel = purchaseNextEpisodeLabel;
    this.purchaseNextEpisodePrice = purchaseNextEpisodePrice;
    this.viewAndPlayContainer = viewAndPlayContainer;
    this.viewNextEpisode = viewNextEpisode;
  }

  /**
   * A concrete binding supplies the storage for this value and any rebinding it triggers.
   */
  public abstract void setIsFree(boolean isFree);

  public boolean getIsFree() {
    return mIsFree;
  }

  @NonNull
  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerPurchaseNextEpisodeShortMenuBinding>inflateInternal(inflater, R.layout.view_player_purchase_next_episode_short_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<ViewPlayerPurchaseNextEpisodeShortMenuBinding>inflateInternal(inflater, R.layout.view_player_purchase_next_episode_short_menu, null, false, component);
  }

  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerPurchaseNextEpisodeShortMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding for this layout before the cast.
    return (ViewPlayerPurchaseNextEpisodeShortMenuBinding)bind(component, view, R.layout.view_player_purchase_next_episode_short_menu);
  }
}

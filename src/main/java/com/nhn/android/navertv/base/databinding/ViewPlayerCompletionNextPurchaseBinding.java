/*
 * Gives typed access to the seven views of the next-purchase completion layout, including a
 * CashTextView purchase button and a SimpleDraweeView thumbnail, and carries a single bindable
 * flag, isFree. A caller wraps an inflated view with bind or creates one with inflate; short
 * overloads add DataBindingUtil's default component and forward to deprecated ones that pass this
 * layout's id to the ViewDataBinding base. The getter reads the stored flag, while the subclass's
 * setter stores it, marks it dirty and queues a rebind that updates the purchase button.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPlayerCompletionNextPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeReleaseDate;

  @NonNull
  public final TextView episodeSynopsis;

  @NonNull
  public final SimpleDraweeView episodeThumbnail;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ImageView playerCloseButton;

  @NonNull
  public final ImageView playerReplayButton;

  @NonNull
  public final CashTextView purchaseNextEpisodeButton;

  @Bindable
  protected boolean mIsFree;

  /**
   * The concrete subclass supplies the seven views in this order after looking them up; the base
   * constructor records the component, root and local field count first.
   */
  protected ViewPlayerCompletionNextPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeReleaseDate, TextView episodeSynopsis,
      SimpleDraweeView episodeThumbnail, TextView episodeTitle, ImageView playerCloseButton,
      ImageView playerReplayButton, CashTextView purchaseNextEpisodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeReleaseDate = episodeReleaseDate;
    this.episodeSynopsis = episodeSynopsis;
    this.episodeThumbnail = episodeThumbnail;
    this.episodeTitle = episodeTitle;
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
    this.purchaseNextEpisodeButton = purchaseNextEpisodeButton;
  }

  public static ViewPlayerCompletionNextPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the last value passed to setIsFree, or false if none has been.
   */
  public boolean getIsFree() {
    return this.mIsFree;
  }

  /**
   * Implementations store the value and schedule a rebind; a change takes effect on the view only
   * when executeBindings runs.
   */
  public abstract void setIsFree(boolean isFree);

  @Deprecated
  public static ViewPlayerCompletionNextPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first to match the base bind's parameter order; the layout id picks the
    // binding to create.
    return (ViewPlayerCompletionNextPurchaseBinding)bind(component, view, R.layout.view_player_completion_next_purchase);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, but the binding still refers to
    // the layout's own views.
    return (ViewPlayerCompletionNextPurchaseBinding)inflateInternal(inflater, R.layout.view_player_completion_next_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root returns detached and its layout parameters from the
    // layout file are not applied.
    return (ViewPlayerCompletionNextPurchaseBinding)inflateInternal(inflater, R.layout.view_player_completion_next_purchase, null, false, component);
  }
}

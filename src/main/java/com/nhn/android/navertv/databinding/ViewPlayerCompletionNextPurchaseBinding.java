/*
 * Declares the view handles and the bindable isFree value for the next-purchase completion layout.
 * It also offers static factories that inflate or bind
 * R.layout.view_player_completion_next_purchase through the data binding library. The seven view
 * fields are fixed once the constructor runs. isFree changes only through setIsFree, which the
 * shown subclasses implement by storing mIsFree, marking it dirty and requesting a rebind.
 * Factories without a component argument fall back to the default component from DataBindingUtil.
 * The deprecated overloads take that component directly.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CashTextView;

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

  /**
   * It is false until setIsFree is first called. It is read by getIsFree and by a subclass's
   * binding pass.
   */
  @Bindable
  protected boolean mIsFree;

  protected ViewPlayerCompletionNextPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeReleaseDate, TextView episodeSynopsis,
      SimpleDraweeView episodeThumbnail, TextView episodeTitle, ImageView playerCloseButton,
      ImageView playerReplayButton, CashTextView purchaseNextEpisodeButton) {
    // The shown subclasses pass 0 for _localFieldCount, so no observable fields are watched for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeReleaseDate = episodeReleaseDate;
    this.episodeSynopsis = episodeSynopsis;
    this.episodeThumbnail = episodeThumbnail;
    this.episodeTitle = episodeTitle;
    this.playerCloseButton = playerCloseButton;
    this.playerReplayButton = playerReplayButton;
    this.purchaseNextEpisodeButton = purchaseNextEpisodeButton;
  }

  /**
   * The shown implementations store the value in mIsFree, set dirty bit 0x1 and request a rebind,
   * so the cash icon visibility is worked out again on the next pass.
   */
  public abstract void setIsFree(boolean isFree);

  public boolean getIsFree() {
    return mIsFree;
  }

  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ViewPlayerCompletionNextPurchaseBinding>inflateInternal(inflater, R.layout.view_player_completion_next_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerCompletionNextPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path as the four-argument overload, with root fixed to null and attachToRoot fixed
    // to false.
    return ViewDataBinding.<ViewPlayerCompletionNextPurchaseBinding>inflateInternal(inflater, R.layout.view_player_completion_next_purchase, null, false, component);
  }

  public static ViewPlayerCompletionNextPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerCompletionNextPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the next-purchase layout. DataBindingUtil returns
    // the existing binding if the view already has one.
    return (ViewPlayerCompletionNextPurchaseBinding)bind(component, view, R.layout.view_player_completion_next_purchase);
  }
}

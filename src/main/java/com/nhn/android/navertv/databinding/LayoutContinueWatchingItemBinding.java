package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.listener.ContinueWatchingItemListener;
import com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel;

/**
 * Binding for layout_continue_watching_item. It holds two variables, item and listener, which the
 * Impl turns into image, title, subtitle, progress and click handling.
 */
public abstract class LayoutContinueWatchingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final SimpleDraweeView continueWatchingImage;

  @NonNull
  public final ConstraintLayout continueWatchingItem;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Written only through setItem/setListener, so the view rebinds. Either may be null.
   */
  @Bindable
  protected ContinueWatchingItemUiModel mItem;

  @Bindable
  protected ContinueWatchingItemListener mListener;

  /**
   * The parameter order must match the bindings array indices the Impl passes (close button at 4,
   * root container at 0, and so on).
   */
  protected LayoutContinueWatchingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, SimpleDraweeView continueWatchingImage,
      ConstraintLayout continueWatchingItem, ProgressBar downloadProgressBar,
      TextView posterTitle, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueWatchingImage = continueWatchingImage;
    this.continueWatchingItem = continueWatchingItem;
    this.downloadProgressBar = downloadProgressBar;
    this.posterTitle = posterTitle;
    this.subtitle = subtitle;
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static LayoutContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null only when attachToRoot is false, as with LayoutInflater.
   */
  @NonNull
  public static LayoutContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContinueWatchingItemBinding>inflateInternal(inflater, R.layout.layout_continue_watching_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContinueWatchingItemBinding>inflateInternal(inflater, R.layout.layout_continue_watching_item, null, false, component);
  }

  /**
   * The view should be the root inflated from layout_continue_watching_item.
   */
  public static LayoutContinueWatchingItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContinueWatchingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContinueWatchingItemBinding)bind(component, view, R.layout.layout_continue_watching_item);
  }

  /**
   * May be null before setItem is called.
   */
  @Nullable
  public ContinueWatchingItemUiModel getItem() {
    return mItem;
  }

  @Nullable
  public ContinueWatchingItemListener getListener() {
    return mListener;
  }

  /**
   * Implementations must mark the item dirty and request a rebind, or the view keeps showing the
   * old item.
   */
  public abstract void setItem(@Nullable ContinueWatchingItemUiModel item);

  public abstract void setListener(@Nullable ContinueWatchingItemListener listener);
}

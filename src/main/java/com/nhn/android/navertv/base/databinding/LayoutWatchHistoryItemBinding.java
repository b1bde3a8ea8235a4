package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.ContentType;

import d.l0_2;
import d.n0_2;

/**
 * Abstract data binding for a watch-history row. The Impl subclass fills the fields and rebinds
 * them from the contentType variable.
 */
public abstract class LayoutWatchHistoryItemBinding extends ViewDataBinding {
  @l0_2
  public final AppCompatImageView closeButton;

  @l0_2
  public final ProgressBar downloadProgressBar;

  @l0_2
  public final TextView posterTitle;

  @l0_2
  public final TextView subtitle;

  @l0_2
  public final SimpleDraweeView watchHistoryImage;

  @l0_2
  public final ConstraintLayout watchHistoryItem;

  @Bindable
  protected ContentType mContentType;

  protected LayoutWatchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ProgressBar downloadProgressBar, TextView posterTitle,
      TextView subtitle, SimpleDraweeView watchHistoryImage, ConstraintLayout watchHistoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.downloadProgressBar = downloadProgressBar;
    this.posterTitle = posterTitle;
    this.subtitle = subtitle;
    this.watchHistoryImage = watchHistoryImage;
    this.watchHistoryItem = watchHistoryItem;
  }

  /**
   * Accepts null, which binds the same as any type other than a movie.
   */
  public abstract void setContentType(@n0_2 ContentType contentType);

  @n0_2
  public ContentType getContentType() {
    return mContentType;
  }

  @l0_2
  public static LayoutWatchHistoryItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @l0_2
  public static LayoutWatchHistoryItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWatchHistoryItemBinding bind(@l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static LayoutWatchHistoryItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot, @n0_2 Object component) {
    // With attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<LayoutWatchHistoryItemBinding>inflateInternal(inflater, R.layout.layout_watch_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @l0_2
  public static LayoutWatchHistoryItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 Object component) {
    // Null root and false flag, so the row is inflated detached.
    return ViewDataBinding.<LayoutWatchHistoryItemBinding>inflateInternal(inflater, R.layout.layout_watch_history_item, null, false, component);
  }

  @Deprecated
  public static LayoutWatchHistoryItemBinding bind(@l0_2 View view, @n0_2 Object component) {
    // The layout id selects which binding is created for the view.
    return (LayoutWatchHistoryItemBinding)bind(component, view, R.layout.layout_watch_history_item);
  }
}

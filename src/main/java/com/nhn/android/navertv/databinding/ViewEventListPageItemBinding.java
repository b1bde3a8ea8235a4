/*
 * Holds typed references to the five views of the event list page item layout and offers static
 * ways to inflate or bind it. Every factory ends in either the parent's bind or inflateInternal
 * with R.layout.view_event_list_page_item, and the shorter overloads fill in DataBindingUtil's
 * default component. A concrete subclass supplies the views through the protected constructor,
 * which sets each final field once.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class ViewEventListPageItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView eventThumbnail;

  @NonNull
  public final View moreButton;

  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The views arrive already resolved from the layout; this constructor only stores them and
   * forwards the local field count to the parent.
   */
  protected ViewEventListPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView eventThumbnail, View moreButton, ConstraintLayout moreContainer,
      TextView moreText, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventThumbnail = eventThumbnail;
    this.moreButton = moreButton;
    this.moreContainer = moreContainer;
    this.moreText = moreText;
    this.rootContainer = rootContainer;
  }

  /**
   * Attaches a binding to a view that is already inflated instead of inflating a new one.
   */
  public static ViewEventListPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEventListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventListPageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent returns a general ViewDataBinding, so the cast assumes the view was inflated from
    // this layout.
    return (ViewEventListPageItemBinding)bind(component, view, R.layout.view_event_list_page_item);
  }

  @Deprecated
  @NonNull
  public static ViewEventListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEventListPageItemBinding)inflateInternal(inflater, R.layout.view_event_list_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventListPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEventListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false and the returned root is not attached
    // anywhere.
    return (ViewEventListPageItemBinding)inflateInternal(inflater, R.layout.view_event_list_page_item, null, false, component);
  }
}

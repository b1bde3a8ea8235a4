/*
 * Abstract data-binding holder for the event list item layout, exposing its container, thumbnail
 * and expiry-date views as final fields that the constructor sets once. Every static bind and
 * inflate overload ends in the ViewDataBinding base, which works from layout_event_list_item and
 * is cast to this type. The overloads without a component argument pass DataBindingUtil's default
 * component. No bindable variables are declared, so callers fill the exposed views directly.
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

public abstract class LayoutEventListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout eventItemContainer;

  @NonNull
  public final SimpleDraweeView eventThumbnail;

  @NonNull
  public final TextView expireDate;

  /**
   * Each view comes in already resolved by the concrete subclass, so the fields are final and
   * never reassigned for the binding's lifetime.
   */
  protected LayoutEventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout eventItemContainer, SimpleDraweeView eventThumbnail, TextView expireDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItemContainer = eventItemContainer;
    this.eventThumbnail = eventThumbnail;
    this.expireDate = expireDate;
  }

  public static LayoutEventListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_event_list_item, since the
    // binding looked up is the one for that layout.
    return (LayoutEventListItemBinding)bind(component, view, R.layout.layout_event_list_item);
  }

  @Deprecated
  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, while a false value with a
    // non-null root still lets root supply layout parameters.
    return (LayoutEventListItemBinding)ViewDataBinding.<LayoutEventListItemBinding>inflateInternal(inflater, R.layout.layout_event_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the tree is detached, so the caller must add
    // getRoot() to a parent itself.
    return (LayoutEventListItemBinding)ViewDataBinding.<LayoutEventListItemBinding>inflateInternal(inflater, R.layout.layout_event_list_item, null, false, component);
  }
}

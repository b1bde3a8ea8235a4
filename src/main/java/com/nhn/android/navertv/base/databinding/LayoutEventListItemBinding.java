/*
 * Declares the binding type for the event list item layout. It exposes the container, thumbnail
 * image and finishing-soon label as fixed fields. Its static factories inflate or bind
 * R.layout.layout_event_list_item through ViewDataBinding, while a concrete subclass supplies the
 * binding logic. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutEventListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout eventItemContainer;

  @NonNull
  public final SimpleDraweeView eventThumbnail;

  @NonNull
  public final TextView finishingSoon;

  /**
   * The three views arrive already resolved and are stored once. _localFieldCount tells the base
   * class how many observable fields this binding tracks.
   */
  protected LayoutEventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout eventItemContainer, SimpleDraweeView eventThumbnail, TextView finishingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItemContainer = eventItemContainer;
    this.eventThumbnail = eventThumbnail;
    this.finishingSoon = finishingSoon;
  }

  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload further down, which inflates with no parent and
    // attachToRoot false, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot is passed through
    // unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.<LayoutEventListItemBinding>inflateInternal(inflater, R.layout.layout_event_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventListItemBinding>inflateInternal(inflater, R.layout.layout_event_list_item, null, false, component);
  }

  public static LayoutEventListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_event_list_item, the layout id passed here.
    return (LayoutEventListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_event_list_item);
  }
}

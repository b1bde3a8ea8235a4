/*
 * Declares the typed view holder for the view_contents_purchased layout: public final view
 * references filled once by a subclass constructor, plus static inflate and bind entry points.
 * Each overload without a component fetches DataBindingUtil's default component and forwards to a
 * deprecated overload that takes the component as Object. That overload passes the layout id to
 * inflateInternal or bind, and the layout id decides which concrete binding is built.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.ContentsPurchasedCircularDownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final ContentsPurchasedCircularDownloadButton purchasedDownloadButton;

  @NonNull
  public final TextView purchasedStateText;

  @NonNull
  public final ConstraintLayout purchasedTextInfoContainer;

  @NonNull
  public final TextView purchasedUsageDate;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ViewContentsPurchasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentsPurchasedCircularDownloadButton purchasedDownloadButton,
      TextView purchasedStateText, ConstraintLayout purchasedTextInfoContainer,
      TextView purchasedUsageDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasedDownloadButton = purchasedDownloadButton;
    this.purchasedStateText = purchasedStateText;
    this.purchasedTextInfoContainer = purchasedTextInfoContainer;
    this.purchasedUsageDate = purchasedUsageDate;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged; only the component is filled in with the
   * default.
   */
  @NonNull
  public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_purchased, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewContentsPurchasedBinding>inflateInternal(inflater, R.layout.view_contents_purchased, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, rather than inflating a new one.
   */
  public static ViewContentsPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewContentsPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewContentsPurchasedBinding)bind(component, view, R.layout.view_contents_purchased);
  }
}

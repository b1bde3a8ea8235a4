/*
 * Declares the data-binding class for view_collapsed_text, exposing a collapse button, an icon, a
 * loading placeholder and a text view, plus one bindable boolean, collapsed. Static bind and
 * inflate overloads route to ViewDataBinding with this layout id, and fall back to
 * DataBindingUtil's default component when none is given. setCollapsed is abstract, so
 * ViewCollapsedTextBindingImpl records the value and schedules the view updates; getCollapsed just
 * reads the stored field.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewCollapsedTextBinding extends ViewDataBinding {
  @NonNull
  public final View collapsedButton;

  @NonNull
  public final View icon;

  @NonNull
  public final View loadingPlaceHolder;

  @NonNull
  public final TextView text;

  /**
   * Holds the last value given to setCollapsed and starts false; getCollapsed returns it even
   * while the views have not yet been rebound to it.
   */
  @Bindable
  protected boolean mCollapsed;

  /**
   * Subclasses must pass the four views in this order; collapsedButton, icon and
   * loadingPlaceHolder share the type View, so a swap would still compile.
   */
  protected ViewCollapsedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View collapsedButton, View icon, View loadingPlaceHolder, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedButton = collapsedButton;
    this.icon = icon;
    this.loadingPlaceHolder = loadingPlaceHolder;
    this.text = text;
  }

  public static ViewCollapsedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCollapsedTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast assumes it is a subclass
    // of this one.
    return (ViewCollapsedTextBinding)bind(component, view, R.layout.view_collapsed_text);
  }

  @NonNull
  public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the inflated tree detached.
    return (ViewCollapsedTextBinding)inflateInternal(inflater, R.layout.view_collapsed_text, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot decides whether the view is also added to it.
    return (ViewCollapsedTextBinding)inflateInternal(inflater, R.layout.view_collapsed_text, root, attachToRoot, component);
  }

  /**
   * ViewCollapsedTextBindingImpl stores the value in mCollapsed, marks it dirty and requests a
   * rebind.
   */
  public abstract void setCollapsed(boolean collapsed);

  public boolean getCollapsed() {
    return this.mCollapsed;
  }
}

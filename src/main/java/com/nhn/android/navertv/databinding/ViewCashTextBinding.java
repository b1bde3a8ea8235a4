/*
 * Typed holder for the three views of the view_cash_text layout: a cash icon, the cash text and a
 * stroke view. A subclass passes them to the protected constructor. The static bind and inflate
 * methods delegate to the data binding library with R.layout.view_cash_text, use
 * DataBindingUtil.getDefaultComponent() when no component is passed, and cast the result to this
 * type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCashTextBinding extends ViewDataBinding {
  @NonNull
  public final View cashIcon;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final View stroke;

  protected ViewCashTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cashIcon, TextView cashText, View stroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashIcon = cashIcon;
    this.cashText = cashText;
    this.stroke = stroke;
  }

  public static ViewCashTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCashTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library picking the binding class for view_cash_text from the layout
    // id.
    return (ViewCashTextBinding)bind(component, view, R.layout.view_cash_text);
  }

  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCashTextBinding)inflateInternal(inflater, R.layout.view_cash_text, null, false, component);
  }

  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root at once; false uses root, when one is
    // given, only for layout parameters.
    return (ViewCashTextBinding)inflateInternal(inflater, R.layout.view_cash_text, root, attachToRoot, component);
  }
}

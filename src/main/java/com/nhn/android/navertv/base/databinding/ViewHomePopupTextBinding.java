/*
 * Typed holder for the view_home_popup_text layout: a ConstraintLayout root (homePopupText) with
 * title, description and showDetail text views inside it. The constructor fills the four final
 * fields once and never reassigns them. Each static bind and inflate call uses the default
 * DataBindingUtil component and forwards to a deprecated overload. That overload passes
 * R.layout.view_home_popup_text to ViewDataBinding and casts the binding it gets back.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewHomePopupTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout homePopupText;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the views it mapped from the layout, in this parameter order;
   * _localFieldCount goes to ViewDataBinding for observed-field tracking.
   */
  protected ViewHomePopupTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ConstraintLayout homePopupText, TextView showDetail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.homePopupText = homePopupText;
    this.showDetail = showDetail;
    this.title = title;
  }

  public static ViewHomePopupTextBinding bind(@NonNull View view) {
    // Resolves the existing binding on view, or creates one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomePopupTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build, so the view must be the root of
    // view_home_popup_text.
    return (ViewHomePopupTextBinding)bind(bindingComponent, view, R.layout.view_home_popup_text);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_home_popup_text and returns the binding created for it,
    // attached to root only when attachToRoot is true.
    return (ViewHomePopupTextBinding)inflateInternal(inflater, R.layout.view_home_popup_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a parent.
    return (ViewHomePopupTextBinding)inflateInternal(inflater, R.layout.view_home_popup_text, null, false, bindingComponent);
  }
}

/*
 * Declares the data-binding class for the fragment_free_cash_add layout: fields for its fifteen
 * named views, set once by the constructor, and static inflate and bind factories. Every factory
 * routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come back from those library calls, which choose the subclass by layout
 * id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentFreeCashAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView dot4;

  @NonNull
  public final ConstraintLayout editTextClearButton;

  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final TextView freeCashAddGuide;

  @NonNull
  public final BackKeyEditText freeCashEditText;

  @NonNull
  public final TextView guide1;

  @NonNull
  public final TextView guide2;

  @NonNull
  public final TextView guide3;

  @NonNull
  public final TextView guide4;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TitleWithBackView titleView;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then stores each view. Subclasses must supply the views in this parameter
   * order.
   */
  protected FragmentFreeCashAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dot1, TextView dot2, TextView dot3, TextView dot4,
      ConstraintLayout editTextClearButton, LinearLayout editTextContainer,
      TextView freeCashAddGuide, BackKeyEditText freeCashEditText, TextView guide1, TextView guide2,
      TextView guide3, TextView guide4, Button registerButton, View titleDivider,
      TitleWithBackView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.editTextClearButton = editTextClearButton;
    this.editTextContainer = editTextContainer;
    this.freeCashAddGuide = freeCashAddGuide;
    this.freeCashEditText = freeCashEditText;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.registerButton = registerButton;
    this.titleDivider = titleDivider;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentFreeCashAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component. This overload and the three-argument one are the
    // non-deprecated entry points; the overloads that take a component are deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone and not added
    // anywhere.
    return ViewDataBinding.<FragmentFreeCashAddBinding>inflateInternal(inflater, R.layout.fragment_free_cash_add, null, false, component);
  }

  @NonNull
  public static FragmentFreeCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeCashAddBinding>inflateInternal(inflater, R.layout.fragment_free_cash_add, root, attachToRoot, component);
  }

  public static FragmentFreeCashAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCashAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentFreeCashAddBinding)bind(component, view, R.layout.fragment_free_cash_add);
  }
}

/*
 * Holds the background image view and the close button of view_membership_on_boarding, and creates
 * the binding by inflating that layout or by binding an inflated view. The protected constructor
 * sets both final fields once, using views the implementation subclass mapped. The non-deprecated
 * factories pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class ViewMembershipOnBoardingBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, which shows images loaded through the Fresco library.
   */
  @NonNull
  public final SimpleDraweeView backgroundArea;

  /**
   * Typed as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View closeButton;

  protected ViewMembershipOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView backgroundArea, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArea = backgroundArea;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMembershipOnBoardingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_membership_on_boarding instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewMembershipOnBoardingBinding>inflateInternal(inflater, R.layout.view_membership_on_boarding, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewMembershipOnBoardingBinding>inflateInternal(inflater, R.layout.view_membership_on_boarding, null, false, _bindingComponent);
  }

  @Deprecated
  public static ViewMembershipOnBoardingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewMembershipOnBoardingBinding)bind(_bindingComponent, view, R.layout.view_membership_on_boarding);
  }
}

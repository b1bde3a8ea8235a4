/*
 * Declares the typed view holder for the view_membership_on_boarding layout: a SimpleDraweeView
 * background and a plain View close button, with no bindable variables. Each static factory either
 * inflates the layout or binds an existing view. The overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the ones that take a component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewMembershipOnBoardingBinding extends ViewDataBinding {
  /**
   * Typed as SimpleDraweeView, so callers can load an image into the background through that
   * library's API.
   */
  @NonNull
  public final SimpleDraweeView backgroundArea;

  /**
   * Only a View is exposed, not a button subclass; callers attach click handling to it directly.
   */
  @NonNull
  public final View closeButton;

  protected ViewMembershipOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView backgroundArea, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArea = backgroundArea;
    this.closeButton = closeButton;
  }

  /**
   * Passes root and attachToRoot through, adding the default component.
   */
  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<ViewMembershipOnBoardingBinding>inflateInternal(inflater, R.layout.view_membership_on_boarding, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewMembershipOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMembershipOnBoardingBinding>inflateInternal(inflater, R.layout.view_membership_on_boarding, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view that already exists, using the default component.
   */
  public static ViewMembershipOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMembershipOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMembershipOnBoardingBinding)bind(component, view, R.layout.view_membership_on_boarding);
  }
}

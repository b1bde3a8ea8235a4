/*
 * Holds references to the five views of the membership promotion layout and provides static
 * factories that inflate it or bind to an already inflated instance. The layout declares no
 * bindable variables, so the class has no setters, and the views are reached only through its
 * public final fields. The overloads without a component argument delegate to the deprecated ones
 * with DataBindingUtil's default component. Those then inflate or bind
 * R.layout.view_contents_membership_promotion_view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsMembershipPromotionViewBinding extends ViewDataBinding {
  /**
   * Four of the views are typed as plain View, so a caller needing a subclass API has to cast;
   * only signUpMembershipText keeps its AppCompatTextView type.
   */
  @NonNull
  public final View membershipExclusiveProductIcon;

  @NonNull
  public final View membershipExclusiveProductText;

  @NonNull
  public final View signUpMembershipButton;

  @NonNull
  public final View signUpMembershipLayer;

  @NonNull
  public final AppCompatTextView signUpMembershipText;

  /**
   * The implementing class passes 0 for _localFieldCount and supplies signUpMembershipLayer from
   * binding slot 0 and the other views from slots 1 to 4.
   */
  protected ViewContentsMembershipPromotionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View membershipExclusiveProductIcon,
      View membershipExclusiveProductText, View signUpMembershipButton, View signUpMembershipLayer,
      AppCompatTextView signUpMembershipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membershipExclusiveProductIcon = membershipExclusiveProductIcon;
    this.membershipExclusiveProductText = membershipExclusiveProductText;
    this.signUpMembershipButton = signUpMembershipButton;
    this.signUpMembershipLayer = signUpMembershipLayer;
    this.signUpMembershipText = signUpMembershipText;
  }

  @NonNull
  public static ViewContentsMembershipPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMembershipPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContentsMembershipPromotionViewBinding>inflateInternal(inflater, R.layout.view_contents_membership_promotion_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentsMembershipPromotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMembershipPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<ViewContentsMembershipPromotionViewBinding>inflateInternal(inflater, R.layout.view_contents_membership_promotion_view, null, false, component);
  }

  public static ViewContentsMembershipPromotionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsMembershipPromotionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_contents_membership_promotion_view.
    return (ViewContentsMembershipPromotionViewBinding)bind(component, view, R.layout.view_contents_membership_promotion_view);
  }
}

/*
 * Provides the typed handle for the view_purchase_usage_guide layout. It exposes five numbered
 * guide text views, each paired with its own dot-icon TextView, and declares no bindable
 * variables. The constructor receives the views already located and stores them in pairs. The
 * inflate and bind overloads pass the layout resource id to the ViewDataBinding base class. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPurchaseUsageGuideBinding extends ViewDataBinding {
  /**
   * Fields come in numbered pairs, a guide text and its dot icon, for 1 to 5; each number's pair
   * is filled from the matching constructor arguments.
   */
  @NonNull
  public final TextView cashChargingUsageGuide1;

  @NonNull
  public final TextView cashChargingUsageGuide1DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide2;

  @NonNull
  public final TextView cashChargingUsageGuide2DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide3;

  @NonNull
  public final TextView cashChargingUsageGuide3DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide4;

  @NonNull
  public final TextView cashChargingUsageGuide4DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide5;

  @NonNull
  public final TextView cashChargingUsageGuide5DotIcon;

  /**
   * Arguments alternate text then dot icon for each number, so swapping two of them would put a
   * text view in an icon field without any compile error, because all are TextView.
   */
  protected ViewPurchaseUsageGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashChargingUsageGuide1, TextView cashChargingUsageGuide1DotIcon,
      TextView cashChargingUsageGuide2, TextView cashChargingUsageGuide2DotIcon,
      TextView cashChargingUsageGuide3, TextView cashChargingUsageGuide3DotIcon,
      TextView cashChargingUsageGuide4, TextView cashChargingUsageGuide4DotIcon,
      TextView cashChargingUsageGuide5, TextView cashChargingUsageGuide5DotIcon) {
    // _localFieldCount is forwarded unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cashChargingUsageGuide1 = cashChargingUsageGuide1;
    this.cashChargingUsageGuide1DotIcon = cashChargingUsageGuide1DotIcon;
    this.cashChargingUsageGuide2 = cashChargingUsageGuide2;
    this.cashChargingUsageGuide2DotIcon = cashChargingUsageGuide2DotIcon;
    this.cashChargingUsageGuide3 = cashChargingUsageGuide3;
    this.cashChargingUsageGuide3DotIcon = cashChargingUsageGuide3DotIcon;
    this.cashChargingUsageGuide4 = cashChargingUsageGuide4;
    this.cashChargingUsageGuide4DotIcon = cashChargingUsageGuide4DotIcon;
    this.cashChargingUsageGuide5 = cashChargingUsageGuide5;
    this.cashChargingUsageGuide5DotIcon = cashChargingUsageGuide5DotIcon;
  }

  @NonNull
  public static ViewPurchaseUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Setting attachToRoot to true adds the inflated root to root; false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_purchase_usage_guide through the base class using the given component.
    return ViewDataBinding.<ViewPurchaseUsageGuideBinding>inflateInternal(inflater, R.layout.view_purchase_usage_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ViewPurchaseUsageGuideBinding>inflateInternal(inflater, R.layout.view_purchase_usage_guide, null, false, component);
  }

  public static ViewPurchaseUsageGuideBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchaseUsageGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view was made for view_purchase_usage_guide.
    return (ViewPurchaseUsageGuideBinding)bind(component, view, R.layout.view_purchase_usage_guide);
  }
}

/*
 * Typed holder for the view_cash_charging_usage_guide layout: a title plus five guide lines, each
 * paired with a separate dot-icon TextView, and one bindable boolean, show. Subclasses supply the
 * eleven views through the protected constructor and implement setShow, while getShow reads the
 * mShow field that the subclass writes. The static bind and inflate methods hand
 * R.layout.view_cash_charging_usage_guide to the data binding library, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCashChargingUsageGuideBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView usageGuideTitle;

  /**
   * Backing value for show, written by the subclass's setShow and read by getShow; it is false,
   * the Java default, until a caller sets it.
   */
  @Bindable
  protected boolean mShow;

  /**
   * Parameters come in pairs of text then dot icon for guides 1 to 5, with the title last; because
   * all share the TextView type, a subclass that swaps two of them would still compile but would
   * store the wrong views.
   */
  protected ViewCashChargingUsageGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cashChargingUsageGuide1, TextView cashChargingUsageGuide1DotIcon,
      TextView cashChargingUsageGuide2, TextView cashChargingUsageGuide2DotIcon,
      TextView cashChargingUsageGuide3, TextView cashChargingUsageGuide3DotIcon,
      TextView cashChargingUsageGuide4, TextView cashChargingUsageGuide4DotIcon,
      TextView cashChargingUsageGuide5, TextView cashChargingUsageGuide5DotIcon,
      TextView usageGuideTitle) {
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
    this.usageGuideTitle = usageGuideTitle;
  }

  public static ViewCashChargingUsageGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCashChargingUsageGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class from this layout id, so the cast holds only for a view
    // inflated from this layout.
    return (ViewCashChargingUsageGuideBinding)bind(component, view, R.layout.view_cash_charging_usage_guide);
  }

  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root element's XML layout parameters
    // unapplied until the view is added to a parent.
    return (ViewCashChargingUsageGuideBinding)inflateInternal(inflater, R.layout.view_cash_charging_usage_guide, null, false, component);
  }

  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCashChargingUsageGuideBinding)inflateInternal(inflater, R.layout.view_cash_charging_usage_guide, root, attachToRoot, component);
  }

  /**
   * Implementations need to store the value in mShow and schedule a rebind, since getShow reads
   * only the field and the views change only when bindings run.
   */
  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }
}

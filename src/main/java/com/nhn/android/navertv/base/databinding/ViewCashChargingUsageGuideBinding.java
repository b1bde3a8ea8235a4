/*
 * View binding for the cash charging usage guide layout. It holds the ConstraintLayout root plus
 * nineteen TextViews: nine numbered guide lines, each paired with a dot icon, and one title.
 * inflate turns the layout resource into a view and hands it to bind, which looks up every child
 * by id in a fixed order and builds the instance only if all are present. A missing view stops the
 * lookups at the first absent id and ends in a NullPointerException naming it. There is no
 * observation or rebinding, and the references are final once built.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCashChargingUsageGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind obtains it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered guide TextView is followed by its DotIcon partner. bind looks them up in the
   * same interleaved order: 1, 1 dot, 2, 2 dot and so on.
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

  @NonNull
  public final TextView cashChargingUsageGuide6;

  @NonNull
  public final TextView cashChargingUsageGuide6DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide7;

  @NonNull
  public final TextView cashChargingUsageGuide7DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide8;

  @NonNull
  public final TextView cashChargingUsageGuide8DotIcon;

  @NonNull
  public final TextView cashChargingUsageGuide9;

  @NonNull
  public final TextView cashChargingUsageGuide9DotIcon;

  /**
   * Looked up last in bind, so it is reported missing only when all eighteen guide and dot views
   * were found.
   */
  @NonNull
  public final TextView usageGuideTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private ViewCashChargingUsageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashChargingUsageGuide1, @NonNull TextView cashChargingUsageGuide1DotIcon,
      @NonNull TextView cashChargingUsageGuide2, @NonNull TextView cashChargingUsageGuide2DotIcon,
      @NonNull TextView cashChargingUsageGuide3, @NonNull TextView cashChargingUsageGuide3DotIcon,
      @NonNull TextView cashChargingUsageGuide4, @NonNull TextView cashChargingUsageGuide4DotIcon,
      @NonNull TextView cashChargingUsageGuide5, @NonNull TextView cashChargingUsageGuide5DotIcon,
      @NonNull TextView cashChargingUsageGuide6, @NonNull TextView cashChargingUsageGuide6DotIcon,
      @NonNull TextView cashChargingUsageGuide7, @NonNull TextView cashChargingUsageGuide7DotIcon,
      @NonNull TextView cashChargingUsageGuide8, @NonNull TextView cashChargingUsageGuide8DotIcon,
      @NonNull TextView cashChargingUsageGuide9, @NonNull TextView cashChargingUsageGuide9DotIcon,
      @NonNull TextView usageGuideTitle) {
    this.rootView = rootView;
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
    this.cashChargingUsageGuide6 = cashChargingUsageGuide6;
    this.cashChargingUsageGuide6DotIcon = cashChargingUsageGuide6DotIcon;
    this.cashChargingUsageGuide7 = cashChargingUsageGuide7;
    this.cashChargingUsageGuide7DotIcon = cashChargingUsageGuide7DotIcon;
    this.cashChargingUsageGuide8 = cashChargingUsageGuide8;
    this.cashChargingUsageGuide8DotIcon = cashChargingUsageGuide8DotIcon;
    this.cashChargingUsageGuide9 = cashChargingUsageGuide9;
    this.cashChargingUsageGuide9DotIcon = cashChargingUsageGuide9DotIcon;
    this.usageGuideTitle = usageGuideTitle;
  }

  /**
   * Returns the same root instance that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashChargingUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The root view itself
    // comes back rather than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_cash_charging_usage_guide, parent, false);
    // Attaching requires a non-null parent. With parent null and attachToParent true, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a bind failure leaves it already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, whether inflated here or elsewhere.
   * findChildViewById searches the views below rootView for each id.
   */
  @NonNull
  public static ViewCashChargingUsageGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.cash_charging_usage_guide_1;
      // The cast trusts the layout to declare this id on a TextView. Any other view type there
      // would throw ClassCastException.
      TextView cashChargingUsageGuide1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      // The first null ends all further lookups, so only one missing id is ever reported even if
      // several are absent.
      if (cashChargingUsageGuide1 == null) {
        break missingId;
      }

      // Dot icon lookups follow the same pattern. A dot icon that is missing while its guide line
      // exists is still reported by its own id.
      id = R.id.cash_charging_usage_guide_1_dot_icon;
      TextView cashChargingUsageGuide1DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide1DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_2;
      TextView cashChargingUsageGuide2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide2 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_2_dot_icon;
      TextView cashChargingUsageGuide2DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide2DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_3;
      TextView cashChargingUsageGuide3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide3 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_3_dot_icon;
      TextView cashChargingUsageGuide3DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide3DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_4;
      TextView cashChargingUsageGuide4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide4 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_4_dot_icon;
      TextView cashChargingUsageGuide4DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide4DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_5;
      TextView cashChargingUsageGuide5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide5 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_5_dot_icon;
      TextView cashChargingUsageGuide5DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide5DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_6;
      TextView cashChargingUsageGuide6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide6 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_6_dot_icon;
      TextView cashChargingUsageGuide6DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide6DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_7;
      TextView cashChargingUsageGuide7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide7 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_7_dot_icon;
      TextView cashChargingUsageGuide7DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide7DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_8;
      TextView cashChargingUsageGuide8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide8 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_8_dot_icon;
      TextView cashChargingUsageGuide8DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide8DotIcon == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_9;
      TextView cashChargingUsageGuide9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide9 == null) {
        break missingId;
      }

      id = R.id.cash_charging_usage_guide_9_dot_icon;
      TextView cashChargingUsageGuide9DotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashChargingUsageGuide9DotIcon == null) {
        break missingId;
      }

      id = R.id.usage_guide_title;
      TextView usageGuideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usageGuideTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Casting rootView to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new ViewCashChargingUsageGuideBinding((ConstraintLayout) rootView,
          cashChargingUsageGuide1, cashChargingUsageGuide1DotIcon, cashChargingUsageGuide2,
          cashChargingUsageGuide2DotIcon, cashChargingUsageGuide3, cashChargingUsageGuide3DotIcon,
          cashChargingUsageGuide4, cashChargingUsageGuide4DotIcon, cashChargingUsageGuide5,
          cashChargingUsageGuide5DotIcon, cashChargingUsageGuide6, cashChargingUsageGuide6DotIcon,
          cashChargingUsageGuide7, cashChargingUsageGuide7DotIcon, cashChargingUsageGuide8,
          cashChargingUsageGuide8DotIcon, cashChargingUsageGuide9, cashChargingUsageGuide9DotIcon,
          usageGuideTitle);
    }
    // Resolves the id to its full resource name, in package:type/entry form. For example, if
    // cash_charging_usage_guide_3 was absent, the name ends with id/cash_charging_usage_guide_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view. NullPointerException is unchecked, so callers of bind and
    // inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

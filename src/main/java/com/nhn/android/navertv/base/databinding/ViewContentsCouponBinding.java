/*
 * Binds the views of view_contents_coupon, which are added straight into a caller's parent instead
 * of under a root of their own, so that parent becomes the binding's root. inflate requires a
 * non-null parent, inflates into it and then binds from the same parent. bind looks up a
 * received-download coupon container and a usage coupon container, each with its icon and texts,
 * in a fixed order and throws naming the first missing id. The eight found views are kept as final
 * fields.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewContentsCouponBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, which is the parent when the binding comes from
   * inflate, so it is typed plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout receivedDownloadCouponContainer;

  @NonNull
  public final View receivedDownloadCouponIcon;

  @NonNull
  public final TextView receivedDownloadCouponTitle;

  @NonNull
  public final TextView receivedDownloadCouponUsageEndDate;

  @NonNull
  public final TextView receivedDownloadCouponUseToDescription;

  @NonNull
  public final TextView usageCoupon;

  @NonNull
  public final ConstraintLayout usageCouponContainer;

  @NonNull
  public final View usageCouponIcon;

  private ViewContentsCouponBinding(@NonNull View rootView,
      @NonNull ConstraintLayout receivedDownloadCouponContainer,
      @NonNull View receivedDownloadCouponIcon, @NonNull TextView receivedDownloadCouponTitle,
      @NonNull TextView receivedDownloadCouponUsageEndDate,
      @NonNull TextView receivedDownloadCouponUseToDescription, @NonNull TextView usageCoupon,
      @NonNull ConstraintLayout usageCouponContainer, @NonNull View usageCouponIcon) {
    this.rootView = rootView;
    this.receivedDownloadCouponContainer = receivedDownloadCouponContainer;
    this.receivedDownloadCouponIcon = receivedDownloadCouponIcon;
    this.receivedDownloadCouponTitle = receivedDownloadCouponTitle;
    this.receivedDownloadCouponUsageEndDate = receivedDownloadCouponUsageEndDate;
    this.receivedDownloadCouponUseToDescription = receivedDownloadCouponUseToDescription;
    this.usageCoupon = usageCoupon;
    this.usageCouponContainer = usageCouponContainer;
    this.usageCouponIcon = usageCouponIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views must be attached on inflation; without it the call
    // fails here with the message "parent" instead of later inside inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent; if
    // parent already holds views with these ids, the lookups may return those instead.
    inflater.inflate(R.layout.view_contents_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContentsCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each missing view breaks out of this labelled block, skipping the constructor and reaching
    // the throw with id set to that view.
    missingId: {
      id = R.id.received_download_coupon_container;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails here
      // on the first id.
      ConstraintLayout receivedDownloadCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (receivedDownloadCouponContainer == null) {
        break missingId;
      }

      id = R.id.received_download_coupon_icon;
      View receivedDownloadCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (receivedDownloadCouponIcon == null) {
        break missingId;
      }

      id = R.id.received_download_coupon_title;
      TextView receivedDownloadCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedDownloadCouponTitle == null) {
        break missingId;
      }

      id = R.id.received_download_coupon_usage_end_date;
      TextView receivedDownloadCouponUsageEndDate = ViewBindings.findChildViewById(rootView, id);
      if (receivedDownloadCouponUsageEndDate == null) {
        break missingId;
      }

      id = R.id.received_download_coupon_use_to_description;
      TextView receivedDownloadCouponUseToDescription = ViewBindings.findChildViewById(rootView, id);
      if (receivedDownloadCouponUseToDescription == null) {
        break missingId;
      }

      id = R.id.usage_coupon;
      TextView usageCoupon = ViewBindings.findChildViewById(rootView, id);
      if (usageCoupon == null) {
        break missingId;
      }

      // Lookup order decides which id the error reports when several views are absent.
      id = R.id.usage_coupon_container;
      ConstraintLayout usageCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageCouponContainer == null) {
        break missingId;
      }

      id = R.id.usage_coupon_icon;
      View usageCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (usageCouponIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share TextView or View, so a swap here
      // would compile and mislabel the fields.
      return new ViewContentsCouponBinding(rootView, receivedDownloadCouponContainer,
          receivedDownloadCouponIcon, receivedDownloadCouponTitle,
          receivedDownloadCouponUsageEndDate, receivedDownloadCouponUseToDescription, usageCoupon,
          usageCouponContainer, usageCouponIcon);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

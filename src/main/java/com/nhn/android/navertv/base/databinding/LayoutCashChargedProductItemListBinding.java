/*
 * Binding for the charged-cash row layout, built only through static factories. Both inflate
 * overloads inflate the layout detached, add it to the parent only when attachToParent is true,
 * and pass the root to bind. bind resolves the eight children and hands them to the private
 * constructor, so every field is set once and is never null. A layout missing any child makes bind
 * throw instead of returning a partial binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.ChargedCashRefundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_cash_charged_product_item_list, one row of the charged cash list: a
 * ConstraintLayout root holding the row's texts, its refund button and a bottom separator. The
 * adapter fills every view itself; there is no observable state or rebind.
 */
public final class LayoutCashChargedProductItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because only its presence and placement matter here, not its behaviour.
   */
  @NonNull
  public final View bottomSeparatorLine;

  /**
   * Kept as the custom ChargedCashRefundButton type so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final ChargedCashRefundButton cashRefundButton;

  @NonNull
  public final TextView cashStatus;

  @NonNull
  public final TextView chargedCash;

  @NonNull
  public final TextView chargedCashDate;

  @NonNull
  public final TextView chargedCashTitle;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView paidPrice;

  private LayoutCashChargedProductItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorLine,
      @NonNull ChargedCashRefundButton cashRefundButton,
      @NonNull TextView cashStatus,
      @NonNull TextView chargedCash,
      @NonNull TextView chargedCashDate,
      @NonNull TextView chargedCashTitle,
      @NonNull TextView expirationDate,
      @NonNull TextView paidPrice) {
    this.rootView = rootView;
    this.bottomSeparatorLine = bottomSeparatorLine;
    this.cashRefundButton = cashRefundButton;
    this.cashStatus = cashStatus;
    this.chargedCash = chargedCash;
    this.chargedCashDate = chargedCashDate;
    this.chargedCashTitle = chargedCashTitle;
    this.expirationDate = expirationDate;
    this.paidPrice = paidPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root, not the parent, is returned; the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_cash_charged_product_item_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is missing.
   * That view's resource name is reported in a NullPointerException.
   */
  @NonNull
  public static LayoutCashChargedProductItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order only decides which id is reported when several are missing: with cash_status and
      // paid_price both absent, the message names cash_status.
      id = R.id.bottom_separator_line;
      View bottomSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorLine == null) {
        break missingId;
      }

      id = R.id.cash_refund_button;
      // A view with this id but another class throws ClassCastException here, not the missing-view
      // error.
      ChargedCashRefundButton cashRefundButton = (ChargedCashRefundButton) ViewBindings.findChildViewById(rootView, id);
      if (cashRefundButton == null) {
        break missingId;
      }

      id = R.id.cash_status;
      TextView cashStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashStatus == null) {
        break missingId;
      }

      id = R.id.charged_cash;
      TextView chargedCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargedCash == null) {
        break missingId;
      }

      id = R.id.charged_cash_date;
      TextView chargedCashDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargedCashDate == null) {
        break missingId;
      }

      id = R.id.charged_cash_title;
      TextView chargedCashTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargedCashTitle == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.paid_price;
      TextView paidPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutCashChargedProductItemListBinding((ConstraintLayout) rootView, bottomSeparatorLine, cashRefundButton, cashStatus, chargedCash, chargedCashDate, chargedCashTitle, expirationDate, paidPrice);
    }
    // getResourceName returns the package:type/entry form, for example one ending in
    // id/paid_price, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every child view of the fragment_purchase_cancel layout, so callers
 * look each view up once instead of calling findViewById repeatedly. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child by id, in a
 * fixed order, and either builds the binding or throws, naming the first id it did not find. The
 * private constructor sets all fields once and they are final, so any instance that exists holds a
 * non-null reference for every view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPurchaseCancelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponDiscountPrice;

  @NonNull
  public final TextView couponDiscountTitle;

  @NonNull
  public final View hasPointTitleSeparatorLine;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView purchaseCancelButton;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final View purchaseDateSeparatorLine;

  @NonNull
  public final TextView refundCashPrice;

  @NonNull
  public final TextView refundCashTitle;

  @NonNull
  public final TextView refundTitle;

  @NonNull
  public final View refundTitleSeparatorLine;

  /**
   * Found by its own id in bind, whereas rootView is the view that was passed in to bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView tabletOnlyCloseButton;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TitleWithBackView titleView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView totalPaymentPrice;

  @NonNull
  public final View totalPaymentPriceSeparatorLine;

  @NonNull
  public final TextView totalPaymentPriceTitle;

  @NonNull
  public final TextView totalProductPrice;

  @NonNull
  public final TextView totalProductPriceTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPurchaseCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponDiscountPrice, @NonNull TextView couponDiscountTitle,
      @NonNull View hasPointTitleSeparatorLine, @NonNull TextView productTitle,
      @NonNull TextView purchaseCancelButton, @NonNull TextView purchaseDate,
      @NonNull View purchaseDateSeparatorLine, @NonNull TextView refundCashPrice,
      @NonNull TextView refundCashTitle, @NonNull TextView refundTitle,
      @NonNull View refundTitleSeparatorLine, @NonNull ConstraintLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageView tabletOnlyCloseButton,
      @NonNull View titleSeparator, @NonNull TitleWithBackView titleView,
      @NonNull ConstraintLayout topContainer, @NonNull TextView totalPaymentPrice,
      @NonNull View totalPaymentPriceSeparatorLine, @NonNull TextView totalPaymentPriceTitle,
      @NonNull TextView totalProductPrice, @NonNull TextView totalProductPriceTitle) {
    this.rootView = rootView;
    this.couponDiscountPrice = couponDiscountPrice;
    this.couponDiscountTitle = couponDiscountTitle;
    this.hasPointTitleSeparatorLine = hasPointTitleSeparatorLine;
    this.productTitle = productTitle;
    this.purchaseCancelButton = purchaseCancelButton;
    this.purchaseDate = purchaseDate;
    this.purchaseDateSeparatorLine = purchaseDateSeparatorLine;
    this.refundCashPrice = refundCashPrice;
    this.refundCashTitle = refundCashTitle;
    this.refundTitle = refundTitle;
    this.refundTitleSeparatorLine = refundTitleSeparatorLine;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tabletOnlyCloseButton = tabletOnlyCloseButton;
    this.titleSeparator = titleSeparator;
    this.titleView = titleView;
    this.topContainer = topContainer;
    this.totalPaymentPrice = totalPaymentPrice;
    this.totalPaymentPriceSeparatorLine = totalPaymentPriceSeparatorLine;
    this.totalPaymentPriceTitle = totalPaymentPriceTitle;
    this.totalProductPrice = totalProductPrice;
    this.totalProductPriceTitle = totalProductPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. Passing parent still lets the inflater build LayoutParams suited
    // to it before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_purchase_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in field order, so if purchase_date and title_view are both absent, the
    // exception names purchase_date, because it is checked first.
    missingId: {
      id = R.id.coupon_discount_price;
      TextView couponDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountPrice == null) {
        break missingId;
      }

      id = R.id.coupon_discount_title;
      TextView couponDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTitle == null) {
        break missingId;
      }

      id = R.id.has_point_title_separator_line;
      View hasPointTitleSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (hasPointTitleSeparatorLine == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.purchase_cancel_button;
      TextView purchaseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCancelButton == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.purchase_date_separator_line;
      View purchaseDateSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateSeparatorLine == null) {
        break missingId;
      }

      id = R.id.refund_cash_price;
      TextView refundCashPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundCashPrice == null) {
        break missingId;
      }

      id = R.id.refund_cash_title;
      TextView refundCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundCashTitle == null) {
        break missingId;
      }

      id = R.id.refund_title;
      TextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.refund_title_separator_line;
      View refundTitleSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (refundTitleSeparatorLine == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablet_only_close_button;
      AppCompatImageView tabletOnlyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tabletOnlyCloseButton == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleWithBackView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.total_payment_price;
      TextView totalPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentPrice == null) {
        break missingId;
      }

      id = R.id.total_payment_price_separator_line;
      View totalPaymentPriceSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentPriceSeparatorLine == null) {
        break missingId;
      }

      id = R.id.total_payment_price_title;
      TextView totalPaymentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentPriceTitle == null) {
        break missingId;
      }

      id = R.id.total_product_price;
      TextView totalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalProductPrice == null) {
        break missingId;
      }

      id = R.id.total_product_price_title;
      TextView totalProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalProductPriceTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null.
      return new FragmentPurchaseCancelBinding((ConstraintLayout) rootView, couponDiscountPrice,
          couponDiscountTitle, hasPointTitleSeparatorLine, productTitle, purchaseCancelButton,
          purchaseDate, purchaseDateSeparatorLine, refundCashPrice, refundCashTitle, refundTitle,
          refundTitleSeparatorLine, rootContainer, scrollView, tabletOnlyCloseButton, titleSeparator,
          titleView, topContainer, totalPaymentPrice, totalPaymentPriceSeparatorLine,
          totalPaymentPriceTitle, totalProductPrice, totalProductPriceTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of later when the null field would first be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

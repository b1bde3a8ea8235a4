/*
 * Gives typed access to one purchase history list row: title, price and purchase date texts, a
 * TagView and an AppCompatImageView cancel button, all children of a ConstraintLayout root. Each
 * inflate path ends in bind, which resolves the five child ids in order. bind returns a binding
 * with final fields when all five exist. Otherwise it throws a NullPointerException with the name
 * of the first missing id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPurchaseHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatImageView purchaseCancelButton;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView title;

  private LayoutPurchaseHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView price, @NonNull AppCompatImageView purchaseCancelButton,
      @NonNull TextView purchaseDate, @NonNull TagView tagView, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.purchaseCancelButton = purchaseCancelButton;
    this.purchaseDate = purchaseDate;
    this.tagView = tagView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attach is false so the returned view is the row's own
    // root rather than parent. Adding it afterwards keeps bind working on that root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_purchase_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseHistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for error reporting: if price and title are both absent, the message names
    // price because its lookup runs first.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchase_cancel_button;
      AppCompatImageView purchaseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCancelButton == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // tag_view must hold a TagView; the assignment from the generic lookup throws
      // ClassCastException for any other view type.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPurchaseHistoryListItemBinding((ConstraintLayout) rootView, price,
          purchaseCancelButton, purchaseDate, tagView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

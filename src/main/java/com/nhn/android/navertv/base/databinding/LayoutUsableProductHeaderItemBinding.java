/*
 * Keeps direct references to the four child views of the usable-product header layout, so callers
 * can fill the category, separator, count and title without looking them up again. Both inflate
 * overloads inflate the layout resource and pass the new root to bind. bind looks up each required
 * child by id and builds the holder, or throws with the name of the first id it could not find.
 * The root must be a ConstraintLayout, because bind casts it before calling the private
 * constructor.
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

public final class LayoutUsableProductHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final View productCategorySeparator;

  @NonNull
  public final TextView usableTargetCount;

  @NonNull
  public final TextView usableTargetTitle;

  private LayoutUsableProductHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCategory, @NonNull View productCategorySeparator,
      @NonNull TextView usableTargetCount, @NonNull TextView usableTargetTitle) {
    this.rootView = rootView;
    this.productCategory = productCategory;
    this.productCategorySeparator = productCategorySeparator;
    this.usableTargetCount = usableTargetCount;
    this.usableTargetTitle = usableTargetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachment is always false. The addView
    // below does the attaching, so bind always sees the same root. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_usable_product_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsableProductHeaderItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.product_category;
      // The lookups run in layout order, and each null check ends the block at once, so later
      // views are never searched after a miss.
      TextView productCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.product_category_separator;
      View productCategorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (productCategorySeparator == null) {
        break missingId;
      }

      id = R.id.usable_target_count;
      TextView usableTargetCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usableTargetCount == null) {
        break missingId;
      }

      id = R.id.usable_target_title;
      TextView usableTargetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usableTargetTitle == null) {
        break missingId;
      }

      return new LayoutUsableProductHeaderItemBinding((ConstraintLayout) rootView, productCategory,
          productCategorySeparator, usableTargetCount, usableTargetTitle);
    }
    // Reached only through a break. For example, if usable_target_count is absent, the first two
    // lookups succeed, and the message names that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the separator, arrow icon and title of a usable-product row layout.
 * The inflate overloads inflate the row and hand the root to bind. bind looks up the three
 * required children by id, stopping at the first one it cannot find, and then throws with that
 * id's resource name. Otherwise it wraps them together with the root, which it casts to
 * ConstraintLayout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUsableProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatImageView rightAllow;

  @NonNull
  public final TextView title;

  private LayoutUsableProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull AppCompatImageView rightAllow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.rightAllow = rightAllow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the view by hand means bind always gets the
    // inflated row itself, not the parent.
    View root = inflater.inflate(R.layout.layout_usable_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsableProductItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.right_allow;
      // The cast assumes right_allow is an AppCompatImageView in the layout. Any other view type
      // fails here with a ClassCastException, not with the missing-view message.
      AppCompatImageView rightAllow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightAllow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUsableProductItemBinding((ConstraintLayout) rootView, bottomSeparator,
          rightAllow, title);
    }
    // Only reached by a break, with id still set to the view that was absent. If bottom_separator
    // is missing, the message names it, and right_allow and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

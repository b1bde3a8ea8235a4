/*
 * Binds a single option row of the more-menu, holding the option's name text and its checked-state
 * icon under a ConstraintLayout root. inflate creates the row and calls bind, and bind throws a
 * NullPointerException naming the first required view it cannot find.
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

public final class LayoutPlayerMoreMenuOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout satisfies bind without a cast.
   */
  @NonNull
  public final View optionCheckedIcon;

  @NonNull
  public final TextView optionName;

  private LayoutPlayerMoreMenuOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View optionCheckedIcon, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.optionCheckedIcon = optionCheckedIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerMoreMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerMoreMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.layout_player_more_menu_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up option_checked_icon first, then option_name; if both are missing, only the first is
   * reported.
   */
  @NonNull
  public static LayoutPlayerMoreMenuOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_checked_icon;
      // Searches the root's descendants only, not the root view itself.
      View optionCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckedIcon == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutPlayerMoreMenuOptionItemBinding((ConstraintLayout) rootView,
          optionCheckedIcon, optionName);
    }
    // Turns the failing id into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

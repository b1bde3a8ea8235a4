/*
 * Gives typed access to the home popup layout through view binding, not data binding: no variables
 * and no rebinds. inflate always inflates unattached and adds the root to the parent itself, then
 * bind looks up five required child views by id. If any of them is absent, bind throws a
 * NullPointerException naming the resource of the first missing id; the root must be a
 * ConstraintLayout.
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

public final class ViewHomePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonCenterSeparatorLine;

  @NonNull
  public final View buttonTopSeparatorLine;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final TextView foreverDismiss;

  private ViewHomePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonCenterSeparatorLine, @NonNull View buttonTopSeparatorLine,
      @NonNull TextView close, @NonNull ConstraintLayout contentsContainer,
      @NonNull TextView foreverDismiss) {
    this.rootView = rootView;
    this.buttonCenterSeparatorLine = buttonCenterSeparatorLine;
    this.buttonTopSeparatorLine = buttonTopSeparatorLine;
    this.close = close;
    this.contentsContainer = contentsContainer;
    this.foreverDismiss = foreverDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching would make inflate return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_home_popup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePopupBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so the error after the block names the view that was missing.
    int id;
    // Any break leaves the labeled block and falls through to the exception below; only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.button_center_separator_line;
      View buttonCenterSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenterSeparatorLine == null) {
        break missingId;
      }

      id = R.id.button_top_separator_line;
      View buttonTopSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopSeparatorLine == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contents_container;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.forever_dismiss;
      TextView foreverDismiss = ViewBindings.findChildViewById(rootView, id);
      if (foreverDismiss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHomePopupBinding((ConstraintLayout) rootView, buttonCenterSeparatorLine,
          buttonTopSeparatorLine, close, contentsContainer, foreverDismiss);
    }
    // Resolves the id to its full resource name so the message shows which view was missing rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

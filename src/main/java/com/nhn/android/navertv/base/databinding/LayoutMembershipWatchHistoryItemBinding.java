/*
 * Holds the child views of a watch-history item whose root is a ConstraintLayout, looked up by id
 * rather than mapped through data binding. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds each required child and passes them, with the root, to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public final class LayoutMembershipWatchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View playButton;

  @NonNull
  public final ProgressBar runtimeProgressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final SimpleDraweeView watchHistoryImage;

  private LayoutMembershipWatchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeButton, @NonNull ConstraintLayout container, @NonNull View gradientBottom,
      @NonNull View playButton, @NonNull ProgressBar runtimeProgressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull SimpleDraweeView watchHistoryImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.gradientBottom = gradientBottom;
    this.playButton = playButton;
    this.runtimeProgressBar = runtimeProgressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.watchHistoryImage = watchHistoryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMembershipWatchHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMembershipWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the item's own view, which
    // bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_membership_watch_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMembershipWatchHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break jumps past the return to the error path below, so the code after the block only runs
    // on such a break.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.play_button;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.runtime_progress_bar;
      // The generic lookup returns the declared type, so a view of another type under this id
      // fails with ClassCastException.
      ProgressBar runtimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (runtimeProgressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_history_image;
      SimpleDraweeView watchHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutMembershipWatchHistoryItemBinding((ConstraintLayout) rootView, closeButton,
          container, gradientBottom, playButton, runtimeProgressBar, subtitle, title,
          watchHistoryImage);
    }
    // getResourceName gives the full package:type/entry name of the failed id, for example the one
    // for R.id.title if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_event_winner_list layout, rooted in a ConstraintLayout, to final
 * fields. It uses an inflate-then-bind path: inflate always ends in bind, which checks each child
 * by id and throws on the first one missing, so a returned instance has every field set.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEventWinnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eventWinnerInfoContainer;

  /**
   * Holds the same object as the private rootView, since bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View titleBottomSeparatorLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  private FragmentEventWinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventWinnerInfoContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull View titleBottomSeparatorLine,
      @NonNull TitleWithBackView titleWithBackView) {
    this.rootView = rootView;
    this.eventWinnerInfoContainer = eventWinnerInfoContainer;
    this.rootContainer = rootContainer;
    this.titleBottomSeparatorLine = titleBottomSeparatorLine;
    this.titleWithBackView = titleWithBackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventWinnerListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in the order event_winner_info_container, title_bottom_separator_line,
    // title_with_back_view, and the first one that is missing ends the block.
    missingId: {
      id = R.id.event_winner_info_container;
      ConstraintLayout eventWinnerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventWinnerInfoContainer == null) {
        break missingId;
      }

      // The root view itself serves as rootContainer, so no lookup runs for it and id keeps its
      // previous value. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.title_bottom_separator_line;
      View titleBottomSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSeparatorLine == null) {
        break missingId;
      }

      id = R.id.title_with_back_view;
      TitleWithBackView titleWithBackView = ViewBindings.findChildViewById(rootView, id);
      if (titleWithBackView == null) {
        break missingId;
      }

      return new FragmentEventWinnerListBinding((ConstraintLayout) rootView,
          eventWinnerInfoContainer, rootContainer, titleBottomSeparatorLine, titleWithBackView);
    }
    // Reached only through a break, where id names the child for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

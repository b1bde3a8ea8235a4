/*
 * Binds the preview controller layout under a ConstraintLayout root. It covers back and close
 * controls with a container and click boundary, a caption ToggleButton, a MediaRouteButton, two
 * Guidelines, play and pause views, position and duration texts, a DefaultTimeBar, a seek progress
 * text and a nested controller container. inflate builds the view tree and hands its root to bind.
 * bind resolves all fifteen child ids in a fixed order and either returns a binding holding them
 * or throws a NullPointerException naming the first id not found. The fields are final and set
 * once in the constructor, so the references stay the same for the life of the binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPreviewControllerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot already typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final ConstraintLayout backButtonContainer;

  @NonNull
  public final ToggleButton captionToggleButton;

  @NonNull
  public final MediaRouteButton castButton;

  /**
   * Guideline fields are required like any other view; bind fails if either guideline id is absent
   * from the layout.
   */
  @NonNull
  public final Guideline castEndGuideLine;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View closeButtonClickBoundary;

  @NonNull
  public final Guideline closeButtonGuideLine;

  @NonNull
  public final TextView exoDuration;

  /**
   * exoPause and exoPlay are typed as plain View, so any view type in the layout satisfies them,
   * but callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View exoPause;

  @NonNull
  public final View exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ConstraintLayout playControllerContainer;

  @NonNull
  public final TextView seekProgressTextView;

  private LayoutPreviewControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backButton, @NonNull ConstraintLayout backButtonContainer,
      @NonNull ToggleButton captionToggleButton, @NonNull MediaRouteButton castButton,
      @NonNull Guideline castEndGuideLine, @NonNull AppCompatImageView closeButton,
      @NonNull View closeButtonClickBoundary, @NonNull Guideline closeButtonGuideLine,
      @NonNull TextView exoDuration, @NonNull View exoPause, @NonNull View exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ConstraintLayout playControllerContainer, @NonNull TextView seekProgressTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.captionToggleButton = captionToggleButton;
    this.castButton = castButton;
    this.castEndGuideLine = castEndGuideLine;
    this.closeButton = closeButton;
    this.closeButtonClickBoundary = closeButtonClickBoundary;
    this.closeButtonGuideLine = closeButtonGuideLine;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playControllerContainer = playControllerContainer;
    this.seekProgressTextView = seekProgressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller has to add getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params for the root, while the
    // returned view stays the layout's own root. Attaching during inflate would return parent
    // instead, and bind would then search parent and cast it. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_preview_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both cast_button and exo_progress are
    // absent, id holds cast_button at the break and the exception names it.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_container;
      ConstraintLayout backButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = R.id.caption_toggle_button;
      ToggleButton captionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (captionToggleButton == null) {
        break missingId;
      }

      id = R.id.cast_button;
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.cast_end_guide_line;
      Guideline castEndGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (castEndGuideLine == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_click_boundary;
      View closeButtonClickBoundary = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClickBoundary == null) {
        break missingId;
      }

      id = R.id.close_button_guide_line;
      Guideline closeButtonGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonGuideLine == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      View exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      View exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup result is assigned without a type check, so a view of another class
      // under exo_progress fails with ClassCastException here rather than returning null.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.play_controller_container;
      ConstraintLayout playControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playControllerContainer == null) {
        break missingId;
      }

      id = R.id.seek_progress_text_view;
      TextView seekProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (seekProgressTextView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after every child was found.
      return new LayoutPreviewControllerBinding((ConstraintLayout) rootView, backButton,
          backButtonContainer, captionToggleButton, castButton, castEndGuideLine, closeButton,
          closeButtonClickBoundary, closeButtonGuideLine, exoDuration, exoPause, exoPlay, exoPosition,
          exoProgress, playControllerContainer, seekProgressTextView);
    }
    // getResourceName maps the int id back to its resource name for the message. It can itself
    // throw Resources.NotFoundException if the root's resources have no name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

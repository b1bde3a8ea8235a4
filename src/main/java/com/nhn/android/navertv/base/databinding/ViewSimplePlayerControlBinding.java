/*
 * Holds direct references to the views of the simple player-control layout: play, pause, rewind
 * and forward buttons, time labels, a seek bar with its preview and delta text, and an intro-skip
 * button. inflate builds the layout and hands its root to bind. bind finds every required child by
 * id and, if any is absent, fails with the missing id's resource name. There is no dirty state or
 * rebind here; the fields are fixed once bind returns.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerSeekPreviewLayout;

public final class ViewSimplePlayerControlBinding implements ViewBinding {
  /**
   * The inflated root; bind stores this same object here and in rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPlayTime;

  @NonNull
  public final View forwardButton;

  @NonNull
  public final ConstraintLayout fullScreenModeView;

  @NonNull
  public final TextView introSkipButton;

  @NonNull
  public final View pauseButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final FrameLayout playPauseButtonContainer;

  @NonNull
  public final View rewindButton;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final PlayerSeekPreviewLayout seekPreview;

  @NonNull
  public final SeekBar seekTimeBar;

  @NonNull
  public final TextView seekTimeDeltaText;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final LinearLayout seekTimeTextContainer;

  @NonNull
  public final TextView totalPlayTime;

  private ViewSimplePlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPlayTime, @NonNull View forwardButton,
      @NonNull ConstraintLayout fullScreenModeView, @NonNull TextView introSkipButton,
      @NonNull View pauseButton, @NonNull View playButton,
      @NonNull FrameLayout playPauseButtonContainer, @NonNull View rewindButton,
      @NonNull ConstraintLayout rootContainer, @NonNull PlayerSeekPreviewLayout seekPreview,
      @NonNull SeekBar seekTimeBar, @NonNull TextView seekTimeDeltaText,
      @NonNull TextView seekTimeText, @NonNull LinearLayout seekTimeTextContainer,
      @NonNull TextView totalPlayTime) {
    this.rootView = rootView;
    this.currentPlayTime = currentPlayTime;
    this.forwardButton = forwardButton;
    this.fullScreenModeView = fullScreenModeView;
    this.introSkipButton = introSkipButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playPauseButtonContainer = playPauseButtonContainer;
    this.rewindButton = rewindButton;
    this.rootContainer = rootContainer;
    this.seekPreview = seekPreview;
    this.seekTimeBar = seekTimeBar;
    this.seekTimeDeltaText = seekTimeDeltaText;
    this.seekTimeText = seekTimeText;
    this.seekTimeTextContainer = seekTimeTextContainer;
    this.totalPlayTime = totalPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached control view with no parent.
   */
  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root rather than the
    // parent, which is what bind needs. The view is then added to the parent by hand. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_simple_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so when a child is missing the break leaves id
   * pointing at that child. For example, a layout lacking the seek bar stops after the preview
   * lookup and reports seek_time_bar. The root must be a ConstraintLayout, or the casts fail.
   */
  @NonNull
  public static ViewSimplePlayerControlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.current_play_time;
      TextView currentPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayTime == null) {
        break missingId;
      }

      id = R.id.forward_button;
      View forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.full_screen_mode_view;
      ConstraintLayout fullScreenModeView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenModeView == null) {
        break missingId;
      }

      id = R.id.intro_skip_button;
      TextView introSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (introSkipButton == null) {
        break missingId;
      }

      id = R.id.pause_button;
      View pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button_container;
      FrameLayout playPauseButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButtonContainer == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      View rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      // The root serves as rootContainer itself, so this step needs no lookup or null check.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.seek_preview;
      PlayerSeekPreviewLayout seekPreview = ViewBindings.findChildViewById(rootView, id);
      if (seekPreview == null) {
        break missingId;
      }

      id = R.id.seek_time_bar;
      SeekBar seekTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeBar == null) {
        break missingId;
      }

      id = R.id.seek_time_delta_text;
      TextView seekTimeDeltaText = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeDeltaText == null) {
        break missingId;
      }

      id = R.id.seek_time_text;
      TextView seekTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeText == null) {
        break missingId;
      }

      id = R.id.seek_time_text_container;
      LinearLayout seekTimeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeTextContainer == null) {
        break missingId;
      }

      id = R.id.total_play_time;
      TextView totalPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayTime == null) {
        break missingId;
      }

      return new ViewSimplePlayerControlBinding((ConstraintLayout) rootView, currentPlayTime,
          forwardButton, fullScreenModeView, introSkipButton, pauseButton, playButton,
          playPauseButtonContainer, rewindButton, rootContainer, seekPreview, seekTimeBar,
          seekTimeDeltaText, seekTimeText, seekTimeTextContainer, totalPlayTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

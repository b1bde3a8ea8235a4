/*
 * Looks up the popup player control layout's views by id and holds them for callers, with no bound
 * variables and no refresh step. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then hands the result to bind. bind checks each required child in
 * turn and throws a NullPointerException naming the first id it cannot find. The root itself must
 * be a ConstraintLayout, and it is exposed both through getRoot() and as rootContainer.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

/**
 * 팝업 플레이어 재생 제어 버튼
 *
 */
public final class ViewPopupPlayerControlBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View forwardButton;

  @NonNull
  public final FrameLayout forwardContainer;

  @NonNull
  public final View pauseButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final FrameLayout playPauseButtonContainer;

  @NonNull
  public final FrameLayout popupBackButton;

  @NonNull
  public final FrameLayout popupCloseButton;

  @NonNull
  public final View rewindButton;

  @NonNull
  public final FrameLayout rewindContainer;

  /**
   * The same object as rootView, since bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewPopupPlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View forwardButton, @NonNull FrameLayout forwardContainer,
      @NonNull View pauseButton, @NonNull View playButton,
      @NonNull FrameLayout playPauseButtonContainer, @NonNull FrameLayout popupBackButton,
      @NonNull FrameLayout popupCloseButton, @NonNull View rewindButton,
      @NonNull FrameLayout rewindContainer, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.forwardButton = forwardButton;
    this.forwardContainer = forwardContainer;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playPauseButtonContainer = playPauseButtonContainer;
    this.popupBackButton = popupBackButton;
    this.popupCloseButton = popupCloseButton;
    this.rewindButton = rewindButton;
    this.rewindContainer = rewindContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a root with no parent and no layout parameters from a container.
   */
  @NonNull
  public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters here;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_popup_player_control, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupPlayerControlBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block to the error code below, with id still holding
    // the view that was missing; a successful run returns from inside the block.
    missingId: {
      id = R.id.forward_button;
      View forwardButton = ViewBindings.findChildViewById(view, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.forward_container;
      FrameLayout forwardContainer = ViewBindings.findChildViewById(view, id);
      if (forwardContainer == null) {
        break missingId;
      }

      id = R.id.pause_button;
      View pauseButton = ViewBindings.findChildViewById(view, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      View playButton = ViewBindings.findChildViewById(view, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button_container;
      FrameLayout playPauseButtonContainer = ViewBindings.findChildViewById(view, id);
      if (playPauseButtonContainer == null) {
        break missingId;
      }

      id = R.id.popup_back_button;
      FrameLayout popupBackButton = ViewBindings.findChildViewById(view, id);
      if (popupBackButton == null) {
        break missingId;
      }

      id = R.id.popup_close_button;
      FrameLayout popupCloseButton = ViewBindings.findChildViewById(view, id);
      if (popupCloseButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      View rewindButton = ViewBindings.findChildViewById(view, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.rewind_container;
      FrameLayout rewindContainer = ViewBindings.findChildViewById(view, id);
      if (rewindContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) view;

      return new ViewPopupPlayerControlBinding((ConstraintLayout) view, forwardButton,
          forwardContainer, pauseButton, playButton, playPauseButtonContainer, popupBackButton,
          popupCloseButton, rewindButton, rewindContainer, rootContainer);
    }
    // getResourceName gives the full package:type/entry name of the missing view, which becomes
    // part of the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

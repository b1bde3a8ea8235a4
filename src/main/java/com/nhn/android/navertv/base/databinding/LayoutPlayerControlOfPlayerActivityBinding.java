/*
 * Gives typed access to the player activity's control overlay by inflating or wrapping its layout
 * and finding each of its eleven controller views by resource id. The inflate methods build the
 * view tree and hand the root to bind. bind looks up each child in a fixed order and stops at the
 * first one it cannot find. The root itself is exposed twice, as getRoot() and as
 * playerControlLayout. Nothing changes after construction, so a binding can be kept for as long as
 * its view tree lives.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeInfoControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerBottomMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerBrightnessGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.base.player.controller.view.PlayerDoubleTapGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerEpisodeNavigationView;
import com.nhn.android.navertv.base.player.controller.view.PlayerMoreMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerSeekGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView;
import com.nhn.android.navertv.base.player.controller.view.PlayerVolumeGestureControlView;
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder whose constructor is private, so instances come only from bind, after every
 * required view has been found.
 */
public final class LayoutPlayerControlOfPlayerActivityBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to PlayerControlLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final PlayerControlLayout rootView;

  @NonNull
  public final PlayerAdjacentEpisodeInfoControlView adjacentEpisodeInfoControlView;

  @NonNull
  public final PlayerBottomMenuControlView bottomMenuControlView;

  @NonNull
  public final PlayerBrightnessGestureControlView brightnessGestureControlView;

  @NonNull
  public final PlayerCompletionControlView completionControlView;

  @NonNull
  public final PlayerDoubleTapGestureControlView doubleTapGestureView;

  @NonNull
  public final PlayerEpisodeNavigationView episodeNavigationView;

  @NonNull
  public final PlayerMoreMenuControlView moreMenuControlView;

  /**
   * Same object as rootView, because bind takes it from the root by cast instead of searching for
   * it by id.
   */
  @NonNull
  public final PlayerControlLayout playerControlLayout;

  @NonNull
  public final PlayerSeekGestureControlView seekGestureControlView;

  @NonNull
  public final SimplePlayerControlView simplePlayerControlView;

  @NonNull
  public final PlayerTitleMenuControlView titleMenuControlView;

  @NonNull
  public final PlayerVolumeGestureControlView volumeGestureControlView;

  /**
   * Only stores the references; all null checks happen in bind before this is called.
   */
  private LayoutPlayerControlOfPlayerActivityBinding(@NonNull PlayerControlLayout rootView,
      @NonNull PlayerAdjacentEpisodeInfoControlView adjacentEpisodeInfoControlView,
      @NonNull PlayerBottomMenuControlView bottomMenuControlView,
      @NonNull PlayerBrightnessGestureControlView brightnessGestureControlView,
      @NonNull PlayerCompletionControlView completionControlView,
      @NonNull PlayerDoubleTapGestureControlView doubleTapGestureView,
      @NonNull PlayerEpisodeNavigationView episodeNavigationView,
      @NonNull PlayerMoreMenuControlView moreMenuControlView,
      @NonNull PlayerControlLayout playerControlLayout,
      @NonNull PlayerSeekGestureControlView seekGestureControlView,
      @NonNull SimplePlayerControlView simplePlayerControlView,
      @NonNull PlayerTitleMenuControlView titleMenuControlView,
      @NonNull PlayerVolumeGestureControlView volumeGestureControlView) {
    this.rootView = rootView;
    this.adjacentEpisodeInfoControlView = adjacentEpisodeInfoControlView;
    this.bottomMenuControlView = bottomMenuControlView;
    this.brightnessGestureControlView = brightnessGestureControlView;
    this.completionControlView = completionControlView;
    this.doubleTapGestureView = doubleTapGestureView;
    this.episodeNavigationView = episodeNavigationView;
    this.moreMenuControlView = moreMenuControlView;
    this.playerControlLayout = playerControlLayout;
    this.seekGestureControlView = seekGestureControlView;
    this.simplePlayerControlView = simplePlayerControlView;
    this.titleMenuControlView = titleMenuControlView;
    this.volumeGestureControlView = volumeGestureControlView;
  }

  /**
   * Returns the root cast in bind, so callers get the PlayerControlLayout type without casting
   * again.
   */
  @Override
  @NonNull
  public PlayerControlLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the inflater returns the layout root rather than
    // the parent; the root is attached by hand below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_player_control_of_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in declaration order and throws on the first missing one, so the
   * result either has every field set or is never built.
   */
  @NonNull
  public static LayoutPlayerControlOfPlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still holds the id that failed, which names
    // the view in the error.
    int id;
    // Labelled block: any break skips the constructor and goes to the error path below.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so a view whose id
      // sits on the root would not be found here.
      id = R.id.adjacent_episode_info_control_view;
      PlayerAdjacentEpisodeInfoControlView adjacentEpisodeInfoControlView = (PlayerAdjacentEpisodeInfoControlView) ViewBindings.findChildViewById(rootView, id);
      if (adjacentEpisodeInfoControlView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_control_view;
      PlayerBottomMenuControlView bottomMenuControlView = (PlayerBottomMenuControlView) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuControlView == null) {
        break missingId;
      }

      id = R.id.brightness_gesture_control_view;
      PlayerBrightnessGestureControlView brightnessGestureControlView = (PlayerBrightnessGestureControlView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessGestureControlView == null) {
        break missingId;
      }

      id = R.id.completion_control_view;
      PlayerCompletionControlView completionControlView = (PlayerCompletionControlView) ViewBindings.findChildViewById(rootView, id);
      if (completionControlView == null) {
        break missingId;
      }

      id = R.id.double_tap_gesture_view;
      PlayerDoubleTapGestureControlView doubleTapGestureView = (PlayerDoubleTapGestureControlView) ViewBindings.findChildViewById(rootView, id);
      if (doubleTapGestureView == null) {
        break missingId;
      }

      id = R.id.episode_navigation_view;
      PlayerEpisodeNavigationView episodeNavigationView = (PlayerEpisodeNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (episodeNavigationView == null) {
        break missingId;
      }

      id = R.id.more_menu_control_view;
      PlayerMoreMenuControlView moreMenuControlView = (PlayerMoreMenuControlView) ViewBindings.findChildViewById(rootView, id);
      if (moreMenuControlView == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the root view is this view; a root of another type
      // throws ClassCastException here.
      PlayerControlLayout playerControlLayout = (PlayerControlLayout) rootView;

      id = R.id.seek_gesture_control_view;
      PlayerSeekGestureControlView seekGestureControlView = (PlayerSeekGestureControlView) ViewBindings.findChildViewById(rootView, id);
      if (seekGestureControlView == null) {
        break missingId;
      }

      id = R.id.simple_player_control_view;
      SimplePlayerControlView simplePlayerControlView = (SimplePlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (simplePlayerControlView == null) {
        break missingId;
      }

      id = R.id.title_menu_control_view;
      PlayerTitleMenuControlView titleMenuControlView = (PlayerTitleMenuControlView) ViewBindings.findChildViewById(rootView, id);
      if (titleMenuControlView == null) {
        break missingId;
      }

      id = R.id.volume_gesture_control_view;
      PlayerVolumeGestureControlView volumeGestureControlView = (PlayerVolumeGestureControlView) ViewBindings.findChildViewById(rootView, id);
      if (volumeGestureControlView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutPlayerControlOfPlayerActivityBinding((PlayerControlLayout) rootView,
          adjacentEpisodeInfoControlView, bottomMenuControlView, brightnessGestureControlView,
          completionControlView, doubleTapGestureView, episodeNavigationView, moreMenuControlView,
          playerControlLayout, seekGestureControlView, simplePlayerControlView, titleMenuControlView,
          volumeGestureControlView);
    }
    // Example: if more_menu_control_view is absent, id still holds R.id.more_menu_control_view, so
    // its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

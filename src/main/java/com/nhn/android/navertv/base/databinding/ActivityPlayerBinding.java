/*
 * View binding for the player screen: a FrameLayout root with a PlayerView and an AdPlayerView,
 * both found by id. inflate never lets the inflater attach the view. It adds the root to the
 * parent itself when asked, then passes the root to bind. bind builds the binding only when both
 * children are found, and otherwise throws naming the first missing id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.PlayerView;
import com.nhn.android.navertv.base.player.ad.AdPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_player: the content player and the ad player laid over it.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdPlayerView adPlayerView;

  @NonNull
  public final PlayerView playerView;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull AdPlayerView adPlayerView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.adPlayerView = adPlayerView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the labeled block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.ad_player_view;
      AdPlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, adPlayerView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails at once with a NullPointerException naming the id, for example when
    // bind is given the root of a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

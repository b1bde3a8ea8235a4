/*
 * Gives typed access to the player's completion overlay: a FrameLayout child container and a
 * next-episode short menu view. inflate needs a non-null parent, inflates the layout into it and
 * binds the parent, which then becomes the root. bind looks up both children in order and throws
 * with the first missing view's resource name if either is absent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerNextEpisodeShortMenuView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerCompletionControlBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when the binding comes from inflate, this is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final PlayerNextEpisodeShortMenuView nextEpisodeShortMenu;

  private ViewPlayerCompletionControlBinding(@NonNull View rootView,
      @NonNull FrameLayout childContainer,
      @NonNull PlayerNextEpisodeShortMenuView nextEpisodeShortMenu) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.nextEpisodeShortMenu = nextEpisodeShortMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCompletionControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating if no parent is given, even though the
    // parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly to the parent, so the parent is the view that gets bound.
    inflater.inflate(R.layout.view_player_completion_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerCompletionControlBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw; only a run with both views found
    // returns a binding.
    missingId: {
      id = R.id.child_container;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.next_episode_short_menu;
      PlayerNextEpisodeShortMenuView nextEpisodeShortMenu = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeShortMenu == null) {
        break missingId;
      }

      return new ViewPlayerCompletionControlBinding(rootView, childContainer, nextEpisodeShortMenu);
    }
    // id names whichever of the two lookups failed, and the exception message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

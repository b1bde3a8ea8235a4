/*
 * Finds the episode title, purchase-or-show button and title views of the next-episode short menu
 * and holds them together with the root. inflate adds the layout's views to the given parent and
 * then binds against that parent, so a parent is required and it is what getRoot returns. bind
 * searches under the root for each required id in order and throws on the first one that is
 * absent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This is the view binding for the next episode short menu. Its layout's root is a merge tag, so
 * the views are inflated straight into the given parent, which becomes the root.
 */
public final class ViewPlayerNextEpisodeShortMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final CashTextView purchaseOrShowButton;

  @NonNull
  public final TextView title;

  private ViewPlayerNextEpisodeShortMenuBinding(@NonNull View rootView, @NonNull TextView episodeTitle,
      @NonNull CashTextView purchaseOrShowButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.episodeTitle = episodeTitle;
    this.purchaseOrShowButton = purchaseOrShowButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNextEpisodeShortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so no separate addView is needed. Its return
    // value is ignored because it is the parent itself.
    inflater.inflate(R.layout.view_player_next_episode_short_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerNextEpisodeShortMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out to the throw below, naming the first absent id.
    missingId: {
      id = R.id.episode_title;
      TextView episodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.purchase_or_show_button;
      CashTextView purchaseOrShowButton = (CashTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrShowButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewPlayerNextEpisodeShortMenuBinding(rootView, episodeTitle, purchaseOrShowButton, title);
    }
    // id still holds the last id tried. For example, if episode_title is found but
    // purchase_or_show_button is not, the message names purchase_or_show_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

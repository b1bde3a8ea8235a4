/*
 * Binds one episode row in the player's episode navigation list, giving typed references to its
 * thumbnail, border overlay, play icon, texts and purchase button. inflate creates the row and
 * passes its root to bind. bind finds each child by id and throws a NullPointerException naming
 * the first id it cannot find. The root must be a ConstraintLayout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only by bind, after all seven child views have been found.
 */
public final class LayoutPlayerEpisodeNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView broadcastDate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeName;

  /**
   * Typed as a plain View, so bind needs no cast and the layout may use any view class for it.
   */
  @NonNull
  public final View playIcon;

  @NonNull
  public final CashTextView purchaseOrShowButton;

  @NonNull
  public final SimpleDraweeView thumbnail;

  /**
   * Also a plain View, found and null-checked like the others.
   */
  @NonNull
  public final View thumbnailForegroundBorder;

  /**
   * Assigns references only; validation is done in bind.
   */
  private LayoutPlayerEpisodeNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView broadcastDate, @NonNull TextView description,
      @NonNull TextView episodeName, @NonNull View playIcon,
      @NonNull CashTextView purchaseOrShowButton, @NonNull SimpleDraweeView thumbnail,
      @NonNull View thumbnailForegroundBorder) {
    this.rootView = rootView;
    this.broadcastDate = broadcastDate;
    this.description = description;
    this.episodeName = episodeName;
    this.playIcon = playIcon;
    this.purchaseOrShowButton = purchaseOrShowButton;
    this.thumbnail = thumbnail;
    this.thumbnailForegroundBorder = thumbnailForegroundBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerEpisodeNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps its own layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerEpisodeNavigationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the row root; attaching to parent, which
    // then must be non-null, is done separately.
    View root = inflater.inflate(R.layout.layout_player_episode_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first missing id stops the search and is reported.
   */
  @NonNull
  public static LayoutPlayerEpisodeNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed.
    missingId: {
      id = R.id.broadcast_date;
      TextView broadcastDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (broadcastDate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.play_icon;
      // No cast is needed because the field is declared as View.
      View playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.purchase_or_show_button;
      CashTextView purchaseOrShowButton = (CashTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrShowButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SimpleDraweeView thumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_foreground_border;
      View thumbnailForegroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailForegroundBorder == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException instead of
      // the missing-view error.
      return new LayoutPlayerEpisodeNavigationItemBinding((ConstraintLayout) rootView,
          broadcastDate, description, episodeName, playIcon, purchaseOrShowButton, thumbnail,
          thumbnailForegroundBorder);
    }
    // Example: if thumbnail is absent, id equals R.id.thumbnail, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

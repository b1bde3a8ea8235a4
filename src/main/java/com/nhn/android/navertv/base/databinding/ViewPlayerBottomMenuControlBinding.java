/*
 * Gives typed access to the player's bottom menu layout, which has a button view, a
 * ConstraintLayout container and a TextView title for each of six actions: episode list, lock,
 * more, next, previous and unlock. Both inflate overloads build the view tree and then hand the
 * root to bind. bind looks up every child by id in a fixed order and returns an instance only when
 * all of them are found. If a lookup fails, it stops at the first missing view and throws with
 * that view's resource name. The root must be a ConstraintLayout, and getRoot and rootContainer
 * return that same object.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerBottomMenuControlBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts it to ConstraintLayout, so a root of any other
   * type fails there rather than in a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each action has three references in the same pattern (button, container, title), and none of
   * them is null once bind has returned.
   */
  @NonNull
  public final View episodeListButton;

  @NonNull
  public final ConstraintLayout episodeListButtonContainer;

  @NonNull
  public final TextView episodeListButtonTitle;

  @NonNull
  public final View lockButton;

  @NonNull
  public final ConstraintLayout lockButtonContainer;

  @NonNull
  public final TextView lockButtonTitle;

  @NonNull
  public final View moreButton;

  @NonNull
  public final ConstraintLayout moreButtonContainer;

  @NonNull
  public final TextView moreButtonTitle;

  @NonNull
  public final View nextButton;

  @NonNull
  public final ConstraintLayout nextButtonContainer;

  @NonNull
  public final TextView nextButtonTitle;

  @NonNull
  public final View previousButton;

  @NonNull
  public final ConstraintLayout previousButtonContainer;

  @NonNull
  public final TextView previousButtonTitle;

  /**
   * Refers to the same object as rootView, because bind passes the cast root in for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View unlockButton;

  @NonNull
  public final ConstraintLayout unlockButtonContainer;

  @NonNull
  public final TextView unlockButtonTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ViewPlayerBottomMenuControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View episodeListButton, @NonNull ConstraintLayout episodeListButtonContainer,
      @NonNull TextView episodeListButtonTitle, @NonNull View lockButton,
      @NonNull ConstraintLayout lockButtonContainer, @NonNull TextView lockButtonTitle,
      @NonNull View moreButton, @NonNull ConstraintLayout moreButtonContainer,
      @NonNull TextView moreButtonTitle, @NonNull View nextButton,
      @NonNull ConstraintLayout nextButtonContainer, @NonNull TextView nextButtonTitle,
      @NonNull View previousButton, @NonNull ConstraintLayout previousButtonContainer,
      @NonNull TextView previousButtonTitle, @NonNull ConstraintLayout rootContainer,
      @NonNull View unlockButton, @NonNull ConstraintLayout unlockButtonContainer,
      @NonNull TextView unlockButtonTitle) {
    this.rootView = rootView;
    this.episodeListButton = episodeListButton;
    this.episodeListButtonContainer = episodeListButtonContainer;
    this.episodeListButtonTitle = episodeListButtonTitle;
    this.lockButton = lockButton;
    this.lockButtonContainer = lockButtonContainer;
    this.lockButtonTitle = lockButtonTitle;
    this.moreButton = moreButton;
    this.moreButtonContainer = moreButtonContainer;
    this.moreButtonTitle = moreButtonTitle;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.nextButtonTitle = nextButtonTitle;
    this.previousButton = previousButton;
    this.previousButtonContainer = previousButtonContainer;
    this.previousButtonTitle = previousButtonTitle;
    this.rootContainer = rootContainer;
    this.unlockButton = unlockButton;
    this.unlockButtonContainer = unlockButtonContainer;
    this.unlockButtonTitle = unlockButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerBottomMenuControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBottomMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach true would return the parent instead of the layout's own root. If
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_player_bottom_menu_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBottomMenuControlBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw at the end; only a run with every
    // view found reaches the return.
    missingId: {
      id = R.id.episode_list_button;
      // The search covers the views below rootView, and the result is cast to the declared type on
      // assignment.
      View episodeListButton = ViewBindings.findChildViewById(rootView, id);
      if (episodeListButton == null) {
        break missingId;
      }

      id = R.id.episode_list_button_container;
      ConstraintLayout episodeListButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeListButtonContainer == null) {
        break missingId;
      }

      id = R.id.episode_list_button_title;
      TextView episodeListButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeListButtonTitle == null) {
        break missingId;
      }

      id = R.id.lock_button;
      View lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.lock_button_container;
      ConstraintLayout lockButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockButtonContainer == null) {
        break missingId;
      }

      id = R.id.lock_button_title;
      TextView lockButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockButtonTitle == null) {
        break missingId;
      }

      id = R.id.more_button;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_button_container;
      ConstraintLayout moreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonContainer == null) {
        break missingId;
      }

      id = R.id.more_button_title;
      TextView moreButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonTitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_container;
      ConstraintLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.next_button_title;
      TextView nextButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonTitle == null) {
        break missingId;
      }

      id = R.id.previous_button;
      View previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.previous_button_container;
      ConstraintLayout previousButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonContainer == null) {
        break missingId;
      }

      id = R.id.previous_button_title;
      TextView previousButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonTitle == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, and id is left unchanged because no
      // lookup can fail here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.unlock_button;
      View unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.unlock_button_container;
      ConstraintLayout unlockButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockButtonContainer == null) {
        break missingId;
      }

      id = R.id.unlock_button_title;
      TextView unlockButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockButtonTitle == null) {
        break missingId;
      }

      return new ViewPlayerBottomMenuControlBinding((ConstraintLayout) rootView, episodeListButton,
          episodeListButtonContainer, episodeListButtonTitle, lockButton, lockButtonContainer,
          lockButtonTitle, moreButton, moreButtonContainer, moreButtonTitle, nextButton,
          nextButtonContainer, nextButtonTitle, previousButton, previousButtonContainer,
          previousButtonTitle, rootContainer, unlockButton, unlockButtonContainer,
          unlockButtonTitle);
    }
    // At this point id still holds the id whose lookup failed. For example, if lock_button_title
    // is absent, the message carries that entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the player's button tutorial, which shows a button and a
 * title TextView for each of six actions. The root is the parent passed to inflate rather than a
 * view of the layout's own, so the layout is inflated straight into that parent and bind searches
 * the parent. bind looks up the twelve children in a fixed order and returns an instance only when
 * all of them exist. If one is absent, it throws with the resource name of the first missing view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerButtonFunctionTutorialBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when the binding comes from inflate, this is the parent, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Some buttons are AppCompatImageView and others are plain View, and each lookup casts to the
   * declared type, so a view of another class in the layout fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView displayModeChangeButton;

  @NonNull
  public final TextView displayModeChangeButtonTitle;

  @NonNull
  public final AppCompatImageView episodeListButton;

  @NonNull
  public final TextView episodeListButtonTitle;

  @NonNull
  public final View lockButton;

  @NonNull
  public final TextView lockButtonTitle;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final TextView moreButtonTitle;

  @NonNull
  public final View nextButton;

  @NonNull
  public final TextView nextButtonTitle;

  @NonNull
  public final View previousButton;

  @NonNull
  public final TextView previousButtonTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ViewPlayerButtonFunctionTutorialBinding(@NonNull View rootView,
      @NonNull AppCompatImageView displayModeChangeButton,
      @NonNull TextView displayModeChangeButtonTitle,
      @NonNull AppCompatImageView episodeListButton, @NonNull TextView episodeListButtonTitle,
      @NonNull View lockButton, @NonNull TextView lockButtonTitle,
      @NonNull AppCompatImageView moreButton, @NonNull TextView moreButtonTitle,
      @NonNull View nextButton, @NonNull TextView nextButtonTitle, @NonNull View previousButton,
      @NonNull TextView previousButtonTitle) {
    this.rootView = rootView;
    this.displayModeChangeButton = displayModeChangeButton;
    this.displayModeChangeButtonTitle = displayModeChangeButtonTitle;
    this.episodeListButton = episodeListButton;
    this.episodeListButtonTitle = episodeListButtonTitle;
    this.lockButton = lockButton;
    this.lockButtonTitle = lockButtonTitle;
    this.moreButton = moreButton;
    this.moreButtonTitle = moreButtonTitle;
    this.nextButton = nextButton;
    this.nextButtonTitle = nextButtonTitle;
    this.previousButton = previousButton;
    this.previousButtonTitle = previousButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerButtonFunctionTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly even though the parameter is marked non-null, so a null parent fails here
    // with the message "parent" instead of inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with the parent as root and attaches the views to it; binding the parent means the
    // lookups cover all of its children, not just the ones inflated here.
    inflater.inflate(R.layout.view_player_button_function_tutorial, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerButtonFunctionTutorialBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end; only a run with all
    // twelve views found reaches the return.
    missingId: {
      id = R.id.display_mode_change_button;
      AppCompatImageView displayModeChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (displayModeChangeButton == null) {
        break missingId;
      }

      id = R.id.display_mode_change_button_title;
      TextView displayModeChangeButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayModeChangeButtonTitle == null) {
        break missingId;
      }

      id = R.id.episode_list_button;
      AppCompatImageView episodeListButton = ViewBindings.findChildViewById(rootView, id);
      if (episodeListButton == null) {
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

      id = R.id.lock_button_title;
      TextView lockButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockButtonTitle == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      id = R.id.previous_button_title;
      TextView previousButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonTitle == null) {
        break missingId;
      }

      return new ViewPlayerButtonFunctionTutorialBinding(rootView, displayModeChangeButton,
          displayModeChangeButtonTitle, episodeListButton, episodeListButtonTitle, lockButton,
          lockButtonTitle, moreButton, moreButtonTitle, nextButton, nextButtonTitle, previousButton,
          previousButtonTitle);
    }
    // id still holds the id of the failed lookup, so the message names the first missing view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the player's more-menu panel under a ConstraintLayout
 * root: two RecyclerViews, a title, close controls and touch areas. inflate inflates the layout
 * and passes the root to bind, which looks up each child by id in a fixed order and builds the
 * instance only if every required view exists. topMarginSpace alone may be absent and is then
 * null; any other missing view ends bind with a NullPointerException naming it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerMoreMenuControlBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final View backgroundArea;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View closeTouchDelegate;

  @NonNull
  public final View optionBackButton;

  @NonNull
  public final RecyclerView playerMenus;

  @NonNull
  public final RecyclerView playerOptions;

  /**
   * The root layout itself, not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView title;

  /**
   * Null when the layout has no top_margin_space, so callers must check.
   */
  @Nullable
  public final Space topMarginSpace;

  @NonNull
  public final View touchBlock;

  @NonNull
  public final View touchOutside;

  private ViewPlayerMoreMenuControlBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull View backgroundArea, @NonNull ImageView close, @NonNull View closeTouchDelegate,
      @NonNull View optionBackButton, @NonNull RecyclerView playerMenus,
      @NonNull RecyclerView playerOptions, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView title, @Nullable Space topMarginSpace, @NonNull View touchBlock,
      @NonNull View touchOutside) {
    this.rootView = rootView;
    this.backgroundArea = backgroundArea;
    this.close = close;
    this.closeTouchDelegate = closeTouchDelegate;
    this.optionBackButton = optionBackButton;
    this.playerMenus = playerMenus;
    this.playerOptions = playerOptions;
    this.rootContainer = rootContainer;
    this.title = title;
    this.topMarginSpace = topMarginSpace;
    this.touchBlock = touchBlock;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerMoreMenuControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerMoreMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching; addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_more_menu_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerMoreMenuControlBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on a break, it holds the id of the first missing
    // view.
    int id;
    // The first null required view breaks out to the throw below.
    missingId: {
      id = R.id.background_area;
      View backgroundArea = ViewBindings.findChildViewById(rootView, id);
      if (backgroundArea == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_touch_delegate;
      View closeTouchDelegate = ViewBindings.findChildViewById(rootView, id);
      if (closeTouchDelegate == null) {
        break missingId;
      }

      id = R.id.option_back_button;
      View optionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (optionBackButton == null) {
        break missingId;
      }

      id = R.id.player_menus;
      RecyclerView playerMenus = ViewBindings.findChildViewById(rootView, id);
      if (playerMenus == null) {
        break missingId;
      }

      id = R.id.player_options;
      RecyclerView playerOptions = ViewBindings.findChildViewById(rootView, id);
      if (playerOptions == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // optional view, may be absent in some layout variants
      id = R.id.top_margin_space;
      // Stored as found, even when null.
      Space topMarginSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.touch_block;
      View touchBlock = ViewBindings.findChildViewById(rootView, id);
      if (touchBlock == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new ViewPlayerMoreMenuControlBinding((ConstraintLayout) rootView, backgroundArea, close,
          closeTouchDelegate, optionBackButton, playerMenus, playerOptions, rootContainer, title,
          topMarginSpace, touchBlock, touchOutside);
    }
    // Example: if close_touch_delegate is absent, id holds R.id.close_touch_delegate and the
    // message ends with its resource name, id/close_touch_delegate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

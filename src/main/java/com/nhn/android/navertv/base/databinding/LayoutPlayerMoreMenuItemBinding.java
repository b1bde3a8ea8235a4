/*
 * Binds one row of the player's more-menu: an icon, a name, a value description, a switch and a
 * more-arrow image. The row's root ConstraintLayout is exposed both as getRoot() and as
 * rootContainer. inflate creates the row and hands it to bind. bind checks every child by id and
 * throws on the first missing one.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPlayerMoreMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final SwitchCompat menuSwitch;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking it up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView valueDescription;

  private LayoutPlayerMoreMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView menuName,
      @NonNull SwitchCompat menuSwitch, @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView valueDescription) {
    this.rootView = rootView;
    this.icon = icon;
    this.menuName = menuName;
    this.menuSwitch = menuSwitch;
    this.moreIcon = moreIcon;
    this.rootContainer = rootContainer;
    this.valueDescription = valueDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the row root is returned and then added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_player_more_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups by id plus one cast of the root; a missing child ends the search before the cast
   * is reached.
   */
  @NonNull
  public static LayoutPlayerMoreMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches under the root only, so an id placed on the root view would not
      // match here.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_switch;
      SwitchCompat menuSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (menuSwitch == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // Needs no null check: the root is rootContainer itself, and a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.value_description;
      TextView valueDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueDescription == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as rootContainer.
      return new LayoutPlayerMoreMenuItemBinding((ConstraintLayout) rootView, icon, menuName,
          menuSwitch, moreIcon, rootContainer, valueDescription);
    }
    // id still holds the last id tried, for example R.id.value_description if that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sixteen views of the player title menu layout, the bindable
 * isWifiConnected flag, and static ways to get an instance. The shorter inflate and bind overloads
 * fill in DataBindingUtil's default component. They then forward to the ones that take it, which
 * hand R.layout.view_player_title_menu_control to ViewDataBinding. isWifiConnected is read through
 * the getter here and set through the abstract setter, so the subclass that implements the setter
 * decides which views react to it.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerTitleMenuControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * MediaRouteButton comes from the androidx media router library and lets the user pick a route
   * for media output.
   */
  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Placeholder is a ConstraintLayout helper that can take the position of another view inside the
   * same ConstraintLayout.
   */
  @NonNull
  public final Placeholder endPlaceHolder;

  @NonNull
  public final View insetPaddingBackground;

  @NonNull
  public final View playerBackButton;

  @NonNull
  public final ImageView playerLockButton;

  @NonNull
  public final LinearLayout playerMenuItemContainer;

  @NonNull
  public final ScrollView playerMenuItemLayer;

  @NonNull
  public final View playerMenuMoreButton;

  @NonNull
  public final View playerMoreMenuBackground;

  @NonNull
  public final FrameLayout playerNetworkState;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final ImageView playerUnlockButton;

  @NonNull
  public final View popupPlayerChangeButton;

  @NonNull
  public final Placeholder startPlaceHolder;

  @Bindable
  protected boolean mIsWifiConnected;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass passes its slot
   * entries in this same order, so reordering them needs matching changes there.
   */
  protected ViewPlayerTitleMenuControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsContainer, MediaRouteButton castButton,
      ConstraintLayout container, Placeholder endPlaceHolder, View insetPaddingBackground,
      View playerBackButton, ImageView playerLockButton, LinearLayout playerMenuItemContainer,
      ScrollView playerMenuItemLayer, View playerMenuMoreButton, View playerMoreMenuBackground,
      FrameLayout playerNetworkState, TextView playerTitle, ImageView playerUnlockButton,
      View popupPlayerChangeButton, Placeholder startPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.castButton = castButton;
    this.container = container;
    this.endPlaceHolder = endPlaceHolder;
    this.insetPaddingBackground = insetPaddingBackground;
    this.playerBackButton = playerBackButton;
    this.playerLockButton = playerLockButton;
    this.playerMenuItemContainer = playerMenuItemContainer;
    this.playerMenuItemLayer = playerMenuItemLayer;
    this.playerMenuMoreButton = playerMenuMoreButton;
    this.playerMoreMenuBackground = playerMoreMenuBackground;
    this.playerNetworkState = playerNetworkState;
    this.playerTitle = playerTitle;
    this.playerUnlockButton = playerUnlockButton;
    this.popupPlayerChangeButton = popupPlayerChangeButton;
    this.startPlaceHolder = startPlaceHolder;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
   * the next binding pass.
   */
  public abstract void setIsWifiConnected(boolean isWifiConnected);

  /**
   * Returns the stored field directly without triggering any binding.
   */
  public boolean getIsWifiConnected() {
    return mIsWifiConnected;
  }

  @NonNull
  public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root view layout parameters from that
    // parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerTitleMenuControlBinding>inflateInternal(inflater, R.layout.view_player_title_menu_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTitleMenuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerTitleMenuControlBinding>inflateInternal(inflater, R.layout.view_player_title_menu_control, null, false, component);
  }

  public static ViewPlayerTitleMenuControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerTitleMenuControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewPlayerTitleMenuControlBinding)bind(component, view, R.layout.view_player_title_menu_control);
  }
}

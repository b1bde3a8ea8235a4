/*
 * Binds the view_tabmenu layout, a bar of five menus: membership, movie, my, search and TV. Each
 * menu has a container, a Lottie animation, a title and an unselected view. Two bindable variables
 * drive the bar. The selected Menu decides which entry shows as selected, and an
 * OnMenuClickListener receives the Menu of a tapped container. Callers inflate or bind through the
 * static methods and then call setSelectedMenu and setOnMenuClickListener. The concrete subclass
 * stores those values, marks them dirty and refreshes the views on the next binding pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.ui.view.TabMenuView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewTabmenuBinding extends ViewDataBinding {
  /**
   * Each menu contributes four views with the same roles. The animation is visible only while the
   * menu is selected. The container takes taps. The title is marked selected or not. The
   * unselected view is visible only while the menu is not selected.
   */
  @NonNull
  public final LottieAnimationView menuMembership;

  @NonNull
  public final ConstraintLayout menuMembershipContainer;

  @NonNull
  public final TextView menuMembershipTitle;

  @NonNull
  public final View menuMembershipUnselected;

  @NonNull
  public final LottieAnimationView menuMovie;

  @NonNull
  public final ConstraintLayout menuMovieContainer;

  @NonNull
  public final TextView menuMovieTitle;

  @NonNull
  public final View menuMovieUnselected;

  @NonNull
  public final LottieAnimationView menuMy;

  @NonNull
  public final ConstraintLayout menuMyContainer;

  @NonNull
  public final TextView menuMyTitle;

  @NonNull
  public final View menuMyUnselected;

  @NonNull
  public final LottieAnimationView menuSearch;

  @NonNull
  public final ConstraintLayout menuSearchContainer;

  @NonNull
  public final TextView menuSearchTitle;

  @NonNull
  public final View menuSearchUnselected;

  @NonNull
  public final LottieAnimationView menuTv;

  @NonNull
  public final ConstraintLayout menuTvContainer;

  @NonNull
  public final TextView menuTvTitle;

  @NonNull
  public final View menuTvUnselected;

  /**
   * Last listener passed to setOnMenuClickListener. It is null until set, and while it is null
   * taps do nothing.
   */
  @Bindable
  protected TabMenuView.OnMenuClickListener mOnMenuClickListener;

  /**
   * Last Menu passed to setSelectedMenu. Null leaves all five entries drawn as unselected.
   */
  @Bindable
  protected Menu mSelectedMenu;

  /**
   * Views arrive already located in the hierarchy, in a fixed order per menu: animation,
   * container, title, unselected view.
   */
  protected ViewTabmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView menuMembership, ConstraintLayout menuMembershipContainer,
      TextView menuMembershipTitle, View menuMembershipUnselected,
      LottieAnimationView menuMovie, ConstraintLayout menuMovieContainer, TextView menuMovieTitle,
      View menuMovieUnselected, LottieAnimationView menuMy, ConstraintLayout menuMyContainer,
      TextView menuMyTitle, View menuMyUnselected, LottieAnimationView menuSearch,
      ConstraintLayout menuSearchContainer, TextView menuSearchTitle, View menuSearchUnselected,
      LottieAnimationView menuTv, ConstraintLayout menuTvContainer, TextView menuTvTitle,
      View menuTvUnselected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuMembership = menuMembership;
    this.menuMembershipContainer = menuMembershipContainer;
    this.menuMembershipTitle = menuMembershipTitle;
    this.menuMembershipUnselected = menuMembershipUnselected;
    this.menuMovie = menuMovie;
    this.menuMovieContainer = menuMovieContainer;
    this.menuMovieTitle = menuMovieTitle;
    this.menuMovieUnselected = menuMovieUnselected;
    this.menuMy = menuMy;
    this.menuMyContainer = menuMyContainer;
    this.menuMyTitle = menuMyTitle;
    this.menuMyUnselected = menuMyUnselected;
    this.menuSearch = menuSearch;
    this.menuSearchContainer = menuSearchContainer;
    this.menuSearchTitle = menuSearchTitle;
    this.menuSearchUnselected = menuSearchUnselected;
    this.menuTv = menuTv;
    this.menuTvContainer = menuTvContainer;
    this.menuTvTitle = menuTvTitle;
    this.menuTvUnselected = menuTvUnselected;
  }

  /**
   * Changing the listener updates no view, because the listener is only read when a container is
   * tapped.
   */
  public abstract void setOnMenuClickListener(@Nullable TabMenuView.OnMenuClickListener OnMenuClickListener);

  @Nullable
  public TabMenuView.OnMenuClickListener getOnMenuClickListener() {
    // Returns the stored value only. It does not reflect anything the views currently show.
    return mOnMenuClickListener;
  }

  /**
   * Schedules a rebind that recomputes visibility and selected state for all five entries, even
   * when the same Menu is set again.
   */
  public abstract void setSelectedMenu(@Nullable Menu SelectedMenu);

  @Nullable
  public Menu getSelectedMenu() {
    // Returns null until setSelectedMenu has been called.
    return mSelectedMenu;
  }

  @NonNull
  public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.view_tabmenu. With attachToRoot false the
    // parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tabmenu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ViewTabmenuBinding>inflateInternal(inflater, R.layout.view_tabmenu, null, false, component);
  }

  public static ViewTabmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabmenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_tabmenu, whose layout id selects this
    // binding class.
    return (ViewTabmenuBinding)bind(component, view, R.layout.view_tabmenu);
  }
}

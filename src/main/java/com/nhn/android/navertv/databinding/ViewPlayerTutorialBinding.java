/*
 * Declares the binding surface of the tutorial view: six views from view_player_tutorial exposed
 * as final fields, plus two bindable values, a flag for showing only one item and the current
 * PlayerTutorialItem. The setters are abstract, and the implementing class turns them into view
 * changes, while the getters read the protected fields directly. All of the static inflate and
 * bind overloads reach ViewDataBinding with the same layout id, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem;

public abstract class ViewPlayerTutorialBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final LinearLayout dotIndicatorContainer;

  @NonNull
  public final View step0Indicator;

  @NonNull
  public final View step1Indicator;

  @NonNull
  public final View step2Indicator;

  @NonNull
  public final ConstraintLayout tutorialCommonComponentContainer;

  /**
   * Written by the implementing setter and read back through getShowOnlySingleItem.
   */
  @Bindable
  protected boolean mShowOnlySingleItem;

  /**
   * May be null, as the nullable setter and getter allow.
   */
  @Bindable
  protected PlayerTutorialItem mPlayerTutorialItem;

  /**
   * Stores the views the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ViewPlayerTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, LinearLayout dotIndicatorContainer, View step0Indicator,
      View step1Indicator, View step2Indicator, ConstraintLayout tutorialCommonComponentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dotIndicatorContainer = dotIndicatorContainer;
    this.step0Indicator = step0Indicator;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
    this.tutorialCommonComponentContainer = tutorialCommonComponentContainer;
  }

  public abstract void setShowOnlySingleItem(boolean showOnlySingleItem);

  public abstract void setPlayerTutorialItem(@Nullable PlayerTutorialItem playerTutorialItem);

  public boolean getShowOnlySingleItem() {
    return this.mShowOnlySingleItem;
  }

  @Nullable
  public PlayerTutorialItem getPlayerTutorialItem() {
    return this.mPlayerTutorialItem;
  }

  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_player_tutorial, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_player_tutorial, null, false, bindingComponent);
  }

  public static ViewPlayerTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerTutorialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view inflated from view_player_tutorial, then casts the
    // result to this type.
    return (ViewPlayerTutorialBinding)bind(bindingComponent, view, R.layout.view_player_tutorial);
  }
}

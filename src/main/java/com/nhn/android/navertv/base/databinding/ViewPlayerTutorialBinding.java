/*
 * Declares the data-binding contract for the player tutorial layout. It holds the layout's views
 * that callers use directly, two bound variables (which tutorial item is shown, and whether only a
 * single item is shown), and static factories that inflate or bind the layout. The setters are
 * abstract, so a subclass stores the value and schedules the views' refresh; the getters only read
 * the stored fields. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem;

/**
 * 플레이어 튜토리얼 화면 뷰
 *
 */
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
   * The tutorial item to display; the getter and setter both accept null.
   */
  @Bindable
  protected PlayerTutorialItem mPlayerTutorialItem;
  /**
   * When true, the subclass's bindings hide the shared container around the items.
   */
  @Bindable
  protected boolean mShowOnlySingleItem;

  /**
   * Takes views the subclass has already located in the inflated layout, and passes the binding
   * component, root and observed-field count straight to ViewDataBinding.
   */
  protected ViewPlayerTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, LinearLayout dotIndicatorContainer, View step0Indicator, View step1Indicator,
      View step2Indicator, ConstraintLayout tutorialCommonComponentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dotIndicatorContainer = dotIndicatorContainer;
    this.step0Indicator = step0Indicator;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
    this.tutorialCommonComponentContainer = tutorialCommonComponentContainer;
  }

  @Nullable
  public PlayerTutorialItem getPlayerTutorialItem() {
    return mPlayerTutorialItem;
  }

  /**
   * Implementations store the item, mark it as changed and request a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setPlayerTutorialItem(@Nullable PlayerTutorialItem playerTutorialItem);

  public boolean getShowOnlySingleItem() {
    return mShowOnlySingleItem;
  }

  public abstract void setShowOnlySingleItem(boolean showOnlySingleItem);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerTutorialBinding>inflateInternal(inflater, R.layout.view_player_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerTutorialBinding>inflateInternal(inflater, R.layout.view_player_tutorial, null, false, component);
  }

  /**
   * Expects a view inflated from view_player_tutorial; the cast assumes the binding found for that
   * layout is of this type.
   */
  public static ViewPlayerTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlayerTutorialBinding)bind(component, view, R.layout.view_player_tutorial);
  }
}

/*
 * Holds typed references to the views of the fragment_episode_series layout and two bindable
 * values: whether an item is selected and the purchase type. The static inflate and bind methods
 * create instances for that layout. The setters are abstract, so the subclass that binds the
 * layout decides how each value reaches the views. The getters return whatever a setter last
 * stored.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentEpisodeSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allSelectCheck;

  @NonNull
  public final ConstraintLayout allSelectContainer;

  @NonNull
  public final TextView allSelectText;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final View episodeListTopSeparator;

  @NonNull
  public final TextView orderByFirst;

  @NonNull
  public final TextView orderByRecently;

  @NonNull
  public final View orderBySeparatorLine;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View titleWithBackViewBottomLine;

  /**
   * Both values are written only through the abstract setters. mPurchaseType may be null and its
   * getter then returns null, while mHasSelectedItem defaults to false.
   */
  @Bindable
  protected boolean mHasSelectedItem;

  @Bindable
  protected PurchaseType mPurchaseType;

  /**
   * Keeps the view references that the subclass resolved for this layout and forwards the local
   * observable-field count to ViewDataBinding.
   */
  protected FragmentEpisodeSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allSelectCheck, ConstraintLayout allSelectContainer,
      TextView allSelectText, FragmentContainerView childFragmentContainer, RecyclerView episodeList,
      View episodeListTopSeparator, TextView orderByFirst, TextView orderByRecently,
      View orderBySeparatorLine, TextView purchaseButton, TitleWithBackView titleWithBackView,
      View titleWithBackViewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelectCheck = allSelectCheck;
    this.allSelectContainer = allSelectContainer;
    this.allSelectText = allSelectText;
    this.childFragmentContainer = childFragmentContainer;
    this.episodeList = episodeList;
    this.episodeListTopSeparator = episodeListTopSeparator;
    this.orderByFirst = orderByFirst;
    this.orderByRecently = orderByRecently;
    this.orderBySeparatorLine = orderBySeparatorLine;
    this.purchaseButton = purchaseButton;
    this.titleWithBackView = titleWithBackView;
    this.titleWithBackViewBottomLine = titleWithBackViewBottomLine;
  }

  public abstract void setHasSelectedItem(boolean hasSelectedItem);

  public boolean getHasSelectedItem() {
    return mHasSelectedItem;
  }

  public abstract void setPurchaseType(@Nullable PurchaseType purchaseType);

  @Nullable
  public PurchaseType getPurchaseType() {
    return mPurchaseType;
  }

  /**
   * The two inflate overloads without a component use DataBindingUtil's default component. Every
   * overload ends in inflateInternal with R.layout.fragment_episode_series.
   */
  @NonNull
  public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent and false for attaching, so the inflated view is not
    // added to any parent.
    return ViewDataBinding.<FragmentEpisodeSeriesBinding>inflateInternal(inflater, R.layout.fragment_episode_series, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeSeriesBinding>inflateInternal(inflater, R.layout.fragment_episode_series, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The three-argument bind call checks the view against the
   * fragment_episode_series layout id, and its result is cast to this type.
   */
  public static FragmentEpisodeSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpisodeSeriesBinding)bind(component, view, R.layout.fragment_episode_series);
  }
}

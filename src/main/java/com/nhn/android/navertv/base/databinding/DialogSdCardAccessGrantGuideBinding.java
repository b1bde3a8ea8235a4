/*
 * Exposes a dialog layout's child views as typed, non-null fields and creates bindings for it,
 * either by inflating the layout or by wrapping a view already inflated from it. Every factory
 * overload ends in one of two library calls, bind or inflateInternal, each given the same layout
 * id, and casts the result to this type. Overloads without a component argument fill in the
 * default binding component. The forms that take a component are marked deprecated.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.MeasuredViewPager;
import com.nhn.android.navertv.base.ui.view.ViewPagerIndicator;

public abstract class DialogSdCardAccessGrantGuideBinding extends ViewDataBinding {
  @NonNull
  public final View buttonSeparatorLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MeasuredViewPager guideImageViewPager;

  @NonNull
  public final ViewPagerIndicator guideImageViewPagerIndicator;

  @NonNull
  public final View separatorLine;

  /**
   * Stores the views a subclass has already found by id. The int passed up is the number of
   * observable fields the binding tracks.
   */
  protected DialogSdCardAccessGrantGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View buttonSeparatorLine, TextView cancel, TextView confirm,
      MeasuredViewPager guideImageViewPager, ViewPagerIndicator guideImageViewPagerIndicator,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeparatorLine = buttonSeparatorLine;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideImageViewPager = guideImageViewPager;
    this.guideImageViewPagerIndicator = guideImageViewPagerIndicator;
    this.separatorLine = separatorLine;
  }

  public static DialogSdCardAccessGrantGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSdCardAccessGrantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSdCardAccessGrantGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogSdCardAccessGrantGuideBinding)bind(component, view, R.layout.dialog_sd_card_access_grant_guide);
  }

  @Deprecated
  @NonNull
  public static DialogSdCardAccessGrantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSdCardAccessGrantGuideBinding)inflateInternal(inflater, R.layout.dialog_sd_card_access_grant_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSdCardAccessGrantGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSdCardAccessGrantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSdCardAccessGrantGuideBinding)inflateInternal(inflater, R.layout.dialog_sd_card_access_grant_guide, null, false, component);
  }
}

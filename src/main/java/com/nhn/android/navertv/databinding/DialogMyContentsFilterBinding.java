/*
 * Declares the binding for the my-contents filter dialog layout, exposing each of its views that
 * has an ID as a public final field. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_my_contents_filter, so instances
 * come from the data binding library and not from direct constructor calls. The overloads without
 * a component argument supply DataBindingUtil's default component, and the overloads that take a
 * component are deprecated. The subclass DialogMyContentsFilterBindingImpl looks up the views and
 * hands them to the constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * The layout declares no binding variables, so this class adds only view fields and factories to
 * ViewDataBinding.
 */
public abstract class DialogMyContentsFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton allRadioButton;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final AppCompatRadioButton broadcastRadioButton;

  @NonNull
  public final RadioGroup categoryRadioGroup;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final AppCompatRadioButton episodeGroupingRadioButton;

  @NonNull
  public final RadioGroup groupingRadioGroup;

  @NonNull
  public final TextView groupingTitle;

  @NonNull
  public final AppCompatRadioButton movieRadioButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatRadioButton purchasedDataOrderRadioButton;

  @NonNull
  public final AppCompatRadioButton seriesGroupingRadioButton;

  @NonNull
  public final RadioGroup sortOrderRadioGroup;

  @NonNull
  public final TextView sortOrderTitle;

  @NonNull
  public final AppCompatRadioButton titleOrderRadioButton;

  /**
   * Receives views already located by the subclass, in the order its private constructor casts
   * them; _localFieldCount is passed on to ViewDataBinding unchanged, and the subclass passes 0.
   */
  protected DialogMyContentsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton allRadioButton, View bottomBorder,
      AppCompatRadioButton broadcastRadioButton, RadioGroup categoryRadioGroup,
      TextView categoryTitle, AppCompatRadioButton episodeGroupingRadioButton,
      RadioGroup groupingRadioGroup, TextView groupingTitle, AppCompatRadioButton movieRadioButton,
      Button okButton, AppCompatRadioButton purchasedDataOrderRadioButton,
      AppCompatRadioButton seriesGroupingRadioButton, RadioGroup sortOrderRadioGroup,
      TextView sortOrderTitle, AppCompatRadioButton titleOrderRadioButton) {
    // The parent must be initialised first, as Java requires, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allRadioButton = allRadioButton;
    this.bottomBorder = bottomBorder;
    this.broadcastRadioButton = broadcastRadioButton;
    this.categoryRadioGroup = categoryRadioGroup;
    this.categoryTitle = categoryTitle;
    this.episodeGroupingRadioButton = episodeGroupingRadioButton;
    this.groupingRadioGroup = groupingRadioGroup;
    this.groupingTitle = groupingTitle;
    this.movieRadioButton = movieRadioButton;
    this.okButton = okButton;
    this.purchasedDataOrderRadioButton = purchasedDataOrderRadioButton;
    this.seriesGroupingRadioButton = seriesGroupingRadioButton;
    this.sortOrderRadioGroup = sortOrderRadioGroup;
    this.sortOrderTitle = sortOrderTitle;
    this.titleOrderRadioButton = titleOrderRadioButton;
  }

  @NonNull
  public static DialogMyContentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload with the default component, inflating with no
    // parent view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyContentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as LayoutInflater does; with a
    // null root no parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyContentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<DialogMyContentsFilterBinding>inflateInternal(inflater, R.layout.dialog_my_contents_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyContentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogMyContentsFilterBinding>inflateInternal(inflater, R.layout.dialog_my_contents_filter, null, false, component);
  }

  /**
   * Used for a view tree that is already inflated, such as one from a dialog's own inflation,
   * rather than inflating a new one.
   */
  public static DialogMyContentsFilterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyContentsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout on the given view, and the result is cast
    // to this type.
    return (DialogMyContentsFilterBinding)bind(component, view, R.layout.dialog_my_contents_filter);
  }
}

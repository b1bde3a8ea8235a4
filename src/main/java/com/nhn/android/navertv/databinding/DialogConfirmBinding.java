/*
 * Defines the confirm dialog's binding: twelve final view references, ten bindable values that
 * switch parts of the dialog on and off or supply a click listener, and static factories for the
 * dialog_confirm layout. Each value has a getter here and an abstract setter, so a subclass
 * decides how a change reaches the views. Every inflate and bind overload funnels into
 * ViewDataBinding with the default or a given component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor and come from the inflated layout.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatImageView checkButton;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Bindable state is protected so a subclass can read it while binding. The getters only return
   * the stored value and trigger no refresh.
   */
  @Bindable
  protected boolean mHasCustomView;

  /**
   * This is the only nullable bindable value; all the others are primitive booleans that default
   * to false.
   */
  @Bindable
  protected View.OnClickListener mOnCheckClickListener;

  @Bindable
  protected boolean mShowCancelButton;

  @Bindable
  protected boolean mShowCheckBox;

  @Bindable
  protected boolean mShowDescription;

  @Bindable
  protected boolean mShowMessage;

  @Bindable
  protected boolean mShowNegativeButton;

  @Bindable
  protected boolean mShowNeutralButton;

  @Bindable
  protected boolean mShowPositiveButton;

  @Bindable
  protected boolean mShowTitle;

  /**
   * The arguments must be passed in parameter order. Most of them share the TextView type, so
   * swapping two of them would still compile and wire the wrong view.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer, AppCompatImageView checkButton, TextView checkText,
      ConstraintLayout contentsContainer, TextView description, TextView message,
      TextView negativeButton, TextView neutralButton, TextView positiveButton,
      ScrollView scrollView, TextView title, FrameLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.checkButton = checkButton;
    this.checkText = checkText;
    this.contentsContainer = contentsContainer;
    this.description = description;
    this.message = message;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  /**
   * Setters are abstract so a subclass can record a change and request a rebind along with storing
   * the value.
   */
  public abstract void setHasCustomView(boolean hasCustomView);

  public boolean getHasCustomView() {
    return mHasCustomView;
  }

  public abstract void setOnCheckClickListener(@Nullable View.OnClickListener onCheckClickListener);

  @Nullable
  public View.OnClickListener getOnCheckClickListener() {
    return mOnCheckClickListener;
  }

  public abstract void setShowCancelButton(boolean showCancelButton);

  public boolean getShowCancelButton() {
    return mShowCancelButton;
  }

  public abstract void setShowCheckBox(boolean showCheckBox);

  public boolean getShowCheckBox() {
    return mShowCheckBox;
  }

  public abstract void setShowDescription(boolean showDescription);

  public boolean getShowDescription() {
    return mShowDescription;
  }

  public abstract void setShowMessage(boolean showMessage);

  public boolean getShowMessage() {
    return mShowMessage;
  }

  public abstract void setShowNegativeButton(boolean showNegativeButton);

  public boolean getShowNegativeButton() {
    return mShowNegativeButton;
  }

  public abstract void setShowNeutralButton(boolean showNeutralButton);

  public boolean getShowNeutralButton() {
    return mShowNeutralButton;
  }

  public abstract void setShowPositiveButton(boolean showPositiveButton);

  public boolean getShowPositiveButton() {
    return mShowPositiveButton;
  }

  public abstract void setShowTitle(boolean showTitle);

  public boolean getShowTitle() {
    return mShowTitle;
  }

  /**
   * Uses the default DataBindingComponent. root may be null, and the view is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes the component as an Object; the non-deprecated inflate methods
   * delegate here or to the next overload.
   */
  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  /**
   * Binds a view that already holds the dialog_confirm layout, using the default component.
   */
  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to dialog_confirm.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}

/*
 * Defines the binding for the dialog_confirm layout. It holds one final reference per named view
 * of the confirmation dialog and ten bindable variables that choose which parts of the dialog
 * appear. The setters for those variables are abstract, so a subclass applies them to the views;
 * the getters here only return the stored fields. The static inflate and bind methods are the
 * entry points: each one inflates or attaches the dialog_confirm layout through ViewDataBinding
 * and returns it typed as this class. Overloads that take no component fall back to
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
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
   * The bindable state fields are protected so that the subclass setters can write them, and each
   * getter below reads them back without touching any view.
   */
  @Bindable
  protected boolean mHasCustomView;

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
   * Receives views that the subclass has already resolved from the inflated hierarchy. Each one is
   * assigned by position, not by id, so the argument order here must match the subclass's super
   * call exactly.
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
   * The value decides whether the content container keeps its bottom padding, but it reaches the
   * view only on the subclass's next binding pass.
   */
  public abstract void setHasCustomView(boolean hasCustomView);

  public boolean getHasCustomView() {
    return mHasCustomView;
  }

  /**
   * Null is accepted, and it leaves the check icon and check text without a click handler after
   * the next binding pass.
   */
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
   * Inflates dialog_confirm under the given parent with the default binding component. When
   * attachToRoot is false, LayoutInflater uses the parent only for layout parameters.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group until the
   * caller places it.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, which is the same behaviour as the
    // one-argument overload.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that already holds the dialog_confirm hierarchy instead of inflating a new
   * one.
   */
  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from dialog_confirm, which is the layout id passed here.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}

/*
 * Gives typed access to the dialog_colorful layout. It holds final references to thirteen of its
 * views, plus nine bindable values that decide what the dialog shows: eight show or enable flags
 * and one click listener. Every setter here is abstract and every getter just returns the stored
 * field, so a subclass does the work of storing a value and refreshing the views. The static
 * inflate and bind methods create instances through the data binding library, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class DialogColorfulBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views the subclass finds in the
   * layout, and are never reassigned. They are marked non-null, so callers use them without
   * checks.
   */
  @NonNull
  public final View buttonCancelSeparator;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final View buttonTopSeparator;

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
  public final TextView positiveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topIcon;

  /**
   * The m-prefixed fields hold the last value given to the matching setter. Until a setter runs
   * they keep Java's defaults of false or null, and reading them through a getter never updates a
   * view.
   */
  @Bindable
  protected boolean mEnableCustomView;

  @Bindable
  protected View.OnClickListener mOnCheckClickListener;

  @Bindable
  protected boolean mShowCheckBox;

  @Bindable
  protected boolean mShowDescription;

  @Bindable
  protected boolean mShowMessage;

  @Bindable
  protected boolean mShowNegativeButton;

  @Bindable
  protected boolean mShowPositiveButton;

  @Bindable
  protected boolean mShowTitle;

  @Bindable
  protected boolean mShowTopIcon;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments are views already located by the subclass, stored here one to one.
   */
  protected DialogColorfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonCancelSeparator, ConstraintLayout buttonContainer, View buttonTopSeparator,
      AppCompatImageView checkButton, TextView checkText, ConstraintLayout contentsContainer,
      TextView description, TextView message, TextView negativeButton, TextView positiveButton,
      ScrollView scrollView, TextView title, ImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSeparator = buttonCancelSeparator;
    this.buttonContainer = buttonContainer;
    this.buttonTopSeparator = buttonTopSeparator;
    this.checkButton = checkButton;
    this.checkText = checkText;
    this.contentsContainer = contentsContainer;
    this.description = description;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
    this.title = title;
    this.topIcon = topIcon;
  }

  /**
   * Only the setters can change what the dialog shows; each getter beside them returns the stored
   * field and touches no view.
   */
  public abstract void setEnableCustomView(boolean enableCustomView);

  public boolean getEnableCustomView() {
    return mEnableCustomView;
  }

  public abstract void setOnCheckClickListener(@Nullable View.OnClickListener onCheckClickListener);

  @Nullable
  public View.OnClickListener getOnCheckClickListener() {
    return mOnCheckClickListener;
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

  public abstract void setShowPositiveButton(boolean showPositiveButton);

  public boolean getShowPositiveButton() {
    return mShowPositiveButton;
  }

  public abstract void setShowTitle(boolean showTitle);

  public boolean getShowTitle() {
    return mShowTitle;
  }

  public abstract void setShowTopIcon(boolean showTopIcon);

  public boolean getShowTopIcon() {
    return mShowTopIcon;
  }

  /**
   * Inflates dialog_colorful under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the dialog_colorful layout instead of inflating a new one.
   */
  public static DialogColorfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, and both pass
    // R.layout.dialog_colorful, so every inflated instance is tied to that layout.
    return ViewDataBinding.<DialogColorfulBinding>inflateInternal(inflater, R.layout.dialog_colorful, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogColorfulBinding>inflateInternal(inflater, R.layout.dialog_colorful, null, false, component);
  }

  @Deprecated
  public static DialogColorfulBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the dialog_colorful layout id and casts the result to
    // this type.
    return (DialogColorfulBinding)bind(component, view, R.layout.dialog_colorful);
  }
}

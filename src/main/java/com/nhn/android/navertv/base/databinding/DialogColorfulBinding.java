/*
 * Declares the typed handle for the colorful dialog layout. It holds final references to its
 * thirteen views and keeps eight boolean display flags plus a check-box click listener as bindable
 * state. Its abstract setters are implemented by a concrete subclass, which stores each value and
 * schedules a rebind. Callers obtain an instance through the static inflate and bind methods, and
 * each of them resolves the dialog_colorful layout and falls back to the default binding component
 * when none is passed.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogColorfulBinding extends ViewDataBinding {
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
   * The subclass setters write this bindable state and its binding pass reads it. The getters
   * below only read it and never trigger a rebind.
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
   * Receives the views already resolved from the inflated layout, in this parameter order, and
   * keeps them for the binding's lifetime. _localFieldCount tells the base class how many
   * observable fields it tracks.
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
   * The subclass implements each setter: it stores the value, marks it dirty and requests a
   * rebind. These calls are how callers change which dialog parts are shown and how the content
   * area is spaced.
   */
  public abstract void setEnableCustomView(boolean enableCustomView);

  public abstract void setOnCheckClickListener(@Nullable View.OnClickListener onCheckClickListener);

  public abstract void setShowCheckBox(boolean showCheckBox);

  public abstract void setShowDescription(boolean showDescription);

  public abstract void setShowMessage(boolean showMessage);

  public abstract void setShowNegativeButton(boolean showNegativeButton);

  public abstract void setShowPositiveButton(boolean showPositiveButton);

  public abstract void setShowTitle(boolean showTitle);

  public abstract void setShowTopIcon(boolean showTopIcon);

  /**
   * Plain reads of the stored values. They return the last value set, even when the views have not
   * been rebound yet.
   */
  public boolean getEnableCustomView() {
    return mEnableCustomView;
  }

  @Nullable
  public View.OnClickListener getOnCheckClickListener() {
    return mOnCheckClickListener;
  }

  public boolean getShowCheckBox() {
    return mShowCheckBox;
  }

  public boolean getShowDescription() {
    return mShowDescription;
  }

  public boolean getShowMessage() {
    return mShowMessage;
  }

  public boolean getShowNegativeButton() {
    return mShowNegativeButton;
  }

  public boolean getShowPositiveButton() {
    return mShowPositiveButton;
  }

  public boolean getShowTitle() {
    return mShowTitle;
  }

  public boolean getShowTopIcon() {
    return mShowTopIcon;
  }

  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into a parent; attachToRoot decides whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This deprecated overload and the next one take the component explicitly and pass the
    // dialog_colorful layout to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_colorful, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_colorful, null, false, component);
  }

  public static DialogColorfulBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view against the dialog_colorful layout id and casts the result to this type, so view
    // must come from that layout.
    return (DialogColorfulBinding)ViewDataBinding.bind(component, view, R.layout.dialog_colorful);
  }
}

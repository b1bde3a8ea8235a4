/*
 * Holds the eight views of the first-purchase dialog layout as final fields: an icon, a title, a
 * message, two label and text pairs, and an OK button. A subclass constructor passes them in. The
 * static inflate and bind overloads create the layout R.layout.dialog_first_purchased, or attach
 * to an existing one, through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given. Nothing in this class sets text, so callers fill the exposed views.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogFirstPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final TextView advantageLabel1;

  @NonNull
  public final TextView advantageLabel2;

  @NonNull
  public final TextView advantageText1;

  @NonNull
  public final TextView advantageText2;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView topIcon;

  /**
   * Five TextView parameters come first in a row, and title follows later, so the arguments must
   * follow the declared order. Otherwise each label, text, message or title would silently land in
   * the wrong field.
   */
  protected DialogFirstPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advantageLabel1, TextView advantageLabel2, TextView advantageText1,
      TextView advantageText2, TextView message, Button okButton, TextView title,
      AppCompatImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advantageLabel1 = advantageLabel1;
    this.advantageLabel2 = advantageLabel2;
    this.advantageText1 = advantageText1;
    this.advantageText2 = advantageText2;
    this.message = message;
    this.okButton = okButton;
    this.title = title;
    this.topIcon = topIcon;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the dialog view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstPurchasedBinding>inflateInternal(inflater, R.layout.dialog_first_purchased, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstPurchasedBinding>inflateInternal(inflater, R.layout.dialog_first_purchased, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_first_purchased instead of inflating a new one.
   */
  public static DialogFirstPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout, so a view from another layout does not
    // yield this binding type.
    return (DialogFirstPurchasedBinding)bind(component, view, R.layout.dialog_first_purchased);
  }
}

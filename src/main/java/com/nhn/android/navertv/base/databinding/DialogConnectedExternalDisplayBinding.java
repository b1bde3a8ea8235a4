/*
 * Defines the binding for the dialog_connected_external_display layout. It exposes the layout's
 * app icon, app title and message views, plus one bindable hasApplicationInfo flag. The setter is
 * abstract, so a subclass stores the flag and applies it to the views, while the getter returns
 * the stored field. The static inflate and bind overloads all end in ViewDataBinding with this
 * layout id and return the result typed as this class. When no component is given, they use
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogConnectedExternalDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView message;

  /**
   * The subclass setter writes this field, and getHasApplicationInfo reads it back without
   * consulting the views.
   */
  @Bindable
  protected boolean mHasApplicationInfo;

  /**
   * Views are assigned by position, so a subclass must pass them in the order icon, title,
   * message.
   */
  protected DialogConnectedExternalDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, TextView appTitle, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.message = message;
  }

  public abstract void setHasApplicationInfo(boolean hasApplicationInfo);

  public boolean getHasApplicationInfo() {
    return mHasApplicationInfo;
  }

  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent with the default component. When attachToRoot is false, the
    // parent supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<DialogConnectedExternalDisplayBinding>inflateInternal(inflater, R.layout.dialog_connected_external_display, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectedExternalDisplayBinding>inflateInternal(inflater, R.layout.dialog_connected_external_display, root, attachToRoot, component);
  }

  public static DialogConnectedExternalDisplayBinding bind(@NonNull View view) {
    // Attaches to an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectedExternalDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_connected_external_display.
    return (DialogConnectedExternalDisplayBinding)bind(component, view, R.layout.dialog_connected_external_display);
  }
}

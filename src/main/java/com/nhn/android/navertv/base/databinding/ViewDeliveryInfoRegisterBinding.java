/*
 * Declares the data binding for the view_delivery_info_register layout: four id-bearing views plus
 * four bindable properties for a background drawable, a visibility flag, a click listener and a
 * text. Getters read the protected fields directly. The setters are abstract, so storing a value
 * and any rebinding belong to a subclass. Factories without a component fill in DataBindingUtil's
 * default component and forward to overloads that call bind or inflateInternal with this layout id
 * and cast the result.
 */
package com.nhn.android.navertv.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDeliveryInfoRegisterBinding extends ViewDataBinding {
  @NonNull
  public final View characterImage;

  @NonNull
  public final ConstraintLayout registrationInfoContainer;

  @NonNull
  public final View registrationInfoMoreButton;

  @NonNull
  public final TextView registrationInfoText;

  @Bindable
  protected Drawable mBoxBackground;

  @Bindable
  protected boolean mCharacterVisible;

  @Bindable
  protected View.OnClickListener mContainerClickListener;

  @Bindable
  protected CharSequence mRegistrationText;

  /**
   * The four views are stored by parameter position, so their order must match the caller's.
   */
  protected ViewDeliveryInfoRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View characterImage, ConstraintLayout registrationInfoContainer,
      View registrationInfoMoreButton, TextView registrationInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterImage = characterImage;
    this.registrationInfoContainer = registrationInfoContainer;
    this.registrationInfoMoreButton = registrationInfoMoreButton;
    this.registrationInfoText = registrationInfoText;
  }

  public static ViewDeliveryInfoRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views; the getter only
   * reflects what that setter stored.
   */
  public abstract void setBoxBackground(@Nullable Drawable boxBackground);

  @Nullable
  public Drawable getBoxBackground() {
    return mBoxBackground;
  }

  public abstract void setCharacterVisible(boolean characterVisible);

  /**
   * Returns false until a value has been stored, that being the boolean default.
   */
  public boolean getCharacterVisible() {
    return mCharacterVisible;
  }

  public abstract void setContainerClickListener(@Nullable View.OnClickListener containerClickListener);

  @Nullable
  public View.OnClickListener getContainerClickListener() {
    return mContainerClickListener;
  }

  public abstract void setRegistrationText(@Nullable CharSequence registrationText);

  @Nullable
  public CharSequence getRegistrationText() {
    return mRegistrationText;
  }

  @Deprecated
  public static ViewDeliveryInfoRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout, so that the binding the library
    // returns for this layout id is of this class.
    return (ViewDeliveryInfoRegisterBinding)bind(component, view, R.layout.view_delivery_info_register);
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only lends layout
    // parameters.
    return (ViewDeliveryInfoRegisterBinding)inflateInternal(inflater, R.layout.view_delivery_info_register, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add getRoot() to a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewDeliveryInfoRegisterBinding)inflateInternal(inflater, R.layout.view_delivery_info_register, null, false, component);
  }
}

/*
 * Declares the abstract binding for the view_delivery_info_register layout. It holds four views
 * and four @Bindable variables: box background, character visibility, container click listener and
 * registration text. The getters return the protected fields directly. The setters are abstract:
 * the implementing class stores each value, marks it dirty, notifies observers and requests a
 * rebind. Static inflate and bind overloads without a component argument delegate to the
 * deprecated overloads with DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewDeliveryInfoRegisterBinding extends ViewDataBinding {
  @NonNull
  public final View characterImage;

  @NonNull
  public final ConstraintLayout registrationInfoContainer;

  @NonNull
  public final View registrationInfoMoreButton;

  @NonNull
  public final TextView registrationInfoText;

  /**
   * May be null; the subclass applies it as the registration container's background.
   */
  @Bindable
  protected Drawable mBoxBackground;

  /**
   * Defaults to false; the subclass turns it into VISIBLE or GONE for characterImage.
   */
  @Bindable
  protected boolean mCharacterVisible;

  /**
   * May be null; container clicks are forwarded to it only when it is non-null.
   */
  @Bindable
  protected View.OnClickListener mContainerClickListener;

  /**
   * May be null; the subclass shows it in registrationInfoText.
   */
  @Bindable
  protected CharSequence mRegistrationText;

  /**
   * The subclass passes the four views from its bindings array in this parameter order.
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

  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewDeliveryInfoRegisterBinding>inflateInternal(inflater, R.layout.view_delivery_info_register, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is not attached to any view hierarchy.
    return ViewDataBinding.<ViewDeliveryInfoRegisterBinding>inflateInternal(inflater, R.layout.view_delivery_info_register, null, false, component);
  }

  public static ViewDeliveryInfoRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliveryInfoRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDeliveryInfoRegisterBinding)bind(component, view, R.layout.view_delivery_info_register);
  }

  @Nullable
  public Drawable getBoxBackground() {
    return mBoxBackground;
  }

  /**
   * A direct write to mBoxBackground would not trigger a rebind; this abstract setter is what
   * schedules one.
   */
  public abstract void setBoxBackground(@Nullable Drawable boxBackground);

  public boolean getCharacterVisible() {
    return mCharacterVisible;
  }

  public abstract void setCharacterVisible(boolean characterVisible);

  @Nullable
  public View.OnClickListener getContainerClickListener() {
    return mContainerClickListener;
  }

  public abstract void setContainerClickListener(@Nullable View.OnClickListener containerClickListener);

  @Nullable
  public CharSequence getRegistrationText() {
    return mRegistrationText;
  }

  public abstract void setRegistrationText(@Nullable CharSequence registrationText);
}

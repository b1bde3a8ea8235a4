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

import d.l0_2;
import d.n0_2;

/**
 * Binding for R.layout.view_delivery_info_register with four variables. Concrete subclasses
 * implement the setters.
 */
public abstract class ViewDeliveryInfoRegisterBinding extends ViewDataBinding {
  @l0_2
  public final View characterImage;

  @l0_2
  public final ConstraintLayout registrationInfoContainer;

  @l0_2
  public final View registrationInfoMoreButton;

  @l0_2
  public final TextView registrationInfoText;

  /**
   * Backing fields for the layout variables. The getters below read them directly, so each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected Drawable mBoxBackground;

  @Bindable
  protected boolean mCharacterVisible;

  @Bindable
  protected View.OnClickListener mContainerClickListener;

  @Bindable
  protected CharSequence mRegistrationText;

  protected ViewDeliveryInfoRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View characterImage, ConstraintLayout registrationInfoContainer,
      View registrationInfoMoreButton, TextView registrationInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterImage = characterImage;
    this.registrationInfoContainer = registrationInfoContainer;
    this.registrationInfoMoreButton = registrationInfoMoreButton;
    this.registrationInfoText = registrationInfoText;
  }

  /**
   * The view must come from view_delivery_info_register, since the cast in the two-argument bind
   * assumes that layout.
   */
  public static ViewDeliveryInfoRegisterBinding bind(@l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @l0_2
  public static ViewDeliveryInfoRegisterBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null drawable is accepted.
   */
  public abstract void setBoxBackground(@n0_2 Drawable boxBackground);

  @n0_2
  public Drawable getBoxBackground() {
    return mBoxBackground;
  }

  public abstract void setCharacterVisible(boolean characterVisible);

  /**
   * Returns false until setCharacterVisible is called, because that is the boolean field's
   * default.
   */
  public boolean getCharacterVisible() {
    return mCharacterVisible;
  }

  public abstract void setContainerClickListener(@n0_2 View.OnClickListener containerClickListener);

  @n0_2
  public View.OnClickListener getContainerClickListener() {
    return mContainerClickListener;
  }

  public abstract void setRegistrationText(@n0_2 CharSequence registrationText);

  @n0_2
  public CharSequence getRegistrationText() {
    return mRegistrationText;
  }

  @Deprecated
  public static ViewDeliveryInfoRegisterBinding bind(@l0_2 View view,
      @n0_2 Object component) {
    // The cast relies on the layout id passed here matching this class.
    return (ViewDeliveryInfoRegisterBinding)bind(component, view, R.layout.view_delivery_info_register);
  }

  @Deprecated
  @l0_2
  public static ViewDeliveryInfoRegisterBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot, @n0_2 Object component) {
    return (ViewDeliveryInfoRegisterBinding)inflateInternal(inflater, R.layout.view_delivery_info_register, root, attachToRoot, component);
  }

  @l0_2
  public static ViewDeliveryInfoRegisterBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static ViewDeliveryInfoRegisterBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 Object component) {
    // A null root with attachToRoot false gives a view with no parent; the caller must attach it.
    return (ViewDeliveryInfoRegisterBinding)inflateInternal(inflater, R.layout.view_delivery_info_register, null, false, component);
  }
}

/*
 * Abstract binding for the event product header layout, exposing twelve views as final fields and
 * one bindable boolean, existExternalLink. The setter is abstract, so the generated subclass can
 * store the value, mark bindings dirty and schedule a rebind, while the getter reads the protected
 * field directly. The static bind and inflate overloads work like the other bindings, all
 * resolving layout_event_product_header through the ViewDataBinding base and casting the result to
 * this type.
 */
package com.nhn.android.navertv.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.DeliveryInfoRegisterView;

public abstract class LayoutEventProductHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundArea;

  /**
   * deliveryInfoRegister and eventResultNotifyInfoRegister are two separate instances of the same
   * DeliveryInfoRegisterView type, told apart only by field.
   */
  @NonNull
  public final DeliveryInfoRegisterView deliveryInfoRegister;

  @NonNull
  public final View dimmedBackgroundArea;

  @NonNull
  public final SimpleDraweeView eventContentImage;

  @NonNull
  public final View eventPosterBackground;

  @NonNull
  public final DeliveryInfoRegisterView eventResultNotifyInfoRegister;

  /**
   * The concrete subclass drives this container's visibility from mExistExternalLink.
   */
  @NonNull
  public final ConstraintLayout externalLinkContainer;

  @NonNull
  public final TextView externalLinkContent;

  @NonNull
  public final TextView externalLinkTitle;

  @NonNull
  public final View externalLinkViewMore;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View topBorderLine;

  /**
   * Defaults to false, so on the first bind after construction the subclass computes View.GONE and
   * the external link block stays hidden until the flag is set to true.
   */
  @Bindable
  protected boolean mExistExternalLink;

  /**
   * Parameters arrive in field-name order, not in the order the views appear in the layout.
   */
  protected LayoutEventProductHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundArea,
      DeliveryInfoRegisterView deliveryInfoRegister, View dimmedBackgroundArea,
      SimpleDraweeView eventContentImage, View eventPosterBackground,
      DeliveryInfoRegisterView eventResultNotifyInfoRegister,
      ConstraintLayout externalLinkContainer, TextView externalLinkContent,
      TextView externalLinkTitle, View externalLinkViewMore, ConstraintLayout headerContainer,
      View topBorderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArea = backgroundArea;
    this.deliveryInfoRegister = deliveryInfoRegister;
    this.dimmedBackgroundArea = dimmedBackgroundArea;
    this.eventContentImage = eventContentImage;
    this.eventPosterBackground = eventPosterBackground;
    this.eventResultNotifyInfoRegister = eventResultNotifyInfoRegister;
    this.externalLinkContainer = externalLinkContainer;
    this.externalLinkContent = externalLinkContent;
    this.externalLinkTitle = externalLinkTitle;
    this.externalLinkViewMore = externalLinkViewMore;
    this.headerContainer = headerContainer;
    this.topBorderLine = topBorderLine;
  }

  public static LayoutEventProductHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared abstract so the concrete subclass can pair the field write with dirty marking and a
   * rebind request.
   */
  public abstract void setExistExternalLink(boolean ExistExternalLink);

  /**
   * Returns the last value passed to the setter, which may not yet be on screen, because the view
   * changes only when the scheduled rebind runs.
   */
  public boolean getExistExternalLink() {
    return mExistExternalLink;
  }

  @Deprecated
  public static LayoutEventProductHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_event_product_header.
    return (LayoutEventProductHeaderBinding)bind(component, view, R.layout.layout_event_product_header);
  }

  @Deprecated
  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the header under root, and false with a non-null root still
    // uses root only for layout parameters.
    return (LayoutEventProductHeaderBinding)ViewDataBinding.<LayoutEventProductHeaderBinding>inflateInternal(inflater, R.layout.layout_event_product_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returned here has no parent, so the caller must attach getRoot() itself.
    return (LayoutEventProductHeaderBinding)ViewDataBinding.<LayoutEventProductHeaderBinding>inflateInternal(inflater, R.layout.layout_event_product_header, null, false, component);
  }
}

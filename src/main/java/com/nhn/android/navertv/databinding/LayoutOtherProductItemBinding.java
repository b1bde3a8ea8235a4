/*
 * Declares the views and the single bindable variable for an "other product" item: a poster image,
 * a title, three marker views and their container. It also offers static factories that inflate or
 * attach to the layout_other_product_item layout. The public factories pass the default component
 * to the component-taking overloads, which do the real work through ViewDataBinding.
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
import com.nhn.android.navertv.accessibility.AccessibilityElementType;

public abstract class LayoutOtherProductItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbing;

  @NonNull
  public final View membershipIcon;

  @NonNull
  public final ConstraintLayout otherProductContainer;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  /**
   * The subclass setter writes this field, and the getter returns it unchanged. It holds the
   * accessibility element type applied to the container.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  protected LayoutOtherProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adultPosterBadge, View captionOrDubbing, View membershipIcon,
      ConstraintLayout otherProductContainer, SimpleDraweeView posterImage, TextView posterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.membershipIcon = membershipIcon;
    this.otherProductContainer = otherProductContainer;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload and the one below it differ only in how the view is attached. Both pass
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_other_product_item under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutOtherProductItemBinding>inflateInternal(inflater, R.layout.layout_other_product_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOtherProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOtherProductItemBinding>inflateInternal(inflater, R.layout.layout_other_product_item, null, false, component);
  }

  public static LayoutOtherProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_other_product_item, since that layout id
    // is what the lookup uses.
    return (LayoutOtherProductItemBinding)bind(component, view, R.layout.layout_other_product_item);
  }
}

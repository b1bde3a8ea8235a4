/*
 * Gives typed access to four views of the additional video item layout (a container, a more icon,
 * a poster and a title), plus static factories that build the binding from an existing view or by
 * inflating R.layout.layout_additional_video_item. No bindable state is declared, only view
 * references. The component-less overloads supply DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public abstract class LayoutAdditionalVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View moreIcon;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView title;

  /**
   * The fields are final and stored exactly as the subclass found them; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutAdditionalVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, View moreIcon, SimpleDraweeView poster,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.moreIcon = moreIcon;
    this.poster = poster;
    this.title = title;
  }

  public static LayoutAdditionalVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdditionalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdditionalVideoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (LayoutAdditionalVideoItemBinding)bind(component, view, R.layout.layout_additional_video_item);
  }

  @Deprecated
  @NonNull
  public static LayoutAdditionalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views are added to root; when it is false, root
    // only supplies layout parameters.
    return (LayoutAdditionalVideoItemBinding)inflateInternal(inflater, R.layout.layout_additional_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdditionalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdditionalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and has no parent layout
    // parameters.
    return (LayoutAdditionalVideoItemBinding)inflateInternal(inflater, R.layout.layout_additional_video_item, null, false, component);
  }
}

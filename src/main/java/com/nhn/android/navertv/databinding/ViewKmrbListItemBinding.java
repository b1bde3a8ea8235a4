/*
 * Exposes the two text views of view_kmrb_list_item and the Kmrb item they display, and creates
 * the binding by inflating that layout or by binding an inflated view. The item lives in the
 * bindable field mKmrb: the implementation's setKmrb writes it and getKmrb reads it back. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.product.Kmrb;

public abstract class ViewKmrbListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView kmrbTitle;

  @NonNull
  public final TextView kmrbValue;

  @Bindable
  protected Kmrb mKmrb;

  protected ViewKmrbListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kmrbTitle, TextView kmrbValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kmrbTitle = kmrbTitle;
    this.kmrbValue = kmrbValue;
  }

  /**
   * The implementation stores the value in mKmrb, marks it dirty and requests a rebind. Passing
   * null hides both text views.
   */
  public abstract void setKmrb(@Nullable Kmrb kmrb);

  @Nullable
  public Kmrb getKmrb() {
    return mKmrb;
  }

  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewKmrbListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewKmrbListItemBinding>inflateInternal(inflater, R.layout.view_kmrb_list_item, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewKmrbListItemBinding>inflateInternal(inflater, R.layout.view_kmrb_list_item, null, false, _bindingComponent);
  }

  @Deprecated
  public static ViewKmrbListItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent
      ) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (ViewKmrbListItemBinding)bind(_bindingComponent, view, R.layout.view_kmrb_list_item);
  }
}

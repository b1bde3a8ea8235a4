/*
 * Declares the typed view holder for the view_kmrb_list_item layout: two TextViews and a bindable
 * Kmrb value. It supplies static inflate and bind factories that create or attach the binding. The
 * concrete subclass implements setKmrb and writes the model into the two text views.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.client.model.product.Kmrb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewKmrbListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView kmrbTitle;

  @NonNull
  public final TextView kmrbValue;

  /**
   * Holds the last value passed to setKmrb; getKmrb reads it back, and the subclass reads it when
   * binding.
   */
  @Bindable
  protected Kmrb mKmrb;

  protected ViewKmrbListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kmrbTitle, TextView kmrbValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kmrbTitle = kmrbTitle;
    this.kmrbValue = kmrbValue;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the views at once.
   */
  public abstract void setKmrb(@Nullable Kmrb Kmrb);

  @Nullable
  public Kmrb getKmrb() {
    return mKmrb;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewKmrbListItemBinding>inflateInternal(inflater, R.layout.view_kmrb_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewKmrbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewKmrbListItemBinding>inflateInternal(inflater, R.layout.view_kmrb_list_item, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ViewKmrbListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKmrbListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewKmrbListItemBinding)bind(component, view, R.layout.view_kmrb_list_item);
  }
}

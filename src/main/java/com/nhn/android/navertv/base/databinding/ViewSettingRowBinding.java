/*
 * Exposes the indicator, subtitle and title views of the setting-row layout as fields, and offers
 * static factories that either inflate the layout or attach to an existing view. Every overload
 * without a component falls back to DataBindingUtil's default component. All paths end in the
 * data-binding library, which picks the concrete subclass for the layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewSettingRowBinding extends ViewDataBinding {
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The views are handed in by a subclass that has already located them; the base only stores
   * them.
   */
  protected ViewSettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking inflate overloads name view_setting_row, so the library can pick the
    // matching subclass.
    return ViewDataBinding.<ViewSettingRowBinding>inflateInternal(inflater, R.layout.view_setting_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
     return ViewDataBinding.<ViewSettingRowBinding>inflateInternal(inflater, R.layout.view_setting_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewSettingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSettingRowBinding)bind(component, view, R.layout.view_setting_row);
  }
}

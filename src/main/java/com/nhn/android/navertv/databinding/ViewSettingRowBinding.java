/*
 * Abstract binding for R.layout.view_setting_row that holds three view references (an indicator
 * View and subtitle and title TextViews) and declares no bindable variables. The inflate and bind
 * helpers resolve DataBindingUtil's default component and forward to deprecated overloads that
 * inflate or bind that fixed layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewSettingRowBinding extends ViewDataBinding {
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * This stores the views mapped by the concrete subclass; ViewSettingRowBindingImpl passes 0 for
   * _localFieldCount, so no observable fields are tracked.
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

  public static ViewSettingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewSettingRowBinding>inflateInternal(inflater, R.layout.view_setting_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ViewSettingRowBinding>inflateInternal(inflater, R.layout.view_setting_row, null, false, component);
  }

  @Deprecated
  public static ViewSettingRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSettingRowBinding)bind(component, view, R.layout.view_setting_row);
  }
}

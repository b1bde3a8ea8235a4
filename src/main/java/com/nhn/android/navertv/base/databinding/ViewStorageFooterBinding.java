/*
 * Exposes the storage-footer layout's five dot views, five guide texts and title as fields, plus
 * one bindable flag that decides whether the fourth and fifth dot-and-guide pairs are shown. The
 * flag is read through getIsAPI30OrAbove and written only by the subclass's setter, which also
 * schedules the view update. Static factories inflate the layout or bind an existing view, falling
 * back to the default component when none is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewStorageFooterBinding extends ViewDataBinding {
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final TextView guide1;

  @NonNull
  public final TextView guide2;

  @NonNull
  public final TextView guide3;

  @NonNull
  public final TextView guide4;

  @NonNull
  public final TextView guide5;

  @NonNull
  public final TextView usageGuideTitle;

  /**
   * Defaults to false until the setter is called. It is marked bindable so property listeners are
   * told when it changes.
   */
  @Bindable
  protected boolean mIsAPI30OrAbove;

  protected ViewStorageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot1, View dot2, View dot3, View dot4, View dot5, TextView guide1, TextView guide2,
      TextView guide3, TextView guide4, TextView guide5, TextView usageGuideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.usageGuideTitle = usageGuideTitle;
  }

  /**
   * Implemented by the subclass, which stores the value and queues a rebind.
   */
  public abstract void setIsAPI30OrAbove(boolean isAPI30OrAbove);

  public boolean getIsAPI30OrAbove() {
    return mIsAPI30OrAbove;
  }

  @NonNull
  public static ViewStorageFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStorageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant, and both name
   * view_storage_footer.
   */
  @NonNull
  @Deprecated
  public static ViewStorageFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStorageFooterBinding>inflateInternal(inflater, R.layout.view_storage_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStorageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
     return ViewDataBinding.<ViewStorageFooterBinding>inflateInternal(inflater, R.layout.view_storage_footer, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewStorageFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStorageFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewStorageFooterBinding)bind(component, view, R.layout.view_storage_footer);
  }
}

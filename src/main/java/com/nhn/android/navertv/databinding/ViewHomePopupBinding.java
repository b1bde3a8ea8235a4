/*
 * Declares the binding type for the home popup layout. It holds five views (two separator lines,
 * the close and forever-dismiss text buttons, and the content container) and two bindable
 * variables: a click listener and a HomePopupProcessor template type. The getters read the
 * protected fields directly. The setters are abstract, so the concrete subclass can set its dirty
 * bits and schedule a rebind when either variable changes. Static inflate and bind overloads
 * create the binding for view_home_popup and use the default component when none is given.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.HomePopupProcessor;

public abstract class ViewHomePopupBinding extends ViewDataBinding {
  @NonNull
  public final View buttonCenterSeparatorLine;

  @NonNull
  public final View buttonTopSeparatorLine;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final TextView foreverDismiss;

  /**
   * Protected so that the subclass's click dispatch can read the listener that is current when the
   * click happens, not the one present at bind time.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass compares this against TemplateType.IMAGE to choose colours and the visibility of
   * the top separator. Null is treated as not IMAGE.
   */
  @Bindable
  protected HomePopupProcessor.TemplateType mTemplateType;

  protected ViewHomePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonCenterSeparatorLine, View buttonTopSeparatorLine, TextView close,
      ConstraintLayout contentsContainer, TextView foreverDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCenterSeparatorLine = buttonCenterSeparatorLine;
    this.buttonTopSeparatorLine = buttonTopSeparatorLine;
    this.close = close;
    this.contentsContainer = contentsContainer;
    this.foreverDismiss = foreverDismiss;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations store the listener and request a rebind, so no view is touched until the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTemplateType(@Nullable HomePopupProcessor.TemplateType templateType);

  @Nullable
  public HomePopupProcessor.TemplateType getTemplateType() {
    return mTemplateType;
  }

  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ViewHomePopupBinding>inflateInternal(inflater, R.layout.view_home_popup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomePopupBinding>inflateInternal(inflater, R.layout.view_home_popup, root, attachToRoot, component);
  }

  public static ViewHomePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that was inflated from view_home_popup, because the layout id
    // picks the concrete binding.
    return (ViewHomePopupBinding)bind(component, view, R.layout.view_home_popup);
  }
}

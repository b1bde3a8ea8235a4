/*
 * Declares the typed view holder for the view_membership_poster_badge layout, which exposes a
 * single TextView and has no bindable variables. Its inflate and bind factories delegate to the
 * overloads that take an explicit component, filling in DataBindingUtil's default component when
 * none is given. Those overloads pass this layout's id to inflateInternal or bind.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewMembershipPosterBadgeBinding extends ViewDataBinding {
  /**
   * The badge text is set by callers directly, because the layout has no variable that could write
   * it.
   */
  @NonNull
  public final TextView badgeTextView;

  protected ViewMembershipPosterBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTextView = badgeTextView;
  }

  /**
   * Passes root and attachToRoot through, adding the default component.
   */
  @NonNull
  public static ViewMembershipPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMembershipPosterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMembershipPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<ViewMembershipPosterBadgeBinding>inflateInternal(inflater, R.layout.view_membership_poster_badge, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewMembershipPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMembershipPosterBadgeBinding>inflateInternal(inflater, R.layout.view_membership_poster_badge, root, attachToRoot, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout.
   */
  public static ViewMembershipPosterBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMembershipPosterBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this binding type.
    return (ViewMembershipPosterBadgeBinding)bind(component, view, R.layout.view_membership_poster_badge);
  }
}

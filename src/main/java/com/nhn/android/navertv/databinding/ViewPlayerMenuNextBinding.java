/*
 * Declares the typed binding for the view_player_menu_next layout, holding its container, the next
 * view and the title text view in final fields. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to those
 * that take one. The layout declares no variables, so the class adds only views and factories.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerMenuNextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playerMenuItemContainer;

  @NonNull
  public final View playerMenuItemNext;

  @NonNull
  public final TextView playerMenuItemTitle;

  /**
   * The concrete subclass supplies the views it found in the inflated tree, with the root
   * container passed first.
   */
  protected ViewPlayerMenuNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout playerMenuItemContainer, View playerMenuItemNext, TextView playerMenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerMenuItemContainer = playerMenuItemContainer;
    this.playerMenuItemNext = playerMenuItemNext;
    this.playerMenuItemTitle = playerMenuItemTitle;
  }

  @NonNull
  public static ViewPlayerMenuNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component; attachToRoot
    // true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerMenuNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerMenuNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerMenuNextBinding>inflateInternal(inflater, R.layout.view_player_menu_next, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerMenuNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back unattached.
    return ViewDataBinding.<ViewPlayerMenuNextBinding>inflateInternal(inflater, R.layout.view_player_menu_next, null, false, component);
  }

  public static ViewPlayerMenuNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerMenuNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library create the binding that matches this layout before the cast.
    return (ViewPlayerMenuNextBinding)bind(component, view, R.layout.view_player_menu_next);
  }
}

/*
 * Declares the typed holder for the view_custom_snack_bar_expanded layout: a button text, an icon,
 * a message text and the ConstraintLayout that holds them. The static inflate methods inflate that
 * layout, and bind attaches to an existing view made from it. Overloads without a component take
 * DataBindingUtil's default one and forward to the two-step versions, which call inflateInternal
 * or the base bind with this layout's id. A concrete subclass supplies the located views through
 * the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCustomSnackBarExpandedBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView button;
    
    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final TextView message;
    
    @NonNull
    public final ConstraintLayout rootContainer;
    
    /**
     * Stores each view once. The fields are final, so a binding never swaps views after
     * construction.
     */
    protected ViewCustomSnackBarExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView button, AppCompatImageView icon, TextView message, ConstraintLayout rootContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.button = button;
      this.icon = icon;
      this.message = message;
      this.rootContainer = rootContainer;
    }
  
    @NonNull
    public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component and forwards root and attachToRoot unchanged.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the component overload, which inflates without a parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent with attachToRoot false returns the inflated view unattached and without
      // parent layout params.
      return (ViewCustomSnackBarExpandedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_snack_bar_expanded, null, false, component);
    }
  
    @NonNull
    @Deprecated
    public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds because the layout id makes inflateInternal build this binding's subclass.
      return (ViewCustomSnackBarExpandedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_snack_bar_expanded, root, attachToRoot, component);
    }
  
    public static ViewCustomSnackBarExpandedBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomSnackBarExpandedBinding bind(@NonNull View view, @Nullable Object component) {
      // Resolves the subclass from the layout id and casts to this type.
      return (ViewCustomSnackBarExpandedBinding)bind(component, view, R.layout.view_custom_snack_bar_expanded);
    }
  }

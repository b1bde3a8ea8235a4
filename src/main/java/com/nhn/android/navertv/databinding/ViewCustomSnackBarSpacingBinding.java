/*
 * Declares the typed holder for the view_custom_snack_bar_spacing layout, exposing a button text,
 * an icon, a message text and a ConstraintLayout named rootContainer. The inflate methods build
 * the layout, and bind wraps a view already inflated from it. The no-component overloads
 * substitute DataBindingUtil's default component, and the component overloads call inflateInternal
 * or the base bind with this layout's id, then cast. The views are handed in by a concrete
 * subclass through the protected constructor.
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

public abstract class ViewCustomSnackBarSpacingBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView button;
    
    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final TextView message;
    
    @NonNull
    public final ConstraintLayout rootContainer;
    
    /**
     * The field count is forwarded so the base class can size its tracking of observable fields.
     */
    protected ViewCustomSnackBarSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView button, AppCompatImageView icon, TextView message, ConstraintLayout rootContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.button = button;
      this.icon = icon;
      this.message = message;
      this.rootContainer = rootContainer;
    }
  
    @NonNull
    public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component and keeps root and attachToRoot as given.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater) {
      // Forwards to the component overload, which inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent, the root's layout params from the XML are not resolved against a
      // container.
      return (ViewCustomSnackBarSpacingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, null, false, component);
    }
  
    @NonNull
    @Deprecated
    public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast is valid because this layout id produces this binding's subclass.
      return (ViewCustomSnackBarSpacingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, root, attachToRoot, component);
    }
  
    public static ViewCustomSnackBarSpacingBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomSnackBarSpacingBinding bind(@NonNull View view, @Nullable Object component) {
      // Looks up the subclass from the layout id and narrows the result to this type.
      return (ViewCustomSnackBarSpacingBinding)bind(component, view, R.layout.view_custom_snack_bar_spacing);
    }
  }

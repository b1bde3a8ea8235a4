/*
 * Declares the typed holder for the view_contents_purchased layout, with four public final fields
 * for the download button, the state text, the usage date text and the container around the text.
 * The inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view that was already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the overload that takes one. A concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.ContentsPurchasedCircularDownloadButton;

public abstract class ViewContentsPurchasedBinding extends ViewDataBinding {
    
    @NonNull
    public final ContentsPurchasedCircularDownloadButton purchasedDownloadButton;
    
    @NonNull
    public final TextView purchasedStateText;
    
    @NonNull
    public final ConstraintLayout purchasedTextInfoContainer;
    
    @NonNull
    public final TextView purchasedUsageDate;
    
    /**
     * The views arrive already located by a subclass. The field count passed up tells the base
     * class how many observable fields it must watch.
     */
    protected ViewContentsPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentsPurchasedCircularDownloadButton purchasedDownloadButton, TextView purchasedStateText,
        ConstraintLayout purchasedTextInfoContainer, TextView purchasedUsageDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.purchasedDownloadButton = purchasedDownloadButton;
      this.purchasedStateText = purchasedStateText;
      this.purchasedTextInfoContainer = purchasedTextInfoContainer;
      this.purchasedUsageDate = purchasedUsageDate;
    }
  
    @NonNull
    public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies the default component so callers need not pass one. Root and attachToRoot keep
      // their usual LayoutInflater meaning.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with a null parent and no attaching, so the root gets no layout params from a
      // parent.
      return (ViewContentsPurchasedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_purchased, null, false, component);
    }
  
    @NonNull
    @Deprecated
    public static ViewContentsPurchasedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Both inflate paths end here or at the overload above, and the single cast relies on the
      // layout id selecting this binding's subclass.
      return (ViewContentsPurchasedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_purchased, root, attachToRoot, component);
    }
  
    public static ViewContentsPurchasedBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContentsPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
      // Passes this layout's id to the base bind, which picks the concrete subclass, then casts
      // the result to this type.
      return (ViewContentsPurchasedBinding)bind(component, view, R.layout.view_contents_purchased);
    }
  }

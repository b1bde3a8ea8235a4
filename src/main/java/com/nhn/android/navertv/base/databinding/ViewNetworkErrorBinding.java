/*
 * Declares the view handles and the two bindable inputs of the network error layout, plus the
 * static factories that bind or inflate it. The inputs are a flag saying whether downloaded
 * content exists and a listener for the layout's buttons. Subclasses implement the setters, while
 * reads go straight to the protected fields. The inflate and bind overloads without a component
 * fall back to DataBindingUtil's default component and delegate to the deprecated component-taking
 * versions. Those versions cast whatever ViewDataBinding returns for R.layout.view_network_error
 * to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewNetworkErrorBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final AppCompatTextView refreshButton;

    @NonNull
    public final AppCompatTextView refreshText;

    @NonNull
    public final TextView showDownloadContentsButton;

    /**
     * Written only through setHasDownloadContents in the subclass; false until a caller sets it.
     */
    @Bindable
    protected boolean mHasDownloadContents;

    /**
     * May be null, in which case button clicks are ignored by the implementation.
     */
    @Bindable
    protected NetworkErrorView.Listener mListener;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the implementation in this package
     * passes 0.
     */
    protected ViewNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout buttonContainer, AppCompatImageView emptyImage, TextView emptyMessage, AppCompatTextView refreshButton, AppCompatTextView refreshText, TextView showDownloadContentsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.refreshButton = refreshButton;
        this.refreshText = refreshText;
        this.showDownloadContentsButton = showDownloadContentsButton;
    }

    public static ViewNetworkErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations are expected to store the value and schedule a rebind, because
     * getHasDownloadContents only reads the stored field.
     */
    public abstract void setHasDownloadContents(boolean hasDownloadContents);

    public abstract void setListener(@Nullable NetworkErrorView.Listener listener);

    public boolean getHasDownloadContents() {
        return this.mHasDownloadContents;
    }

    @Nullable
    public NetworkErrorView.Listener getListener() {
        return this.mListener;
    }

    @Deprecated
    public static ViewNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNetworkErrorBinding) ViewDataBinding.bind(component, view, R.layout.view_network_error);
    }

    @Deprecated
    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // provides layout parameters.
        return (ViewNetworkErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_network_error, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned view is detached and carries no
        // parent layout parameters.
        return (ViewNetworkErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_network_error, null, false, component);
    }
}

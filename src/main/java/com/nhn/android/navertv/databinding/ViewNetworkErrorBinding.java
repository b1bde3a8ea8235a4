/*
 * Holds the views of the view_network_error layout together with two bindable values: a flag
 * saying whether downloaded content exists, and a NetworkErrorView.Listener that receives button
 * clicks. Callers obtain an instance through the static bind and inflate overloads, all of which
 * resolve to ViewDataBinding helpers with this layout id. They then push values through the
 * abstract setters that the concrete subclass implements. The getters read the protected fields
 * directly, so they return the last stored value, which is false or null before any setter call.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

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
     * The subclass reads this flag when it decides whether the refresh button or the refresh text
     * and download button are shown.
     */
    @Bindable
    protected boolean mHasDownloadContents;

    /**
     * The subclass reads this when a button is clicked, not when bindings run, so a replaced
     * listener takes effect on the next click.
     */
    @Bindable
    protected NetworkErrorView.Listener mListener;

    protected ViewNetworkErrorBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, ConstraintLayout buttonContainer, AppCompatImageView emptyImage,
                                      TextView emptyMessage, AppCompatTextView refreshButton, AppCompatTextView refreshText,
                                      TextView showDownloadContentsButton) {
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
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNetworkErrorBinding) ViewDataBinding.bind(component, view, R.layout.view_network_error);
    }

    @Deprecated
    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewNetworkErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_network_error, root, attachToRoot, component);
    }


    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must place the returned root
        // into a hierarchy.
        return (ViewNetworkErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_network_error, null, false, component);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. Assigning
     * mHasDownloadContents directly would skip the rebind and leave the visibilities unchanged.
     */
    public abstract void setHasDownloadContents(boolean hasDownloadContents);

    /**
     * A null listener is allowed; clicks then reach no handler.
     */
    public abstract void setListener(@Nullable NetworkErrorView.Listener listener);

    public boolean getHasDownloadContents() {
        return mHasDownloadContents;
    }

    @Nullable
    public NetworkErrorView.Listener getListener() {
        return mListener;
    }

}

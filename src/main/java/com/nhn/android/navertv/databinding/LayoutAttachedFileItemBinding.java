/*
 * Exposes the three views of an attached-file list item: a close control, a SimpleDraweeView
 * thumbnail and a title TextView. Its static bind and inflate overloads create the binding for the
 * attached-file item layout, either from an existing view or by inflating one. Each overload
 * passes that layout id to ViewDataBinding.bind or inflateInternal, and the overloads that take no
 * component fall back to DataBindingUtil's default one. The close control is typed as a plain
 * View, so callers get no button-specific API from it.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class LayoutAttachedFileItemBinding extends ViewDataBinding {

    @NonNull
    public final View closeButton;
    @NonNull
    public final SimpleDraweeView thumbnail;
    @NonNull
    public final TextView title;

    /**
     * The subclass locates the three views and passes them in the order close control, thumbnail,
     * title; they are stored in final fields and never reassigned.
     */
    protected LayoutAttachedFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View closeButton
        , SimpleDraweeView thumbnail
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static LayoutAttachedFileItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAttachedFileItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout resource id decides which concrete binding is created, and the cast expects
        // it to be this layout's binding.
        return (LayoutAttachedFileItemBinding)bind(bindingComponent, view, R.layout.layout_attached_file_item);
    }
    @Deprecated
    @NonNull
    public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot set to false, root is used only to measure the layout, and the view is
        // not added to it.
        return (LayoutAttachedFileItemBinding)inflateInternal(inflater, R.layout.layout_attached_file_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller has to place the returned
        // root itself.
        return (LayoutAttachedFileItemBinding)inflateInternal(inflater, R.layout.layout_attached_file_item, null, false, bindingComponent);
    }
}

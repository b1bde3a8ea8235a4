/*
 * Gives typed access to the dialog_caption_control layout, exposing the caption list and the close
 * button. The dialog code either inflates the layout through these factories or wraps a root it
 * already has. The plain overloads add DataBindingUtil's default component and forward. The
 * deprecated overloads pass R.layout.dialog_caption_control to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * Caption picker dialog of the cast controller (CaptionControlDialog).
 */
public abstract class DialogCaptionControlBinding extends ViewDataBinding {
    /**
     * List view found under R.id.caption_recycler_view; the binding does not set its adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView captionRecyclerView;
    /**
     * ImageView found under R.id.close_button; no click handling is wired here, so any listener
     * has to be set by the caller.
     */
    @NonNull
    public final android.widget.ImageView closeButton;

    /**
     * Both views must already be resolved; the subclass passes the list first and then the image
     * view, and their different types keep the order from being swapped.
     */
    protected DialogCaptionControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView captionRecyclerView
        , android.widget.ImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionRecyclerView = captionRecyclerView;
        this.closeButton = closeButton;
    }

    @NonNull
    public static DialogCaptionControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null if none is registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCaptionControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload that uses no parent and no attach, which suits a dialog that sets
        // its own content view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogCaptionControlBinding bind(@NonNull View view) {
        // The binding class is chosen from the layout id, so the view given must be the root of
        // dialog_caption_control.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCaptionControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the dialog content is added to root; the returned binding still
        // refers to its own root view.
        return ViewDataBinding.<DialogCaptionControlBinding>inflateInternal(inflater, R.layout.dialog_caption_control, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCaptionControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent makes LayoutInflater ignore the root's layout_ attributes, so the dialog
        // window's layout rules decide the size.
        return ViewDataBinding.<DialogCaptionControlBinding>inflateInternal(inflater, R.layout.dialog_caption_control, null, false, component);
    }

    @Deprecated
    public static DialogCaptionControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCaptionControlBinding)bind(component, view, R.layout.dialog_caption_control);
    }
}

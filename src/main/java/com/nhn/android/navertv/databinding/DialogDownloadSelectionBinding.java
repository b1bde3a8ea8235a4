/*
 * Abstract binding for dialog_download_selection that holds six views: a title, a ListView, two
 * separator views, and cancel and OK buttons. Subclasses pass the located views through the
 * protected constructor, which stores each one in a final public field. The static bind and
 * inflate overloads all reach ViewDataBinding with R.layout.dialog_download_selection, filling in
 * DataBindingUtil's default component when the caller gives none.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogDownloadSelectionBinding extends ViewDataBinding {
    @NonNull
    public final View buttonHorizontalSeparator;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ListView downloadSelectionList;
    @NonNull
    public final View downloadSelectionListSeparator;
    @NonNull
    public final TextView downloadSelectionTitle;
    @NonNull
    public final Button okButton;

    /**
     * Parameters are in alphabetical order of field name, not layout order, so a subclass must
     * match each view to its name rather than to its position in the layout.
     */
    protected DialogDownloadSelectionBinding(Object bindingComponent, View view, int localFieldCount, View buttonHorizontalSeparator, Button cancelButton, ListView downloadSelectionList, View downloadSelectionListSeparator, TextView downloadSelectionTitle, Button okButton) {
        super(bindingComponent, view, localFieldCount);
        this.buttonHorizontalSeparator = buttonHorizontalSeparator;
        this.cancelButton = cancelButton;
        this.downloadSelectionList = downloadSelectionList;
        this.downloadSelectionListSeparator = downloadSelectionListSeparator;
        this.downloadSelectionTitle = downloadSelectionTitle;
        this.okButton = okButton;
    }

    public static DialogDownloadSelectionBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil currently holds as its default, which is null if
        // none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDownloadSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogDownloadSelectionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_download_selection);
    }

    @NonNull
    @Deprecated
    public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Delegates inflation to the data binding runtime, which creates the views and the binding
        // class registered for dialog_download_selection; the result is then cast.
        return (DialogDownloadSelectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_download_selection, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root is created detached and the caller
        // must add it.
        return (DialogDownloadSelectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_download_selection, null, false, bindingComponent);
    }
}

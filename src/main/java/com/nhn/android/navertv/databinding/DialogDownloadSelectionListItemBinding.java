/*
 * Abstract binding for dialog_download_selection_list_item, a row with a quality TextView and a
 * size TextView. The protected constructor stores both views. The static bind and inflate
 * overloads pass R.layout.dialog_download_selection_list_item to ViewDataBinding, supplying
 * DataBindingUtil's default component when none is given.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogDownloadSelectionListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView qualityText;
    @NonNull
    public final TextView sizeText;

    /**
     * The text views arrive already located by the subclass. This class sets no text on them.
     */
    protected DialogDownloadSelectionListItemBinding(Object bindingComponent, View view, int localFieldCount, TextView qualityText, TextView sizeText) {
        super(bindingComponent, view, localFieldCount);
        this.qualityText = qualityText;
        this.sizeText = sizeText;
    }

    public static DialogDownloadSelectionListItemBinding bind(@NonNull View view) {
        // Binds with the default component, which is null unless one was installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDownloadSelectionListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing row view. The cast holds when that view was inflated from this item
        // layout.
        return (DialogDownloadSelectionListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_download_selection_list_item);
    }

    @NonNull
    @Deprecated
    public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogDownloadSelectionListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_download_selection_list_item, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null parent lets its layout parameters apply to the row; with attachToParent true,
        // the row is also added to that parent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadSelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the row is returned detached.
        return (DialogDownloadSelectionListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_download_selection_list_item, null, false, bindingComponent);
    }
}

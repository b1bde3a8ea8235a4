/*
 * Concrete binding for dialog_download_selection. It maps the root ConstraintLayout and six child
 * views out of the inflated tree and hands them, reordered, to DialogDownloadSelectionBinding. A
 * dirty flag is set in the constructor and cleared when the runtime runs executeBindings. With no
 * variables or observables, nothing else is updated.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogDownloadSelectionBindingImpl extends DialogDownloadSelectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots follow the order the ids are added here, 1 to 6, and slot 0 holds the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.download_selection_title, 1);
        sparseIntArray.put(R.id.download_selection_list, 2);
        sparseIntArray.put(R.id.download_selection_list_separator, 3);
        sparseIntArray.put(R.id.cancel_button, 4);
        sparseIntArray.put(R.id.button_horizontal_separator, 5);
        sparseIntArray.put(R.id.ok_button, 6);
    }

    public DialogDownloadSelectionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 equals the root plus the six ids, so the returned array has indices 0 to 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to run, so clearing the flag is the whole update.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change would ever mark this binding dirty; localFieldCount is
        // 0.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private DialogDownloadSelectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots are mapped to the parent's alphabetical parameters. For example,
        // button_horizontal_separator in slot 5 comes first, and download_selection_title in slot
        // 1 goes fifth.
        super(dataBindingComponent, view, 0, (View) bindings[5], (Button) bindings[4], (ListView) bindings[2], (View) bindings[3], (TextView) bindings[1], (Button) bindings[6]);
        // All bits stay dirty until invalidateAll below sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's plain tag before setRootTag records this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

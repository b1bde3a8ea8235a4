/*
 * Concrete binding for dialog_download_selection_list_item. It pulls the root ConstraintLayout and
 * the quality and size TextViews from the inflated row and passes the two text views to
 * DialogDownloadSelectionListItemBinding. Its rebind cycle only clears a dirty flag, since it
 * tracks no variables or observables.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogDownloadSelectionListItemBindingImpl extends DialogDownloadSelectionListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // quality_text gets slot 1 and size_text gets slot 2, and slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.quality_text, 1);
        sparseIntArray.put(R.id.size_text, 2);
    }

    public DialogDownloadSelectionListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 slots: the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag is the whole update.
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
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, as the class has no variable fields.
        return true;
    }

    private DialogDownloadSelectionListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes qualityText and slot 2 becomes sizeText, matching the order the ids were
        // registered in the static block.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Starts dirty. invalidateAll below sets 1 and requests a rebind, and hasPendingBindings
        // returns true until executeBindings runs.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Drops the root's plain tag used during mapping, then setRootTag stores this binding on
        // the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

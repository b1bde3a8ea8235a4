/*
 * Binds the sort-header layout and, on the first binding pass, marks both the edit and sort
 * buttons as BUTTON for accessibility through AccessibilityBindingAdapter. The root and both
 * buttons are located by mapBindings and then have their tags cleared. invalidateAll sets bit 0
 * and requests a rebind. executeBindings takes and clears the flags under the lock, then applies
 * the accessibility types only while that bit is set.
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

public class LayoutMySortHeaderItemBindingImpl extends LayoutMySortHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three slots (root 0, edit 1, sort 2) are filled by mapBindings
        // from tags on the views, which are cleared in the constructor.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutMySortHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMySortHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each located view's tag has served its purpose once the view is held, so it is reset to
        // null.
        this.editButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a rebind requested while the views
        // are being updated sets a fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial all-ones value and invalidateAll's value of 1 both contain bit 0x1, so the
        // first pass and every full invalidation apply the types.
        if ((dirtyFlags & 0x1L) != 0) {

            // The element type is constant, so repeating this on later passes gives the same
            // result.
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.editButton, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.sortButton, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

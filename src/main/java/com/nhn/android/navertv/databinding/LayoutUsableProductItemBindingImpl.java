/*
 * Concrete binding for the usable-product row. It finds three child views by id, fills numbered
 * slots and passes the views to the abstract parent. A dirty-flag word marks pending rebinds, and
 * because the layout binds no variables a rebind only clears it.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutUsableProductItemBindingImpl extends LayoutUsableProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the children; slot 0 is kept for the root, making four slots in all.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.bottom_separator, 2);
        sViewsWithIds.put(R.id.right_allow, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutUsableProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUsableProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: the separator from slot 2, the image from slot
        // 3, then the title from slot 1.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value; resetting the word is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this initial all-ones value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

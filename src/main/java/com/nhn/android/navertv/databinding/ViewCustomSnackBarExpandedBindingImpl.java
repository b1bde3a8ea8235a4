/*
 * Concrete binding for view_custom_snack_bar_expanded. It maps the root container and three views
 * found by id into an array, passes them to the parent in its parameter order, then flags a
 * pending binding. With no variables or observed fields, the rebinding methods only move
 * mDirtyFlags between set and cleared.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewCustomSnackBarExpandedBindingImpl extends ViewCustomSnackBarExpandedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Icon, message and button take slots 1 to 3, and slot 0 is the root container, located by
        // its tag.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to bit 0 alone.
     */
    private long mDirtyFlags = -1;

    public ViewCustomSnackBarExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // Four slots: the three ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCustomSnackBarExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button first, so slot 3 comes first here. The root container comes
        // from slot 0 and is the same view as root.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Removes the tag mapBindings used to find the root container.
        this.rootContainer.setTag(null);
        setRootTag(root);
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
        // Every variable id is accepted and reported as set, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step here, and it makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}

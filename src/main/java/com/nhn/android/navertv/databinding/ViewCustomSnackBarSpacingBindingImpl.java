/*
 * Concrete binding for view_custom_snack_bar_spacing. Here the root is a FrameLayout kept
 * privately, and rootContainer is a child found by id. The constructor maps five slots, passes
 * four to the parent in its parameter order, keeps slot 0 itself, and flags a pending binding. The
 * layout declares no variables and no observed fields, so the rebinding methods only set and clear
 * mDirtyFlags.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewCustomSnackBarSpacingBindingImpl extends ViewCustomSnackBarSpacingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // root_container, icon, message and button are found by id in slots 1 to 4. Slot 0 is the
        // tagged FrameLayout root.
        sViewsWithIds.put(R.id.root_container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 means all bits are dirty until invalidateAll narrows this to bit 0.
     */
    private long mDirtyFlags = -1;

    public ViewCustomSnackBarSpacingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // Five slots, one more than the expanded variant, because the root wraps the container
        // instead of being it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCustomSnackBarSpacingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: the button comes first from slot
        // 4, and the container comes last from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        // The FrameLayout root is not a parent field, so this class holds it itself.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag that mapBindings read to find the root.
        this.mboundView0.setTag(null);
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
        // There are no variables, so any id is reported as set and nothing is kept.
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
            // Only the flag is reset, because there are no expressions to push into views.
            mDirtyFlags = 0;
        }
    }
}

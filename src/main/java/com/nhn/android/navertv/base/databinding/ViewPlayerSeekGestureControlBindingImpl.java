/*
 * Fills the seek gesture binding from an inflated view tree and tracks whether a rebind is
 * pending. The static table gives each child id its slot in the array that mapBindings builds, and
 * the constructor hands those slots to the superclass fields. No expressions are bound, so a pass
 * through executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class ViewPlayerSeekGestureControlBindingImpl extends ViewPlayerSeekGestureControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 goes to seekTouchLayer, so the three ids take slots 1 to 3 of the four that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_time_text_container, 1);
        sViewsWithIds.put(R.id.seek_time_text, 2);
        sViewsWithIds.put(R.id.seek_time_delta_text, 3);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewPlayerSeekGestureControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewPlayerSeekGestureControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.seekTouchLayer.setTag(null);
        // setRootTag stores this binding in a tag on the root, where later lookups of the binding
        // for that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method that reads or writes the flag does so under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the event-menu layout. It holds the tab layout, the view pager and the root
 * ConstraintLayout but binds no data. setVariable accepts any id without storing anything, and
 * executeBindings only clears the dirty flag. The single flag 0x1, set by invalidateAll, keeps
 * hasPendingBindings true until the next executeBindings pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEventMenuBindingImpl extends FragmentEventMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout and view pager go to slots 1 and 2. Slot 0 is the root, which the
        // constructor stores as mboundView0.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true until invalidateAll narrows the
     * flags to 0x1 and a pass clears them.
     */
    private long mDirtyFlags = -1L;
    public FragmentEventMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and the root itself is kept only as a private
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag that marks the binding dirty. No view reads it.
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
        // Returns true for any variableId and ignores the value, so nothing reaches the views
        // through this call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base constructor was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without reading it because no view depends on it, and this is what
            // makes hasPendingBindings false after a pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1): null
    flag mapping end*/
}

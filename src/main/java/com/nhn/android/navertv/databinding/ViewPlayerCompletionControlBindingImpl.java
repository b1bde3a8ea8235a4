/*
 * Concrete binding for the completion control layout, which binds no variables, so executeBindings
 * only clears the dirty flags. The constructor maps two tagged views from the layout's root views
 * and passes them to the parent. It then clears their tags, records the binding on the roots and
 * schedules a first pass.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.player.controller.view.PlayerNextEpisodeShortMenuView;

public class ViewPlayerCompletionControlBindingImpl extends ViewPlayerCompletionControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table, so both views are found through their binding tags.
        sViewsWithIds = null;
    }

    public ViewPlayerCompletionControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 2 is the number of slots in the bindings array, one for each tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionControlBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The short menu sits at index 0 and the child container at 1; root[0] becomes the binding
        // root.
        super(bindingComponent, root[0], 0
            , (FrameLayout) bindings[1]
            , (PlayerNextEpisodeShortMenuView) bindings[0]
            );
        this.childContainer.setTag(null);
        this.shortMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the single flag this binding defines and requests a pass, which then just
            // clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction, which keeps hasPendingBindings true until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

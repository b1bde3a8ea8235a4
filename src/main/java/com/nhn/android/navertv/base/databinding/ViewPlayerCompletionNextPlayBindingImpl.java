/*
 * Binds the next-play completion layout without variables, so rebinding only resets the dirty
 * flag. Construction maps five tagged views, gives four of them to the parent and keeps an image
 * view privately, then invalidates so a first rebind is queued. hasPendingBindings reports true
 * from then until executeBindings clears the flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerCompletionNextPlayBindingImpl extends ViewPlayerCompletionNextPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewPlayerCompletionNextPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots are filled by each view's tag position, not by the order of the parent's
        // parameters.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot mapping: 4 is the cancel text, 0 the close view, 3 the title and 1 the progress
        // bar; slot 2 is kept in mboundView2.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.autoPlayCancelButton.setTag(null);
        this.closePlayerButton.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextPlayProgress.setTag(null);
        // Stores this binding on the root views, after which the lookup tags have all been
        // cleared.
        setRootTag(roots);
        // Overwrites the all-ones initial flag value with 0x1 and requests the first rebind.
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
            // Accepts every id as set while storing nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

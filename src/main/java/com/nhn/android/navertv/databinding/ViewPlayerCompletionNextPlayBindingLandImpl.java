/*
 * Ties the next-play completion layout to five tagged views, unpacked by index from the
 * mapBindings array. The image view at index 2 is held privately, and the rest go up to the parent
 * class. The only state is a dirty mask. invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings zeroes it without writing to any view. The constructor ends with invalidateAll,
 * after all view tags are cleared, so each new binding starts with one pass pending.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlayerCompletionNextPlayBindingLandImpl extends ViewPlayerCompletionNextPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView boundView2;

    public ViewPlayerCompletionNextPlayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five is the slot count for the array, covering indexes 0 to 4 as read in the private
        // constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPlayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.autoPlayCancelButton.setTag(null);
        this.closePlayerButton.setTag(null);
        this.episodeTitle.setTag(null);
        // Index 2 is an image view with no public field in the parent, so this class holds it and
        // clears its tag too.
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.nextPlayProgress.setTag(null);
        // Runs after every child view's tag is cleared and before invalidateAll.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment overwrites the all-ones initial mask with the single
                // full-rebind bit; no other bit is used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, which after construction means until the first
            // executeBindings.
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
            // With no values to push to views, the pass consists only of zeroing the mask under
            // the object lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

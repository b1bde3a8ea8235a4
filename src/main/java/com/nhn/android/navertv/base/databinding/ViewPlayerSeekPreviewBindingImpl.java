/*
 * Fills the seek preview binding from a layout whose inflation yields an array of root views
 * rather than a single root. The static table gives the thumbnail, foreground_black_cover and
 * progress ids slots 1 to 3, while preview comes from slot 0. The constructor casts each slot into
 * its field. No expressions are bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class ViewPlayerSeekPreviewBindingImpl extends ViewPlayerSeekPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.foreground_black_cover, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    private long mDirtyFlags = -1;

    public ViewPlayerSeekPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans every root in the array to fill the four slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewPlayerSeekPreviewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root is handed to the superclass as the binding's root.
        super(bindingComponent, root[0], 0
            , (View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.preview.setTag(null);
        // The array form of setRootTag stores this binding in a tag on each root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and any nonzero value makes
                // hasPendingBindings return true.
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

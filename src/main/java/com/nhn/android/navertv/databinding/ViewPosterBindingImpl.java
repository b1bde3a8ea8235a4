/*
 * Binding for view_poster that is built from several root views, mapping three views and carrying
 * no variables. The constructor wires the three views, clears their tags, tags the roots and
 * requests an initial rebind. executeBindings then just clears the dirty flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewPosterBindingImpl extends ViewPosterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ViewPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 3 sizes the bindings array; with sViewsWithIds null, the constructor reads
        // only slots 0 to 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ViewPosterBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[0] is the drawee, [1] the badge ImageView and [2] dimmedCover. roots[0] becomes
        // the binding root even when more roots exist.
        super(bindingComponent, roots[0], 0, (android.view.View) bindings[2],
                (android.widget.ImageView) bindings[1], (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
        );
        // All three mapped views have their tags cleared, while the roots themselves are tagged
        // with this binding on the following line.
        dimmedCover.setTag(null);
        posterBadge.setTag(null);
        posterDraweeView.setTag(null);
        setRootTag(roots);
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
        // Returns true for any id and keeps no value.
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

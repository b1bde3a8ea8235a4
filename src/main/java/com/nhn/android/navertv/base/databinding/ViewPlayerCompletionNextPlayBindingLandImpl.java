/*
 * Binds the same five views as the other concrete next-play class, using identical slot positions,
 * and likewise has no variables. After the views are mapped and their lookup tags cleared,
 * invalidateAll sets a single dirty bit and queues a rebind. executeBindings has nothing to apply
 * and just zeroes that bit, which is what hasPendingBindings checks.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerCompletionNextPlayBindingLandImpl extends ViewPlayerCompletionNextPlayBinding  {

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

    public ViewPlayerCompletionNextPlayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns the five views ordered by the slot number in each view's tag.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPlayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is passed as the close view, 1 as the progress bar, 3 as the episode title and 4
        // as the cancel text.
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
        // Slot 2, an image view, has no public field and is held here.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextPlayProgress.setTag(null);
        setRootTag(roots);
        // Starts the binding dirty with bit 0x1, replacing the field's initial all-ones value, and
        // queues a rebind.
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

    /**
     * Reports success for every variable id without keeping the value.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for view_subtitle. The public constructor collects the two tagged subtitle
 * views, hands them to the parent and schedules a first pass. The layout declares no variables, so
 * the flags only record whether a pass is pending, and executeBindings changes no view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSubtitleBindingImpl extends ViewSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs. Access is
     * synchronized on this because setters and passes can run on different threads.
     */
    private long mDirtyFlags = -1L;

    public ViewSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Fills a two-slot array from the root's tagged views: slot 0 becomes the main subtitle
        // and slot 1 the secondary one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewSubtitleBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.nhn.android.navertv.base.player.subtitle.SubtitleTextView) bindings[0]
            , (com.nhn.android.navertv.base.player.subtitle.SubtitleTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.mainSubtitle.setTag(null);
        this.secondarySubtitle.setTag(null);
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flags, which makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Implements the loading dot indicator binding for a layout with no expressions or variables, so
 * its rebind cycle only sets and clears one dirty bit. The constructor maps four tagged views from
 * the root array into slots 0 to 3 and passes them to the parent. It then clears their tags,
 * registers the binding on the roots and schedules the first rebind.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewLoadingDotIndicatorBindingImpl extends ViewLoadingDotIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public ViewLoadingDotIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 4 is the slot count: the text view is in slot 0 and the three dots are in slots 1 to 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewLoadingDotIndicatorBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[0]
            );
        this.dot1.setTag(null);
        this.dot2.setTag(null);
        this.dot3.setTag(null);
        // Removes the mapping tags from all four views once they have been handed to the parent.
        this.textView.setTag(null);
        setRootTag(roots);
        // Sets the dirty bit, so hasPendingBindings reports true until the first executeBindings
        // clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

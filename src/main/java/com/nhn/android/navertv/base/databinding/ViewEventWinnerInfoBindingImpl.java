/*
 * Concrete binding for the winner-info layout, which binds no variables. Construction collects the
 * four views, clears their tags and schedules one pass. invalidateAll sets one flag bit,
 * executeBindings only clears it, and hasPendingBindings reads it under the same lock. The flag
 * therefore only tracks whether a pass is pending.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewEventWinnerInfoBindingImpl extends ViewEventWinnerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ViewEventWinnerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects 4 views. The private constructor maps index 1 to the guideline, 2
        // to the gift name, 0 to the separator and 3 to the winner list.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewEventWinnerInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (Guideline)bindings[1], (TextView)bindings[2], (View)bindings[0], (TextView)bindings[3]);
        this.centerHorizontalGuideLine.setTag(null);
        this.giftName.setTag(null);
        this.topSeparatorLine.setTag(null);
        this.winnerListTextView.setTag(null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, because the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

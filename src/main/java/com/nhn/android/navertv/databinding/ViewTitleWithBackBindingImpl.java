/*
 * Concrete binding for the title-with-back layout. The public constructor collects six views into
 * an array; the private constructor maps array indexes onto the superclass fields. It then
 * attaches itself to the root and marks all state dirty. There are no bindable variables, so the
 * single dirty bit 0x1 is set only by invalidateAll. When executeBindings sees that bit, it tags
 * the click boundary as an accessibility button.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;

public class ViewTitleWithBackBindingImpl extends ViewTitleWithBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings is true from construction; invalidateAll in
     * the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewTitleWithBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // sIncludes and sViewsWithIds are both null, so the six slots are filled only by views
        // that carry binding tags in the layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewTitleWithBackBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index order differs from field order: title is slot 0, subtitle 1, backButton 2,
        // backButtonClickBoundary 3, and the two guidelines 4 and 5.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags that were used to find each view during mapping.
        this.backButton.setTag(null);
        this.backButtonClickBoundary.setTag(null);
        this.leftGuideLine.setTag(null);
        this.rightGuideLine.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means executeBindings has not yet consumed an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored or marked dirty; every id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll racing this pass sets the bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.backButtonClickBoundary, AccessibilityElementType.BUTTON);
        }
    }
}

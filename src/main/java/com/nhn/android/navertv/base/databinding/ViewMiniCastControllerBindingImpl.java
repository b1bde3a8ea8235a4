/*
 * Implements the mini cast controller binding for a layout with no binding expressions or
 * variables, so its rebind cycle only sets and clears one dirty bit. The public constructor maps
 * the layout's root views into a 13-slot array and hands the slots to the abstract parent's
 * constructor. Slots 0 to 3 are found through view tags, and slots 4 to 12 through the
 * sViewsWithIds table. invalidateAll sets the bit and schedules a rebind, and executeBindings
 * later clears it. hasPendingBindings reports only on that bit.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.LoadingDotIndicatorView;

public class ViewMiniCastControllerBindingImpl extends ViewMiniCastControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These views carry ids
        // but no binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_allow, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.rewind_button, 7);
        sViewsWithIds.put(R.id.right_placeholder, 8);
        sViewsWithIds.put(R.id.play_button, 9);
        sViewsWithIds.put(R.id.play_progress_bar, 10);
        sViewsWithIds.put(R.id.intro_skip_text_view, 11);
        sViewsWithIds.put(R.id.right_allow, 12);
    }

    /**
     * Starts with every bit set, then invalidateAll replaces it with 0x1 during construction. It
     * is read and written only inside blocks synchronized on this instance.
     */
    private long mDirtyFlags = -1;

    public ViewMiniCastControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots may hold several top-level views. 13 is the total number of slots, one per view
        // the binding keeps.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ViewMiniCastControllerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0, the top shadow view, goes in as the last argument, while roots[0] becomes the
        // binding's root.
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (LoadingDotIndicatorView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (ProgressBar) bindings[10]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[12]
            , (Placeholder) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[0]
            );
        // Clears the binding tags from the four views that were found by tag, slots 0 to 3, so the
        // mapping tags do not stay on them.
        this.controlContainer.setTag(null);
        this.introSkipButton.setTag(null);
        this.loadingIndicator.setTag(null);
        this.topShadow.setTag(null);
        // Stores this binding on the root views so it can be found again from those views.
        setRootTag(roots);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not happen while holding this
        // instance's monitor.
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
            // Clearing the dirty bit is the whole pass, because the layout has no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
}

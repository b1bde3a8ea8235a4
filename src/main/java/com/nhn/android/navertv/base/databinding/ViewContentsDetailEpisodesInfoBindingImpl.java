/*
 * Attaches the views of the episode-info layout to the fields of its abstract parent, then applies
 * fixed view settings once each time everything is invalidated. The public constructor has
 * mapBindings fill a 12-slot array, using layout tags and the id table in sViewsWithIds. The
 * private constructor casts each slot into a parent field, clears the tags and calls
 * invalidateAll. That sets bit 0 of mDirtyFlags and requests a rebind. executeBindings then takes
 * the flags and, when bit 0 is set, passes a null item animator to the episode list and gives four
 * views accessibility element types.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsDetailEpisodesInfoBindingImpl extends ViewContentsDetailEpisodesInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts four views that carry no binding tag, found by id, into slots 8 to 11. The eight tagged
     * views fill slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_all_episode_text, 8);
        sViewsWithIds.put(R.id.show_all_episode_right_arrow, 9);
        sViewsWithIds.put(R.id.load_more_text, 10);
        sViewsWithIds.put(R.id.load_more_arrow, 11);
    }

    public ViewContentsDetailEpisodesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 12 is the slot count: the highest index used, 11, plus one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailEpisodesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast must match the view type found in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, roots[0], 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other use.
        this.episodeListRecycler.setTag(null);
        this.loadMoreEpisodes.setTag(null);
        this.orderByFirst.setTag(null);
        this.orderByRecently.setTag(null);
        this.orderBySeparatorLine.setTag(null);
        this.showAllEpisode.setTag(null);
        this.total.setTag(null);
        this.totalCount.setTag(null);
        setRootTag(roots);
        // Runs last, so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one bit executeBindings tests. This replaces the all-ones start value
     * with 1.
     */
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
     * Stores nothing and returns true for every id.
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so an invalidateAll during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, after construction the flags are 1, so the adapters run. A second pass sees
        // 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.episodeListRecycler, null);
                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.loadMoreEpisodes, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderByFirst, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ALIGN);
                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderByRecently, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ALIGN);
                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.showAllEpisode, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

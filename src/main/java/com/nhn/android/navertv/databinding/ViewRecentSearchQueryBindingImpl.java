/*
 * Binds the recent-search-query view to two variables: a list and a BaseRecyclerAdapter. Each
 * setter stores its value and ORs a bit into mDirtyFlags under the object's lock. It then
 * announces the change through notifyPropertyChanged, using the same id that setVariable matches,
 * and asks for a rebind. executeBindings later copies and clears the flags, then runs only the
 * blocks whose bits are set, pushing the list and adapter into the RecyclerView and the visibility
 * helpers. invalidateAll, which the constructor calls last, marks a full rebind so that the first
 * pass runs every block.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ViewRecentSearchQueryBindingImpl extends ViewRecentSearchQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views in this table are matched by id rather than by binding tag, and mapBindings places
        // them at slots 6 and 7 of the eight-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_recently_remove_title, 6);
        sViewsWithIds.put(R.id.search_recently_close_icon, 7);
    }

    public ViewRecentSearchQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills an array of 8 entries, which the private
        // constructor casts by index into the typed fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewRecentSearchQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // bound views carry no leftover tag.
        this.emptyRecentQueryImage.setTag(null);
        this.emptyRecentQueryLayout.setTag(null);
        this.emptyRecentQueryText.setTag(null);
        this.searchRecentlyRecycler.setTag(null);
        this.searchRecentlyRemoveContainer.setTag(null);
        this.searchRecentlyText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping bits 0x1 and 0x2, which is harmless
                // because every mask tested in executeBindings (0x4, 0x6, 0x7) includes 0x4.
                mDirtyFlags = 0x4L;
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
        // Each id equals the one its setter passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, so the caller learns that this binding has no such variable.
        if (160 == variableId) {
            setRecentSearchQueryListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (159 == variableId) {
            setRecentSearchQueryList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentSearchQueryList(@Nullable List recentSearchQueryList) {
        this.mRecentSearchQueryList = recentSearchQueryList;
        // The field is written before the flag is set, so a pass that observes bit 0x2 after
        // taking the same lock also sees the new list.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setRecentSearchQueryListAdapter(@Nullable BaseRecyclerAdapter recentSearchQueryListAdapter) {
        this.mRecentSearchQueryListAdapter = recentSearchQueryListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter recentSearchQueryListAdapter = mRecentSearchQueryListAdapter;
        java.util.List<java.lang.Object> recentSearchQueryList = mRecentSearchQueryList;
        // Only a full rebind (bit 0x4) sets the item animator, passing null; later list or adapter
        // changes leave the animator alone.
        if ((dirtyFlags & 0x4L) != 0) {
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchRecentlyRecycler, null);
        }
        // Example: calling setRecentSearchQueryListAdapter alone leaves the flags at 0x1. Because
        // 0x1 & 0x6 is 0, the three visibility calls are skipped, while 0x1 & 0x7 is nonzero, so
        // only setBaseRecyclerView runs.
        if ((dirtyFlags & 0x6L) != 0) {
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyRecycler, recentSearchQueryList);
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyRemoveContainer, recentSearchQueryList);
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyText, recentSearchQueryList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Mask 0x7 covers all three bits, so a change to either variable rebinds the
                // recycler with the current list and adapter together.
                com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.searchRecentlyRecycler, recentSearchQueryList, recentSearchQueryListAdapter);
        }
    }
    // bit 0: adapter, bit 1: query list, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding that wires the recent-search views to the query list and its adapter through
 * dirty bits. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears the bits under the object lock and passes only the
 * affected values to CommonBindingAdapter. Construction maps the layout's views into an eight-slot
 * array, clears their tags and calls invalidateAll, so the first pass applies every binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRecentSearchQueryBindingImpl extends ViewRecentSearchQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are listed here so mapBindings still fills
        // their slots: the remove title goes to slot 6 and the close icon to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_recently_remove_title, 6);
        sViewsWithIds.put(R.id.search_recently_close_icon, 7);
    }

    /**
     * Takes an array of roots, and roots[0] becomes the binding root.
     */
    public ViewRecentSearchQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewRecentSearchQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order; for example slot 0 is searchRecentlyText,
        // passed last, and slot 1 is the remove container, passed sixth.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags that marked the bound views during mapping; the two id-only views in
        // slots 6 and 7 get no such call.
        this.emptyRecentQueryImage.setTag(null);
        this.emptyRecentQueryLayout.setTag(null);
        this.emptyRecentQueryText.setTag(null);
        this.searchRecentlyRecycler.setTag(null);
        this.searchRecentlyRemoveContainer.setTag(null);
        this.searchRecentlyText.setTag(null);
        setRootTag(roots);
        // This runs after field initializers, so the all-ones initial mask is replaced by 0x4
        // before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending single-variable bits, which is
                // harmless because 0x4 alone passes every check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recentSearchQueryListAdapter == variableId) {
            setRecentSearchQueryListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.recentSearchQueryList == variableId) {
            setRecentSearchQueryList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentSearchQueryListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter RecentSearchQueryListAdapter) {
        this.mRecentSearchQueryListAdapter = RecentSearchQueryListAdapter;
        synchronized(this) {
            // Bit 0x1 only passes the 0x7 check, so a new adapter re-runs setBaseRecyclerView but
            // not the visibility calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recentSearchQueryListAdapter);
        super.requestRebind();
    }
    public void setRecentSearchQueryList(@Nullable java.util.List RecentSearchQueryList) {
        this.mRecentSearchQueryList = RecentSearchQueryList;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 and 0x7 checks, so a new list refreshes the visibility
            // of three views and the recycler contents.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentSearchQueryList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets a bit in
        // a fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter recentSearchQueryListAdapter = mRecentSearchQueryListAdapter;
        // Both fields are read once into locals so every call below sees the same list and adapter
        // pair.
        java.util.List recentSearchQueryList = mRecentSearchQueryList;
        // Only invalidateAll sets 0x4, so the item animator is passed null once per full
        // invalidation, not on each list or adapter change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchRecentlyRecycler, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyRecycler, recentSearchQueryList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyRemoveContainer, recentSearchQueryList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.searchRecentlyText, recentSearchQueryList);
        }
        // Example: after only setRecentSearchQueryListAdapter the mask is 0x1; 0x1 & 0x6 is 0, so
        // visibility is skipped, while 0x1 & 0x7 is 1, so setBaseRecyclerView receives the current
        // list and the new adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.searchRecentlyRecycler, recentSearchQueryList, recentSearchQueryListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentSearchQueryListAdapter
        flag 1 (0x2L): recentSearchQueryList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

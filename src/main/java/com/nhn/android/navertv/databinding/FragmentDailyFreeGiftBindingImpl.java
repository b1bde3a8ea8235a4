/*
 * Applies the daily free gift binding by keeping a bitmask of pending changes and draining it in
 * executeBindings. Each setter stores its value, sets its own bit under the object lock, notifies
 * listeners and requests a rebind. invalidateAll instead sets a separate full-refresh bit.
 * executeBindings copies and clears the mask atomically, then runs only the steps whose bits are
 * set: the item animator on a full refresh, the decoration when it or a full refresh is pending,
 * and title visibility when the flag or a full refresh is pending.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.decoration.FreeGiftItemDecoration;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public class FragmentDailyFreeGiftBindingImpl extends FragmentDailyFreeGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with just the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentDailyFreeGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array; no ids are looked up because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDailyFreeGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout mapping, for example slot 0 is the swipe refresh root
        // and slot 3 the recycler view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (CommonSwipeRefreshLayout) bindings[0]
            , (TitleWithBackView) bindings[1]
            , (View) bindings[2]
            );
        this.dailyFreeGiftRecyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleWithBackView.setTag(null);
        this.topSeparatorLine.setTag(null);
        setRootTag(root);
        // Forces a first pass so the animator, decoration and visibility are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier are replaced by the
                // full-refresh bit, which is part of all three masks tested in executeBindings
                // (0x4, 0x5, 0x6).
                mDirtyFlags = 4L;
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
        if (55 == variableId) {
            setFreeGiftItemDecoration((FreeGiftItemDecoration) variable);
        }
        else if (203 == variableId) {
            setShowTitle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreeGiftItemDecoration(@Nullable FreeGiftItemDecoration FreeGiftItemDecoration) {
        this.mFreeGiftItemDecoration = FreeGiftItemDecoration;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x5 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0x6, which drives both visibility calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeGiftItemDecoration freeGiftItemDecoration = mFreeGiftItemDecoration;
        boolean showTitle = mShowTitle;
        int titleVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // With showTitle true the views get VISIBLE; with false they get GONE, so they take up
            // no layout space.
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh reaches this, passing null as the animator; neither setter sets
            // bit 0x4.
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.dailyFreeGiftRecyclerView, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after only setFreeGiftItemDecoration the mask is 0x1, and 0x1 & 0x5 is
            // nonzero, so this runs while the 0x6 visibility block is skipped.
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.dailyFreeGiftRecyclerView, freeGiftItemDecoration);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title and its separator line get the same visibility, so the line never shows
            // without the title.
            this.titleWithBackView.setVisibility(titleVisibility);
            this.topSeparatorLine.setVisibility(titleVisibility);
        }
    }
}

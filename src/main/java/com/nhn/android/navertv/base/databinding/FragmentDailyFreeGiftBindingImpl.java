/*
 * Concrete binding for fragment_daily_free_gift that turns its two variables into view state. Each
 * setter stores a value, sets its dirty bit, notifies listeners and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock, then applies only the parts
 * whose inputs changed. showTitle drives the visibility of the title and separator, and the
 * decoration is handed to the list through CommonBindingAdapter. The one-time bit set by
 * invalidateAll clears the list's item animator.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDailyFreeGiftBindingImpl extends FragmentDailyFreeGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: each of the four views is found through its binding tag in the
        // layout, which the setTag(null) calls below then clear.
        sViewsWithIds = null;
    }

    public FragmentDailyFreeGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDailyFreeGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, which here is the swipe-refresh layout itself, so no separate root
        // field is kept.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // mapBindings found these views through their tags; clearing the tags leaves each view's
        // tag free for other code.
        this.dailyFreeGiftRecyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleWithBackView.setTag(null);
        this.topSeparatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, not the variable bits. The variable-dependent steps still run,
                // because their masks include bit 2; for example, 0x5 covers showTitle and flag 2.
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
        if (BR.showTitle == variableId) {
            // Unboxes the Boolean, so a null value for this id throws NullPointerException.
            setShowTitle((Boolean) variable);
        }
        else if (BR.freeMovieItemDecoration == variableId) {
            setFreeMovieItemDecoration((com.nhn.android.navertv.base.ui.decoration.FreeMovieItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            // Marks flag 0 so that the next pass recomputes the title and separator visibility.
            mDirtyFlags |= 0x1L;
        }
        // Informs any property-change listeners on this binding that BR.showTitle changed.
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setFreeMovieItemDecoration(@Nullable com.nhn.android.navertv.base.ui.decoration.FreeMovieItemDecoration FreeMovieItemDecoration) {
        this.mFreeMovieItemDecoration = FreeMovieItemDecoration;
        synchronized(this) {
            // Marks flag 1 so that the next pass hands the new decoration to the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.freeMovieItemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so setters that run during the pass set bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTitle = mShowTitle;
        com.nhn.android.navertv.base.ui.decoration.FreeMovieItemDecoration freeMovieItemDecoration = mFreeMovieItemDecoration;
        int showTitleViewGONE = 0;

        // Mask 0x5 is showTitle plus the invalidation bit, so visibility is computed on the first
        // pass even if setShowTitle was never called; with the default false, the result is GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(showTitle) {
                        // Bits 0x10 and 0x8 record which branch was taken; this method does not
                        // read them later.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showTitle ? View.VISIBLE : View.GONE
                showTitleViewGONE = ((showTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the invalidation bit matches, so the item animator is cleared on passes after
        // invalidateAll and never because of a setter.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.dailyFreeGiftRecyclerView, null);
        }
        // Mask 0x6 is the decoration bit plus the invalidation bit; on the first pass, a
        // decoration that was never set is passed as null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.dailyFreeGiftRecyclerView, freeMovieItemDecoration);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleWithBackView.setVisibility(showTitleViewGONE);
            this.topSeparatorLine.setVisibility(showTitleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTitle
        flag 1 (0x2L): freeMovieItemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}

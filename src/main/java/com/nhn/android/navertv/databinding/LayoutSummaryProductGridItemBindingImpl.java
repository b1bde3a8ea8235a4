/*
 * Shows or hides the rating star and rating text of a product grid item from one boolean.
 * setShowRating stores it, sets bit 0x1 under the lock and requests a rebind. executeBindings
 * takes and clears the bits in one locked step and, when the showRating bit or the full-rebind bit
 * 0x2 is set, applies VISIBLE or GONE to both views. The constructor's invalidateAll sets 0x2, so
 * the first pass applies the stored value even if the setter was never called.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class LayoutSummaryProductGridItemBindingImpl extends LayoutSummaryProductGridItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 3);
        sViewsWithIds.put(R.id.caption_or_dubbing, 4);
        sViewsWithIds.put(R.id.adult_poster_badge, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public LayoutSummaryProductGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 7 slots: the container, star and text at 0 to 2 through their binding tags,
        // and the id'd views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryProductGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Only mapBindings needs these binding tags, to fill slots 0 to 2, so they are cleared
        // once the slots are filled.
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        this.summaryProductContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit, which the 0x3 mask
                // accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 202 is the same id setShowRating passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (202 == variableId) {
            // Null fails when unboxed to boolean, and a non-Boolean value throws
            // ClassCastException.
            setShowRating((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowRating(boolean ShowRating) {
        this.mShowRating = ShowRating;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit, so one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step as the copy keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean showRating = mShowRating;
        int ShowRatingViewVISIBLEViewGONE = 0;

        // Mask 0x3 is the setter bit plus the full-rebind bit. Example: setShowRating(true) gives
        // dirtyFlags 0x1, 0x1 & 0x3 is 0x1, and both views become VISIBLE; with false they become
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            ShowRatingViewVISIBLEViewGONE = (showRating) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if(showRating) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Star and text take the same value, so they are never out of step.
            this.ratingStarIcon.setVisibility(ShowRatingViewVISIBLEViewGONE);
            this.ratingText.setVisibility(ShowRatingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRating
        flag 1 (0x2L): null
        flag 2 (0x4L): showRating ? View.VISIBLE : View.GONE (showRating false)
        flag 3 (0x8L): showRating ? View.VISIBLE : View.GONE (showRating true)
    flag mapping end*/
}

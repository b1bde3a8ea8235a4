/*
 * Keeps the rating views and the exclusive group of a product list item in step with two boolean
 * variables. Each setter stores its value, sets its own bit in mDirtyFlags under the object's
 * lock, notifies listeners and requests a rebind. executeBindings later takes and clears all bits
 * in one locked step and updates only the views whose bits are set. invalidateAll sets a third bit
 * that both bit tests accept, so the call at the end of the constructor makes the first pass apply
 * both visibilities.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

/**
 * Binds the list item: showRating shows the rating views, isExclusive the exclusive group.
 */
public class LayoutSummaryProductListItemBindingImpl extends LayoutSummaryProductListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id'd views fill slots 4 to 9. The container, star, text and group fill slots 0 to 3
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_gradient, 4);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 5);
        sViewsWithIds.put(R.id.exclusive_badge, 6);
        sViewsWithIds.put(R.id.poster_image, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    public LayoutSummaryProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into an array of 9 slots, indexes 0 to 8, which the
        // private constructor then casts view by view into the base constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Only mapBindings needs the binding tags, to place these four views in slots 0 to 3, so
        // they are cleared once the slots are filled.
        this.exclusiveGroup.setTag(null);
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        this.summaryProductContainer.setTag(null);
        setRootTag(root);
        // With no setter called before the first pass, both fields are false, so the star, the
        // rating text and the exclusive group all start out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit passes both visibility tests, so both are
                // applied on the first pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and true again after any setter
            // or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showRating == variableId) {
            // A null value fails when it is unboxed to boolean.
            setShowRating((boolean) variable);
        }
        else if (BR.isExclusive == variableId) {
            // A value that is not a Boolean throws ClassCastException here.
            setIsExclusive((boolean) variable);
        }
        else {
            // Any other id leaves the fields and dirty bits untouched and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowRating(boolean ShowRating) {
        this.mShowRating = ShowRating;
        synchronized(this) {
            // Bit 0x1 marks only the rating views; ORing keeps bits already set by the other
            // setter or by invalidateAll until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // The value is stored before listeners are notified, so they read the new value through
        // the getter.
        notifyPropertyChanged(BR.showRating);
        super.requestRebind();
    }

    @Override
    public void setIsExclusive(boolean IsExclusive) {
        this.mIsExclusive = IsExclusive;
        synchronized(this) {
            // Bit 0x2 marks only the exclusive group for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExclusive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor gets a local field count of 0, so no observed field can report a
        // change and nothing is marked dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter running during this pass
            // leaves its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRating = mShowRating;
        boolean isExclusive = mIsExclusive;
        int ShowRatingViewVISIBLEViewGONE = 0;
        int IsExclusiveViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the showRating bit plus the full-rebind bit. Example: after
        // setIsExclusive(true) alone dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the rating views
        // keep their state, while 0x2 & 0x6 is 0x2 and the group turns VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            ShowRatingViewVISIBLEViewGONE = (showRating) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IsExclusiveViewVISIBLEViewGONE = (isExclusive) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The star and the text share one computed value, so they are always shown or hidden
            // together.
            this.ratingStarIcon.setVisibility(ShowRatingViewVISIBLEViewGONE);
            this.ratingText.setVisibility(ShowRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.exclusiveGroup.setVisibility(IsExclusiveViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRating
        flag 1 (0x2L): isExclusive
        flag 2 (0x4L): null
    flag mapping end*/
}

package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.R;

/**
 * Binds the list item. The slot layout and showRating handling match the grid variant.
 */
public class LayoutSummaryProductListItemBindingImpl extends LayoutSummaryProductListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id'd views fill slots 3 to 6. The container, star and text fill slots 0 to 2 through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 3);
        sViewsWithIds.put(R.id.caption_or_dubbing, 4);
        sViewsWithIds.put(R.id.adult_poster_badge, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public LayoutSummaryProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. For example, bindings[1] is the star
        // icon and bindings[2] is the rating text.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        this.summaryProductContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit still passes the 0x3 test, so visibility is
                // applied on the first pass.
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
        if (202 == variableId) {
            // Any id other than 202 returns false. A null value fails when it is unboxed to
            // boolean.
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
            mDirtyFlags = 0;
        }
        boolean showRating = mShowRating;
        int ShowRatingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // true gives View.VISIBLE (0) and false gives View.GONE (8).
            ShowRatingViewVISIBLEViewGONE = (showRating) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if(showRating) {
                        // These bits are set on the local copy only and do not affect
                        // hasPendingBindings.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both rating views are always shown or hidden together.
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

/*
 * Concrete coupon list binding that turns its four variables into view state through a bit mask of
 * dirty flags. Each setter stores its value, sets its own bit and requests a rebind, while
 * invalidateAll sets a separate bit that stands for everything. executeBindings snapshots and
 * clears the mask under the lock, then runs only the binding adapter calls whose mask includes a
 * changed bit. The constructor calls invalidateAll so the first pass applies every binding,
 * including the item animator reset that no setter triggers.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ViewUsableCouponListBindingImpl extends ViewUsableCouponListBinding {

    /**
     * Bits: 0x1 is the flag, 0x2 the item decoration, 0x4 the adapter, 0x8 the list and 0x10 full
     * invalidation. The initial -1L has every bit set.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 of the seven are looked up by id; mapBindings fills slots 0 to 4 from the
        // layout itself.
        sViewsWithIds.put(R.id.view_more_guide_line, 5);
        sViewsWithIds.put(R.id.view_more_coupon_list, 6);
    }

    public ViewUsableCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private ViewUsableCouponListBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers: the text view
        // in slot 6 becomes viewMoreCouponList and the view in slot 5 becomes viewMoreGuideLine.
        super(bindingComponent, roots[0], 0, (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1], (TextView) bindings[6],
                (FrameLayout) bindings[3],
                (View) bindings[2],
                (View) bindings[5]);
        // The five views in slots 0 to 4 have their tags cleared; the two located by id keep
        // theirs.
        this.couponDescriptionLayout.setTag(null);
        this.couponListContainer.setTag(null);
        this.couponListRecyclerView.setTag(null);
        this.viewMoreCouponListButton.setTag(null);
        this.viewMoreCouponListTopSeparator.setTag(null);
        setRootTag(roots);
        // Sets bit 0x10 so that the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x10 alone matches every mask tested
            // in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for any other id. The boolean
        // cast unboxes, so this id needs a non-null Boolean.
        if (BR.couponExceedConstraintSize == variableId) {
            setCouponExceedConstraintSize((boolean) variable);
        } else if (BR.verticalItemDecoration == variableId) {
            setVerticalItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (BR.couponListAdapter == variableId) {
            setCouponListAdapter((BaseRecyclerAdapter) variable);
        } else if (BR.couponList == variableId) {
            setCouponList((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponExceedConstraintSize(boolean CouponExceedConstraintSize) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mCouponExceedConstraintSize = CouponExceedConstraintSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property, then schedules executeBindings.
        notifyPropertyChanged(BR.couponExceedConstraintSize);
        super.requestRebind();
    }

    @Override
    public void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration VerticalItemDecoration) {
        this.mVerticalItemDecoration = VerticalItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.verticalItemDecoration);
        super.requestRebind();
    }

    @Override
    public void setCouponListAdapter(@Nullable BaseRecyclerAdapter CouponListAdapter) {
        this.mCouponListAdapter = CouponListAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponListAdapter);
        super.requestRebind();
    }

    @Override
    public void setCouponList(@Nullable List CouponList) {
        this.mCouponList = CouponList;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.couponList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // sets a bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean couponExceedConstraintSize = mCouponExceedConstraintSize;
        RecyclerView.ItemDecoration verticalItemDecoration = mVerticalItemDecoration;
        BaseRecyclerAdapter couponListAdapter = mCouponListAdapter;
        List couponList = mCouponList;
        int visibleOrGone = 0;

        // Recomputed when the flag changed or on full invalidation: true gives VISIBLE and false
        // gives GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (couponExceedConstraintSize) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            visibleOrGone = couponExceedConstraintSize ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Clears the item animator only on full invalidation, that is, the constructor's first
        // pass and any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingAdapter.setRecyclerViewItemAnimator(couponListRecyclerView, null);
        }

        // Reapplies the decoration when it was set or on full invalidation; 0x12 is 0x2 plus 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(couponListRecyclerView, verticalItemDecoration);
        }

        // Runs for a new list or on full invalidation. Calling setCouponList alone gives dirty
        // flags of 0x8, which match this block and the next but not the decoration or button
        // blocks.
        if ((dirtyFlags & 0x18L) != 0) {

            CommonBindingAdapter.setVisibilityBasedOnCollection(couponListRecyclerView, couponList);
        }

        // 0x1c covers the adapter, the list and full invalidation, since both the list and the
        // adapter feed this call.
        if ((dirtyFlags & 0x1cL) != 0) {

            CommonBindingAdapter.setBaseRecyclerView(couponListRecyclerView, couponList, couponListAdapter);
        }
        // Uses the same mask as the block that computed visibleOrGone, so the value applied here
        // is always the computed VISIBLE or GONE.
        if ((dirtyFlags & 0x11L) != 0) {

            this.viewMoreCouponListButton.setVisibility(visibleOrGone);
            this.viewMoreCouponListTopSeparator.setVisibility(visibleOrGone);
        }
    }
}

/*
 * Binds the related-products completion layout's four views and pushes three values to them: a
 * product list, its adapter and a horizontal item decoration. Each setter stores its value, ORs in
 * its own dirty bit, 0x1, 0x2 or 0x4, notifies listeners and requests a rebind, while
 * invalidateAll sets 0x8 for a full pass. executeBindings takes the mask and clears it under the
 * lock, then runs only the adapter calls whose mask overlaps the bits taken. A list change
 * therefore redoes the visibility and the adapter binding, an adapter change redoes only the
 * adapter binding, and a decoration change only reapplies the decoration.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlayerCompletionRelatedBindingImpl extends ViewPlayerCompletionRelatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewPlayerCompletionRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, indexes 0 to 3, one for each view passed to the parent.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.playerCloseButton.setTag(null);
        this.playerReplayButton.setTag(null);
        this.relatedRecyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
        // Runs once every tag is cleared, so the first pass, bit 0x8, applies all four bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops the all-ones start value and any pending setter bits; 0x8 is in
                // every mask checked in executeBindings, so everything is rebound.
                mDirtyFlags = 0x8L;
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
        // Ids 171, 172 and 74 map to the list, the adapter and the decoration. A value of the
        // wrong type throws ClassCastException, null is accepted, and an unknown id returns false.
        if (171 == variableId) {
            setRelatedProductList((java.util.List) variable);
        }
        else if (172 == variableId) {
            setRelatedProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (74 == variableId) {
            setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedProductList(@Nullable java.util.List RelatedProductList) {
        this.mRelatedProductList = RelatedProductList;
        synchronized(this) {
            // OR keeps other pending bits; for example, setting the list right after the adapter
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled; the same order holds in the
        // other two setters.
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setRelatedProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter RelatedProductListAdapter) {
        this.mRelatedProductListAdapter = RelatedProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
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
            // The mask is snapshotted and zeroed atomically, so a setter called during this pass
            // sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // All three values are read once into locals, so every call below in this pass sees the
        // same references.
        java.util.List relatedProductList = mRelatedProductList;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter relatedProductListAdapter = mRelatedProductListAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;

        // Bit 0x8 is set only by invalidateAll, so the item animator is cleared on a full pass and
        // never by a setter.
        if ((dirtyFlags & 0x8L) != 0) {
            // no item animator on the related list
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.relatedRecyclerView, null);
        }
        // The 0xc mask is 0x4 plus 0x8, so the decoration is reapplied on a full pass or after
        // setHorizontalItemDecoration.
        if ((dirtyFlags & 0xcL) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.relatedRecyclerView, horizontalItemDecoration);
        }
        // The 0x9 mask is 0x1 plus 0x8. The recycler view and the title get their visibility from
        // the same list, so they change together.
        if ((dirtyFlags & 0x9L) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.relatedRecyclerView, relatedProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.title, relatedProductList);
        }
        // The 0xb mask is 0x1, 0x2 and 0x8. For example, a lone adapter change, 0x2, reaches only
        // this block, and the current list is passed in again with it.
        if ((dirtyFlags & 0xbL) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.relatedRecyclerView, relatedProductList, relatedProductListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relatedProductList
        flag 1 (0x2L): relatedProductListAdapter
        flag 2 (0x4L): horizontalItemDecoration
        flag 3 (0x8L): null
    flag mapping end*/
}

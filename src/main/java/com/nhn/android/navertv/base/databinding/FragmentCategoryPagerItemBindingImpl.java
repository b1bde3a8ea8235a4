/*
 * Concrete binding for fragment_category_pager_item that pushes the item list and adapter into its
 * RecyclerView through CommonBindingAdapter helpers. Each setter stores its value, sets one dirty
 * bit under the lock (0x1 for the adapter, 0x2 for the list) and requests a rebind; invalidateAll
 * sets 0x4. executeBindings takes and clears the bits, then runs each helper only when a bit it
 * depends on is set. Because of that, the list and adapter can be set in either order before the
 * next pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class FragmentCategoryPagerItemBindingImpl extends FragmentCategoryPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentCategoryPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the layout's only bound view is its root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, so categoryRecyclerView and the binding's root are the
        // same view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.categoryRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; it alone enables the item-animator step in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the adapter id first, then the list id; anything else reports false.
        if (BR.categoryItemListAdapter == variableId) {
            setCategoryItemListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.categoryItemList == variableId) {
            setCategoryItemList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryItemListAdapter(@Nullable BaseRecyclerAdapter CategoryItemListAdapter) {
        // Sets only bit 0x1, so the next pass re-runs setBaseRecyclerView but leaves visibility
        // alone.
        this.mCategoryItemListAdapter = CategoryItemListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryItemListAdapter);
        super.requestRebind();
    }
    @Override
    public void setCategoryItemList(@Nullable List CategoryItemList) {
        // Bit 0x2 drives both the visibility update and setBaseRecyclerView.
        this.mCategoryItemList = CategoryItemList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.categoryItemList);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the bits atomically, so setter calls made during the apply are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the current fields once, so both helpers below see the same pair of values.
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter categoryItemListAdapter = mCategoryItemListAdapter;
        java.util.List categoryItemList = mCategoryItemList;

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate, such as the first pass after construction, and
            // passes null as the animator.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.categoryRecyclerView, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The 0x6 mask means a list change or a full refresh; an adapter-only change (0x1)
            // skips this step.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.categoryRecyclerView, categoryItemList);
        }
        // 0x7 matches any bit. For example, a setCategoryItemListAdapter call alone leaves 0x1:
        // 0x1&0x4 and 0x1&0x6 are 0, so only this call runs, with whatever list is stored,
        // possibly null.
        if ((dirtyFlags & 0x7L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.categoryRecyclerView, categoryItemList, categoryItemListAdapter);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the search result screen. A boolean decides whether a constraint Group is visible, and the
 * pager adapter and item list are handed together to the view pager through
 * CommonBindingAdapter.setBaseRecyclerView. Setters record a bit in mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears those bits and runs only the blocks whose
 * masks match. The constructor maps the views, keeps private references to the root and the group,
 * clears tags and invalidates everything.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 hold views that are only found by id. Slots 0 to 2 hold the root, the pager
        // and the group, which carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_input_container, 3);
        sViewsWithIds.put(R.id.search_result_category_tab_layout, 4);
        sViewsWithIds.put(R.id.search_order_by_icon, 5);
        sViewsWithIds.put(R.id.search_order_by_title, 6);
        sViewsWithIds.put(R.id.search_order_by, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[4]
            , (com.nhn.android.navertv.base.ui.view.PagingOptionViewPager) bindings[1]
            );
        // The root and the Group have no public fields in the base class, so they are kept here.
        // The group's visibility is bound in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.searchResultViewPager.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, which lies in both masks 0x11 and 0x1c, so the first pass sets
        // the group visibility and the pager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that forces every block.
                mDirtyFlags = 0x10L;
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
        if (BR.showSearchOrderBy == variableId) {
            // The (boolean) cast unboxes the value, so passing null for this id throws a
            // NullPointerException.
            setShowSearchOrderBy((boolean) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration) variable);
        }
        else if (BR.searchResultPagerAdapter == variableId) {
            setSearchResultPagerAdapter((com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter) variable);
        }
        else if (BR.searchResultPagerItemList == variableId) {
            setSearchResultPagerItemList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSearchOrderBy(boolean showSearchOrderBy) {
        this.mShowSearchOrderBy = showSearchOrderBy;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x11, which controls the group visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSearchOrderBy);
        super.requestRebind();
    }
    @Override
    public void setHorizontalItemDecoration(@Nullable com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration horizontalItemDecoration) {
        // Only stores the decoration: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mHorizontalItemDecoration = horizontalItemDecoration;
    }
    @Override
    public void setSearchResultPagerAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter searchResultPagerAdapter) {
        this.mSearchResultPagerAdapter = searchResultPagerAdapter;
        synchronized(this) {
            // Bit 0x4 shares mask 0x1c with the item list, so a change to either one passes both
            // to the pager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchResultPagerAdapter);
        super.requestRebind();
    }
    @Override
    public void setSearchResultPagerItemList(@Nullable java.util.List searchResultPagerItemList) {
        this.mSearchResultPagerItemList = searchResultPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchResultPagerItemList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxShowSearchOrderByViewVISIBLEViewGONE = 0;
        boolean showSearchOrderBy = false;
        com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter searchResultPagerAdapter = mSearchResultPagerAdapter;
        java.util.List searchResultPagerItemList = mSearchResultPagerItemList;

        // Example: after only setShowSearchOrderBy(false), dirtyFlags is 0x1. Then 0x1 & 0x11 is
        // nonzero, so the visibility becomes View.GONE, while 0x1 & 0x1c is zero, so the pager is
        // not rebound.
        if ((dirtyFlags & 0x11L) != 0) {

                    // The flag is read from the field only inside this block; otherwise the local
                    // keeps false, but it is then not used.
                    showSearchOrderBy = mShowSearchOrderBy;
            if ((dirtyFlags & 0x11L) != 0) {
                if(showSearchOrderBy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showSearchOrderBy) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowSearchOrderByViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showSearchOrderBy))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A ConstraintLayout Group passes its visibility on to the views it references, so
            // this shows or hides them together.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSearchOrderByViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both the list and the adapter are passed on every change to either, and either may
            // still be null here.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.searchResultViewPager, searchResultPagerItemList, searchResultPagerAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSearchOrderBy
        flag 1 (0x2L): horizontalItemDecoration
        flag 2 (0x4L): searchResultPagerAdapter
        flag 3 (0x8L): searchResultPagerItemList
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(showSearchOrderBy) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(showSearchOrderBy) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

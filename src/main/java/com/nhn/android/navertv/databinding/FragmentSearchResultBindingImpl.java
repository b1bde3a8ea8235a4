/*
 * Binds the search result screen's layout to its data. mapBindings gathers the root
 * ConstraintLayout, the FixedViewPager and two views found by id into one array, and the
 * constructor hands these to the base class before forcing a first full bind. Each setter stores
 * its value, marks a dirty bit under the instance lock and requests a rebind. executeBindings
 * later takes and clears those bits. If the adapter bit, the item-list bit or the
 * full-invalidation bit is set, it passes the current list and adapter to
 * CommonBindingAdapter.setBaseRecyclerView for the pager.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

import java.util.List;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource id, and the number is their slot in the bindings
        // array. Slots 2 and 3 are the ones the private constructor casts to
        // AnimatableSearchInputLayout and ChainTabLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input_container, 2);
        sViewsWithIds.put(R.id.search_result_category_tab_layout, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 is the root, slot 1 is the view pager, and
        // slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (AnimatableSearchInputLayout) bindings[2]
            , (ChainTabLayout) bindings[3]
            , (FixedViewPager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate these views during mapBindings, then
        // setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.searchResultViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them. 0x8 alone is enough because the mask in
                // executeBindings includes it.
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

    /**
     * Dispatches by variable id and returns false for an unknown id, so the caller can tell the
     * value was not applied; 177 and 178 are the same ids their setters pass to
     * notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setSearchResultPagerAdapter((BaseViewPagerAdapter) variable);
        }
        else if (74 == variableId) {
            setHorizontalItemDecoration((HorizontalItemDecoration) variable);
        }
        else if (178 == variableId) {
            setSearchResultPagerItemList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchResultPagerAdapter(@Nullable BaseViewPagerAdapter SearchResultPagerAdapter) {
        this.mSearchResultPagerAdapter = SearchResultPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setHorizontalItemDecoration(@Nullable HorizontalItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
    }
    public void setSearchResultPagerItemList(@Nullable List SearchResultPagerItemList) {
        this.mSearchResultPagerItemList = SearchResultPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter that runs during the bind
            // marks its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewPagerAdapter searchResultPagerAdapter = mSearchResultPagerAdapter;
        List searchResultPagerItemList = mSearchResultPagerItemList;
        // 0xd is 0x1 (adapter) | 0x4 (item list) | 0x8 (full invalidation). After only
        // setSearchResultPagerItemList the flags are 0x4, and 0x4 & 0xd = 0x4, so the pager is
        // rebound with both current values.
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.searchResultViewPager, searchResultPagerItemList, searchResultPagerAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor body runs after this initializer, and its
     * invalidateAll narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

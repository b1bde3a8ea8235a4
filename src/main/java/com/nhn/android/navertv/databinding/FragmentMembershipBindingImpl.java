/*
 * Concrete membership binding that maps the layout's views into a four-slot array and hands them
 * to the parent constructor. On a full rebind it applies one fixed setting, a null item animator
 * on the card RecyclerView through CommonBindingAdapter. No variables or observable fields are
 * bound, so a dirty flag set by invalidateAll and cleared by executeBindings is all the rebind
 * state there is.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;

public class FragmentMembershipBindingImpl extends FragmentMembershipBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the loading container is looked up by id, in slot 3. Slots 0 to 2 (swipe refresh,
        // root container, card list) are found through their binding tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.home_loading_container, 3);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1;
    public FragmentMembershipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array: three tagged views plus the one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (CommonSwipeRefreshLayout) bindings[0]
            );
        // The tags were only markers for mapBindings; clearing them leaves the views' tags free
        // for other use.
        this.cardHolder.setTag(null);
        this.membershipRootContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings applies the item animator setting.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it on the spot.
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
            // With no declared variables, this stores nothing and returns true for every
            // variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a rebind requested during this
            // pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is checked, so the null animator is applied once for each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.cardHolder, null);
        }
    }
}

/*
 * Connects the views of an inflated layout to a MyViewModel and keeps the swipe-refresh spinner in
 * step with the model's refreshing flag. The constructor maps the view tree into fourteen slots
 * and passes them to the superclass. It then attaches the included cash-and-voucher binding and
 * calls invalidateAll, so the first pass binds everything. Setters and observed-field callbacks
 * only raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, applies just the parts they select, and then runs the included
 * binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the fourteen binding slots; slot 2, the header container, holds an include
        // whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            2,
            new String[] {"view_my_cash_with_voucher_layer"},
            new int[] {5},
            new int[] {com.nhn.android.navertv.base.R.layout.view_my_cash_with_voucher_layer});
        // Views found by id rather than by tag fill slots 6 to 13, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.my_coordinator_layout, 6);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.appbar, 7);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.toolbar_collapse_toolbar, 8);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.cast_button, 9);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.setting_button, 10);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.migration_button, 11);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.my_tab_layout, 12);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.my_view_pager, 13);
    }

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 14-entry array that the private constructor
        // unpacks; slot 0 is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for myViewModel.refreshing and 1 for the
        // included layer, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.MigrationButton) bindings[11]
            , (com.nhn.android.navertv.base.databinding.ViewMyCashWithVoucherLayerBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[12]
            , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags of the views that mapBindings located through binding tags, leaving
        // those tags empty once mapping is done.
        this.loginName.setTag(null);
        // Registers the included binding with this one; its changes come back through
        // onFieldChange as local field 1.
        setContainedBinding(this.myCashWithVoucherLayer);
        this.myHeaderContainer.setTag(null);
        this.myRootContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        this.watchHistoryRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 3 alone is enough because executeBindings tests it
                // in both the 0x8 and the 0xd masks, so the constant setup and the refreshing read
                // both run.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        myCashWithVoucherLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindingsOn runs it as
        // part of this binding's pass.
        if (this.myCashWithVoucherLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myViewModel == variableId) {
            setMyViewModel((com.nhn.android.navertv.base.ui.viewmodel.my.MyViewModel) variable);
        }
        else {
            // Any other id is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.nhn.android.navertv.base.ui.viewmodel.my.MyViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            // Flag 2 falls inside the 0xd mask, so the next pass rereads refreshing from the new
            // model and moves the observer to its ObservableBoolean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.myCashWithVoucherLayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration and setContainedBinding; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMyCashWithVoucherLayer((com.nhn.android.navertv.base.databinding.ViewMyCashWithVoucherLayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyViewModelRefreshing(androidx.databinding.ObservableBoolean MyViewModelRefreshing, int fieldId) {
        // Only fieldId BR._all marks flag 0; any other id returns false and leaves the spinner as
        // it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyCashWithVoucherLayer(com.nhn.android.navertv.base.databinding.ViewMyCashWithVoucherLayerBinding MyCashWithVoucherLayer, int fieldId) {
        // Same rule for the included layer, which sets flag 1; that flag alone reaches only
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that lands during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.ui.viewmodel.my.MyViewModel myViewModel = mMyViewModel;
        androidx.databinding.ObservableBoolean myViewModelRefreshing = null;
        boolean myViewModelRefreshingGet = false;

        // 0xd combines flags 0, 2 and 3. For example, after setMyViewModel the flags are 0x4, and
        // 0x4 & 0xd is 0x4, so refreshing is reread; 0x4 & 0x8 is 0, so the one-time setup below
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (myViewModel != null) {
                    // read myViewModel.refreshing
                    myViewModelRefreshing = myViewModel.getRefreshing();
                }
                // Called even with null so that a previous model's ObservableBoolean stops being
                // observed; with a null model the spinner ends up false.
                updateRegistration(0, myViewModelRefreshing);


                if (myViewModelRefreshing != null) {
                    // read myViewModel.refreshing.get()
                    myViewModelRefreshingGet = myViewModelRefreshing.get();
                }
        }
        // Flag 3 is set only by invalidateAll, so the accessibility type and the null item
        // animator are applied on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.loginName, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ID);

            CommonBindingAdapter.setRecyclerViewItemAnimator(this.watchHistoryRecyclerView, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeRefresh.setRefreshing(myViewModelRefreshingGet);
        }
        // Runs the included binding's pending work on every pass, whatever flags were set here.
        executeBindingsOn(myCashWithVoucherLayer);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myViewModel.refreshing
        flag 1 (0x2L): myCashWithVoucherLayer
        flag 2 (0x4L): myViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

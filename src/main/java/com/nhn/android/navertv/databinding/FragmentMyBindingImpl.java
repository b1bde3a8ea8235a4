/*
 * Concrete binding for fragment_my that ties the swipe-to-refresh spinner to MyViewModel's
 * refreshing flag and applies fixed accessibility roles. setMyViewModel, or a change in the
 * observed ObservableBoolean, sets a dirty bit and leads to a rebind. executeBindings then takes
 * and clears the bits under the instance lock, re-reads getRefreshing(), re-registers it as local
 * field 0 and pushes the unboxed value to swipeRefresh. The accessibility roles and the
 * watch-history item animator are applied only when bit 0x4 from invalidateAll is present. Twenty
 * views are mapped, six by binding tag and fourteen by id.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.my.MyViewModel;

public class FragmentMyBindingImpl extends FragmentMyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 6 to 19, after the six tagged views in slots 0 to 5. These slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.my_coordinator_layout, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar_collapse_toolbar, 8);
        sViewsWithIds.put(R.id.my_header_container, 9);
        sViewsWithIds.put(R.id.has_cash_balance, 10);
        sViewsWithIds.put(R.id.charge_cash_point_icon, 11);
        sViewsWithIds.put(R.id.membership_right_visibility_group, 12);
        sViewsWithIds.put(R.id.membership_icon, 13);
        sViewsWithIds.put(R.id.membership_right_description, 14);
        sViewsWithIds.put(R.id.view_membership_icon, 15);
        sViewsWithIds.put(R.id.cast_button, 16);
        sViewsWithIds.put(R.id.setting_button, 17);
        sViewsWithIds.put(R.id.my_tab_layout, 18);
        sViewsWithIds.put(R.id.my_view_pager, 19);
    }
    @Override
    public void setMyViewModel(@Nullable MyViewModel MyViewModel) {
        // The field is assigned before bit 0x2 is set, so the pass reads the new model. There is
        // no equality check, so setting the same model again still triggers a rebind.
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 126 is the same id that setVariable routes to this setter; notifying it lets property
        // listeners on this binding see the model swap.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    // 0x1: myViewModel.refreshing, 0x2: myViewModel, 0x4: full rebind
    private long mDirtyFlags = -1;
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 sizes the bindings array to cover slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; slot 0 holds myViewModel.refreshing
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (MediaRouteButton) bindings[16]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (View) bindings[13]
            , (TextView) bindings[14]
            , (Group) bindings[12]
            , (CoordinatorLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (FrameLayout) bindings[0]
            , (ChainTabLayout) bindings[18]
            , (FixedViewPager) bindings[19]
            , (AppCompatImageView) bindings[17]
            , (CommonSwipeRefreshLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[8]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[15]
            , (RecyclerView) bindings[5]
            );
        // The tags on the six bound views were only markers for mapBindings; clearing them frees
        // the views' tags.
        this.chargeCashPoint.setTag(null);
        this.loginName.setTag(null);
        this.myRootContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        this.viewMembership.setTag(null);
        this.watchHistoryRecyclerView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, which still falls within the 0x7 mask, so the first pass does both
        // the fixed setup and the refreshing read.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // This id routes to setMyViewModel, and the cast throws ClassCastException if the
            // object is not a MyViewModel. Any other id returns false.
            if (126 == variableId) {
                setMyViewModel((MyViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the refreshing ObservableBoolean, is ever registered; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyViewModelRefreshing(ObservableBoolean MyViewModelRefreshing, int fieldId) {
        // ObservableBoolean reports value changes with field id 0. Other ids return false, so no
        // rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means a change that arrives mid-pass sets bits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean myViewModelRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyViewModelRefreshing = false;
        // The field is copied once so the whole pass works on a single model, even if
        // setMyViewModel runs meanwhile.
        com.nhn.android.navertv.ui.viewmodel.my.MyViewModel myViewModel = mMyViewModel;

        // Any of the three bits means the refreshing value may have changed. With a null model,
        // myViewModelRefreshing stays null, registration 0 is cleared and the spinner gets false.
        // For example, dirtyFlags 0x2 after a model swap re-reads getRefreshing() from the new
        // model.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (myViewModel != null) {
                        // read myViewModel.refreshing
                        myViewModelRefreshing = myViewModel.getRefreshing();
                    }
                    // updateRegistration drops the listener on the previous ObservableBoolean and
                    // listens to the new one, so later flips come back through onFieldChange.
                    updateRegistration(0, myViewModelRefreshing);

                    if (myViewModelRefreshing != null) {
                        // read myViewModel.refreshing.get()
                        androidxDatabindingViewDataBindingSafeUnboxMyViewModelRefreshing = myViewModelRefreshing.get();
                    }
        }
        // Runs only on a full rebind, so these roles and the null item animator are set once per
        // invalidateAll, not on every refresh toggle.
        if ((dirtyFlags & 0x4L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.chargeCashPoint, AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.loginName, AccessibilityElementType.ID);
            AccessibilityBindingAdapter.setElementType(this.viewMembership, AccessibilityElementType.BUTTON);
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.watchHistoryRecyclerView, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Set on any pass that carries one of the three bits, so the spinner matches the
            // current flag, or false when there is no model or flag.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxMyViewModelRefreshing);
        }
    }
}

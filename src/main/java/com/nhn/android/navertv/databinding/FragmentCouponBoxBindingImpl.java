/*
 * Turns the connection flag and load status into view visibilities for fragment_coupon_box. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and writes only to views whose inputs
 * changed. invalidateAll sets bit 0x4, which every mask includes, so the first pass after
 * construction sets all three visibilities and the recycler view's item animator. The net result
 * is: the error view shows while disconnected, the loading view shows only during LOADING, and the
 * scroll view hides once connected and not loading.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentCouponBoxBindingImpl extends FragmentCouponBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only loading_view is looked up by id, into slot 5 of the six-slot bindings array. Slots
        // 0 to 4 hold the other views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // dirty flags: 0x1 isNetworkConnected, 0x2 myDataLoadStatus, 0x4 rebind all
    private long mDirtyFlags = -1L;
    public FragmentCouponBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCouponBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.nhn.android.navertv.ui.view.NetworkErrorView) bindings[4]
            );
        // Each view is mapped before its tag is cleared. setRootTag then records this binding on
        // the root view.
        this.couponRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.networkErrorView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the default values false and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 is part of every mask
                // executeBindings tests.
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
        // 95: isNetworkConnected, 124: myDataLoadStatus
        if (95 == variableId) {
            // The unboxing cast means the value for this id must be a non-null Boolean. A null
            // throws NullPointerException.
            setIsNetworkConnected((boolean) variable);
        }
        else if (124 == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable was not handled
            // here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNetworkConnected(boolean IsNetworkConnected) {
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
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
            // The flags are copied and cleared inside the lock. A setter that runs during the rest
            // of this pass therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        boolean isNetworkConnected = mIsNetworkConnected;
        com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        // VISIBLE is only a fallback. Each value reaches its view only under the same mask that
        // computes it.
        int networkErrorViewVisibility = View.VISIBLE;
        int loadingViewVisibility = View.VISIBLE;
        int mboundView2Visibility = View.VISIBLE;
        boolean isLoading = false;
        boolean isNotLoading = false;
        boolean isContentReady = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if ((dirtyFlags & 0x5L) != 0) {
                        if(isNetworkConnected) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if ((dirtyFlags & 0x7L) != 0) {
                        if(isNetworkConnected) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // Needs bit 0x1 or 0x4. When connected the error view becomes GONE; when
                    // disconnected it stays VISIBLE.
                    if ((dirtyFlags & 0x5L) != 0 && isNetworkConnected) {
                        networkErrorViewVisibility = View.GONE;
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // A null status is not equal to LOADING, so it counts as not loading and the
                    // loading view becomes INVISIBLE rather than GONE.
                    isLoading = myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    loadingViewVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
        }
        // only evaluated while connected (flag 0x400)
        if ((dirtyFlags & 0x400L) != 0) {
            isNotLoading = myDataLoadStatus != com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // Examples: connected with LOADING gives isNotLoading false, so the scroll
                    // view stays VISIBLE. Connected with any other status gives GONE. Disconnected
                    // gives VISIBLE whatever the status.
                    isContentReady = isNetworkConnected ? isNotLoading : false;
                    if((dirtyFlags & 0x7L) != 0) {
                        if(isContentReady) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    mboundView2Visibility = isContentReady ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind and passes null as the item animator.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.couponRecyclerView, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.networkErrorView.setVisibility(networkErrorViewVisibility);
        }
    }
}

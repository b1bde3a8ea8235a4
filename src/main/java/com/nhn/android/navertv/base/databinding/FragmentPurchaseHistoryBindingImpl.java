/*
 * Sets the visibility of the loading, list, empty and network-error views from mMyDataLoadStatus
 * and mIsNetworkConnected. Each setter ORs a bit into mDirtyFlags: 0x1 for the status and 0x2 for
 * the connection flag. invalidateAll uses 0x4. Each setter then requests a rebind. executeBindings
 * takes a copy of the flags and clears them under the lock, then applies only the visibility
 * groups whose input bits are set. The included footer binding, mboundView31, is invalidated,
 * checked for pending bindings, given the lifecycle owner and executed along with this binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPurchaseHistoryBindingImpl extends FragmentPurchaseHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the size of the bindings array. setIncludes says that the view at
        // index 3 (mboundView3) holds an include of layout_purchase_history_footer_item, and that
        // its binding goes in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"layout_purchase_history_footer_item"},
            new int[] {7},
            new int[] {com.nhn.android.navertv.base.R.layout.layout_purchase_history_footer_item});
        // Maps loading_view to slot 6 so that mapBindings stores that view in bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.loading_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutPurchaseHistoryFooterItemBinding mboundView31;

    public FragmentPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes: 4 emptyView, 6 loadingView, 5 networkErrorView, 2 the nested scroll view,
        // 1 the recycler view. The local field count is 0 because no observable fields are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.EmptyView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.NetworkErrorView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.emptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.nhn.android.navertv.base.databinding.LayoutPurchaseHistoryFooterItemBinding) bindings[7];
        // Registers the footer binding as a child of this binding.
        setContainedBinding(this.mboundView31);
        this.networkErrorView.setTag(null);
        this.purchaseHistoryNestedScrollView.setTag(null);
        this.purchaseHistoryRecyclerView.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every group below tests a mask that contains 0x4
                // (0x7, 0x5, 0x6 or 0x4). This assignment also drops any bits that were set
                // earlier.
                mDirtyFlags = 0x4L;
        }
        // The footer has its own dirty state, so it must be invalidated separately.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the setters and executeBindings, which write and clear mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the footer counts as pending for this binding too.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myDataLoadStatus == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else if (BR.isNetworkConnected == variableId) {
            // The unboxing cast throws NullPointerException for null and ClassCastException for
            // anything that is not a Boolean.
            setIsNetworkConnected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        // The field is stored before the dirty bit is set, so a rebind triggered by the bit reads
        // the new value.
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myDataLoadStatus);
        super.requestRebind();
    }
    @Override
    public void setIsNetworkConnected(boolean IsNetworkConnected) {
        // Sets bit 0x2, which makes only the groups whose masks include 0x2 run again (0x7 and
        // 0x6).
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNetworkConnected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer receives the same owner so that its bindings follow the same lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a setter that runs during execution
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myDataLoadStatusIsLoadedBooleanGone = 0;
        int myDataLoadStatusIsLoadingBooleanVisibleInvisible = 0;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        int myDataLoadStatusIsEmptyIsNetworkConnectedBooleanGoneVisible = 0;
        boolean myDataLoadStatusIsEmptyGetIsNetworkConnected = false;
        boolean myDataLoadStatusIsEmpty = false;
        int myDataLoadStatusIsEmptyGetIsNetworkConnectedBooleanVisibleGone = 0;
        boolean myDataLoadStatusIsLoading = false;
        boolean myDataLoadStatusIsLoaded = false;
        boolean isNetworkConnected = mIsNetworkConnected;

        // Status group. It runs for any change, because the connection flag also feeds the
        // empty-view result below.
        if ((dirtyFlags & 0x7L) != 0) {

                // read myDataLoadStatus.isLoaded
                myDataLoadStatusIsLoaded = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED);
                // read myDataLoadStatus.isLoading
                myDataLoadStatusIsLoading = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING);
            if((dirtyFlags & 0x5L) != 0) {
                if(myDataLoadStatusIsLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(myDataLoadStatusIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // 0x8 is View.GONE and 0x0 is View.VISIBLE, so the nested scroll view is hidden
                // exactly when the status is LOADED. It is shown for every other status, including
                // null.
                if (myDataLoadStatusIsLoaded) {
                    myDataLoadStatusIsLoadedBooleanGone = 0x8;
                } else {
                    myDataLoadStatusIsLoadedBooleanGone = 0x0;
                }
                // 0x4 is View.INVISIBLE, so the loading view keeps its layout space while hidden.
                // It is visible only when the status is LOADING.
                if (myDataLoadStatusIsLoading) {
                    myDataLoadStatusIsLoadingBooleanVisibleInvisible = 0x0;
                } else {
                    myDataLoadStatusIsLoadingBooleanVisibleInvisible = 0x4;
                }
                // read myDataLoadStatus.isEmpty
                myDataLoadStatusIsEmpty = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY);
            if((dirtyFlags & 0x7L) != 0) {
                if(myDataLoadStatusIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Only isNetworkConnected feeds this value. The network-error view is GONE when connected
        // and VISIBLE when not, whatever the status is.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(isNetworkConnected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (isNetworkConnected) {
                    myDataLoadStatusIsEmptyIsNetworkConnectedBooleanGoneVisible = 0x8;
                } else {
                    myDataLoadStatusIsEmptyIsNetworkConnectedBooleanGoneVisible = 0x0;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isNetworkConnected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Example: with status EMPTY and connected, the result is true and the views get 0x0
        // (VISIBLE). With EMPTY and disconnected, or with any other status, the result is false
        // and they get 0x8 (GONE).
        if ((dirtyFlags & 0x7L) != 0) {
                // read myDataLoadStatus.isEmpty ? isNetworkConnected
                myDataLoadStatusIsEmptyGetIsNetworkConnected = ((myDataLoadStatusIsEmpty) ? (isNetworkConnected) : (false));
            if((dirtyFlags & 0x7L) != 0) {
                if(myDataLoadStatusIsEmptyGetIsNetworkConnected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (!myDataLoadStatusIsEmptyGetIsNetworkConnected) {
                    myDataLoadStatusIsEmptyGetIsNetworkConnectedBooleanVisibleGone = 0x8;
                } else {
                    myDataLoadStatusIsEmptyGetIsNetworkConnectedBooleanVisibleGone = 0x0;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The empty view and the footer root always share one visibility.
            this.emptyView.setVisibility(myDataLoadStatusIsEmptyGetIsNetworkConnectedBooleanVisibleGone);
            this.mboundView31.getRoot().setVisibility(myDataLoadStatusIsEmptyGetIsNetworkConnectedBooleanVisibleGone);
        }
        // Runs only for a status change or a full invalidation, because the connection flag does
        // not feed these two views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingView.setVisibility(myDataLoadStatusIsLoadingBooleanVisibleInvisible);
            this.purchaseHistoryNestedScrollView.setVisibility(myDataLoadStatusIsLoadedBooleanGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.networkErrorView.setVisibility(myDataLoadStatusIsEmptyIsNetworkConnectedBooleanGoneVisible);
        }
        // Only invalidateAll sets 0x4, so the recycler view's item animator is set to null on the
        // first bind and on each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.purchaseHistoryRecyclerView, null);
        }
        // Runs the footer's pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

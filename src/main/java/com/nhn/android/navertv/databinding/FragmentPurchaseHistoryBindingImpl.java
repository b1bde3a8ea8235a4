/*
 * Binds the purchase-history screen to a load status (bit 0x1) and a connectivity flag (bit 0x2).
 * Each setter schedules a rebind, while invalidateAll sets 0x4 and also invalidates the included
 * footer binding. executeBindings turns the status and flag into visibilities for the loading
 * view, the scroll container, the error view, the empty view and the footer root. On a full pass
 * it also clears the recycler view's item animator. The footer binding follows this one for
 * lifecycle owner, pending checks and execution, so both rebind in the same pass.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;

public class FragmentPurchaseHistoryBindingImpl extends FragmentPurchaseHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 3 includes layout_purchase_history_footer_item, and that layout's
        // binding lands in slot 7 of the 8-slot array.
        sIncludes.setIncludes(3, new String[]{"layout_purchase_history_footer_item"},
                        new int[]{7},
                        new int[]{com.nhn.android.navertv.R.layout.layout_purchase_history_footer_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the loading view is found by id; it sits in slot 6.
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * This is the included footer's binding, and its root's visibility follows the empty view.
     */
    @Nullable
    private final com.nhn.android.navertv.databinding.LayoutPurchaseHistoryFooterItemBinding mboundView31;

    public FragmentPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.ui.view.EmptyView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.ui.view.NetworkErrorView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.emptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.nhn.android.navertv.databinding.LayoutPurchaseHistoryFooterItemBinding) bindings[7];
        // Registers the footer as a child binding of this one.
        setContainedBinding(this.mboundView31);
        this.networkErrorView.setTag(null);
        this.purchaseHistoryRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the full mask 0x7 and every narrower mask. The footer is
                // invalidated separately because its dirty bits live in its own binding.
                mDirtyFlags = 0x4L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the footer still owes a rebind.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 124 routes to the load status and id 95 to the connectivity flag; other ids return
        // false. A null for id 95 throws NullPointerException on unboxing.
        if (124 == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else if (95 == variableId) {
            setIsNetworkConnected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        // Bit 0x1 covers the loading view and the scroll container, and is also in the 0x7 mask
        // used for the empty view.
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setIsNetworkConnected(boolean IsNetworkConnected) {
        // Bit 0x2 covers the error view, and is also in the 0x7 mask used for the empty view.
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner so the footer binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter called during this pass keeps
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean myDataLoadStatusLOADED = false;
        boolean myDataLoadStatusLOADING = false;
        boolean myDataLoadStatusEMPTY = false;
        boolean emptyViewShown = false;
        int scrollViewVisibility = 0;
        int loadingViewVisibility = 0;
        int networkErrorViewVisibility = 0;
        int emptyViewVisibility = 0;
        com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        boolean isNetworkConnected = mIsNetworkConnected;

        if ((dirtyFlags & 0x7L) != 0) {
            // LOADED hides the scroll container (GONE). LOADING shows the loading view; any other
            // status, null included, makes it INVISIBLE, so it keeps its layout space.
            if ((dirtyFlags & 0x5L) != 0) {
                // read myDataLoadStatus == MyDataLoadStatus.LOADED
                myDataLoadStatusLOADED = (myDataLoadStatus) == (MyDataLoadStatus.LOADED);
                // read myDataLoadStatus == MyDataLoadStatus.LOADING
                myDataLoadStatusLOADING = (myDataLoadStatus) == (MyDataLoadStatus.LOADING);
            // Bits 0x10, 0x8, 0x400, 0x200 and 0x80 are only recorded; nothing below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(myDataLoadStatusLOADED) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(myDataLoadStatusLOADING) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read myDataLoadStatusLOADED ? View.GONE : View.VISIBLE
                scrollViewVisibility = myDataLoadStatusLOADED ? android.view.View.GONE : android.view.View.VISIBLE;
                // read myDataLoadStatusLOADING ? View.VISIBLE : View.INVISIBLE
                loadingViewVisibility = myDataLoadStatusLOADING ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // read myDataLoadStatus == MyDataLoadStatus.EMPTY
            myDataLoadStatusEMPTY = (myDataLoadStatus) == (MyDataLoadStatus.EMPTY);
            // The EMPTY check runs under the wider mask because the empty view depends on both
            // status and connectivity.
            if((dirtyFlags & 0x7L) != 0) {
                if(myDataLoadStatusEMPTY) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The error view is shown exactly when there is no connection.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isNetworkConnected ? View.GONE : View.VISIBLE
                networkErrorViewVisibility = isNetworkConnected ? android.view.View.GONE : android.view.View.VISIBLE;
        }

            // This repeats the branch record for the EMPTY case; nothing below reads 0x1000 or
            // 0x800.
            if (((dirtyFlags & 0x100L) != 0) && ((dirtyFlags & 0x6L) != 0)) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // For example, EMPTY and connected shows the empty view, while EMPTY but disconnected
        // hides it as the error view appears. Any other status hides it.
        if ((dirtyFlags & 0x7L) != 0) {


                // read myDataLoadStatusEMPTY ? isNetworkConnected : false
                emptyViewShown = myDataLoadStatusEMPTY ? isNetworkConnected : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(emptyViewShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read emptyViewShown ? View.VISIBLE : View.GONE
                emptyViewVisibility = emptyViewShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyView.setVisibility(emptyViewVisibility);
            // The footer's root uses the same visibility as the empty view.
            this.mboundView31.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingView.setVisibility(loadingViewVisibility);
            this.mboundView2.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.networkErrorView.setVisibility(networkErrorViewVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass (0x4), passing null to
            // CommonBindingAdapter.setRecyclerViewItemAnimator.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.purchaseHistoryRecyclerView, null);
        }
        // Runs the footer's pending bindings after this binding's own views are set.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

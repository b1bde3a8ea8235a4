/*
 * Implements the related-content binding with a dirty-bit scheme: one bit per bindable value plus
 * one bit that means full rebind. Each setter stores its value, sets its bit under the object
 * lock, notifies listeners and asks for a rebind. executeBindings later takes a snapshot of the
 * bits, clears them, and calls only the CommonBindingAdapter helpers whose inputs changed. The
 * constructor clears the view tags, then calls invalidateAll, so the first binding pass applies
 * everything.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ViewPlayerCompletionRelatedBindingImpl extends ViewPlayerCompletionRelatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /* flag mapping
        flag 0 (0x1L): recommendProductList
        flag 1 (0x2L): horizontalItemDecoration
        flag 2 (0x4L): recommendProductListAdapter
        flag 3 (0x8L): bundleProductList
        flag 4 (0x10L): bundleProductListAdapter
        flag 5 (0x20L): full rebind
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * Asks the base class to map the six tagged views of the layout into an array, with no
     * included layouts and no views looked up only by id.
     */
    public ViewPlayerCompletionRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Array slots follow the layout's tag order, not the parameter order: slot 4 is the
        // recommend list and slot 2 the related list, so a layout change must keep these casts in
        // step. The local field count of 0 means no observable fields are tracked.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the mapping step used to find each view, so those tags are not left on
        // the views afterwards.
        this.playerCloseButton.setTag(null);
        this.playerReplayButton.setTag(null);
        this.recommendRecyclerView.setTag(null);
        this.recommendTitle.setTag(null);
        this.relatedRecyclerView.setTag(null);
        this.title.setTag(null);
        // Links the root views to this binding so later binding lookups on the root resolve to
        // this instance.
        setRootTag(roots);
        // Marks everything dirty so the first executeBindings pass sets animators, decorations,
        // visibility and adapters even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only the full-rebind bit, 0x20, which is part of
                // every mask tested in executeBindings, so every block runs once.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether full rebind or a single value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to the typed setter. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.recommendProductList == variableId) {
            setRecommendProductList((List) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.recommendProductListAdapter == variableId) {
            setRecommendProductListAdapter((BaseRecyclerAdapter) variable);
        }
        else if (BR.bundleProductList == variableId) {
            setBundleProductList((List) variable);
        }
        else if (BR.bundleProductListAdapter == variableId) {
            setBundleProductListAdapter((BaseRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setRecommendProductList(@Nullable List RecommendProductList) {
        // The field is written before the bit is set, so a binding pass that sees the bit also
        // reads the new value. Several setter calls before the next pass merge into one
        // executeBindings run.
        this.mRecommendProductList = RecommendProductList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendProductList);
        super.requestRebind();
    }

    @Override
    public void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }

    @Override
    public void setRecommendProductListAdapter(@Nullable BaseRecyclerAdapter RecommendProductListAdapter) {
        this.mRecommendProductListAdapter = RecommendProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommendProductListAdapter);
        super.requestRebind();
    }

    @Override
    public void setBundleProductList(@Nullable List BundleProductList) {
        this.mBundleProductList = BundleProductList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bundleProductList);
        super.requestRebind();
    }

    @Override
    public void setBundleProductListAdapter(@Nullable BaseRecyclerViewAdapter BundleProductListAdapter) {
        this.mBundleProductListAdapter = BundleProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bundleProductListAdapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use, so a setter that runs
            // during binding leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values.
        java.util.List recommendProductList = mRecommendProductList;
        RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        BaseRecyclerAdapter recommendProductListAdapter = mRecommendProductListAdapter;
        java.util.List bundleProductList = mBundleProductList;
        BaseRecyclerViewAdapter bundleProductListAdapter = mBundleProductListAdapter;

        // Runs only on a full rebind and passes null to the helper for both lists.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.recommendRecyclerView, null);
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.relatedRecyclerView, null);
        }
        // Mask 0x22 is the decoration bit 0x2 or full rebind 0x20. The same decoration is applied
        // to both lists.
        if ((dirtyFlags & 0x22L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.recommendRecyclerView, horizontalItemDecoration);
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.relatedRecyclerView, horizontalItemDecoration);
        }
        // Mask 0x21 matches a change to the recommend list or a full rebind. Both the list and its
        // title follow the list's contents.
        if ((dirtyFlags & 0x21L) != 0) {
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendRecyclerView, recommendProductList);
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendTitle, recommendProductList);
        }
        // Mask 0x25 is 0x20|0x4|0x1. For example, setting only the adapter gives flags 0x4: 0x4 &
        // 0x25 is nonzero, so the list is rebound, while 0x4 & 0x21 is 0, so visibility is left
        // unchanged.
        if ((dirtyFlags & 0x25L) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.recommendRecyclerView, recommendProductList, recommendProductListAdapter);
        }
        // Mask 0x28 matches a change to the bundle list (0x8) or a full rebind. The related list
        // and the title view follow that list.
        if ((dirtyFlags & 0x28L) != 0) {
                CommonBindingAdapter.setVisibilityBasedOnCollection(this.relatedRecyclerView, bundleProductList);
                CommonBindingAdapter.setVisibilityBasedOnCollection(this.title, bundleProductList);
        }
        // Mask 0x38 is 0x20|0x10|0x8, so a change to the bundle list or its adapter rebuilds the
        // related list.
        if ((dirtyFlags & 0x38L) != 0) {
                CommonBindingAdapter.setBaseRecyclerView(this.relatedRecyclerView, bundleProductList, bundleProductListAdapter);
        }
    }
}

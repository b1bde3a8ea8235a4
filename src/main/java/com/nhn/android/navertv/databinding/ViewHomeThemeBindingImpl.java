/*
 * Concrete binding for the home theme layout. Each setter stores its value, sets its own dirty
 * bit, raises a property change and requests a rebind. executeBindings later reads and clears the
 * bits under the lock, then applies only the adapters whose inputs changed. Bit 1 stands for the
 * product list, bit 2 for the decoration, and bit 4 is the full-invalidation bit set by
 * invalidateAll. The product list drives visibility of all three views, the decoration goes to the
 * RecyclerView, and the item animator is reset only on full invalidation.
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

import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.view.MoreTitleView;

import java.util.List;

public class ViewHomeThemeBindingImpl extends ViewHomeThemeBinding {
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 149 is the id that setProductList reports and 74 the id that setHorizontalItemDecoration
        // reports; any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (149 == variableId) {
            setProductList((List) variable);
        } else if (74 != variableId) {
            return false;
        } else {
            setHorizontalItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        return true;
    }

    public ViewHomeThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewHomeThemeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, 1 the MoreTitleView and 2 the RecyclerView.
        super(bindingComponent, view, 0, (MoreTitleView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreTitleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough to make every branch in executeBindings run, because
            // each of its masks includes 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.nhn.android.navertv.databinding.ViewHomeThemeBinding
    public void setProductList(@Nullable List list) {
        this.mProductList = list;
        synchronized (this) {
            // Bit 1 is set with OR under the lock, so a pending decoration change (bit 2) is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override // com.nhn.android.navertv.databinding.ViewHomeThemeBinding
    public void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mHorizontalItemDecoration = itemDecoration;
        synchronized (this) {
            // Bit 2 selects the decoration branch through mask 6.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside one lock means a setter that runs afterwards sets
        // its bit again and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List list = this.mProductList;
        RecyclerView.ItemDecoration itemDecoration = this.mHorizontalItemDecoration;
        // Mask 6 is 2 or 4, so the decoration is reapplied after setHorizontalItemDecoration or
        // after invalidateAll.
        long decorationDirty = dirtyFlags & 6;
        // Mask 5 is 1 or 4. For example, flags of 2 after only a decoration change give 2 & 5 = 0,
        // so visibility is skipped, while 2 & 6 = 2 applies the decoration.
        if ((dirtyFlags & 5) != 0) {
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.mboundView0, list);
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.moreTitleView, list);
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.recyclerView, list);
        }
        if ((4 & dirtyFlags) != 0) {
            // The item animator is set to null only on full invalidation, which means once after
            // construction and again after each invalidateAll call.
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.recyclerView, null);
        }
        if (decorationDirty != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.recyclerView, itemDecoration);
        }
    }
}

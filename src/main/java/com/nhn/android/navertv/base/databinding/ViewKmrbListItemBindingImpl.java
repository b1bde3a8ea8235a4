/*
 * Shows a Kmrb item in two TextViews: the title gets getCategoryOrEmpty and the value gets
 * getDescriptionOrEmpty. A null item hides both views and sets both texts to empty strings.
 * setKmrb marks bit 0x1 and requests a rebind; executeBindings clears the flags and writes text
 * and visibility whenever 0x1 or the initial bit 0x2 is pending. The higher bits exist only within
 * a single pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.network.client.model.product.Kmrb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ViewKmrbListItemBindingImpl extends ViewKmrbListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root layout is kept only so that its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewKmrbListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root, 1 the title and 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewKmrbListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.kmrbTitle.setTag(null);
        this.kmrbValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and is part of the 0x3 mask, so the first pass
                // writes both views.
                mDirtyFlags = 0x2L;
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
        // Only the kmrb variable id is accepted; any other id returns false.
        if (BR.kmrb == variableId) {
            setKmrb((com.nhn.android.navertv.base.network.client.model.product.Kmrb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKmrb(@Nullable com.nhn.android.navertv.base.network.client.model.product.Kmrb Kmrb) {
        this.mKmrb = Kmrb;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kmrb);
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
            // Snapshot and clear under the lock, so changes made during the pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Kmrb kmrb = mKmrb;
        boolean kmrbNotNull = false;
        int kmrbVisibility = 0;
        java.lang.String kmrbCategoryOrEmpty = null;
        java.lang.String kmrbDescriptionOrEmpty = null;
        java.lang.String titleText = null;
        java.lang.String valueText = null;

        // True when the item changed or everything was invalidated; otherwise the views keep their
        // current text.
        if ((dirtyFlags & 0x3L) != 0) {
            kmrbNotNull = kmrb != null;
            // mark which branch of kmrb != null the values below are read for
            if (kmrbNotNull) {
                // Branch bits record which getters may be called; they go into the local copy only
                // and are never stored back.
                dirtyFlags |= 0x8L | 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x4L | 0x10L | 0x40L;
            }
            // A null item gives GONE; a non-null item gives VISIBLE. Both text views receive the
            // same value.
            kmrbVisibility = kmrbNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x80 is set only in the non-null branch, and the extra null check keeps the getter
        // call guarded.
        if ((dirtyFlags & 0x80L) != 0 && kmrb != null) {
            kmrbCategoryOrEmpty = kmrb.getCategoryOrEmpty();
        }
        if ((dirtyFlags & 0x8L) != 0 && kmrb != null) {
            kmrbDescriptionOrEmpty = kmrb.getDescriptionOrEmpty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a null item, titleText is "" and visibility is GONE; with an item,
            // titleText is whatever getCategoryOrEmpty returns.
            titleText = kmrbNotNull ? kmrbCategoryOrEmpty : "";
            valueText = kmrbNotNull ? kmrbDescriptionOrEmpty : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together under the same mask, so the two never drift
            // apart.
            TextViewBindingAdapter.setText(this.kmrbTitle, titleText);
            this.kmrbTitle.setVisibility(kmrbVisibility);
            TextViewBindingAdapter.setText(this.kmrbValue, valueText);
            this.kmrbValue.setVisibility(kmrbVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): kmrb
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches of kmrb != null
    flag mapping end*/
}

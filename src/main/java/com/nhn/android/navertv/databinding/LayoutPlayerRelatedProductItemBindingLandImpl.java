/*
 * Applies the accessibility element type to the poster image of the related-product item. It uses
 * the same slots, dirty bits and binding pass as LayoutPlayerRelatedProductItemBindingImpl. The
 * setter stores the value, raises bit 0x1, notifies property 1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings snapshots and clears the flags under the lock,
 * then hands the poster and the value to AccessibilityBindingAdapter.setElementType whenever
 * either bit was set, including on the first pass.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;

public class LayoutPlayerRelatedProductItemBindingLandImpl extends LayoutPlayerRelatedProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 come from these ids, while the root at 0 and the poster at 1 are found
        // through their layout tags.
        sViewsWithIds.put(R.id.poster_badge, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPlayerRelatedProductItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed, because the largest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerRelatedProductItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag by which mapBindings found the poster image.
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only bit 0x2, which the 0x3 mask in executeBindings still
                // catches.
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
        // Accepts only property id 1, the id the setter notifies, and reports false for every
        // other id so callers know nothing was stored.
        if (1 == variableId) {
            setAccessibilityElementType((AccessibilityElementType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        // For example, flags of 0x1, 0x2 or 0x3 all pass the mask, so setElementType runs once
        // with whatever value the field holds, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.posterImage, accessibilityElementType);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): null
    flag mapping end*/
}

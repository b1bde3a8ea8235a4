/*
 * Binds one other-product item layout, in which the only bound value is an accessibility element
 * type applied to the container. Five child views are located by id, and the container by its tag.
 * setAccessibilityElementType sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears both bits and reapplies the element type when either was set.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class LayoutOtherProductItemBindingImpl extends LayoutOtherProductItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot of the bindings array. Slot 0 is left for the tagged root
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.caption_or_dubbing, 2);
        sViewsWithIds.put(R.id.adult_poster_badge, 3);
        sViewsWithIds.put(R.id.poster_title, 4);
        sViewsWithIds.put(R.id.membership_icon, 5);
    }

    public LayoutOtherProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are allocated: the container plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOtherProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor: 3 is the adult badge, 2 the
        // caption view, 5 the membership icon, 0 the container, 1 the poster and 4 the title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.otherProductContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It overwrites the all-ones start value so the
                // element type is applied on the first pass.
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
        // Only variable id 1 is accepted here. Any other id returns false, and nothing is stored.
        if (1 == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.accessibility.AccessibilityElementType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reapply the element type, even if the new
            // value is null.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // accessibilityElementType
        com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;

        // The mask 0x3 covers both the variable bit and the full-rebind bit. For example, after
        // the constructor the flags are 0x2, the AND gives 0x2, and the adapter runs.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.otherProductContainer, accessibilityElementType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): null
    flag mapping end*/
}

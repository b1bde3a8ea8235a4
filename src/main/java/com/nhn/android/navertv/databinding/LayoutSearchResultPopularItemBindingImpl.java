/*
 * Applies an accessibility element type to the root of a popular search result item.
 * setAccessibilityElementType stores the value, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes and clears the bits in one locked step and passes the stored value to
 * AccessibilityBindingAdapter.setElementType on the root. The constructor's invalidateAll sets bit
 * 0x2, which also passes that test, so the first pass applies the value even before the setter is
 * called.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;

public class LayoutSearchResultPopularItemBindingImpl extends LayoutSearchResultPopularItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.poster_badge, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
        sViewsWithIds.put(R.id.poster_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public LayoutSearchResultPopularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 6 slots: the root at index 0 and the five id'd views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held here, not passed to the base constructor, because it is the view the
        // element type is applied to.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; it replaces whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setAccessibilityElementType passes to notifyPropertyChanged; any
        // other id returns false.
        if (1 == variableId) {
            // Null is accepted; a value of another type throws ClassCastException.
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
            // ORing keeps a pending full-rebind bit, so both causes are handled by the same pass.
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
            // Copying and clearing together means a setter call during this pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        // Mask 0x3 covers the setter bit and the full-rebind bit. Example: after only the setter,
        // dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so the adapter runs; with flags 0 nothing is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementTypeForAccessibilityBindingAdapter = accessibilityElementType;

            // The stored value is passed as is, and may be null because the setter accepts null.
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.boundView0, accessibilityElementTypeForAccessibilityBindingAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): null
    flag mapping end*/
}

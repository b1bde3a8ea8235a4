/*
 * Concrete popular-item binding that keeps the accessibility element type and pushes it to the
 * root container. Views are found through mapBindings: the id table gives each non-root view its
 * slot, and slot 0 is the root. A dirty word guarded by the instance lock records what changed,
 * with the setter and invalidateAll each setting their own bit before requesting a rebind.
 * executeBindings takes and clears that word, then calls the accessibility binding adapter when
 * either bit is set.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchResultPopularItemBindingImpl extends LayoutSearchResultPopularItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 must match the order of the constructor arguments below; mapBindings is
        // asked for 6 slots to cover these plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.poster_badge, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
        sViewsWithIds.put(R.id.poster_title, 5);
    }
    // bit 0: accessibilityElementType changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    public LayoutSearchResultPopularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root container's layout tag now that it is mapped; setRootTag then links root
        // to this binding.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are notified before the rebind request, which applies the value
        // when the binding next executes.
        notifyPropertyChanged(BR.accessibilityElementType);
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
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        // 0x3 covers both bits, so the initial -1, a value change (0x1) or invalidateAll (0x2)
        // each give a nonzero mask and the adapter runs, even when the type is null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.rootContainer, accessibilityElementType);
        }
    }
}

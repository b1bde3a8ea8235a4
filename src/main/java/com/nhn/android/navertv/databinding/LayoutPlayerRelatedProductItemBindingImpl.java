/*
 * Concrete binding for the related-product item layout that forwards the accessibility element
 * type to the poster image. Setting the value stores it, raises dirty bit 0x1, notifies listeners
 * and requests a rebind, while invalidateAll raises bit 0x2 instead. executeBindings takes and
 * clears the flags under the lock. It calls AccessibilityBindingAdapter.setElementType on the
 * poster when either bit is set, so the first pass applies the value even while it is still null.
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

public class LayoutPlayerRelatedProductItemBindingImpl extends LayoutPlayerRelatedProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the badge views are placed by id. Slots 0 and 1, the root and the poster image, are
        // located through their layout tags.
        sViewsWithIds.put(R.id.poster_badge, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPlayerRelatedProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the poster image, and the three id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerRelatedProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that let mapBindings find the poster at slot 1.
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, separate from the variable's own bit 0x1.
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
        // Id 1 is the property id that notifyPropertyChanged uses in the setter, and any other id
        // returns false.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of property 1 after the field already holds the new value, before the
        // rebind is queued.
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
            // Snapshotting and then zeroing under the lock means a setter call during the pass
            // re-marks bit 0x1 for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and a later setter
        // makes them 0x3. Either way the adapter runs once per pass with the current value.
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

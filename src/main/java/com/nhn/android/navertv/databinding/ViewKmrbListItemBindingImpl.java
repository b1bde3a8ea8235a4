/*
 * Shows a Kmrb item's category and description in two text views, and hides both views when the
 * item is null. setKmrb stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags under the lock
 * before reading mKmrb. When either bit is set, it derives the texts and the visibility and writes
 * them to kmrbTitle and kmrbValue.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.network.client.model.product.Kmrb;

public class ViewKmrbListItemBindingImpl extends ViewKmrbListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because mapBindings finds all three views through their
        // binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set and is reset to 0x2 by invalidateAll during construction. Bit 0x1
     * means a new item was set, and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public ViewKmrbListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root layout sits in slot 0 and the two text views in slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewKmrbListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.kmrbTitle.setTag(null);
        this.kmrbValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3, which
                // covers both a new item and a full invalidation.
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
        // Only id 112 is accepted, the same id that setKmrb announces. Any other id leaves the
        // state unchanged and returns false.
        if (112 == variableId) {
            setKmrb((Kmrb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKmrb(@Nullable Kmrb Kmrb) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
        // item.
        this.mKmrb = Kmrb;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 112 before scheduling the rebind.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step matters: a setKmrb that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every expression below works on the same item.
        Kmrb kmrb = mKmrb;
        boolean kmrbVisibleInt2dataBindingUtilStringKmrbGetDescKmrbDescriptionAndroidxDatabindingViewDataBindingSafeUnboxInteger = false;
        int kmrbVisibleInt2VISIBLEGONEDataBindingUtilStringKmrbGetCategoryKmrbCategoryAndroidxDatabindingViewDataBindingSafeUnboxInteger = 0;
        boolean kmrbVisibleInt2 = false;
        java.lang.String dataBindingUtilStringKmrbGetCategoryKmrbCategory = null;
        java.lang.String dataBindingUtilStringKmrbGetDescKmrbDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Holds whether an item is present. This decides both which strings are read and which
            // texts are shown.
            kmrbVisibleInt2dataBindingUtilStringKmrbGetDescKmrbDescriptionAndroidxDatabindingViewDataBindingSafeUnboxInteger = (kmrb) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // Marks the needed branches: 0x8, 0x20 and 0x80 for a present item, and 0x4, 0x10
                // and 0x40 for null. Only 0x8 and 0x80 are tested later.
                if(kmrbVisibleInt2dataBindingUtilStringKmrbGetDescKmrbDescriptionAndroidxDatabindingViewDataBindingSafeUnboxInteger) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // kmrb == null ? View.GONE : View.VISIBLE
            kmrbVisibleInt2 = ((kmrb) == (null)) ? (false) : (true);
            // Example: a null kmrb gives View.GONE for both views. Any non-null kmrb gives
            // View.VISIBLE, even when its category or description is null.
            kmrbVisibleInt2VISIBLEGONEDataBindingUtilStringKmrbGetCategoryKmrbCategoryAndroidxDatabindingViewDataBindingSafeUnboxInteger = ((kmrbVisibleInt2) ? (View.VISIBLE) : View.GONE);
        }
        // 0x80 is set only when kmrb is non-null, so getCategory is called only on a present item.
        // The inner null check repeats that guard.
        if ((dirtyFlags & 0x80L) != 0) {

                if (kmrb != null) {
                    // read kmrb.getCategory()
                    dataBindingUtilStringKmrbGetCategoryKmrbCategory = kmrb.getCategory();
                }
        }
        // 0x8 follows the same rule as 0x80, so getDescription is read only for a present item.
        if ((dirtyFlags & 0x8L) != 0) {

                if (kmrb != null) {
                    // read kmrb.getDescription()
                    dataBindingUtilStringKmrbGetDescKmrbDescription = kmrb.getDescription();
                }
        }

        // The views are written only when bit 0x1 or 0x2 was set, so a pass with neither bit
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item with category A and description B sets the title to A and the value
            // to B. A null item sets both texts to the empty string, and both views are hidden.
            TextViewBindingAdapter.setText(this.kmrbTitle, ((kmrbVisibleInt2dataBindingUtilStringKmrbGetDescKmrbDescriptionAndroidxDatabindingViewDataBindingSafeUnboxInteger) ? (dataBindingUtilStringKmrbGetCategoryKmrbCategory) : ""));
            this.kmrbTitle.setVisibility(kmrbVisibleInt2VISIBLEGONEDataBindingUtilStringKmrbGetCategoryKmrbCategoryAndroidxDatabindingViewDataBindingSafeUnboxInteger);
            TextViewBindingAdapter.setText(this.kmrbValue, ((kmrbVisibleInt2dataBindingUtilStringKmrbGetDescKmrbDescriptionAndroidxDatabindingViewDataBindingSafeUnboxInteger) ? (dataBindingUtilStringKmrbGetDescKmrbDescription) : ""));
            this.kmrbValue.setVisibility(kmrbVisibleInt2VISIBLEGONEDataBindingUtilStringKmrbGetCategoryKmrbCategoryAndroidxDatabindingViewDataBindingSafeUnboxInteger);
        }
    }
}

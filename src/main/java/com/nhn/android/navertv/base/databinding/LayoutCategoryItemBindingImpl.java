/*
 * Binds a category item layout by loading its views into fields, keeping one bit per changed
 * variable in mDirtyFlags, and on each rebind sizing and rounding the category image from two
 * boolean variables. The two icon setters store a value, set its bit and request a rebind, while
 * invalidateAll sets bit 0x8. executeBindings takes and clears the bits under the object's lock,
 * then runs only the adapters whose inputs changed. Bit 0x8 falls inside both masks, so the first
 * pass applies width, height and rounding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCategoryItemBindingImpl extends LayoutCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slots 2 and 3 of the bindings array to the label and the arrow, which are found by
        // id. The constructor reads slot 0 as the container and slot 1 as the image, and neither
        // has an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_label, 2);
        sViewsWithIds.put(R.id.category_arrow_icon, 3);
    }

    public LayoutCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 4 entries. The count must exceed the
        // highest slot index that the constructor reads, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, tracks no observable fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the container and the image once they are captured; setRootTag then
        // links root to this binding.
        this.categoryContainer.setTag(null);
        this.categoryImage.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views show the variable defaults before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes executeBindings treat isLargeIcon (mask
                // 0xa) and isRoundedIcon (mask 0xc) as changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLargeIcon == variableId) {
            // Unboxes the argument, so a null value for a boolean id throws NullPointerException.
            setIsLargeIcon((boolean) variable);
        }
        else if (BR.isRoundedIcon == variableId) {
            setIsRoundedIcon((boolean) variable);
        }
        else if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLargeIcon(boolean IsLargeIcon) {
        this.mIsLargeIcon = IsLargeIcon;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the icon size, but the rounding is not
            // reapplied unless bit 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLargeIcon);
        super.requestRebind();
    }
    @Override
    public void setIsRoundedIcon(boolean IsRoundedIcon) {
        this.mIsRoundedIcon = IsRoundedIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRoundedIcon);
        super.requestRebind();
    }
    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLargeIcon = mIsLargeIcon;
        boolean isRoundedIcon = mIsRoundedIcon;
        float iconSize = 0f;

        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLargeIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: if isLargeIcon is true, getDimension turns category_large_icon_size into a
            // float pixel value, and that value becomes both the height and the width. If it is
            // false, the small size is used.
            iconSize = categoryImage.getResources().getDimension(isLargeIcon ? R.dimen.category_large_icon_size : R.dimen.category_small_icon_size);
        }
        // Uses the same mask as the computation, so iconSize is applied only after it has been
        // read from resources and never while it holds its starting 0.
        if ((dirtyFlags & 0xaL) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CategoryBindingAdapter.setIconHeight(this.categoryImage, iconSize);
            com.nhn.android.navertv.base.ui.databinder.CategoryBindingAdapter.setIconWidth(this.categoryImage, iconSize);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc runs this on the first pass or after setIsRoundedIcon, apart from any
            // change to the size.
            com.nhn.android.navertv.base.ui.databinder.CategoryBindingAdapter.setIconRoundAsCircle(this.categoryImage, isRoundedIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): isLargeIcon
        flag 2 (0x4L): isRoundedIcon
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Implements the category item binding. setIsLargeIcon and setIsRoundedIcon store their value, set
 * a dirty bit under the object's lock, notify listeners and request a rebind. executeBindings
 * later snapshots and clears that mask, then drives CategoryBindingAdapter to size the image and
 * toggle its circular rounding, touching only what the set bits call for.
 * setAccessibilityElementType only stores the value, so changing it alone schedules no rebind.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter;

public class LayoutCategoryItemBindingImpl extends LayoutCategoryItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 2: mIsLargeIcon, bit 4: mIsRoundedIcon, bit 8: full rebind
    private long mDirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        // Maps the label and arrow icon ids to slots 2 and 3 of the array that mapBindings fills;
        // the container and image take slots 0 and 1.
        sViewsWithIds.put(R.id.category_label, 2);
        sViewsWithIds.put(R.id.category_arrow_icon, 3);
    }

    public LayoutCategoryItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCategoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[3], (ConstraintLayout) bindings[0], (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        // Clears the tags on the two views held in slots 0 and 1, sets the root tag, then marks
        // everything dirty so the first executeBindings applies every value.
        this.categoryContainer.setTag(null);
        this.categoryImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because the full-rebind bit alone passes both guards in
            // executeBindings: 8 & 10 is 8 and 8 & 12 is 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float iconSize;
        // The mask is taken and zeroed under the lock, so a setter that runs after this block
        // keeps its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isLargeIcon = this.mIsLargeIcon;
        boolean isRoundedIcon = this.mIsRoundedIcon;
        long largeIconDirty = dirtyFlags & 10;
        if (largeIconDirty != 0) {
            if (largeIconDirty != 0) {
                dirtyFlags = isLargeIcon ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // Example: after only setIsLargeIcon(true) the mask is 2. Since 2 & 10 is nonzero, the
            // large dimension is read and applied to both height and width; since 2 & 12 is zero,
            // the rounding is left untouched.
            iconSize = this.categoryImage.getResources().getDimension(isLargeIcon ? R.dimen.category_large_icon_size : R.dimen.category_small_icon_size);
        } else {
            iconSize = 0.0f;
        }
        long roundedIconDirty = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            CategoryBindingAdapter.setIconHeight(this.categoryImage, iconSize);
            CategoryBindingAdapter.setIconWidth(this.categoryImage, iconSize);
        }
        if (roundedIconDirty != 0) {
            CategoryBindingAdapter.setIconRoundAsCircle(this.categoryImage, isRoundedIcon);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean handled = true;
        // Dispatches on the same ids the setters pass to notifyPropertyChanged and returns false
        // for any other id; a null obj for either boolean id throws when it is unboxed.
        if (1 == i) {
            setAccessibilityElementType((AccessibilityElementType) obj);
        } else if (91 == i) {
            setIsLargeIcon(((Boolean) obj).booleanValue());
        } else if (104 == i) {
            setIsRoundedIcon(((Boolean) obj).booleanValue());
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType) {
        this.mAccessibilityElementType = accessibilityElementType;
    }

    @Override
    public void setIsLargeIcon(boolean isLargeIcon) {
        this.mIsLargeIcon = isLargeIcon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setIsRoundedIcon(boolean isRoundedIcon) {
        this.mIsRoundedIcon = isRoundedIcon;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
}

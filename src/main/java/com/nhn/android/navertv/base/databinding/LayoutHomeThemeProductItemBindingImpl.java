/*
 * Concrete binding for the home theme product item: it locates the views, tracks changed inputs in
 * a bit mask, and applies the accessibility element type to the container when the library runs
 * executeBindings. A setter or invalidateAll sets a bit under the object lock and calls
 * requestRebind. executeBindings later copies and clears the mask under the same lock and acts
 * only on the copied bits, so a change that arrives while bindings run is kept for the next pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeThemeProductItemBindingImpl extends LayoutHomeThemeProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array filled by mapBindings; slot 0 is the
        // root, so the five children take slots 1 to 5, matching the indexes read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.poster_badge, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
        sViewsWithIds.put(R.id.poster_title, 5);
    }

    public LayoutHomeThemeProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeThemeProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag on the root container, the only view in this layout that receives
        // a bound value.
        this.homeProductContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the element type even when
        // no setter was called; with no value set, setElementType runs with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone is enough because executeBindings tests
                // 0x3, which contains it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a setter or invalidateAll has run since the last executeBindings cleared
        // the mask.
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
        // Returns false for any other id so a caller can tell the variable does not belong to this
        // layout; a value of another class fails the cast with ClassCastException.
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        // The field is written before the bit is set, so the pass triggered by that bit reads the
        // new value.
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing inside the lock means a setter that runs after this point sets a fresh bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        AccessibilityElementType accessibilityElementType = mAccessibilityElementType;

        // 0x3 covers the element type bit 0x1 and the invalidateAll bit 0x2; after
        // setAccessibilityElementType the mask is 0x1, 0x1 & 0x3 is nonzero, so the adapter runs.
        if ((dirtyFlags & 0x3L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.homeProductContainer, accessibilityElementType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

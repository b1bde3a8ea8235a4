/*
 * Concrete binding for the SD card guide layout. It finds six child views plus the root by id,
 * hands them to the abstract parent, and tracks whether a rebind is pending. The layout has no
 * variables and no observed fields, so a bind pass only clears the single dirty bit that
 * construction and invalidateAll set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class DialogSdCardAccessGrantGuideBindingImpl extends DialogSdCardAccessGrantGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_image_view_pager, 1);
        sViewsWithIds.put(R.id.guide_image_view_pager_indicator, 2);
        sViewsWithIds.put(R.id.separator_line, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.button_separator_line, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogSdCardAccessGrantGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root in slot 0 plus the six mapped ids. It must exceed the largest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSdCardAccessGrantGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.MeasuredViewPager) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.ViewPagerIndicator) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are held, so the argument is discarded and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

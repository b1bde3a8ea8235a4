/*
 * Concrete binding for the caution notice layout. It locates views through mapBindings, hands them
 * to the parent constructor, and tracks rebind state in one dirty-flag word. The layout has no
 * variables or observed fields, so executeBindings only clears the flags and sets no view
 * properties.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k;

import com.nhn.android.navertv.R;

public class LayoutFavoriteCautionNoticeBindingImpl extends LayoutFavoriteCautionNoticeBinding  {

    @h0
    private static final ViewDataBinding.j_2 sIncludes;
    @h0
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, which
        // mapBindings finds by its tag rather than by id, which is why the root has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_caution_notice_layer, 1);
        sViewsWithIds.put(R.id.caution_notice_description_dot_1, 2);
        sViewsWithIds.put(R.id.caution_notice_description_1, 3);
        sViewsWithIds.put(R.id.caution_notice_description_dot_2, 4);
        sViewsWithIds.put(R.id.caution_notice_description_2, 5);
        sViewsWithIds.put(R.id.caution_notice_description_dot_3, 6);
        sViewsWithIds.put(R.id.caution_notice_description_3, 7);
    }

    public LayoutFavoriteCautionNoticeBindingImpl(@h0 k bindingComponent, @g0 View root) {
        // The count 8 covers the root in slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFavoriteCautionNoticeBindingImpl(k bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapBindings has used it. setRootTag then marks the root as
        // belonging to this binding.
        this.favoriteCautionNoticeRootLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dropping from the all-ones start value to 0x1 still leaves a nonzero word.
                // hasPendingBindings therefore reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @h0 Object variable)  {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the fragment_my_cash layout, which has no variables and no observed fields, so its only
 * work is to locate views and track a dirty flag. The constructor maps five slots and hands slots
 * 1 to 4 to the superclass. It keeps the root ConstraintLayout from slot 0 privately and then
 * calls invalidateAll. executeBindings just clears the flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyCashBindingImpl extends FragmentMyCashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no IncludedLayouts table is needed; all four named
        // views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.title_with_back_view, 1);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.top_separator_line, 2);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.tab_layout, 3);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.view_pager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[4]
            );
        // The root is kept here because the superclass exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit; it marks a pending pass even though that pass binds
                // nothing.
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
            // With nothing to apply, clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the animatable search input layout. mapBindings fills seven slots under the
 * single root: six are found by view id, and slot 0 is the root container. The constructor passes
 * them to ViewAnimatableSearchInputBinding in its parameter order. No variables or observed fields
 * exist, so binding work reduces to setting and clearing one dirty flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAnimatableSearchInputBindingImpl extends ViewAnimatableSearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // search_query_input goes to slot 3 and becomes searchQueryInput.
        sViewsWithIds.put(R.id.input_container_background, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.search_query_input, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.clear_button_image, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }

    public ViewAnimatableSearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewAnimatableSearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: cancelButton is slot 6 even though it is the
        // second view argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[1]
            , (BackKeyEditText) bindings[3]
            );
        // Only the root container has its tag reset, since it is the one slot not taken from the
        // id table.
        this.animatableContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the one pending full bind. hasPendingBindings reports true
                // until executeBindings sets the flag back to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

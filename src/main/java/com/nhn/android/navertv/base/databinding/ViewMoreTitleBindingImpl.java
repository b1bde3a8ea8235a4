/*
 * Concrete binding for view_more_title that finds the root ConstraintLayout and the three child
 * views, then runs binding passes that set nothing, because the layout declares no variables.
 * mDirtyFlags only records whether such a pass is still pending. It becomes nonzero on
 * construction or invalidateAll and returns to zero when executeBindings runs.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public class ViewMoreTitleBindingImpl extends ViewMoreTitleBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 to 3 of the bindings array; slot 0 is the root, so mapBindings is
     * asked for 4 slots, one more than the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.more_icon, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewMoreTitleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an array indexed by those slots, and the private constructor casts
        // each entry in the order super expects: slot 3 more icon, slot 2 title, slot 1 title
        // image.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewMoreTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on the root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used; any nonzero value makes hasPendingBindings report true
            // until executeBindings resets it to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

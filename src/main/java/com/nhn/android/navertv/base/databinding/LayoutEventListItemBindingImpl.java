/*
 * Implements the event list item binding for a layout with no variables and no observable fields,
 * so binding work reduces to tracking a dirty flag. The constructor resolves the views into a
 * three-slot array, tags the root and schedules a first rebind. invalidateAll then marks the
 * binding dirty, and executeBindings clears it, both under the instance lock.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEventListItemBindingImpl extends LayoutEventListItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: the thumbnail takes slot 1 and the label
        // slot 2, while slot 0 holds the root container cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_thumbnail, 1);
        sViewsWithIds.put(R.id.finishing_soon, 2);
    }

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll narrows
     * it to the single bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutEventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 matches the indexes 0 to 2 used by the casts below, so it must
        // change together with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEventListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        // Clears the container's tag before setRootTag stores this binding on the root view.
        this.eventItemContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; running the bindings only clears the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}

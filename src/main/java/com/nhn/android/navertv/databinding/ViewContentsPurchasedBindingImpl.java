/*
 * Concrete binding for view_contents_purchased. It gathers the layout's views into an array with
 * mapBindings, hands them to the parent's fields and then marks itself dirty. The layout declares
 * no variables and no observable fields, so setVariable, onFieldChange and executeBindings update
 * no views. Only mDirtyFlags changes: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.ContentsPurchasedCircularDownloadButton;

public class ViewContentsPurchasedBindingImpl extends ViewContentsPurchasedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two text views are found by id in slots 2 and 3. Slots 0 and 1 are filled from the
        // tags on the container and the download button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchased_state_text, 2);
        sViewsWithIds.put(R.id.purchased_usage_date, 3);
    }
    /**
     * Starts at -1 so a binding is pending from creation. The constructor's invalidateAll then
     * narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public ViewContentsPurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View[] root) {
        // Four slots, made up of two tagged views and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewContentsPurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root. Each cast must match its slot, so if the two views
        // were swapped, construction would throw a ClassCastException.
        super(bindingComponent, root[0], 0
            , (ContentsPurchasedCircularDownloadButton) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, which frees the views' tag slot.
        this.purchasedDownloadButton.setTag(null);
        this.purchasedTextInfoContainer.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // No variables are declared, so every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to apply. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

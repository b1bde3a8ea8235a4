/*
 * Concrete binding for the menu-next layout. The constructor walks the inflated tree into a
 * three-slot array (index 0 the root container, 1 the title, 2 the next view) and passes the views
 * to the parent in its field order. With no variables and no expressions, executeBindings has
 * nothing to set on the views and only clears mDirtyFlags. A rebind therefore leaves the title
 * text as the caller last set it.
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

import com.nhn.android.navertv.R;

public class ViewPlayerMenuNextBindingImpl extends ViewPlayerMenuNextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_menu_item_title, 1);
        // Only the title and the next view are found by id; the container is the root and fills
        // slot 0.
        sViewsWithIds.put(R.id.player_menu_item_next, 2);
    }

    public ViewPlayerMenuNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlayerMenuNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the container is cleared here; the views mapped by id are not touched.
        this.playerMenuItemContainer.setTag(null);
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
        // No variable exists; any id returns true without storing anything.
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

    /**
     * All bits are set at construction; invalidateAll in the constructor narrows this to 0x1
     * before the first bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

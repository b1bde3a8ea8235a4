/*
 * Concrete data binding for the popup player control layout, built from views that
 * ViewDataBinding.mapBindings collects. Slot 0 is the root PlayerControlLayout and slot 1 is the
 * view with id popup_player_control_view. The layout declares no variables or observable fields,
 * so rebinding only resets a dirty-flag word that is guarded by the binding's monitor.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.base.player.popup.PopupPlayerControlView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPlayerControlOfPopupServiceBindingImpl extends LayoutPlayerControlOfPopupServiceBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root is not listed and is
        // placed at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_player_control_view, 1);
    }

    public LayoutPlayerControlOfPopupServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: index 0 for the root and index 1 for the popup
        // control view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerControlOfPopupServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerControlLayout) bindings[0]
            , (PopupPlayerControlView) bindings[1]
            );
        // Clears the root's tag, then sets the root tag so that this binding can be found again
        // from the view.
        this.playerControlLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, and this sets it to 1; hasPendingBindings reports
     * true until executeBindings sets it back to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    /**
     * Returns true for any variableId and stores nothing, since the layout declares no variables
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate; it only clears the dirty flags, under the same lock used by
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

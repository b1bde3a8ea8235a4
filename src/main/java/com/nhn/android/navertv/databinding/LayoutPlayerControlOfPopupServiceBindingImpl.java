/*
 * Concrete binding for the popup-service control layout, which holds two views and no data
 * variables. mapBindings fills a two-slot array with the root PlayerControlLayout at 0 and the
 * popup control view, found by id, at 1. The private constructor passes both to the parent's
 * fields. The constructor sets dirty bit 0x1 and requests a pass, and executeBindings only clears
 * the flags.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutPlayerControlOfPopupServiceBindingImpl extends LayoutPlayerControlOfPopupServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 must match the index that the private constructor casts to
        // PopupPlayerControlView.
        sViewsWithIds.put(R.id.popup_player_control_view, 1);
    }

    public LayoutPlayerControlOfPopupServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the single id-mapped view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerControlOfPopupServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.player.controller.view.PlayerControlLayout) bindings[0]
            , (com.nhn.android.navertv.player.popup.PopupPlayerControlView) bindings[1]
            );
        // Drops the tag that let mapBindings find the root at slot 0.
        this.playerControlLayout.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // all bits set so that the first pass binds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

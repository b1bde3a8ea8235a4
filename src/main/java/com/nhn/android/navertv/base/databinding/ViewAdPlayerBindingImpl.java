/*
 * Concrete binding for the ad player layout. The constructor has mapBindings collect five views
 * into an array by slot, hands them to ViewAdPlayerBinding, then marks everything dirty. It holds
 * no variables and watches no fields, so the dirty flag only records whether a first bind is still
 * pending. executeBindings just clears that flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAdPlayerBindingImpl extends ViewAdPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by view id. Slots 0 and 1 are not listed here; they are the two
        // views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_ui_container, 2);
        sViewsWithIds.put(R.id.ad_player_back_button, 3);
        sViewsWithIds.put(R.id.ad_playing_text_view, 4);
    }

    public ViewAdPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 sizes the bindings array, one slot for each entry cast in the private
        // constructor (indices 0 to 4).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewAdPlayerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (PlayerView) bindings[0]
            );
        this.adUiRootContainer.setTag(null);
        this.playerView.setTag(null);
        setRootTag(roots);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to 1 and a
        // rebind is requested.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

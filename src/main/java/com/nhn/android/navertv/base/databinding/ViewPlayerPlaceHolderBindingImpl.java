/*
 * Concrete binding for the place-holder layout. The constructor locates four views in the inflated
 * tree by array index, hands three to the parent's final fields and schedules a first bind. The
 * layout has no variables or observables, so the only binding work is in executeBindings, which
 * marks the play button with the BUTTON accessibility element type. mDirtyFlags, guarded by
 * synchronized(this), links invalidateAll, hasPendingBindings and executeBindings: invalidateAll
 * sets bit 0x1 to request the bind, and executeBindings reads and clears it.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.player.controller.view.PlayerLoadingView;

public class ViewPlayerPlaceHolderBindingImpl extends ViewPlayerPlaceHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The root (slot 0) and the play button
        // (slot 1) have no entry and are placed without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_place_holder, 2);
        sViewsWithIds.put(R.id.player_loading_view, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewPlayerPlaceHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 play button, 2 placeholder image, 3 loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPlayerPlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerLoadingView) bindings[3]
            , (SimpleDraweeView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the two views that were placed without an id lookup, once they are
        // captured.
        this.mboundView0.setTag(null);
        this.playerPlayButton.setTag(null);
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
        // The arguments are not used; every id, known or not, is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first bind and after each invalidateAll, since 0x1 is the only bit that is
        // ever set.
        if ((dirtyFlags & 0x1L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.playerPlayButton, AccessibilityElementType.BUTTON);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

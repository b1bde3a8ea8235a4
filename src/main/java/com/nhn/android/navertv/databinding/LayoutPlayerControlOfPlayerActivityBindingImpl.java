/*
 * Binds the player-activity control layout to its eight views, with no data variables. The public
 * constructor has mapBindings walk the root into an eight-slot array. The root lands at index 0,
 * and sViewsWithIds places seven views by id at indices 1 to 7. The private constructor then casts
 * those slots into the parent's typed fields. A binding pass only clears the dirty flags, since no
 * expression reads a variable.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutPlayerControlOfPlayerActivityBindingImpl extends LayoutPlayerControlOfPlayerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index is the slot that the private constructor casts into the matching parent
        // field, so changing an index here means changing that cast too.
        sViewsWithIds.put(R.id.title_menu_control_view, 1);
        sViewsWithIds.put(R.id.seek_gesture_control_view, 2);
        sViewsWithIds.put(R.id.simple_player_control_view, 3);
        sViewsWithIds.put(R.id.volume_gesture_control_view, 4);
        sViewsWithIds.put(R.id.brightness_gesture_control_view, 5);
        sViewsWithIds.put(R.id.double_tap_gesture_view, 6);
        sViewsWithIds.put(R.id.completion_control_view, 7);
    }

    public LayoutPlayerControlOfPlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed the largest index, 7. Index 0 is the root and 1 to 7 are the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerControlOfPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.player.controller.view.PlayerBrightnessGestureControlView) bindings[5]
            , (com.nhn.android.navertv.player.controller.view.PlayerCompletionControlView) bindings[7]
            , (com.nhn.android.navertv.player.controller.view.PlayerDoubleTapGestureControlView) bindings[6]
            , (com.nhn.android.navertv.player.controller.view.PlayerControlLayout) bindings[0]
            , (com.nhn.android.navertv.player.controller.view.PlayerSeekGestureControlView) bindings[2]
            , (com.nhn.android.navertv.player.controller.view.SimplePlayerControlView) bindings[3]
            , (com.nhn.android.navertv.player.controller.view.PlayerTitleMenuControlView) bindings[1]
            , (com.nhn.android.navertv.player.controller.view.PlayerVolumeGestureControlView) bindings[4]
            );
        // Clears the tag through which mapBindings located the root view at slot 0.
        this.playerControlLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so hasPendingBindings is true until executeBindings
        // zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout ever uses.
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
            // With nothing to bind, the pass just resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    // all bits set so that the first pass binds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

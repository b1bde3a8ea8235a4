/*
 * Fills the player title menu binding and keeps two views without ids in step with
 * isWifiConnected. The static table places sixteen ids in slots 3 to 18. Slot 0 is the root
 * ConstraintLayout, and slots 1 and 2 are views found through binding tags, all within the
 * nineteen slots mapBindings builds. setIsWifiConnected stores the value, marks bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads both bits and switches
 * the visibility of the two views.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.R;

public class ViewPlayerTitleMenuControlBindingImpl extends ViewPlayerTitleMenuControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; for example cast_button
        // at 11 becomes castButton.
        sViewsWithIds.put(R.id.inset_padding_background, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.player_more_menu_background, 5);
        sViewsWithIds.put(R.id.start_place_holder, 6);
        sViewsWithIds.put(R.id.player_back_button, 7);
        sViewsWithIds.put(R.id.player_network_state, 8);
        sViewsWithIds.put(R.id.player_title, 9);
        sViewsWithIds.put(R.id.buttons_container, 10);
        sViewsWithIds.put(R.id.cast_button, 11);
        sViewsWithIds.put(R.id.player_lock_button, 12);
        sViewsWithIds.put(R.id.player_unlock_button, 13);
        sViewsWithIds.put(R.id.popup_player_change_button, 14);
        sViewsWithIds.put(R.id.player_menu_more_button, 15);
        sViewsWithIds.put(R.id.end_place_holder, 16);
        sViewsWithIds.put(R.id.player_menu_item_layer, 17);
        sViewsWithIds.put(R.id.player_menu_item_container, 18);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ViewPlayerTitleMenuControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one slot for the root, two for the tagged views and sixteen for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ViewPlayerTitleMenuControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (MediaRouteButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Placeholder) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ScrollView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Placeholder) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and is kept apart from bit 0x1, which only
                // setIsWifiConnected sets.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 111 matches the id setIsWifiConnected passes to notifyPropertyChanged. A null value
        // fails the boolean unboxing with a NullPointerException, and any other id is reported as
        // not set.
        if (111 == variableId) {
            setIsWifiConnected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWifiConnected(boolean IsWifiConnected) {
        this.mIsWifiConnected = IsWifiConnected;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when the
            // variable changes afterwards.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass raises a
        // fresh flag and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isWifiConnected = mIsWifiConnected;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        // Either bit selects this branch; with nothing dirty the visibilities stay untouched,
        // because the views are written below only under the same test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (isWifiConnected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }


                // the two bound views are shown alternately depending on the wifi state
                mboundView1Visibility = (isWifiConnected) ? View.GONE : View.VISIBLE;
                mboundView2Visibility = (isWifiConnected) ? View.VISIBLE : View.GONE;
        }
        // Example: after setIsWifiConnected(true) the flags hold 0x1, so mboundView1 becomes GONE
        // and mboundView2 VISIBLE; after false the two swap.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
}

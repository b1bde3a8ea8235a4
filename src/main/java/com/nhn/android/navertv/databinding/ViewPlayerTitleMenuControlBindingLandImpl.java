/*
 * Binds the landscape title-menu control layout to one boolean, isWifiConnected, by switching two
 * views between VISIBLE and GONE. The public constructor maps the inflated hierarchy into a
 * 19-slot array, passes the views that have ids to the superclass and keeps slots 0 to 2 locally,
 * then marks everything dirty. The setter records a dirty bit under the instance lock and requests
 * a rebind. executeBindings later takes and clears those bits, and applies visibility only when
 * bit 0x1 or 0x2 is present.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewPlayerTitleMenuControlBindingLandImpl extends ViewPlayerTitleMenuControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 3 to 18 come from here.
        // Slots 0 to 2 hold views located through their binding tags, which is why mapBindings is
        // given 19 slots in all.
        sViewsWithIds = new SparseIntArray();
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

    public ViewPlayerTitleMenuControlBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewPlayerTitleMenuControlBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are tracked, which is also
        // why onFieldChange has nothing to handle. Each array index matches the slot sViewsWithIds
        // assigned; for example, bindings[11] is the view with R.id.cast_button and bindings[10]
        // is buttons_container.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[11]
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
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // runs dirty variable
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks every binding as stale and bit 0x1 marks an isWifiConnected
                // change, so executeBindings tests the mask 0x3 to cover both.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 is the id this binding uses for isWifiConnected, the same id the setter passes to
        // notifyPropertyChanged. Any other id returns false to tell the caller the variable was
        // not applied. A null Boolean fails when it is unboxed.
        if (111 == variableId) {
            setIsWifiConnected((Boolean) variable);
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
            // The bit is set under the same lock executeBindings uses to swap out the flags, so a
            // change made while a pass is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; everything below works only from the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isWifiConnectedViewVISIBLEViewGONE = 0;
        boolean isWifiConnected = mIsWifiConnected;
        int isWifiConnectedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isWifiConnected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // With isWifiConnected true, mboundView2 becomes VISIBLE and mboundView1 becomes GONE;
            // false gives the reverse, so exactly one of the two views shows.
            isWifiConnectedViewVISIBLEViewGONE = ((isWifiConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            isWifiConnectedViewGONEViewVISIBLE = ((isWifiConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only bits 0x1 and 0x2 can trigger a visibility change, so a pass with neither bit set
        // leaves both views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isWifiConnectedViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isWifiConnectedViewVISIBLEViewGONE);
        }
    }
}

/*
 * Drives a three-page player tutorial from two inputs: which PlayerTutorialItem is shown, and
 * whether only a single item is shown. The layout has several root views, so the constructors take
 * a View array and map nine slots across them. The setters mark bit 0x1 or 0x2 and request a
 * rebind, and invalidateAll marks 0x4. executeBindings snapshots the flags and shows the page view
 * that matches the item. It also selects the step indicator whose position equals the item's
 * ordinal through CommonBindingAdapter.setSelectedView, and hides the shared container when only
 * one item is shown.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem;

public class ViewPlayerTutorialBindingImpl extends ViewPlayerTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.nhn.android.navertv.player.controller.tutorial.PlayerGestureTutorialItemView mboundView0;
    @NonNull
    private final com.nhn.android.navertv.player.controller.tutorial.PlayerBasicControllerTutorialItemView mboundView1;
    @NonNull
    private final com.nhn.android.navertv.player.controller.tutorial.PlayerDoubleTapTutorialItemView mboundView2;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button and the dot container are found by id, filling slots 7 and 8.
        // Slots 0 to 6 are tagged views, which gives mapBindings nine slots.
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.dot_indicator_container, 8);
    }

    /**
     * root holds every top-level view of the layout, and mapBindings searches all of them.
     */
    public ViewPlayerTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayerTutorialBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] is passed on as the main root, so the array must hold at least one view.
        super(bindingComponent, root[0], 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // initialize components
        this.mboundView0 = (com.nhn.android.navertv.player.controller.tutorial.PlayerGestureTutorialItemView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.nhn.android.navertv.player.controller.tutorial.PlayerBasicControllerTutorialItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.nhn.android.navertv.player.controller.tutorial.PlayerDoubleTapTutorialItemView) bindings[2];
        this.mboundView2.setTag(null);
        // The step indicators and the shared container are tagged views too, so their tags are
        // cleared in the same way as the page views' tags.
        this.step0Indicator.setTag(null);
        this.step1Indicator.setTag(null);
        this.step2Indicator.setTag(null);
        this.tutorialCommonComponentContainer.setTag(null);
        setRootTag(root);
        // runs dirty variable
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything as stale. Combined with 0x1 (showOnlySingleItem) it forms
                // the mask 0x5, and combined with 0x2 (playerTutorialItem) it forms the mask 0x6.
                mDirtyFlags = 0x4L;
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
        // 197 and 140 are the ids the two setters pass to notifyPropertyChanged, and any other id
        // returns false. Passing null for id 197 fails on unboxing, while null is accepted for the
        // item.
        if (197 == variableId) {
            setShowOnlySingleItem((Boolean) variable);
        }
        else if (140 == variableId) {
            setPlayerTutorialItem((PlayerTutorialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOnlySingleItem(boolean ShowOnlySingleItem) {
        this.mShowOnlySingleItem = ShowOnlySingleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setPlayerTutorialItem(@Nullable PlayerTutorialItem PlayerTutorialItem) {
        // Null is stored as it is; executeBindings then hides all three pages and falls back to
        // ordinal 0.
        this.mPlayerTutorialItem = PlayerTutorialItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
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
            // Copies and clears the flags in one locked step, so a setter running concurrently
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showOnlySingleItem = mShowOnlySingleItem;
        com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem playerTutorialItem = mPlayerTutorialItem;
        int tutorialItemGetViewGONEViewVISIBLE = 0;
        int playerTutorialItemGetOrdinal = 0;
        int tutorialItemGetViewVISIBLEViewGONE = 0;
        boolean playerTutorialItemStep2IndicatorOrdinalInt2 = false;
        boolean playerTutorialItemStep1IndicatorOrdinalInt1 = false;
        int dynamicTutorialBasicTutorialItemViewVISIBLEViewGONE = 0;
        boolean playerTutorialItemStep0IndicatorOrdinalInt0 = false;
        int tutorialItemGetViewVISIBLEViewGONE1 = 0;

        // Runs when showOnlySingleItem or everything is dirty. True hides the shared container and
        // false shows it.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (showOnlySingleItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            tutorialItemGetViewGONEViewVISIBLE = ((showOnlySingleItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the ordinal stays 0, so step0Indicator is still marked selected
                // even though no page is visible.
                if (playerTutorialItem != null) {
                    // read playerTutorialItem.ordinal()
                    playerTutorialItemGetOrdinal = playerTutorialItem.ordinal();
                }

            // These are reference comparisons on enum constants, so at most one of the three can
            // be true for a given item.
            boolean playerTutorialItemBASICCONTROLLERPageBasic = (playerTutorialItem ==com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem.BASIC_CONTROLLER);
            boolean playerTutorialItemGESTURECONTROLLERPageGesture = (playerTutorialItem ==com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem.GESTURE_CONTROLLER);
            boolean playerTutorialItemDOUBLETAPCONTROLLERPageDoubleTap = (playerTutorialItem ==com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem.DOUBLE_TAP_CONTROLLER);
                if((dirtyFlags & 0x6L) != 0) {
                    if(playerTutorialItemBASICCONTROLLERPageBasic) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(playerTutorialItemGESTURECONTROLLERPageGesture) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(playerTutorialItemDOUBLETAPCONTROLLERPageDoubleTap) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            int playerTutorialItemBASICCONTROLLERPageBasicViewVISIBLEViewGONE = ((playerTutorialItemBASICCONTROLLERPageBasic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Indicator selection follows the item's position, not its identity: an item with
            // ordinal 1 selects step1Indicator and deselects the other two, whichever constant
            // that is.
            playerTutorialItemStep2IndicatorOrdinalInt2 = (playerTutorialItemGetOrdinal) == (2);
            playerTutorialItemStep1IndicatorOrdinalInt1 = (playerTutorialItemGetOrdinal) == (1);
            dynamicTutorialBasicTutorialItemViewVISIBLEViewGONE = ((playerTutorialItemGESTURECONTROLLERPageGesture) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            playerTutorialItemStep0IndicatorOrdinalInt0 = (playerTutorialItemGetOrdinal) == (0);
            tutorialItemGetViewVISIBLEViewGONE1 = ((playerTutorialItemDOUBLETAPCONTROLLERPageDoubleTap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tutorialItemGetViewVISIBLEViewGONE = playerTutorialItemBASICCONTROLLERPageBasicViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each page view shows only for its own item. GESTURE_CONTROLLER shows mboundView0,
            // BASIC_CONTROLLER shows mboundView1 and DOUBLE_TAP_CONTROLLER shows mboundView2;
            // every other page view is set to GONE.
            this.mboundView0.setVisibility(dynamicTutorialBasicTutorialItemViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(tutorialItemGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(tutorialItemGetViewVISIBLEViewGONE1);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.step0Indicator, playerTutorialItemStep0IndicatorOrdinalInt0);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.step1Indicator, playerTutorialItemStep1IndicatorOrdinalInt1);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.step2Indicator, playerTutorialItemStep2IndicatorOrdinalInt2);
        }
        // Applied separately from the page views because it depends only on showOnlySingleItem, so
        // changing the item alone leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tutorialCommonComponentContainer.setVisibility(tutorialItemGetViewGONEViewVISIBLE);
        }
    }
}

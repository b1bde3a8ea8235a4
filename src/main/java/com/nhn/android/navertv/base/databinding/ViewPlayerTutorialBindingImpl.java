/*
 * Implements the tutorial binding with a bit mask of pending changes, which executeBindings reads
 * and clears so it updates only the affected views. Bit 0x1 marks showOnlySingleItem, which
 * controls the shared container's visibility. Bit 0x2 marks playerTutorialItem, which picks which
 * of the three item views is visible and which of the three step indicators is selected. Bit 0x4,
 * set by invalidateAll, refreshes both groups. The setters and invalidateAll change the mask under
 * the object's lock and then request a rebind, and setVariable routes generic variable ids to the
 * two typed setters.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem;

public class ViewPlayerTutorialBindingImpl extends ViewPlayerTutorialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by a binding tag: close_button goes to slot 7 and
        // dot_indicator_container to slot 8 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.dot_indicator_container, 8);
    }
    // views
    @NonNull
    private final com.nhn.android.navertv.base.player.controller.tutorial.PlayerGestureTutorialItemView mboundView0;
    @NonNull
    private final com.nhn.android.navertv.base.player.controller.tutorial.PlayerBasicControllerTutorialItemView mboundView1;
    @NonNull
    private final com.nhn.android.navertv.base.player.controller.tutorial.PlayerButtonFunctionTutorialItemView mboundView2;

    public ViewPlayerTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and fills a 9-slot array, which the private constructor then
        // unpacks by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 hold the gesture, basic and button-function item views, slot 3 holds the common
     * container, slots 4 to 6 hold the step indicators, and slots 7 to 8 hold the id-only views.
     */
    private ViewPlayerTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (com.nhn.android.navertv.base.player.controller.tutorial.PlayerGestureTutorialItemView) bindings[0];
        // Clears the tag that was used to locate this view during mapping, so the bound views
        // carry no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.nhn.android.navertv.base.player.controller.tutorial.PlayerBasicControllerTutorialItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.nhn.android.navertv.base.player.controller.tutorial.PlayerButtonFunctionTutorialItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.step0Indicator.setTag(null);
        this.step1Indicator.setTag(null);
        this.step2Indicator.setTag(null);
        this.tutorialCommonComponentContainer.setTag(null);
        // Records this binding on the root views, so a later bind on the same view can find it.
        setRootTag(roots);
        // Forces the first binding pass to apply both variables even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones starting value; 0x4 alone
                // is enough because both update groups test masks that include it (0x5 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any change bit is still set, that is, until
            // executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showOnlySingleItem == variableId) {
            setShowOnlySingleItem((boolean) variable);
        }
        else if (BR.playerTutorialItem == variableId) {
            setPlayerTutorialItem((com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOnlySingleItem(boolean ShowOnlySingleItem) {
        // The field is written before the bit is set, so a pass that clears the mask and then
        // reads the field sees the new value.
        this.mShowOnlySingleItem = ShowOnlySingleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showOnlySingleItem);
        super.requestRebind();
    }
    @Override
    public void setPlayerTutorialItem(@Nullable com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem PlayerTutorialItem) {
        this.mPlayerTutorialItem = PlayerTutorialItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerTutorialItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step; a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showOnlySingleItem = mShowOnlySingleItem;
        com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem playerTutorialItem = mPlayerTutorialItem;
        int showOnlySingleItemViewGONEViewVISIBLE = 0;
        int varTutorialItemGestureViewBooleanTrueViewGONE = 0;
        int varTutorialItemButtonFunctionViewBooleanTrueViewGONE = 0;
        int tutorialItemIndex = 0;
        int varTutorialItemBasicViewBooleanTrueViewGONE = 0;
        boolean tutorialItemIndexInt0 = false;
        boolean tutorialItemIndexInt2 = false;
        boolean tutorialItemIndexInt1 = false;
        boolean tutorialItemGESTURE_CONTROLLER = false;
        boolean tutorialItemBUTTON_FUNCTION_CONTROLLER = false;
        boolean tutorialItemBASIC_CONTROLLER = false;

        // This group runs only for a showOnlySingleItem change or a full invalidate, that is, bits
        // 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {
                    if(showOnlySingleItem) {
                            dirtyFlags |= 0x40L;

                    }
                    else {
                            dirtyFlags |= 0x20L;

                    }
                }
            // read showOnlySingleItem ? GONE : VISIBLE
            showOnlySingleItemViewGONEViewVISIBLE = ((showOnlySingleItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This group runs only for an item change or a full invalidate, that is, bits 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // read playerTutorialItem == PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER
            tutorialItemBUTTON_FUNCTION_CONTROLLER = (playerTutorialItem) == (PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER);
            // read playerTutorialItem == PlayerTutorialItem.BASIC_CONTROLLER
            tutorialItemBASIC_CONTROLLER = (playerTutorialItem) == (com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem.BASIC_CONTROLLER);
            // read playerTutorialItem == PlayerTutorialItem.GESTURE_CONTROLLER
            tutorialItemGESTURE_CONTROLLER = (playerTutorialItem) == (PlayerTutorialItem.GESTURE_CONTROLLER);

                if ((dirtyFlags & 0x6L) != 0) {
                    if(tutorialItemBASIC_CONTROLLER) {
                            dirtyFlags |= 0x10L;

                    }
                    else {
                            dirtyFlags |= 0x8L;

                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(tutorialItemGESTURE_CONTROLLER) {
                            dirtyFlags |= 0x100L;

                    }
                    else {
                            dirtyFlags |= 0x80L;

                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(tutorialItemBUTTON_FUNCTION_CONTROLLER) {
                            dirtyFlags |= 0x400L;

                    }
                    else {
                            dirtyFlags |= 0x200L;

                    }
                }
            // read playerTutorialItem.ordinal()
            if (playerTutorialItem != null) {
                // A null item leaves the index at 0.
                tutorialItemIndex = playerTutorialItem.ordinal();
            }
            // read tutorialItemIndex == 0
            tutorialItemIndexInt0 = (tutorialItemIndex) == (0);
            // read tutorialItemIndex == 2
            tutorialItemIndexInt2 = (tutorialItemIndex) == (2);
            // read tutorialItemIndex == 1
            tutorialItemIndexInt1 = (tutorialItemIndex) == (1);
            // read playerTutorialItem == PlayerTutorialItem.BASIC_CONTROLLER ? VISIBLE : GONE
            varTutorialItemBasicViewBooleanTrueViewGONE = ((tutorialItemBASIC_CONTROLLER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read playerTutorialItem == PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER ? VISIBLE : GONE
            varTutorialItemButtonFunctionViewBooleanTrueViewGONE = ((tutorialItemBUTTON_FUNCTION_CONTROLLER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read playerTutorialItem == PlayerTutorialItem.GESTURE_CONTROLLER ? VISIBLE : GONE
            varTutorialItemGestureViewBooleanTrueViewGONE = ((tutorialItemGESTURE_CONTROLLER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Item visibility and indicator selection are written only when bit 0x2 or 0x4 was
        // pending; otherwise the values computed above stay unused defaults.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(varTutorialItemGestureViewBooleanTrueViewGONE);
            this.mboundView1.setVisibility(varTutorialItemBasicViewBooleanTrueViewGONE);
            this.mboundView2.setVisibility(varTutorialItemButtonFunctionViewBooleanTrueViewGONE);
            // Each indicator receives whether its position (0, 1 or 2) equals the current item's
            // index, so at most one of the three is selected.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.step0Indicator, tutorialItemIndexInt0);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.step1Indicator, tutorialItemIndexInt1);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.step2Indicator, tutorialItemIndexInt2);
        }
        // Only the common container depends on showOnlySingleItem, so an item change alone leaves
        // its visibility untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tutorialCommonComponentContainer.setVisibility(showOnlySingleItemViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showOnlySingleItem
        flag 1 (0x2L): playerTutorialItem
        flag 2 (0x4L): null
        flag 3 (0x8L): playerTutorialItem != PlayerTutorialItem.BASIC_CONTROLLER
        flag 4 (0x10L): playerTutorialItem == PlayerTutorialItem.BASIC_CONTROLLER
        flag 5 (0x20L): !showOnlySingleItem
        flag 6 (0x40L): showOnlySingleItem
        flag 7 (0x80L): playerTutorialItem != PlayerTutorialItem.GESTURE_CONTROLLER
        flag 8 (0x100L): playerTutorialItem == PlayerTutorialItem.GESTURE_CONTROLLER
        flag 9 (0x200L): playerTutorialItem != PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER
        flag 10 (0x400L): playerTutorialItem == PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER
      flag mapping end*/
}

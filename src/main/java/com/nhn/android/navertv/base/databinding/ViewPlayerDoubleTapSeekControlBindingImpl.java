/*
 * Binds two boolean variables to the visibility of the double-tap seek overlay under a
 * ConstraintLayout root. Setting isLeft or isDoubleTapEffectInProgress stores the value, sets a
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the view groups whose bit, or the invalidate-all bit, is set.
 * isLeft picks which side's animation and delta views show, while isDoubleTapEffectInProgress
 * shows or hides the ripple, the animation container and the seek-time text together.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerDoubleTapSeekControlBindingImpl extends ViewPlayerDoubleTapSeekControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewPlayerDoubleTapSeekControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array from the inflated tree: slot 0 is the root layout
        // and slots 1 to 7 are the views handed to the superclass below, so the count must match
        // the highest index cast there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPlayerDoubleTapSeekControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.DoubleTapRippleEffectView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Each view's tag is cleared once the view has been mapped into its slot.
        this.backwardAnimation.setTag(null);
        this.backwardDelta.setTag(null);
        this.forwardAnimation.setTag(null);
        this.forwardDelta.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rippleEffectView.setTag(null);
        this.seekAnimationContainer.setTag(null);
        this.seekTimeText.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind runs after every view field is assigned and covers
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it is in both masks tested in executeBindings,
                // 0x5 and 0x6, so the next pass rewrites every view group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including invalidate-all, means executeBindings has not yet
            // applied the latest values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false; a null value for either known id throws
        // NullPointerException when it is unboxed to boolean.
        if (BR.isLeft == variableId) {
            setIsLeft((boolean) variable);
        }
        else if (BR.isDoubleTapEffectInProgress == variableId) {
            setIsDoubleTapEffectInProgress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLeft(boolean IsLeft) {
        // Bit 0x1 limits the next rebind to the four left/right views unless invalidate-all is
        // also pending.
        this.mIsLeft = IsLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLeft);
        super.requestRebind();
    }
    @Override
    public void setIsDoubleTapEffectInProgress(boolean IsDoubleTapEffectInProgress) {
        // Bit 0x2 limits the next rebind to the ripple view, the animation container and the
        // seek-time text.
        this.mIsDoubleTapEffectInProgress = IsDoubleTapEffectInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDoubleTapEffectInProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets its
        // bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable values are read after the flags are cleared, outside the lock.
        boolean isLeft = mIsLeft;
        boolean isDoubleTapEffectInProgress = mIsDoubleTapEffectInProgress;
        int androidxDatabindingViewDataBindingSafeUnboxIsLeftViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsLeftViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsDoubleTapEffectInProgressViewVISIBLEViewGONE = 0;

        // Mask 0x5 is true when isLeft changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                        if(isLeft) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                        }
                }



                        // read isLeft ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxIsLeftViewVISIBLEViewGONE = ((isLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read isLeft ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxIsLeftViewGONEViewVISIBLE = ((isLeft) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is true when isDoubleTapEffectInProgress changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                        if(isDoubleTapEffectInProgress) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                        // read isDoubleTapEffectInProgress ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxIsDoubleTapEffectInProgressViewVISIBLEViewGONE = ((isDoubleTapEffectInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isLeft true gives VISIBLE to backwardAnimation and backwardDelta and GONE to
        // forwardAnimation and forwardDelta; false swaps them, so only one side shows at a time.
        if ((dirtyFlags & 0x5L) != 0) {

            this.backwardAnimation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLeftViewVISIBLEViewGONE);
            this.backwardDelta.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLeftViewVISIBLEViewGONE);
            this.forwardAnimation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLeftViewGONEViewVISIBLE);
            this.forwardDelta.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLeftViewGONEViewVISIBLE);
        }
        // All three effect views get the same value, so they appear and disappear together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rippleEffectView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDoubleTapEffectInProgressViewVISIBLEViewGONE);
            this.seekAnimationContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDoubleTapEffectInProgressViewVISIBLEViewGONE);
            this.seekTimeText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDoubleTapEffectInProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLeft
        flag 1 (0x2L): isDoubleTapEffectInProgress
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L), flag 7 (0x80L): isLeft is false
        flag 4 (0x10L), flag 8 (0x100L): isLeft is true
        flag 5 (0x20L): isDoubleTapEffectInProgress is false
        flag 6 (0x40L): isDoubleTapEffectInProgress is true
    flag mapping end*/
}

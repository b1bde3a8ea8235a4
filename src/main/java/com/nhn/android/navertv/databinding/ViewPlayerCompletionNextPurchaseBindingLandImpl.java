/*
 * Binds the eight views of the next-purchase completion layout and keeps the purchase button's
 * cash icon in step with the isFree flag. Changing isFree, through setIsFree or setVariable with
 * id 87, records bit 0x1, notifies listeners and requests a rebind. invalidateAll instead sets the
 * mask to 0x2. On the next pass executeBindings snapshots and zeroes the mask, then writes the
 * icon visibility whenever bit 0x1 or 0x2 was set. The plain view at index 3 has no public field
 * and is held here.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlayerCompletionNextPurchaseBindingLandImpl extends ViewPlayerCompletionNextPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView3;

    public ViewPlayerCompletionNextPurchaseBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns an eight-entry array, indexes 0 to 7, which the private constructor
        // reads slot by slot.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPurchaseBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[7]
            );
        this.episodeReleaseDate.setTag(null);
        this.episodeSynopsis.setTag(null);
        this.episodeThumbnail.setTag(null);
        this.episodeTitle.setTag(null);
        // The parent declares no field for the view at index 3, so this class keeps it and clears
        // its tag.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.playerCloseButton.setTag(null);
        this.playerReplayButton.setTag(null);
        this.purchaseNextEpisodeButton.setTag(null);
        setRootTag(roots);
        // Called last, so the first pass sees every view captured and every tag cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the mask drops the all-ones initial value and leaves only the
                // full-rebind bit, 0x2. That is still inside the 0x3 check, so the first pass
                // writes the icon.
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
        // Only id 87, isFree, is accepted. Unboxing the cast value means null throws
        // NullPointerException and a non-Boolean throws ClassCastException. Every other id leaves
        // state alone and returns false.
        if (87 == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so a pending 0x2 from invalidateAll survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means an isFree change made while
            // this pass runs sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFree = mIsFree;
        // The default of 0 equals View.VISIBLE. For example, isFree false leaves 0 and shows the
        // icon, and isFree true sets View.GONE, 8, and hides it.
        int isFreeCashIconVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isFree) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // free episodes hide the cash icon
                if (isFree) {
                    isFreeCashIconVisible = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both a full invalidate, 0x2, and an isFree change, 0x1, reach this call; with no
            // bits set the button is left untouched.
            this.purchaseNextEpisodeButton.setCashIconVisibility(isFreeCashIconVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFree
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete preview-player binding that turns the nine boolean flags into view state. Each setter
 * stores its flag, ORs one bit into mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears the whole mask under the lock and updates only the views
 * whose input bits are set. The cast status text follows isCasting, the casting overlay follows
 * isCastLoading, the placeholder label comes from PreviewPlayerView.getPlaceHolderStringRes, and
 * the play button gets the BUTTON accessibility type only on a full refresh.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.player.preview.PreviewPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPreviewPlayerBindingImpl extends ViewPreviewPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPreviewPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots are mapped: 0 player, 1 placeholder image, 2 play button, 3 play text, 4
        // casting overlay, 5 cast status text.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewPreviewPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[0]
            );
        this.castPlayingTextView.setTag(null);
        this.castingView.setTag(null);
        this.placeHolder.setTag(null);
        this.placeHolderPlayButton.setTag(null);
        this.placeHolderPlayText.setTag(null);
        this.playerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit and every mask tested in executeBindings includes
                // it, so after invalidateAll every view is rewritten while the per-flag bits 0x1
                // to 0x100 stay clear.
                mDirtyFlags = 0x200L;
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
        // An unknown id falls through and returns false; for a known id a non-Boolean value fails
        // the cast, and null fails unboxing with NullPointerException.
        if (BR.isCasting == variableId) {
            setIsCasting((boolean) variable);
        }
        else if (BR.hasSvodRight == variableId) {
            setHasSvodRight((boolean) variable);
        }
        else if (BR.downloadedContents == variableId) {
            setDownloadedContents((boolean) variable);
        }
        else if (BR.purchased == variableId) {
            setPurchased((boolean) variable);
        }
        else if (BR.recently == variableId) {
            setRecently((boolean) variable);
        }
        else if (BR.isCastLoading == variableId) {
            setIsCastLoading((boolean) variable);
        }
        else if (BR.isPriceFree == variableId) {
            setIsPriceFree((boolean) variable);
        }
        else if (BR.isReservation == variableId) {
            setIsReservation((boolean) variable);
        }
        else if (BR.isSeason == variableId) {
            setIsSeason((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadedContents(boolean downloadedContents) {
        this.mDownloadedContents = downloadedContents;
        synchronized(this) {
            // Bit 0x4 is covered only by mask 0x3de, so this change recomputes just the
            // placeholder label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.downloadedContents);
        // The lock is already released, so observers and the rebind request run without holding
        // this object.
        super.requestRebind();
    }

    @Override
    public void setHasSvodRight(boolean hasSvodRight) {
        this.mHasSvodRight = hasSvodRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSvodRight);
        super.requestRebind();
    }

    @Override
    public void setIsCastLoading(boolean isCastLoading) {
        this.mIsCastLoading = isCastLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCastLoading);
        super.requestRebind();
    }

    @Override
    public void setIsCasting(boolean isCasting) {
        this.mIsCasting = isCasting;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x201, so toggling casting touches only the cast
            // status text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCasting);
        super.requestRebind();
    }

    @Override
    public void setIsPriceFree(boolean isPriceFree) {
        this.mIsPriceFree = isPriceFree;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isPriceFree);
        super.requestRebind();
    }

    @Override
    public void setIsReservation(boolean isReservation) {
        this.mIsReservation = isReservation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isReservation);
        super.requestRebind();
    }

    @Override
    public void setIsSeason(boolean isSeason) {
        this.mIsSeason = isSeason;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isSeason);
        super.requestRebind();
    }

    @Override
    public void setPurchased(boolean purchased) {
        this.mPurchased = purchased;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.purchased);
        super.requestRebind();
    }

    @Override
    public void setRecently(boolean recently) {
        this.mRecently = recently;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recently);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one lock, so a setter running after this point sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are read once into locals, so every decision in this pass uses the same values.
        boolean isCasting = mIsCasting;
        boolean hasSvodRight = mHasSvodRight;
        boolean downloadedContents = mDownloadedContents;
        boolean purchased = mPurchased;
        boolean recently = mRecently;
        boolean isCastLoading = mIsCastLoading;
        boolean isPriceFree = mIsPriceFree;
        boolean isReservation = mIsReservation;
        boolean isSeason = mIsSeason;
        int placeHolderPlayTextRes = 0;
        int castingViewVisibility = 0;
        int castPlayingTextViewVisibility = 0;

        // Reached by isCasting's bit or a full refresh; for example setIsCasting(true) leaves mask
        // 0x1, 0x1 & 0x201 is non-zero, and the text becomes VISIBLE while the other views stay
        // untouched.
        if ((dirtyFlags & 0x201L) != 0) {
                if (isCasting) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read isCasting ? View.VISIBLE : View.GONE
                castPlayingTextViewVisibility = ((isCasting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x3de joins the full-refresh bit with the bits of the seven inputs of
        // getPlaceHolderStringRes; setPurchased alone yields 0x8, which matches here but not 0x201
        // or 0x220.
        if ((dirtyFlags & 0x3deL) != 0) {
                placeHolderPlayTextRes = PreviewPlayerView.getPlaceHolderStringRes(isSeason, purchased, isPriceFree, recently, hasSvodRight, downloadedContents, isReservation);
        }
        // Only isCastLoading's bit 0x20 or a full refresh reaches this branch; GONE means the
        // hidden overlay takes no layout space.
        if ((dirtyFlags & 0x220L) != 0) {
                if(isCastLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read isCastLoading ? View.VISIBLE : View.GONE
                castingViewVisibility = ((isCastLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view write repeats the mask of its computation, so a skipped computation never
        // writes its default of 0.
        if ((dirtyFlags & 0x201L) != 0) {
            this.castPlayingTextView.setVisibility(castPlayingTextViewVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.castingView.setVisibility(castingViewVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only the full-refresh bit triggers this, so the type is applied once per
            // invalidateAll rather than on each flag change.
            AccessibilityBindingAdapter.setElementType(this.placeHolderPlayButton, AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0x3deL) != 0) {
            // setText(int) treats the value as a string resource id, so a result of 0 is not a
            // valid resource.
            this.placeHolderPlayText.setText(placeHolderPlayTextRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

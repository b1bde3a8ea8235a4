/*
 * Binds the preview player layout to nine boolean flags. Casting and cast-loading state set the
 * visibility of two views, and the other seven flags pick the placeholder text resource. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears those bits in one step
 * and rewrites only the views whose inputs changed. The full-refresh bit 0x200, set by
 * invalidateAll, matches every update block, so the first pass after construction writes every
 * view.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.player.preview.PreviewPlayerView;

public class ViewPreviewPlayerBindingImpl extends ViewPreviewPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects six views from the roots into an array, and the private constructor
     * then casts each index to its fixed type.
     */
    public ViewPreviewPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewPreviewPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The index order here must match the base constructor's parameters, so index 0 becomes
        // playerView and index 5 becomes castPlayingTextView. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[0]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.castPlayingTextView.setTag(null);
        this.castingView.setTag(null);
        this.placeHolder.setTag(null);
        this.placeHolderPlayButton.setTag(null);
        this.placeHolderPlayText.setTag(null);
        this.playerView.setTag(null);
        setRootTag(roots);
        // Runs last so that every view field is assigned before the first rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every block in executeBindings accepts this
                // bit alone.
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
        // Each known id routes to its setter. The cast unboxes to boolean, so a null value throws
        // NullPointerException and a non-Boolean value throws ClassCastException. Unknown ids
        // change nothing and return false.
        boolean variableSet = true;
        if (79 == variableId) {
            setIsCasting((boolean) variable);
        }
        else if (184 == variableId) {
            setShowAsSvod((boolean) variable);
        }
        else if (38 == variableId) {
            setDownloadedContents((boolean) variable);
        }
        else if (154 == variableId) {
            setPurchased((boolean) variable);
        }
        else if (161 == variableId) {
            setRecently((boolean) variable);
        }
        else if (78 == variableId) {
            setIsCastLoading((boolean) variable);
        }
        else if (100 == variableId) {
            setIsPriceFree((boolean) variable);
        }
        else if (103 == variableId) {
            setIsReservation((boolean) variable);
        }
        else if (106 == variableId) {
            setIsSeason((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCasting(boolean IsCasting) {
        // Every setter repeats these steps with its own bit: store the value, set the bit under
        // the lock that executeBindings also takes, notify listeners of that id, then schedule a
        // rebind. Storing before locking means a pass that sees the bit also sees the new value.
        this.mIsCasting = IsCasting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setShowAsSvod(boolean ShowAsSvod) {
        this.mShowAsSvod = ShowAsSvod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setDownloadedContents(boolean DownloadedContents) {
        this.mDownloadedContents = DownloadedContents;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPurchased(boolean Purchased) {
        this.mPurchased = Purchased;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setRecently(boolean Recently) {
        this.mRecently = Recently;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setIsCastLoading(boolean IsCastLoading) {
        this.mIsCastLoading = IsCastLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setIsPriceFree(boolean IsPriceFree) {
        this.mIsPriceFree = IsPriceFree;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setIsReservation(boolean IsReservation) {
        this.mIsReservation = IsReservation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setIsSeason(boolean IsSeason) {
        this.mIsSeason = IsSeason;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCasting = mIsCasting;
        boolean showAsSvod = mShowAsSvod;
        boolean downloadedContents = mDownloadedContents;
        boolean purchased = mPurchased;
        boolean recently = mRecently;
        boolean isCastLoading = mIsCastLoading;
        boolean isPriceFree = mIsPriceFree;
        boolean isReservation = mIsReservation;
        boolean isSeason = mIsSeason;
        int isCastingTextViewVISIBLEIsCastingViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlaceHolderPlayText = 0;
        int isCastLoadingViewVISIBLEViewGONE = 0;

        // 0x201 is isCasting's bit plus the full-refresh bit.
        if ((dirtyFlags & 0x201L) != 0) {

                if (isCasting) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                isCastingTextViewVISIBLEIsCastingViewGONE = (isCasting) ? View.VISIBLE : View.GONE;
        }

        // 0x3de covers every variable bit except isCasting (0x1) and isCastLoading (0x20), plus
        // full refresh. For example, setPurchased(true) leaves 0x8, which matches 0x3de but not
        // 0x201 or 0x220, so only the placeholder text is recomputed and set.
        if ((dirtyFlags & 0x3deL) != 0) {

                // The int goes to TextView.setText(int), which reads it as a string resource id.
                androidxDatabindingViewDataBindingSafeUnboxPlaceHolderPlayText = PreviewPlayerView.getPlaceHolderStringRes(isSeason, purchased, isPriceFree, recently, showAsSvod, downloadedContents, isReservation);
        }
        // 0x220 is isCastLoading's bit plus the full-refresh bit.
        if ((dirtyFlags & 0x220L) != 0) {

                if (isCastLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                isCastLoadingViewVISIBLEViewGONE = (isCastLoading) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x201L) != 0) {

            this.castPlayingTextView.setVisibility(isCastingTextViewVISIBLEIsCastingViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.castingView.setVisibility(isCastLoadingViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, since the element type depends on no variable.
        if ((dirtyFlags & 0x200L) != 0) {

            AccessibilityBindingAdapter.setElementType(this.placeHolderPlayButton, AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0x3deL) != 0) {

            this.placeHolderPlayText.setText(androidxDatabindingViewDataBindingSafeUnboxPlaceHolderPlayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isCasting
        flag 1 (0x2L): showAsSvod
        flag 2 (0x4L): downloadedContents
        flag 3 (0x8L): purchased
        flag 4 (0x10L): recently
        flag 5 (0x20L): isCastLoading
        flag 6 (0x40L): isPriceFree
        flag 7 (0x80L): isReservation
        flag 8 (0x100L): isSeason
        flag 9 (0x200L): null
        flag 10 (0x400L): !isCastLoading
        flag 11 (0x800L): isCastLoading
        flag 12 (0x1000L): !isCasting
        flag 13 (0x2000L): isCasting
    flag mapping end*/
}

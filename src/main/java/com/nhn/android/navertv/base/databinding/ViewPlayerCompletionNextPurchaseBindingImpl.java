/*
 * Binds the next-purchase completion layout and turns the isFree flag into the visibility of the
 * purchase button's cash icon. Dirty bits drive the update: bit 0x1 means isFree changed and bit
 * 0x2 means a full rebind. setIsFree and invalidateAll each set their bit under the lock and
 * request a rebind. executeBindings then takes and clears the bits and, if either is set, hides
 * the icon when isFree is true and shows it otherwise.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerCompletionNextPurchaseBindingImpl extends ViewPlayerCompletionNextPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView3;

    public ViewPlayerCompletionNextPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots are filled from the views' binding tags; no included layouts or id-only
        // views exist, so both tables are null.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 5, 6, 2, 4, 0, 1 and 7 become the release date, synopsis, thumbnail, title, close
        // button, replay button and purchase button; slot 3 is kept privately.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[7]
            );
        this.episodeReleaseDate.setTag(null);
        this.episodeSynopsis.setTag(null);
        this.episodeThumbnail.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.playerCloseButton.setTag(null);
        this.playerReplayButton.setTag(null);
        this.purchaseNextEpisodeButton.setTag(null);
        // After each lookup tag is cleared, the root views are tagged with this binding.
        setRootTag(roots);
        // Sets only the full-rebind bit 0x2; because the mask in executeBindings includes it, the
        // first pass applies the default isFree of false and shows the cash icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A variable that is not a Boolean throws ClassCastException, and a null one throws
        // NullPointerException when unboxed; any other id returns false.
        if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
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
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that isFree changed before the view itself is updated.
        notifyPropertyChanged(BR.isFree);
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
            // Copying and zeroing under the lock means a setIsFree call that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFree = mIsFree;
        int isFreeIsGoneIsVisible = 0;

        // Example: after setIsFree(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the value
        // becomes View.GONE; after only invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isFree) {
                    // Bits 0x4 and 0x8 mark the chosen branch in the local copy only, which is
                    // discarded when the method returns.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // read isFree ? View.GONE : View.VISIBLE
                isFreeIsGoneIsVisible = ((isFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit is set, so the icon is not touched when nothing changed.
            this.purchaseNextEpisodeButton.setCashIconVisibility(isFreeIsGoneIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFree
        flag 1 (0x2L): null
        flag 2 (0x4L): isFree ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isFree ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Drives the same next-purchase views as the other concrete purchase class and maps isFree onto
 * the cash icon of the purchase button. The constructor maps eight tagged views, clears their
 * lookup tags and calls invalidateAll, which sets the full-rebind bit. setIsFree sets the change
 * bit and queues a rebind as well. executeBindings clears both bits and writes GONE or VISIBLE to
 * the icon whenever either was set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerCompletionNextPurchaseBindingLandImpl extends ViewPlayerCompletionNextPurchaseBinding {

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

    public ViewPlayerCompletionNextPurchaseBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings orders the eight views by the slot number stored in each one's tag.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionNextPurchaseBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parent receives slots in its parameter order: date 5, synopsis 6, thumbnail 2, title
        // 4, close 0, replay 1, purchase 7; slot 3 is a plain view kept below.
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
        // The root views are tagged with this binding once every child's lookup tag has been
        // cleared.
        setRootTag(roots);
        // Marks a full rebind with bit 0x2, so the first executeBindings shows the cash icon for
        // the default isFree value of false.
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
        // Only BR.isFree is recognised; a null value fails on unboxing with NullPointerException,
        // and a non-Boolean fails the cast.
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
            // The bit is OR-ed in so a full rebind already pending with 0x2 still happens.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about the change right away, while the view waits for the queued
        // rebind.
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
            // Taking the bits and zeroing them in one locked step lets a concurrent setIsFree
            // schedule its own rebind without being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFree = mIsFree;
        int isFreeIsGoneIsVisible = 0;

        // Either bit passes the 0x3 mask: 0x1 after setIsFree, 0x2 after invalidateAll, 0x3 after
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isFree) {
                    // These branch bits live only in the local copy and are not written back.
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
            // Runs only when a bit was set, so a pass with no pending change leaves the icon
            // alone.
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

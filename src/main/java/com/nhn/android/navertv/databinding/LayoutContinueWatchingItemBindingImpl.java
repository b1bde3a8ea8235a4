/*
 * Binds a continue-watching item model and a listener to the item's six views. Setting either
 * variable records a dirty bit (item 0x1, listener 0x2) and requests a rebind. executeBindings
 * then copies and clears the bits and refreshes only the views that depend on what changed, while
 * bit 0x4 covers the one-time setup set by invalidateAll. A close-button click goes through
 * mCallback5 to _internalCallbackOnClick, which reads the listener and item current at click time.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.h0;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;

public class LayoutContinueWatchingItemBindingImpl extends LayoutContinueWatchingItemBinding implements com.nhn.android.navertv.generated.callback.OnClickListener.Listener {

    /**
     * The item layout has no included layouts.
     */
    @h0
    private static final ViewDataBinding.j_2 sIncludes = null;
    @h0
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ID table is needed; every view is reached through the bindings array by index.
        sViewsWithIds = null;
    }
    // listeners
    @h0
    private final android.view.View.OnClickListener mCallback5;

    public LayoutContinueWatchingItemBindingImpl(@androidx.annotation.h0 androidx.databinding.k bindingComponent, @androidx.annotation.g0 View root) {
        // 6 slots, one per view, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutContinueWatchingItemBindingImpl(androidx.databinding.k bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor: slot 4 is the close button, slot 1 the
        // image, slot 0 the item container, slot 2 the progress bar, and slots 3 and 5 the two
        // texts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.closeButton.setTag(null);
        this.continueWatchingImage.setTag(null);
        this.continueWatchingItem.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.posterTitle.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x4, 0x5 and 0x7 tests in executeBindings, so a full
                // invalidation refreshes every view.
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
    public boolean setVariable(int variableId, @androidx.annotation.h0 Object variable)  {
        boolean variableSet = true;
        // Any ID other than these two leaves both variables untouched and returns false.
        if (113 == variableId) {
            setItem((com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel) variable);
        }
        else if (119 == variableId) {
            setListener((com.nhn.android.navertv.listener.ContinueWatchingItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.h0 com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel Item) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // model.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits already pending from the listener or from invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setListener(@androidx.annotation.h0 com.nhn.android.navertv.listener.ContinueWatchingItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during the pass keeps its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel item = mItem;
        com.nhn.android.navertv.listener.ContinueWatchingItemListener listener = mListener;
        int runtimeInSeconds_0 = 0;
        int lastPlayTime_1 = 0;
        int progress_percentage_2 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: lastPlayTime 300 and runtimeInSeconds 1200 give 300f/1200 = 0.25, times 100
            // is 25. With a null item both stay 0, 0f/0 is NaN, and the int cast turns NaN into 0.
            if((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.runtimeInSeconds
                    runtimeInSeconds_0 = item.getRuntimeInSeconds();
                    // read item.lastPlayTime
                    lastPlayTime_1 = item.getLastPlayTime();
                }

                // read (int) ((float) item.lastPlayTime / item.runtimeInSeconds * 100f)
                progress_percentage_2 = (int)((float) lastPlayTime_1 / runtimeInSeconds_0
                * 100f);
            }
        }
        // Runs only on full invalidation: it attaches the close-button listener once and sets the
        // accessibility types, which never depend on the variables.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback5);
            AccessibilityBindingAdapter.setElementType(this.closeButton, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.continueWatchingItem, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
        }
        // Only an item change reloads the image, progress and texts; changing just the listener
        // skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            com.nhn.android.navertv.ui.databinder.ContinueWatchingBindingAdapter.setContinueWatchingImage(this.continueWatchingImage, item);
            this.downloadProgressBar.setProgress(progress_percentage_2);
            com.nhn.android.navertv.ui.databinder.ContinueWatchingBindingAdapter.setTitleText(this.posterTitle, item);
            com.nhn.android.navertv.ui.databinder.ContinueWatchingBindingAdapter.setSubtitle(this.subtitle, item);
        }
        // Either variable changing re-attaches the play click, since it needs both the item and
        // the listener.
        if ((dirtyFlags & 0x7L) != 0) {

            com.nhn.android.navertv.ui.databinder.ContinueWatchingBindingAdapter.setOnSingleClickContinueWatchingPlay(this.continueWatchingItem, item, listener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.onCloseButtonClick(item)
        com.nhn.android.navertv.listener.ContinueWatchingItemListener listener = mListener;
        // item
        com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click does nothing; the item is passed on even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCloseButtonClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}

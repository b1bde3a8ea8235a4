/*
 * Drives the network-error screen: hasDownloadContents decides which buttons are visible, and the
 * three buttons forward clicks to the current listener. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits under the lock and updates
 * only the views that the set bits affect. Click listeners are installed on the full pass that
 * invalidateAll triggers; each carries a source id that _internalCallbackOnClick maps to a
 * listener method.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.generated.callback.OnClickListener;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all six views are located by their binding tags, which is why the
     * constructor clears each one's tag afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 means hasDownloadContents changed, 0x2 means the listener changed, and 0x4 means a
     * full invalidation. The initial -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback21;

    @Nullable
    private final View.OnClickListener mCallback22;

    @Nullable
    private final View.OnClickListener mCallback20;

    public ViewNetworkErrorBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewNetworkErrorBindingImpl(DataBindingComponent component, View[] root, Object[] bindings) {
        super(component, root[0], 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[0]
                , (TextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.buttonContainer.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.refreshButton.setTag(null);
        this.refreshText.setTag(null);
        this.showDownloadContentsButton.setTag(null);
        setRootTag(root);
        // Source ids: 1 is refreshButton via mCallback20, 2 is showDownloadContentsButton via
        // mCallback21, and 3 is refreshText via mCallback22.
        mCallback21 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4; the 0x5 mask in executeBindings includes that bit, so a full pass
            // also applies the visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 65: hasDownloadContents, 117: listener
        if (65 == variableId) {
            setHasDownloadContents((boolean) variable);
        } else if (117 == variableId) {
            setListener((NetworkErrorView.Listener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasDownloadContents(boolean HasDownloadContents) {
        this.mHasDownloadContents = HasDownloadContents;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable NetworkErrorView.Listener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The 0x2 bit matches neither mask in executeBindings, so a new listener triggers a
            // pass that changes no view; the click callbacks read mListener when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the bits are copied and cleared in one locked step, a setter that runs
            // during the pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasDownloadContents = mHasDownloadContents;
        int hasDownloadContentsViewVISIBLEViewGONE = 0;
        int hasDownloadContentsViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasDownloadContents) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: when hasDownloadContents is true, refreshText and
            // showDownloadContentsButton become VISIBLE and refreshButton becomes GONE; when it is
            // false, all three are reversed.
            hasDownloadContentsViewVISIBLEViewGONE = hasDownloadContents ? View.VISIBLE : View.GONE;
            hasDownloadContentsViewGONEViewVISIBLE = hasDownloadContents ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full pass; the callback objects never change, so they do not need
            // reinstalling when a value changes.
            this.refreshButton.setOnClickListener(mCallback20);
            this.refreshText.setOnClickListener(mCallback22);
            this.showDownloadContentsButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.refreshButton.setVisibility(hasDownloadContentsViewGONEViewVISIBLE);
            this.refreshText.setVisibility(hasDownloadContentsViewVISIBLEViewGONE);
            this.showDownloadContentsButton.setVisibility(hasDownloadContentsViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        // Reads mListener once, so a concurrent setListener cannot make it null between the check
        // and the call.
        NetworkErrorView.Listener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        switch (sourceId) {
            case 1: {
                if (listenerJavaLangObjectNull) {
                     listener.onRefreshClick();
                }
                break;
            }
            case 2: {
                if (listenerJavaLangObjectNull) {
                     listener.onShowDownloadContentsClick();
                }
                break;
            }
            // refreshText, source id 3, triggers the same onRefreshClick as refreshButton; an
            // unmatched id or a null listener does nothing.
            case 3: {
                if (listenerJavaLangObjectNull) {
                     listener.onRefreshClick();
                }
                break;
            }
        }
    }
}

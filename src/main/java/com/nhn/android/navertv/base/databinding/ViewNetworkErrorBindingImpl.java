/*
 * Binds the network error layout. It toggles which recovery buttons are visible from the
 * hasDownloadContents flag and routes their clicks to the current listener. The setters store a
 * value, set a dirty bit (1 for the flag, 2 for the listener) and request a rebind. invalidateAll
 * instead sets bit 4. executeBindings takes and clears the bits, attaches the three click
 * callbacks when bit 4 is set, and recomputes the visibilities when bit 1 or 4 is set. Each
 * callback reads mListener only when clicked, so a new listener takes effect without rebinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.generated.callback.OnClickListener;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Each callback carries a source id that _internalCallbackOnClick dispatches on: 1 for the
     * refresh button, 2 for the show-downloads button and 3 for the refresh text.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;
    /**
     * Bit 1 marks a changed hasDownloadContents, bit 2 a changed listener, and bit 4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ViewNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // There is no id table, so all six views fill slots 0 to 5 and the root argument is an
        // array of root views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewNetworkErrorBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view becomes the binding root, and each slot maps to one view; for
        // example, slot 3 is refreshButton and slot 5 is refreshText.
        super(bindingComponent, root[0], 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[0], (TextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (TextView) bindings[4]);
        this.buttonContainer.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.refreshButton.setTag(null);
        this.refreshText.setTag(null);
        this.showDownloadContentsButton.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so they exist when the first binding pass
        // attaches them.
        this.mCallback17 = new OnClickListener(this, 1);
        this.mCallback18 = new OnClickListener(this, 2);
        this.mCallback19 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int refreshButtonVisibilityInt;
        int showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read outside the lock, so a value set after the flags were taken is picked
        // up by the rebind that its setter requests.
        boolean hasDownloadContents = this.mHasDownloadContents;
        // The mask 5 covers bit 1 (flag changed) and bit 4 (full invalidation), so visibilities
        // are also computed on the first pass after construction.
        if ((5 & dirtyFlags) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (hasDownloadContents) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
                if (hasDownloadContents) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. With downloads present, refreshText and
            // showDownloadContentsButton are shown.
            if (hasDownloadContents) {
                showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough = 0;
            } else {
                showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough = 8;
            }
            // The refresh button takes the opposite state. For example, hasDownloadContents true
            // gives refreshButton 8 (GONE) and the other two 0 (VISIBLE).
            if (hasDownloadContents) {
                refreshButtonVisibilityInt = 8;
            } else {
                refreshButtonVisibilityInt = 0;
            }
        } else {
            // These values are never applied, because the block at the end runs only under the
            // same mask as the branch above.
            showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough = 0;
            refreshButtonVisibilityInt = 0;
        }
        // Click listeners are attached only on a full invalidation, not when the listener changes,
        // because the callbacks read mListener when a click happens.
        if ((4 & dirtyFlags) != 0) {
            this.refreshButton.setOnClickListener(this.mCallback17);
            this.refreshText.setOnClickListener(this.mCallback19);
            this.showDownloadContentsButton.setOnClickListener(this.mCallback18);
        }
        // A listener-only change (bit 2) skips this block, so visibilities are not touched then.
        if ((dirtyFlags & 5) != 0) {
            this.refreshButton.setVisibility(refreshButtonVisibilityInt);
            this.refreshText.setVisibility(showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough);
            this.showDownloadContentsButton.setVisibility(showDownloadContentsButtonTextvoucherNameandroidWhiteTextDecorationLineTrough);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHasDownloadContents(boolean HasDownloadContents) {
        // The field is written before the dirty bit so the rebind this call requests reads the new
        // value.
        this.mHasDownloadContents = HasDownloadContents;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of the hasDownloadContents property are told of the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.hasDownloadContents);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable NetworkErrorView.Listener Listener) {
        // No view is rebound for this bit, since the click callbacks fetch the listener when they
        // fire.
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Casting and unboxing assume a Boolean for hasDownloadContents and a
        // NetworkErrorView.Listener for listener. Any other id returns false to signal that this
        // binding does not own the variable.
        if (BR.hasDownloadContents == variableId) {
            setHasDownloadContents(((Boolean) variable).booleanValue());
        } else if (BR.listener != variableId) {
            return false;
        } else {
            setListener((NetworkErrorView.Listener) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, so pending bits 1 and 2 are dropped. Bit 4
            // still recomputes visibility from the stored flag and reattaches the callbacks, so no
            // state is lost.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches on the id given to each callback: sources 1 and 3 both call onRefreshClick,
     * source 2 calls onShowDownloadContentsClick, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listenerJavaLangObjectNull becomes true only when the listener is non-null. A null
        // listener makes every click a no-op.
        boolean listenerJavaLangObjectNull = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    NetworkErrorView.Listener listener = this.mListener;
                    if (listener != null) {
                        listenerJavaLangObjectNull = true;
                    }
                    if (listenerJavaLangObjectNull) {
                        listener.onRefreshClick();
                    }
                }
            } else {
                NetworkErrorView.Listener listener = this.mListener;
                if (listener != null) {
                    listenerJavaLangObjectNull = true;
                }
                if (listenerJavaLangObjectNull) {
                    listener.onShowDownloadContentsClick();
                }
            }
        } else {
            NetworkErrorView.Listener listener = this.mListener;
            if (listener != null) {
                listenerJavaLangObjectNull = true;
            }
            if (listenerJavaLangObjectNull) {
                listener.onRefreshClick();
            }
        }
    }
}

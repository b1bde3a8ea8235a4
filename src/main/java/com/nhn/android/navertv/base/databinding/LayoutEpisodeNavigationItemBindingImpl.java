/*
 * Implements the navigation item binding. The selected flag marks both text views as selected, and
 * the root layout forwards clicks to whatever listener is current. Bits 0x1, 0x2 and 0x4 of
 * mDirtyFlags stand for onClickListener, selected and a full rebind. Setters set bits and request
 * a rebind, and executeBindings consumes them. On a full rebind the root gets one fixed callback,
 * mCallback1, which reads mOnClickListener at click time, so a later listener change needs no view
 * update.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEpisodeNavigationItemBindingImpl extends LayoutEpisodeNavigationItemBinding implements com.nhn.android.navertv.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The placeholders carry ids but no bindings. Each value is the placeholder's slot in the
        // bindings array.
        sViewsWithIds.put(R.id.episode_name_placeholder, 3);
        sViewsWithIds.put(R.id.broadcast_date_placeholder, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and this class as its listener. Clicks come
     * back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutEpisodeNavigationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 and 2 are the bound text views, and 3 and 4 are
        // the placeholders.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEpisodeNavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.broadcastDate.setTag(null);
        this.episodeName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll schedules the first bind, because that bind
        // attaches it to the root.
        mCallback1 = new com.nhn.android.navertv.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x6 and 0x4, so it runs every binding step.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null listener is accepted. A null or non-Boolean value for selected throws when
        // unboxed.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 triggers a rebind pass, but no step in executeBindings depends on it,
            // because the click path reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;

        // Mask 0x6 runs when selected changed or on a full rebind, and applies the same state to
        // both text views.
        if ((dirtyFlags & 0x6L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.broadcastDate, selected);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setSelectedView(this.episodeName, selected);
        }
        // Only a full rebind sets the root's listener. The callback object stays the same
        // afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean javaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;



        // The listener is read once into a local, so a setter running between the null check and
        // the call cannot make the call fail. A null listener makes the click do nothing, and
        // sourceId is not checked.
        javaLangObjectNull = (onClickListener) != (null);
        if (javaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
}

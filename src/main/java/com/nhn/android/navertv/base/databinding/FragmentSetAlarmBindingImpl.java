/*
 * Binds the fragment_set_alarm layout by mapping its seven views, keeping one click listener and
 * pushing it to all five alarm switches. The constructor maps views through mapBindings and the
 * static id table, clears the binding tags and calls invalidateAll, so the first executeBindings
 * applies the current listener state. setVariable and setOnClickListener set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings snapshots and clears those flags,
 * then wraps the listener in a reusable OnClickListenerImpl. The title view is reached only
 * through its id and never receives the listener.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

public class FragmentSetAlarmBindingImpl extends FragmentSetAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title_view is found by id, and it goes to slot 6. Slots 0 to 5 are found through
        // their binding tags, which the constructor clears afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The wrapper is created on the first executeBindings that sees a non-null listener and is
     * then reused, so later listener changes only swap its target.
     */
    private FragmentSetAlarmBindingImpl.OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentSetAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: slot 3 is the expired-product switch, slot 2
        // the night switch, slot 5 the notice switch and slot 4 the reservation switch. A local
        // field count of 0 means there are no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[4]
            , (TitleWithBackView) bindings[6]
            );
        this.adAlarmSwitch.setTag(null);
        this.expiredProductAlarmSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nightAdAlarmSwitch.setTag(null);
        this.noticeAlarmSwitch.setTag(null);
        this.reservationAlarmSwitch.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if no listener is ever set, so the switches
        // start with a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L marks a full rebind and 0x1L a listener change; executeBindings tests
                // both with mask 0x3L.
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of having its bit wiped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        FragmentSetAlarmBindingImpl.OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setOnClickListener(L) the flags are 0x1L, the cached wrapper targets
            // L and each switch gets the wrapper. After setOnClickListener(null) this local stays
            // null and each switch's listener is cleared.
            if (onClickListener != null) {
                // read onClickListener::onClick
                onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new FragmentSetAlarmBindingImpl.OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.adAlarmSwitch.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.expiredProductAlarmSwitch.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.nightAdAlarmSwitch.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.noticeAlarmSwitch.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.reservationAlarmSwitch.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public FragmentSetAlarmBindingImpl.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener, instead of a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the alarm-settings layout to one click listener that five TitleSwitchView toggles share.
 * The public constructor has mapBindings collect the layout's views into a seven-slot array. The
 * private constructor hands those views to the base class and schedules a full bind.
 * setOnClickListener stores the listener and sets a dirty bit. executeBindings later reads and
 * clears the bits and attaches one reusable OnClickListenerImpl wrapper to each switch.
 * mDirtyFlags is the state these methods share, and each of them reads or writes it inside
 * synchronized(this).
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentSetAlarmBindingImpl extends FragmentSetAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are found only by id go to fixed slots. title_view goes to slot 6, after the
        // root at slot 0 and the five tagged switches at slots 1 to 5.
        sViewsWithIds.put(R.id.title_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentSetAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the array that mapBindings fills. It must be larger than every slot
        // index the private constructor reads, and the highest of those is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order. A
        // fieldCount of 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[1]
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[3]
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[2]
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[5]
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[4]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[6]
            );
        // setTag(null) clears the layout markers that let mapBindings find these views.
        this.adAlarmSwitch.setTag(null);
        this.expiredProductAlarmSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nightAdAlarmSwitch.setTag(null);
        this.noticeAlarmSwitch.setTag(null);
        this.reservationAlarmSwitch.setTag(null);
        setRootTag(root);
        // The field initializer set every bit. invalidateAll narrows the flags to 0x2 and queues
        // the first executeBindings pass. If no listener has been set by then, that pass attaches
        // null to each switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment can drop a pending 0x1. That costs nothing, because
                // executeBindings tests both bits together with the 0x3 mask.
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
        // 131 is the id this class reports for onClickListener through notifyPropertyChanged. Any
        // other id returns false, so the caller learns that this layout has no such variable. A
        // value that is not a View.OnClickListener fails the cast.
        if (131 == variableId) {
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
            // The bit is set before requestRebind, so the next executeBindings sees the change
            // even if a rebind was already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        // The wrapper is created once and reused. setValue returns null for a null listener. For
        // example, setOnClickListener(null) sets bit 0x1, this branch is skipped, and each switch
        // below receives setOnClickListener(null).
        if (((dirtyFlags & 0x3L) != 0) && (onClickListener != null)) {
            // read onClickListener::onClick(android.view.View)
            onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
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
        /**
         * The same instance is attached to all five switches, so the value stored here decides
         * where each of their clicks is forwarded.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

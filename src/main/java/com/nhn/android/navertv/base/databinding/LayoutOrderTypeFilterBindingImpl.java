/*
 * Binds four order-type text views to one click-listener variable that receives an OrderType. The
 * constructor builds four click callbacks, each with a fixed source id, and then calls
 * invalidateAll. The first executeBindings therefore attaches those callbacks and marks every view
 * as an accessibility button. A tap reaches _internalCallbackOnClick, which maps the source id to
 * an OrderType and passes it to whatever listener is stored at that moment. mDirtyFlags is shared
 * by the setters and executeBindings, and it is only read or written under the instance lock.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.generated.callback.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing OnClickListener.Listener lets each per-view callback call back into
 * _internalCallbackOnClick with its own source id.
 */
public class LayoutOrderTypeFilterBindingImpl extends LayoutOrderTypeFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Each callback carries a fixed source id: mCallback20 uses 1 (UPDATE), mCallback21 uses 2
     * (SCORE), mCallback22 uses 3 (POPULAR) and mCallback23 uses 4 (PRICE).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Bit 0x1 records a new click listener and bit 0x2 requests the view setup. The initial -1L
     * keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderTypeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers the four views from the roots into a four-slot array, and the
        // private constructor then hands them to the base class.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOrderTypeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.orderTypePopular.setTag(null);
        this.orderTypePrice.setTag(null);
        this.orderTypeScore.setTag(null);
        this.orderTypeUpdate.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback23 = new OnClickListener(this, 4);
        // Source ids 1 to 4 must match the cases in _internalCallbackOnClick; changing one here
        // without the switch would send the wrong OrderType for that view.
        mCallback21 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 1);
        // invalidateAll has to run after the callbacks are assigned, because the first
        // executeBindings hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing replaces any pending bits; executeBindings
                // treats 0x2 as the signal to re-attach all four callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onItemClickListener id is accepted; any other id returns false and stores
        // nothing, and a value of another type fails the cast with ClassCastException.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType> OnItemClickListener) {
        // The field is read at tap time by _internalCallbackOnClick, so a new listener takes
        // effect on the next tap even though bit 0x1 alone makes executeBindings do nothing.
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so this never marks the
        // bindings dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the view holding mCallback23 arrives here with sourceId 4 and calls
        // onClick(PRICE); with no listener set, the tap is dropped without effect.
        switch(sourceId) {
            case 1: {
                // Copying the field into a local means the null check and the call see the same
                // listener, even if setOnItemClickListener runs between them.
                com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType> onItemClickListener = mOnItemClickListener;
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;



                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {




                    onItemClickListener.onClick(com.nhn.android.navertv.base.constants.OrderType.UPDATE);
                }
                break;
            }
            case 2: {
                com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType> onItemClickListener = mOnItemClickListener;
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;



                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {




                    onItemClickListener.onClick(com.nhn.android.navertv.base.constants.OrderType.SCORE);
                }
                break;
            }
            case 3: {
                com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType> onItemClickListener = mOnItemClickListener;
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;



                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {




                    onItemClickListener.onClick(com.nhn.android.navertv.base.constants.OrderType.POPULAR);
                }
                break;
            }
            case 4: {
                com.nhn.android.navertv.base.listener.OnItemClickListener<com.nhn.android.navertv.base.constants.OrderType> onItemClickListener = mOnItemClickListener;
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;



                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {




                    onItemClickListener.onClick(com.nhn.android.navertv.base.constants.OrderType.PRICE);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made while binding runs
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 setup bit does work here; a listener-only change (0x1) leaves the views
        // untouched because the callbacks already read the current listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.orderTypePopular.setOnClickListener(mCallback22);
            // Each view also gets the BUTTON accessibility element type through the shared
            // adapter.
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypePopular, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypePrice.setOnClickListener(mCallback23);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypePrice, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypeScore.setOnClickListener(mCallback21);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeScore, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypeUpdate.setOnClickListener(mCallback20);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeUpdate, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onItemClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the night mode option binding: two text views, on and off, each send a click callback
 * that reports the matching DarkMode to the current DarkModeOptionView, and each is marked
 * selected when mDarkMode equals its value. Setters set a dirty bit and request a rebind.
 * executeBindings copies and clears the flags under the lock, attaches listeners only on a full
 * invalidation (bit 0x4), and recomputes selection when darkMode or that bit is set. No included
 * layouts or observed fields exist, so onFieldChange always returns false.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k;

import com.nhn.android.navertv.constants.DarkMode;
import com.nhn.android.navertv.generated.callback.OnClickListener;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.view.DarkModeOptionView;

public class ViewNightModeOptionBindingImpl extends ViewNightModeOptionBinding implements OnClickListener.Listener {

    @h0
    private static final ViewDataBinding.j_2 sIncludes = null;
    @h0
    private static final SparseIntArray sViewsWithIds = null;
    @h0
    private final View.OnClickListener mCallback23;
    @h0
    private final View.OnClickListener mCallback24;

    public ViewNightModeOptionBindingImpl(@h0 k bindingComponent, @g0 View root) {
        // mapBindings fills three slots; null tables mean no includes and no views that are
        // reached by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNightModeOptionBindingImpl(k bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes modeOff, slot 1 modeOn and slot 0 the root container; the 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.modeOff.setTag("");
        this.modeOn.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 are the sourceIds switched on in _internalCallbackOnClick. They are
        // built before invalidateAll so the first executeBindings can attach them.
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks, 0x6 and 0x4, so one full pass both attaches
                // listeners and sets selection.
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
    public boolean setVariable(int variableId, @h0 Object variable)  {
        boolean variableSet = true;
        // The ids 218 and 34 match the ids passed to notifyPropertyChanged; other ids return
        // false.
        if (218 == variableId) {
            setView((com.nhn.android.navertv.ui.view.DarkModeOptionView) variable);
        }
        else if (34 == variableId) {
            setDarkMode((com.nhn.android.navertv.constants.DarkMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setView(@h0 com.nhn.android.navertv.ui.view.DarkModeOptionView View) {
            this.mView = View;
            synchronized(this) {
                // Bit 0x1 is tested by no mask in executeBindings, so a new view only marks the
                // binding pending; clicks read mView at click time and reach the new view without
                // a rebind.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(218);
            super.requestRebind();
        }
        @Override
        public void setDarkMode(@h0 com.nhn.android.navertv.constants.DarkMode DarkMode) {
            this.mDarkMode = DarkMode;
            synchronized(this) {
                // Bit 0x2 falls within mask 0x6 and triggers reselection.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // darkMode
        DarkMode darkMode = mDarkMode;
        // modelOff
        boolean modelOff = false;
        // modeOn
        boolean modeOn = false;

        // Example: darkMode ON gives modelOff false and modeOn true; a null darkMode makes both
        // false, so neither option is selected.
        if ((dirtyFlags & 0x6L) != 0) {


                // darkMode == DarkMode.OFF
                modelOff = (darkMode) == (com.nhn.android.navertv.constants.DarkMode.OFF);
                // darkMode == DarkMode.ON
                modeOn = (darkMode) == (com.nhn.android.navertv.constants.DarkMode.ON);
        }
        // Only a full invalidation carries bit 0x4, so listeners are attached on the constructor's
        // pass and on later invalidateAll calls.
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback24 (source 2) reports OFF and goes on modeOff; mCallback23 (source 1)
            // reports ON and goes on modeOn.
            this.modeOff.setOnClickListener(mCallback24);
            this.modeOn.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each option receives its own comparison result from the block above.
            CommonBindingAdapter.setSelectedView(this.modeOff, modelOff);
            CommonBindingAdapter.setSelectedView(this.modeOn, modeOn);
        }
    }
    // source 1 is the "on" option, source 2 the "off" option
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                DarkModeOptionView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onDarkModeOptionClicked(DarkMode.ON);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                DarkModeOptionView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onDarkModeOptionClicked(DarkMode.OFF);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): darkMode
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for the dark mode banner, built from several root views, that routes clicks on
 * the close button and the setting-change text to the bound DarkModeBannerView. Two click
 * listeners are created once in the constructor and attached during the first executeBindings.
 * Each forwards a source id to _internalCallbackOnClick, which reads mView only at click time.
 * Dirty flag 0x1 marks a changed view and 0x2 a full invalidation.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.generated.callback.OnClickListener;
import com.nhn.android.navertv.ui.view.DarkModeBannerView;

public class ViewDarkModeBannerBindingImpl extends ViewDarkModeBannerBinding implements OnClickListener.Listener {

    @h0
    private static final ViewDataBinding.j_2 sIncludes;
    @h0
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slots 0 to 3 hold the views found by their binding
        // tags: the top shadow, content layer, setting change text and close button.
        sViewsWithIds.put(R.id.promotion_image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
    }
    @h0
    private final android.view.View.OnClickListener mCallback3;
    @h0
    private final android.view.View.OnClickListener mCallback2;

    public ViewDarkModeBannerBindingImpl(@h0 k bindingComponent, @g0 View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewDarkModeBannerBindingImpl(k bindingComponent, View[] roots, Object[] bindings) {
        // The first of the layout's root views becomes the binding's root, and setRootTag(roots)
        // later tags all of them.
        super(bindingComponent, roots[0], 0
            , (View) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[0]
            );
        this.closeButton.setTag(null);
        this.contentLayer.setTag(null);
        this.settingChange.setTag(null);
        this.topShadow.setTag(null);
        setRootTag(roots);
        // The ids 2 and 1 given here are the sourceId cases in _internalCallbackOnClick: 2 calls
        // onCloseClicked and 1 calls onDarkModeSettingChangeClicked.
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @h0 Object variable)  {
        boolean variableSet = true;
        // 218 is the same id setView reports through notifyPropertyChanged. Any other id leaves
        // the variable unset and returns false.
        if (218 == variableId) {
            setView((DarkModeBannerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@h0 DarkModeBannerView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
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
        // Listeners are attached only on a full invalidation (0x2). A later setView sets just 0x1
        // and skips this block. Clicks still reach the new view because the callback reads mView
        // when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback3);
            this.settingChange.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DarkModeBannerView View = mView;
        // View != null
        boolean View1 = false;

        // mView is copied to a local first, so a setView on another thread between the null check
        // and the call cannot switch the target. With a null view, either click does nothing.
        switch(sourceId) {
            case 2: {
                // View != null
                View1 = (View) != (null);
                // View != null
                if (View1) {
                    View.onCloseClicked();
                }
                break;
            }
            case 1: {
                // View != null
                boolean View2 = (View) != (null);
                // View != null
                if (View2) {
                    View.onDarkModeSettingChangeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

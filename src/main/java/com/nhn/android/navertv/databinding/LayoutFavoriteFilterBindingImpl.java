/*
 * Binds a FavoriteMetaType and a click listener onto the filter button. Each setter stores its
 * value, sets a dirty bit and requests a rebind, and executeBindings applies only the parts whose
 * bits are set. Bit 0x1 marks a meta type change, 0x2 a listener change and 0x4 a full refresh;
 * the masks 0x5 and 0x6 pair each change with the full refresh. The meta type becomes the button
 * label, falling back to ALL when null, and the listener is installed through one
 * OnClickListenerImpl that is kept and refilled on each rebind.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.FavoriteMetaType;

public class LayoutFavoriteFilterBindingImpl extends LayoutFavoriteFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id alone; the root and the button fill slots 0 and 1.
        sViewsWithIds = null;
    }
    /**
     * Created on the first bind with a non-null listener and then kept for the life of the
     * binding.
     */
    private OnClickListenerImpl mFilterClickListenerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public LayoutFavoriteFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFavoriteFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.favoriteFilterRootLayer.setTag(null);
        this.filterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5, 0x6 and 0x4 tests, so a full refresh rewrites the
                // label, the listener and the BUTTON element type.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 50 and 52 route to the two setters; any other id returns false.
        if (50 == variableId) {
            setFavoriteMetaType((com.nhn.android.navertv.constants.FavoriteMetaType) variable);
        }
        else if (52 == variableId) {
            setFilterClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterClickListener(@Nullable View.OnClickListener FilterClickListener) {
        this.mFilterClickListener = FilterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFavoriteMetaType(@Nullable FavoriteMetaType FavoriteMetaType) {
        this.mFavoriteMetaType = FavoriteMetaType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // Snapshots and clears the flags under the lock, so setters called after this set bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.constants.FavoriteMetaType favoriteMetaType = mFavoriteMetaType;
        android.view.View.OnClickListener filterClickListener = mFilterClickListener;
        boolean favoriteMetaTypeIsNullBoolean = false;
        java.lang.String getLabelFavoriteMetaTypeALLFavoriteMetaTypeAsString = null;
        OnClickListenerImpl filterClickListenerOnClick = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // read favoriteMetaType == null
            favoriteMetaTypeIsNullBoolean = favoriteMetaType == null;
            // 0x10 and 0x8 only record which side of the null test was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(favoriteMetaTypeIsNullBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // With a null listener the wrapper is left alone and filterClickListenerOnClick stays
        // null, so the button's listener is cleared below.
        if ((dirtyFlags & 0x6L) != 0 && filterClickListener != null) {
            // the wrapping listener is created once and reused
            if (this.mFilterClickListenerOnClickAndroidViewViewOnClickListener == null) {
                this.mFilterClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself because the value here is non-null; the button
            // therefore keeps the same object across rebinds while its target changes.
            filterClickListenerOnClick = this.mFilterClickListenerOnClickAndroidViewViewOnClickListener.setValue(filterClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read favoriteMetaType == null ? ALL : favoriteMetaType
            getLabelFavoriteMetaTypeALLFavoriteMetaTypeAsString = FavoriteMetaType.getLabel(((favoriteMetaTypeIsNullBoolean) ? (com.nhn.android.navertv.constants.FavoriteMetaType.ALL) : (favoriteMetaType)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The element type never changes, so it is set only on a full refresh.
            AccessibilityBindingAdapter.setElementType(this.filterButton, AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.filterButton, getLabelFavoriteMetaTypeALLFavoriteMetaTypeAsString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a listener change or a full refresh, installing either the wrapper or null.
            this.filterButton.setOnClickListener(filterClickListenerOnClick);
        }
    }

    /**
     * Forwards clicks to whichever listener was last given to setValue, so the binding can swap
     * targets while the button keeps one listener object.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value yields null, so the caller can install no listener at all rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

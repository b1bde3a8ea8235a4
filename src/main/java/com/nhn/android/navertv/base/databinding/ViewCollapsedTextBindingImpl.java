/*
 * Concrete binding for view_collapsed_text; it maps its views from an array of top-level roots and
 * passes no id table to mapBindings. Setting collapsed records it, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it chooses the button background, the button content description
 * and the text size for the current state, then applies all three.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

public class ViewCollapsedTextBindingImpl extends ViewCollapsedTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout has several top-level views, so every root is mapped, and roots[0] is the one the
     * base class keeps as the binding's root.
     */
    public ViewCollapsedTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewCollapsedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Superclass order: collapsedButton from slot 2, icon from 0, loadingPlaceHolder from 3,
        // text from 1; the 0 means no observed fields.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the four mapped views are cleared once mapping has used them.
        this.collapsedButton.setTag(null);
        this.icon.setTag(null);
        this.loadingPlaceHolder.setTag(null);
        this.text.setTag(null);
        // Stores this binding on every root, so binding any one of them later finds the same
        // object.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings tests 0x3, so this bit and the
                // variable bit both lead to the same complete update.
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
        if (BR.collapsed == variableId) {
            // The unboxing cast throws NullPointerException for a null variable and
            // ClassCastException for anything other than a Boolean.
            setCollapsed((boolean) variable);
        }
        else {
            // Ids other than BR.collapsed do not belong to this binding, which the false result
            // tells the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
            // The flag is updated under the lock because executeBindings reads and resets it
            // there.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the collapsed property are told before the views are rebound.
        notifyPropertyChanged(BR.collapsed);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setCollapsed that arrives mid-update sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean collapsed = mCollapsed;
        android.graphics.drawable.Drawable collapsedButtonBgBGSrcCollapsedButtonAndroidDrawableEndIconArrowEx = null;
        java.lang.String collapsedButtonAndroidContentDescriptionCollapsedButtonGetResourcesGetStringStateCloseCollapsedButtonGetResourcesGetStringStateOpen = null;
        float textAndroidTextSizeTextGetResourcesGetDimensionCollapsedDimen_5Dimen_0 = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                    // The higher bits record which branch was chosen: 0x8, 0x20 and 0x80 when
                    // collapsed, 0x4, 0x10 and 0x40 otherwise.
                    if (collapsed) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // Collapsed picks end_icon_arrow_ex_open and expanded picks
                // end_icon_arrow_ex_close; AppCompatResources loads them through the button's
                // context.
                collapsedButtonBgBGSrcCollapsedButtonAndroidDrawableEndIconArrowEx = collapsed ? AppCompatResources.getDrawable(collapsedButton.getContext(), com.nhn.android.navertv.base.R.drawable.end_icon_arrow_ex_open) : AppCompatResources.getDrawable(collapsedButton.getContext(), com.nhn.android.navertv.base.R.drawable.end_icon_arrow_ex_close);
                // Collapsed describes the button with the state_close string and expanded with
                // state_open.
                collapsedButtonAndroidContentDescriptionCollapsedButtonGetResourcesGetStringStateCloseCollapsedButtonGetResourcesGetStringStateOpen = (collapsed) ? (collapsedButton.getResources().getString(com.nhn.android.navertv.base.R.string.state_close)) : (collapsedButton.getResources().getString(com.nhn.android.navertv.base.R.string.state_open));
                // Collapsed uses dimen_0 and expanded dimen_5; getDimension returns pixels, and
                // TextViewBindingAdapter.setTextSize applies the value in pixel units.
                textAndroidTextSizeTextGetResourcesGetDimensionCollapsedDimen_5Dimen_0 = (collapsed) ? (text.getResources().getDimension(com.nhn.android.navertv.base.R.dimen.dimen_0)) : (text.getResources().getDimension(com.nhn.android.navertv.base.R.dimen.dimen_5));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.collapsedButton, collapsedButtonBgBGSrcCollapsedButtonAndroidDrawableEndIconArrowEx);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.text, textAndroidTextSizeTextGetResourcesGetDimensionCollapsedDimen_5Dimen_0);
            // The SDK check keeps setContentDescription off platform levels below 4.
            if(getBuildSdkInt() >= 4) {
                this.collapsedButton.setContentDescription(collapsedButtonAndroidContentDescriptionCollapsedButtonGetResourcesGetStringStateCloseCollapsedButtonGetResourcesGetStringStateOpen);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }
}

/*
 * Concrete brightness binding that keeps the views up to date with one int value through dirty
 * bits. The constructor maps the layout's views into a six-slot array, clears their tags and
 * invalidates everything. The setter and invalidateAll only set bits and request a rebind.
 * executeBindings then takes the bits under the lock and, when 0x1 (value set) or 0x2 (invalidate)
 * is present, writes the number into the text view and picks a background drawable for
 * mboundView1. It chooses the green drawable at exactly 100 and the white one for any other value.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerBrightnessControlBindingImpl extends ViewPlayerBrightnessControlBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3, 4 and 5 of the bindings array; slots 0 to 2 hold the root,
        // mboundView1 and brightnessText, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightness_touch_layer, 3);
        sViewsWithIds.put(R.id.brightness_bar, 4);
        sViewsWithIds.put(R.id.brightness_description_layer, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewPlayerBrightnessControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBrightnessControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.brightnessText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first pass pushes the current value, even the
        // default 0, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the invalidate bit
                // alone.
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
        if (BR.brightnessValue == variableId) {
            setBrightnessValue((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrightnessValue(int BrightnessValue) {
        // The field is written before the dirty bit is set, so a pass started by that bit reads
        // the new value.
        this.mBrightnessValue = BrightnessValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brightnessValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a value set while this pass runs marks a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int brightnessValue = mBrightnessValue;
        boolean localBrightnessValueInt100IsBrightnessTrue = false;
        java.lang.String brightnessValueTextViewJavaLangStringBrightnessValue = null;
        android.graphics.drawable.Drawable mboundView1AndroidGraphicsDrawableDrawableColorTrueMboundView1AndroidGraphicsDrawableDrawableColorFalse = null;

        // 0x3 covers both the value-changed bit 0x1 and the invalidate bit 0x2; with neither set,
        // the views are not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            brightnessValueTextViewJavaLangStringBrightnessValue = java.lang.String.valueOf(brightnessValue);


            if ((dirtyFlags & 0x3L) != 0) {

                    // For example, a value of 57 sets the flag to true, giving the white drawable
                    // and the text "57"; a value of 100 sets it to false, giving the green
                    // drawable and the text "100".
                    if (brightnessValue != 100) {
                        localBrightnessValueInt100IsBrightnessTrue = true;
                    } else {
                        localBrightnessValueInt100IsBrightnessTrue = false;
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(localBrightnessValueInt100IsBrightnessTrue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // Loads the drawable through AppCompatResources with the view's own context.
                    mboundView1AndroidGraphicsDrawableDrawableColorTrueMboundView1AndroidGraphicsDrawableDrawableColorFalse = localBrightnessValueInt100IsBrightnessTrue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.player_img_brightness_white) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.player_img_brightness_green);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brightnessText, brightnessValueTextViewJavaLangStringBrightnessValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidGraphicsDrawableDrawableColorTrueMboundView1AndroidGraphicsDrawableDrawableColorFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

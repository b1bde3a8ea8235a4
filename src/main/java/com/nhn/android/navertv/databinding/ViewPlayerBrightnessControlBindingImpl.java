/*
 * Concrete binding for the brightness control that turns mBrightnessValue into the shown number
 * and the icon's background. setBrightnessValue, or setVariable with id 13, stores the value, sets
 * dirty bit 0x1, notifies listeners and asks for a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later copies and clears the flags, and when either bit is set it writes the text
 * and picks the white or green drawable. All these methods share the dirty flags and guard them
 * with synchronized(this).
 */
package com.nhn.android.navertv.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;

public class ViewPlayerBrightnessControlBindingImpl extends ViewPlayerBrightnessControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that are found by id get indices 3, 4 and 5 (touch layer, bar, description layer),
        // after the three tagged views at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightness_touch_layer, 3);
        sViewsWithIds.put(R.id.brightness_bar, 4);
        sViewsWithIds.put(R.id.brightness_description_layer, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The view whose background shows the brightness icon; it has no public field in the base
     * class.
     */
    @NonNull
    private final View mboundView1;

    /**
     * A single root view here; mapBindings fills an array of six slots.
     */
    public ViewPlayerBrightnessControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBrightnessControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the text, 3 the touch layer, 4 the bar and 5 the description layer; slots 0
        // and 1 stay private to this class.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        // Clears the binding tags on the three tagged views only; the views found by id are not
        // touched.
        this.brightnessText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the whole binding, so the next pass redraws the text and the icon even if
            // the value never changed.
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
        // 13 is the id this binding uses for brightnessValue, matching notifyPropertyChanged
        // below. The argument must be a non-null Integer because it is unboxed, and any other id
        // makes the method return false.
        if (13 == variableId) {
            setBrightnessValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrightnessValue(int BrightnessValue) {
        this.mBrightnessValue = BrightnessValue;
        synchronized(this) {
            // OR keeps a full-invalidation bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 13 that the value changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the flags under the lock, so a setter call during this pass sets
        // the flag again and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the text and the icon choice both use the same value.
        int mBrightnessValue = this.mBrightnessValue;
        String brightnessValueJavaLangStringBrightnessValue = null;
        boolean brightnessValueInt100 = false;
        Drawable brightnessValueInt100MAndroidGraphicsDrawableDrawableBrightnessValueInt100MAndroidViewViewGetContextGetDrawablePlayerImgBrightnessWhiteAndroidViewViewGetContextGetDrawablePlayerImgBrightnessGreen = null;

        // 0x3 covers both the value bit and the full-invalidation bit. Example:
        // setBrightnessValue(100) gives the text "100" and the green drawable; 57 gives "57" and
        // the white one.
        if ((dirtyFlags & 0x3L) != 0) {
            // read brightnessValue
            brightnessValueJavaLangStringBrightnessValue = String.valueOf(mBrightnessValue);


            // read brightnessValue != 100
            brightnessValueInt100 = (mBrightnessValue) != (100);
            if((dirtyFlags & 0x3L) != 0) {
                if(brightnessValueInt100) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // white icon below full brightness, green icon at 100
            brightnessValueInt100MAndroidGraphicsDrawableDrawableBrightnessValueInt100MAndroidViewViewGetContextGetDrawablePlayerImgBrightnessWhiteAndroidViewViewGetContextGetDrawablePlayerImgBrightnessGreen = AppCompatResources.getDrawable(mboundView1.getContext(), brightnessValueInt100 ? R.drawable.player_img_brightness_white : R.drawable.player_img_brightness_green);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same condition as the block above, so both locals have been computed
            // before they are applied.
            TextViewBindingAdapter.setText(this.brightnessText, brightnessValueJavaLangStringBrightnessValue);
            ViewBindingAdapter.setBackground(this.mboundView1, brightnessValueInt100MAndroidGraphicsDrawableDrawableBrightnessValueInt100MAndroidViewViewGetContextGetDrawablePlayerImgBrightnessWhiteAndroidViewViewGetContextGetDrawablePlayerImgBrightnessGreen);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brightnessValue
        flag 1 (0x2L): null
        flag 2 (0x4L): brightnessValue != 100 is false
        flag 3 (0x8L): brightnessValue != 100 is true
    flag mapping end*/
}

/*
 * Implements the volume-control binding. Each setter records its new value and sets a bit in a
 * change mask (0x1 for the maximum, 0x2 for the current volume, 0x4 for everything), and
 * executeBindings clears the mask and recomputes only what depends on the bits that were set. The
 * current volume is written as text to volumeText, and an unnamed child view gets a background
 * picked from three drawables: mute at zero, green at or above the maximum, white otherwise. The
 * mask is read and changed under the object's lock.
 */
package com.nhn.android.navertv.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

public class ViewPlayerVolumeControlBindingImpl extends ViewPlayerVolumeControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views land in slots 3 to 5 of the array that mapBindings fills, after the three
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.volume_touch_layer, 3);
        sViewsWithIds.put(R.id.volume_bar, 4);
        sViewsWithIds.put(R.id.volume_description_layer, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewPlayerVolumeControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the single root and fills a 6-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout, slot 1 the view whose background shows the level, slot 2
     * volumeText, slot 3 the touch layer, slot 4 the bar and slot 5 the description layer.
     */
    private ViewPlayerVolumeControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4, which every update group tests,
                // so the first pass sets both the text and the background.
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
        if (BR.maxVolumeValue == variableId) {
            // Unboxing casts, so passing null for either variable throws NullPointerException.
            setMaxVolumeValue((int) variable);
        }
        else if (BR.volumeValue == variableId) {
            setVolumeValue((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxVolumeValue(int MaxVolumeValue) {
        // The field is written before the bit, so the next pass reads the new maximum after
        // clearing the mask.
        this.mMaxVolumeValue = MaxVolumeValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.maxVolumeValue);
        super.requestRebind();
    }
    @Override
    public void setVolumeValue(int VolumeValue) {
        this.mVolumeValue = VolumeValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.volumeValue);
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
            // Copying and clearing together means a setter that runs during this pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maxVolumeValue = mMaxVolumeValue;
        int VolumeValue = mVolumeValue;
        boolean isMuteVolumeValueInt0 = false;
        java.lang.String volumeValueIntValueOfVolumeValue = null;
        boolean volumeValueMaxVolumeValue = false;
        Drawable volumeValueMaxVolumeValueDrawable = null;
        Drawable isMuteVolumeValueInt0Drawable = null;

        // The background depends on both variables, so it is recomputed for any pending bit (0x1,
        // 0x2 or 0x4).
        if ((dirtyFlags & 0x7L) != 0) {


            // read volumeValue == 0
            isMuteVolumeValueInt0 = (VolumeValue) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if(isMuteVolumeValueInt0) {
                        dirtyFlags |= 0x10L;

                }
                else {
                        dirtyFlags |= 0x8L;

                }
            }
            // The text depends only on the current volume, so a change to the maximum alone skips
            // it.
            if ((dirtyFlags & 0x6L) != 0) {

                // read String.valueOf(volumeValue)
                volumeValueIntValueOfVolumeValue = java.lang.String.valueOf(VolumeValue);
            }
        }
        // Bit 0x8 exists only in this local copy and is set just above when the volume is not
        // zero, so the green-or-white choice is made only for non-mute volumes. For example, with
        // maximum 15, a volume of 15 or 20 picks green, 7 picks white, and 0 skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

                // read volumeValue >= maxVolumeValue
                volumeValueMaxVolumeValue = (VolumeValue) >= (maxVolumeValue);
            if ((dirtyFlags & 0x8L) != 0) {
                if(volumeValueMaxVolumeValue) {
                        dirtyFlags |= 0x40L;

                }
                else {
                        dirtyFlags |= 0x20L;

                }
            }


                // read volumeValue >= maxVolumeValue ? @drawable/player_img_volume_green : @drawable/player_img_volume_white
                volumeValueMaxVolumeValueDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(), (volumeValueMaxVolumeValue) ? (R.drawable.player_img_volume_green) : (R.drawable.player_img_volume_white));
        }

        if ((dirtyFlags & 0x7L) != 0) {



                // read (volumeValue == 0) ? @drawable/player_img_volume_mute : (volumeValue >= maxVolumeValue ? @drawable/player_img_volume_green : @drawable/player_img_volume_white)
                isMuteVolumeValueInt0Drawable = ((isMuteVolumeValueInt0) ? (AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.player_img_volume_mute)) : (volumeValueMaxVolumeValueDrawable));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the chosen image as the background of the view in slot 1.
            ViewBindingAdapter.setBackground(this.mboundView1, isMuteVolumeValueInt0Drawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text is the plain decimal value, for example "7", with no unit or maximum
            // attached.
            TextViewBindingAdapter.setText(this.volumeText, volumeValueIntValueOfVolumeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxVolumeValue
        flag 1 (0x2L): volumeValue
        flag 2 (0x4L): null
        flag 3 (0x8L): volumeValue != 0
        flag 4 (0x10L): volumeValue == 0
        flag 5 (0x20L): volumeValue < maxVolumeValue
        flag 6 (0x40L): volumeValue >= maxVolumeValue
      flag mapping end*/
}

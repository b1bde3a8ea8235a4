/*
 * Shows the player volume as a number and as a level icon. The volume and maximum setters set bits
 * 0x2 and 0x1, invalidateAll sets 0x4, and each one requests a rebind. executeBindings copies the
 * flags and adds derived bits to its copy, 0x10 when the volume is 0 and 0x8 otherwise. It uses
 * those bits to load only the drawable it needs: mute at zero, green at or above the maximum, and
 * white below it. The text is rewritten only when the volume or everything has changed.
 */
package com.nhn.android.navertv.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;

public class ViewPlayerVolumeControlBindingImpl extends ViewPlayerVolumeControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id and fill slots 3 to 5. Slots 0 to 2 are tagged views, so
        // mapBindings is given six slots.
        sViewsWithIds.put(R.id.volume_touch_layer, 3);
        sViewsWithIds.put(R.id.volume_bar, 4);
        sViewsWithIds.put(R.id.volume_description_layer, 5);
    }

    public ViewPlayerVolumeControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerVolumeControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
        );
        // initialize components
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // volumeText is also a tagged view, so its tag is cleared along with the others.
        this.volumeText.setTag(null);
        setRootTag(root);
        // runs dirty variable
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 118 selects the maximum and 218 the volume, matching the ids the setters notify. Any
        // other id returns false, and a null Integer fails on unboxing.
        if (118 == variableId) {
            setMaxVolumeValue((Integer) variable);
        }
        else if (218 == variableId) {
            setVolumeValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxVolumeValue(int MaxVolumeValue) {
        this.mMaxVolumeValue = MaxVolumeValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setVolumeValue(int VolumeValue) {
        this.mVolumeValue = VolumeValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maxVolumeValue = mMaxVolumeValue;
        int volumeValue = mVolumeValue;

        int volumeValueMaxVolumeValue = 0;
        android.graphics.drawable.Drawable volumeValueGeMaxVolumeValueImgVolumeGreenImgVolumeWhite = null;
        Drawable imgVolumeMute = null;
        boolean volumeValueMaxVolumeValueVolumeValueGeMaxVolumeValue = false;
        java.lang.String integerToStringVolumeValue = null;
        boolean volumeValueEq0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read volumeValue == 0
                    volumeValueEq0 = (volumeValue) == (0);
                if((dirtyFlags & 0x7L) != 0) {
                    if(volumeValueEq0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Skipped on a change to the maximum alone, since the text shows only the volume.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read String.valueOf(volumeValue)
                    integerToStringVolumeValue = java.lang.String.valueOf(volumeValue);
                }
        }

        // Reached only when some input is dirty and the volume is nonzero. For example, with a
        // maximum of 15, a volume of 15 gives green, 7 gives white, and -1 also gives white
        // because it is below 15.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read maxVolumeValue
                    volumeValueMaxVolumeValue = maxVolumeValue;

                    // read volumeValue >= maxVolumeValue
                    volumeValueMaxVolumeValueVolumeValueGeMaxVolumeValue = (volumeValue) >= (volumeValueMaxVolumeValue);
                if((dirtyFlags & 0x8L) != 0) {
                    if(volumeValueMaxVolumeValueVolumeValueGeMaxVolumeValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read volumeValue >= maxVolumeValue ? @drawable/player_img_volume_green : @drawable/player_img_volume_white
                volumeValueGeMaxVolumeValueImgVolumeGreenImgVolumeWhite = AppCompatResources.getDrawable(mboundView1.getContext(), ((volumeValueMaxVolumeValueVolumeValueGeMaxVolumeValue) ? (R.drawable.player_img_volume_green) : (R.drawable.player_img_volume_white)));
        }

        // Loaded only when the volume is 0, so this load and the green/white load never both run
        // in one pass.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read @drawable/player_img_volume_mute
                    imgVolumeMute = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.player_img_volume_mute);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Zero takes priority over the maximum comparison: with a volume of 0 and a maximum of
            // 0 the icon is mute, not green.
            ViewBindingAdapter.setBackground(this.mboundView1, volumeValueEq0 ? imgVolumeMute : volumeValueGeMaxVolumeValueImgVolumeGreenImgVolumeWhite);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Writes the volume as decimal text; for example, 7 becomes "7".
            TextViewBindingAdapter.setText(this.volumeText, integerToStringVolumeValue);
        }
    }
}

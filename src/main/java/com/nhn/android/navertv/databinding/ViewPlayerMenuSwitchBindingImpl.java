/*
 * Concrete binding for the menu-switch layout that keeps the switch and its title in step with
 * three values. Each setter stores its value, sets its own dirty bit, notifies observers of the
 * property id and requests a rebind. executeBindings then takes and clears the bits under
 * synchronized(this) and updates only the views whose inputs changed. The title shows
 * switchOnTitle when the switch is checked and switchOffTitle otherwise, so one text view follows
 * both the checked state and the title that applies.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPlayerMenuSwitchBindingImpl extends ViewPlayerMenuSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used: all three views are placed in the bindings array by their tags (index
        // 0 container, 1 title, 2 switch).
        sViewsWithIds = null;
    }

    public ViewPlayerMenuSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlayerMenuSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[1]
            );
        this.playerMenuItemContainer.setTag(null);
        this.playerMenuItemSwitch.setTag(null);
        this.playerMenuItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone redraws everything, because each update check in executeBindings
                // includes it in its mask.
                mDirtyFlags = 0x8L;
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

    // variable ids: 110 isSwitchChecked, 206 switchOnTitle, 205 switchOffTitle
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            // This is an unboxing cast: a null value for this id throws NullPointerException, and
            // a non-Boolean value throws ClassCastException.
            setIsSwitchChecked((boolean) variable);
        }
        else if (206 == variableId) {
            setSwitchOnTitle((String) variable);
        }
        else if (205 == variableId) {
            setSwitchOffTitle((String) variable);
        }
        else {
            // Unknown ids return false and leave every field and dirty bit unchanged.
            variableSet = false;
        }
            return variableSet;
            }

    @Override
    public void setIsSwitchChecked(boolean IsSwitchChecked) {
        this.mIsSwitchChecked = IsSwitchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the queued rebind runs.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setSwitchOnTitle(@Nullable String SwitchOnTitle) {
        this.mSwitchOnTitle = SwitchOnTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setSwitchOffTitle(@Nullable String SwitchOffTitle) {
        this.mSwitchOffTitle = SwitchOffTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(205);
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
            // Taking and clearing the bits together under the lock means a setter that runs after
            // this point sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSwitchChecked = mIsSwitchChecked;
        String SwitchOnTitle = mSwitchOnTitle;
        String SwitchOffTitle = mSwitchOffTitle;

        // Bits 4 and 5 record which title branch the checked state selects; 0xf covers the three
        // value bits and the invalidate-all bit.
        if ((dirtyFlags & 0xfL) != 0) {
                if (isSwitchChecked) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }

        String playerMenuItemTitleStringOrIsSwitchCheckedCheckedSwitch_titleAndroidStringSwitchOnTitleSwitchOffTitle = null;
        // Example: with the switch checked, on title "On" and off title "Off", the title is "On".
        // After setIsSwitchChecked(false) the bits are 0x1, the mask matches, and the title
        // becomes "Off".
        if ((dirtyFlags & 0xfL) != 0) {
            if (isSwitchChecked) {
                    playerMenuItemTitleStringOrIsSwitchCheckedCheckedSwitch_titleAndroidStringSwitchOnTitleSwitchOffTitle = SwitchOnTitle;
            }
            else {
                    playerMenuItemTitleStringOrIsSwitchCheckedCheckedSwitch_titleAndroidStringSwitchOnTitleSwitchOffTitle = SwitchOffTitle;
            }
        }
        // 0x9 means bit 0 or bit 3. A title-only change, such as setSwitchOffTitle giving 0x4,
        // leaves the switch untouched while the title is still rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.playerMenuItemSwitch, isSwitchChecked);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.playerMenuItemTitle, playerMenuItemTitleStringOrIsSwitchCheckedCheckedSwitch_titleAndroidStringSwitchOnTitleSwitchOffTitle);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSwitchChecked
        flag 1 (0x2L): switchOnTitle
        flag 2 (0x4L): switchOffTitle
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): title from switchOffTitle
        flag 5 (0x20L): title from switchOnTitle
    flag mapping end*/
}

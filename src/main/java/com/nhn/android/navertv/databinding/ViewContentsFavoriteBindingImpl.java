/*
 * Implements the favorite-button binding: setIsChecked stores the flag, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings later copies the flag onto the Lottie button and the
 * check box as their selected state. Bit 0x2 marks a full rebind, which alone sets both views'
 * visibility from the device's API level and loads the Lottie asset named by a string resource.
 * The label is located by its view id and not changed here.
 */
package com.nhn.android.navertv.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.databinder.TabMenuBindingAdapter;

public class ViewContentsFavoriteBindingImpl extends ViewContentsFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.favorite_label, 3);
    }

    public ViewContentsFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewContentsFavoriteBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (LottieAnimationView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            );
        this.favoriteButton.setTag(null);
        this.favoriteButtonLayer.setTag(null);
        this.favoriteButtonOsSupported.setTag(null);
        setRootTag(roots);
        // Sets 0x2 so the first pass also applies the visibilities and the Lottie asset.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 80 is the one setIsChecked reports through notifyPropertyChanged; other ids return
        // false, and a null value throws when unboxed to boolean.
        if (80 == variableId) {
            setIsChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = mIsChecked;
        // the Lottie button is used from API 23 on, the plain check box below that
        int favoriteButtonVisibility = sdkInt >= 23 ? 0 : 4;
        int favoriteButtonOsSupportedVisibility = sdkInt >= 23 ? View.GONE : View.VISIBLE;

        if ((dirtyFlags & 0x2L) != 0) {

            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= sdkInt >= 23 ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= sdkInt >= 23 ? 0x10L : 0x20L;
            }
        }
        // Mask 0x3 covers a changed flag or a full rebind, and both views get the same selected
        // state, so whichever one is visible shows it. Example: setIsChecked(true) alone leaves
        // the flags at 0x1, so only these two setSelected calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            this.favoriteButton.setSelected(isChecked);
            this.favoriteButtonOsSupported.setSelected(isChecked);
        }
        // Visibility and the Lottie asset depend only on the API level and a resource, so they are
        // set on a full rebind and not on each checked change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
            TabMenuBindingAdapter.setLottieAnimation(this.favoriteButton, this.favoriteButton.getResources().getString(R.string.lottie_asset_file_name_favorite));
            this.favoriteButtonOsSupported.setVisibility(favoriteButtonOsSupportedVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

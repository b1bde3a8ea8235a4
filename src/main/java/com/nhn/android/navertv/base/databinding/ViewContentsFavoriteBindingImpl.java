/*
 * Binds the favorite layout: isChecked sets the selected state of both the Lottie button and the
 * CheckBox, while the Android version picks which of the two is shown. Setters and invalidateAll
 * record bits in mDirtyFlags under the instance lock and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them and applies only the matching view updates. Bit 0x1 marks an
 * isChecked change and 0x2 a full refresh, which the constructor triggers so the first pass sets
 * visibility, the Lottie asset and the selected state.
 */
package com.nhn.android.navertv.base.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.databinder.TabMenuBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsFavoriteBindingImpl extends ViewContentsFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // favorite_label is found by id into slot 3 rather than by tag, which is why the
        // constructor clears no tag on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_label, 3);
    }

    public ViewContentsFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewContentsFavoriteBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0] /* 0 */, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.favoriteButton.setTag(null);
        this.favoriteButtonLayer.setTag(null);
        this.favoriteButtonOsSupported.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass runs
        // every block.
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
        if (BR.isChecked == variableId) {
            // A null value for isChecked throws NullPointerException when unboxed; any other id
            // returns false.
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
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChecked = false;
        boolean androidOsBuildVERSIONSDK_INTIntConstantInteger23 = false;

        // Read on every pass, but applied only when bit 0x1 or 0x2 is set.
        isChecked = mIsChecked;
        // The version check runs only on a full refresh, not on each isChecked change; the branch
        // bits it sets exist only in the local copy.
        if ((dirtyFlags & 0x2L) != 0) {

                // read Build.VERSION.SDK_INT >= 23
                androidOsBuildVERSIONSDK_INTIntConstantInteger23 = (Build.VERSION.SDK_INT >= 23);

            // record which branch each conditional expression took
            if((dirtyFlags & 0x2L) != 0) {
                if(androidOsBuildVERSIONSDK_INTIntConstantInteger23) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Both views get the same selected state, so whichever one is visible reflects isChecked.
        if ((dirtyFlags & 0x3L) != 0) {
            this.favoriteButton.setSelected(isChecked);
            this.favoriteButtonOsSupported.setSelected(isChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Example: on API 21 after construction, dirtyFlags is 0x2, so the Lottie button
                // is INVISIBLE, the CheckBox is VISIBLE and both are unselected; a later
                // setIsChecked(true) sets only 0x1 and changes just the selected state. From API
                // 23 on, the Lottie button is VISIBLE and the CheckBox is GONE.
                this.favoriteButton.setVisibility(androidOsBuildVERSIONSDK_INTIntConstantInteger23 ? View.VISIBLE : View.INVISIBLE);
            // The asset name comes from a string resource and is applied again on every full
            // refresh.
            TabMenuBindingAdapter.setLottieAnimation(this.favoriteButton, this.favoriteButton.getResources().getString(R.string.lottie_asset_file_name_favorite));
            this.favoriteButtonOsSupported.setVisibility(androidOsBuildVERSIONSDK_INTIntConstantInteger23 ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

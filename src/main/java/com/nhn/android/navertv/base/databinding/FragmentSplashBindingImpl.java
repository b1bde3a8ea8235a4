/*
 * Concrete binding for the splash layout, which has no variables or expressions. The constructor
 * maps three views, passing slots 1 and 2 to FragmentSplashBinding and keeping the root at slot 0.
 * invalidateAll then sets the single dirty bit 0x1, and executeBindings has nothing to apply, so
 * it only clears the flags.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id; slot 0 is left for the root view.
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.splash_logo, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        // The root is kept privately because the base class exposes no field for it; its tag is
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

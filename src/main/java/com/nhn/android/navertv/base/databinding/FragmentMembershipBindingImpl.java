/*
 * Concrete binding for fragment_membership with no variables of its own; it mainly keeps the
 * included loading layout in step with this one. The included binding is registered as local field
 * 0, so a change in it marks bit 0 of mDirtyFlags. Invalidation, pending-binding checks and
 * lifecycle owners are forwarded to it. executeBindings clears the card list's item animator on a
 * full invalidation, bit 1, and then runs any pending bindings of the included layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMembershipBindingImpl extends FragmentMembershipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. The view in slot 1, the root container, includes
        // layout_membership_home_loading, and that binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_membership_home_loading"},
            new int[] {3},
            new int[] {R.layout.layout_membership_home_loading});
        // No ID-only views need mapping; every slot comes from binding tags or the include.
        sViewsWithIds = null;
    }

    public FragmentMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, used for the included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.nhn.android.navertv.base.databinding.LayoutMembershipHomeLoadingBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[0]
            );
        this.cardHolder.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.homeLoadingContainer);
        this.membershipRootContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation flag; the included binding is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        homeLoadingContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a check on this binding
        // also covers it.
        if (homeLoadingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so lifecycle-aware expressions in the included layout observe the
        // same lifecycle.
        homeLoadingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered by setContainedBinding; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeLoadingContainer((com.nhn.android.navertv.base.databinding.LayoutMembershipHomeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeLoadingContainer(com.nhn.android.navertv.base.databinding.LayoutMembershipHomeLoadingBinding HomeLoadingContainer, int fieldId) {
        switch (fieldId) {
            // BR._all means the included binding's whole state changed. Only that case marks bit 0
            // and reports a change.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Only invalidateAll sets bit 1. Bit 0, from the included binding, is cleared here without
        // other work because the included layout is rebound below.
        if ((dirtyFlags & 0x2L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.cardHolder, null);
        }
        // Runs after this layout's own updates and flushes the included binding's pending work in
        // the same pass.
        executeBindingsOn(homeLoadingContainer);
    }
    /**
     * All bits are set initially, but the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeLoadingContainer
        flag 1 (0x2L): null
    flag mapping end*/
}

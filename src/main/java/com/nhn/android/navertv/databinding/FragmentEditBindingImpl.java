/*
 * Binds the edit layout, which has no variables; its only binding work is one call that passes a
 * null item animator for the recycler view to CommonBindingAdapter. The static block maps seven
 * view ids to slots in the array that mapBindings fills. The constructor passes those slots to the
 * base fields and keeps the root separately. invalidateAll sets the single dirty bit that
 * executeBindings consumes.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class FragmentEditBindingImpl extends FragmentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot positions in the bindings array; slots 0 and 1, which are not listed
        // here, hold the root and the recycler view, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_title_container, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.package_title_text_view, 4);
        sViewsWithIds.put(R.id.title_postfix_text_view, 5);
        sViewsWithIds.put(R.id.delete_info, 6);
        sViewsWithIds.put(R.id.title_separator_line, 7);
        sViewsWithIds.put(R.id.bottom_delete_button, 8);
    }
    /**
     * Every bit is dirty until the constructor's invalidateAll sets the mask to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the recycler view and the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with the static map; for example, bottom_delete_button was given slot
        // 8 and is cast to Button here.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        this.editableContentsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the animator call runs even though nothing is ever set.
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
        long dirtyFlags = 0;
        // Copy and clear under the lock, so an invalidateAll during this pass sets the bit again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so this runs on the first pass and on any later full
        // refresh.
        if ((dirtyFlags & 0x1L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.editableContentsRecyclerView, null);
        }
    }
}

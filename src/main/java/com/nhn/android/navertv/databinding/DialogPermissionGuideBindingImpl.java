/*
 * Implements the permission guide binding by locating the root container and the seven text views
 * in the inflated tree, and by keeping one dirty flag for the rebind cycle. Because no values are
 * bound into this layout, executeBindings only clears the flag and writes nothing to the views.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether the
 * flag is still set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogPermissionGuideBindingImpl extends DialogPermissionGuideBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids take slots 1–7, and the size 8 passed below must be the highest slot plus
        // one.
        sViewsWithIds.put(R.id.permission_dialog_title, 1);
        sViewsWithIds.put(R.id.permission_phone_state_title, 2);
        sViewsWithIds.put(R.id.permission_phone_state_description, 3);
        sViewsWithIds.put(R.id.permission_phone_state_sub_description, 4);
        sViewsWithIds.put(R.id.permission_file_access_title, 5);
        sViewsWithIds.put(R.id.permission_file_access_description, 6);
        sViewsWithIds.put(R.id.permission_dialog_description, 7);
    }

    public DialogPermissionGuideBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing happens under the same lock that invalidateAll and hasPendingBindings hold
            // when they touch mDirtyFlags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private DialogPermissionGuideBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot numbers come from sViewsWithIds: slot 7 is the dialog description and slot 1
        // the dialog title. They are reordered here to match the alphabetical parameters of the
        // base constructor.
        super(dataBindingComponent, view, 0, (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // -1 sets every bit, but the invalidateAll call below overwrites it with 1 before any
        // rebind runs.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

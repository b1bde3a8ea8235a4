/*
 * Concrete binding for the dialog_first_purchased layout. It finds the root ConstraintLayout and
 * eight child views by id and hands the children to the parent binding's constructor. It also
 * keeps a dirty flag that the data binding runtime checks. The class binds no variables or
 * observables, so the rebind cycle started in the constructor only clears that flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class DialogFirstPurchasedBindingImpl extends DialogFirstPurchasedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so the ids use slots 1 to 8.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_icon, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.message, 3);
        sparseIntArray.put(R.id.advantage_label_1, 4);
        sparseIntArray.put(R.id.advantage_text_1, 5);
        sparseIntArray.put(R.id.advantage_label_2, 6);
        sparseIntArray.put(R.id.advantage_text_2, 7);
        sparseIntArray.put(R.id.ok_button, 8);
    }

    public DialogFirstPurchasedBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 9 is the array size: the root at index 0 plus the eight ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks the binding
            // clean, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private DialogFirstPurchasedBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The array slots are reordered into the parent's parameter order. For example, top_icon
        // was put in slot 1 and goes last as topIcon, while advantage_label_1 in slot 4 goes
        // first.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (Button) bindings[8], (TextView) bindings[2], (AppCompatImageView) bindings[1]);
        // Starts fully dirty. invalidateAll below narrows this to 1 and schedules the rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's plain tag, which mapping relied on, before setRootTag stores this
        // binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

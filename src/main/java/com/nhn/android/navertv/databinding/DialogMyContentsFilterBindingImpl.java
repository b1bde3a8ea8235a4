/*
 * Concrete binding for the filter dialog layout, finding its sixteen views by index and handing
 * them to the abstract parent. The static sViewsWithIds table maps each view ID to a slot in the
 * bindings array that mapBindings fills. Slot 0 is the root ConstraintLayout, and the private
 * constructor casts each other slot to the parent's field types. The layout has no variables or
 * expressions, so a rebind only clears the single dirty bit and changes no view.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogMyContentsFilterBindingImpl extends DialogMyContentsFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 must match the casts in the private constructor; for example,
        // R.id.all_radio_button goes to slot 3, which becomes allRadioButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_title, 1);
        sViewsWithIds.put(R.id.category_radio_group, 2);
        sViewsWithIds.put(R.id.all_radio_button, 3);
        sViewsWithIds.put(R.id.movie_radio_button, 4);
        sViewsWithIds.put(R.id.broadcast_radio_button, 5);
        sViewsWithIds.put(R.id.sort_order_title, 6);
        sViewsWithIds.put(R.id.sort_order_radio_group, 7);
        sViewsWithIds.put(R.id.purchased_data_order_radio_button, 8);
        sViewsWithIds.put(R.id.title_order_radio_button, 9);
        sViewsWithIds.put(R.id.grouping_title, 10);
        sViewsWithIds.put(R.id.grouping_radio_group, 11);
        sViewsWithIds.put(R.id.episode_grouping_radio_button, 12);
        sViewsWithIds.put(R.id.series_grouping_radio_button, 13);
        sViewsWithIds.put(R.id.bottom_border, 14);
        sViewsWithIds.put(R.id.ok_button, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogMyContentsFilterBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogMyContentsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange is never used.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the only flag this
                // layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flag field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // With no declared variables there is nothing to store, and true is returned for every ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

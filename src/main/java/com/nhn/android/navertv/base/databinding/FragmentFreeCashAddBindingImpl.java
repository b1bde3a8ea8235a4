/*
 * Concrete data binding for fragment_free_cash_add. The constructor maps the layout into a
 * sixteen-slot array, hands the slots to the parent constructor as the typed view fields, and
 * calls invalidateAll. The bit that invalidateAll sets is later consumed by executeBindings, which
 * marks the clear button as a button for accessibility. No variables or observed fields exist, so
 * that one bit is the only state that drives rebinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFreeCashAddBindingImpl extends FragmentFreeCashAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here;
        // the constructor reads them as the root and the clear button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.edit_text_container, 4);
        sViewsWithIds.put(R.id.free_cash_edit_text, 5);
        sViewsWithIds.put(R.id.register_button, 6);
        sViewsWithIds.put(R.id.free_cash_add_guide, 7);
        sViewsWithIds.put(R.id.dot_1, 8);
        sViewsWithIds.put(R.id.guide_1, 9);
        sViewsWithIds.put(R.id.dot_2, 10);
        sViewsWithIds.put(R.id.guide_2, 11);
        sViewsWithIds.put(R.id.dot_3, 12);
        sViewsWithIds.put(R.id.guide_3, 13);
        sViewsWithIds.put(R.id.dot_4, 14);
        sViewsWithIds.put(R.id.guide_4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFreeCashAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the fourteen id-mapped views in slots 2 to 15, plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFreeCashAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.BackKeyEditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[2]
            );
        // The two views that are not mapped by id have their tags cleared once found, and
        // setRootTag then records this binding on the root.
        this.editTextClearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value, then schedules a rebind.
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
        // Reads and clears the flags under the lock, so an invalidateAll that arrives during the
        // work below sets a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll, so the accessibility type is applied once per
        // invalidation, starting with the one made in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.editTextClearButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

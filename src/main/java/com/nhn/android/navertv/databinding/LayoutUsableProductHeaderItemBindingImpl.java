/*
 * Concrete header-row binding that finds four child views by id, places them in numbered slots and
 * passes them to the abstract parent in its own parameter order. A dirty-flag word records whether
 * a rebind is pending. With no variables bound, a rebind only resets that word.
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

public class LayoutUsableProductHeaderItemBindingImpl extends LayoutUsableProductHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 4; slot 0 belongs to the root, which is why mapBindings is asked
        // for five slots.
        sViewsWithIds.put(R.id.usable_target_title, 1);
        sViewsWithIds.put(R.id.usable_target_count, 2);
        sViewsWithIds.put(R.id.product_category, 3);
        sViewsWithIds.put(R.id.product_category_separator, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutUsableProductHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUsableProductHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from parameter order: the product category in slot 3 comes first, and
        // the separator in slot 4 is cast only to View.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, where
        // bind can later find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
        // True exactly while a rebind has been requested but has not yet run executeBindings.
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
        // Returns false because no observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the word is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by invalidateAll in the constructor, since field initializers run before the
     * constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

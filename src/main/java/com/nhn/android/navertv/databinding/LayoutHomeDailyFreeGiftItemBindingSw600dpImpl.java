/*
 * Holds the view references for the wide-screen daily free gift item layout and binds no data to
 * them. The constructor maps the inflated view tree into nine slots and hands slots one to eight
 * to the parent's view fields. It then marks the binding dirty. Because the class keeps no
 * variables, a rebind only clears the dirty flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public class LayoutHomeDailyFreeGiftItemBindingSw600dpImpl extends LayoutHomeDailyFreeGiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is left for the
     * root, so the indexes here run from 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set and is reset to 1 by invalidateAll in the constructor. Any nonzero
     * value makes hasPendingBindings report true until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything, because this class has no
        // bindable state.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.poster_image, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.caption_or_dubbing, 3);
        sparseIntArray.put(R.id.adult_poster_badge, 4);
        sparseIntArray.put(R.id.usage_age, 5);
        sparseIntArray.put(R.id.separator, 6);
        sparseIntArray.put(R.id.running_time, 7);
        sparseIntArray.put(R.id.end_date, 8);
    }

    public LayoutHomeDailyFreeGiftItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutHomeDailyFreeGiftItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's ConstraintLayout argument receives null here, so the matching field stays
        // null in this layout variant.
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[3], (TextView) bindings[8], (SimpleDraweeView) bindings[1], (TextView) bindings[7], (View) bindings[6], (TextView) bindings[2], (ConstraintLayout) null, (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}

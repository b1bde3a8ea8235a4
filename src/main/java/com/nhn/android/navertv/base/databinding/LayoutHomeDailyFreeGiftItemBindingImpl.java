/*
 * Concrete binding for the default (non-sw600dp) daily free gift item layout. A static table gives
 * each child view id a slot in the array that mapBindings fills, with slot 0 reserved for the
 * root. The private constructor then passes those slots to the base class in its own parameter
 * order. There are no variables or observed fields, so the dirty flag only records whether the
 * scheduled rebind has run.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeDailyFreeGiftItemBindingImpl extends LayoutHomeDailyFreeGiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table fills slots 1 to 9; slot 0 is the root, which gives ten slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 5);
        sViewsWithIds.put(R.id.usage_age, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.running_time, 8);
        sViewsWithIds.put(R.id.end_date, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeDailyFreeGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root plus the nine ids in the table. Adding an id to the table without
        // raising this count would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHomeDailyFreeGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order. For example, adultPosterBadge is the first
        // view argument but comes from slot 4, and titleContainer comes from slot 2 and is cast to
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a ConstraintLayout kept privately here; the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the marker tag read during mapping, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings true, and requestRebind schedules
                // executeBindings to clear it.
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
        // Accepts any id and keeps nothing, because this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to zero is the only work here. hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

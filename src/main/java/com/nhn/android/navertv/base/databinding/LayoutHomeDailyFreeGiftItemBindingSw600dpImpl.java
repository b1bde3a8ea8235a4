/*
 * Concrete binding for the sw600dp variant of the daily free gift item layout, which has no title
 * container. Its id table therefore lists eight children, and the bindings array has nine slots
 * with the root at 0. The constructor passes null for titleContainer. Dirty-flag handling and the
 * empty rebind are the same as in the other implementation of this layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeDailyFreeGiftItemBindingSw600dpImpl extends LayoutHomeDailyFreeGiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the other variant: title is slot 2 and caption_or_dubbing_badge
        // is slot 3 here. Each constructor argument must read the slot given in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 3);
        sViewsWithIds.put(R.id.adult_poster_badge, 4);
        sViewsWithIds.put(R.id.usage_age, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.running_time, 7);
        sViewsWithIds.put(R.id.end_date, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeDailyFreeGiftItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHomeDailyFreeGiftItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adultPosterBadge comes from slot 4 and captionOrDubbingBadge from slot 3, matching this
        // table rather than the phone-width one.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping marker on the root, then records this binding on it through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until the scheduled executeBindings
                // clears it.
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
        // Reports success for every id without storing anything.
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
            // Clearing the flag is the only work, since no view here depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

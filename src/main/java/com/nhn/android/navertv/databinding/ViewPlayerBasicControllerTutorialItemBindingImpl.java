/*
 * Concrete binding that maps ten views. Five of them are found by id into slots 5 to 9. The other
 * five, in slots 0 to 4, are the root image, the three icons and an inner ConstraintLayout, and
 * they are found by tag. The layout declares no variables, so executeBindings only clears the
 * pending flag. The constructor receives an array of root views and passes only the first one to
 * the base class as the binding root.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewPlayerBasicControllerTutorialItemBindingImpl extends ViewPlayerBasicControllerTutorialItemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seek_time_bar, 5);
        sViewsWithIds.put(R.id.current_play_time, 6);
        sViewsWithIds.put(R.id.seek_bar_time_separator, 7);
        sViewsWithIds.put(R.id.total_play_time, 8);
        sViewsWithIds.put(R.id.full_screen_mode_view, 9);
    }

    @NonNull
    private final AppCompatImageView mboundView0;

    @NonNull
    private final ConstraintLayout mboundView4;

    private long mDirtyFlags = -1L;

    public ViewPlayerBasicControllerTutorialItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] root) {
        // The count 10 covers slots 0 through 9, one more than the highest slot that sViewsWithIds
        // assigns.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewPlayerBasicControllerTutorialItemBindingImpl(DataBindingComponent component, View[] root, Object[] bindings) {
        super(component, root[0], 0
                , (TextView) bindings[6]
                , (View) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[7]
                , (SeekBar) bindings[5]
                , (TextView) bindings[8]
        );
        // Clears the tags only on the five views in slots 0 to 4; the id-mapped views in slots 5
        // to 9 are left as they are.
        this.lockIcon.setTag(null);
        this.mboundView0 = (AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.moreIcon.setTag(null);
        this.popupPlayerIcon.setTag(null);
        // Records this binding on the root views so that a later bind can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero until executeBindings runs, so hasPendingBindings reports true after
            // construction or invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

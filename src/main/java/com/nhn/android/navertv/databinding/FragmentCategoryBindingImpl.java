/*
 * Binds the category screen: one boolean, showTitle, decides whether the title bar and the
 * separator under it are VISIBLE or GONE. The tab layout and view pager are only located by id.
 * setShowTitle sets dirty bit 0x1 and requests a rebind, invalidateAll sets 0x2, and
 * executeBindings runs its single block when either bit is set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The tab layout and view pager carry no expressions, so they are found by id in slots 3
        // and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title bar, 2 the separator line, 3 the tab layout and 4
        // the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout) bindings[3]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[1]
            , (View) bindings[2]
            , (com.nhn.android.navertv.ui.view.FixedViewPager) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleWithBackView.setTag(null);
        this.topSeparatorLine.setTag(null);
        setRootTag(root);
        // The first pass sees dirty bit 0x2, so visibility is written even if setShowTitle was
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // A null Boolean for this id throws NullPointerException when unboxed.
        if (203 == variableId) {
            setShowTitle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setShowTitle during the pass queues another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTitle = mShowTitle;
        int showTitleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(showTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // Example: with showTitle left at its default false, the first pass yields
                    // GONE; after setShowTitle(true) the flags are 0x1, the mask 0x3 matches, and
                    // both views become VISIBLE.
                    showTitleViewVISIBLEViewGONE = ((showTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one value, so the separator never shows without the title.
            this.titleWithBackView.setVisibility(showTitleViewVISIBLEViewGONE);
            this.topSeparatorLine.setVisibility(showTitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTitle
        flag 1 (0x2L): null
        flag 2 (0x4L): showTitle ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}

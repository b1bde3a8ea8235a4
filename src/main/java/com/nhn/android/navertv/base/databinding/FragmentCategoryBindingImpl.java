/*
 * Concrete binding for fragment_category that maps the layout's views into an array and keeps
 * showTitle in step with the visibility of the title bar and its separator. Setting showTitle or
 * invalidating records bits in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one step and applies View.GONE (8) or
 * View.VISIBLE (0) to both views. Because the constructor ends with invalidateAll, the first pass
 * applies the default showTitle of false and hides both views until a caller sets it true.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are placed by id into slots 3 and 4. The root, the
        // title and the separator fill slots 0 to 2 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.titleWithBackView.setTag(null);
        this.topSeparatorLine.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending showTitle bit is dropped, but bit 0x2 alone
                // already forces every binding below to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only showTitle is known here; any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.showTitle == variableId) {
            setShowTitle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTitle(boolean ShowTitle) {
        // The value is stored before the dirty bit is set and the rebind requested, so the pass
        // that follows reads the new value.
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the apply
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowTitle = mShowTitle;
        int showTitleViewVisibleViewGone = 0;

        // The 0x3 mask matches a showTitle change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (!ShowTitle) {
                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x4L;
                    }
                    // 8 is View.GONE: with showTitle false the title and separator take no space.
                    // The else branch uses 0, View.VISIBLE.
                    showTitleViewVisibleViewGone = 8;
                } else {
                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x8L;
                    }
                    showTitleViewVisibleViewGone = 0;
                }
        }
        // Both views get the same value, so the separator never shows without the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleWithBackView.setVisibility(showTitleViewVisibleViewGone);
            this.topSeparatorLine.setVisibility(showTitleViewVisibleViewGone);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the storage footer from its one boolean: when it is true, dot 4, dot 5, guide 4 and guide
 * 5 are visible, and when it is false they are gone. setIsAPI30OrAbove stores the value, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the value and applies one visibility to
 * all four views. The other views are located but never updated.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

public class ViewStorageFooterBindingImpl extends ViewStorageFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id and placed in slots 5 to 11, while tagged
        // views take slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usage_guide_title, 5);
        sViewsWithIds.put(R.id.dot_1, 6);
        sViewsWithIds.put(R.id.guide_1, 7);
        sViewsWithIds.put(R.id.dot_2, 8);
        sViewsWithIds.put(R.id.guide_2, 9);
        sViewsWithIds.put(R.id.dot_3, 10);
        sViewsWithIds.put(R.id.guide_3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewStorageFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the four toggled views at 1 to 4, and the seven id-mapped
        // views at 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewStorageFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views need their tags cleared; the id-mapped views are located without
        // one.
        this.dot4.setTag(null);
        this.dot5.setTag(null);
        this.guide4.setTag(null);
        this.guide5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. Because the field starts false, the first pass hides
                // the four views unless the setter ran first with true.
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
        // The cast unboxes the value, so a null value throws NullPointerException instead of
        // returning false.
        if (BR.isAPI30OrAbove == variableId) {
            setIsAPI30OrAbove((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAPI30OrAbove(boolean IsAPI30OrAbove) {
        this.mIsAPI30OrAbove = IsAPI30OrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAPI30OrAbove);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock, so a setter called during the pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAPI30OrAbove = mIsAPI30OrAbove;
        int dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE = 0;

        // Mask 0x3 matches the setter bit or the full-refresh bit. For example,
        // setIsAPI30OrAbove(false) leaves bits 0x1, the mask hits, and the four views get
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (isAPI30OrAbove) ? (View.VISIBLE) : (View.GONE)
                dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE = ((isAPI30OrAbove) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(isAPI30OrAbove) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // One computed value feeds all four views, so they always share the same visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dot4.setVisibility(dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE);
            this.dot5.setVisibility(dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE);
            this.guide4.setVisibility(dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE);
            this.guide5.setVisibility(dot4AndroidVisibilityDot5AndroidVisibilityGuide4AndroidVisibilityGuide5AndroidVisibilityIsAPI30OrAboveViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAPI30OrAbove
        flag 1 (0x2L): null
        flag 2 (0x4L): isAPI30OrAbove ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isAPI30OrAbove ? View.VISIBLE : View.GONE
    flag mapping end*/
}

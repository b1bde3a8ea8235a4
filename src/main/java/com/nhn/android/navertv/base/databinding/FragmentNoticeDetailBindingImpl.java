/*
 * Implements the notice detail binding: the constructor locates eleven views, some by binding tag
 * and some by ID, and stores them in the parent's fields. Its one variable, hasEventWinnerList, is
 * set through setVariable or its setter, which marks bit 0x1 and requests a rebind.
 * executeBindings then shows or hides the winner-list link and its arrow together. Bit 0x2 stands
 * for a full invalidation; the constructor sets it so the first pass applies the initial value.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNoticeDetailBindingImpl extends FragmentNoticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 3 to 10 are found by ID, while slots 0 to 2 (scroll view,
        // winner-list link and arrow) come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_with_back_view, 3);
        sViewsWithIds.put(R.id.title_bottom_line_separator, 4);
        sViewsWithIds.put(R.id.notice_title, 5);
        sViewsWithIds.put(R.id.notice_date, 6);
        sViewsWithIds.put(R.id.notice_content, 7);
        sViewsWithIds.put(R.id.external_link_title, 8);
        sViewsWithIds.put(R.id.external_link_title_arrow, 9);
        sViewsWithIds.put(R.id.content_image, 10);
    }

    public FragmentNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: 0 to 2 found by tag and 3 to 10 from the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // handles no ids.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[4]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[3]
            );
        // Only the three views found by tag have their tags cleared.
        this.eventWinnerListViewMore.setTag(null);
        this.eventWinnerListViewMoreArrow.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 alone; mask 0x3 in executeBindings accepts it, so a full pass
                // refreshes both views.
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
        if (BR.hasEventWinnerList == variableId) {
            // The Boolean is unboxed, so a null value throws NullPointerException; any other id
            // returns false.
            setHasEventWinnerList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasEventWinnerList(boolean HasEventWinnerList) {
        this.mHasEventWinnerList = HasEventWinnerList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasEventWinnerList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock so a setter called during this
            // pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean android_databinding_conObservableAndroidDatabindingTrueFalse = false;
        int hasEventWinnerListImplVISIBLEImplGONE = 0;
        boolean hasEventWinnerListImpl = mHasEventWinnerList;

        if ((dirtyFlags & 0x3L) != 0) {

                // read hasEventWinnerList ? true : false
                android_databinding_conObservableAndroidDatabindingTrueFalse = (hasEventWinnerListImpl) ? true : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(android_databinding_conObservableAndroidDatabindingTrueFalse) {
                        // Bits 0x8 and 0x4 only record the branch in the local copy and never
                        // reach mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read hasEventWinnerList ? View.VISIBLE : View.GONE
                hasEventWinnerListImplVISIBLEImplGONE = ((android_databinding_conObservableAndroidDatabindingTrueFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views receive the same visibility value on every pass that gets here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.eventWinnerListViewMore.setVisibility(hasEventWinnerListImplVISIBLEImplGONE);
            this.eventWinnerListViewMoreArrow.setVisibility(hasEventWinnerListImplVISIBLEImplGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasEventWinnerList
        flag 1 (0x2L): null
        flag 2 (0x4L): hasEventWinnerList ? View.VISIBLE : View.GONE
        flag 3 (0x8L): hasEventWinnerList ? View.VISIBLE : View.GONE
    flag mapping end*/
}

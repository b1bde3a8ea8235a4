/*
 * Maps the fifteen views of fragment_customer_inquiry into fields. Its one binding effect comes on
 * a full rebind, when it passes null as the item animator for the attached-file list through
 * CommonBindingAdapter. The constructor maps the views, clears the tags of the root and the list,
 * and calls invalidateAll. The resulting executeBindings pass consumes bit 0x1, so later passes do
 * nothing until invalidateAll runs again.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentCustomerInquiryBindingImpl extends FragmentCustomerInquiryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_with_back_view, 2);
        sViewsWithIds.put(R.id.title_bottom_line, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.device_setting_guide, 5);
        sViewsWithIds.put(R.id.device_setting_detail, 6);
        sViewsWithIds.put(R.id.customer_inquiry_guide, 7);
        sViewsWithIds.put(R.id.customer_inquiry_guide_description, 8);
        sViewsWithIds.put(R.id.customer_inquiry_content, 9);
        sViewsWithIds.put(R.id.customer_inquiry_title, 10);
        sViewsWithIds.put(R.id.attach_file_button, 11);
        sViewsWithIds.put(R.id.confirm_collecting_personal_info, 12);
        sViewsWithIds.put(R.id.description_for_collecting_personal_info, 13);
        // Thirteen views are looked up by id into slots 2 to 14. Slots 0 and 1 hold the root and
        // the attached-file list, the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.register_inquiry, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public FragmentCustomerInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one per mapped view, indexed as in the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.nhn.android.navertv.ui.view.BackKeyEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.ui.view.BackKeyEditText) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[3]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[2]
            );
        this.attachedFileList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It serves as both the initial request and the
                // full-rebind marker.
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
        // With no variables declared, every id is reported as set and the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, matching the zero local field
        // count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock stops an invalidateAll that races this
            // pass from being dropped.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // Only a full rebind reaches this call, so it runs once per invalidateAll.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.attachedFileList, null);
        }
    }
}

/*
 * Concrete binding for fragment_customer_inquiry. The public constructor has mapBindings collect
 * fifteen views into an array: the root at 0, the tagged attached-file list at 1, and the rest at
 * the indexes in sViewsWithIds. The private constructor then passes those views to the parent in
 * its field order. invalidateAll sets the single dirty bit and schedules executeBindings, which
 * clears the flag under the lock and then, outside it, hands a null item animator for
 * attachedFileList to CommonBindingAdapter.
 */
package com.nhn.android.navertv.feature.cs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCustomerInquiryBindingImpl extends FragmentCustomerInquiryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take indexes 2 to 14. Index 1 is absent because the attached-file list is found by its
    // binding tag rather than by its id.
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
    sViewsWithIds.put(R.id.register_inquiry, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as -1 (all bits set) so the binding reports pending work even before invalidateAll runs
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  public FragmentCustomerInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 15 slots are the root, the tagged list, and the 13 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentCustomerInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is picked by index, not by position. For example, R.id.attach_file_button maps
    // to 11, so bindings[11] becomes attachFileButton, the first field.
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[12]
        , (BackKeyEditText) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (BackKeyEditText) bindings[10]
        , (TextView) bindings[13]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[5]
        , (NestedScrollView) bindings[4]
        , (AppCompatTextView) bindings[14]
        , (View) bindings[3]
        , (TitleWithBackView) bindings[2]
        );
    // Clears the tag that mapBindings used to locate the list, since it is not needed once the
    // view is held in a field.
    this.attachedFileList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind, so the animator call runs once without
    // any caller asking for it.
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
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id although nothing is stored, because the layout declares no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent is built with a local field count of 0, so no field change ever triggers a rebind
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A concurrent invalidateAll during the
      // view update then sets a fresh bit that causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0 is set only by invalidateAll. When the flags are 0, the adapter is not called again.
    if ((dirtyFlags & 0x1L) != 0) {
      CommonBindingAdapter.setRecyclerViewItemAnimator(this.attachedFileList, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
    }
  }
}

/*
 * Concrete binding for fragment_request_contents. The public constructor lets mapBindings place
 * the root at index 0 and each id-mapped view at its index in sViewsWithIds. The private
 * constructor then passes those views to the parent in field order. The layout has no variables,
 * observed fields or expressions, so a rebind only clears the dirty flag, which ends the pending
 * state that hasPendingBindings reports.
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

import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRequestContentsBindingImpl extends FragmentRequestContentsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take indexes 1 to 13 in order. No view is found by tag, so there are no gaps.
    sViewsWithIds.put(R.id.title_with_back_view, 1);
    sViewsWithIds.put(R.id.title_bottom_line, 2);
    sViewsWithIds.put(R.id.nested_scroll_view, 3);
    sViewsWithIds.put(R.id.guide_message, 4);
    sViewsWithIds.put(R.id.guide_sub_message, 5);
    sViewsWithIds.put(R.id.customer_inquiry_guide_description, 6);
    sViewsWithIds.put(R.id.customer_inquiry_content_title, 7);
    sViewsWithIds.put(R.id.customer_inquiry_content, 8);
    sViewsWithIds.put(R.id.customer_inquiry_message_title, 9);
    sViewsWithIds.put(R.id.customer_inquiry_message, 10);
    sViewsWithIds.put(R.id.confirm_collecting_personal_info, 11);
    sViewsWithIds.put(R.id.description_for_collecting_personal_info, 12);
    sViewsWithIds.put(R.id.register_inquiry, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The value -1 marks pending work from the start; invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentRequestContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 14 slots are the root plus the 13 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentRequestContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by index. For example, R.id.confirm_collecting_personal_info maps to
    // 11, so bindings[11] is the first argument, confirmCollectingPersonalInfo.
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (BackKeyEditText) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (TextView) bindings[6]
        , (BackKeyEditText) bindings[10]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (NestedScrollView) bindings[3]
        , (AppCompatTextView) bindings[13]
        , (View) bindings[2]
        , (TitleWithBackView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's marker tag after mapping, then stores this binding on the root so that
    // DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, and the flag remains 1 until it runs.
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
    // Accepts every variable id while storing nothing, since the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, because there are no view updates to apply.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

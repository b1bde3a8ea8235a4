/*
 * Binds the views of the category product fragment layout, which has no variables or binding
 * expressions. The public constructor has mapBindings walk the root into a five-slot array, and
 * the private constructor passes those views to the superclass. Slot 0 is the root
 * ConstraintLayout, slots 1 and 2 are the title view and separator line, and slots 3 and 4 are the
 * tab layout and pager, found by view id. The constructor clears the view tags, tags the root and
 * marks everything dirty so that one rebind is scheduled. executeBindings only clears the flags
 * that rebind consumes.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

/**
 * Dirty bit 0x8 is a full invalidation; the layout has no variables.
 */
public class FragmentCategoryProductBindingImpl extends FragmentCategoryProductBinding {

  /**
   * No included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that are found only by id go to fixed slots; these numbers must match the indexes cast
    // in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  public FragmentCategoryProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size, covering slots 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ChainTabLayout) bindings[3]
        , (View) bindings[2]
        , (TitleWithBackView) bindings[1]
        , (PagingOptionViewPager) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.titleBackWithViewSeparatorLine.setTag(null);
    this.titleWithBackView.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by the single
        // full-invalidation bit.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so a field change never triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock makes hasPendingBindings return false after
      // this point.
      mDirtyFlags = 0;
    }
    // No binding expressions: the fragment sets the title and separator visibility.
  }
}

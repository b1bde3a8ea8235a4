/*
 * Implements the notice-detail binding, in which the single boolean hasEventWinnerList drives the
 * visibility of the winner-list link text and its arrow. The setter stores the flag, sets bit 0x1,
 * notifies observers and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the mask, then applies VISIBLE or GONE to both views when either bit is
 * set. The other views are only found by id and carry no expressions.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentNoticeDetailBindingImpl extends FragmentNoticeDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the flag and 0x2 a full invalidate; the mask starts with all bits set until the
   * constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    // No included layouts. Indices 3 to 10 are views found by id, while 0 to 2 are the tagged
    // views, with the scroll view at 0 as the root.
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
    // Eleven slots cover indices 0 to 10, which the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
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
        , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[3]
        );
    // Clears the lookup tags on the three tagged views, then attaches the binding to root and
    // schedules the first bind.
    this.eventWinnerListViewMore.setTag(null);
    this.eventWinnerListViewMoreArrow.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 66 is the id the setter passes to notifyPropertyChanged, and any other id returns false. The
    // cast unboxes, so a null value throws NullPointerException.
    if (66 == variableId) {
      setHasEventWinnerList((boolean) variable);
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
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask under the lock, so a setter that runs during the pass sets a
    // fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasEventWinnerList = mHasEventWinnerList;
    int hasEventWinnerListViewMoreVISIBLEViewMoreGONE = 0;
    int hasEventWinnerListViewVISIBLEViewGONE = 0;

    // Mask 0x3 covers a flag change or a full invalidate. Both views get the same value: true
    // gives VISIBLE, false gives GONE, so with no winner list they take no layout space.
    if ((dirtyFlags & 0x3L) != 0) {


          // read hasEventWinnerList ? View.VISIBLE : View.GONE
          hasEventWinnerListViewMoreVISIBLEViewMoreGONE = ((hasEventWinnerList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read hasEventWinnerList ? View.VISIBLE : View.GONE
          hasEventWinnerListViewVISIBLEViewGONE = ((hasEventWinnerList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.eventWinnerListViewMore.setVisibility(hasEventWinnerListViewMoreVISIBLEViewMoreGONE);
      this.eventWinnerListViewMoreArrow.setVisibility(hasEventWinnerListViewVISIBLEViewGONE);
    }
  }
}

/*
 * Concrete binding for fragment_tag_product_list that fills the typed view fields and applies its
 * single binding. The static sViewsWithIds table gives each id-bearing view a slot index. The
 * public constructor has ViewDataBinding.mapBindings fill a 15-slot array from the view tree, and
 * the private constructor casts each slot to its field. Slots 0 and 1 are absent from the table;
 * they hold the root and the recycler view, whose tags are cleared after mapping. Construction
 * marks the binding dirty, and the next executeBindings consumes the flag and sets the recycler
 * view's item animator to null.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTagProductListBindingImpl extends FragmentTagProductListBinding {

  /**
   * Null because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; the slot numbers must stay
    // below the array size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.back_button_click_boundary, 4);
    sViewsWithIds.put(R.id.left_guide_line, 5);
    sViewsWithIds.put(R.id.right_guide_line, 6);
    sViewsWithIds.put(R.id.title_back_with_view_separator_line, 7);
    sViewsWithIds.put(R.id.home_root_container, 8);
    sViewsWithIds.put(R.id.app_bar, 9);
    sViewsWithIds.put(R.id.category_product_header_container, 10);
    sViewsWithIds.put(R.id.total_product_count, 11);
    sViewsWithIds.put(R.id.sort_label_container, 12);
    sViewsWithIds.put(R.id.sort_label, 13);
    sViewsWithIds.put(R.id.arrow_icon, 14);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentTagProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots cover indexes 0 through 14: the root, the recycler view and the thirteen ids in the
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentTagProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields. Each slot is cast to the parameter type in order, so a layout
    // change that alters a view's type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[9]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to locate slots 0 and 1 are cleared after mapping.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root's tag so that later lookups of the binding from this view
    // return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit executeBindings tests, so setting it forces the item animator to be
        // applied again.
        mDirtyFlags = 0x1L;
    }
    // The rebind is scheduled, not run here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a binding has not been applied yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so an invalidateAll racing with this pass
    // sets the flag again and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // On the first pass the flags are 0x1 and the animator is set to null; later passes with no
    // invalidation see 0 and do nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recyclerView, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

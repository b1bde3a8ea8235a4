/*
 * Concrete binding for activity_main that maps the layout's views into twelve slots and hands them
 * to the parent constructor. There are no variables or observed fields, so only a dirty flag is
 * kept. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CountProgressBar;
import com.nhn.android.navertv.base.ui.view.MembershipOnBoardingView;
import com.nhn.android.navertv.base.ui.view.MembershipSubscribeButtonView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.TabMenuView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
    // take slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_viewpager, 1);
    sViewsWithIds.put(R.id.main_fragment_container, 2);
    sViewsWithIds.put(R.id.network_error_view, 3);
    sViewsWithIds.put(R.id.migration_progress_background_gradient, 4);
    sViewsWithIds.put(R.id.migration_progress_bar, 5);
    sViewsWithIds.put(R.id.membership_on_boarding_view, 6);
    sViewsWithIds.put(R.id.membership_subscribe_button_view, 7);
    sViewsWithIds.put(R.id.compose_cast_controller_fragment, 8);
    sViewsWithIds.put(R.id.fake_tab_menu_view, 9);
    sViewsWithIds.put(R.id.tab_menu_view, 10);
    sViewsWithIds.put(R.id.snack_bar_container, 11);
  }

  /**
   * Starts with all bits set, so a pending binding is reported even before invalidateAll sets the
   * flag to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots cover the root plus the eleven ids in sViewsWithIds; a new id in that table
    // needs this count raised to have a slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in parameter order, not slot order. For example,
    // composeCastControllerFragment comes from slot 8 and menuViewpager from slot 1, matching
    // R.id.compose_cast_controller_fragment and R.id.menu_viewpager in the table above.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[8]
        , (FrameLayout) bindings[9]
        , (FragmentContainerView) bindings[2]
        , (MembershipOnBoardingView) bindings[6]
        , (MembershipSubscribeButtonView) bindings[7]
        , (PagingOptionViewPager) bindings[1]
        , (View) bindings[4]
        , (CountProgressBar) bindings[5]
        , (NetworkErrorView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (CoordinatorLayout) bindings[11]
        , (TabMenuView) bindings[10]
        );
    // Only the root's plain tag is cleared before setRootTag links the root view to this binding.
    this.rootContainer.setTag(null);

    setRootTag(root);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

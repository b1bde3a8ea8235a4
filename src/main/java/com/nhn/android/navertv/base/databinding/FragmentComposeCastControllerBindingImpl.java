/*
 * Concrete binding for the cast controller layout, which has no variables or expressions.
 * mapBindings fills a three-slot array: slot 0 is the root draggable container, and slots 1 and 2
 * are the expanded and mini controllers, found by id. Bit 0x1 of the dirty flags only records the
 * pending initial rebind, and executeBindings clears it without touching any view.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.DraggableContainerView;
import com.nhn.android.navertv.base.chromecast.ExpandedCastControllerView;
import com.nhn.android.navertv.base.chromecast.MiniCastControllerView;

public class FragmentComposeCastControllerBindingImpl extends FragmentComposeCastControllerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Fixed slot numbers; they must agree with the casts in the private constructor.
    sViewsWithIds.put(R.id.expanded_cast_controller_view, 1);
    sViewsWithIds.put(R.id.mini_cast_controller_view, 2);
  }

  private long mDirtyFlags = -1L;
  public FragmentComposeCastControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size for slots 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentComposeCastControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DraggableContainerView) bindings[0]
        , (ExpandedCastControllerView) bindings[1]
        , (MiniCastControllerView) bindings[2]
        );
    // The root view is also the draggableContainerView field, so only its tag needs clearing.
    this.draggableContainerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses.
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock ends the pending state; there is no view work to do.
      mDirtyFlags = 0;
    }
  }
}

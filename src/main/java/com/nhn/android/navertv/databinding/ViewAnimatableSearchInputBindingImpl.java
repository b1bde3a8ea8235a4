/*
 * Concrete binding for view_animatable_search_input with one root view: mapBindings fills a
 * seven-slot array in which slot 0 is the root ConstraintLayout, found by its binding tag, and
 * slots 1 to 6 come from the id table. The constructor reorders the slots into the superclass
 * parameters, clears the root tag, registers the binding on the root and schedules a first bind.
 * With no variables, executeBindings only resets the dirty bits.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewAnimatableSearchInputBindingImpl extends ViewAnimatableSearchInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the casts in the constructor; for example cancel_button goes to slot
    // 6, which is cast to TextView and stored as cancelButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_container_background, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.search_query_input, 3);
    sViewsWithIds.put(R.id.clear_button, 4);
    sViewsWithIds.put(R.id.clear_button_image, 5);
    sViewsWithIds.put(R.id.cancel_button, 6);
  }

  public ViewAnimatableSearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewAnimatableSearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (com.nhn.android.navertv.ui.view.BackKeyEditText) bindings[3]
        );
    // The container is the root view itself, slot 0, so clearing its tag clears the root's binding
    // tag.
    this.animatableContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true until
        // executeBindings resets it.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

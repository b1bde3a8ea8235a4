/*
 * Concrete binding for view_ad_player built over several root views: mapBindings fills a five-slot
 * array, slots 0 and 1 from views found by their binding tags and slots 2 to 4 from the id table,
 * and the constructor hands them to the superclass in its parameter order. With no variables or
 * expressions, the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * a single dirty bit.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewAdPlayerBindingImpl extends ViewAdPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array; for example ad_ui_container lands in slot 2,
    // which the constructor passes on as adUiContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_ui_container, 2);
    sViewsWithIds.put(R.id.ad_player_back_button, 3);
    sViewsWithIds.put(R.id.ad_playing_text_view, 4);
  }

  public ViewAdPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewAdPlayerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[0]
        );
    // The two views found by tag have their tags dropped now that their slots are filled.
    this.adUiRootContainer.setTag(null);
    this.playerView.setTag(null);
    // Stores this binding on the root views so the binding can later be looked up from a root
    // view.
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
      // No variable fields exist, so nothing is stored and true is returned for any id.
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

/*
 * Connects the dialog_tag_list layout to the data-binding base class. On a rebind after
 * invalidation, it passes a null item animator to each tag list through the shared binding
 * adapter. The constructor collects the views into a six-slot array, copies them into the base
 * fields, and then calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later reads and clears the dirty flag under this object's lock, so a rebind acts
 * only on work that was requested before it started.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogTagListBindingImpl extends DialogTagListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll runs. Only bit 0 is ever tested.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views found by resource id take slots 3 to 5. Slot 0 is the root, and slots 1 and 2, the two
    // lists, are found through their binding tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.handle_bar, 3);
    sViewsWithIds.put(R.id.genre_text, 4);
    sViewsWithIds.put(R.id.country_text, 5);
  }

  public DialogTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the slot count: the root, the two lists and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (View) bindings[3]);
    // Clears the binding tags that the lists carried so that mapBindings could find them.
    this.countryTagRecyclerView.setTag(null);
    this.genreTagRecyclerView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll and the initial value set bit 0, so the animators are reset once after
    // each full invalidation and skipped otherwise.
    if ((dirtyFlags & 0x1L) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.countryTagRecyclerView, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.genreTagRecyclerView, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
    }
  }
}

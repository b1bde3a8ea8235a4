/*
 * Implements the daily free gift binding: it maps the layout's views into its parent class's
 * fields and does no other binding work. There are no variables, and executeBindings only clears
 * the dirty mask, so a rebind changes nothing on screen.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public class LayoutHomeDailyFreeGiftItemBindingImpl extends LayoutHomeDailyFreeGiftItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All nine child views are found by id, in slots 1 to 9; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poster_image, 1);
    sViewsWithIds.put(R.id.title_container, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.adult_poster_badge, 4);
    sViewsWithIds.put(R.id.caption_or_dubbing, 5);
    sViewsWithIds.put(R.id.usage_age, 6);
    sViewsWithIds.put(R.id.separator, 7);
    sViewsWithIds.put(R.id.running_time, 8);
    sViewsWithIds.put(R.id.end_date, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public LayoutHomeDailyFreeGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: index 0 for the root and 1 to 9 for the ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutHomeDailyFreeGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent's argument order differs from slot order: for example, slot 4 is adultPosterBadge
    // and slot 9 is endDate.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[9]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[8]
        , (View) bindings[7]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        );
    // Only the root's tag is cleared, since the children were found by id.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Stores nothing and returns true whatever the id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole rebind, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

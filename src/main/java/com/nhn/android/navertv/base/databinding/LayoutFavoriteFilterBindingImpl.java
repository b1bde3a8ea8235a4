/*
 * Implements the favorite filter binding by tracking changed inputs in a bitmask and applying only
 * the affected view updates when bindings run. Each setter stores its value, sets its dirty bit
 * under the instance lock, announces the change and requests a rebind. executeBindings then takes
 * and clears the bits and updates the button's text and click listener. After a full invalidation
 * it also sets the button's accessibility element type. setVariable routes generic variable ids to
 * the two typed setters.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.constants.FavoriteMetaType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFavoriteFilterBindingImpl extends LayoutFavoriteFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * A wrapper created on first use and reused across rebinds, so a new listener value does not
   * allocate a new object; it forwards clicks to the current filterClickListener.
   */
  private OnClickListenerImpl mFilterClickListenerOnClickListener;

  // 0x1: favoriteMetaType, 0x2: filterClickListener, 0x4: invalidateAll
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects the layout's 2 views into an array: index 0 holds the root layer and
   * index 1 the filter button, matching the casts in the private constructor.
   */
  public LayoutFavoriteFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutFavoriteFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags that mapping relied on, and setRootTag then associates this binding with the
    // root view.
    this.favoriteFilterRootLayer.setTag(null);
    this.filterButton.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies all three kinds of update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, because every update block in executeBindings tests a mask
        // that includes 0x4, so this bit alone triggers them all.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change has not yet been consumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the two BR ids, so callers can tell that the variable
    // does not belong to this layout.
    boolean variableSet = true;
    if (BR.favoriteMetaType == variableId) {
      // The cast throws ClassCastException if a value of another type is passed with this id.
      setFavoriteMetaType((com.nhn.android.navertv.base.constants.FavoriteMetaType) variable);
    }
    else if (BR.filterClickListener == variableId) {
      setFilterClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFavoriteMetaType(@Nullable com.nhn.android.navertv.base.constants.FavoriteMetaType FavoriteMetaType) {
    this.mFavoriteMetaType = FavoriteMetaType;
    synchronized(this) {
      // OR keeps bits from changes not yet consumed, so when both setters run before a rebind, the
      // next executeBindings applies both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.favoriteMetaType);
    super.requestRebind();
  }
  @Override
  public void setFilterClickListener(@Nullable android.view.View.OnClickListener FilterClickListener) {
    this.mFilterClickListener = FilterClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.filterClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nhn.android.navertv.base.constants.FavoriteMetaType favoriteMetaType = mFavoriteMetaType;
    android.view.View.OnClickListener filterClickListener = mFilterClickListener;
    boolean favoriteMetaTypeIsNull = false;
    java.lang.String favoriteMetaTypeGetLabel = null;
    OnClickListenerImpl favoriteMetaTypeFilterClickListenerOnClickListener = null;

    // Mask 0x5 covers a meta type change or a full invalidation. For example, dirtyFlags 0x1
    // passes this test but fails the 0x6 one, so only the text is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      favoriteMetaTypeIsNull = (favoriteMetaType) == (null);
      if ((dirtyFlags & 0x5L) != 0) {
        if(favoriteMetaTypeIsNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // When the listener is null the local stays null, so the button's click listener is
        // cleared further below.
        if (filterClickListener != null) {
            favoriteMetaTypeFilterClickListenerOnClickListener = (((mFilterClickListenerOnClickListener == null) ? (mFilterClickListenerOnClickListener = new OnClickListenerImpl()) : mFilterClickListenerOnClickListener).setValue(filterClickListener));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // without a meta type the label of ALL is shown
      favoriteMetaTypeGetLabel = FavoriteMetaType.getLabel(favoriteMetaTypeIsNull ? FavoriteMetaType.ALL : favoriteMetaType);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only after invalidateAll, because no setter sets bit 0x4.
      AccessibilityBindingAdapter.setElementType(this.filterButton, AccessibilityElementType.BUTTON);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.filterButton.setOnClickListener(favoriteMetaTypeFilterClickListenerOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.filterButton, favoriteMetaTypeGetLabel);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private View.OnClickListener value;

    @Override
    public void onClick(View arg0) {
      // Calls the listener stored by the last setValue. executeBindings installs this wrapper only
      // after setValue has received a non-null listener.
      value.onClick(arg0);
    }

    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      // Returns null for a null value, so the result can go straight to setOnClickListener and
      // clear the listener.
      return value == null ? null : this;
    }
  }
}

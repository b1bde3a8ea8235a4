/*
 * Keeps the external-display dialog's icon and title visibility in step with one boolean. The
 * setter or setVariable stores it, marks a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock and shows both views as VISIBLE or GONE.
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

public class DialogConnectedExternalDisplayBindingImpl extends DialogConnectedExternalDisplayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0x1 marks hasApplicationInfo; 0x2 requests a full rebind
  private long mDirtyFlags = -1L;
  public DialogConnectedExternalDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: root at 0, icon at 1, title at 2, message at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogConnectedExternalDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.appIcon.setTag(null);
    this.appTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass apply visibility even if hasApplicationInfo was
    // never set, and its default false then hides both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The -1 start value or any unconsumed bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false, and a null value throws NullPointerException when it is unboxed.
    if (com.nhn.android.navertv.base.BR.hasApplicationInfo == variableId) {
      setHasApplicationInfo((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasApplicationInfo(boolean HasApplicationInfo) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mHasApplicationInfo = HasApplicationInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.nhn.android.navertv.base.BR.hasApplicationInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasApplicationInfo = mHasApplicationInfo;
    int hasApplicationInfoViewVISIBLEViewGONE = 0;

    // Mask 0x3 catches either the variable bit or the full-rebind bit. Example: after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so a false flag gives GONE for
    // both views.
    if ((dirtyFlags & 0x3L) != 0) {


      if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
          if(hasApplicationInfo) {
                  dirtyFlags |= 0x8L;
            }
          else {
                  dirtyFlags |= 0x4L;
          }
        }


        // read hasApplicationInfo ? ViewVISIBLE : ViewGONE
        hasApplicationInfoViewVISIBLEViewGONE = ((hasApplicationInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // This uses the same mask as the computation, so the views never receive the unset default 0,
    // which equals View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      this.appIcon.setVisibility(hasApplicationInfoViewVISIBLEViewGONE);
      this.appTitle.setVisibility(hasApplicationInfoViewVISIBLEViewGONE);
    }
  }
}

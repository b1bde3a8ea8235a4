/*
 * Concrete binding for dialog_volume_control that looks up all five child views by id into a
 * six-slot array, with the root ConstraintLayout in slot 0, and passes them to the abstract base.
 * The layout has no variables or binding expressions, so a binding pass only clears the dirty flag
 * and changes no view.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogVolumeControlBindingImpl extends DialogVolumeControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which array entry each cast in the private constructor reads.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.volume_seek_bar, 2);
    sViewsWithIds.put(R.id.volume_icon, 3);
    sViewsWithIds.put(R.id.close_separator_line, 4);
    sViewsWithIds.put(R.id.close_button, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogVolumeControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogVolumeControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: close button from slot 5, separator from 4, title
    // from 1, icon from 3 and seek bar from 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.SeekBar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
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
    // Zeroing the flag is the whole pass, so hasPendingBindings reports false afterwards until
    // invalidateAll sets the flag again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the default configuration of the expanded cast controller layout: mapBindings resolves 20
 * views from the inflated tree and the base constructor stores them. Setting isBuffering here only
 * stores the value; it marks no flag and requests no rebind, and executeBindings just clears the
 * flags without touching any view. Invalidation sets flag 0x2 and asks the framework for a rebind;
 * the next executeBindings sets the flags back to zero, which turns hasPendingBindings false.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewExpandedCastControllerBindingImpl extends ViewExpandedCastControllerBinding  {

  /**
   * No included layouts with bindings, so mapBindings gets null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no binding tag get fixed slots 18 and 19 in the bindings array;
    // the other slots are filled from the layout's tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intro_skip_text_view, 18);
    sViewsWithIds.put(R.id.right_allow, 19);
  }

  public ViewExpandedCastControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // 20 is the size of the bindings array, one slot for each indexed view, 0 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ViewExpandedCastControllerBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Each cast must match its view's slot in the layout; for example closeButtonPlaceHolder is
    // slot 0 and closeButton slot 1, so swapping two arguments binds the wrong view or throws
    // ClassCastException.
    super(bindingComponent, root[0], 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.mediarouter.app.MediaRouteButton) bindings[8]
        , (android.widget.SeekBar) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.Placeholder) bindings[0]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.constraintlayout.widget.Placeholder) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.Placeholder) bindings[6]
        );
    // Clears the binding tags left by the layout so the views can carry their own tags; the two
    // views found by id had no such tag and are skipped.
    this.captionButton.setTag(null);
    this.castButton.setTag(null);
    this.castSeekBar.setTag(null);
    this.closeButton.setTag(null);
    this.closeButtonPlaceHolder.setTag(null);
    this.endTextView.setTag(null);
    this.forwardButton.setTag(null);
    this.introSkipButton.setTag(null);
    this.playButton.setTag(null);
    this.playButtonPlaceholder.setTag(null);
    this.posterShadow.setTag(null);
    this.posterView.setTag(null);
    this.rewindButton.setTag(null);
    this.startTextView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.volumeButton.setTag(null);
    this.volumeButtonPlaceholder.setTag(null);
    // Ties this binding to its root views so a later bind on the same root finds this instance.
    setRootTag(root);
    // Runs last so every field is set before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag for a full invalidation; plain assignment drops any older flags because
        // everything will be rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Locked so that flags written on another thread are seen here.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    if (BR.isBuffering == variableId) {
      // Unboxing throws NullPointerException for a null variable and ClassCastException for a
      // non-Boolean one.
      setIsBuffering((boolean) variable);
    }
    else {
      // Unknown ids report false so the caller knows this binding has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsBuffering(boolean IsBuffering) {
    // No dirty flag is set and no rebind is requested, so nothing is applied to the views.
    this.mIsBuffering = IsBuffering;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is applied to the views; clearing the flags is what turns hasPendingBindings
        // false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isBuffering
      flag 1 (0x2L): null
    flag mapping end*/
}

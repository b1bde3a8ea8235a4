/*
 * Binds the sw600dp configuration of the expanded cast controller layout with the same 20-slot
 * view wiring as the default binding, but here isBuffering drives the playback controls.
 * setIsBuffering stores the value, sets flag 0x1, notifies property observers and requests a
 * rebind. executeBindings takes and clears the flags under the lock, and when flag 0x1 or 0x2 is
 * set it dims and disables the seek bar, forward, play, rewind and intro skip controls while
 * buffering and restores them otherwise.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewExpandedCastControllerBindingSw600dpImpl extends ViewExpandedCastControllerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Same fixed slots as the default binding; mapBindings needs them to find the two views that
    // have an id but no binding tag.
    sViewsWithIds.put(R.id.intro_skip_text_view, 18);
    sViewsWithIds.put(R.id.right_allow, 19);
  }

  public ViewExpandedCastControllerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ViewExpandedCastControllerBindingSw600dpImpl(DataBindingComponent bindingComponent,
      View[] root, Object[] bindings) {
    // The slot indices match the default binding exactly, so both configurations must keep the
    // same view slots.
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
    setRootTag(root);
    // Runs after every field is set, so the first pass applies the initial isBuffering value of
    // false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 alone is enough for executeBindings, which tests 0x3, to apply the buffering
        // state.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    if (BR.isBuffering == variableId) {
      // Goes through setIsBuffering so a value set by id also schedules the rebind.
      setIsBuffering((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsBuffering(boolean IsBuffering) {
    this.mIsBuffering = IsBuffering;
    synchronized(this) {
        // ORed rather than assigned so a pending full invalidation (0x2) is kept.
        mDirtyFlags |= 0x1L;
    }
    // Tells observers registered for BR.isBuffering before the views change, which happens later
    // in executeBindings.
    notifyPropertyChanged(BR.isBuffering);
    // Only schedules the work; the views update when executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen together under the lock, so a setter that runs during this
    // pass sets 0x1 again and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read after the flags are cleared; a later change sets its flag again, so it cannot be
    // missed.
    boolean isBuffering = mIsBuffering;
    float floatIsBufferingFloat0Float04FloatFloat10Float1 = 0.0f;
    boolean notIsBuffering = false;
    float floatIsBufferingFloat0Float03FloatFloat10Float1 = 0.0f;

    // 0x3 covers both the isBuffering flag and a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {

        if (isBuffering) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
        }
        else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
        }

        // For isBuffering true the controls get alpha 0.4, intro skip gets 0.3 and all are
        // disabled; for false every alpha is 1.0 and all are enabled.
        floatIsBufferingFloat0Float04FloatFloat10Float1 = (isBuffering) ? 0.4f : 1.0f;
        notIsBuffering = !isBuffering;
        floatIsBufferingFloat0Float03FloatFloat10Float1 = (isBuffering) ? 0.3f : 1.0f;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // View.setAlpha exists only from API 11, so alpha is skipped below that while the enabled
        // state below is set on every level.
        if (getBuildSdkInt() >= 11) {

            this.castSeekBar.setAlpha(floatIsBufferingFloat0Float04FloatFloat10Float1);
            this.forwardButton.setAlpha(floatIsBufferingFloat0Float04FloatFloat10Float1);
            ((ConstraintLayout) this.introSkipButton).setAlpha(floatIsBufferingFloat0Float03FloatFloat10Float1);
            this.playButton.setAlpha(floatIsBufferingFloat0Float04FloatFloat10Float1);
            this.rewindButton.setAlpha(floatIsBufferingFloat0Float04FloatFloat10Float1);
        }
            // Disabling the controls while buffering blocks seeking and playback input until the
            // flag clears.
            this.castSeekBar.setEnabled(notIsBuffering);
            this.forwardButton.setEnabled(notIsBuffering);
            ((ConstraintLayout) this.introSkipButton).setEnabled(notIsBuffering);
            this.playButton.setEnabled(notIsBuffering);
            this.rewindButton.setEnabled(notIsBuffering);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isBuffering
      flag 1 (0x2L): null
      flag 2 (0x4L), flag 4 (0x10L): set when not isBuffering
      flag 3 (0x8L), flag 5 (0x20L): set when isBuffering
    flag mapping end*/
}

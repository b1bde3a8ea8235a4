/*
 * Maps the views of the simple player control layout into the base binding and writes four values
 * into them: total and current play time as text, seek bar progress and buffering, and the
 * visibility of the full screen mode view. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock, then updates only the
 * views whose inputs changed. Bit 0x10 stands for a full refresh, so every check there tests its
 * own bit together with 0x10.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerSeekPreviewLayout;
import com.nhn.android.navertv.player.player.PlayerUtils;

public class ViewSimplePlayerControlBindingImpl extends ViewSimplePlayerControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers for views that carry an id but receive no bound value. Slots 0 to 5 hold the
    // bound views, so the layout uses 20 slots in all, matching the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.components_container, 6);
    sViewsWithIds.put(R.id.play_pause_button_container, 7);
    sViewsWithIds.put(R.id.play_button, 8);
    sViewsWithIds.put(R.id.pause_button, 9);
    sViewsWithIds.put(R.id.rewind_container, 10);
    sViewsWithIds.put(R.id.rewind_button, 11);
    sViewsWithIds.put(R.id.forward_container, 12);
    sViewsWithIds.put(R.id.forward_button, 13);
    sViewsWithIds.put(R.id.seek_time_text_container, 14);
    sViewsWithIds.put(R.id.seek_time_delta_text, 15);
    sViewsWithIds.put(R.id.seek_bar_time_separator, 16);
    sViewsWithIds.put(R.id.intro_skip_button, 17);
    sViewsWithIds.put(R.id.next_episode_button, 18);
    sViewsWithIds.put(R.id.seek_preview, 19);
  }

  /**
   * Bits: 0x1 total time, 0x2 buffered position, 0x4 current time, 0x8 screen mode flag, 0x10 full
   * refresh. Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to
   * 0x10.
   */
  private long mDirtyFlags = -1L;

  public ViewSimplePlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ViewSimplePlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes must agree with sViewsWithIds and the layout's bound views. Here
    // componentsContainer comes from slot 6 and rootContainer from slot 0.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[3]
        , (View) bindings[13]
        , (FrameLayout) bindings[12]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (View) bindings[9]
        , (View) bindings[8]
        , (FrameLayout) bindings[7]
        , (View) bindings[11]
        , (FrameLayout) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[16]
        , (PlayerSeekPreviewLayout) bindings[19]
        , (SeekBar) bindings[2]
        , (TextView) bindings[15]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to find the bound views.
    this.currentPlayTime.setTag(null);
    this.fullScreenModeView.setTag(null);
    this.rootContainer.setTag(null);
    this.seekTimeBar.setTag(null);
    this.seekTimeText.setTag(null);
    this.totalPlayTime.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write every bound view, since no setter has run yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the full-refresh bit, means some view still lags behind the
        // stored values.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable was not handled. For a known
    // id, a null variable throws when it is unboxed to int or boolean.
    if (214 == variableId) {
      setTotalPlayTimeToSec((Integer) variable);
    }
    else if (14 == variableId) {
      setBufferedPositionSec((Integer) variable);
    }
    else if (33 == variableId) {
      setCurrentPlayTimeToSec((Integer) variable);
    }
    else if (42 == variableId) {
      setEnabledScreenModeChangeButton((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTotalPlayTimeToSec(int TotalPlayTimeToSec) {
    // The field changes at once, but totalPlayTime only changes when executeBindings sees bit 0x1.
    this.mTotalPlayTimeToSec = TotalPlayTimeToSec;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners with the same id that setVariable routes to this setter.
    notifyPropertyChanged(214);
    super.requestRebind();
  }
  @Override
  public void setBufferedPositionSec(int BufferedPositionSec) {
    this.mBufferedPositionSec = BufferedPositionSec;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setCurrentPlayTimeToSec(int CurrentPlayTimeToSec) {
    this.mCurrentPlayTimeToSec = CurrentPlayTimeToSec;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setEnabledScreenModeChangeButton(boolean EnabledScreenModeChangeButton) {
    this.mEnabledScreenModeChangeButton = EnabledScreenModeChangeButton;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
    // bit and requests another pass, so its value is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int totalPlayTimeToSec = mTotalPlayTimeToSec;
    int bufferedPositionSec = mBufferedPositionSec;
    int currentPlayTimeToSec = mCurrentPlayTimeToSec;
    boolean enabledScreenModeChangeButton = mEnabledScreenModeChangeButton;
    java.lang.String totalPlayTimeFormatTotalPlayTime = null;
    java.lang.String currentPlayTimeFormatCurrentPlayTime = null;
    int fullScreenModeViewVisibility = 0;

    // Example: after only setTotalPlayTimeToSec, the flags are 0x1. Then 0x1 & 0x11 is nonzero, so
    // the total text is formatted, while 0x1 & 0x14 is zero, so the current time views are left
    // untouched.
    if ((dirtyFlags & 0x11L) != 0) {
      // read PlayerUtils.formatPlayingTime(totalPlayTimeToSec)
      totalPlayTimeFormatTotalPlayTime = PlayerUtils.formatPlayingTime(totalPlayTimeToSec);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // read PlayerUtils.formatPlayingTime(currentPlayTimeToSec)
      currentPlayTimeFormatCurrentPlayTime = PlayerUtils.formatPlayingTime(currentPlayTimeToSec);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      if((dirtyFlags & 0x18L) != 0) {
        if(enabledScreenModeChangeButton) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      // read enabledScreenModeChangeButton ? VISIBLE : GONE
      fullScreenModeViewVisibility = (enabledScreenModeChangeButton) ? View.VISIBLE : View.GONE;
    }
    // One formatted string feeds both currentPlayTime and seekTimeText, while the seek bar takes
    // the raw seconds as its progress. Example: setCurrentPlayTimeToSec(75) sets progress to 75.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.currentPlayTime, currentPlayTimeFormatCurrentPlayTime);
      SeekBarBindingAdapter.setProgress(this.seekTimeBar, currentPlayTimeToSec);
      TextViewBindingAdapter.setText(this.seekTimeText, currentPlayTimeFormatCurrentPlayTime);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.fullScreenModeView.setVisibility(fullScreenModeViewVisibility);
    }
    // Buffered seconds become the secondary progress, on the same scale as the primary progress
    // set above.
    if ((dirtyFlags & 0x12L) != 0) {
      this.seekTimeBar.setSecondaryProgress(bufferedPositionSec);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.totalPlayTime, totalPlayTimeFormatTotalPlayTime);
    }
  }
}

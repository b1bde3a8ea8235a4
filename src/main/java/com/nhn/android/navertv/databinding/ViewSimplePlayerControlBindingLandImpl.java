/*
 * Maps an alternative layout for the same player control into the base binding. That layout has no
 * components container, so the base field stays null and the remaining views sit one slot lower
 * than in ViewSimplePlayerControlBindingImpl. The value handling is the same: setters store a
 * value, set a dirty bit and request a rebind, and executeBindings later applies only the changed
 * values to the time texts, the seek bar and the full screen mode view.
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

public class ViewSimplePlayerControlBindingLandImpl extends ViewSimplePlayerControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Unbound views with ids start at slot 6, since slots 0 to 5 hold the bound views. That gives
    // 19 slots, one fewer than the other layout because it has no components container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play_pause_button_container, 6);
    sViewsWithIds.put(R.id.play_button, 7);
    sViewsWithIds.put(R.id.pause_button, 8);
    sViewsWithIds.put(R.id.rewind_container, 9);
    sViewsWithIds.put(R.id.rewind_button, 10);
    sViewsWithIds.put(R.id.forward_container, 11);
    sViewsWithIds.put(R.id.forward_button, 12);
    sViewsWithIds.put(R.id.seek_time_text_container, 13);
    sViewsWithIds.put(R.id.seek_time_delta_text, 14);
    sViewsWithIds.put(R.id.seek_bar_time_separator, 15);
    sViewsWithIds.put(R.id.intro_skip_button, 16);
    sViewsWithIds.put(R.id.next_episode_button, 17);
    sViewsWithIds.put(R.id.seek_preview, 18);
  }

  /**
   * Same bit meanings as in ViewSimplePlayerControlBindingImpl: 0x1 total, 0x2 buffered, 0x4
   * current, 0x8 screen mode flag, 0x10 full refresh. The initial -1 is replaced with 0x10 by the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public ViewSimplePlayerControlBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 19 must cover the highest index used below, which is 18, for seekPreview.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ViewSimplePlayerControlBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , null
        , (TextView) bindings[3]
        , (View) bindings[12]
        , (FrameLayout) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (View) bindings[8]
        , (View) bindings[7]
        , (FrameLayout) bindings[6]
        , (View) bindings[10]
        , (FrameLayout) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[15]
        , (PlayerSeekPreviewLayout) bindings[18]
        , (SeekBar) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[4]
        );
    // Clears the tags through which mapBindings found the bound views.
    this.currentPlayTime.setTag(null);
    this.fullScreenModeView.setTag(null);
    this.rootContainer.setTag(null);
    this.seekTimeBar.setTag(null);
    this.seekTimeText.setTag(null);
    this.totalPlayTime.setTag(null);
    setRootTag(root);
    // Schedules a first pass that writes every bound view, since the flags are now 0x10.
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
        // True while any change, or the initial full refresh, has not yet been applied.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for unrecognised ids. For a known id, passing null throws during unboxing.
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
    // The field holds the new total at once, but the text updates only when executeBindings
    // handles bit 0x1.
    this.mTotalPlayTimeToSec = TotalPlayTimeToSec;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }
  @Override
  public void setBufferedPositionSec(int BufferedPositionSec) {
    // Bit 0x2 limits the next pass to the seek bar's secondary progress, leaving the texts alone.
    this.mBufferedPositionSec = BufferedPositionSec;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setCurrentPlayTimeToSec(int CurrentPlayTimeToSec) {
    // Bit 0x4 reaches three views: both current time texts and the seek bar progress.
    this.mCurrentPlayTimeToSec = CurrentPlayTimeToSec;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setEnabledScreenModeChangeButton(boolean EnabledScreenModeChangeButton) {
    // Bit 0x8 only affects the visibility of fullScreenModeView.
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
    // Copying and zeroing the flags under the lock lets setters that run during this pass request
    // a new one instead of losing their change.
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

    // With flags 0x10 from invalidateAll, each check below passes, so the first pass formats both
    // times and writes every bound view.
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
    // Example: setCurrentPlayTimeToSec(30) then a pass with flags 0x4 sets seek progress to 30 and
    // puts the same formatted string into currentPlayTime and seekTimeText.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.currentPlayTime, currentPlayTimeFormatCurrentPlayTime);
      SeekBarBindingAdapter.setProgress(this.seekTimeBar, currentPlayTimeToSec);
      TextViewBindingAdapter.setText(this.seekTimeText, currentPlayTimeFormatCurrentPlayTime);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.fullScreenModeView.setVisibility(fullScreenModeViewVisibility);
    }
    // The secondary progress uses the buffered seconds on the same scale as the primary progress.
    if ((dirtyFlags & 0x12L) != 0) {
      this.seekTimeBar.setSecondaryProgress(bufferedPositionSec);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.totalPlayTime, totalPlayTimeFormatTotalPlayTime);
    }
  }
}

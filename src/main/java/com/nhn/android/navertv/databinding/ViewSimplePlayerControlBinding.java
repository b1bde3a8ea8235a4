/*
 * Exposes the views and four bound values of the simple player control layout, and provides the
 * static entry points that inflate or bind that layout. The constructor sets each view reference
 * once, from whichever subclass mapped the layout. The subclasses implement the four setters: each
 * stores a value and schedules a rebind. The getters here only read the stored fields back.
 * Callers get an instance through inflate or bind, then push play time, buffering and the screen
 * mode flag through the setters.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerSeekPreviewLayout;

public abstract class ViewSimplePlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPlayTime;

  @NonNull
  public final View forwardButton;

  @NonNull
  public final FrameLayout forwardContainer;

  @NonNull
  public final ConstraintLayout fullScreenModeView;

  @NonNull
  public final TextView introSkipButton;

  @NonNull
  public final TextView nextEpisodeButton;

  @NonNull
  public final View pauseButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final FrameLayout playPauseButtonContainer;

  @NonNull
  public final View rewindButton;

  @NonNull
  public final FrameLayout rewindContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View seekBarTimeSeparator;

  @NonNull
  public final PlayerSeekPreviewLayout seekPreview;

  @NonNull
  public final SeekBar seekTimeBar;

  @NonNull
  public final TextView seekTimeDeltaText;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final LinearLayout seekTimeTextContainer;

  @NonNull
  public final TextView totalPlayTime;

  /**
   * Nullable, unlike every other view here, because ViewSimplePlayerControlBindingLandImpl passes
   * null for it while ViewSimplePlayerControlBindingImpl supplies a real ConstraintLayout, so
   * callers must null-check it.
   */
  @Nullable
  public final ConstraintLayout componentsContainer;

  /**
   * Buffered position in seconds; the subclasses copy it into the seek bar's secondary progress,
   * so it shares units with mCurrentPlayTimeToSec.
   */
  @Bindable
  protected int mBufferedPositionSec;

  /**
   * Current position in seconds; drives both the seek bar progress and the formatted text shown in
   * currentPlayTime and seekTimeText.
   */
  @Bindable
  protected int mCurrentPlayTimeToSec;

  /**
   * True makes fullScreenModeView VISIBLE on the next rebind, false makes it GONE.
   */
  @Bindable
  protected boolean mEnabledScreenModeChangeButton;

  /**
   * Total duration in seconds, formatted into totalPlayTime on rebind.
   */
  @Bindable
  protected int mTotalPlayTimeToSec;

  /**
   * Stores views already located by a subclass. The parameter order differs from the field order,
   * with componentsContainer first, so a subclass must pass its views position by position in
   * exactly this order.
   */
  protected ViewSimplePlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout componentsContainer, TextView currentPlayTime, View forwardButton,
      FrameLayout forwardContainer, ConstraintLayout fullScreenModeView, TextView introSkipButton,
      TextView nextEpisodeButton, View pauseButton, View playButton,
      FrameLayout playPauseButtonContainer, View rewindButton, FrameLayout rewindContainer,
      ConstraintLayout rootContainer, View seekBarTimeSeparator,
      PlayerSeekPreviewLayout seekPreview, SeekBar seekTimeBar, TextView seekTimeDeltaText,
      TextView seekTimeText, LinearLayout seekTimeTextContainer, TextView totalPlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsContainer = componentsContainer;
    this.currentPlayTime = currentPlayTime;
    this.forwardButton = forwardButton;
    this.forwardContainer = forwardContainer;
    this.fullScreenModeView = fullScreenModeView;
    this.introSkipButton = introSkipButton;
    this.nextEpisodeButton = nextEpisodeButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playPauseButtonContainer = playPauseButtonContainer;
    this.rewindButton = rewindButton;
    this.rewindContainer = rewindContainer;
    this.rootContainer = rootContainer;
    this.seekBarTimeSeparator = seekBarTimeSeparator;
    this.seekPreview = seekPreview;
    this.seekTimeBar = seekTimeBar;
    this.seekTimeDeltaText = seekTimeDeltaText;
    this.seekTimeText = seekTimeText;
    this.seekTimeTextContainer = seekTimeTextContainer;
    this.totalPlayTime = totalPlayTime;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change later
   * in executeBindings rather than during this call.
   */
  public abstract void setBufferedPositionSec(int bufferedPositionSec);

  public abstract void setCurrentPlayTimeToSec(int currentPlayTimeToSec);

  public abstract void setEnabledScreenModeChangeButton(boolean enabledScreenModeChangeButton);

  public abstract void setTotalPlayTimeToSec(int totalPlayTimeToSec);

  /**
   * Returns the last value set, even if the views have not yet been rebound with it.
   */
  public int getBufferedPositionSec() {
    return mBufferedPositionSec;
  }

  public int getCurrentPlayTimeToSec() {
    return mCurrentPlayTimeToSec;
  }

  public boolean getEnabledScreenModeChangeButton() {
    return mEnabledScreenModeChangeButton;
  }

  public int getTotalPlayTimeToSec() {
    return mTotalPlayTimeToSec;
  }

  /**
   * Uses the default binding component. When attachToParent is false, parent only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal picks the binding for R.layout.view_simple_player_control and casts it to
    // this type.
    return ViewDataBinding.<ViewSimplePlayerControlBinding>inflateInternal(inflater, R.layout.view_simple_player_control, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimplePlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSimplePlayerControlBinding>inflateInternal(inflater, R.layout.view_simple_player_control, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below assumes the view came
   * from R.layout.view_simple_player_control.
   */
  public static ViewSimplePlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimplePlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSimplePlayerControlBinding)bind(component, view, R.layout.view_simple_player_control);
  }
}

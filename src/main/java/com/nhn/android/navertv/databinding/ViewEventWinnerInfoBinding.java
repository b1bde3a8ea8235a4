/*
 * Holds typed references to four views of the event winner info layout, namely a centre guideline,
 * a gift name text, a top separator line and a winner list text, and exposes static factories to
 * inflate or bind it. Each overload reduces to the parent's bind or inflateInternal with
 * R.layout.view_event_winner_info, and the short forms fill in DataBindingUtil's default
 * component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewEventWinnerInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerHorizontalGuideLine;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final View topSeparatorLine;

  @NonNull
  public final TextView winnerListTextView;

  /**
   * Stores the four views handed over by a concrete subclass; each final field is set exactly once
   * here.
   */
  protected ViewEventWinnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerHorizontalGuideLine, TextView giftName, View topSeparatorLine,
      TextView winnerListTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerHorizontalGuideLine = centerHorizontalGuideLine;
    this.giftName = giftName;
    this.topSeparatorLine = topSeparatorLine;
    this.winnerListTextView = winnerListTextView;
  }

  public static ViewEventWinnerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so whether the view is added to root is the
    // caller's choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventWinnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEventWinnerInfoBinding)bind(component, view, R.layout.view_event_winner_info);
  }

  @Deprecated
  @NonNull
  public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEventWinnerInfoBinding)inflateInternal(inflater, R.layout.view_event_winner_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is fixed at false and the caller must attach the
    // returned root itself.
    return (ViewEventWinnerInfoBinding)inflateInternal(inflater, R.layout.view_event_winner_info, null, false, component);
  }
}

/*
 * Declares the binding for the home daily free gift item, exposing nine child views. These are a
 * poster image, the title text and its container, the adultPosterBadge and captionOrDubbing views,
 * the usageAge, runningTime and endDate texts, and a separator. There are no bindable values, so
 * the caller writes all content to these fields after inflate or bind returns the instance.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class LayoutHomeDailyFreeGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbing;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @Nullable
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView usageAge;

  /**
   * Stores each view as given; the root ConstraintLayout is not among them, and the subclass keeps
   * it in a private field.
   */
  protected LayoutHomeDailyFreeGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbing, TextView endDate,
      SimpleDraweeView posterImage, TextView runningTime, View separator, TextView title,
      ConstraintLayout titleContainer, TextView usageAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.endDate = endDate;
    this.posterImage = posterImage;
    this.runningTime = runningTime;
    this.separator = separator;
    this.title = title;
    this.titleContainer = titleContainer;
    this.usageAge = usageAge;
  }

  /**
   * Shorthand for inflating without a parent, using the default binding component.
   */
  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through to layout inflation, using the default component.
   */
  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_home_daily_free_gift_item and casts the result to this binding
    // type.
    return (LayoutHomeDailyFreeGiftItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_daily_free_gift_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutHomeDailyFreeGiftItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_daily_free_gift_item, null, false, component);
  }

  /**
   * Binds an existing root view of this layout, using the default component.
   */
  public static LayoutHomeDailyFreeGiftItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeDailyFreeGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view under layout_home_daily_free_gift_item, cast to this type.
    return (LayoutHomeDailyFreeGiftItemBinding)bind(component, view, R.layout.layout_home_daily_free_gift_item);
  }
}

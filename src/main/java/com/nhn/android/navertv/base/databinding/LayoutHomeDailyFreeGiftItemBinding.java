/*
 * Holds references to the poster, title, badge and metadata views of the daily free gift item
 * layout. It also offers static factories that inflate that layout or attach to a view already
 * inflated from it. Two concrete subclasses fill these fields from two layout variants with
 * different child sets. Only titleContainer can be null; every other field is marked non-null. All
 * factories pass the same layout resource id to ViewDataBinding, and ViewDataBinding returns the
 * subclass that matches the inflated variant.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutHomeDailyFreeGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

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

  /**
   * Null when the inflated variant has no title container. The sw600dp implementation passes null
   * here, so callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView usageAge;

  /**
   * Each field is assigned exactly once, from views the subclass has already cast. Several
   * parameters share the View or TextView type, so swapping two arguments in a subclass's super
   * call would still compile but would wire the wrong views.
   */
  protected LayoutHomeDailyFreeGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge, TextView endDate,
      SimpleDraweeView posterImage, TextView runningTime, View separator, TextView title,
      ConstraintLayout titleContainer, TextView usageAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.endDate = endDate;
    this.posterImage = posterImage;
    this.runningTime = runningTime;
    this.separator = separator;
    this.title = title;
    this.titleContainer = titleContainer;
    this.usageAge = usageAge;
  }

  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller pass a specific binding component; root and attachToRoot are handed to the
    // shared inflate path unchanged.
    return ViewDataBinding.<LayoutHomeDailyFreeGiftItemBinding>inflateInternal(inflater, R.layout.layout_home_daily_free_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeDailyFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeDailyFreeGiftItemBinding>inflateInternal(inflater, R.layout.layout_home_daily_free_gift_item, null, false, component);
  }

  public static LayoutHomeDailyFreeGiftItemBinding bind(@NonNull View view) {
    // Expects a view inflated from the daily free gift item layout; the result is cast to this
    // type in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeDailyFreeGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHomeDailyFreeGiftItemBinding)bind(component, view, R.layout.layout_home_daily_free_gift_item);
  }
}

/*
 * Holds typed references to the views of the expanded cast controller layout plus one bindable
 * buffering flag, and offers static entry points that inflate or bind that layout through the data
 * binding framework. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one, and those call ViewDataBinding.inflateInternal or bind
 * with the layout resource id. The framework picks the concrete subclass for the layout
 * configuration, so what setIsBuffering does to the views depends on that subclass. Every view
 * field is final and is set once in the constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewExpandedCastControllerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView captionButton;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final SeekBar castSeekBar;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final Placeholder closeButtonPlaceHolder;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final AppCompatImageView forwardButton;

  /**
   * Typed as a plain View here; the sw600dp subclass casts it to ConstraintLayout when it sets
   * alpha and enabled state, so the layout must keep that view type.
   */
  @NonNull
  public final View introSkipButton;

  @NonNull
  public final AppCompatTextView introSkipTextView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final Placeholder playButtonPlaceholder;

  @NonNull
  public final ImageView posterShadow;

  @NonNull
  public final SimpleDraweeView posterView;

  @NonNull
  public final AppCompatImageView rewindButton;

  @NonNull
  public final AppCompatImageView rightAllow;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView volumeButton;

  @NonNull
  public final Placeholder volumeButtonPlaceholder;

  /**
   * Backing value for the isBuffering variable; protected so subclass setters write it directly,
   * and getIsBuffering reads it without scheduling any rebind.
   */
  @Bindable
  protected boolean mIsBuffering;

  /**
   * Views arrive already resolved by the subclass; this constructor only stores them, and
   * _localFieldCount is 0 in both subclasses because no observable fields are tracked.
   */
  protected ViewExpandedCastControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView captionButton, MediaRouteButton castButton,
      SeekBar castSeekBar, AppCompatImageView closeButton, Placeholder closeButtonPlaceHolder,
      TextView endTextView, AppCompatImageView forwardButton, View introSkipButton,
      AppCompatTextView introSkipTextView, AppCompatImageView playButton,
      Placeholder playButtonPlaceholder, ImageView posterShadow, SimpleDraweeView posterView,
      AppCompatImageView rewindButton, AppCompatImageView rightAllow, TextView startTextView,
      TextView subtitleView, TextView titleView, AppCompatImageView volumeButton,
      Placeholder volumeButtonPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionButton = captionButton;
    this.castButton = castButton;
    this.castSeekBar = castSeekBar;
    this.closeButton = closeButton;
    this.closeButtonPlaceHolder = closeButtonPlaceHolder;
    this.endTextView = endTextView;
    this.forwardButton = forwardButton;
    this.introSkipButton = introSkipButton;
    this.introSkipTextView = introSkipTextView;
    this.playButton = playButton;
    this.playButtonPlaceholder = playButtonPlaceholder;
    this.posterShadow = posterShadow;
    this.posterView = posterView;
    this.rewindButton = rewindButton;
    this.rightAllow = rightAllow;
    this.startTextView = startTextView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.volumeButton = volumeButton;
    this.volumeButtonPlaceholder = volumeButtonPlaceholder;
  }

  /**
   * In the default-layout subclass this only stores the value, while the sw600dp subclass also
   * marks it dirty and requests a rebind.
   */
  public abstract void setIsBuffering(boolean isBuffering);

  public boolean getIsBuffering() {
    return mIsBuffering;
  }

  @NonNull
  public static ViewExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil
    // applies to every caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExpandedCastControllerBinding>inflateInternal(inflater, R.layout.view_expanded_cast_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout params are applied and the
   * caller must add the root itself.
   */
  @NonNull
  public static ViewExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandedCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewExpandedCastControllerBinding>inflateInternal(inflater, R.layout.view_expanded_cast_controller, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the lookup goes by the layout id.
   */
  public static ViewExpandedCastControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpandedCastControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ViewExpandedCastControllerBinding)bind(component, view, R.layout.view_expanded_cast_controller);
  }
}

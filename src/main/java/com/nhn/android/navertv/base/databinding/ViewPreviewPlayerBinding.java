/*
 * Binding base for the view_preview_player layout, covering an ExoPlayer PlayerView, a placeholder
 * image with play button and label, and a casting overlay with its status text. Nine boolean state
 * fields describe casting, purchase and rights conditions. Their setters are abstract, so a
 * subclass decides how each change marks dirty bits and refreshes views, while the getters here
 * only read the stored value. Static inflate and bind overloads create or attach the layout
 * through the data-binding runtime, using DataBindingUtil's default component when none is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPreviewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView castPlayingTextView;

  @NonNull
  public final FrameLayout castingView;

  @NonNull
  public final SimpleDraweeView placeHolder;

  @NonNull
  public final View placeHolderPlayButton;

  @NonNull
  public final TextView placeHolderPlayText;

  @NonNull
  public final PlayerView playerView;

  @Bindable
  protected boolean mDownloadedContents;

  @Bindable
  protected boolean mHasSvodRight;

  @Bindable
  protected boolean mIsCastLoading;

  @Bindable
  protected boolean mIsCasting;

  @Bindable
  protected boolean mIsPriceFree;

  @Bindable
  protected boolean mIsReservation;

  @Bindable
  protected boolean mIsSeason;

  @Bindable
  protected boolean mPurchased;

  @Bindable
  protected boolean mRecently;

  /**
   * Receives the six views resolved by a subclass; no state flag is set here, so every flag starts
   * false.
   */
  protected ViewPreviewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castPlayingTextView, FrameLayout castingView, SimpleDraweeView placeHolder,
      View placeHolderPlayButton, TextView placeHolderPlayText, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castPlayingTextView = castPlayingTextView;
    this.castingView = castingView;
    this.placeHolder = placeHolder;
    this.placeHolderPlayButton = placeHolderPlayButton;
    this.placeHolderPlayText = placeHolderPlayText;
    this.playerView = playerView;
  }

  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here; with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ViewPreviewPlayerBinding>inflateInternal(inflater, R.layout.view_preview_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add getRoot() to a container before it is shown.
    return ViewDataBinding.<ViewPreviewPlayerBinding>inflateInternal(inflater, R.layout.view_preview_player, null, false, component);
  }

  public static ViewPreviewPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreviewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.view_preview_player, so the cast holds only for a view inflated
    // from that layout.
    return (ViewPreviewPlayerBinding)bind(component, view, R.layout.view_preview_player);
  }

  /**
   * Abstract so the subclass can store the flag, mark its dirty bit and schedule a rebind;
   * assigning the field directly would skip all three.
   */
  public abstract void setDownloadedContents(boolean downloadedContents);

  /**
   * Returns the value last stored by the setter, or false before any call.
   */
  public boolean getDownloadedContents() {
    return mDownloadedContents;
  }

  public abstract void setHasSvodRight(boolean hasSvodRight);

  public boolean getHasSvodRight() {
    return mHasSvodRight;
  }

  /**
   * Same contract as the other setters: the value reaches views only after the pending bindings
   * execute.
   */
  public abstract void setIsCastLoading(boolean isCastLoading);

  public boolean getIsCastLoading() {
    return mIsCastLoading;
  }

  public abstract void setIsCasting(boolean isCasting);

  public boolean getIsCasting() {
    return mIsCasting;
  }

  public abstract void setIsPriceFree(boolean isPriceFree);

  public boolean getIsPriceFree() {
    return mIsPriceFree;
  }

  public abstract void setIsReservation(boolean isReservation);

  public boolean getIsReservation() {
    return mIsReservation;
  }

  public abstract void setIsSeason(boolean isSeason);

  public boolean getIsSeason() {
    return mIsSeason;
  }

  public abstract void setPurchased(boolean purchased);

  public boolean getPurchased() {
    return mPurchased;
  }

  /**
   * Last of the nine flags; each has one abstract setter and one getter reading the protected
   * field.
   */
  public abstract void setRecently(boolean recently);

  public boolean getRecently() {
    return mRecently;
  }
}

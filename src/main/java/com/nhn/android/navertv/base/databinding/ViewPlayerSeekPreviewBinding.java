/*
 * Gives typed access to the four views of the seek preview layout: a ConstraintLayout container, a
 * SimpleDraweeView thumbnail, a plain View and an AppCompatTextView. It also offers static ways to
 * get an instance. Overloads without a component argument fill in DataBindingUtil's default
 * component. They then forward to the ones that take it, which pass
 * R.layout.view_player_seek_preview to ViewDataBinding for inflating or binding. The fields are
 * final and set only by the protected constructor that the concrete subclass calls.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public abstract class ViewPlayerSeekPreviewBinding extends ViewDataBinding {
  @NonNull
  public final View foregroundBlackCover;

  @NonNull
  public final ConstraintLayout preview;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final SimpleDraweeView thumbnail;

  /**
   * The subclass maps its slot array onto these parameters by position, so changing their order
   * means changing the casts there too.
   */
  protected ViewPlayerSeekPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View foregroundBlackCover, ConstraintLayout preview, AppCompatTextView progress,
      SimpleDraweeView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foregroundBlackCover = foregroundBlackCover;
    this.preview = preview;
    this.progress = progress;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ViewPlayerSeekPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerSeekPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSeekPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates the layout without a parent, and attachToRoot is then ignored.
    return ViewDataBinding.<ViewPlayerSeekPreviewBinding>inflateInternal(inflater, R.layout.view_player_seek_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerSeekPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerSeekPreviewBinding>inflateInternal(inflater, R.layout.view_player_seek_preview, null, false, component);
  }

  public static ViewPlayerSeekPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerSeekPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ViewPlayerSeekPreviewBinding)bind(component, view, R.layout.view_player_seek_preview);
  }
}

/*
 * Declares the data-binding holder for a watch-history item: six view references, plus a bindable
 * content type that decides how the item is drawn. The subclass implements setContentType and
 * applies the value to the views. The static factories pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which build the binding registered for that layout. The non-deprecated
 * overloads only fill in DataBindingUtil's default component before delegating.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.ContentType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutWatchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SimpleDraweeView watchHistoryImage;

  @NonNull
  public final ConstraintLayout watchHistoryItem;

  /**
   * Read by getContentType and by the subclass's binding pass. Assigning it directly skips the
   * dirty flag and rebind request that setContentType performs, so the views would not change.
   */
  @Bindable
  protected ContentType mContentType;

  protected LayoutWatchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ProgressBar downloadProgressBar, TextView posterTitle,
      TextView subtitle, SimpleDraweeView watchHistoryImage, ConstraintLayout watchHistoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.downloadProgressBar = downloadProgressBar;
    this.posterTitle = posterTitle;
    this.subtitle = subtitle;
    this.watchHistoryImage = watchHistoryImage;
    this.watchHistoryItem = watchHistoryItem;
  }

  /**
   * Implementations accept null, and the subclass treats null like any type other than MOVIE.
   */
  public abstract void setContentType(@Nullable ContentType contentType);

  @Nullable
  public ContentType getContentType() {
    return mContentType;
  }

  @NonNull
  public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the app-wide default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated layout_watch_history_item. Otherwise the cast in the
   * overload below does not hold.
   */
  public static LayoutWatchHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_watch_history_item and returns the binding tied to
    // that layout, so the generic type must match the layout.
    return ViewDataBinding.<LayoutWatchHistoryItemBinding>inflateInternal(inflater, R.layout.layout_watch_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<LayoutWatchHistoryItemBinding>inflateInternal(inflater, R.layout.layout_watch_history_item, null, false, component);
  }

  @Deprecated
  public static LayoutWatchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and view. The cast relies on
    // that lookup yielding this type.
    return (LayoutWatchHistoryItemBinding)bind(component, view, R.layout.layout_watch_history_item);
  }
}

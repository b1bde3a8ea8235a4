/*
 * Gives typed access to the views of the layout_library_list_item layout. It also holds five
 * bindable variables that decide what those views show: a MyContent item, a click listener, an
 * accessibility element type, and the edit and download mode flags. Factories inflate the layout
 * or bind an existing view through ViewDataBinding, using the default component unless one is
 * passed. Each variable has a plain getter here, while its setter is abstract so the concrete
 * binding can record the change and schedule a rebind. Getters return the last value set even
 * before that rebind has run.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.ui.view.PosterView;
import com.nhn.android.navertv.ui.view.TagView;

/**
 * Abstract. The static factories return the concrete binding that ViewDataBinding creates for this
 * layout.
 */
public abstract class LayoutLibraryListItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatImageView deleteCheckButton;

  @NonNull
  public final View delimiter;

  @NonNull
  public final CircularDownloadButton downloadButton;

  @NonNull
  public final TextView downloadedStorageType;

  @NonNull
  public final View downloadedStorageTypeDelimiter;

  @NonNull
  public final ConstraintLayout libraryListItem;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final PosterView posterView;

  @NonNull
  public final TagView productTypeLabel;

  @NonNull
  public final SimpleDraweeView ratedRIcon;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final TextView serviceEndDate;

  @NonNull
  public final TextView title;

  /**
   * The bindable variables start at Java defaults until a setter runs: null for the object
   * variables and false for both mode flags.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  @Bindable
  protected boolean mDownloadMode;

  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected LibraryItemClickListener mListener;

  @Bindable
  protected MyContent mMyContent;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in exactly this parameter order.
   */
  protected LayoutLibraryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSeparator, AppCompatImageView deleteCheckButton,
      View delimiter, CircularDownloadButton downloadButton, TextView downloadedStorageType,
      View downloadedStorageTypeDelimiter, ConstraintLayout libraryListItem, TextView openDate,
      PosterView posterView, TagView productTypeLabel, SimpleDraweeView ratedRIcon,
      TextView runningTime, TextView serviceEndDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.deleteCheckButton = deleteCheckButton;
    this.delimiter = delimiter;
    this.downloadButton = downloadButton;
    this.downloadedStorageType = downloadedStorageType;
    this.downloadedStorageTypeDelimiter = downloadedStorageTypeDelimiter;
    this.libraryListItem = libraryListItem;
    this.openDate = openDate;
    this.posterView = posterView;
    this.productTypeLabel = productTypeLabel;
    this.ratedRIcon = ratedRIcon;
    this.runningTime = runningTime;
    this.serviceEndDate = serviceEndDate;
    this.title = title;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no container layout
   * parameters yet.
   */
  @NonNull
  public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLibraryListItemBinding>inflateInternal(inflater, R.layout.layout_library_list_item, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout, using the default component.
   */
  public static LayoutLibraryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLibraryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLibraryListItemBinding)bind(component, view, R.layout.layout_library_list_item);
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLibraryListItemBinding>inflateInternal(inflater, R.layout.layout_library_list_item, root, attachToRoot, component);
  }

  /**
   * Each abstract setter is implemented by the concrete binding, which updates the matching field
   * and requests a rebind. The object variables accept null.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setDownloadMode(boolean downloadMode);

  /**
   * Reads the stored flag only; it does not show whether the views have been updated to match it
   * yet.
   */
  public boolean getDownloadMode() {
    return mDownloadMode;
  }

  public abstract void setEditMode(boolean editMode);

  public boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setListener(@Nullable LibraryItemClickListener listener);

  @Nullable
  public LibraryItemClickListener getListener() {
    return mListener;
  }

  public abstract void setMyContent(@Nullable MyContent myContent);

  @Nullable
  public MyContent getMyContent() {
    return mMyContent;
  }
}

/*
 * Declares the typed view holder for the favorite list item layout: eleven views handed in by the
 * constructor and four bindable values (accessibility element type, favorite product model, list
 * listener and item position). Callers get an instance from the static inflate or bind factories,
 * then push values through the abstract setters, which LayoutFavoriteListItemBindingImpl
 * implements to mark views for rebinding. The getters return whatever the last setter stored.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.adapter.paging.MyFavoriteListPagedAdapter;
import com.nhn.android.navertv.ui.model.FavoriteProductUiModel;

public abstract class LayoutFavoriteListItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView dubbingSubtitleIcon;

  @NonNull
  public final TextView favoriteContentsReleaseDate;

  @NonNull
  public final View favoriteIcon;

  @NonNull
  public final View favoriteIconClickBoundary;

  @NonNull
  public final SimpleDraweeView mobileOnlyIcon;

  @NonNull
  public final SimpleDraweeView pcOnlyIcon;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final SimpleDraweeView ratedRIcon;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View tagIconChainingArea;

  /**
   * The bindable values are protected so the subclass can write them directly in its setters; they
   * stay null (or 0 for mPosition) until a setter runs.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  @Bindable
  protected FavoriteProductUiModel mFavoriteProductUiModel;

  @Bindable
  protected MyFavoriteListPagedAdapter.Listener mListener;

  @Bindable
  protected int mPosition;

  /**
   * Each view argument is stored unchanged in a final field; _localFieldCount goes to
   * ViewDataBinding, and LayoutFavoriteListItemBindingImpl passes 0 because it observes no fields.
   */
  protected LayoutFavoriteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView dubbingSubtitleIcon, TextView favoriteContentsReleaseDate, View favoriteIcon,
      View favoriteIconClickBoundary, SimpleDraweeView mobileOnlyIcon, SimpleDraweeView pcOnlyIcon,
      SimpleDraweeView posterImage, TextView posterTitle, SimpleDraweeView ratedRIcon,
      ConstraintLayout rootContainer, View tagIconChainingArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dubbingSubtitleIcon = dubbingSubtitleIcon;
    this.favoriteContentsReleaseDate = favoriteContentsReleaseDate;
    this.favoriteIcon = favoriteIcon;
    this.favoriteIconClickBoundary = favoriteIconClickBoundary;
    this.mobileOnlyIcon = mobileOnlyIcon;
    this.pcOnlyIcon = pcOnlyIcon;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.ratedRIcon = ratedRIcon;
    this.rootContainer = rootContainer;
    this.tagIconChainingArea = tagIconChainingArea;
  }

  /**
   * The Impl version only stores the value: unlike the other three setters, it sets no dirty bit
   * and requests no rebind.
   */
  public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

  public abstract void setFavoriteProductUiModel(@Nullable FavoriteProductUiModel favoriteProductUiModel);

  public abstract void setListener(@Nullable MyFavoriteListPagedAdapter.Listener listener);

  /**
   * The position is kept so that a click on the favorite icon's click boundary can pass
   * onFavoriteUnchecked the row it came from.
   */
  public abstract void setPosition(int position);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  @Nullable
  public FavoriteProductUiModel getFavoriteProductUiModel() {
    return mFavoriteProductUiModel;
  }

  @Nullable
  public MyFavoriteListPagedAdapter.Listener getListener() {
    return mListener;
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates a detached copy of the layout with the default binding component, the same as passing
   * a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root's layout params apply to the inflated view; attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_favorite_list_item and returns its binding; the
    // cast relies on that layout producing this binding type.
    return (LayoutFavoriteListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_favorite_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFavoriteListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_favorite_list_item, null, false, component);
  }

  /**
   * Binds an already inflated root view of this layout, using the default component.
   */
  public static LayoutFavoriteListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the given root view of layout_favorite_list_item; the cast assumes
    // the view was inflated from that layout.
    return (LayoutFavoriteListItemBinding)bind(component, view, R.layout.layout_favorite_list_item);
  }
}

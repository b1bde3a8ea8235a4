/*
 * Declares the typed handle for one favorite-list row: it holds eleven view references and four
 * bindable variables (accessibility element type, product model, adapter listener and position)
 * that the layout reads. The static inflate and bind factories pass this layout's resource id to
 * the data binding runtime, which returns the concrete subclass. Callers then push values through
 * the abstract setters, and the subclass decides which of them schedule a rebind. The getters only
 * return the last value stored, so they reflect setter calls, not what the views currently show.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.adapter.paging.MyFavoriteListPagedAdapter;
import com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutFavoriteListItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned; the subclass fills
   * them from fixed slots of its mapped view array.
   */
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
   * The four m-prefixed variables are written only by the subclass setters; until set they are
   * null, or 0 for mPosition.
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
   * Parameter order is the contract with the subclass, which casts each view from a numbered slot
   * of its binding array; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected LayoutFavoriteListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView dubbingSubtitleIcon,
      TextView favoriteContentsReleaseDate, View favoriteIcon, View favoriteIconClickBoundary,
      SimpleDraweeView mobileOnlyIcon, SimpleDraweeView pcOnlyIcon, SimpleDraweeView posterImage,
      TextView posterTitle, SimpleDraweeView ratedRIcon, ConstraintLayout rootContainer,
      View tagIconChainingArea) {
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
   * Binds with an explicit component instead of the default one; root and attachToRoot behave as
   * in LayoutInflater.inflate.
   */
  @Deprecated
  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteListItemBinding>inflateInternal(inflater, R.layout.layout_favorite_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned row is detached and the caller must add it to
    // a parent.
    return ViewDataBinding.<LayoutFavoriteListItemBinding>inflateInternal(inflater, R.layout.layout_favorite_list_item, null, false, component);
  }

  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so both the current and the deprecated routes
    // end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime uses the layout id to pick which binding to create for view; the cast assumes
    // view came from this layout.
    return (LayoutFavoriteListItemBinding)bind(component, view, R.layout.layout_favorite_list_item);
  }

  public static LayoutFavoriteListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public FavoriteProductUiModel getFavoriteProductUiModel() {
    return mFavoriteProductUiModel;
  }

  public abstract void setFavoriteProductUiModel(
      @Nullable FavoriteProductUiModel favoriteProductUiModel);

  @Nullable
  public MyFavoriteListPagedAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable MyFavoriteListPagedAdapter.Listener listener);

  /**
   * Returns 0 until setPosition has been called.
   */
  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);
}

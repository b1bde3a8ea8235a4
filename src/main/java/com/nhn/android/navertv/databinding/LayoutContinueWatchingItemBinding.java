/*
 * Declares the binding for a continue-watching list item, exposing its six views as public final
 * fields and holding two variables, the item model and its listener. Static inflate and bind
 * factories go through ViewDataBinding with R.layout.layout_continue_watching_item, and the
 * overloads without a component use androidx.databinding.l.i(). Subclasses implement setItem and
 * setListener so that storing a variable also schedules a rebind, while getItem and getListener
 * only read the stored fields.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.listener.ContinueWatchingItemListener;
import com.nhn.android.navertv.network.client.model.continuewatching.ContinueWatchingItemUiModel;

public abstract class LayoutContinueWatchingItemBinding extends ViewDataBinding {
  @g0
  public final AppCompatImageView closeButton;

  @g0
  public final SimpleDraweeView continueWatchingImage;

  @g0
  public final ConstraintLayout continueWatchingItem;

  @g0
  public final ProgressBar downloadProgressBar;

  @g0
  public final TextView posterTitle;

  @g0
  public final TextView subtitle;

  /**
   * Written through setItem in the subclass, which also raises the dirty bit; assigning the field
   * directly would not refresh the views.
   */
  @c_2
  protected ContinueWatchingItemUiModel mItem;

  /**
   * Likewise set through setListener; the subclass reads it at bind time and again at close-button
   * click time.
   */
  @c_2
  protected ContinueWatchingItemListener mListener;

  /**
   * The subclass passes the six views in this argument order, taken from fixed slots of its
   * bindings array.
   */
  protected LayoutContinueWatchingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, SimpleDraweeView continueWatchingImage,
      ConstraintLayout continueWatchingItem, ProgressBar downloadProgressBar,
      TextView posterTitle, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueWatchingImage = continueWatchingImage;
    this.continueWatchingItem = continueWatchingItem;
    this.downloadProgressBar = downloadProgressBar;
    this.posterTitle = posterTitle;
    this.subtitle = subtitle;
  }

  @g0
  public static LayoutContinueWatchingItemBinding inflate(@g0 LayoutInflater inflater) {
    // Chains to the deprecated component overload, inflating with no parent view.
    return inflate(inflater, androidx.databinding.l.i());
  }

  @g0
  public static LayoutContinueWatchingItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot) {
    // Usual for list item views: pass the parent with attachToRoot false so layout parameters
    // apply without adding the view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.l.i());
  }

  @Deprecated
  @g0
  public static LayoutContinueWatchingItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
    // Inflates the fixed item layout and returns the binding created for it.
    return ViewDataBinding.<LayoutContinueWatchingItemBinding>inflateInternal(inflater, R.layout.layout_continue_watching_item, root, attachToRoot, component);
  }

  @Deprecated
  @g0
  public static LayoutContinueWatchingItemBinding inflate(@g0 LayoutInflater inflater,
      @h0 Object component) {
    // No parent is given, so parent layout parameters are not applied and the caller must attach
    // the root view.
    return ViewDataBinding.<LayoutContinueWatchingItemBinding>inflateInternal(inflater, R.layout.layout_continue_watching_item, null, false, component);
  }

  public static LayoutContinueWatchingItemBinding bind(@g0 View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, androidx.databinding.l.i());
  }

  @Deprecated
  public static LayoutContinueWatchingItemBinding bind(@g0 View view, @h0 Object component) {
    // Looks up the binding for this layout on the view and casts it to this type.
    return (LayoutContinueWatchingItemBinding)bind(component, view, R.layout.layout_continue_watching_item);
  }

  @h0
  public ContinueWatchingItemUiModel getItem() {
    // Null until setItem is first called.
    return mItem;
  }

  @h0
  public ContinueWatchingItemListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setItem(@h0 ContinueWatchingItemUiModel item);

  public abstract void setListener(@h0 ContinueWatchingItemListener listener);
}

/*
 * Gives typed access to the views of the favorite caution notice layout: two constraint layouts
 * holding three description texts, each paired with a dot text. Every static inflate and bind
 * overload ends in the ViewDataBinding helpers inflateInternal or bind with
 * R.layout.layout_favorite_caution_notice and casts the result to this type. The overloads without
 * a component fill in l.i() and forward to the deprecated ones that take it explicitly.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l;

import com.nhn.android.navertv.R;

public abstract class LayoutFavoriteCautionNoticeBinding extends ViewDataBinding {
  @g0
  public final TextView cautionNoticeDescription1;

  @g0
  public final TextView cautionNoticeDescription2;

  @g0
  public final TextView cautionNoticeDescription3;

  @g0
  public final TextView cautionNoticeDescriptionDot1;

  @g0
  public final TextView cautionNoticeDescriptionDot2;

  @g0
  public final TextView cautionNoticeDescriptionDot3;

  @g0
  public final ConstraintLayout favoriteCautionNoticeLayer;

  @g0
  public final ConstraintLayout favoriteCautionNoticeRootLayer;

  /**
   * Subclasses pass in the views they already found in the inflated hierarchy. The fields are
   * final, so these references stay fixed for the life of the binding and are never looked up
   * again.
   */
  protected LayoutFavoriteCautionNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cautionNoticeDescription1, TextView cautionNoticeDescription2,
      TextView cautionNoticeDescription3, TextView cautionNoticeDescriptionDot1,
      TextView cautionNoticeDescriptionDot2, TextView cautionNoticeDescriptionDot3,
      ConstraintLayout favoriteCautionNoticeLayer,
      ConstraintLayout favoriteCautionNoticeRootLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cautionNoticeDescription1 = cautionNoticeDescription1;
    this.cautionNoticeDescription2 = cautionNoticeDescription2;
    this.cautionNoticeDescription3 = cautionNoticeDescription3;
    this.cautionNoticeDescriptionDot1 = cautionNoticeDescriptionDot1;
    this.cautionNoticeDescriptionDot2 = cautionNoticeDescriptionDot2;
    this.cautionNoticeDescriptionDot3 = cautionNoticeDescriptionDot3;
    this.favoriteCautionNoticeLayer = favoriteCautionNoticeLayer;
    this.favoriteCautionNoticeRootLayer = favoriteCautionNoticeRootLayer;
  }

  /**
   * Wraps a view that is already inflated instead of creating new views. The cast in the
   * two-argument overload assumes the view comes from this layout.
   */
  public static LayoutFavoriteCautionNoticeBinding bind(@g0 View view) {
    return bind(view, l.i());
  }

  @g0
  public static LayoutFavoriteCautionNoticeBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l.i());
  }

  @Deprecated
  public static LayoutFavoriteCautionNoticeBinding bind(@g0 View view,
      @h0 Object component) {
    return (LayoutFavoriteCautionNoticeBinding) bind(component, view, R.layout.layout_favorite_caution_notice);
  }

  @Deprecated
  @g0
  public static LayoutFavoriteCautionNoticeBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
    return (LayoutFavoriteCautionNoticeBinding) inflateInternal(inflater, R.layout.layout_favorite_caution_notice, root, attachToRoot, component);
  }

  /**
   * The overload this reaches passes a null parent and false. The root is therefore inflated
   * without layout params from a container and stays detached until the caller adds it.
   */
  @g0
  public static LayoutFavoriteCautionNoticeBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, l.i());
  }

  @Deprecated
  @g0
  public static LayoutFavoriteCautionNoticeBinding inflate(@g0 LayoutInflater inflater,
      @h0 Object component) {
    return (LayoutFavoriteCautionNoticeBinding) inflateInternal(inflater, R.layout.layout_favorite_caution_notice, null, false, component);
  }
}

/*
 * Holds direct references to the nine views of the refund guide layout: four dot texts, four guide
 * texts and a separator line tied to the third guide. inflate places the layout into the given
 * parent and then searches that parent, so the parent becomes the binding's root. bind looks up
 * each id in a fixed order and throws on the first id that is absent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundGuideBinding implements ViewBinding {
  /**
   * This is whatever view bind received; through inflate it is the caller's parent container, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView dot4;

  @NonNull
  public final TextView guide1;

  @NonNull
  public final TextView guide2;

  @NonNull
  public final TextView guide3;

  @NonNull
  public final View guide3SeparatorLine;

  @NonNull
  public final TextView guide4;

  private LayoutRefundGuideBinding(@NonNull View rootView, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull TextView dot3, @NonNull TextView dot4,
      @NonNull TextView guide1, @NonNull TextView guide2, @NonNull TextView guide3,
      @NonNull View guide3SeparatorLine, @NonNull TextView guide4) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide3SeparatorLine = guide3SeparatorLine;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, because the
    // views are both attached to and searched in the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the return value is not
    // needed.
    inflater.inflate(R.layout.layout_refund_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefundGuideBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view.
    int id;
    // Any failed lookup breaks out of this block to the shared error path; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      TextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.guide_1;
      TextView guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      TextView guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      TextView guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_3_separator_line;
      View guide3SeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (guide3SeparatorLine == null) {
        break missingId;
      }

      id = R.id.guide_4;
      TextView guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      return new LayoutRefundGuideBinding(rootView, dot1, dot2, dot3, dot4, guide1, guide2, guide3,
          guide3SeparatorLine, guide4);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

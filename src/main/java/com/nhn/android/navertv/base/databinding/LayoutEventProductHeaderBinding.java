/*
 * Binds the event product header layout to typed fields by resolving eight required child views by
 * id, plus the root container. bind looks the ids up in a fixed order and throws with the resource
 * name of the first one that is absent. The inflate overloads inflate the layout and pass it to
 * bind, so every binding holds views found once at bind time.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEventProductHeaderBinding implements ViewBinding {
  /**
   * Same object as headerContainer; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView eventContentImage;

  @NonNull
  public final View eventPosterBackground;

  @NonNull
  public final View externalLinkArea;

  @NonNull
  public final SimpleDraweeView externalLinkButtonBackground;

  @NonNull
  public final View externalLinkButtonBottomPadding;

  @NonNull
  public final TextView externalLinkButtonText;

  @NonNull
  public final Group externalLinkGroup;

  @NonNull
  public final TextView externalLinkTitle;

  /**
   * Refers to the root view itself, cast in bind, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Private, so instances come only from bind, once every lookup has succeeded.
   */
  private LayoutEventProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView eventContentImage, @NonNull View eventPosterBackground,
      @NonNull View externalLinkArea, @NonNull SimpleDraweeView externalLinkButtonBackground,
      @NonNull View externalLinkButtonBottomPadding, @NonNull TextView externalLinkButtonText,
      @NonNull Group externalLinkGroup, @NonNull TextView externalLinkTitle,
      @NonNull ConstraintLayout headerContainer) {
    this.rootView = rootView;
    this.eventContentImage = eventContentImage;
    this.eventPosterBackground = eventPosterBackground;
    this.externalLinkArea = externalLinkArea;
    this.externalLinkButtonBackground = externalLinkButtonBackground;
    this.externalLinkButtonBottomPadding = externalLinkButtonBottomPadding;
    this.externalLinkButtonText = externalLinkButtonText;
    this.externalLinkGroup = externalLinkGroup;
    this.externalLinkTitle = externalLinkTitle;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the returned view is the
    // header root; attaching happens by hand next.
    View root = inflater.inflate(R.layout.layout_event_product_header, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventProductHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path after it.
    missingId: {
      id = R.id.event_content_image;
      SimpleDraweeView eventContentImage = ViewBindings.findChildViewById(rootView, id);
      if (eventContentImage == null) {
        break missingId;
      }

      id = R.id.event_poster_background;
      View eventPosterBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventPosterBackground == null) {
        break missingId;
      }

      id = R.id.external_link_area;
      View externalLinkArea = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkArea == null) {
        break missingId;
      }

      id = R.id.external_link_button_background;
      // The button background is typed as SimpleDraweeView; a view of another type under this id
      // fails with ClassCastException at this assignment.
      SimpleDraweeView externalLinkButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkButtonBackground == null) {
        break missingId;
      }

      id = R.id.external_link_button_bottom_padding;
      View externalLinkButtonBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkButtonBottomPadding == null) {
        break missingId;
      }

      id = R.id.external_link_button_text;
      TextView externalLinkButtonText = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkButtonText == null) {
        break missingId;
      }

      id = R.id.external_link_group;
      Group externalLinkGroup = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkGroup == null) {
        break missingId;
      }

      id = R.id.external_link_title;
      TextView externalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      return new LayoutEventProductHeaderBinding((ConstraintLayout) rootView, eventContentImage,
          eventPosterBackground, externalLinkArea, externalLinkButtonBackground,
          externalLinkButtonBottomPadding, externalLinkButtonText, externalLinkGroup,
          externalLinkTitle, headerContainer);
    }
    // Example: if event_content_image is found but event_poster_background is not, id still holds
    // event_poster_background, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so callers can use every field
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

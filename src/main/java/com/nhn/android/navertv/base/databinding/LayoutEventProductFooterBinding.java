/*
 * Binds the event product footer layout to typed fields by looking up each required child view
 * once by id, with no data binding step. bind checks thirteen ids in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. The two inflate overloads
 * inflate the layout and hand the result to bind. Every field is final, so a binding always
 * reflects the views found at bind time.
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

public final class LayoutEventProductFooterBinding implements ViewBinding {
  /**
   * Same object as rootContainer; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseBottomPadding;

  @NonNull
  public final View baseBottomSizeView;

  @NonNull
  public final View eventPushAlarmArea;

  @NonNull
  public final View eventPushAlarmAreaTopPadding;

  @NonNull
  public final View eventPushAlarmButton;

  @NonNull
  public final TextView eventPushAlarmDescription;

  @NonNull
  public final Group eventPushAlarmGroup;

  @NonNull
  public final TextView eventPushAlarmTitle;

  @NonNull
  public final View randomEventBannerAreaBackground;

  @NonNull
  public final TextView randomEventBannerTitle;

  @NonNull
  public final TextView randomEventFinishingSoon;

  @NonNull
  public final Group randomEventGroup;

  @NonNull
  public final SimpleDraweeView randomEventThumbnail;

  /**
   * Refers to the root view itself, cast in bind, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private LayoutEventProductFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseBottomPadding, @NonNull View baseBottomSizeView,
      @NonNull View eventPushAlarmArea, @NonNull View eventPushAlarmAreaTopPadding,
      @NonNull View eventPushAlarmButton, @NonNull TextView eventPushAlarmDescription,
      @NonNull Group eventPushAlarmGroup, @NonNull TextView eventPushAlarmTitle,
      @NonNull View randomEventBannerAreaBackground, @NonNull TextView randomEventBannerTitle,
      @NonNull TextView randomEventFinishingSoon, @NonNull Group randomEventGroup,
      @NonNull SimpleDraweeView randomEventThumbnail, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.baseBottomPadding = baseBottomPadding;
    this.baseBottomSizeView = baseBottomSizeView;
    this.eventPushAlarmArea = eventPushAlarmArea;
    this.eventPushAlarmAreaTopPadding = eventPushAlarmAreaTopPadding;
    this.eventPushAlarmButton = eventPushAlarmButton;
    this.eventPushAlarmDescription = eventPushAlarmDescription;
    this.eventPushAlarmGroup = eventPushAlarmGroup;
    this.eventPushAlarmTitle = eventPushAlarmTitle;
    this.randomEventBannerAreaBackground = randomEventBannerAreaBackground;
    this.randomEventBannerTitle = randomEventBannerTitle;
    this.randomEventFinishingSoon = randomEventFinishingSoon;
    this.randomEventGroup = randomEventGroup;
    this.randomEventThumbnail = randomEventThumbnail;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // but the returned view is the footer root rather than the parent. It is then added by hand.
    View root = inflater.inflate(R.layout.layout_event_product_footer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventProductFooterBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return means every required view exists.
    missingId: {
      id = R.id.base_bottom_padding;
      View baseBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomPadding == null) {
        break missingId;
      }

      id = R.id.base_bottom_size_view;
      View baseBottomSizeView = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomSizeView == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_area;
      View eventPushAlarmArea = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmArea == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_area_top_padding;
      View eventPushAlarmAreaTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmAreaTopPadding == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_button;
      View eventPushAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmButton == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_description;
      // findChildViewById is generic, so no explicit cast appears; a view of another type under
      // this id fails with ClassCastException at this assignment.
      TextView eventPushAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmDescription == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_group;
      // Group views are looked up like any other child and must be present too.
      Group eventPushAlarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmGroup == null) {
        break missingId;
      }

      id = R.id.event_push_alarm_title;
      TextView eventPushAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventPushAlarmTitle == null) {
        break missingId;
      }

      id = R.id.random_Event_banner_area_background;
      View randomEventBannerAreaBackground = ViewBindings.findChildViewById(rootView, id);
      if (randomEventBannerAreaBackground == null) {
        break missingId;
      }

      id = R.id.random_event_banner_title;
      TextView randomEventBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomEventBannerTitle == null) {
        break missingId;
      }

      id = R.id.random_event_finishing_soon;
      TextView randomEventFinishingSoon = ViewBindings.findChildViewById(rootView, id);
      if (randomEventFinishingSoon == null) {
        break missingId;
      }

      id = R.id.random_event_group;
      Group randomEventGroup = ViewBindings.findChildViewById(rootView, id);
      if (randomEventGroup == null) {
        break missingId;
      }

      id = R.id.random_event_thumbnail;
      SimpleDraweeView randomEventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (randomEventThumbnail == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new LayoutEventProductFooterBinding((ConstraintLayout) rootView, baseBottomPadding,
          baseBottomSizeView, eventPushAlarmArea, eventPushAlarmAreaTopPadding,
          eventPushAlarmButton, eventPushAlarmDescription, eventPushAlarmGroup,
          eventPushAlarmTitle, randomEventBannerAreaBackground, randomEventBannerTitle,
          randomEventFinishingSoon, randomEventGroup, randomEventThumbnail, rootContainer);
    }
    // Example: if base_bottom_padding and base_bottom_size_view are found but
    // event_push_alarm_area is not, id still holds event_push_alarm_area, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null field, so no
    // partially bound footer is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_event_result_detail layout, whose root is a NestedScrollView, to
 * final fields so callers reach each child without their own lookups. Both inflate overloads end
 * in bind. bind finds each required child by id in a fixed order and hands all of them to the
 * private constructor in one call. If any child is missing, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists. An instance
 * holds only references that are set once at construction and never reassigned.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field matches one id in the layout and keeps that view's declared type, so callers
 * need no casts.
 */
public final class FragmentEventResultDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so that the ViewBinding contract is
   * the single way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SimpleDraweeView contentImage;

  @NonNull
  public final TextView deliveryInfoRegister;

  @NonNull
  public final TextView eventNoticeDescription;

  @NonNull
  public final TextView eventResultDate;

  @NonNull
  public final TextView eventResultDescription;

  @NonNull
  public final View eventResultOutline;

  @NonNull
  public final TextView eventResultTitle;

  @NonNull
  public final TextView eventResultUserId;

  @NonNull
  public final View eventResultWinningIcon;

  @NonNull
  public final TextView eventWinnerListViewMore;

  @NonNull
  public final View eventWinnerListViewMoreArrow;

  @NonNull
  public final TextView externalLinkTitle;

  @NonNull
  public final View externalLinkTitleArrow;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View titleBottomLineSeparator;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentEventResultDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull SimpleDraweeView contentImage, @NonNull TextView deliveryInfoRegister,
      @NonNull TextView eventNoticeDescription, @NonNull TextView eventResultDate,
      @NonNull TextView eventResultDescription, @NonNull View eventResultOutline,
      @NonNull TextView eventResultTitle, @NonNull TextView eventResultUserId,
      @NonNull View eventResultWinningIcon, @NonNull TextView eventWinnerListViewMore,
      @NonNull View eventWinnerListViewMoreArrow, @NonNull TextView externalLinkTitle,
      @NonNull View externalLinkTitleArrow, @NonNull ConstraintLayout rootContainer,
      @NonNull View titleBottomLineSeparator, @NonNull TitleWithBackView titleWithBackView) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.deliveryInfoRegister = deliveryInfoRegister;
    this.eventNoticeDescription = eventNoticeDescription;
    this.eventResultDate = eventResultDate;
    this.eventResultDescription = eventResultDescription;
    this.eventResultOutline = eventResultOutline;
    this.eventResultTitle = eventResultTitle;
    this.eventResultUserId = eventResultUserId;
    this.eventResultWinningIcon = eventResultWinningIcon;
    this.eventWinnerListViewMore = eventWinnerListViewMore;
    this.eventWinnerListViewMoreArrow = eventWinnerListViewMoreArrow;
    this.externalLinkTitle = externalLinkTitle;
    this.externalLinkTitleArrow = externalLinkTitleArrow;
    this.rootContainer = rootContainer;
    this.titleBottomLineSeparator = titleBottomLineSeparator;
    this.titleWithBackView = titleWithBackView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not resolve the root's layout params against
   * any container.
   */
  @NonNull
  public static FragmentEventResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is
    // always the layout's own root and never the parent. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_event_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventResultDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run one after another, and the first null breaks out of this labeled block with id
    // still set to that view's id, skipping the constructor. For example, if event_result_date is
    // absent, the first three lookups succeed and the fourth breaks with id equal to
    // R.id.event_result_date.
    missingId: {
      id = R.id.content_image;
      SimpleDraweeView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.delivery_info_register;
      TextView deliveryInfoRegister = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoRegister == null) {
        break missingId;
      }

      id = R.id.event_notice_description;
      TextView eventNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventNoticeDescription == null) {
        break missingId;
      }

      id = R.id.event_result_date;
      TextView eventResultDate = ViewBindings.findChildViewById(rootView, id);
      if (eventResultDate == null) {
        break missingId;
      }

      id = R.id.event_result_description;
      TextView eventResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventResultDescription == null) {
        break missingId;
      }

      id = R.id.event_result_outline;
      View eventResultOutline = ViewBindings.findChildViewById(rootView, id);
      if (eventResultOutline == null) {
        break missingId;
      }

      id = R.id.event_result_title;
      TextView eventResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventResultTitle == null) {
        break missingId;
      }

      id = R.id.event_result_user_id;
      TextView eventResultUserId = ViewBindings.findChildViewById(rootView, id);
      if (eventResultUserId == null) {
        break missingId;
      }

      id = R.id.event_result_winning_icon;
      View eventResultWinningIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventResultWinningIcon == null) {
        break missingId;
      }

      id = R.id.event_winner_list_view_more;
      TextView eventWinnerListViewMore = ViewBindings.findChildViewById(rootView, id);
      if (eventWinnerListViewMore == null) {
        break missingId;
      }

      id = R.id.event_winner_list_view_more_arrow;
      View eventWinnerListViewMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (eventWinnerListViewMoreArrow == null) {
        break missingId;
      }

      id = R.id.external_link_title;
      TextView externalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkTitle == null) {
        break missingId;
      }

      id = R.id.external_link_title_arrow;
      View externalLinkTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkTitleArrow == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.title_bottom_line_separator;
      View titleBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLineSeparator == null) {
        break missingId;
      }

      id = R.id.title_with_back_view;
      TitleWithBackView titleWithBackView = ViewBindings.findChildViewById(rootView, id);
      if (titleWithBackView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. A root of any other type throws ClassCastException
      // here, even after every child was found.
      return new FragmentEventResultDetailBinding((NestedScrollView) rootView, contentImage,
          deliveryInfoRegister, eventNoticeDescription, eventResultDate, eventResultDescription,
          eventResultOutline, eventResultTitle, eventResultUserId, eventResultWinningIcon,
          eventWinnerListViewMore, eventWinnerListViewMoreArrow, externalLinkTitle,
          externalLinkTitleArrow, rootContainer, titleBottomLineSeparator, titleWithBackView);
    }
    // Reached only through a break. The id is turned into its full resource name so that the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

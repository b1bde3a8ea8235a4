/*
 * Holds direct references to the views of the episode navigation panel, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up each child by id and builds the instance only when every required view is found.
 * topGuideLine is the one view that may be missing, so its field can be null; any other missing
 * view makes bind throw NullPointerException naming that resource.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerEpisodeNavigationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final View backgroundArea;

  @NonNull
  public final View closeButton;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView orderByFirst;

  @NonNull
  public final TextView orderByRecently;

  @NonNull
  public final View orderBySeparatorLine;

  /**
   * The same object as the root view, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView title;

  /**
   * Null when the inflated layout has no top_guide_line, so callers must check before use.
   */
  @Nullable
  public final Guideline topGuideLine;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final View touchOutside;

  private ViewPlayerEpisodeNavigationBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull View backgroundArea, @NonNull View closeButton, @NonNull RecyclerView episodeList,
      @NonNull TextView orderByFirst, @NonNull TextView orderByRecently,
      @NonNull View orderBySeparatorLine, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView title, @Nullable Guideline topGuideLine, @NonNull TextView total,
      @NonNull TextView totalCount, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.backgroundArea = backgroundArea;
    this.closeButton = closeButton;
    this.episodeList = episodeList;
    this.orderByFirst = orderByFirst;
    this.orderByRecently = orderByRecently;
    this.orderBySeparatorLine = orderBySeparatorLine;
    this.rootContainer = rootContainer;
    this.title = title;
    this.topGuideLine = topGuideLine;
    this.total = total;
    this.totalCount = totalCount;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerEpisodeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerEpisodeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; addView below
    // does the attaching, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_player_episode_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerEpisodeNavigationBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names the first view that was not found.
    int id;
    // Each required lookup breaks out of this block on null; the block is left normally only
    // through the return at its end.
    missingId: {
      id = R.id.background_area;
      View backgroundArea = ViewBindings.findChildViewById(rootView, id);
      if (backgroundArea == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.order_by_first;
      TextView orderByFirst = ViewBindings.findChildViewById(rootView, id);
      if (orderByFirst == null) {
        break missingId;
      }

      id = R.id.order_by_recently;
      TextView orderByRecently = ViewBindings.findChildViewById(rootView, id);
      if (orderByRecently == null) {
        break missingId;
      }

      id = R.id.order_by_separator_line;
      View orderBySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (orderBySeparatorLine == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // optional view, may be absent in some layout variants
      id = R.id.top_guide_line;
      // The result is not checked and is stored even when null.
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new ViewPlayerEpisodeNavigationBinding((ConstraintLayout) rootView, backgroundArea,
          closeButton, episodeList, orderByFirst, orderByRecently, orderBySeparatorLine,
          rootContainer, title, topGuideLine, total, totalCount, touchOutside);
    }
    // getResourceName turns the integer id into a readable name for the message; for example, a
    // missing total_count yields a name ending in id/total_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

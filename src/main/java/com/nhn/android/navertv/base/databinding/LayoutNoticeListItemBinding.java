/*
 * View binding for a notice list row: bind looks up the bottom line, date, title and their two
 * placeholder views under a root ConstraintLayout and returns them in one holder with final
 * fields. inflate creates the layout_notice_list_item layout and passes its root to bind. No data
 * is bound, so callers set text and visibility on the public fields themselves.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

public final class LayoutNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final View datePlaceholder;

  /**
   * The same object as rootView, cast from it rather than looked up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titlePlaceholder;

  private LayoutNoticeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView date, @NonNull View datePlaceholder,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView title,
      @NonNull View titlePlaceholder) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.date = date;
    this.datePlaceholder = datePlaceholder;
    this.rootContainer = rootContainer;
    this.title = title;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and only then added to parent, so bind receives the row's own
    // root instead of the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.layout_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeListItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a null result breaks out of the block with the
    // missing view's id ready for the error message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_placeholder;
      View datePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (datePlaceholder == null) {
        break missingId;
      }

      // The root is used as the container directly; a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      return new LayoutNoticeListItemBinding((ConstraintLayout) rootView, bottomLine, date,
          datePlaceholder, rootContainer, title, titlePlaceholder);
    }
    // Reached only through a break: the id is turned into its resource name and reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

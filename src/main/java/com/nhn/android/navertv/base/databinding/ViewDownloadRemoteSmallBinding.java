/*
 * Holds typed references to the views of the smaller remote-download layout: a poster image, title
 * and info text, and a progress bar with its text, without the play, pause, resume and cancel
 * views of the larger layout. inflate creates the layout and passes the root to bind. bind finds
 * each child by ID and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout and serves
 * both as getRoot() and as remoteLayout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.navertv.base.R;

public final class ViewDownloadRemoteSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remoteContentInfo;

  @NonNull
  public final TextView remoteContentTitle;

  @NonNull
  public final ProgressBar remoteDownloadProgressBar;

  @NonNull
  public final TextView remoteDownloadProgressText;

  @NonNull
  public final LinearLayout remoteLayout;

  @NonNull
  public final ImageView remotePosterImage;

  private ViewDownloadRemoteSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remoteContentInfo, @NonNull TextView remoteContentTitle,
      @NonNull ProgressBar remoteDownloadProgressBar,
      @NonNull TextView remoteDownloadProgressText, @NonNull LinearLayout remoteLayout,
      @NonNull ImageView remotePosterImage) {
    this.rootView = rootView;
    this.remoteContentInfo = remoteContentInfo;
    this.remoteContentTitle = remoteContentTitle;
    this.remoteDownloadProgressBar = remoteDownloadProgressBar;
    this.remoteDownloadProgressText = remoteDownloadProgressText;
    this.remoteLayout = remoteLayout;
    this.remotePosterImage = remotePosterImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadRemoteSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadRemoteSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. Attaching happens below so that bind still
    // gets the inflated root.
    View root = inflater.inflate(R.layout.view_download_remote_small, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadRemoteSmallBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the missing view, which
    // skips construction.
    missingId: {
      id = R.id.remote_content_info;
      TextView remoteContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (remoteContentInfo == null) {
        break missingId;
      }

      id = R.id.remote_content_title;
      TextView remoteContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteContentTitle == null) {
        break missingId;
      }

      id = R.id.remote_download_progress_bar;
      ProgressBar remoteDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.remote_download_progress_text;
      TextView remoteDownloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadProgressText == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the layout itself. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout remoteLayout = (LinearLayout) rootView;

      id = R.id.remote_poster_image;
      ImageView remotePosterImage = ViewBindings.findChildViewById(rootView, id);
      if (remotePosterImage == null) {
        break missingId;
      }

      return new ViewDownloadRemoteSmallBinding((LinearLayout) rootView, remoteContentInfo,
          remoteContentTitle, remoteDownloadProgressBar, remoteDownloadProgressText, remoteLayout,
          remotePosterImage);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

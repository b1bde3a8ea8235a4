/*
 * Holds typed references to the views of the larger remote-download layout: a poster image, title
 * and info text, a progress bar with its text, and play, pause, resume and cancel text views.
 * inflate creates the layout and hands the root to bind. bind finds each child by ID and returns
 * the binding only when every one is found. The first missing ID ends the lookup and is reported
 * by resource name in a NullPointerException. The root must be a LinearLayout, because it is cast
 * and exposed both through getRoot() and as remoteLayout.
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

public final class ViewDownloadRemoteBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remoteContentInfo;

  @NonNull
  public final TextView remoteContentTitle;

  @NonNull
  public final TextView remoteDownloadCancel;

  @NonNull
  public final TextView remoteDownloadPause;

  @NonNull
  public final ProgressBar remoteDownloadProgressBar;

  @NonNull
  public final TextView remoteDownloadProgressText;

  @NonNull
  public final TextView remoteDownloadResume;

  @NonNull
  public final LinearLayout remoteLayout;

  @NonNull
  public final TextView remotePlay;

  @NonNull
  public final ImageView remotePosterImage;

  private ViewDownloadRemoteBigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remoteContentInfo, @NonNull TextView remoteContentTitle,
      @NonNull TextView remoteDownloadCancel, @NonNull TextView remoteDownloadPause,
      @NonNull ProgressBar remoteDownloadProgressBar,
      @NonNull TextView remoteDownloadProgressText, @NonNull TextView remoteDownloadResume,
      @NonNull LinearLayout remoteLayout, @NonNull TextView remotePlay,
      @NonNull ImageView remotePosterImage) {
    this.rootView = rootView;
    this.remoteContentInfo = remoteContentInfo;
    this.remoteContentTitle = remoteContentTitle;
    this.remoteDownloadCancel = remoteDownloadCancel;
    this.remoteDownloadPause = remoteDownloadPause;
    this.remoteDownloadProgressBar = remoteDownloadProgressBar;
    this.remoteDownloadProgressText = remoteDownloadProgressText;
    this.remoteDownloadResume = remoteDownloadResume;
    this.remoteLayout = remoteLayout;
    this.remotePlay = remotePlay;
    this.remotePosterImage = remotePosterImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadRemoteBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadRemoteBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below so that bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_download_remote_big, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadRemoteBigBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error path can name the missing
    // view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. The constructor runs
    // only when all nine child lookups succeed.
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

      id = R.id.remote_download_cancel;
      TextView remoteDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadCancel == null) {
        break missingId;
      }

      id = R.id.remote_download_pause;
      TextView remoteDownloadPause = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadPause == null) {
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

      id = R.id.remote_download_resume;
      TextView remoteDownloadResume = ViewBindings.findChildViewById(rootView, id);
      if (remoteDownloadResume == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout remoteLayout = (LinearLayout) rootView;

      id = R.id.remote_play;
      TextView remotePlay = ViewBindings.findChildViewById(rootView, id);
      if (remotePlay == null) {
        break missingId;
      }

      id = R.id.remote_poster_image;
      ImageView remotePosterImage = ViewBindings.findChildViewById(rootView, id);
      if (remotePosterImage == null) {
        break missingId;
      }

      return new ViewDownloadRemoteBigBinding((LinearLayout) rootView, remoteContentInfo,
          remoteContentTitle, remoteDownloadCancel, remoteDownloadPause, remoteDownloadProgressBar,
          remoteDownloadProgressText, remoteDownloadResume, remoteLayout, remotePlay,
          remotePosterImage);
    }
    // Example: if remote_play is absent, id still holds R.id.remote_play, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the four child views of the fragment_opensource_license layout, whose
 * root is a ConstraintLayout. inflate creates the layout and hands the root to bind. bind looks up
 * each required child by id and either builds the binding or throws an exception naming the first
 * id it could not find.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpensourceLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleBackWithViewSeparatorLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewBackgroundLayer;

  /**
   * Only bind calls this, after every view has been found, so each field is non-null.
   */
  private FragmentOpensourceLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View titleBackWithViewSeparatorLine, @NonNull TitleWithBackView titleWithBackView,
      @NonNull WebView webView, @NonNull View webViewBackgroundLayer) {
    this.rootView = rootView;
    this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
    this.titleWithBackView = titleWithBackView;
    this.webView = webView;
    this.webViewBackgroundLayer = webViewBackgroundLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method decides whether to add the view. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_opensource_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpensourceLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so when any check breaks out of the labelled block,
    // id still holds the missing view's id. For example, a layout without web_view leaves id at
    // R.id.web_view.
    missingId: {
      id = R.id.title_back_with_view_separator_line;
      View titleBackWithViewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBackWithViewSeparatorLine == null) {
        break missingId;
      }

      id = R.id.title_with_back_view;
      TitleWithBackView titleWithBackView = ViewBindings.findChildViewById(rootView, id);
      if (titleWithBackView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_background_layer;
      View webViewBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (webViewBackgroundLayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentOpensourceLicenseBinding((ConstraintLayout) rootView,
          titleBackWithViewSeparatorLine, titleWithBackView, webView, webViewBackgroundLayer);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

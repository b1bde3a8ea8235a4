/*
 * Gives typed access to the views of the fragment_program_information layout: separators, version
 * and license texts, terms and new-version buttons, a logo, a title bar and the root
 * ConstraintLayout. inflate builds the layout and passes the root to bind, which checks the
 * children one by one by id. If all of them are present, bind builds the binding. Otherwise it
 * throws a NullPointerException naming the first id that was not found, and the later ids are
 * never looked up.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProgramInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerVerticalLineSeparator;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View newVersionBottomLineSeparator;

  @NonNull
  public final TextView newVersionButton;

  @NonNull
  public final TextView openSourceLicenseInfo;

  @NonNull
  public final View openSourceLicenseInfoBottomLineSeparator;

  /**
   * The same object as rootView and getRoot(): it is not looked up as a child but taken from the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final View termsButtonBottomLineSeparator;

  @NonNull
  public final TitleWithBackView titleView;

  /**
   * Private, so instances exist only through bind, where every argument has already been checked
   * for null.
   */
  private FragmentProgramInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerVerticalLineSeparator, @NonNull TextView currentVersion,
      @NonNull AppCompatImageView logo, @NonNull View newVersionBottomLineSeparator,
      @NonNull TextView newVersionButton, @NonNull TextView openSourceLicenseInfo,
      @NonNull View openSourceLicenseInfoBottomLineSeparator, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView termsButton, @NonNull View termsButtonBottomLineSeparator,
      @NonNull TitleWithBackView titleView) {
    this.rootView = rootView;
    this.centerVerticalLineSeparator = centerVerticalLineSeparator;
    this.currentVersion = currentVersion;
    this.logo = logo;
    this.newVersionBottomLineSeparator = newVersionBottomLineSeparator;
    this.newVersionButton = newVersionButton;
    this.openSourceLicenseInfo = openSourceLicenseInfo;
    this.openSourceLicenseInfoBottomLineSeparator = openSourceLicenseInfoBottomLineSeparator;
    this.rootLayout = rootLayout;
    this.termsButton = termsButton;
    this.termsButtonBottomLineSeparator = termsButtonBottomLineSeparator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params during inflation, but the view is added by hand
    // only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before its lookup, so breaking out leaves id naming the missing
    // view. For example, a layout lacking logo stops at the third check with id equal to
    // R.id.logo.
    missingId: {
      id = R.id.center_vertical_line_separator;
      View centerVerticalLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalLineSeparator == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_version_bottom_line_separator;
      View newVersionBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (newVersionBottomLineSeparator == null) {
        break missingId;
      }

      id = R.id.new_version_button;
      TextView newVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (newVersionButton == null) {
        break missingId;
      }

      id = R.id.open_source_license_info;
      TextView openSourceLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicenseInfo == null) {
        break missingId;
      }

      id = R.id.open_source_license_info_bottom_line_separator;
      View openSourceLicenseInfoBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicenseInfoBottomLineSeparator == null) {
        break missingId;
      }

      // No search is made for the root layout: rootView itself is cast, which throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_button_bottom_line_separator;
      View termsButtonBottomLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (termsButtonBottomLineSeparator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleWithBackView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root that getRoot returns and once as the
      // public rootLayout field.
      return new FragmentProgramInformationBinding((ConstraintLayout) rootView,
          centerVerticalLineSeparator, currentVersion, logo, newVersionBottomLineSeparator,
          newVersionButton, openSourceLicenseInfo, openSourceLicenseInfoBottomLineSeparator,
          rootLayout, termsButton, termsButtonBottomLineSeparator, titleView);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

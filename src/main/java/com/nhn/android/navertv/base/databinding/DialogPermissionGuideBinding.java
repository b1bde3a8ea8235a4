/*
 * Wraps the permission-guide dialog layout. inflate builds the view tree, and bind looks up nine
 * required TextViews below the root. Only when all nine are found does the private constructor
 * store them, with the root, as final fields. The first id that cannot be found ends bind with a
 * NullPointerException naming that resource. The root must be a ConstraintLayout because bind
 * casts it, and instances never change after construction.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionGuideBinding implements ViewBinding {
  /**
   * The inflated root itself, handed out by getRoot rather than exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionDialogDescription;

  @NonNull
  public final TextView permissionDialogTitle;

  @NonNull
  public final TextView permissionFileAccessDescription;

  @NonNull
  public final TextView permissionFileAccessTitle;

  @NonNull
  public final TextView permissionNotificationTitle;

  @NonNull
  public final TextView permissionPermissionNotificationTitleDescription;

  @NonNull
  public final TextView permissionPhoneStateDescription;

  @NonNull
  public final TextView permissionPhoneStateSubDescription;

  @NonNull
  public final TextView permissionPhoneStateTitle;

  /**
   * Private so that every instance comes from bind, which passes only non-null views.
   */
  private DialogPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionDialogDescription, @NonNull TextView permissionDialogTitle,
      @NonNull TextView permissionFileAccessDescription,
      @NonNull TextView permissionFileAccessTitle,
      @NonNull TextView permissionNotificationTitle,
      @NonNull TextView permissionPermissionNotificationTitleDescription,
      @NonNull TextView permissionPhoneStateDescription,
      @NonNull TextView permissionPhoneStateSubDescription,
      @NonNull TextView permissionPhoneStateTitle) {
    this.rootView = rootView;
    this.permissionDialogDescription = permissionDialogDescription;
    this.permissionDialogTitle = permissionDialogTitle;
    this.permissionFileAccessDescription = permissionFileAccessDescription;
    this.permissionFileAccessTitle = permissionFileAccessTitle;
    this.permissionNotificationTitle = permissionNotificationTitle;
    this.permissionPermissionNotificationTitleDescription = permissionPermissionNotificationTitleDescription;
    this.permissionPhoneStateDescription = permissionPhoneStateDescription;
    this.permissionPhoneStateSubDescription = permissionPhoneStateSubDescription;
    this.permissionPhoneStateTitle = permissionPhoneStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent, if any, only supplies layout params.
    // Attaching is then done by hand, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGuideBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the return. The
    // block otherwise ends by returning, so the code after it runs only after a break.
    missingId: {
      id = R.id.permission_dialog_description;
      // findChildViewById searches the views under rootView and returns null when no view has that
      // id.
      TextView permissionDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogDescription == null) {
        break missingId;
      }

      id = R.id.permission_dialog_title;
      TextView permissionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogTitle == null) {
        break missingId;
      }

      id = R.id.permission_file_access_description;
      TextView permissionFileAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionFileAccessDescription == null) {
        break missingId;
      }

      id = R.id.permission_file_access_title;
      TextView permissionFileAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionFileAccessTitle == null) {
        break missingId;
      }

      id = R.id.permission_notification_title;
      TextView permissionNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationTitle == null) {
        break missingId;
      }

      id = R.id.permission_permission_notification_title_description;
      TextView permissionPermissionNotificationTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionPermissionNotificationTitleDescription == null) {
        break missingId;
      }

      id = R.id.permission_phone_state_description;
      TextView permissionPhoneStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneStateDescription == null) {
        break missingId;
      }

      id = R.id.permission_phone_state_sub_description;
      TextView permissionPhoneStateSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneStateSubDescription == null) {
        break missingId;
      }

      id = R.id.permission_phone_state_title;
      TextView permissionPhoneStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneStateTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogPermissionGuideBinding((ConstraintLayout) rootView,
          permissionDialogDescription, permissionDialogTitle, permissionFileAccessDescription,
          permissionFileAccessTitle, permissionNotificationTitle,
          permissionPermissionNotificationTitleDescription, permissionPhoneStateDescription,
          permissionPhoneStateSubDescription, permissionPhoneStateTitle);
    }
    // Turns the numeric id into its full resource name (package:type/entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

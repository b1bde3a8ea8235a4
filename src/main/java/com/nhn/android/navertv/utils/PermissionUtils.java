/*
 * Checks and requests a fixed set of three runtime permissions (phone state, external storage read
 * and write) and shows the dialogs around that request. showPermissionGuideDialog explains the
 * need first, and its only button requests whichever of the set are still denied. The system then
 * reports the outcome to the activity's onRequestPermissionsResult under REQ_PERMISSIONS.
 * hasPermissions and hasNotPermissions answer whether the whole set is granted.
 * showPermissionSettingDialog shows a two-button message, and the caller's listener decides what
 * each button does.
 */
package com.nhn.android.navertv.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.databinding.DialogPermissionGuideBinding;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

public class PermissionUtils {

    /**
     * Request code passed to requestPermissions, which the activity matches in its result
     * callback.
     */
    public static final int REQ_PERMISSIONS = 2000;
    private static final String TAG = PermissionUtils.class.getSimpleName();
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Asks only for the denied entries, e.g. with phone state granted it requests just the two
     * storage permissions; when all are granted no request is made and no result callback follows.
     */
    private static void checkPermission(@NonNull Activity activity) {
        List<String> notGrantedPermissions = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                notGrantedPermissions.add(permission);
            }
        }

        if (CollectionUtils.isNotEmpty(notGrantedPermissions)) {
            ActivityCompat.requestPermissions(activity, notGrantedPermissions.toArray(new String[]{}), REQ_PERMISSIONS);
        }
    }

    public static boolean hasNotPermissions(@NonNull Context context) {
        return !hasPermissions(context);
    }

    public static boolean hasPermissions(@NonNull Context context) {
        // Returns false at the first permission not granted, so true means every entry of the set
        // is granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static void showPermissionGuideDialog(@NonNull final Activity activity, FragmentManager manager) {
        // getWindow can return null, so the background is set only when a window exists.
        if (activity.getWindow() != null) {
            activity.getWindow().setBackgroundDrawableResource(R.drawable.splash_background);
        }

        DialogPermissionGuideBinding binding = DialogPermissionGuideBinding.inflate(activity.getLayoutInflater());

        // The phrase is formatted into the title and also passed to the highlighter, which colours
        // it within the full title text.
        String highlight = activity.getString(R.string.following_permissions_required);
        String rawText = activity.getString(R.string.permission_dialog_title_format, highlight);

        TextHighlighter titleHighlighter = new TextHighlighter.Builder(activity)
                .setRawText(rawText)
                .addHighlight(new TextHighlighter.Highlight.Builder(highlight).setColorResId(R.color.color_highlight_text).build())
                .build();

        binding.permissionDialogTitle.setText(titleHighlighter.get());

        final ColorfulDialog dialog = new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setContentsView(binding.getRoot())
                .setPositiveButtonText(activity.getString(R.string.next))
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                        PermissionUtils.checkPermission(activity);
                    }
                })
                .build();

        // Not cancelable, so the user leaves the dialog only through its button, which starts the
        // permission request.
        dialog.setCancelable(false);
        dialog.show(manager, ColorfulDialog.TAG);
    }

    public static void showPermissionSettingDialog(FragmentManager manager, OnDialogListener<ConfirmDialog> listener) {
        final ConfirmDialog dialog = new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.dialog_permission_denied_description)
                .setNegativeButtonText(R.string.close)
                .setPositiveButtonText(R.string.setting)
                .setOnDialogListener(listener)
                .build();

        // Also not cancelable; dismissal and button actions rest entirely on the given listener.
        dialog.setCancelable(false);
        dialog.show(manager, ConfirmDialog.TAG);
    }
}

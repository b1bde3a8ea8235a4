/*
 * Permission-aware activity base. onCheckPermission runs as soon as the parent onCreate has
 * finished. For request code 2000, a result with any denied permission shows a settings dialog.
 * Both of its buttons finish the activity; the positive button first opens the permission settings
 * screen. Results without a denial call onPermissionAllowed. Both hooks are empty here for
 * subclasses to fill.
 */
package com.nhn.android.navertv.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.utils.PermissionManager;

public abstract class BasePermissionActivity extends BaseCommonActivity {
    private static final String TAG = BasePermissionActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCheckPermission();
    }

    protected void onCheckPermission() {

    }

    protected void onPermissionAllowed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2000 is handled; other results are ignored, and super is not called
        // for them.
        if (requestCode == 2000) {
            boolean hasDenied = false;
            // An empty result array, as delivered when a request is interrupted, has no denial and
            // so calls onPermissionAllowed.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        hasDenied = true;
                        break;
                    }
                }
            }

            if (hasDenied) {
                PermissionManager.showPermissionSettingDialog(getSupportFragmentManager(), new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        PermissionManager.startPermissionSettingActivity(BasePermissionActivity.this);
                        finish();
                    }
                });
            } else {
                onPermissionAllowed();
            }
        }

    }
}

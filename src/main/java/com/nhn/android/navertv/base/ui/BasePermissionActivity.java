/*
 * Base activity that calls the onCheckPermission hook right after creation and handles results for
 * request code 2000. When a permission that may not be skipped is denied, it shows a settings
 * dialog whose buttons both finish the activity. Otherwise it calls onPermissionAllowed.
 */
package com.nhn.android.navertv.base.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.utils.PermissionManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePermissionActivity extends BaseCommonActivity {
    private static final String TAG = "BasePermissionActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCheckPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 2000 is handled here, and other codes fall through to no action.
            case 2000:
                boolean hasDeniedPermission = false;
                // The loop stops at the first denial that PermissionManager does not mark as
                // skippable. Results of granted plus skippable-denied count as allowed, and an
                // empty result array also leads to onPermissionAllowed.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED &&
                            !PermissionManager.INSTANCE.isSkipPermissionWhenDenied(permissions[i])) {
                        hasDeniedPermission = true;
                        break;
                    }
                }

                if (hasDeniedPermission) {
                    // 건너뛸 수 없는 권한이 거부된 경우 설정 화면 안내
                    PermissionManager.showPermissionSettingDialog(
                            getSupportFragmentManager(),
                            new OnSimpleDialogListener<ConfirmDialog>() {

                                @Override
                                public void onNegativeClick(@NonNull ConfirmDialog targetDialog) {
                                    finish();
                                }

                                @Override
                                public void onPositiveClick(@NonNull ConfirmDialog targetDialog) {
                                    // The positive button opens the system settings screen before
                                    // finishing, while the negative button only finishes.
                                    PermissionManager.startPermissionSettingActivity(BasePermissionActivity.this);
                                    finish();
                                }
                            });
                } else {
                    // 모두 다 권한이 허용됨
                    onPermissionAllowed();
                }

                break;

            default:
                break;
        }
    }

    /* Permission 관련 */
    protected void onCheckPermission() {
        // OVERRIDE
    }

    /**
     * Called only when every non-skippable permission in a code-2000 result was granted.
     */
    protected void onPermissionAllowed() {
        // OVERRIDE
    }

}

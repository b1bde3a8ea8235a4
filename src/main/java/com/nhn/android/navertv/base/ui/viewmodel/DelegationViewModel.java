/*
 * Routing helpers for an entry screen. They resolve an incoming intent into a scheme, falling back
 * to a launch scheme when there is no data URI. They also decide whether this is a plain app
 * launch, build the intent to MainActivity with the scheme as an extra, and show and dismiss a
 * login loading dialog.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.scheme.command.LaunchScheme;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegationViewModel extends ViewModel {

    /**
     * Extra key that carries the resolved scheme to MainActivity.
     */
    public static final String ARGS_NVOD_SCHEME = "argsNvodScheme";

    private static final String TAG = DelegationViewModel.class.getSimpleName();

    private LoadingDialog loginLoadingDialog;


    /**
     * When no dialog was ever shown, an error is logged and nothing is dismissed.
     */
    public void dismissLoginLoadingDialog() {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.dismissAllowingStateLoss();
        } else {
            NLogger.e(TAG, "dismissLoginLoadingDialog", "loginLoadingDialog is null");
        }
    }

    @NonNull
    public Intent getMainActivityIntent(@NonNull Activity activity, @Nullable NScheme nScheme) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Clears any activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (nScheme != null) {
            intent.putExtra(ARGS_NVOD_SCHEME, nScheme);
        }
        return intent;
    }

    /**
     * Returns true when the user is not logged in, when there is no scheme, or when the scheme
     * type is LAUNCH. Only a logged-in user with a scheme of some other type gets false.
     */
    public boolean isAppLaunch(@Nullable NScheme nScheme) {
        if (!NidLoginManager.INSTANCE.isLoggedIn()) {
            return true;
        }
        if (nScheme == null) {
            return true;
        }

        return nScheme.getSchemeType() == SchemeType.LAUNCH;
    }

    @NonNull
    public NScheme resolveScheme(@Nullable Intent intent) {
        if (intent == null ||
            intent.getData() == null) {
            return new LaunchScheme();
        }

        Uri uri = intent.getData();
        return SchemeCommander.INSTANCE.createScheme(uri);
    }

    /**
     * Dismisses any earlier dialog before replacing it. The new dialog cannot be cancelled and is
     * shown under LoadingDialog.TAG.
     */
    public void showLoginLoadingDialog(FragmentManager fragmentManager) {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.dismissAllowingStateLoss();
        }

        loginLoadingDialog = new LoadingDialog.Builder()
            .setMessage(R.string.processing_login)
            .setCancelable(false)
            .build();
        loginLoadingDialog.show(fragmentManager, LoadingDialog.TAG);
    }
}

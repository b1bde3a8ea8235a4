/*
 * Gates playback or downloading on network state. check reports the outcome through
 * OnListener.onPlayback and, when it is blocked, shows a non-cancelable ConfirmDialog whose
 * buttons either end the flow through onFinish or call check again. The one-argument constructor
 * defaults to PLAYER, which uses a three-button mobile-data dialog, while DOWNLOADER uses two
 * buttons. A one-time mobile-data allowance is held in an instance flag, and "always allow" stores
 * the choice in DefaultPreference. Each check first dismisses any dialog this validator showed
 * earlier, so a retry replaces the previous dialog rather than adding to it.
 */
package com.nhn.android.navertv.ui.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;

public class NetworkValidator {

    private static final String TAG = "NetworkValidator";

    /**
     * Set only by the player dialog's positive button and never cleared, so the allowance lasts as
     * long as this validator object.
     */
    private boolean isAllowedUsingMobileDataByManually;
    /**
     * The last dialogs shown are kept so that checkDialogCondition can dismiss them at the start
     * of the next check.
     */
    private ConfirmDialog mobileNetworkDialog;
    private ConfirmDialog networkDisconnectedDialog;

    private final OnListener onListener;
    private final UsingNetworkType usingNetworkType;

    public NetworkValidator(@NonNull OnListener onListener) {
        this(UsingNetworkType.PLAYER, onListener);
    }

    private void checkDialogCondition() {
        if (mobileNetworkDialog != null) {
            mobileNetworkDialog.dismissAllowingStateLoss();
        }

        if (networkDisconnectedDialog != null) {
            networkDisconnectedDialog.dismissAllowingStateLoss();
        }
    }

    private void showMobileNetworkDialog(@NonNull FragmentManager fragmentManager) {
        // PLAYER and DOWNLOADER differ only in their buttons. The player gets a separate one-time
        // allow, while the downloader's positive button means always allow.
        switch (usingNetworkType) {
            case PLAYER:
                showMobileNetworkDialogOnPlayer(fragmentManager);
                break;

            case DOWNLOADER:
                showMobileNetworkDialogOnDownloader(fragmentManager);
                break;

            default:
                break;
        }
    }

    private void showMobileNetworkDialogOnDownloader(@NonNull FragmentManager fragmentManager) {
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE);
        mobileNetworkDialog = builder.setMessage(R.string.using_mobile_data_on_downloader)
            .setDescription(R.string.using_mobile_data_desc)
            .setPositiveButtonText(R.string.always_allow)
            .setCancelable(false)
            .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {

                @Override
                public void onNegativeClick(@NonNull ConfirmDialog baseDialog) {
                    onListener.onFinish();
                }

                @Override
                public void onPositiveClick(@NonNull ConfirmDialog baseDialog) {
                    // The allowance is stored and check then runs the whole sequence again, which
                    // also dismisses this dialog.
                    DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(true);
                    check(fragmentManager);
                }
            })
            .build();

        mobileNetworkDialog.show(fragmentManager, TAG);
    }

    private void showMobileNetworkDialogOnPlayer(@NonNull FragmentManager fragmentManager) {
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(DialogButtonType.ALL);
        mobileNetworkDialog = builder.setMessage(R.string.using_mobile_data_on_player)
            .setDescription(R.string.using_mobile_data_desc)
            .setNeutralButtonText(R.string.always_allow)
            .setCancelable(false)
            .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {

                @Override
                public void onNegativeClick(@NonNull ConfirmDialog baseDialog) {
                    onListener.onFinish();
                }

                @Override
                public void onNeutralClick(@NonNull ConfirmDialog baseDialog) {
                    // The neutral button persists the allowance, whereas the positive button below
                    // sets only the instance flag.
                    DefaultPreference.INSTANCE.setAllowableMobileTelecommunication(true);
                    check(fragmentManager);
                }

                @Override
                public void onPositiveClick(@NonNull ConfirmDialog baseDialog) {
                    // This allows mobile data for this validator only, and the re-run check then
                    // passes the mobile test through isAvailableMobileNetworkUsing.
                    isAllowedUsingMobileDataByManually = true;
                    check(fragmentManager);
                }
            })
            .build();

        mobileNetworkDialog.show(fragmentManager, TAG);
    }

    private void showNetworkDisconnectedDialog(@NonNull FragmentManager fragmentManager) {
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE);
        networkDisconnectedDialog = builder.setTitle(R.string.error_network_title)
            .setMessage(R.string.error_network_message)
            .setPositiveButtonText(R.string.retry)
            .setNegativeButtonText(R.string.cancel)
            .setCancelable(false)
            .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {

                @Override
                public void onNegativeClick(@NonNull ConfirmDialog baseDialog) {
                    onListener.onFinish();
                }

                @Override
                public void onPositiveClick(@NonNull ConfirmDialog baseDialog) {
                    // Retry runs the full check again. If the device is still offline, this dialog
                    // is dismissed and a new one is shown.
                    check(fragmentManager);
                }
            })
            .build();

        networkDisconnectedDialog.show(fragmentManager, TAG);
    }

    public boolean check(@Nullable FragmentManager fragmentManager) {
        // Earlier dialogs are dismissed first, so a re-check started from a dialog button also
        // closes that dialog.
        checkDialogCondition();

        // With no FragmentManager no dialog can be shown, so the result is reported as not
        // playable without any prompt.
        if (fragmentManager == null) {
            onListener.onPlayback(false);
            return false;
        }

        // Connectivity is tested before the mobile-data rule, so an offline device always gets the
        // disconnected dialog and not the mobile-data one.
        if (NetworkUtils.isNetworkNotConnected()) {
            onListener.onPlayback(false);
            showNetworkDisconnectedDialog(fragmentManager);
            return false;
        }

        if (!isAvailableMobileNetworkUsing()) {
            onListener.onPlayback(false);
            showMobileNetworkDialog(fragmentManager);
            return false;
        }

        // The return value always matches the flag passed to onPlayback, so callers can use either
        // one.
        onListener.onPlayback(true);
        return true;
    }

    public boolean isAvailableMobileNetworkUsing() {
        // The result is true when NetworkUtils permits mobile use or when the user allowed it once
        // through the player dialog.
        return NetworkUtils.isAvailableMobileNetworkUsing() || isAllowedUsingMobileDataByManually;
    }

    public NetworkValidator(@NonNull UsingNetworkType usingNetworkType, @NonNull OnListener onListener) {
        this.usingNetworkType = usingNetworkType;
        this.onListener = onListener;
    }

    public interface OnListener {

        void onFinish();

        void onPlayback(boolean isPlayable);
    }

    public enum UsingNetworkType {
        PLAYER,
        DOWNLOADER
    }
}

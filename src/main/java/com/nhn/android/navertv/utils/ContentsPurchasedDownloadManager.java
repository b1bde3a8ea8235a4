/*
 * Connects one purchased item's download button to download actions. init must run before any
 * click: it stores the RightValidator and the result handler used later and registers the button
 * listener. A download click checks the network and, for external storage, SD card access; it then
 * asks the validator to check a Download key. The asynchronous result goes to the handler and, on
 * success or changed data, to the Refresher. Cancel and pause clicks go straight to the shared
 * DownloadManager.
 */
package com.nhn.android.navertv.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.play.RightValidationResultHandler;
import com.nhn.android.navertv.play.RightValidator;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.play.validation.ValidationResult;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.view.ContentsPurchasedCircularDownloadButton;
import com.nhn.android.navertv.ui.view.ContentsPurchasedView;

import kotlin.Unit;

public class ContentsPurchasedDownloadManager {
    private static final String TAG = ContentsPurchasedDownloadManager.class.getSimpleName();
    private final BaseFragment ownerFragment;
    private final ContentsPurchasedView purchasedView;
    private final ComposeContentsData composeContentsData;
    private final StorageType storageType;
    private final Refresher refresher;

    /**
     * Both stay null until init is called; tryDownload and handleValidationResult dereference them
     * without checking.
     */
    private RightValidator rightValidator;
    private RightValidationResultHandler rightValidationResultHandler;

    /**
     * A callback the owner supplies to reload its data after validation succeeds or reports
     * changed data.
     */
    public interface Refresher {
        void refresh();
    }

    public ContentsPurchasedDownloadManager(BaseFragment ownerFragment, ContentsPurchasedView purchasedView, ComposeContentsData composeContentsData, StorageType storageType, @NonNull Refresher refresher) {
        this.ownerFragment = ownerFragment;
        this.purchasedView = purchasedView;
        this.composeContentsData = composeContentsData;
        this.storageType = storageType;
        this.refresher = refresher;
    }

    /**
     * Returns Unit because it is passed as a Kotlin function-typed callback to checkValidation.
     */
    private Unit handleValidationResult(ValidationResult result) {
        // The result can arrive after the fragment has gone, so it is dropped when the fragment is
        // invalid or no longer has a context.
        if (FragmentUtils.isNotValid(ownerFragment)) {
            return Unit.INSTANCE;
        }

        if (ownerFragment.getContext() == null) {
            return Unit.INSTANCE;
        }

        rightValidationResultHandler.handle(result);

        // Only DataChanged and Success trigger a refresh; every other result is left to the
        // handler alone.
        if (result instanceof ValidationResult.Intermediate.DataChanged
                || result instanceof ValidationResult.Success) {
            this.refresher.refresh();
        }
        return Unit.INSTANCE;
    }

    private AppCompatActivity getActivity() {
        Activity result = ownerFragment.getActivity();
        // An unchecked cast that requires the host to be an AppCompatActivity; a fragment without
        // an activity yields null.
        return (AppCompatActivity) result;
    }

    private NewScreen getScreen() {
        // Chooses the statistics screen: movie content is reported as MOVIE_END and anything else
        // as TV_EPISODE_DETAIL.
        if (composeContentsData.getMediaType() == MediaType.MOVIE) {
            return NewScreen.MOVIE_END;
        }
        return NewScreen.TV_EPISODE_DETAIL;
    }

    private void requestSdCardRootAccessPermission() {
        // Only a MainActivity host can ask for SD card access; under any other host this does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.requestSdCardRootAccessPermission();
        }
    }

    /**
     * 다운로드를 등록하려 시도합니다.
     */
    private void tryDownload() {

        // The key pairs the content's view sequence with the storage type chosen for this manager.
        ValidationKey validationKey = new ValidationKey.Download(composeContentsData.getViewSeq(), storageType);

        rightValidator.checkValidation(validationKey, result -> handleValidationResult(result));
    }

    public void init(RightValidator rightValidator, RightValidationResultHandler rightValidationResultHandler) {
        this.rightValidator = rightValidator;
        this.rightValidationResultHandler = rightValidationResultHandler;

        purchasedView.setListener(new ContentsPurchasedCircularDownloadButton.Listener() {
            @Override
            public void onClickCanceled(@NonNull DownloadedContent downloadedContent) {
                // 다운로드 취소 요청
                DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
            }

            @Override
            public void onClickDownload(@Nullable DownloadedContent downloadedContent, @NonNull DownloadState downloadState) {
                // When offline, the click shows a toast and stops before any validation or
                // statistics.
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showLong(R.string.network_error_message);
                    return;
                }

                // 외부저장소에 다운로드하는 경우 접근권한을 확인합니다. 권한이 없는 경우 권한 획득을 요청합니다.
                if (storageType == StorageType.EXTERNAL && SdCardUtils.shouldRequestAccess()) {
                    // The click ends here, without starting validation; only the permission
                    // request runs.
                    requestSdCardRootAccessPermission();
                    return;
                }

                tryDownload();
                // The click statistic is sent as soon as validation has been started, whatever its
                // later result.
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.PLAY_AND_DOWNLOAD, NewAction.DOWNLOAD);
            }

            @Override
            public void onClickPaused(@NonNull DownloadedContent downloadedContent) {
                // 다운로드 일시정지 요청
                DownloadManager.INSTANCE.requestDownloadPause(downloadedContent.toDownloadItemForKey());
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.PLAY_AND_DOWNLOAD, NewAction.DOWNLOAD_PAUSE);
            }
        });

    }


}

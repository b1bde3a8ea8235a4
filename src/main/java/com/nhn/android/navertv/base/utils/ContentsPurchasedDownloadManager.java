/*
 * Wires the download button of a purchased-content view to the download manager, right validation
 * and click statistics. The constructor stores the owning fragment, view, content data, storage
 * type and a Refresher. init must run next, because it stores the validator and result handler and
 * attaches the button listener that later calls tryDownload. Cancel and pause go straight to
 * DownloadManager. A download first passes network and SD card checks, then right validation, and
 * a success or data change asks the Refresher to reload.
 */
package com.nhn.android.navertv.base.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.play.RightValidator;
import com.nhn.android.navertv.base.play.ValidationResultHandler;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.view.ContentsPurchasedCircularDownloadButton;
import com.nhn.android.navertv.base.ui.view.ContentsPurchasedView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.Unit;

public class ContentsPurchasedDownloadManager {
    private static final String TAG = ContentsPurchasedDownloadManager.class.getSimpleName();

    private final ContentsPurchasedView purchasedView;
    private final ComposeContentsData composeContentsData;
    private final StorageType storageType;
    /**
     * Set by init rather than the constructor; tryDownload uses both, so init must run before the
     * first download click.
     */
    private RightValidator rightValidator;
    private ValidationResultHandler rightValidationResultHandler;
    private final Refresher refresher;

    private final BaseFragment ownerFragment;

    public ContentsPurchasedDownloadManager(BaseFragment fragment, ContentsPurchasedView purchasedView, ComposeContentsData composeContentsData, StorageType storageType, @NonNull Refresher refresher) {
        this.ownerFragment = fragment;
        this.purchasedView = purchasedView;
        this.composeContentsData = composeContentsData;
        this.storageType = storageType;
        this.refresher = refresher;
    }

    public void init(RightValidator rightValidator, ValidationResultHandler rightValidationResultHandler) {
        this.rightValidator = rightValidator;
        this.rightValidationResultHandler = rightValidationResultHandler;

        purchasedView.setListener(new ContentsPurchasedCircularDownloadButton.Listener() {
            // 클릭시 동작하는 부분을 정의한다
            @Override
            public void onClickCanceled(@NonNull DownloadedContent downloadedContent) {
                File file = downloadedContent.toFile();

                // On API 30 and above, an existing downloaded file goes to MigrationStatusManager
                // first, and the cancel is requested only when that check returns false. A missing
                // file is cancelled directly.
                if (file != null && file.exists()) {
                    AppCompatActivity activity = getActivity();
                    // An invalid activity ends the click without any cancel request, on either API
                    // branch.
                    if (ActivityUtils.isNotValid(activity)) {
                        return;
                    }

                    if (VersionUtils.INSTANCE.isUnderAPI30()) {
                        DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
                    } else {
                        if (!MigrationStatusManager.checkMigrationForDelete(activity, file)) {
                            DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
                        }
                    }
                } else {
                    DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
                }
            }

            @Override
            public void onClickDownload(@Nullable DownloadedContent downloadedContent, @NonNull DownloadState downloadState) {
                // An offline click only shows a toast and starts nothing.
                if (NetworkUtils.isNetworkNotConnected()) {
                    NToast.showLong(R.string.network_error_message);
                    return;
                }

                // External storage that still needs SD card access asks for permission instead of
                // downloading, and nothing here retries afterwards.
                if (storageType == StorageType.EXTERNAL
                        && SdCardUtils.shouldRequestAccess()) {
                    requestSdCardRootAccessPermission();
                    return;
                }

                tryDownload();

                // The click statistic is sent as soon as validation has been started, whatever its
                // result.
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.PLAY_AND_DOWNLOAD, NewAction.DOWNLOAD);
            }

            @Override
            public void onClickPaused(@NonNull DownloadedContent downloadedContent) {
                DownloadManager.INSTANCE.requestDownloadPause(downloadedContent.toDownloadItemForKey());
                AceClientManager.INSTANCE.sendNClick(getScreen(), NewCategory.PLAY_AND_DOWNLOAD, NewAction.DOWNLOAD_PAUSE);
            }
        });
    }

    private AppCompatActivity getActivity() {
        // Can be null when the fragment is not attached. Callers pass it through
        // ActivityUtils.isNotValid or instanceof, which both handle null.
        return (AppCompatActivity) ownerFragment.getActivity();
    }

    private NewScreen getScreen() {
        // MOVIE maps to the movie end screen, and every other media type is logged as the TV
        // episode detail screen.
        if (composeContentsData.getMediaType() == MediaType.MOVIE) {
            return NewScreen.MOVIE_END;
        }

        return NewScreen.TV_EPISODE_DETAIL;
    }

    private void requestSdCardRootAccessPermission() {
        // Only a MainActivity host can request SD card root access; any other host makes this a
        // no-op.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).requestSdCardRootAccessPermission();
        }
    }

    /**
     * contents 다운로드 버튼 클릭처리.
     */
    private void tryDownload() {
        // The validation key combines the content's viewSeq with the chosen storage type.
        ValidationKey.Download videoKey = new ValidationKey.Download(composeContentsData.getViewSeq(), storageType);
        rightValidator.checkValidation(videoKey, result -> {
            // The result can arrive after the fragment is gone, so it is dropped when the fragment
            // is invalid or has no context.
            if (FragmentUtils.isNotValid(ownerFragment) || null == ownerFragment.getContext()) {
                return Unit.INSTANCE;
            }
            // The handler sees every result, and a refresh follows only DataChanged or Success.
            rightValidationResultHandler.handle(result);
            // 데이터가 변경된 경우
            if (result instanceof ValidationResult.Intermediate.DataChanged) {
                refresher.refresh();
            }
            // 검증에 성공한 경우
            if (result instanceof ValidationResult.Success) {
                refresher.refresh();
            }
            // Returns Unit.INSTANCE because the callback is a Kotlin function type that must
            // return Unit.
            return Unit.INSTANCE;
        });
    }

    /**
     * Implemented by the owner to reload content data after a successful or data-changed
     * validation.
     */
    public interface Refresher {
        void refresh();
    }
}

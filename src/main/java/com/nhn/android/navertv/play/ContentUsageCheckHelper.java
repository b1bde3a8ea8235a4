/*
 * Checks whether a piece of content may be streamed, downloaded, or played from a file already on
 * the device, and reports the outcome to an OnValidCheckListener. Everything starts at
 * checkValidation, which fetches the playable model through the repository. The flow then either
 * validates a downloaded file or runs the rule checks: null models, delivery type, the usage
 * result code, network and the device limit. Next comes file selection: the default quality for
 * streaming, or the downloaded file or a quality dialog for downloads. The last steps are a
 * storage check and, for downloads, a second fetch to recheck the usage result. Each step hands
 * off to the next, often from a dialog button, and each failure path ends in exactly one
 * onInvalidException call, except where a dialog defers that call to its button.
 */
package com.nhn.android.navertv.play;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.databinding.l;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.b;
import androidx.fragment.app.k;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.databinding.DialogDeviceFullLayoutBinding;
import com.nhn.android.navertv.databinding.DialogDeviceFullListItemBinding;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.play.exception.ContentUsageInvalidCode;
import com.nhn.android.navertv.play.exception.ContentUsageInvalidException;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.repository.PlayableContentRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.DownloadSelectionDialog;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Delivery;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhncorp.nelo2.android.util.NetworkUtil;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 컨텐츠 이용권 유효성 검사 및 파일 다운로드 상태를 처리합니다.
 */
public class ContentUsageCheckHelper {

    /**
     * Used as the fragment tag for most ConfirmDialogs shown here, and as the prefix of the
     * error-log locations.
     */
    private static final String TAG = ContentUsageCheckHelper.class.getName();

    /**
     * 화질 우선순위를 결정할 화면 높이의 기준
     */
    private static final int HIGH_RESOLUTION_DEVICE_MIN_HEIGHT = 480;

    private final Context context;
    /**
     * Must be non-null before any dialog is shown; checkAllConditionForUsing rejects a null value
     * before it reaches any dialog path, but validateDownloadedFile never reads it.
     */
    private final k fragmentManager;
    private final @g0 Transfer transfer;
    /**
     * Not final because a successful fetch in checkAllConditionAfterFetchPlayableModel replaces
     * it. errorOf always attaches whatever model the field holds at the time of the failure.
     */
    private MyPlayableContentModel playableModel;
    private final @g0 OnValidCheckListener onValidCheckListener;
    private final @g0 StorageType storageType;

    /**
     * Resolved from RepositoryProvider once, when the helper is constructed, and used for both the
     * initial fetch and the pre-download recheck.
     */
    private final PlayableContentRepository playableContentRepository = RepositoryProvider.INSTANCE
            .get(PlayableContentRepository.class);

    /**
     * Convenience constructor for callers that only know the content id; it fills the storage type
     * from the saved storage-location preference.
     */
    public ContentUsageCheckHelper(
            @h0 Context context,
            @h0 k fragmentManager,
            int playableContentId,
            @g0 Transfer transfer,
            @g0 OnValidCheckListener onValidCheckListener
    ) {
        // The model built from the id alone is only a request seed; its details and usage come
        // from the repository fetch in checkValidation.
        this(context,
                fragmentManager,
                new MyPlayableContentModel(playableContentId),
                transfer,
                DefaultPreference.INSTANCE.getStorageLocation(),
                onValidCheckListener
        );
    }

    /**
     * Stores the arguments without checking them; null context and fragment manager are reported
     * later, through the listener, by checkValidation and checkAllConditionForUsing.
     */
    public ContentUsageCheckHelper(
            @h0 Context context,
            @h0 k fragmentManager,
            @g0 MyPlayableContentModel playableModel,
            @g0 Transfer transfer,
            @g0 StorageType storageType,
            @g0 OnValidCheckListener onValidCheckListener
    ) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.playableModel = playableModel;
        this.transfer = transfer;
        this.onValidCheckListener = onValidCheckListener;
        this.storageType = storageType;
    }

    /**
     * Fetches the full model for the current transfer and storage type, then chooses the path:
     * on-device file validation or the rule checks.
     */
    private void checkAllConditionAfterFetchPlayableModel() {
        playableContentRepository.getPlayableContentModel(playableModel, transfer, storageType, new CallableCallback<MyPlayableContentModel>() {
                    @Override
                    public void onFailure(@g0 Throwable error) {
                        // When the fetch fails (for example while offline), a fully downloaded
                        // item can still be played from its local file, so the error is reported
                        // only when no completed download exists.
                        if (playableModel.isDownloadCompleted()) {
                            validateDownloadedFile();
                            return;
                        }
                        onValidCheckListener.onInvalidException(
                                errorOf(ContentUsageInvalidCode.FAILED_TO_FETCH_PLAYABLE_MODEL, error));
                    }

                    @Override
                    public void onResponse(@g0 MyPlayableContentModel playableModel) {
                        // Replaces the field so that every later step and every error report works
                        // on the fetched model rather than the id-only seed.
                        ContentUsageCheckHelper.this.playableModel = playableModel;

                        // 스트리밍 요청이라도 이미 다운로드된 파일이 있으면 그 파일을 검사한다.
                        if (transfer.isStreaming() && (playableModel.isDownloaded() || playableModel.isDownloadCompleted())) {
                            // A streaming request for content that is partly or fully downloaded
                            // plays the local file instead; validateDownloadedFile may still fall
                            // back to checkAllConditionForUsing if the file is missing.
                            validateDownloadedFile();
                            return;
                        }

                        // Only reached for downloads, or for streams with no local copy.
                        checkAllConditionForUsing();
                    }
                });
    }

    /**
     * 컨텐츠 정보와 이용권 정보가 사용 가능한 상태인지 확인
     */
    private void checkAllConditionForUsing() {
        // Runs the checks in a fixed order and stops at the first failure, so each failure
        // produces a single listener call.
        MyContentDetailModel detailModel = playableModel.getDetailModel();
        MyContentUsageModel usageModel = playableModel.getUsageModel();

        // Checked first because every dialog shown later in the chain needs the fragment manager.
        if (fragmentManager == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.FRAGMENT_MANAGER_IS_NULL));
            return;
        }

        if (detailModel == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DETAIL_MODEL_IS_NULL));
            return;
        }

        if (usageModel == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.USAGE_MODEL_IS_NULL));
            return;
        }

        // Delivery mismatches show a toast before notifying the listener. For example, a STREAMING
        // request on DOWNLOAD_ONLY content stops here with STREAMING_NOT_SUPPORTED.
        if (isNotAvailableStreaming()) {
            NToast.showLong(R.string.error_streaming_not_supported);
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.STREAMING_NOT_SUPPORTED));
            return;
        }

        if (isNotAvailableDownload()) {
            NToast.showLong(R.string.error_download_not_supported);
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DOWNLOAD_NOT_SUPPORTED));
            return;
        }

        // Fails only when the content is neither playable nor downloadable; either capability
        // alone lets the check pass.
        if (!playableModel.isPlayable() && !playableModel.isDownloadAvailable()) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NOT_ALL_AVAILABLE));
            return;
        }

        // A false result means a blocking dialog is already on screen, and the listener is called
        // from that dialog's button, so this method just stops.
        if (!checkValidationUsageWithDialog(usageModel)) {
            return;
        }

        // The network is checked only after the usage result has been accepted, so usage dialogs
        // appear even while offline.
        if (!checkNetworkConnection()) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NETWORK_DISCONNECTED));
            return;
        }

        // Last step of the rule checks; control continues through the device-limit prompt into
        // file selection.
        checkChainingInteractionDialog();
    }

    /**
     * 유효성 검사 이후 추가적인 interaction 체크 작업의 시작 점.
     */
    private void checkChainingInteractionDialog() {
        // 컨텐츠를 플레이할 때 등록된 디바이스 갯수 체크 해야 함
        checkInteractionLastRegisterDevice();
    }

    /**
     * 저장공간 체크
     */
    private boolean checkEnoughStorageSpace(Transfer transferType, @g0 FileModel selectedFileModel) {
        // Returns whether free space covers the selected file plus a fixed margin. STREAMING only
        // needs the fixed 5242880-byte margin. DOWNLOAD needs the bytes still missing plus a
        // 10485760-byte margin.
        DownloadEntity downloadEntity = playableModel.getDownloadEntity();

        switch (transferType) {
            case STREAMING:
                // 로컬에 다운로드 받을 공간 확인
                return StorageType.isEnoughSpace(5242880L);
            // Example: a 500,000,000-byte file with 200,000,000 bytes already on disk needs
            // 300,000,000 + 10,485,760 = 310,485,760 free bytes. With no entity or no file on
            // disk, the full size is used.
            case DOWNLOAD:
                // 선택된 화질의 영상 사이즈를 얻어온다.
                long selectedVideoSize = selectedFileModel.getSize();

                // 부분적으로 다운로드된 영상이 있다면 남은 크기만 계산한다.
                long diffValue = downloadEntity != null && FileUtils.isExistFile(downloadEntity.getVideoPath()) ?
                        selectedVideoSize - FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE) :
                        selectedVideoSize;

                // 저장공간 유효성 체크
                return StorageType.isEnoughSpace(diffValue + 10485760L);
            // Any transfer type other than the two handled is treated as not enough space.
            default:
                return false;
        }
    }

    /**
     * 등록된 디바이스 갯수 확인
     */
    private void checkInteractionLastRegisterDevice() {
        // Shows a warning only when the usage result is 11 and exactly one registrable mobile slot
        // is left; in every other case it goes straight to file selection.
        MyContentUsageModel usageModel = playableModel.getUsageModel();

        // 마지막으로 등록할 수 있는 디바이스인지 체크
        if (usageModel.getResult() == 11 && usageModel.getRegistrableMobileCount() == 1) {
            // 등록 가능한 디바이스 수
            int currentCount = usageModel.getRegistrableMobileCount();
            // Inside this branch currentCount is always 1, because the condition above requires
            // it.
            int totalCount = usageModel.getRegistrableMobileTotalCount();

            String message;
            // A total of 0 or 1 uses the single-device message, which takes no arguments.
            if (totalCount <= 1) {
                message = context.getString(R.string.one_device_warning_one_device);
            } else {
                // The arguments are used-count, total and total. Example: total 3 gives total -
                // current = 2, so the message is formatted with 2, 3, 3.
                message = String.format(context.getString(R.string.one_device_warning_last_device), totalCount - currentCount, totalCount, totalCount);
            }

            // Built as non-cancelable with two buttons, so the flow continues only through one of
            // the two callbacks below.
            ConfirmDialog lastDevicesAlertDlg = new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                    .setTitle(R.string.device_limit)
                    .setMessage(message)
                    .setCancelable(false)
                    .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                        @Override
                        public void onNegativeClick(@g0 ConfirmDialog dialog) {
                            // Declining the warning ends the flow with a cancel code, and no file
                            // is selected.
                            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.CANCEL_CLICK_INTERACTION_DIALOG));
                        }

                        @Override
                        public void onPositiveClick(@g0 ConfirmDialog dialog) {
                            // Accepting continues exactly as the no-warning path below does.
                            selectFileModel();
                        }
                    }).build();
            lastDevicesAlertDlg.show(fragmentManager, TAG);
        } else {
            selectFileModel();
        }
    }

    /**
     * 네트워크 연결 확인
     *
     * @return 온 / 오프 여부
     */
    private boolean checkNetworkConnection() {
        // Returns true without side effects; on failure it shows a toast but leaves the listener
        // call to the caller.
        if (NetworkUtil.isNetworkConnected(context)) {
            return true;
        }

        NToast.showLong(R.string.check_your_network_connection);

        return false;
    }

    /**
     * 선택된 FileModel의 유효성을 검사한다.
     */
    private void checkValidationSelectedFileModel() {

        // Reads the selection from the isSelected flags in the full file list, not from an
        // argument. Callers that pick a file set it on the model first, and this method sets it
        // again from the flagged entry.
        List<FileModel> fileModels = playableModel.getAllFileModels();

        if (CollectionUtils.isEmpty(fileModels)) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.ALL_FILE_MODELS_ARE_NULL));
            return;
        }

        // Every entry is scanned without breaking, so if several files are flagged the last
        // flagged one in the list is used.
        FileModel selectedFileModel = null;

        for (FileModel fileModel : fileModels) {
            if (fileModel.isSelected()) {
                selectedFileModel = fileModel;
            }
        }

        // Reached when no file in the list is flagged as selected.
        if (selectedFileModel == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.SELECTED_FILE_MODEL_IS_NULL));
            return;
        }

        // Stored before the storage check so that the failure error and the listener callbacks
        // carry the chosen file.
        playableModel.setSelectedFileModel(selectedFileModel);

        // 저장공간 유효성 체크
        if (!checkEnoughStorageSpace(transfer, selectedFileModel)) {
            // Two signals are sent here: a dialog for the user and an error for the listener, both
            // for the same failure.
            showNotEnoughStorageSpaceDialog();
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NOT_ENOUGH_STORAGE));
            return;
        }

        // Streams are accepted at once; downloads need one more usage check against freshly
        // fetched data before onValidDownload.
        if (transfer.isStreaming()) {
            onValidCheckListener.onValidStreamingPlay(playableModel);
        } else {
            // 다운로드 시작 전 이용권 체크를 한 번 더 한다.
            downloadAfterLastValidityCheck();
        }
    }

    /**
     * 이용권이 실패 조건에 해당하면 알럿을 띄우고 실패 처리
     *
     * @param usageModel 이용권 모델
     * @return 성공 여부
     */
    private boolean checkValidationUsageWithDialog(@h0 MyContentUsageModel usageModel) {
        // Returns true only when the result code is none of the blocking codes handled below. For
        // each blocking code it shows a one-button dialog and returns false; the listener is
        // notified only when that button is pressed.
        if (usageModel == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.USAGE_MODEL_IS_NULL));
            return false;
        }

        // Any code without a case here, including 11, falls through as valid.
        int result = usageModel.getResult();
        switch (result) {
            // Result 50
            case 50:
                // 해외에서 사용할 수 없는 컨텐츠 입니다
                ConfirmDialog overseasDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.overseas_usage_restriction)
                        .setMessage(R.string.overseas_usage_restriction_message)
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                            @Override
                            public void onPositiveClick(@g0 ConfirmDialog dialog) {
                                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.OVERSEAS_USAGE));
                            }
                        }).build();
                // Returning false right after show leaves the caller waiting; the OVERSEAS_USAGE
                // error arrives from the button callback.
                overseasDialog.show(fragmentManager, TAG);
                return false;
            // Result 51
            case 51:
                // 중복 사용 불가능한 컨텐츠 입니다
                ConfirmDialog doubleDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.double_usage_restriction)
                        .setMessage(R.string.double_usage_restriction_message)
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                            @Override
                            public void onPositiveClick(@g0 ConfirmDialog dialog) {
                                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DOUBLE_USAGE));
                            }
                        }).build();
                doubleDialog.show(fragmentManager, TAG);
                return false;
            // Result 91
            case 91:
                // 라이센스 사용 기간 만료 입니다
                ConfirmDialog licenseExcepedDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.license_date_expired)
                        .setMessage(R.string.license_date_expired_message)
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                            @Override
                            public void onPositiveClick(@g0 ConfirmDialog dialog) {
                                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.LICENSE_DATE_EXCEEDED));
                            }
                        }).build();
                licenseExcepedDialog.show(fragmentManager, TAG);
                return false;
            // Result 92
            case 92:
                // 환불 및 취소된 사용권 입니다
                ConfirmDialog deletedDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                        .setTitle(R.string.refunded_or_canceled)
                        .setMessage(R.string.refunded_or_canceled_message)
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                            @Override
                            public void onPositiveClick(@g0 ConfirmDialog dialog) {
                                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.REFUNDED_OR_CANCELED));
                            }
                        }).build();
                deletedDialog.show(fragmentManager, TAG);
                return false;
            // Result 90
            case 90:
                // 최대 허용 가능한 단말기를 초과하였습니다.
                DialogDeviceFullLayoutBinding mTopBinding = l.j(LayoutInflater.from(context), R.layout.dialog_device_full_layout, null,
                        false);

                // One inflated row per registered device id, showing the name that DeviceManager
                // resolves for that id, is added to the dialog's list container.
                for (String deviceId : usageModel.getDevices()) {
                    DialogDeviceFullListItemBinding deviceSlotBinding = l.j(LayoutInflater.from(context),
                            R.layout.dialog_device_full_list_item, null, false);
                    deviceSlotBinding.deviceName.setText(DeviceManager.INSTANCE.getDeviceName(deviceId));
                    mTopBinding.deviceFullList.addView(deviceSlotBinding.getRoot());
                }

                // This dialog uses the builder's default button setup and a message that includes
                // the total registrable device count.
                ConfirmDialog deviceFullDialog = new ConfirmDialog.Builder()
                        .setTitle(R.string.dialog_usage_information_title_text)
                        .setMessage(ResourceUtils.getString(R.string.dialog_device_full_message, usageModel.getRegistrableMobileTotalCount()))
                        .setView(mTopBinding.getRoot())
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                            @Override
                            public void onPositiveClick(@g0 ConfirmDialog dialog) {
                                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DEVICE_NUMBER_EXCEEDED));
                            }
                        }).build();
                // Shown under ConfirmDialog.TAG rather than this class's TAG, unlike the other
                // usage dialogs.
                deviceFullDialog.show(fragmentManager, ConfirmDialog.TAG);
                return false;
        }

        // Reached for every result code other than 50, 51, 90, 91 and 92.
        return true;
    }

    /**
     * 컨텐츠 다운로드를 위해 최종 유효성 체크
     */
    private void downloadAfterLastValidityCheck() {
        // Fetches the model again right before a download so that an expiry, refund or
        // cancellation since the first fetch is caught.
        playableContentRepository.getPlayableContentModel(playableModel, transfer, storageType, new CallableCallback<MyPlayableContentModel>() {
                    @Override
                    public void onFailure(@g0 Throwable error) {
                        onValidCheckListener.onInvalidException(
                                errorOf(ContentUsageInvalidCode.UNSPECIFIED, error));
                    }

                    @Override
                    public void onResponse(@g0 MyPlayableContentModel playableModel) {
                        // 컨텐츠 사용 기간 만료, 환불, 취소 등을 재차 확인
                        if (checkValidationUsageWithDialog(playableModel.getUsageModel())) {
                            // The refetched model is used only for its usage check and is not
                            // stored; the listener receives the model held in the field, which
                            // carries the file selected earlier.
                            onValidCheckListener.onValidDownload(ContentUsageCheckHelper.this.playableModel);
                        }
                    }
                });
    }

    /**
     * Both overloads attach the current field value, so errors raised after the first fetch carry
     * the fetched model.
     */
    private ContentUsageInvalidException errorOf(ContentUsageInvalidCode code) {
        return ContentUsageInvalidException.of(code, playableModel);
    }

    private ContentUsageInvalidException errorOf(ContentUsageInvalidCode code, Throwable error) {
        return ContentUsageInvalidException.of(code, playableModel, error);
    }

    /**
     * 기본 화질을 가져오는 매소드
     *
     * @return 기본 화질의 model
     */
    @h0
    private FileModel getDefaultFileModel(List<FileModel> fileModels) {
        // Returns null for an empty list, or when no entry maps to a quality in the priority list.
        if (CollectionUtils.isEmpty(fileModels)) {
            return null;
        }

        // Keys the files by their parsed quality. Entries that parse to NONE are dropped, and a
        // later file with the same quality replaces an earlier one.
        Map<Quality, FileModel> modelMap = new EnumMap<>(Quality.class);
        for (FileModel fileModel : fileModels) {
            Quality quality = Quality.ofMcms(fileModel.getQuality());
            if (quality != Quality.NONE) {
                modelMap.put(quality, fileModel);
            }
        }

        // 화면 높이와 네트워크 종류에 따른 화질 우선순위
        Quality[] priority;
        // Short-side screen heights above 480 prefer higher qualities. On a mobile network they
        // start from HIGH, otherwise from HD; smaller screens start from SD.
        if (DisplayUtils.getScreenShortenHeight() > HIGH_RESOLUTION_DEVICE_MIN_HEIGHT) {
            if (NetworkUtils.isMobileNetworkConnected()) {
                priority = new Quality[]{Quality.HIGH, Quality.SD, Quality.LOW, Quality.HD};
            } else {
                priority = new Quality[]{Quality.HD, Quality.HIGH, Quality.SD, Quality.LOW};
            }
        } else {
            priority = new Quality[]{Quality.SD, Quality.LOW, Quality.HIGH, Quality.HD};
        }

        // Example: on a tall screen over mobile data with only SD and HD available, the order
        // HIGH, SD, LOW, HD picks SD.
        for (Quality quality : priority) {
            if (modelMap.containsKey(quality)) {
                return modelMap.get(quality);
            }
        }

        // Every available quality parsed to NONE or was missing from the map.
        return null;
    }

    /**
     * True only for a DOWNLOAD request on STREAMING_ONLY content; the opposite mismatch is covered
     * by isNotAvailableStreaming.
     */
    private boolean isNotAvailableDownload() {
        return this.transfer == Transfer.DOWNLOAD && playableModel.getDelivery() == Delivery.STREAMING_ONLY;
    }

    private boolean isNotAvailableStreaming() {
        return this.transfer == Transfer.STREAMING && playableModel.getDelivery() == Delivery.DOWNLOAD_ONLY;
    }

    /**
     * 다운로드 할 파일을 선택하는 메소드
     * 이미 다운로드 받은 파일이 있다면 그 파일을 선택한다.
     */
    private void selectDownloadFileModel() {
        // For downloads, a file that is already downloaded is reused; otherwise the user chooses
        // the quality in a dialog.
        List<FileModel> availableFileModels = playableModel.getAvailableFileModels();

        if (CollectionUtils.isEmpty(availableFileModels)) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::selectDownloadFileModel",
                    "error_log").addBaseInfo("Failed to select DownloadFileModel. fileModels is empty").parseModel(playableModel).build());
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.AVAILABLE_FILE_MODEL_IS_NULL));
            return;
        }

        // 이미 다운로드 중인지 확인
        if (DownloadManager.INSTANCE.isDownloading(playableModel.toDownloadItem())) {
            // A download of the same item already in progress is rejected, with a log entry, an
            // error and a toast, so the same item is not started twice.
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::selectDownloadFileModel",
                    "error_log").addBaseInfo("Failed to select DownloadFileModel. already downloading").parseModel(playableModel).build());
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.ALREADY_DOWNLOADING));
            NToast.showLong(R.string.download_error_duplicate);
            return;
        }

        // Sorted in place by FileModel's natural ordering before the list is shown in the
        // selection dialog.
        Collections.sort(availableFileModels);

        // With a downloaded file present, the dialog is skipped and validation continues with that
        // file.
        FileModel downloadedFileModel = playableModel.getDownloadedFileModel();
        // 다운로드 받은 파일이 없다면 다운로드 받을 화질을 선택
        if (downloadedFileModel == null) {
            showDownloadSelectionDialog(availableFileModels);
            // 이미 받은 파일이 있다면 그 파일을 선택
        } else {
            playableModel.setSelectedFileModel(downloadedFileModel);
            checkValidationSelectedFileModel();
        }
    }

    /**
     * Dispatches on the transfer type; any other Transfer value ends here with no listener call.
     */
    private void selectFileModel() {
        switch (transfer) {
            case STREAMING:
                selectStreamingPlayFileModel();
                break;
            case DOWNLOAD:
                selectDownloadFileModel();
                break;
        }
    }

    /**
     * 스트리밍 할 파일을 선택하는 메소드
     */
    private void selectStreamingPlayFileModel() {
        // For streams there is no user choice: the default quality for this screen and network is
        // taken directly.
        List<FileModel> fileModels = playableModel.getAvailableFileModels();

        if (CollectionUtils.isEmpty(fileModels)) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::selectStreamingPlayFileModel",
                            "error_log").addBaseInfo("failed to select FileModel for streaming. fileModels is empty").parseModel(playableModel)
                            .build());
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.AVAILABLE_FILE_MODEL_IS_NULL));
            return;
        }

        // 기본 화질 설정 획득
        FileModel selectedFileModel = getDefaultFileModel(fileModels);

        // Reached when the available files exist but none maps to a ranked quality.
        if (selectedFileModel == null) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::selectStreamingPlayFileModel",
                    "error_log")
                    .addBaseInfo("failed to select FileModel for streaming. selectedFileModel is null").parseModel(playableModel).build());
            onValidCheckListener.onInvalidException(
                    errorOf(ContentUsageInvalidCode.SELECTED_FILE_MODEL_IS_NULL));
            return;
        }

        // Set before checkValidationSelectedFileModel, which reads the selection back from the
        // file list's selected flags.
        playableModel.setSelectedFileModel(selectedFileModel);

        checkValidationSelectedFileModel();
    }

    /**
     * 다운로드 받을 화질을 선택하는 dialog를 띄우는 매소드
     */
    private void showDownloadSelectionDialog(List<FileModel> availableFileModels) {
        // 이미 dialogFragment가 떠있다면 dismiss
        Fragment downloadSelectionDialogFragment = fragmentManager.b0(DownloadSelectionDialog.TAG);
        // Whatever is registered under the dialog tag is dismissed first, with state loss allowed,
        // before a new selection dialog is shown.
        if (downloadSelectionDialogFragment instanceof b) {
            ((b) downloadSelectionDialogFragment).dismissAllowingStateLoss();
        }

        // 기본 화질 설정을 셋팅해줌.
        FileModel defaultFileModel = getDefaultFileModel(availableFileModels);
        // Pre-selects the default quality on the model when one exists; a null default leaves the
        // previous selection unchanged.
        if (defaultFileModel != null) {
            playableModel.setSelectedFileModel(defaultFileModel);
        }

        // 다운로드 화질 정보를 이용자에게 확인 받는다.
        DownloadSelectionDialog downloadSelectionDialog = DownloadSelectionDialog.newInstance(availableFileModels);
        // The chosen file comes back through onQualitySelected, which resumes the flow.
        downloadSelectionDialog.setOkButtonClickListener(this::onQualitySelected);
        downloadSelectionDialog.show(fragmentManager, DownloadSelectionDialog.TAG);
    }

    private void showNotEnoughStorageSpaceDialog() {
        // Informational only; the listener is notified separately by the caller.
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE).setMessage(R.string.not_enough_storage_space).build().show(fragmentManager,
                TAG);
    }

    /**
     * 다운로드된 파일의 유효성을 판별한다.
     * 부분적으로 다운로드된 파일은 용량과 초기 데이터의 유무를 판별하여 재생 여부를 결정한다.
     */
    private void validateDownloadedFile() {
        // A local file plays at once if complete. A partial file must pass size and header checks
        // first, and a missing file drops back to the full online checks.
        DownloadEntity downloadEntity = playableModel.getDownloadEntity();
        if (downloadEntity == null) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "validateDownloadedFile", McmsLogType.ERROR_LOG).addBaseInfo(
                    "DownloadEntity is null").parseModel(playableModel).build());
            NToast.showLong(R.string.unknown_error);
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DOWNLOAD_ENTITY_IS_NULL));
            return;
        }

        // 실제 비디오 파일이 존재하는지 체크
        if (FileUtils.isNotExistFile(downloadEntity.getVideoPath())) {
            // The model said the file was downloaded but the file is missing. Both flags are
            // cleared so the full online checks treat the content as not downloaded.
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "validateDownloadedFile", McmsLogType.INVALID_STATE).addBaseInfo(
                    "downloaded is true. but file isn't exist").parseModel(downloadEntity).parseModel(playableModel).build());
            // Both flags are cleared before checkAllConditionForUsing runs, so the later steps
            // treat the content as a fresh request.
            playableModel.setDownloaded(false);
            downloadEntity.setVideoCompleted(false);
            checkAllConditionForUsing();
            return;
        }

        // A completed video file needs none of the partial-file checks below.
        if (downloadEntity.isVideoCompleted()) {
            onValidCheckListener.onValidDownloadedFilePlay(playableModel);
            return;
        }

        // 다운로드된 부분까지 재생 가능한지 확인
        if (Product.isNonDrm(playableModel)) {
            // Non-DRM partial files must already contain an MP4 moov header, or playback is
            // refused.
            if (!FileUtils.containsMoovHeaderInMp4File(downloadEntity.getVideoPath())) {
                NToast.showLong(R.string.error_dnp_not_supported);
                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NOT_CONTAINS_MOOV_HEADER));
                return;
            }
        }

        // For Widevine content an audio size of 0 means no audio has been recorded yet, which is
        // treated as not enough downloaded.
        long itemAudioSize = downloadEntity.getAudioSize();

        if (downloadEntity.isWidevineContents() && itemAudioSize == 0) {
            NToast.showShort(R.string.must_download_at_least_certain_size);
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NOT_ENOUGH_DOWNLOADED));
            return;
        }

        // 오디오 전체와 비디오의 5% 이상이 받아져 있어야 재생 가능
        long itemVideoSize = downloadEntity.getVideoSize();
        // Needed bytes are the whole audio size plus 5% of the remaining video size, with integer
        // division. Example: audio 10,000,000 and video 110,000,000 give 10,000,000 + 100,000,000
        // * 5 / 100 = 15,000,000 bytes.
        long reqBufferingSize = itemAudioSize + (itemVideoSize - itemAudioSize) * 5 / 100;

        // Compared with the bytes on disk at the video path, excluding the files matched by the
        // Widevine hidden-file filter; the toast reports the required size in readable form.
        if (reqBufferingSize > FileUtils.getFileSizeByte(downloadEntity.getVideoPath(),
                WidevineHiddenFileExcludeFilter.INSTANCE)) {
            NToast.showShort(ResourceUtils.getString(R.string.must_download_at_least_certain_percent, FileUtils.getHumanReadableSize(
                    reqBufferingSize)));
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NOT_ENOUGH_DOWNLOADED));
            return;
        }

        // widevine인 경우 audio 파일이 모두 받아져 있는지 확인
        if (downloadEntity.isWidevineContents() && FileUtils.getFileSizeByte(downloadEntity.getAudioPath()) < itemAudioSize) {
            // Widevine partial playback also needs the audio file at its full recorded size.
            NToast.showShort(R.string.required_additional_download_audio_file);
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::playOnNPlayerDownloadedPieceFile", "error_log")
                    .addBaseInfo("invalid audio file.").parseModel(downloadEntity).parseModel(playableModel).build());
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.EMPTY_AUDIO_FILE));
            return;
        }

        // 다운로드 중인 컨텐츠인 경우 url을 변경한다.
        DownloadManager downloadManager = DownloadManager.INSTANCE;
        // Only when this item is still downloading is the play URL switched to the one the
        // download manager is using.
        if (downloadManager.isDownloading(playableModel.toDownloadItem())) {
            // Being in the downloading state without a current item is reported as an error rather
            // than played.
            DownloadItem downloadItem = downloadManager.getCurrentDownloadingItem();
            if (downloadItem == null) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::playOnNPlayerDownloadedPieceFile",
                        "error_log").addBaseInfo("current downloadItem is null").parseModel(downloadEntity)
                        .parseModel(playableModel).build());
                NToast.showLong(R.string.unknown_error);
                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.DOWNLOAD_ITEM_IS_NULL));
                return;
            }

            // NCG content cannot play without this URL; for other source types a blank URL is
            // still stored.
            String downloadingUrl = downloadItem.getDownloadingUrl();

            // NCG 컨텐츠는 downloadingUrl이 비어 있으면 재생할 수 없다.
            if (SourceType.of(playableModel).isNcg() && StringUtils.isBlank(downloadingUrl)) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::playOnNPlayerDownloadedPieceFile",
                        "error_log").addBaseInfo("video url of downloaded ncg file is blank.")
                        .parseModel(downloadEntity).parseModel(playableModel).build());
                NToast.showLong(R.string.unknown_error);
                onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.NCG_PLAY_URL_IS_BLANK));
                return;
            }

            // Overwrites the model's video download URL with the URL of the active download.
            playableModel.setVideoDownloadUrl(downloadingUrl);
        }

        // 다운로드된 화질을 설정
        playableModel.setQuality(downloadEntity.getQuality());
        // 다운로드 재생 설정
        playableModel.setDownloaded(true);

        // Quality and the downloaded flag are set before this call, so the player receives the
        // downloaded quality with local playback enabled.
        onValidCheckListener.onValidDownloadedFilePlay(playableModel);
    }

    // region OnDialogButtonClickListener
    private void onQualitySelected(FileModel selectedFileModel) {
        // Called from the selection dialog's OK button. The argument is only checked and logged;
        // checkValidationSelectedFileModel reads the selection from the model's file list.
        if (selectedFileModel == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.FILE_MODEL_IS_NULL));
            return;
        }
        String quality = selectedFileModel.getQuality();
        if (StringUtils.isBlank(quality)) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.QUALITY_IS_NULL));
            return;
        }
        // Each of the five known quality codes sends its matching quality-popup click statistic.
        // Other codes send nothing and still continue.
        switch (quality) {
            case "MVD02":
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_END, NewCategory.DOWNLOAD_QUALITY_POPUP,
                        NewAction.SELECT_360P);
                break;
            case "MVD03":
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_END, NewCategory.DOWNLOAD_QUALITY_POPUP,
                        NewAction.SELECT_270P);
                break;
            case "MVD04":
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_END, NewCategory.DOWNLOAD_QUALITY_POPUP,
                        NewAction.SELECT_480P);
                break;
            case "MVD06":
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_END, NewCategory.DOWNLOAD_QUALITY_POPUP,
                        NewAction.SELECT_1080P);
                break;
            case "MVD01":
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_END, NewCategory.DOWNLOAD_QUALITY_POPUP,
                        NewAction.SELECT_720P);
                break;
        }

        // Continues into the storage check and, for downloads, the final usage recheck.
        checkValidationSelectedFileModel();
    }
    // endregion


    public void checkValidation() {
        // The only public entry point. A missing context is rejected before any fetch, since
        // network, dialogs and strings all need it.
        if (context == null) {
            onValidCheckListener.onInvalidException(errorOf(ContentUsageInvalidCode.CONTEXT_IS_NULL));
            return;
        }

        // Everything after this point runs asynchronously from the fetch callback, and results
        // arrive only through the listener.
        checkAllConditionAfterFetchPlayableModel();
    }


    /**
     * 유효성 검사 결과를 전달받는 리스너
     */
    public interface OnValidCheckListener {
        /**
         * Called for an accepted stream, after the selected file has passed the storage check.
         */
        void onValidStreamingPlay(@g0 MyPlayableContentModel playableModel);

        void onValidDownload(@g0 MyPlayableContentModel playableModel);

        void onValidDownloadedFilePlay(@g0 MyPlayableContentModel playableModel);

        /**
         * Receives every failure, with a code naming the failed check and the playable model
         * current at that moment.
         */
        void onInvalidException(@g0 ContentUsageInvalidException exception);
    }
}

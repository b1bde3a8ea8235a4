/*
 * Builds a playable model for a purchased content item by chaining three steps: a local
 * downloaded-content lookup, a content detail request and a content usage request. Each step
 * starts the next one from its callback. A Request object carries the user, ids, transfer, storage
 * type and final callback through the chain, and one model object is filled in along the way.
 * After the local step, a failure still returns the partial model when downloaded files exist;
 * otherwise the caller gets the error. On full success, the content is saved, and the download row
 * if needed, before the model is delivered.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.api.McmsApi;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 재생 가능한 컨텐츠 모델을 만들기 위한 레포지토리
 */
public class PlayableContentRepository implements Repository {
    /**
     * The tag comes from the model class's simple name, so these log lines carry that name.
     */
    private static final String TAG = MyPlayableContentModel.class.getSimpleName();

    private final ContentRepository contentRepository;
    private final DownloadRepository downloadRepository;

    /**
     * Both dependencies come from the shared RepositoryProvider.
     */
    protected PlayableContentRepository() {
        final RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;

        contentRepository = repositoryProvider.get(ContentRepository.class);
        downloadRepository = repositoryProvider.get(DownloadRepository.class);
    }

    public void getPlayableContentModel(@NonNull ContentUiModel contentUiModel, @NonNull Transfer transfer, @NonNull StorageType storageType, @NonNull CallableCallback<MyPlayableContentModel> callback) {
        // Without a content seq, -1 is passed on unchanged to both API requests.
        getPlayableContentModel(-1, contentUiModel, transfer, storageType, callback);
    }

    public void getPlayableContentModel(int contentSeq, @NonNull ContentUiModel contentUiModel, @NonNull Transfer transfer, @NonNull StorageType storageType, @NonNull CallableCallback<MyPlayableContentModel> callback) {
        String userId = NLoginManager.getNaverFullId();
        int purchaseId = contentUiModel.getPurchaseId();

        // A blank logged-in id or a non-positive purchase id fails at once with INVALID_PARAMETER,
        // and nothing is fetched.
        if (isNotValid(userId, purchaseId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        Request request = new Request(userId, purchaseId, contentSeq, transfer, storageType, callback);
        // Seeded from the caller's model; replaced by the local content's model if the lookup
        // succeeds.
        MyPlayableContentModel playableModel = new MyPlayableContentModel(contentUiModel);
        getDownloadedContent(request, playableModel);
    }

    private void getDownloadedContent(@NonNull Request request, @NonNull MyPlayableContentModel newPlayableModel) {
        contentRepository.getDownloadedContent(request.purchaseId, new CallableCallback<DownloadedContent>() {
            @Override
            public void onResponse(@NonNull DownloadedContent downloadedContent) {
                downloadedContent.setPriorityStorageType(request.storageType);

                newPlayableModel.setContentUiModel(downloadedContent.toUiModel());
                // This flag decides later whether an API failure can still return the model as a
                // success.
                newPlayableModel.setDownloaded(downloadedContent.isExistFiles());

                fetchMyContentDetailModel(request, newPlayableModel);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                // The chain continues even when the local lookup fails. Streaming is re-enabled
                // only if the usage request succeeds. With downloaded set to false, any later API
                // failure reaches the caller as an error.
                newPlayableModel.setStreamingAvailable(false);
                newPlayableModel.setDownloaded(false);

                NLogger.w(PlayableContentRepository.TAG, "getDownloadedContent::onFailure", "Failed to get downloaded content. purchaseId : " + request.purchaseId + ", storageType : " + request.storageType, t);

                fetchMyContentDetailModel(request, newPlayableModel);
            }
        });
    }

    private void fetchMyContentDetailModel(@NonNull Request request, @NonNull MyPlayableContentModel newPlayableModel) {
        McmsApi mcmsApi = McmsApiClient.INSTANCE.getApi();
        mcmsApi.getContentsDetailInfo(request.userId, request.purchaseId, request.contentSeq).enqueue(new RetrofitCallableCallback<MyContentDetailModel>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // With local files present, the partial model is returned as a success instead of
                // the error.
                if (newPlayableModel.isDownloaded()) {
                    request.callback.onResponse(newPlayableModel);
                    return;
                }

                request.callback.onFailure(t);
            }

            @Override
            public void onResponse(@NonNull MyContentDetailModel myContentDetailModel) {
                // A non-positive purchase id is treated as an empty response and sent through this
                // callback's onFailure, so the same fallback applies.
                if (myContentDetailModel.getPurchaseId() <= 0) {
                    onFailure(new ResponseException(ResponseCode.RESPONSE_IS_NULL));
                    return;
                }

                newPlayableModel.setDetailModel(myContentDetailModel);
                fetchMyContentUsageModel(request, newPlayableModel);
            }
        });
    }

    /**
     * Last step: requests usage info with the device id, the device model and the transfer's MCMS
     * value.
     */
    private void fetchMyContentUsageModel(@NonNull Request request, @NonNull MyPlayableContentModel newPlayableModel) {
        McmsApi mcmsApi = McmsApiClient.INSTANCE.getApi();
        mcmsApi.getContentsUseInfo(request.userId, request.purchaseId, request.contentSeq, DeviceManager.INSTANCE.getDeviceId(), "", DeviceManager.INSTANCE.getDeviceModel(), request.transfer.getMcmsValue()).enqueue(new RetrofitCallableCallback<MyContentUsageModel>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                if (newPlayableModel.isDownloaded()) {
                    request.callback.onResponse(newPlayableModel);
                    return;
                }

                request.callback.onFailure(t);
            }

            @Override
            public void onResponse(@NonNull MyContentUsageModel myContentUsageModel) {
                // Same empty-response rule and fallback as the detail step.
                if (myContentUsageModel.getPurchaseId() <= 0) {
                    onFailure(new ResponseException(ResponseCode.RESPONSE_IS_NULL));
                    return;
                }

                newPlayableModel.setUsageModel(myContentUsageModel);
                // Both availability flags come from the model's delivery, replacing the values set
                // earlier in the chain.
                newPlayableModel.setStreamingAvailable(newPlayableModel.getDelivery().isStreamingAvailable());
                newPlayableModel.setDownloadAvailable(newPlayableModel.getDelivery().isDownloadAvailable());

                // The content row is saved from the completed model on every full success.
                contentRepository.insertOrUpdateContent(newPlayableModel.toEntity());

                DownloadEntity downloadEntity = newPlayableModel.getDownloadEntity();
                // Updates a stored download row only when its contents id is missing. For example,
                // a row with contents id 0 takes the id from the usage response and is saved,
                // while a row with 42 is left alone.
                if (downloadEntity != null && downloadEntity.getContentsId() <= 0) {
                    downloadEntity.setContentsId(myContentUsageModel.getContentsId());
                    downloadRepository.insertOrUpdateDownload(downloadEntity);
                }

                // Reached only on full success; partial results come only from the onFailure
                // paths.
                request.callback.onResponse(newPlayableModel);
            }
        });
    }

    /**
     * Checks the user id first and stops there, so a blank id logs only its own error.
     */
    private boolean isNotValid(String userId, int purchaseId) {
        return isNotValid(userId) || isNotValid(purchaseId);
    }

    private boolean isNotValid(String userId) {
        if (StringUtils.isBlank(userId)) {
            NLogger.e(TAG, "isNotValid", "userId is empty");
            return true;
        }

        return false;
    }

    private boolean isNotValid(int purchaseId) {
        if (purchaseId <= 0) {
            NLogger.e(TAG, "isNotValid", "purchaseId is invalid. purchaseId : " + purchaseId);
            return true;
        }

        return false;
    }

    /**
     * Immutable bundle of the inputs and the final callback, passed through each step of the chain
     * so nothing is kept on the repository.
     */
    private static class Request {
        private final int purchaseId;
        private final int contentSeq;
        private final String userId;
        private final Transfer transfer;
        private final StorageType storageType;
        private final CallableCallback<MyPlayableContentModel> callback;

        Request(String userId, int purchaseId, int contentSeq, Transfer transfer, StorageType storageType, CallableCallback<MyPlayableContentModel> callback) {
            this.purchaseId = purchaseId;
            this.contentSeq = contentSeq;
            this.userId = userId;
            this.transfer = transfer;
            this.storageType = storageType;
            this.callback = callback;
        }
    }
}

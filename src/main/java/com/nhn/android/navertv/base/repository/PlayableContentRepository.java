/*
 * Builds a MyPlayableContentModel by chaining three asynchronous lookups: the stored download data
 * from ContentRepository, then the server's content detail, then its usage info. Each step fills
 * the same model and starts the next one from its callback, and a Request carries the user, IDs,
 * transfer, storage type and final callback along the chain. When a server step fails, the caller
 * still gets a response if the model is marked downloaded; otherwise the error goes to the
 * callback. A successful usage fetch also stores the content entity and fills in a missing
 * contentsId on the download record.
 */
package com.nhn.android.navertv.base.repository;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.api.McmsApi;
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

/**
 *  재생 가능한 컨텐츠를 가져오는 클래스입니다
 */
public class PlayableContentRepository implements Repository {

    private static final String TAG = MyPlayableContentModel.class.getSimpleName();

    private final ContentRepository contentRepository;
    private final DownloadRepository downloadRepository;

    protected PlayableContentRepository() {
        // Both repositories come from RepositoryProvider, and DownloadRepository is used only for
        // the contentsId backfill after the usage fetch.
        contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository.class);
        downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
    }

    /**
     *  재생 가능한 컨텐츠(MyPlayableContentModel)를 가져옵니다
     *  DB의 다운로드 정보와 서버의 컨텐츠 상세/사용 정보를 조회하여 재생 가능한 컨텐츠가 생성됩니다.
     *
     * @param contentUiModel 조회할 컨텐츠의 Ui 모델 값
     * @param transfer 비디오 스펙을 결정하기 위한 값
     * @param storageType 우선 조회할 저장소 타입
     * @param callback 콜백
     */
    public void getPlayableContentModel(
            @NonNull ContentUiModel contentUiModel,
            @NonNull Transfer transfer,
            @NonNull StorageType storageType,
            @NonNull final CallableCallback<MyPlayableContentModel> callback
    ) {
        // -1 is passed unchanged as the contentSeq of both server requests.
        getPlayableContentModel(-1, contentUiModel, transfer, storageType, callback);
    }

    public void getPlayableContentModel(
            int contentSeq,
            @NonNull ContentUiModel contentUiModel,
            @NonNull Transfer transfer,
            @NonNull StorageType storageType,
            @NonNull final CallableCallback<MyPlayableContentModel> callback
    ) {
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();
        int purchaseId = contentUiModel.getPurchaseId();

        // A blank user ID or a purchaseId of 0 or less fails at once, with the reason logged by
        // isNotValid, before any lookup starts.
        if (isNotValid(userId, purchaseId)) {
            callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            return;
        }

        // The new model wraps the given UI model and is filled in place as the chain proceeds.
        getDownloadedContent(new Request(userId, purchaseId, contentSeq, transfer, storageType, callback), new MyPlayableContentModel(contentUiModel));
    }

    // 다운로드 정보와 서버 정보로 backingModel 을 갱신하고, 완료될 때까지 대기한다.
    @WorkerThread
    public void updatePlayableContentModel(@NonNull MyPlayableContentModel backingModel, @NonNull Transfer transfer, @NonNull StorageType storageType) {
        // With a count of 1, whichever of onFailure or onResponse runs first ends the wait;
        // results reach the caller only through the changed backingModel.
        final CountDownLatch downloadCheckLatch = new CountDownLatch(1);
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();
        // Unlike getPlayableContentModel, the user and purchase IDs are not validated here, and
        // the backing model's contentsId is sent as contentSeq.
        getDownloadedContent(
                new Request(userId
                        , backingModel.getPurchaseId()
                        , backingModel.getContentsId()
                        , transfer
                        , storageType
                        , new CallableCallback<MyPlayableContentModel>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        downloadCheckLatch.countDown();
                    }

                    @Override
                    public void onResponse(@NonNull MyPlayableContentModel model) {
                        downloadCheckLatch.countDown();
                    }
                }),
                backingModel
        );
        try {
            // Blocks the calling thread until the chain ends; an interrupt ends the wait early,
            // possibly before backingModel is fully updated.
            downloadCheckLatch.await();
        } catch (InterruptedException e) {

        }
    }

    /**
     * 다운로드 정보를 조회하여 다운로드 여부를 설정한 뒤, 컨텐츠 상세 데이터를 조회한다.
     */
    private void getDownloadedContent(@NonNull final Request request, @NonNull final MyPlayableContentModel playableModel) {
        contentRepository.getDownloadedContent(request.purchaseId, new CallableCallback<DownloadedContent>() {
            @Override
            public void onResponse(@NonNull DownloadedContent downloadedContent) {
                downloadedContent.setPriorityStorageType(request.storageType);
                playableModel.setContentUiModel(downloadedContent.toUiModel());

                // The downloaded flag set here decides later whether a server failure is still
                // reported as a response.
                playableModel.setDownloaded(downloadedContent.isExistFiles());

                fetchMyContentDetailModel(request, playableModel);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // A failed lookup marks the content as neither streamable nor downloaded but still
                // continues to the server, so any later server failure reaches onFailure.
                playableModel.setStreamingAvailable(false);
                playableModel.setDownloaded(false);

                NLogger.w(TAG, "getDownloadedContent::onFailure", "Failed to get downloaded content. purchaseId : " + request.purchaseId + ", storageType : " + request.storageType, throwable);

                fetchMyContentDetailModel(request, playableModel);
            }
        });
    }

    // 컨텐츠 상세 데이터 조회
    private void fetchMyContentDetailModel(@NonNull final Request request, @NonNull final MyPlayableContentModel playableModel) {
        final McmsApi api = McmsApiClient.INSTANCE.getApi();

        api.getContentsDetailInfo(request.userId, request.purchaseId, request.contentSeq).enqueue(new RetrofitCallableCallback<MyContentDetailModel>() {
            @Override
            public void onResponse(@NonNull final MyContentDetailModel response) {
                // A purchaseId of 0 or less in the response is treated as an empty response and
                // routed to this callback's own onFailure.
                if (response.getPurchaseId() <= 0) {
                    onFailure(new ResponseException(ResponseCode.RESPONSE_IS_NULL));
                    return;
                }

                playableModel.setDetailModel(response);

                fetchMyContentUsageModel(request, playableModel);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {

                // A downloaded model goes to onResponse without detail or usage data; only a model
                // that is not downloaded reports the error.
                if (playableModel.isDownloaded()) {
                    request.callback.onResponse(playableModel);
                    return;
                }

                request.callback.onFailure(throwable);
            }
        });
    }

    // 컨텐츠 사용 정보 조회
    private void fetchMyContentUsageModel(@NonNull final Request request, @NonNull final MyPlayableContentModel playableModel) {
        final McmsApi api = McmsApiClient.INSTANCE.getApi();
        api.getContentsUseInfo(request.userId
                , request.purchaseId
                , request.contentSeq
                , DeviceManager.INSTANCE.getDeviceId()
                , ""
                , DeviceManager.INSTANCE.getDeviceModel()
                , request.transfer.getMcmsValue()
                ).enqueue(new RetrofitCallableCallback<MyContentUsageModel>() {
            @Override
            public void onResponse(@NonNull final MyContentUsageModel response) {
                if (response.getPurchaseId() <= 0) {
                    onFailure(new ResponseException(ResponseCode.RESPONSE_IS_NULL));
                    return;
                }

                playableModel.setUsageModel(response);
                // Availability comes from the delivery info of the usage model just set, replacing
                // the false streaming flag that a failed download lookup may have set.
                playableModel.setStreamingAvailable(playableModel.getDelivery().isStreamingAvailable());
                playableModel.setDownloadAvailable(playableModel.getDelivery().isDownloadAvailable());

                // The assembled model is saved as a content entity on every successful usage
                // fetch.
                contentRepository.insertOrUpdateContent(playableModel.toEntity());

                // ContentsId가 없는 다운로드 정보는 서버 응답 값으로 갱신한다.
                final DownloadEntity downloadEntity = playableModel.getDownloadEntity();
                // Backfill example: a record with contentsId 0 takes the contentsId from the
                // server response and is saved without waiting for the result.
                if(downloadEntity != null && downloadEntity.getContentsId() <= 0) {
                    downloadEntity.setContentsId(response.getContentsId());
                    downloadRepository.insertOrUpdateDownload(downloadEntity);
                }

                request.callback.onResponse(playableModel);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {

                // Follows the same rule as the detail step: a downloaded model still succeeds and
                // keeps the detail data already set.
                if (playableModel.isDownloaded()) {
                    request.callback.onResponse(playableModel);
                    return;
                }

                request.callback.onFailure(throwable);
            }
        });
    }

    private boolean isNotValid(String userId, int purchaseId) {
        // Each check logs its own error; the user check short-circuits, so a blank ID skips the
        // purchaseId check and its log.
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
     * Holds the caller's arguments unchanged in final fields while they are passed through every
     * step of the chain.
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

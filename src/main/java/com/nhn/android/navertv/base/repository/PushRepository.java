/*
 * Keeps one push-settings record per logged-in user both in a local Room table and on the mobile
 * push server. syncPushInfo runs a chain of callbacks: getPush loads the stored PushEntity,
 * fetchPushInfo merges the server's copy into it, syncToLocal saves it, and syncToServer sends
 * back any parameters that sync returned. insertOrUpdatePush runs a shorter path that applies
 * given parameters to the stored row and then saves them to the server. Every database call is
 * wrapped in a queryExecutor task, and every network call is an enqueued request answered through
 * OnRetrofitCallback.
 */
package com.nhn.android.navertv.base.repository;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.base.db.AppDatabase;
import com.nhn.android.navertv.base.db.CallableQuery;
import com.nhn.android.navertv.base.db.CompletableQuery;
import com.nhn.android.navertv.base.db.RoomQueryExecutor;
import com.nhn.android.navertv.base.db.dao.PushDao;
import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.MobilePushApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.push.MobilePushInfo;
import com.nhn.android.navertv.base.network.constants.Parameters;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class PushRepository implements Repository {

    public static final String TAG = "PushRepository";

    /**
     * Room DAO taken from the AppDatabase singleton; it is only used inside queryExecutor tasks,
     * never directly from a network callback.
     */
    private final PushDao dao;
    private final RoomQueryExecutor queryExecutor;

    /**
     * Protected: RepositoryProvider, in the same package, builds this class and caches the
     * instance it hands out.
     */
    protected PushRepository() {
        dao = AppDatabase.getInstance().getPushDao();

        queryExecutor = new RoomQueryExecutor();
    }

    // region ::FetchPushInfo
    private void fetchPushInfo(final String userId,
                               @NonNull final PushEntity pushEntity,
                               @Nullable final CallableCallback<PushEntity> callback) {

        // The request identifies the device, the user, the push type and the stored push token.
        // pushEntity is the local copy, or a new default one, that the answer is merged into.
        MobilePushApiClient.INSTANCE.getApi().getMobilePushInfo(DeviceManager.INSTANCE.getDeviceId(), userId, Parameters.Device.Push.GCM, DefaultPreference.INSTANCE.getPushToken())
                .enqueue(new OnRetrofitCallback<BaseModel<MobilePushInfo>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<MobilePushInfo> response) {
                        // sync merges the server result into pushEntity and returns the parameters
                        // to send back; an empty map later means syncToServer skips the network
                        // call.
                        Map<String, String> pushParameters = pushEntity.sync(response.getResult());

                        syncToLocal(userId, pushParameters, pushEntity, callback);

                        NLogger.d(TAG, "fetchPushInfo", "onResponse: " + pushEntity);
                    }

                    // A network failure still answers through onResponse with the unsynced entity
                    // rather than onFailure, so callers of syncPushInfo get an entity even when
                    // the server is unreachable.
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        if (callback != null) {
                            callback.onResponse(pushEntity);
                        }

                        NLogger.e(TAG, "fetchPushInfo", "Push sync fail: ", t);
                    }
                });
    }

    /**
     * Reads the stored row for userId and always continues into fetchPushInfo. A null row and a
     * failed query both fall back to new PushEntity(userId), so the chain never stops at this
     * step.
     */
    private void getPush(final String userId, final CallableCallback<PushEntity> callback) {
        queryExecutor.execute(new CallableQuery<PushEntity>() {

            @Nullable
            @Override
            public PushEntity executeQuery() {
                return dao.getPush(userId);
            }

            @Override
            public void onResponse(@Nullable PushEntity pushEntity) {
                pushEntity = pushEntity == null ? new PushEntity(userId) : pushEntity;

                fetchPushInfo(userId, pushEntity, callback);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Default pushEntity.
                fetchPushInfo(userId, new PushEntity(userId), callback);
            }
        });
    }
    // endregion

    //region ::SyncPush
    private void savePushInfo(String userId, @NonNull final Map<String, String> pushParameters, @Nullable final CompletableCallback callback) {
        // Posts the parameters for this device, user and token; the optional CompletableCallback
        // reports the outcome.
        MobilePushApiClient.INSTANCE.getApi().saveMobilePushInfo(DeviceManager.INSTANCE.getDeviceId(), userId, Parameters.Device.Push.GCM, DefaultPreference.INSTANCE.getPushToken(), pushParameters).
                enqueue(new OnRetrofitCallback<BaseModel<Void>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<Void> response) {

                        // A response that arrives can still carry a failing result code. It is
                        // routed into onFailure as a RETROFIT_ERROR ResponseException so callers
                        // see a single failure path, and the return keeps onComplete from also
                        // firing.
                        if (ResponseCode.isFailed(response.getCode())) {
                            onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR, "result : " + response.getMessage()));

                            return;
                        }

                        if (callback != null) {
                            callback.onComplete();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * The merged entity is written locally before anything is sent to the server. If the write
     * fails, the server step is skipped and the caller still gets the entity through onResponse.
     */
    private void syncToLocal(final String userId,
                             @NonNull final Map<String, String> pushParameters,
                             @NonNull final PushEntity pushEntity,
                             @Nullable final CallableCallback<PushEntity> callback) {
        queryExecutor.execute(new CompletableQuery() {

            @Override
            public void executeQuery() {
                dao.insertOrUpdate(pushEntity);
            }

            @Override
            public void onComplete() {
                syncToServer(userId, pushParameters, pushEntity, callback);

                NLogger.d(TAG, "syncToLocal", "onResponse: " + pushEntity);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }

                NLogger.e(TAG, "syncToLocal", "Push sync fail: ", throwable);
            }
        });
    }

    private void syncToServer(String userId,
                              @NonNull Map<String, String> pushParameters,
                              @NonNull final PushEntity pushEntity,
                              @Nullable final CallableCallback<PushEntity> callback) {
        // A null or empty map leaves nothing to send, so the network call is skipped and the
        // current entity is returned at once.
        if (CollectionUtils.isEmpty(pushParameters)) {

            if (callback != null) {
                callback.onResponse(pushEntity);
            }

            return;
        }

        // Both outcomes answer with onResponse(pushEntity) and differ only in logging. Across the
        // whole sync chain, the caller's onFailure is raised only for a blank user id in
        // syncPushInfo.
        savePushInfo(userId, pushParameters, new CompletableCallback() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }

                NLogger.d(TAG, "syncToServer", "Push sync success: " + pushEntity);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }

                NLogger.e(TAG, "syncToServer", "Push sync fail: ", t);
            }
        });
    }

    public void insertOrUpdatePush(@NonNull final Map<String, String> pushParameters) {
        insertOrUpdatePush(pushParameters, null);
    }

    /**
     * Writes the entity locally only. It sends nothing to the server and takes no callback, so a
     * failed write reaches no caller.
     */
    public void insertOrUpdatePushOnlyToDB(@NonNull final PushEntity pushEntity) {
        queryExecutor.execute(() ->
                dao.insertOrUpdate(pushEntity));
    }
    //endregion

    public void syncPushInfo(@Nullable final CallableCallback<PushEntity> callback) {
        // A blank id stops the sync before any database or network work and reports
        // INVALID_PARAMETER through onFailure.
        String userId = NidLoginManager.INSTANCE.getNaverFullId();
        if (StringUtils.isBlank(userId)) {

            if (callback != null) {
                callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            }

            return;
        }

        getPush(userId, callback);
    }


    public void insertOrUpdatePush(@NonNull final Map<String, String> pushParameters, @Nullable final CompletableCallback callback) {
        final String userId = NidLoginManager.INSTANCE.getNaverFullId();
        // A blank user id or empty parameters are rejected before any query, with
        // INVALID_PARAMETER passed to onFailure.
        if (StringUtils.isBlank(userId) || CollectionUtils.isEmpty(pushParameters)) {

            if (callback != null) {
                callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            }

            return;
        }

        queryExecutor.execute(new CallableQuery<PushEntity>() {

            @Nullable
            @Override
            public PushEntity executeQuery() {
                // Only an existing row is changed and saved; with no stored entity nothing is
                // inserted, yet onResponse still sends the parameters to the server.
                PushEntity pushEntity = dao.getPush(userId);

                if (pushEntity != null) {
                    pushEntity.update(pushParameters);

                    dao.insertOrUpdate(pushEntity);
                }

                return pushEntity;
            }

            @Override
            public void onResponse(@Nullable PushEntity pushEntity) {
                // The server save runs whether or not a local row existed, so a null pushEntity
                // here is not an error.
                savePushInfo(userId, pushParameters, callback);
            }

            // A database error ends the flow without contacting the server.
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }


        });
    }
}

/*
 * Keeps the logged-in user's push settings in a local Room table and on the device API server.
 * syncPushInfo reads the local row, or starts a new one, and fetches the server's settings. It
 * applies them to the entity with PushEntity.sync, saves the entity locally, then posts whatever
 * parameters sync returned. insertOrUpdatePush goes the other way: it updates the local row, then
 * saves the given parameters to the server. Database work runs through one RoomQueryExecutor and
 * network calls are enqueued through Retrofit; in the sync path every failure after the login
 * check still gives the callback the entity as it stands.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.db.AppDatabase;
import com.nhn.android.navertv.db.CallableQuery;
import com.nhn.android.navertv.db.CompletableQuery;
import com.nhn.android.navertv.db.RoomQueryExecutor;
import com.nhn.android.navertv.db.dao.PushDao;
import com.nhn.android.navertv.db.entity.PushEntity;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.DeviceApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.push.MobilePushInfo;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Map;

public class PushRepository implements Repository {

    public static final String TAG = "PushRepository";

    /**
     * Room DAO taken from the AppDatabase singleton; every query on it here runs through
     * queryExecutor, except insertOrUpdateLocal, which relies on its caller for that.
     */
    private final PushDao dao;
    private final RoomQueryExecutor queryExecutor;

    /**
     * Created by RepositoryProvider in the same package, which keeps one cached instance per
     * repository class.
     */
    protected PushRepository() {
        this.dao = AppDatabase.getInstance().getPushDao();
        this.queryExecutor = new RoomQueryExecutor();
    }

    /**
     * Runs the write on the calling thread, so callers must already be inside queryExecutor, as
     * insertOrUpdatePushOnlyToDB is.
     */
    private void insertOrUpdateLocal(PushEntity pushEntity) {
        dao.insertOrUpdate(pushEntity);
    }

    /**
     * Without a callback, a blank user id, an empty map or a failed save is dropped with no signal
     * to the caller.
     */
    public void insertOrUpdatePush(@NonNull Map<String, String> pushParameters) {
        insertOrUpdatePush(pushParameters, null);
    }

    /**
     * Local write only: no login check and no server call, and nobody is told whether the write
     * succeeded.
     */
    public void insertOrUpdatePushOnlyToDB(@NonNull PushEntity push) {
        queryExecutor.execute(() -> insertOrUpdateLocal(push));
    }

    /**
     * The callback gets onFailure only when no user is logged in; every later outcome, success or
     * not, reaches onResponse with the entity.
     */
    public void syncPushInfo(@Nullable CallableCallback<PushEntity> callback) {
        String userId = NLoginManager.getNaverFullId();
        if (StringUtils.isBlank(userId)) {
            if (callback != null) {
                callback.onFailure(new ResponseException(ResponseCode.INVALID_PARAMETER));
            }
            return;
        }
        getPush(userId, callback);
    }

    private void fetchPushInfo(String userId, @NonNull PushEntity pushEntity, @Nullable CallableCallback<PushEntity> callback) {

        // The "gcm" push type and the stored push token identify this device's registration
        // alongside the device id and user id.
        DeviceApiClient.INSTANCE.getApi().getMobilePushInfo(DeviceManager.INSTANCE.getDeviceId(),
                userId,
                "gcm",
                DefaultPreference.INSTANCE.getPushToken())
                .enqueue(new OnRetrofitCallback<BaseModel<MobilePushInfo>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<MobilePushInfo> response) {
                        // PushEntity.sync applies the server result and returns the parameters to
                        // send back; when that map is empty, syncToServer skips the network call.
                        Map<String, String> pushParameters = pushEntity.sync(response.getResult());
                        // The local save happens before the server post, and syncToServer only
                        // runs after the save completes.
                        syncToLocal(userId, pushParameters, pushEntity, callback);
                        NLogger.d(TAG, "fetchPushInfo", "onResponse: " + pushEntity.toString());
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        // A failed fetch still hands back the locally loaded or newly created
                        // entity, unsynced with the server, rather than an error.
                        if (callback != null) {
                            callback.onResponse(pushEntity);
                        }
                        NLogger.e(TAG, "fetchPushInfo", "Push sync fail: ", e);
                    }
                });
    }

    /**
     * Both query outcomes continue to fetchPushInfo, so a failed database read still lets the sync
     * proceed with a fresh entity for the user.
     */
    private void getPush(String userId, CallableCallback<PushEntity> callback) {
        queryExecutor.execute(new CallableQuery<PushEntity>() {
            @Nullable
            @Override
            public PushEntity executeQuery() {
                return dao.getPush(userId);
            }

            @Override
            public void onResponse(@Nullable PushEntity push) {
                // No stored row for this user yet, so the sync starts from a new entity built from
                // the user id.
                if (push == null) {
                    push = new PushEntity(userId);
                }
                fetchPushInfo(userId, push, callback);
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                fetchPushInfo(userId, new PushEntity(userId), callback);
            }
        });
    }

    private void syncToLocal(String userId, @NonNull Map<String, String> pushParameters, @NonNull PushEntity pushEntity, @Nullable CallableCallback<PushEntity> callback) {
        // The server post is chained on onComplete, so a failed local save ends the sync without
        // posting anything.
        queryExecutor.execute(new CompletableQuery() {
            @Override
            public void executeQuery() {
                dao.insertOrUpdate(pushEntity);
            }

            @Override
            public void onComplete() {
                syncToServer(userId, pushParameters, pushEntity, callback);
                NLogger.d(TAG, "syncToLocal", "onResponse: " + pushEntity.toString());
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }
                NLogger.e(TAG, "syncToLocal", "Push sync fail: ", e);
            }
        });
    }

    private void syncToServer(String userId, @NonNull Map<String, String> pushParameters, @NonNull PushEntity pushEntity, @Nullable CallableCallback<PushEntity> callback) {
        // Nothing to send back, so the entity is returned without a network call.
        if (CollectionUtils.isEmpty(pushParameters)) {
            if (callback != null) {
                callback.onResponse(pushEntity);
            }
            return;
        }

        // Both outcomes of the save are folded into onResponse; only the log line tells success
        // from failure.
        CompletableCallback completableCallback = new CompletableCallback() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }
                NLogger.d(TAG, "syncToServer", "Push sync success: " + pushEntity.toString());
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResponse(pushEntity);
                }
                NLogger.e(TAG, "syncToServer", "Push sync fail: ", e);
            }
        };

        savePushInfo(userId, pushParameters, completableCallback);
    }

    /**
     * Posts the parameters for this device and user; the callback receives either onComplete or
     * onFailure.
     */
    private void savePushInfo(String userId, @NonNull Map<String, String> pushParameters, @Nullable CompletableCallback callback) {
        DeviceApiClient.INSTANCE.getApi().saveMobilePushInfo(DeviceManager.INSTANCE.getDeviceId(),
                userId,
                "gcm",
                DefaultPreference.INSTANCE.getPushToken(),
                pushParameters)
                .enqueue(new OnRetrofitCallback<BaseModel<Void>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<Void> response) {
                        // A response that arrives but carries a failed result code is routed
                        // through onFailure as a ResponseException, so callers see one failure
                        // path for both transport and server errors.
                        if (ResponseCode.isFailed(response.getCode())) {
                            onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR, "result : " + response.getMessage()));
                            return;
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Rejects a blank user id or an empty parameter map before touching the database.
     */
    public void insertOrUpdatePush(@NonNull Map<String, String> pushParameters, @Nullable CompletableCallback callback) {
        String userId = NLoginManager.getNaverFullId();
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
                // When the user has no stored row, nothing is written locally, yet onResponse
                // still saves the parameters to the server.
                PushEntity push = dao.getPush(userId);
                if (push != null) {
                    push.update(pushParameters);
                    dao.insertOrUpdate(push);
                }
                return push;
            }

            @Override
            public void onResponse(@Nullable PushEntity push) {
                // Runs whether or not a local row existed, since push may be null here.
                savePushInfo(userId, pushParameters, callback);
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}

/*
 * Keeps one VODNotification per notification type and info, so repeated updates reuse the same
 * builder. Notifications are posted or cancelled through the system NotificationManager, with
 * info.getKey() as the id. getVODNotification fills the cache through the factory on a miss;
 * updateNotification rebuilds and posts, and removeNotification cancels and evicts. On Android N
 * and later it also counts how many active notifications share each group name, recounted in
 * cancelNotification, so that cancelGroupNotificationIfEmpty can drop a group's header once at
 * most one member remains. On Android O and later, initNotificationChannels registers every type's
 * channel.
 */
package com.nhn.android.navertv.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * VOD용 통지 관리 객체.
 * 중복하여 Notification을 생성하지 않기 위해 하나의 객체로 생성한다.
 * 통지 객체를 캐시에서 {@link NotificationInfo}를 사용하여 검색한다.
 */
public enum VODNotificationManager {
    INSTANCE;

    private static final String TAG = VODNotificationManager.class.getName();

    /**
     * Two-level cache, first by type and then by info; lookups rely on the info's equals and
     * hashCode, so two infos that compare equal share one builder.
     */
    private final Map<NotificationType, Map<NotificationInfo, VODNotification>> notificationCache = new ConcurrentHashMap<>();

    /**
     * Maps each group name to the number of active notifications carrying it; updateGroupCountMap
     * rebuilds it from scratch and only decrementGroupCount lowers it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private final Map<String, Integer> groupCountMap = new ConcurrentHashMap<>();

    public static final String DOWNLOAD_NOTIFICATION = "downloadNotification";

    public static final String ARGS_NOTIFICATION_TYPE = "argsNotificationType";

    @NonNull
    private NotificationManager getNotificationManager(@NonNull Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 그룹이 비어 있으면 그룹 헤더 통지를 취소한다.
     */
    public void cancelGroupNotificationIfEmpty(@NonNull Context context, @NonNull GroupNotificationInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        NotificationManager notificationManager = getNotificationManager(context);
        // Cancels the notification posted under this info's key, which for a header posted by
        // updateGroupNotification is the header itself.
        if (isEmptyGroup(info.getGroupName())) {
            notificationManager.cancel(info.getKey());
        }
    }

    public void cancelNotification(@NonNull Context context, @NonNull NotificationInfo info) {

        NotificationManager notificationManager = getNotificationManager(context);

        // Below Android N this is null, so the plain cancel branch runs.
        String groupName = findGroupNameIfExist(notificationManager, info);
        if (StringUtils.isNotEmpty(groupName)) {

            // Recounts from the system before cancelling, then subtracts one for this
            // notification, so the map reflects the state after the cancel without another query.
            // For example, three active notifications in group G count as 3, and after the cancel
            // G holds 2.
            updateGroupCountMap(notificationManager);

            notificationManager.cancel(info.getKey());

            decrementGroupCount(groupName);
        } else {
            notificationManager.cancel(info.getKey());
        }
    }

    /**
     * 그룹 핸들러 이름에 해당하는 모든 통지의 갯수를 1 줄인다.
     */
    private void decrementGroupCount(@Nullable String groupName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        if (StringUtils.isEmpty(groupName)) {
            return;
        }

        Integer count = this.groupCountMap.get(groupName);
        if (count != null) {
            // Clamped at zero; a group with no entry stays absent, which isEmptyGroup treats as
            // empty.
            this.groupCountMap.put(groupName, Math.max(0, count - 1));
        }
    }

    @NonNull
    public VODNotification getVODNotification(@NonNull Context context,
                                              @NonNull NotificationType type,
                                              @NonNull NotificationInfo info) {
        // The first request for a type creates its inner map.
        Map<NotificationInfo, VODNotification> notificationMap = notificationCache.get(type);
        if (notificationMap == null) {
            notificationMap = new ConcurrentHashMap<>();
            notificationCache.put(type, notificationMap);
        }

        VODNotification vodNotification = notificationMap.get(info);
        // Only a miss builds a new object, so init runs once per cached entry and later calls
        // reuse that entry.
        if (vodNotification == null) {
            vodNotification = VODNotificationFactory.getNotification(context, type, info);
            notificationMap.put(info, vodNotification);
        }

        return vodNotification;
    }

    @Nullable
    private String findGroupNameIfExist(@NonNull NotificationManager notificationManager,
                                                      @NonNull NotificationInfo info) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }

        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        if (ArrayUtils.isEmpty(statusBarNotifications)) {
            return null;
        }

        for (StatusBarNotification statusBarNotification : statusBarNotifications) {
            // Matches on id only; the first active notification with this id decides the result,
            // and its group may be null.
            if (statusBarNotification.getId() == info.getKey()) {
                Notification notification = statusBarNotification.getNotification();
                if (notification != null) {
                    return notification.getGroup();
                }
            }
        }

        return null;
    }

    public void initNotificationChannels(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Builds one channel per enum constant and submits them all in a single call.
        NotificationType[] types = NotificationType.values();
        List<NotificationChannel> notificationChannels = new ArrayList<>();
        for (NotificationType type : types) {
            notificationChannels.add(type.getNotificationChannel());
        }

        getNotificationManager(context).createNotificationChannels(notificationChannels);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private boolean isEmptyGroup(@NonNull String groupName) {
        Integer count = this.groupCountMap.get(groupName);
        // A missing count, or a count of one or less, means empty: 2 gives false, while 1 or 0
        // gives true.
        if (count == null || count <= 1) {
            return true;
        }

        return false;
    }

    public void removeNotification(@NonNull Context context,
                                   @NonNull NotificationType type,
                                   @NonNull NotificationInfo info) {
        NotificationManager notificationManager = getNotificationManager(context);
        // Also drops the cached builder, so the next getVODNotification for this info builds a
        // fresh one; cancelNotification leaves the cache as it is.
        notificationManager.cancel(info.getKey());

        Map<NotificationInfo, VODNotification> notificationMap = notificationCache.get(type);
        if (notificationMap != null) {
            notificationMap.remove(info);
        }
    }

    /**
     * 그룹 핸들러를 사용하여 묶인 통지를 표시한다.
     */
    public void updateGroupNotification(@NonNull Context context,
                                        @NonNull NotificationType type,
                                        @NonNull GroupNotificationInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        VODNotification vodNotification = getVODNotification(context, type, info);
        // Posts the notification built at creation without running update, so a cached header is
        // not rebuilt here; a null build is logged and nothing is posted.
        if (vodNotification.get() == null) {
            NLogger.e(TAG, "updateGroupNotification", "get vodNotification, but is null");
            return;
        }
        getNotificationManager(context).notify(info.getKey(), vodNotification.get());
    }

    public void updateNotification(@NonNull Context context,
                                   @NonNull NotificationType type,
                                   @NonNull NotificationInfo info) {
        VODNotification vodNotification = getVODNotification(context, type, info);
        // On the first call the factory has just initialised the entry, and update then runs on
        // top of it; the result replaces the stored notification before it is posted under
        // info.getKey().
        vodNotification.update(context, info);

        if (vodNotification.get() == null) {
            NLogger.w(TAG, "updateNotification", "get vodNotification, but is null");
            return;
        }

        getNotificationManager(context).notify(info.getKey(), vodNotification.get());
    }

    /**
     * 현재 생애주기에 있는 통지의 그룹 별 갯수를 갱신한다.
     */
    private void updateGroupCountMap(@NonNull NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        // Cleared first so each call counts from zero instead of adding to earlier totals.
        groupCountMap.clear();

        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        if (ArrayUtils.isEmpty(statusBarNotifications)) {
            return;
        }

        for (StatusBarNotification statusBarNotification : statusBarNotifications) {
            Notification notification = statusBarNotification.getNotification();
            if (notification != null) {
                String groupName = notification.getGroup();
                // Notifications with no group are skipped; for example, active notifications in
                // groups A, A, B and one with no group give A a count of 2 and B a count of 1.
                if (StringUtils.isEmpty(groupName) == false) {
                    Integer count = groupCountMap.get(groupName);
                    groupCountMap.put(groupName, count != null ? count + 1 : 1);
                }
            }
        }
    }
}

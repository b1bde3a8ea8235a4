/*
 * Keeps one cached VODNotification per notification type and info object, and posts it through the
 * system NotificationManager with the info key as the notification id. It also tidies group
 * summaries and crowded channels after posting. updateNotification fetches or builds the cached
 * object, refreshes it and posts it. On Android O and later it then cancels one other notification
 * on the same channel once 20 or more are active. cancelNotification recounts group members from
 * the active notifications before cancelling, so cancelGroupNotificationIfEmpty can later drop a
 * summary that is left alone. initNotificationChannels registers a channel for every
 * NotificationType.
 */
package com.nhn.android.navertv.base.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A single-constant enum, so INSTANCE is the one manager and both maps below are shared by every
 * caller.
 */
public enum  VODNotificationManager {
    INSTANCE;

    public static final String ARGS_NOTIFICATION_TYPE = "argsNotificationType";
    public static final String DOWNLOAD_NOTIFICATION = "downloadNotification";

    private static final String TAG = VODNotificationManager.class.getName();

    /**
     * Threshold on the app's total active notifications; reaching it, not only exceeding it,
     * triggers trimming in adjustNotificationsNotToExceed.
     */
    private static final int MAX_NUMBER_NOTIFICATIONS = 20;

    /**
     * Two-level cache keyed first by type, then by the info object, so lookups rely on
     * NotificationInfo equality and hashing; entries stay until removeNotification drops them.
     */
    private final Map<NotificationType, Map<NotificationInfo, VODNotification>> notificationCache = new ConcurrentHashMap<>();
    /**
     * Maps a group name to the number of active notifications carrying that group, the summary
     * included; updateGroupCountMap rebuilds it from scratch and decrementGroupCount lowers it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private final Map<String, Integer> groupCountMap = new ConcurrentHashMap<>();


    /**
     * Cancels at most one other notification that shares the channel of the one just posted. With
     * 19 active it returns at once. With 20 it looks up the channel of updatedNotificationId, and
     * does nothing if that id is not active or has no channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void adjustNotificationsNotToExceed(Context context, int updatedNotificationId) {

        NotificationManager notificationManager = getNotificationManager(context);
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();

        if (activeNotifications.length < MAX_NUMBER_NOTIFICATIONS) {
            return;
        }

        String targetChannelId = null;

        for (StatusBarNotification activeNotification : activeNotifications) {
            if (activeNotification.getId() == updatedNotificationId) {
                Notification notification = activeNotification.getNotification();

                if (notification != null) {
                    targetChannelId = notification.getChannelId();
                }
                break;
            }
        }

        if (StringUtils.isBlank(targetChannelId)) {
            return;
        }

        //가장 최신값을 가지고 있는 것 제외
        for (int i = activeNotifications.length - 1; i >= 0; i--) {
            // The scan runs from the last array entry backward and stops at the first match, so
            // one call cancels exactly one notification; going through cancelNotification keeps
            // the group counts in step.
            StatusBarNotification activeNotification = activeNotifications[i];

            if (activeNotification.getId() == updatedNotificationId) {
                continue;
            }

            Notification notification = activeNotification.getNotification();

            if (notification != null) {
                String currentChannelId = notification.getChannelId();

                if (StringUtils.equals(currentChannelId, targetChannelId)) {
                    cancelNotification(context, activeNotification.getId());
                    break;
                }
            }
        }
    }

    /**
     * Lowers the stored count by one without going below zero, so 1 becomes 0 and 0 stays 0;
     * untracked or empty group names and pre-N devices leave the map unchanged.
     */
    private void decrementGroupCount(@Nullable String groupName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        if (StringUtils.isEmpty(groupName)) {
            return;
        }

        Integer groupCount = groupCountMap.get(groupName);

        if (groupCount == null) {
            return;
        }

        groupCountMap.put(groupName, Math.max(0, groupCount - 1));
    }

    /**
     * Returns the group of the first active notification with this id. It returns null below
     * Android N, when nothing is active, when no match exists or when the match has no group.
     */
    @Nullable
    private String findGroupNameIfExist(@NonNull NotificationManager notificationManager, int notificationId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }

        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();

        if (ArrayUtils.isEmpty(activeNotifications)) {
            return null;
        }

        String foundGroupName = null;

        for (StatusBarNotification activeNotification : activeNotifications) {
            if (activeNotification.getId() != notificationId) {
                continue;
            }

            Notification notification = activeNotification.getNotification();

            if (notification != null) {
                foundGroupName = notification.getGroup();
                break;
            }
        }

        return foundGroupName;
    }

    private NotificationManager getNotificationManager(@NonNull Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Treats a group as empty when it is untracked or has at most one member; the download summary
     * carries the group name itself, so a count of 1 means only the summary remains.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isEmptyGroup(@NonNull String groupName) {

        Integer groupCount = groupCountMap.get(groupName);

        return groupCount == null || groupCount <= 1;
    }

    /**
     * Rebuilds the counts from the active notifications, so they reflect the system's state rather
     * than earlier bookkeeping; notifications without a group are not counted.
     */
    private void updateGroupCountMap(@NonNull NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        // Clearing first drops groups that no longer have any active notification.
        groupCountMap.clear();

        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();

        if (ArrayUtils.isEmpty(activeNotifications)) {
            return;
        }

        for (StatusBarNotification activeNotification : activeNotifications) {
            Notification notification = activeNotification.getNotification();

            if (notification == null) {
                continue;
            }

            String groupName = notification.getGroup();

            if (StringUtils.isEmpty(groupName)) {
                continue;
            }

            Integer groupCount = groupCountMap.get(groupName);

            groupCountMap.put(groupName, groupCount == null ? 1 : groupCount + 1);
        }
    }

    /**
     * Cancels the summary posted under the group info key when the group holds no more than the
     * summary. The count it reads is only as fresh as the last cancelNotification call, and
     * nothing happens below Android N.
     */
    public void cancelGroupNotificationIfEmpty(@NonNull Context context, @NonNull GroupNotificationInfo groupNotificationInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        NotificationManager notificationManager = getNotificationManager(context);

        if (isEmptyGroup(groupNotificationInfo.getGroupName())) {
            notificationManager.cancel(groupNotificationInfo.getKey());
        }
    }

    public void cancelNotification(@NonNull Context context, int notificationId) {
        NotificationManager notificationManager = getNotificationManager(context);

        // Grouped notifications are recounted before the cancel and decremented after it, so the
        // map shows the state once this one is gone. Example: a summary plus two children counts
        // 3, and cancelling one child leaves 2. Cancelling the last child recounts 2 and leaves 1,
        // so the group reads as empty.
        String groupName = findGroupNameIfExist(notificationManager, notificationId);

        if (StringUtils.isNotEmpty(groupName)) {
            updateGroupCountMap(notificationManager);

            notificationManager.cancel(notificationId);

            decrementGroupCount(groupName);
        } else {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Returns the cached object for this type and info. On the first request it creates the inner
     * map and, through VODNotificationFactory, the notification; later calls with an equal info
     * return the same object.
     */
    @NonNull
    public VODNotification getVODNotification(@NonNull Context context, @NonNull NotificationType type, @NonNull NotificationInfo notificationInfo) {

        Map<NotificationInfo, VODNotification> notificationMap = notificationCache.get(type);

        if (notificationMap == null) {
            notificationMap = new ConcurrentHashMap<>();

            notificationCache.put(type, notificationMap);
        }

        VODNotification notification = notificationMap.get(notificationInfo);

        if (notification == null) {
            notification = VODNotificationFactory.getNotification(context, type, notificationInfo);

            notificationMap.put(notificationInfo, notification);
        }

        return notification;
    }

    /**
     * Registers one channel per NotificationType constant in a single call; does nothing before
     * Android O, where channels do not exist.
     */
    public void initNotificationChannels(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationType[] notificationTypes = NotificationType.values();

        List<NotificationChannel> notificationChannels = new ArrayList<>();

        for (NotificationType notificationType : notificationTypes) {
            notificationChannels.add(notificationType.getNotificationChannel());
        }

        getNotificationManager(context).createNotificationChannels(notificationChannels);
    }

    /**
     * Checks only the first type with a non-blank channel id and reports whether that channel is
     * not switched off; later types are never checked. Returns true before Android O, when no
     * arguments are passed or when every id is blank.
     */
    public boolean isNotificationChannelEnabled(NotificationType... notificationTypes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        for (NotificationType notificationType : notificationTypes) {
            String channelId = notificationType.getChannelId();
            if (StringUtils.isNotBlank(channelId)) {
                NotificationManager notificationManager = (NotificationManager) NGlobalApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }

        return true;
    }

    /**
     * Reads the app-wide switch, independent of any single channel.
     */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(NGlobalApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * Cancels by the info key and drops the cached object, so the next getVODNotification call
     * with an equal info builds a new one.
     */
    public void removeNotification(@NonNull Context context, @NonNull NotificationType type, @NonNull NotificationInfo notificationInfo) {
        getNotificationManager(context).cancel(notificationInfo.getKey());

        Map<NotificationInfo, VODNotification> notificationMap = notificationCache.get(type);

        if (notificationMap != null) {
            notificationMap.remove(notificationInfo);
        }
    }

    /**
     * Posts the cached group summary under the group info key without calling update on it. If the
     * cached object holds no notification, it logs an error and posts nothing, and nothing is
     * posted below Android N.
     */
    public void updateGroupNotification(@NonNull Context context, @NonNull NotificationType notificationType, @NonNull GroupNotificationInfo groupNotificationInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        VODNotification vodNotification = getVODNotification(context, notificationType, groupNotificationInfo);

        if (vodNotification.get() == null) {
            NLogger.e(TAG, "updateGroupNotification", "get vodNotification, but is null");
            return;
        }

        getNotificationManager(context).notify(groupNotificationInfo.getKey(), vodNotification.get());
    }

    /**
     * Refreshes the cached object with the new info before reading it, then posts under the info
     * key; that key doubles as the notification id that cancelNotification and
     * adjustNotificationsNotToExceed match against.
     */
    public void updateNotification(@NonNull Context context, @NonNull NotificationType type, @NonNull NotificationInfo notificationInfo) {
        VODNotification vodNotification = getVODNotification(context, type, notificationInfo);

        vodNotification.update(context, notificationInfo);

        if (vodNotification.get() == null) {
            NLogger.w(TAG, "updateNotification", "get vodNotification, but is null");
            return;
        }

        getNotificationManager(context).notify(notificationInfo.getKey(), vodNotification.get());

        // Trimming runs after notify, so the new notification is already active and its channel
        // can be looked up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adjustNotificationsNotToExceed(context, notificationInfo.getKey());
        }
    }
}

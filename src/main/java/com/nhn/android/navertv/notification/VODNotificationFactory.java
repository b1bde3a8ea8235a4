/*
 * Creates a VODNotification for a type and immediately runs init on it, so the returned object
 * already holds its first built notification, or null if the subclass produced none.
 */
package com.nhn.android.navertv.notification;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 통지 생성용 팩토리 클래스.
 */
public class VODNotificationFactory {

    private VODNotificationFactory() {
    }

    @NonNull
    public static <T extends NotificationInfo> VODNotification getNotification(@NonNull Context context,
                                                                               @NonNull NotificationType type,
                                                                               @NonNull T info) {
        // For PUSH this throws IllegalArgumentException when info is not a PushModel.
        VODNotification vodNotification = type.getInstance(info);
        vodNotification.init(context, info);

        return vodNotification;
    }
}

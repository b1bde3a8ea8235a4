/*
 * Holds one built Android Notification and lets subclasses decide how to build and rebuild it.
 * init stores the result of onCreateNotification, update passes the stored notification to
 * onUpdateNotification and stores what it returns, and get reads the stored value.
 */
package com.nhn.android.navertv.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * VOD 객체의 통지를 생성한다.
 */
public abstract class VODNotification<T extends NotificationInfo> {
    /**
     * Null until init runs, and null again whenever a subclass hook returns null.
     */
    private Notification notification;

    @Nullable
    public abstract Notification onCreateNotification(@NonNull Context context, @NonNull T info);

    @Nullable
    public abstract Notification onUpdateNotification(@NonNull Context context, @Nullable Notification preNotification,
                                                 @NonNull T info);

    @Nullable
    public final Notification get() {
        return notification;
    }

    public final void init(@NonNull Context context, @NonNull T info) {
        notification = onCreateNotification(context, info);
    }

    public final void update(@NonNull Context context, @NonNull T info) {
        notification = onUpdateNotification(context, notification, info);
    }

}

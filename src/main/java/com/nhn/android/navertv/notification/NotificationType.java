/*
 * Maps each kind of app notification to the VODNotification subclass that builds it and to the
 * Android notification channel it posts on. The factory calls getInstance to get a fresh,
 * uninitialised builder object. getChannelId ties every built notification to the channel that
 * getNotificationChannel creates on Android O and later. Each constant's name is both the
 * channel's visible name and the suffix of its id, so renaming a constant changes which channel
 * its notifications land on.
 */
package com.nhn.android.navertv.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.notification.download.DownloadGroupNotification;
import com.nhn.android.navertv.notification.download.DownloadNotification;
import com.nhn.android.navertv.notification.push.NPushGroupNotification;
import com.nhn.android.navertv.notification.push.NPushNotification;
import com.nhn.android.navertv.push.model.PushModel;

/**
 * 통지 생성에 필요한 생성자를 반환하는 enum.
 */
public enum NotificationType {

    /**
     * Download progress uses a low-importance channel with vibration and sound turned off, so
     * repeated progress updates stay quiet; the info argument is not consulted.
     */
    DOWNLOAD {
        @Override
        @NonNull
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            return new DownloadNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableVibration(false);

            // Passing null for both the sound and the audio attributes leaves the channel with no
            // sound.
            notificationChannel.setSound(null, null);

            return notificationChannel;
        }
    },
    DOWNLOAD_GROUP {
        @Override
        @NonNull
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            return new DownloadGroupNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableVibration(false);

            notificationChannel.setSound(null, null);
            return notificationChannel;
        }
    },
    /**
     * PUSH is the only constant that validates its argument. It is also the only channel created
     * at high importance with its default vibration and sound left in place.
     */
    PUSH {

        @Override
        @NonNull
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            // Any info that is not a PushModel is rejected with IllegalArgumentException before a
            // builder is created.
            if (info instanceof PushModel == false) {
                throw new IllegalArgumentException("invalid argument. info : " + info);
            }
            return new NPushNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_HIGH);

            return notificationChannel;
        }
    },
    PUSH_GROUP {
        @Override
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            return new NPushGroupNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableVibration(false);

            notificationChannel.setSound(null, null);
            return notificationChannel;
        }
    },
    /**
     * Player notifications use minimum importance, the lowest level used in this enum; both
     * builder and channel methods are annotated as requiring Android O.
     */
    POPUP_PLAYER {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            return new PopupPlayerNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_MIN);

            notificationChannel.enableVibration(false);

            notificationChannel.setSound(null, null);

            return notificationChannel;
        }
    },
    CAST_PLAYER {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public VODNotification getInstance(@NonNull NotificationInfo info) {
            return new CastPlayerNotification();
        }

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public NotificationChannel getNotificationChannel() {
            NotificationChannel notificationChannel = new NotificationChannel(
                    getChannelId(), toString(), NotificationManager.IMPORTANCE_MIN);

            notificationChannel.enableVibration(false);

            notificationChannel.setSound(null, null);

            return notificationChannel;
        }
    };

    /**
     * Returns a new builder on each call; the caller must still run init on it before get returns
     * a notification.
     */
    public abstract VODNotification getInstance(@NonNull NotificationInfo info);

    @RequiresApi(api = Build.VERSION_CODES.O)
    @NonNull
    public abstract NotificationChannel getNotificationChannel();

    /**
     * Prefixes the constant name with the app package name, so for a package p the DOWNLOAD
     * channel id is pDOWNLOAD. Builders and channel creation both call this, which keeps their ids
     * matched.
     */
    public String getChannelId() {
        return NGlobalApplication.getContext().getPackageName() + toString();
    }

}

// Stand-in for Play services' Cast framework (stubs/cast-framework): the media notification of a session while its
// receiver has media: the title, the device, and the NotificationOptions' action buttons, which send their actions to
// the app's MediaIntentReceiver; a tap opens the options' target activity.
package com.google.android.gms.cast.framework;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

final class CastNotification extends RemoteMediaClient.Callback {
    static final int ID = 1;
    private static final String CHANNEL_ID = "cast_media_notification";

    private final Context context;
    private final CastMediaOptions mediaOptions;
    private final CastSession session;

    CastNotification(Context context, CastMediaOptions mediaOptions, CastSession session) {
        this.context = context;
        this.mediaOptions = mediaOptions;
        this.session = session;
    }

    @Override
    public void onStatusUpdated() {
        NotificationOptions options = mediaOptions.getNotificationOptions();
        RemoteMediaClient client = session.getRemoteMediaClient();
        if (options == null || client == null) {
            return;
        }
        if (!client.hasMediaSession()) {
            cancel();
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Cast", NotificationManager.IMPORTANCE_LOW));
        }
        MediaMetadata metadata = client.getMediaInfo().getMetadata();
        // The small icon is always the platform's play drawable. The library takes it from
        // NotificationOptions' small icon drawable id instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null)
                .setContentText(session.getCastDevice() != null ? session.getCastDevice().getFriendlyName() : null)
                .setOngoing(client.isPlaying())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (options.getTargetActivityClassName() != null) {
            Intent open = new Intent().setComponent(new ComponentName(context, options.getTargetActivityClassName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        List<String> actions = options.getActions();
        for (int i = 0; i < actions.size(); i++) {
            String action = actions.get(i);
            Intent intent = new Intent(action)
                    .setComponent(new ComponentName(context, mediaOptions.getMediaIntentReceiverClassName()));
            builder.addAction(icon(action, client.isPlaying()), label(action, client.isPlaying()),
                    PendingIntent.getBroadcast(context, i, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(options.getCompatActionIndices()));
        manager.notify(ID, builder.build());
    }

    void cancel() {
        NotificationManagerCompat.from(context).cancel(ID);
    }

    private static int icon(String action, boolean playing) {
        switch (action) {
            case MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK:
                // These icons are fixed platform drawables. The library uses the drawable ids that
                // NotificationOptions holds for each action.
                return playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
            case MediaIntentReceiver.ACTION_REWIND:
                return android.R.drawable.ic_media_rew;
            case MediaIntentReceiver.ACTION_FORWARD:
                return android.R.drawable.ic_media_ff;
            default:
                return android.R.drawable.ic_menu_close_clear_cancel;
        }
    }

    private static String label(String action, boolean playing) {
        switch (action) {
            case MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK:
                return playing ? "Pause" : "Play";
            case MediaIntentReceiver.ACTION_REWIND:
                return "Rewind";
            case MediaIntentReceiver.ACTION_FORWARD:
                return "Forward";
            case MediaIntentReceiver.ACTION_STOP_CASTING:
                return "Stop casting";
            // Every other action, skip next or previous among them, gets this label and the close
            // icon above. The library gives each of its actions its own icon and label.
            default:
                return "Disconnect";
        }
    }
}

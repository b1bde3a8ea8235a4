// Stand-in for Play services' Cast framework (stubs/cast-framework): receives the media notification's actions and
// applies them to the current session: toggle playback, rewind and forward by the notification's step, stop casting
// (ends the session and stops the receiver application) and disconnect (ends the session). Other actions are ignored.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    public static final String ACTION_FORWARD = "com.google.android.gms.cast.framework.action.FORWARD";
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";
    public static final String ACTION_DISCONNECT = "com.google.android.gms.cast.framework.action.DISCONNECT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        CastContext castContext = CastContext.getSharedInstance(context);
        SessionManager sessionManager = castContext.getSessionManager();
        CastSession session = sessionManager.getCurrentCastSession();
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        switch (action) {
            case ACTION_STOP_CASTING:
                sessionManager.endCurrentSession(true);
                break;
            case ACTION_DISCONNECT:
                sessionManager.endCurrentSession(false);
                break;
            case ACTION_TOGGLE_PLAYBACK:
                if (client != null) {
                    client.togglePlayback();
                }
                break;
            case ACTION_REWIND:
            case ACTION_FORWARD:
                if (client != null && client.hasMediaSession()) {
                    long step = skipStepMs(castContext);
                    long position = client.getApproximateStreamPosition() + (ACTION_REWIND.equals(action) ? -step : step);
                    client.seek(Math.max(0, position));
                }
                break;
            // Skip next, skip previous and media-button intents, which the Play services receiver
            // handles, fall through here and do nothing, and there are no per-action methods for a
            // subclass to override.
            default:
                break;
        }
    }

    private static long skipStepMs(CastContext castContext) {
        NotificationOptions options = castContext.getCastOptions().getCastMediaOptions().getNotificationOptions();
        return options != null ? options.getSkipStepMs() : new NotificationOptions.Builder().build().getSkipStepMs();
    }
}

// Stand-in for Play services' Cast framework (stubs/cast-framework): a session with a Cast device (a Chromecast of
// stubs/chromecast) running the receiver application, with the remote media client that controls its media and the
// media notification while it has media.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import stubs.chromecast.Chromecast;

public class CastSession {
    private final Context context;
    private final CastOptions castOptions;
    private final CastDevice castDevice;
    private final String routeId;
    private Chromecast device;
    private String sessionId;
    private RemoteMediaClient remoteMediaClient;
    private CastNotification notification;

    CastSession(Context context, CastOptions castOptions, CastDevice castDevice, String routeId) {
        this.context = context;
        this.castOptions = castOptions;
        this.castDevice = castDevice;
        this.routeId = routeId;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return remoteMediaClient != null;
    }

    /** The client of the receiver's media channel; null until the session has started. */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    String getRouteId() {
        return routeId;
    }

    void connect(Chromecast device, String applicationId, Chromecast.Reply reply) {
        this.device = device;
        RemoteMediaClient client = new RemoteMediaClient(device);
        device.launch(applicationId, client.sender(), (statusCode, sessionId) -> {
            if (sessionId != null) {
                this.sessionId = sessionId;
                client.attach(sessionId);
                remoteMediaClient = client;
                notification = new CastNotification(context, castOptions.getCastMediaOptions(), this);
                client.registerCallback(notification);
            }
            reply.onReply(statusCode, sessionId);
        });
    }

    void end(boolean stopApplication) {
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(notification);
            notification.cancel();
            remoteMediaClient.detach();
            remoteMediaClient = null;
        }
        if (sessionId != null) {
            if (stopApplication) {
                device.stopApplication(sessionId);
            } else {
                device.leave(sessionId);
            }
        }
    }
}

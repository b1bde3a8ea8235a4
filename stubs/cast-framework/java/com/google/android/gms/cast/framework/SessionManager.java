// Stand-in for Play services' Cast framework (stubs/cast-framework): the one current Cast session. A selected Cast
// route starts one (the device launches the receiver application), ending it leaves or stops that application and
// unselects the route; listeners hear each step.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.chromecast.Chromecast;

public class SessionManager {
    private final Context context;
    private final CastOptions castOptions;
    private final MediaRouter mediaRouter;
    private final Runnable onStateChanged;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(Context context, CastOptions castOptions, MediaRouter mediaRouter, Runnable onStateChanged) {
        this.context = context;
        this.castOptions = castOptions;
        this.mediaRouter = mediaRouter;
        this.onStateChanged = onStateChanged;
    }

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass == CastSession.class && !listeners.contains(listener)) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Ends the current session; stopCasting also stops the receiver application on the device. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        currentSession = null;
        // Both the ending and ended callbacks run before this method returns here, whereas Play
        // services reports the end of a session later, asynchronously.
        dispatch(listener -> listener.onSessionEnding(session));
        session.end(stopCasting);
        dispatch(listener -> listener.onSessionEnded(session, CastStatusCodes.SUCCESS));
        if (mediaRouter.getSelectedRoute().getId().equals(session.getRouteId())) {
            mediaRouter.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
        onStateChanged.run();
    }

    /**
     * Sessions are never suspended or resumed here, so listeners never hear the suspend and resume
     * callbacks that Play services sends.
     */
    void startSession(MediaRouter.RouteInfo route) {
        endCurrentSession(false);
        CastDevice castDevice = CastDevice.getFromBundle(route.getExtras());
        Chromecast device = castDevice == null ? null : Chromecast.find(castDevice.getDeviceId());
        CastSession session = new CastSession(context, castOptions, castDevice, route.getId());
        currentSession = session;
        dispatch(listener -> listener.onSessionStarting(session));
        onStateChanged.run();
        if (device == null) {
            failStart(session, CastStatusCodes.NETWORK_ERROR);
            return;
        }
        session.connect(device, castOptions.getReceiverApplicationId(), (statusCode, sessionId) -> {
            if (currentSession != session) {
                return;
            }
            if (statusCode != CastStatusCodes.SUCCESS) {
                failStart(session, statusCode);
                return;
            }
            dispatch(listener -> listener.onSessionStarted(session, sessionId));
            onStateChanged.run();
        });
    }

    /** The user unselected the session's route (the route dialog's stop or disconnect). */
    void onRouteUnselected(MediaRouter.RouteInfo route, int reason) {
        if (currentSession != null && currentSession.getRouteId().equals(route.getId())) {
            endCurrentSession(reason == MediaRouter.UNSELECT_REASON_STOPPED
                    || castOptions.getStopReceiverApplicationWhenEndingSession());
        }
    }

    private void failStart(CastSession session, int statusCode) {
        currentSession = null;
        dispatch(listener -> listener.onSessionStartFailed(session, statusCode));
        if (mediaRouter.getSelectedRoute().getId().equals(session.getRouteId())) {
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_UNKNOWN);
        }
        onStateChanged.run();
    }

    private void dispatch(Consumer<SessionManagerListener<CastSession>> event) {
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }
}

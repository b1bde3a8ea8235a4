// Stand-in for Play services' Cast framework (play-services-cast-framework, which needs Play services' module at run
// time): the framework's entry. It takes the app's CastOptions from the OptionsProvider its manifest names, selects
// media routes of Cast devices that can run the options' receiver application, asks MediaRouter to discover them
// (stubs/chromecast's route provider finds the devices on the network), starts a session when such a route is
// selected, and keeps the cast state.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.chromecast.ChromecastRouteProvider;

public class CastContext {
    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final Context context;
    private final CastOptions castOptions;
    private final MediaRouter mediaRouter;
    private final MediaRouteSelector selector;
    private final SessionManager sessionManager;
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            if (route.matchesSelector(selector)) {
                sessionManager.startSession(route);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            sessionManager.onRouteUnselected(route, reason);
        }
    };

    /** The application's CastContext, made on first use (on the main thread, as MediaRouter needs). */
    public static CastContext getSharedInstance(Context context) {
        // Nothing here checks the calling thread. The library's getSharedInstance throws
        // IllegalStateException when it is called off the main thread.
        Context application = context.getApplicationContext();
        if (sharedInstance == null || sharedInstance.context != application) {
            sharedInstance = new CastContext(application, loadCastOptions(application));
        }
        return sharedInstance;
    }

    private static CastOptions loadCastOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String providerName = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_KEY);
            if (providerName == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_KEY);
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext", e);
        }
    }

    private CastContext(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
        // throws IllegalArgumentException for an application id that is no Cast application id
        selector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()))
                .build();
        mediaRouter = MediaRouter.getInstance(context);
        sessionManager = new SessionManager(context, castOptions, mediaRouter, this::updateCastState);
        mediaRouter.addProvider(new ChromecastRouteProvider(context));
        mediaRouter.addCallback(selector, routerCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        updateCastState();
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The selector of the routes this context casts to (for media route buttons). */
    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    private void updateCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        int state;
        if (session != null) {
            state = session.isConnected() ? CastState.CONNECTED : CastState.CONNECTING;
        } else {
            state = CastState.NO_DEVICES_AVAILABLE;
            for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
                if (!route.isDefaultOrBluetooth() && route.isEnabled() && route.matchesSelector(selector)) {
                    state = CastState.NOT_CONNECTED;
                }
            }
        }
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : castStateListeners) {
                listener.onCastStateChanged(state);
            }
        }
    }
}

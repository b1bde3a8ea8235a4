// Stand-in for Play services' discovery of Cast devices (stubs/chromecast): each Chromecast on the network becomes a
// MediaRouter route for the Cast categories a discovery request asks for, with its CastDevice in the route's extras
// and its volume.
package stubs.chromecast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDeviceRecord;

import java.util.ArrayList;
import java.util.List;

public final class ChromecastRouteProvider extends MediaRouteProvider {
    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    public ChromecastRouteProvider(Context context) {
        super(context);
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        publishRoutes();
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        Chromecast device = Chromecast.find(routeId);
        return device == null ? null : new RouteController() {
            @Override
            public void onSetVolume(int volume) {
                device.setVolume(volume);
                publishRoutes();
            }

            @Override
            public void onUpdateVolume(int delta) {
                onSetVolume(device.getVolume() + delta);
            }
        };
    }

    private void publishRoutes() {
        List<String> categories = new ArrayList<>();
        MediaRouteDiscoveryRequest request = getDiscoveryRequest();
        if (request != null) {
            for (String category : request.getSelector().getControlCategories()) {
                if (category.startsWith(CATEGORY_CAST)) {
                    categories.add(category);
                }
            }
        }
        MediaRouteProviderDescriptor.Builder routes = new MediaRouteProviderDescriptor.Builder();
        if (!categories.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String category : categories) {
                filter.addCategory(category);
            }
            for (Chromecast device : Chromecast.onNetwork()) {
                Bundle extras = new Bundle();
                // Every device's CastDevice record gets the same fixed loopback host in this stub.
                // Real Cast discovery gives each device its own network address.
                CastDeviceRecord.of(device.id, "127.0.0.1", device.name, device.model).putInBundle(extras);
                routes.addRoute(new MediaRouteDescriptor.Builder(device.id, device.name)
                        .setDescription(device.model)
                        .addControlFilter(filter)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                        .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE)
                        .setVolumeMax(device.volumeMax)
                        .setVolume(device.getVolume())
                        .setCanDisconnect(true)
                        .setExtras(extras)
                        .build());
            }
        }
        setDescriptor(routes.build());
    }
}

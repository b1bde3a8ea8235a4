package com.navercorp.nid.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

/**
 * Static helpers for network state. setContext must run before any check, because every lookup
 * calls getSystemService on appContext, and a null context throws NullPointerException.
 */
public class NetworkUtil {

    /**
     * Shared by all calls; the last context passed to setContext wins.
     */
    private static Context appContext;
    /**
     * Network types with their connectivity type and transport code
     */
    public enum NetworkType {
        /**
         * Each entry pairs a legacy ConnectivityManager type with a NetworkCapabilities transport.
         * A -1 means that mechanism has no code for the entry.
         */
        BLUETOOTH("Bluetooth", ConnectivityManager.TYPE_BLUETOOTH, NetworkCapabilities.TRANSPORT_BLUETOOTH), // 7
        DUMMY("Dummy", ConnectivityManager.TYPE_DUMMY, -1), // 8
        ETHERNET("Ethernet", ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET), // 9
        CELLULAR("Mobile", ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR), // 0
        DIAL_UP("Dial-Up Hotspot", ConnectivityManager.TYPE_MOBILE_DUN, -1), // 4
        HIPRI("High Priority Network", ConnectivityManager.TYPE_MOBILE_HIPRI, -1), // 5
        MMS("Multimedia Message Service", ConnectivityManager.TYPE_MOBILE_MMS, -1), // 2
        SUPL("Secure User Plane Location", ConnectivityManager.TYPE_MOBILE_SUPL, -1), // 3
        VPN("Virtual Private Network", ConnectivityManager.TYPE_VPN, NetworkCapabilities.TRANSPORT_VPN), // 17
        WIFI("Wi-Fi", ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI), // 1
        WIMAX("WIMAX", ConnectivityManager.TYPE_WIMAX, -1), // 6
        WIFI_AWARE("Neighbor Awareness Network", -1, NetworkCapabilities.TRANSPORT_WIFI_AWARE),
        LOWPAN("Low-Power Personal Area", -1, NetworkCapabilities.TRANSPORT_LOWPAN);

        String description; // Self-declared description for network type
        int connectivityType; // = for ConnectivityType (used below API 23)
        // -1 above indicates there is no matching ConnectivityType

        int networkCapability; // = for NetworkCapability (used for API 23)
        // -1 above indicates the NetworkCapability is not available (API 23)

        NetworkType(String description, int connectivityType, int networkCapability) {
            this.description = description;
            this.connectivityType = connectivityType;
            this.networkCapability = networkCapability;
        }

        /**
         * @return Network type code
         */
        public int getConnectivityType() {
            return connectivityType;
        }

        /**
         * @return Description for Network type
         */
        public String getDescription() {
            return description;
        }

        /**
         * @return Network capability code
         */
        public int getNetworkCapability() {
            return networkCapability;
        }

    }

    /**
     * Needs permission:
     * android.permission.ACCESS_NETWORK_STATE
     *
     * @return {cell, wifi or other}
     */
    public static String getNetworkTypeName() {
        // Cellular is tested first, so a device matching both cellular and Wi-Fi reports "cell".
        if (isNetworkTypeConnected(NetworkType.CELLULAR)) {
            return "cell";
        } else if (isNetworkTypeConnected(NetworkType.WIFI) || isNetworkTypeConnected(NetworkType.WIMAX)) {
            // WiMAX is grouped under "wifi". On API 23+ the WiMAX check is always false, so only
            // Wi-Fi can produce this result there.
            return "wifi";
        } else {
            return "other";
        }
    }

    /**
     * Stored as given and reused by every later check until replaced.
     */
    public static void setContext(@NonNull Context context){
        appContext = context;
    }

    public static boolean isCellularConnected() {
        return isNetworkTypeConnected(NetworkType.CELLULAR);
    }

    /**
     * Check if any of network is connected
     *
     * @return boolean
     * <p>
     * Needs permission:
     * android.permission.ACCESS_NETWORK_STATE
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean isAnyNetworkConnected() {

        // On API 23+ only the active network is inspected, and only cellular and Wi-Fi count. An
        // active Ethernet or VPN network returns false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // API 23+
            return isConnectedModern(NetworkType.CELLULAR) || isConnectedModern(NetworkType.WIFI);
        }else{ // below API 23
            // Below API 23 every known network is scanned, and WiMAX counts as well.
            return isConnectedLegacy(NetworkType.CELLULAR)
                    || isConnectedLegacy(NetworkType.WIFI)
                    || isConnectedLegacy(NetworkType.WIMAX);
        }
    }

    /**
     * Check if particular type of network is connected
     *
     * @param type network type
     * @return boolean, return false when type is WIMAX and the device runs API 23 or higher
     * <p>
     * Needs permission:
     * android.permission.ACCESS_NETWORK_STATE
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean isNetworkTypeConnected(NetworkType type) {

        // The result depends on the platform. API 23+ inspects only the active network's
        // transports, while older versions scan all networks for a connected one of the matching
        // legacy type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ // API 23+
            return isConnectedModern(type);
        }else{ // below API 23
            return isConnectedLegacy(type);
        }
    }

    public static boolean isWifiOrWimaxConnected() {
        return isNetworkTypeConnected(NetworkType.WIFI) || isNetworkTypeConnected(NetworkType.WIMAX);
    }

    /**
     * Check for network connectivity using ConnectivityType *
     * Require permission
     * "android.permission.ACCESS_NETWORK_STATE"
     *
     * @param type network type
     * @return boolean
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private static boolean isConnectedLegacy(NetworkType type) {

        // getAllNetworks needs API 21, which is why this path is annotated LOLLIPOP even though it
        // serves devices below API 23.
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo info = cm.getNetworkInfo(network);
            // Networks with no info are skipped rather than treated as disconnected matches.
            if (info != null) {
                // A network counts only if both its legacy type matches and it is connected; the
                // first such network ends the loop.
                if (type.getConnectivityType() == info.getType() && info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private static boolean isConnectedModern(NetworkType type) {
        // WIMAX's transport code is -1, so it is rejected before reaching hasTransport.
        if(type == NetworkType.WIMAX){ // WIMAX has no transport code
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager)
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, or no capabilities for it, cap is null and the result is false.
        NetworkCapabilities cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if(cap == null){
            return false;
        }
        return cap.hasTransport(type.getNetworkCapability());
    }


    /**
     * Check for network connectivity using NetworkInfo
     * Require permission ACCESS_NETWORK_STATE
     *
     * @param type network type
     * @return boolean
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    @SuppressWarnings("unused")
    private static boolean isNetworkInfoConnected(NetworkType type) {
        // Looks up by legacy type code instead of scanning networks. A null info means not
        // connected.
        ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = connMgr.getNetworkInfo(type.getConnectivityType());
        return nwInfo != null && nwInfo.isConnected();
    }
}

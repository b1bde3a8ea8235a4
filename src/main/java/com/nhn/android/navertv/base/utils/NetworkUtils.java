/*
 * Answers connectivity questions from the active network's NetworkInfo, re-reading it through the
 * application context on every call. A missing context, service or network counts as disconnected.
 * On top of that, the connection type is checked against the user's mobile-data preference, turned
 * into names for logs, and a local IPv4 address can be looked up.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 현재 네트워크 연결 상태를 조회한다. 네트워크 타입은 ConnectivityManager.TYPE_* 값이고, 연결이 없으면 -1이다.
 */
public class NetworkUtils {

    private static final String TAG = NetworkUtils.class.getSimpleName();

    public static final int NETWORK_TYPE_NONE = -1;

    /**
     * Any null along the way yields null rather than throwing.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        Context context = NGlobalApplication.getContext();
        ConnectivityManager connectivityManager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static int getActiveNetworkType() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // A network that exists but is not connected is also reported as NETWORK_TYPE_NONE.
        return networkInfo != null && networkInfo.isConnected() ? networkInfo.getType() : NETWORK_TYPE_NONE;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetworkNotConnected() {
        return !isNetworkConnected();
    }

    public static boolean isMobileNetworkConnected() {
        return getActiveNetworkType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 모바일 네트워크로 연결되어 있으면 사용자가 모바일 데이터 사용을 허용한 경우에만 true.
     */
    public static boolean isAvailableMobileNetworkUsing() {
        // Example: on Wi-Fi this is true whatever the preference says; on mobile with the
        // preference off it is false.
        return !isMobileNetworkConnected() || DefaultPreference.INSTANCE.isAllowableMobileTelecommunication();
    }

    /**
     * Any other value n comes out as OTHER(n).
     */
    public static String getNetworkTypeName(int networkType) {
        switch (networkType) {
            case NETWORK_TYPE_NONE:
                return "NONE";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return "OTHER(" + networkType + ")";
        }
    }

    public static String getCurrentNetworkTypeName() {
        return getNetworkTypeName(getActiveNetworkType());
    }

    public static String getCurrentNetwork() {
        return getCurrentNetworkTypeName();
    }

    public static String getCurrentNetworkInfoString() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // NetworkInfo's own toString for logs, or a fixed text when no network is active.
        return networkInfo == null ? "no active network" : networkInfo.toString();
    }

    /**
     * The type is the caller's argument while the connected flag is read now, so the two can
     * disagree if the type was captured earlier.
     */
    public static void printNetworkStatus(int networkType) {
        NLogger.i(TAG, "printNetworkStatus", "network type : " + getNetworkTypeName(networkType)
                + ", connected : " + isNetworkConnected());
    }

    /**
     * 첫 번째로 찾은 loopback이 아닌 IPv4 주소. 없으면 빈 문자열.
     */
    public static String getLocalIp() {
        try {
            // Interfaces and addresses are walked in the order the system lists them and the first
            // match wins, so with several networks up the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A failed lookup is logged and ends the search, returning the empty string just like
            // the no-match case.
            NLogger.w(TAG, "getLocalIp", e.getMessage(), e);
        }
        return "";
    }
}

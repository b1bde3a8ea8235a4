// Stand-in for the INKA NCG2 DRM SDK (com.inka.ncg2), which no registry serves.
package com.inka.ncg2;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's local server decrypts NCG files for the player. Without the SDK nothing can be
 * decrypted, so every playback url it is asked for is refused.
 */
public class Ncg2LocalWebServer {
    public interface WebServerListener {
        enum PlayerState {ReadyToPlay, Fail}

        PlayerState onCheckPlayerStatus(String url);

        void onError(int errorCode, String errorMsg);

        void onNotification(int notifyCode, String notifyMsg);
    }

    private final List<String> playbackUrls = new ArrayList<>();
    private WebServerListener listener;
    private boolean userAgentChecking = true;
    private boolean multipleConnectDetection = true;
    private String customCookie;

    public void setEnableUserAgentChecking(boolean enable) {
        userAgentChecking = enable;
    }

    public void setEnableMultipleConnectDetection(boolean enable) {
        multipleConnectDetection = enable;
    }

    public void setCustomCookie(String cookie) {
        customCookie = cookie;
    }

    public void setWebServerListener(WebServerListener webServerListener) {
        listener = webServerListener;
    }

    public synchronized void clearPlaybackUrls() {
        playbackUrls.clear();
    }

    /**
     * Throws before any url is registered, so playbackUrls stays empty in this stub and the
     * listener and cookie set above are never used.
     */
    public String addHttpLiveStreamUrlForPlayback(String url) throws Ncg2Exception {
        throw new Ncg2Exception("NCG runtime is not available: " + url);
    }

    public String addLocalFilePathForPlayback(String filePath, String downloadPath, long offset) throws Ncg2Exception {
        throw new Ncg2Exception("NCG runtime is not available: " + filePath);
    }
}

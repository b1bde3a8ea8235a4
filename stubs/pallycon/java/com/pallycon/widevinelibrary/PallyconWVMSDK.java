// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
// Its licence server always refuses: no licence is downloaded or found, and a DRM session's key
// requests fail.
package com.pallycon.widevinelibrary;

import android.content.Context;
import android.media.MediaCodecList;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

public class PallyconWVMSDK {
    public interface DownloadLicenseCallback {
        void onComplete();
    }

    private boolean initialized;
    private String cookie;
    private PallyconEventListener eventListener;
    private PallyconLoggingListener loggingListener;

    PallyconWVMSDK() {
    }

    /**
     * Context, handler, site id and site key are ignored, and nothing is checked with a server. In
     * this stub init only marks the SDK as ready.
     */
    public void init(Context context, Handler handler, String siteId, String siteKey) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void release() {
        initialized = false;
    }

    public void setPallyconLoggingListener(PallyconLoggingListener listener) {
        loggingListener = listener;
    }

    public void setPallyconEventListener(PallyconEventListener listener) {
        eventListener = listener;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /** True when the device has a secure (hardware) decoder for the mime type. */
    public boolean isL1WidevineAvailable(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType) && info.getName().endsWith(".secure")) {
                    return true;
                }
            }
        }
        return false;
    }

    public PallyconTokenInfo getTokenInformation(String token) {
        return new PallyconTokenInfo(token);
    }

    /**
     * Always false in this stub, since downloadLicenseByProxy never stores a licence.
     */
    public boolean existDownloadedLicense(String contentId) throws PallyconDrmException {
        return false;
    }

    /**
     * Nothing is sent to licenseUrl. The 403 is made in this stub, and callback is never called.
     */
    public void downloadLicenseByProxy(UUID drmSchemeUuid, String licenseUrl, Uri uri, String cid, DownloadLicenseCallback callback) throws PallyconDrmException {
        throw new PallyconServerResponseException(403, "licence refused for cid " + cid);
    }

    /**
     * Does nothing in this stub, as no licence is ever stored.
     */
    public void removeLicenseByProxy(UUID drmSchemeUuid, String licenseUrl, Uri uri, String cid) throws PallyconDrmException {
    }

    /**
     * Does nothing in this stub, as the licence database is never written.
     */
    public void removeAllLicenseInDataBase() throws PallyconDrmException {
    }

    /** A session manager whose every key request the licence server refuses. */
    public DrmSessionManager createDrmSessionManagerByProxy(UUID drmSchemeUuid, String licenseUrl, Uri uri, String cid, boolean multiSession) throws PallyconDrmException {
        if (uri == null) {
            throw new PallyconDrmException("content uri is null");
        }
        MediaDrmCallback refusingCallback = new MediaDrmCallback() {
            @Override
            public byte[] executeProvisionRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest request) throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
                throw refused(request.getDefaultUrl());
            }

            @Override
            public byte[] executeKeyRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest request) throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
                throw refused(licenseUrl);
            }
        };
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(multiSession)
                .build(refusingCallback);
    }

    private static com.google.android.exoplayer2.drm.MediaDrmCallbackException refused(String url) {
        return new com.google.android.exoplayer2.drm.MediaDrmCallbackException(
                new com.google.android.exoplayer2.upstream.DataSpec(Uri.parse(url == null ? "" : url)),
                Uri.parse(url == null ? "" : url), java.util.Collections.emptyMap(), 0,
                new PallyconServerResponseException(403, "licence refused"));
    }
}

/*
 * Base class for DASH loadables that get their stream through the playlist API. A subclass's
 * onLoad first calls fetchPlaylistUrl and stores the returned pl token, plus the URL and MPD
 * renditions if it needs them, in the protected fields. It then calls fetchLicenseUrl, which sends
 * that pl token to obtain a license URL. Both fetch methods block on RetrofitUtils.execute and
 * turn a null, failed or incomplete response into an IllegalStateException whose message includes
 * toString(). getBitrateOf maps a Quality to a bandwidth using the mpdInfos a subclass has stored.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.PlaylistApiClient;
import com.nhn.android.navertv.base.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.base.network.client.model.widevine.MpdInfo;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class DashUrlLoadable extends UrlLoadable {
    /**
     * Identifies the purchase sent with every playlist request; contentsId below names the content
     * item in the same request.
     */
    protected final int purchaseId;
    protected final int contentsId;
    @Nullable
    protected String remoteSubtitleUrl;
    protected String licenseUrl;
    /**
     * Token from the playlist response. It must be assigned before fetchLicenseUrl runs, because
     * it is the first argument of the license request.
     */
    protected String pl;
    protected List<MpdInfo> mpdInfos;

    protected DashUrlLoadable(final int bitrate, final Quality quality, final int purchaseId, final int contentsId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
    }

    @NonNull
    protected String fetchLicenseUrl() {
        LicenseUrlResponse body = RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi().licenseUrl(pl, "WIDEVINE"));

        if (body == null) {
            throw new IllegalStateException("LicenseUrlResponse is null, info : " + this);
        }

        if (StringUtils.isBlank(body.getLicenseUrl())) {
            throw new IllegalStateException("invalid body : " + body + ", info : " + this);
        }

        return body.getLicenseUrl();
    }

    @NonNull
    protected PlaylistUrlResponse fetchPlaylistUrl(final boolean isForOffline) {
        PlaylistUrlResponse body = RetrofitUtils.execute(PlaylistApiClient.INSTANCE.getApi()
                .getPlaylistUrl(contentsId, "WIDEVINE", purchaseId, DeviceManager.INSTANCE.getDeviceId(), "ANDROID", isForOffline));

        if (body == null) {
            throw new IllegalStateException("PlaylistUrlResponse is null, info : " + this);
        }

        // The response code is checked before the fields, so a refused request reports its code
        // rather than a generic invalid body.
        if (!ResponseCode.isSucceed(body.getCode())) {
            throw new IllegalStateException("response code : " + body.getCode() + ", info : " + this);
        }

        // A response is accepted only if url and pl are non-blank and mpdInfos is non-empty, even
        // when the caller uses only some of them.
        if (StringUtils.isBlank(body.getUrl()) || StringUtils.isBlank(body.getPl()) || CollectionUtils.isEmpty(body.getMpdInfos())) {
            throw new IllegalStateException("invalid body : " + body + ", info : " + this);
        }

        return body;
    }

    public int getContentsId() {
        return contentsId;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    /**
     * Picks the bandwidth of the first rendition whose height equals the quality's vertical
     * resolution. For example, quality Y 720 with heights [480, 720, 1080] returns the 720 entry's
     * bandwidth. No match, or no renditions stored, falls back to quality.getDefaultBitrate().
     */
    public int getBitrateOf(final Quality quality) {
        if (CollectionUtils.isEmpty(mpdInfos)) {
            return quality.getDefaultBitrate();
        }

        for (MpdInfo mpdInfo : mpdInfos) {
            if (mpdInfo.getHeight() == quality.getResolutionY()) {
                return mpdInfo.getBandwidth();
            }
        }

        return quality.getDefaultBitrate();
    }

    @Nullable
    public List<MpdInfo> getMpdInfos() {
        return mpdInfos;
    }

    @Nullable
    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                ", contentsId=" + contentsId +
                ", purchaseId=" + purchaseId +
                ", remoteSubtitleUrl='" + remoteSubtitleUrl + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", pl='" + pl + '\'' +
                ", mpdInfos=" + mpdInfos +
                ", bitrate=" + bitrate +
                ", quality=" + quality +
                ", videoUrl='" + videoUrl + '\'' +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                '}';
    }
}

/*
 * Shared base for the Widevine DASH loadables. Subclasses call fetchPlaylistUrl, store the pl
 * token it returns, then call fetchLicenseUrl, which sends that stored pl. The playlist fetch must
 * therefore come before the license fetch. Both fetches take the response straight from
 * RetrofitUtils.execute and throw IllegalStateException, with toString() appended, when the
 * response is null or incomplete. getBitrateOf maps a Quality onto the bandwidths held in
 * mpdInfos.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.PlaylistApiClient;
import com.nhn.android.navertv.network.client.model.widevine.LicenseUrlResponse;
import com.nhn.android.navertv.network.client.model.widevine.MpdInfo;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public abstract class DashUrlLoadable extends UrlLoadable {

    /**
     * These identifiers are sent with every playlist request. They are final, so repeated loads
     * always ask for the same content and purchase.
     */
    protected final int purchaseId;
    protected final int contentsId;

    /**
     * Caption URL taken from a server response. It stays null until a subclass sets it.
     */
    @Nullable
    protected String remoteSubtitleUrl;
    /**
     * Filled from fetchLicenseUrl by subclasses.
     */
    protected String licenseUrl;
    /**
     * Token from the playlist response. It must be set before fetchLicenseUrl is called, because
     * that call sends it unchanged.
     */
    protected String pl;

    /**
     * Representations from the playlist response, read by getBitrateOf. Null until a subclass
     * stores them.
     */
    protected List<MpdInfo> mpdInfos;

    protected DashUrlLoadable(int bitrate, Quality quality, int purchaseId, int contentsId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
    }

    /**
     * Sends the stored pl with the scheme "WIDEVINE" and returns the license URL. A null response
     * or a blank URL throws instead of returning, so callers always get a non-blank value.
     */
    @NonNull
    protected String fetchLicenseUrl() {
        LicenseUrlResponse response = RetrofitUtils.execute(
            PlaylistApiClient.INSTANCE.getApi().licenseUrl(this.pl, "WIDEVINE"));

        if (response == null) {
            throw new IllegalStateException("LicenseUrlResponse is null, info : " + toString());
        }

        if (StringUtils.isBlank(response.getLicenseUrl())) {
            throw new IllegalStateException("invalid body : " + response + ", info : " + toString());
        }

        return response.getLicenseUrl();
    }

    /**
     * Requests the playlist for this content and purchase, from this device, on "ANDROID".
     * isNewRequest is passed to the server unchanged. The response is accepted only when its code
     * succeeds and url, pl and mpdInfos are all present, so callers can read those three without
     * checking.
     */
    @NonNull
    protected PlaylistUrlResponse fetchPlaylistUrl(boolean isNewRequest) {
        final PlaylistUrlResponse response = RetrofitUtils.execute(
            PlaylistApiClient.INSTANCE.getApi().getPlaylistUrl(
                contentsId,
                "WIDEVINE",
                purchaseId,
                DeviceManager.INSTANCE.getDeviceId(),
                "ANDROID",
                isNewRequest));

        if (response == null) {
            throw new IllegalStateException("PlaylistUrlResponse is null, info : " + toString());
        }

        if (!ResponseCode.isSucceed(response.getCode())) {
            throw new IllegalStateException("response code : " + response.getCode() + ", info : " + toString());
        }

        if (StringUtils.isBlank(response.getUrl()) ||
            StringUtils.isBlank(response.getPl()) ||
            CollectionUtils.isEmpty(response.getMpdInfos())) {
            throw new IllegalStateException("invalid body : " + response + ", info : " + toString());
        }

        return response;
    }

    /**
     * Returns the bandwidth of the first MpdInfo whose height equals the quality's vertical
     * resolution. Otherwise it falls back to the quality's default bitrate. Example: with infos of
     * heights 480 and 1080, a quality whose getResolutionY is 1080 gets the 1080 entry's
     * bandwidth, while one with 720 gets its default. A null or empty list also gives the default.
     */
    public int getBitrateOf(Quality quality) {
        if (CollectionUtils.isEmpty(mpdInfos)) {
            return quality.getDefaultBitrate();
        }

        for (MpdInfo info : mpdInfos) {
            if (info.getHeight() == quality.getResolutionY()) {
                return info.getBandwidth();
            }
        }

        return quality.getDefaultBitrate();
    }

    public int getContentsId() {
        return contentsId;
    }

    @Nullable
    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Nullable
    public List<MpdInfo> getMpdInfos() {
        return mpdInfos;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    /**
     * Appended as the info part of every exception message above, so it lists the request
     * identifiers and the loaded URLs.
     */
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
            "}";
    }
}

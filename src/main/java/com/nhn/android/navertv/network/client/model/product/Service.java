/*
 * Holds pricing, purchase, file and playback details that Gson reads from JSON, and builds display
 * text from them. The text builders read the flags, the file list and the download period and map
 * them to localized strings through ResourceUtils. Where there are several lines, they are joined
 * with newlines by StringUtils.join. Service$$Parcelable reads and writes these package-private
 * fields directly to move instances through a Parcel.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class Service {

    @SerializedName("mcmsOfferTypeCode")
    @Expose
    String mcmsOfferTypeCode;

    @SerializedName("mcmsProductTypeCode")
    @Expose
    String mcmsProductTypeCode;

    @SerializedName("price")
    @Expose
    PriceInfo price;

    @SerializedName("purchaseInfo")
    @Expose
    PurchaseInfo purchaseInfo;
    @SerializedName("reservationPurchaseStartDate")
    @Expose
    DateTime reservationPurchaseStartDate;

    @SerializedName("seasonPrice")
    @Expose
    PriceInfo seasonPrice;

    @SerializedName("serviceStartDate")
    @Expose
    DateTime serviceStartDate;

    @SerializedName("downloadPossibleTime")
    @Expose
    int downloadPossibleTime = -1;

    @SerializedName("drmPossibleTime")
    @Expose
    int drmPossibleTime = -1;

    @SerializedName("devices")
    @Expose
    List<String> devices = Collections.emptyList();

    @SerializedName("files")
    @Expose
    List<String> files = Collections.emptyList();

    @SerializedName("reservationPurchase")
    @Expose
    boolean reservationPurchase = false;

    @SerializedName("externalCaption")
    @Expose
    boolean externalCaption = false;

    @SerializedName("streaming")
    @Expose
    boolean streaming = false;

    @SerializedName("download")
    @Expose
    boolean download = false;

    @SerializedName("streamingOnly")
    @Expose
    boolean streamingOnly = false;

    @SerializedName("downloadOnly")
    @Expose
    boolean downloadOnly = false;

    @SerializedName("drmFree")
    @Expose
    boolean drmFree = false;

    public List<String> getDevices() {
        return devices;
    }

    public DateTime getReservationPurchaseStartDate() {
        return reservationPurchaseStartDate;
    }

    public boolean isReservationPurchase() {
        return reservationPurchase;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * The file names are joined one per line. When showAvalableFileInfo is set, a newline and one
     * of two notes chosen by highDefinition are appended. With files a and b and the flag off, the
     * result is a, newline, b.
     */
    public String getFileInfoToText(boolean showAvalableFileInfo, boolean highDefinition) {
        String fileInfo = StringUtils.join(getFiles(), "\n");
        if (!showAvalableFileInfo) {
            return fileInfo;
        }

        fileInfo += "\n";
        if (highDefinition) {
            fileInfo += ResourceUtils.getString(R.string.available_file_only_pc_full_hd);
        } else {
            fileInfo += ResourceUtils.getString(R.string.available_file_only_pc_hd);
        }

        return fileInfo;
    }

    /**
     * Always adds the DRM line and the caption line, then at most one playback line, then the
     * overseas line only when overseaPurchasable is false.
     */
    public String getAvailableInfoToText(boolean isPc, boolean isMobile, boolean overseaPurchasable) {
        List<String> infoList = new ArrayList<>();

        if (isDrmFree()) {
            infoList.add(ResourceUtils.getString(R.string.service_info_drm_free));
        } else {
            infoList.add(ResourceUtils.getString(R.string.service_info_drm));
        }

        if (isExternalCaption()) {
            infoList.add(ResourceUtils.getString(R.string.service_info_external_caption));
        } else {
            infoList.add(ResourceUtils.getString(R.string.service_info_non_external_caption));
        }

        // isPc is checked first, so when isPc and isMobile are both true only the PC line is
        // added. In either branch downloadOnly takes precedence over streaming, and if neither is
        // set no playback line is added. For example, isPc false, isMobile true, streaming true
        // and downloadOnly false give three lines: DRM, caption and mobile streaming.
        if (isPc) {
            if (isDownloadOnly()) {
                infoList.add(ResourceUtils.getString(R.string.service_info_download_pc_only));
            } else if (isStreaming()) {
                infoList.add(ResourceUtils.getString(R.string.service_info_streaming_pc_only));
            }
        } else if (isMobile) {
            if (isDownloadOnly()) {
                infoList.add(ResourceUtils.getString(R.string.service_info_download_mobile_only));
            } else if (isStreaming()) {
                infoList.add(ResourceUtils.getString(R.string.service_info_streaming_mobile_only));
            }
        }

        if (!overseaPurchasable) {
            infoList.add(ResourceUtils.getString(R.string.service_info_not_available_oversea_purchase));
        }

        return StringUtils.join(infoList, "\n");
    }

    public String getMcmsProductTypeCode() {
        return mcmsProductTypeCode;
    }

    public String getMcmsOfferTypeCode() {
        return mcmsOfferTypeCode;
    }

    public PriceInfo getPrice() {
        return price;
    }

    public PriceInfo getSeasonPrice() {
        return seasonPrice;
    }

    public boolean isDownloadOnly() {
        return downloadOnly;
    }

    public boolean isStreamingOnly() {
        return streamingOnly;
    }

    public boolean isExternalCaption() {
        return externalCaption;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isDownload() {
        return download;
    }

    public boolean isDrmFree() {
        return drmFree;
    }

    public DateTime getServiceStartDate() {
        return serviceStartDate;
    }

    public int getDownloadPossibleTime() {
        return downloadPossibleTime;
    }

    public int getDrmPossibleTime() {
        return drmPossibleTime;
    }

    /**
     * A streaming-only service returns the not-available text without looking at
     * downloadPossibleTime.
     */
    public String getDownloadPeriodToText() {
        if (streamingOnly) {
            return ResourceUtils.getString(R.string.download_is_not_available);
        }
        // Both divisions truncate. A value of 9000 gives a period of 375 and a year of 1, so the
        // years text shows 1 and the remaining 10 are dropped. A value of 720 gives 30 and the
        // days text. The default -1 gives 0 and shows the days text with 0.
        int period = getAvailablePeriodMinToDays(downloadPossibleTime);

        int year = period / 365;

        if (year > 0) {
            return ResourceUtils.getString(R.string.available_period_after_years, year);

        } else {
            return ResourceUtils.getString(R.string.available_period_after_days, period);
        }
    }

    /**
     * Integer division by 24 that truncates toward zero, so any value from 0 to 23 gives 0.
     */
    private int getAvailablePeriodMinToDays(int period) {
        return period / 24;
    }

}

/*
 * Holds the usage details of one content item, filled by Gson from the annotated JSON keys: a
 * result code, PC and mobile registration counts, file and device lists, download state and
 * download time values. MyContentUsageModel$$Parcelable copies it through the package-private
 * fields. Equality and hashing use purchaseId and contentsId, and the result code drives
 * isDifferentDeviceId and isRefunded.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class MyContentUsageModel implements McmsParsable {
    @Expose
    @SerializedName("liqidSeq")
    int purchaseId;

    @Expose
    @SerializedName("liqidYmdt")
    DateTime purchaseDate;

    /**
     * Status code read by isDifferentDeviceId and isRefunded.
     */
    @Expose
    @SerializedName("result")
    int result;

    @Expose
    @SerializedName("cntsSeq")
    int contentsId;

    @Expose
    @SerializedName("lastPlayTpnt")
    int lastPlayedTimeInSeconds;

    @Expose
    @SerializedName("pcTotCnt")
    int registrablePcTotalCount;

    @Expose
    @SerializedName("pcRmnQty")
    int registrablePcCount;

    @Expose
    @SerializedName("mblTotCnt")
    int registrableMobileTotalCount;

    @Expose
    @SerializedName("mblRmnQty")
    int registrableMobileCount;

    /**
     * Has no initializer, so it stays null when the JSON lacks the key; callers should read it
     * through getFiles.
     */
    @Expose
    @SerializedName("files")
    List<FileModel> files;

    @Expose
    @SerializedName("devices")
    List<String> devices;

    @Expose
    @SerializedName("dnldState")
    String downloadState;

    /**
     * A separate JSON key from temporaryDownloadHours; both are stored and parceled independently.
     */
    @Expose
    @SerializedName("tempDownloadHour")
    int tempDownloadHour;

    @Expose
    @SerializedName("temporaryDownloadHours")
    int temporaryDownloadHours;

    @Expose
    @SerializedName("temporaryDownloadDays")
    int temporaryDownloadDays;

    @Expose
    @SerializedName("dashAvailable")
    boolean dashAvailable;

    public MyContentUsageModel() {
    }

    /**
     * Identity is purchaseId plus contentsId; unlike MyContentModel there is no positive-id check,
     * so two instances with both ids 0 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final MyContentUsageModel that = (MyContentUsageModel) obj;
        return purchaseId == that.purchaseId && contentsId == that.contentsId;
    }

    public int getContentsId() {
        return contentsId;
    }

    public List<String> getDevices() {
        return devices;
    }

    public String getDownloadState() {
        return downloadState;
    }

    /**
     * When CollectionUtils.isEmpty reports no files, callers get Collections.emptyList, which is
     * immutable, rather than the stored list.
     */
    @NonNull
    public List<FileModel> getFiles() {
        if (CollectionUtils.isEmpty(files)) {
            return Collections.emptyList();
        }
        return files;
    }

    public int getLastPlayedTimeInSeconds() {
        return lastPlayedTimeInSeconds;
    }

    public DateTime getPurchaseDate() {
        return purchaseDate;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public int getRegistrableMobileCount() {
        return registrableMobileCount;
    }

    public int getRegistrableMobileTotalCount() {
        return registrableMobileTotalCount;
    }

    public int getRegistrablePcCount() {
        return registrablePcCount;
    }

    public int getRegistrablePcTotalCount() {
        return registrablePcTotalCount;
    }

    public int getResult() {
        return result;
    }

    public int getTempDownloadHour() {
        return tempDownloadHour;
    }

    public int getTemporaryDownloadDays() {
        return temporaryDownloadDays;
    }

    public int getTemporaryDownloadHours() {
        return temporaryDownloadHours;
    }

    /**
     * Hashes the same ids equals compares: Objects.hash(3, 4) gives 31 * (31 * 1 + 3) + 4 = 1058.
     */
    @Override
    public int hashCode() {
        return Objects.hash(purchaseId, contentsId);
    }

    public boolean isDashAvailable() {
        return dashAvailable;
    }

    /**
     * True for result codes 11 and 90 only; every other result gives false.
     */
    public boolean isDifferentDeviceId() {
        return result == 11 || result == 90;
    }

    /**
     * True only for result code 92, so a single code decides it.
     */
    public boolean isRefunded() {
        return result == 92;
    }

    /**
     * Debug text of most fields; dashAvailable is not printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MyContentUsageModel{");
        sb.append("purchaseId=").append(purchaseId);
        sb.append(", purchaseDate=").append(purchaseDate);
        sb.append("', result=").append(result);
        sb.append(", contentsId=").append(contentsId);
        sb.append(", lastPlayedTimeInSeconds=").append(lastPlayedTimeInSeconds);
        sb.append(", registrablePcTotalCount=").append(registrablePcTotalCount);
        sb.append(", registrablePcCount=").append(registrablePcCount);
        sb.append(", registrableMobileTotalCount=").append(registrableMobileTotalCount);
        sb.append(", registrableMobileCount=").append(registrableMobileCount);
        sb.append(", files=").append(files);
        sb.append("', devices=").append(devices);
        sb.append("', downloadState='").append(downloadState).append('\'');
        sb.append(", temporaryDownloadDays=").append(temporaryDownloadDays);
        sb.append(", temporaryDownloadHours=").append(temporaryDownloadHours);
        sb.append(", tempDownloadHour=").append(tempDownloadHour);
        sb.append("125");
        return sb.toString();
    }
}

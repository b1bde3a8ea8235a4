/*
 * Describes one file of a content item that can be downloaded or streamed. It is filled from JSON
 * by Gson and passed between components with Parceler. getDefaultFileModel picks one file from a
 * list, using a quality preference order that depends on screen height and network type. equals
 * and hashCode cover every field except isSelected. compareTo puts larger files first.
 */
package com.nhn.android.navertv.network.client.model.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.apache.ArrayUtils;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class FileModel implements Comparable<FileModel>, McmsParsable {

    /**
     * Only a short screen dimension above this value counts as high resolution; a height of
     * exactly 480 uses the low-resolution order.
     */
    private static final int HIGH_RESOLUTION_DEVICE_MIN_HEIGHT = 480;

    @Expose
    @SerializedName("fileSeq")
    int fileId;

    @Expose
    @SerializedName("svcFileSeq")
    int fileServiceId;

    /**
     * getSubtitleFileServiceId and hasSubtitle look only at the first entry.
     */
    @Expose
    @SerializedName("smis")
    int[] subtitleFileServiceIds;

    @Expose
    @SerializedName("repScrqlCd")
    String quality;

    @Expose
    @SerializedName("fileSize")
    long size;

    @Expose
    @SerializedName("dnldUrl")
    String downloadUrl;

    @Expose
    @SerializedName("strmUrl")
    String streamingUrl;

    @Expose
    @SerializedName("fileName")
    String fileName;

    @Expose
    @SerializedName("fileIdentifier")
    String fileIdentifier;

    /**
     * Has no JSON annotations; it is changed through setSelected and carried across parcels by
     * FileModel$$Parcelable.
     */
    boolean isSelected;


    @NonNull
    public static FileModel getDefaultFileModel(List<FileModel> fileModels) throws Exception {
        // Empty input is rejected here, so the fallback to element 0 below always has an element
        // to return.
        if (CollectionUtils.isEmpty(fileModels)) {
            throw new IllegalStateException("fileModels ars empty");
        }

        Map<Quality, FileModel> fileModelMap = new EnumMap<>(Quality.class);
        for (FileModel model : fileModels) {
            // Files whose quality code maps to NONE are skipped; if two files share a quality, the
            // later one in the list takes the map slot.
            Quality quality = Quality.ofMcms(model.getQuality());
            if (quality == Quality.NONE) {
                continue;
            }
            fileModelMap.put(quality, model);
        }

        Quality[] qualityPolicy;
        // Example: a 1080-high screen off mobile data tries HD, HIGH, SD, LOW in that order; on
        // mobile data it tries HIGH first and HD last; a 480-high screen starts from SD.
        if (DisplayUtils.getScreenShortenHeight() > HIGH_RESOLUTION_DEVICE_MIN_HEIGHT) {
            // 고해상도 단말.
            if (NetworkUtils.isMobileNetworkConnected()) {
                // 모바일 네트워크에서는 HD 를 마지막 순위로 선택한다.
                qualityPolicy = new Quality[]{Quality.HIGH, Quality.SD, Quality.LOW, Quality.HD};

            } else {
                qualityPolicy = new Quality[]{Quality.HD, Quality.HIGH, Quality.SD, Quality.LOW};
            }
        } else {
            qualityPolicy = new Quality[]{Quality.SD, Quality.LOW, Quality.HIGH, Quality.HD};
        }

        for (Quality quality : qualityPolicy) {
            if (fileModelMap.containsKey(quality)) {
                return fileModelMap.get(quality);
            }
        }

        // Reached when no file has a quality in the policy, for example when every code maps to
        // NONE; the first file in the list is returned.
        return fileModels.get(0);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileModel fileModel = (FileModel) o;
        // Arrays.equals compares subtitle ids by content, so two models holding equal but separate
        // arrays are still equal.
        return fileId == fileModel.fileId
               && fileServiceId == fileModel.fileServiceId
               && size == fileModel.size
               && Arrays.equals(subtitleFileServiceIds, fileModel.subtitleFileServiceIds)
               && Objects.equals(quality, fileModel.quality)
               && Objects.equals(downloadUrl, fileModel.downloadUrl)
               && Objects.equals(streamingUrl, fileModel.streamingUrl)
               && Objects.equals(fileName, fileModel.fileName)
               && Objects.equals(fileIdentifier, fileModel.fileIdentifier);
    }

    @Nullable
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileIdentifier() {
        return fileIdentifier;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileServiceId() {
        return fileServiceId;
    }

    public String getQuality() {
        return quality;
    }

    public long getSize() {
        return size;
    }

    @Nullable
    public String getStreamingUrl() {
        return streamingUrl;
    }

    /**
     * Returns the first subtitle id, or 0 when the array is null or empty.
     */
    public int getSubtitleFileServiceId() {
        if (ArrayUtils.isNotEmpty(subtitleFileServiceIds)) {
            return subtitleFileServiceIds[0];
        } else {
            return 0;
        }
    }

    public int[] getSubtitleFileServiceIds() {
        return subtitleFileServiceIds;
    }

    /**
     * True only when the first id is positive, so an id of 0 or below counts as having no
     * subtitle.
     */
    public boolean hasSubtitle() {
        return getSubtitleFileServiceId() > 0;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(fileId, fileServiceId, quality, size, downloadUrl, streamingUrl, fileName, fileIdentifier);
        // The array is hashed by content to match Arrays.equals in equals; passing it to
        // Objects.hash would hash its identity instead.
        result = 31 * result + Arrays.hashCode(subtitleFileServiceIds);
        return result;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "FileModel{" +
               "fileId=" + fileId +
               ", fileServiceId=" + fileServiceId +
               ", subtitleFileServiceIds=" + Arrays.toString(subtitleFileServiceIds) +
               ", quality='" + quality + '\'' +
               ", size=" + size +
               ", downloadUrl='" + downloadUrl + '\'' +
               ", streamingUrl='" + streamingUrl + '\'' +
               ", fileName='" + fileName + '\'' +
               ", fileIdentifier='" + fileIdentifier + '\'' +
               ", isSelected=" + isSelected +
               '}';
    }

    @Override
    public int compareTo(@NonNull FileModel o) {
        // The arguments are swapped so larger files sort first: for this size 100 and other size
        // 50, Long.compare(50, 100) returns -1, so this file comes first.
        return Long.compare(o.getSize(), size);
    }
}

/*
 * Lists video quality levels, each with a server code, a label resource, pixel sizes, a resolution
 * name and a default bitrate. It converts between these and server codes, sizes, names, labels,
 * file models and download entities. AUTO and NONE carry -1 for every number, which affects
 * nearest-size matching, sorting and pixel totals. toString returns the localized label and
 * of(String) matches on that label, so both display text and that lookup depend on the current
 * resources.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 비디오 화질
 */
public enum Quality {
    /**
     * Arguments in order: server code, label, size text, width, height, resolution name, default
     * bitrate.
     */
    AUTO("AUTO", R.string.quality_auto, "", -1, -1, "", -1),
    FHD("MVD06", R.string.quality_fhd, "1920x1080", 1920, 1080, "1080P", 5540000),
    HD("MVD01", R.string.quality_hd, "1280x720", 1280, 720, "720P", 3264000),
    HIGH("MVD04", R.string.quality_high, "854x480", 854, 480, "480P", 2240000),
    SD("MVD02", R.string.quality_sd, "640x360", 640, 360, "360P", 1152000),
    LOW("MVD03", R.string.quality_low, "480x270", 480, 270, "270P", 640000),
    NONE("", R.string.not_verifiable, "", -1, -1, "", -1);

    private final String mcmsValue;
    private final String resolution;
    private final int resolutionX;
    private final int resolutionY;
    private final String resolutionName;
    private final int defaultBitrate;

    @StringRes
    private final int label;

    Quality(String mcmsValue, @StringRes int label, String resolution, int resolutionX, int resolutionY, String resolutionName, int defaultBitrate) {
        this.mcmsValue = mcmsValue;
        this.label = label;
        this.resolution = resolution;
        this.resolutionX = resolutionX;
        this.resolutionY = resolutionY;
        this.resolutionName = resolutionName;
        this.defaultBitrate = defaultBitrate;
    }

    @NonNull
    public static Quality of(int resolutionX, int resolutionY) {
        for (Quality quality : values()) {
            // The first pass accepts a constant when either the height or the width matches. So
            // 1280x1080 returns FHD, because FHD is declared before HD and its height matches, and
            // -1 by -1 returns AUTO.
            if (quality.resolutionY == resolutionY || quality.resolutionX == resolutionX) {
                return quality;
            }
        }

        // No exact match: pick the quality whose height is nearest
        Quality closet = NONE;
        int min = Integer.MAX_VALUE;

        // Ties keep the earlier constant. For 1000x700, HD wins with a difference of 20 against
        // 220 for HIGH. AUTO and NONE are candidates too, so a height of 100 picks AUTO
        // (difference 101) over LOW (difference 170).
        for (Quality quality : values()) {
            int diff = Math.abs(quality.resolutionY - resolutionY);
            if (diff < min) {
                min = diff;
                closet = quality;
            }
        }

        return closet;
    }

    public int getDefaultBitrate() {
        return defaultBitrate;
    }

    public String getFormattedDescription() {
        // Heights below HD's 720 get no bracketed label, while HD and above get "(label)". AUTO
        // and NONE have height -1, so they also get none.
        String brackets = isUnder(HD) ? "" : ("(" + getLabelText() + ")");

        return ResourceUtils.getString(R.string.quality_formatted_description, resolutionY, brackets);
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    public String getLabelText() {
        return ResourceUtils.getString(label);
    }

    /**
     * An unknown code resolves through NONE, giving NONE's label or resolution.
     */
    public static String getLabel(String mcmsValue) {
        return Quality.ofMcms(mcmsValue).getLabelText();
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

    public String getResolution() {
        return resolution;
    }

    public String getResolutionName() {
        return resolutionName;
    }

    public static String getResolution(String mcmsValue) {
        return Quality.ofMcms(mcmsValue).getResolution();
    }

    public int getResolutionX() {
        return resolutionX;
    }

    public int getResolutionY() {
        return resolutionY;
    }

    /**
     * A null entity gives an empty string rather than a label.
     */
    public static String getLabel(@Nullable DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return "";
        }

        return downloadEntity.getQuality().getLabelText();
    }

    public long getTotalResolution() {
        // Both factors are widened to long before multiplying, so FHD's 1920x1080 cannot overflow.
        // AUTO and NONE give 1, from -1 times -1.
        return (long) resolutionX * (long) resolutionY;
    }

    private boolean isUnder(Quality quality) {
        // Compares heights only.
        return this.resolutionY < quality.resolutionY;
    }

    public boolean isAuto() {
        return this == AUTO;
    }

    @NonNull
    public static Quality ofMcms(String value) {
        for (Quality type : values()) {
            if (StringUtils.equalsIgnoreCase(type.getMcmsValue(), value)) {
                return type;
            }
        }

        return NONE;
    }

    @NonNull
    public static Quality ofResolutionName(@Nullable String resolutionName) {
        // A blank or null name returns NONE at once. Otherwise matching ignores case, so "720p"
        // gives HD.
        if (StringUtils.isBlank(resolutionName)) {
            return NONE;
        }

        for (Quality quality : values()) {
            if (StringUtils.equalsIgnoreCase(quality.resolutionName, resolutionName)) {
                return quality;
            }
        }

        return NONE;
    }

    @NonNull
    public static List<Quality> toList(@Nullable List<FileModel> fileModelList) {
        final List<Quality> qualityList = new ArrayList<>();

        if (CollectionUtils.isEmpty(fileModelList)) {
            return qualityList;
        }

        for (FileModel fileModel : fileModelList) {
            // Null entries are skipped and unknown codes become NONE, so the result keeps input
            // order but can contain NONE and duplicates.
            if (fileModel == null) {
                continue;
            }
            qualityList.add(Quality.ofMcms(fileModel.getQuality()));
        }

        return qualityList;
    }

    @Override
    public String toString() {
        return getLabelText();
    }

    public static class QualityDesc implements Comparator<Quality> {

        @Override
        public int compare(Quality quality1, Quality quality2) {
            // Any pair containing NONE returns 1, and this is checked before AUTO. Otherwise AUTO
            // sorts ahead of everything else.
            if (quality1 == NONE || quality2 == NONE) {
                return 1;
            } else if (quality1 == AUTO) {
                return -1;
            } else if (quality2 == AUTO) {
                return 1;
            }

            // Larger pixel areas sort first, so FHD (2073600) comes before HD (921600).
            int q1 = quality1.getResolutionX() * quality1.getResolutionY();
            int q2 = quality2.getResolutionX() * quality2.getResolutionY();
            return Integer.compare(q2, q1);
        }

    }

    @NonNull
    public static Quality of(String labelText) {
        // Matches against the localized label text, so the result depends on the current resource
        // strings. Unmatched text gives NONE.
        for (Quality quality : values()) {
            if (StringUtils.equalsIgnoreCase(quality.getLabelText(), labelText)) {
                return quality;
            }
        }

        return NONE;
    }

}

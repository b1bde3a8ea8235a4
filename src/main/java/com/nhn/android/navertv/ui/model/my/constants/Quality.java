/*
 * Describes the selectable video qualities, each with an mcms code, a label resource, a resolution
 * string, pixel width and height, a short resolution name and a default bitrate. Lookups resolve a
 * quality from a code, a resolution name, a localized label or a frame size, and each returns NONE
 * rather than null when nothing matches. AUTO and NONE carry -1 dimensions, so height comparisons
 * place them below every real resolution. QualityDesc sorts lists with AUTO ahead of real
 * qualities, then by descending pixel area.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public enum Quality {

    AUTO("AUTO", R.string.quality_auto, "", -1, -1, "", -1),
    FHD("MVD06", R.string.quality_fhd, "1920x1080", 1920, 1080, "1080P", 5540000),
    HD("MVD01", R.string.quality_hd, "1280x720", 1280, 720, "720P", 3264000),
    HIGH("MVD04", R.string.quality_high, "854x480", 854, 480, "480P", 2240000),
    SD("MVD02", R.string.quality_sd, "640x360", 640, 360, "360P", 1152000),
    LOW("MVD03", R.string.quality_low, "480x270", 480, 270, "270P", 640000),
    NONE("", R.string.not_verifiable, "", -1, -1, "", -1);

    private final String mcmsValue;
    @StringRes
    private final int label;
    private final String resolution;
    private final int resolutionX;
    private final int resolutionY;
    private final String resolutionName;
    private final int defaultBitrate;


    Quality(final String mcmsValue, final int label, final String resolution, final int resolutionX, final int resolutionY, final String resolutionName, final int defaultBitrate) {
        this.mcmsValue = mcmsValue;
        this.label = label;
        this.resolution = resolution;
        this.resolutionX = resolutionX;
        this.resolutionY = resolutionY;
        this.resolutionName = resolutionName;
        this.defaultBitrate = defaultBitrate;
    }


    /**
     * Compares heights only, so width never affects the result.
     */
    private boolean isUnder(final Quality standard) {
        if (this.resolutionY < standard.resolutionY) {
            return true;
        }

        return false;
    }


    @NonNull
    public static Quality of(final int width, final int height) {
        // The exact pass accepts a match on either dimension, checked in declaration order. For
        // example, of(1920, 800) gives FHD through the width alone, and of(-1, 500) gives AUTO
        // because AUTO's width is -1.
        for (final Quality quality : values()) {
            if (quality.resolutionY == height || quality.resolutionX == width) {
                return quality;
            }
        }


        // no exact match: pick the quality whose height is closest
        Quality proposed = Quality.NONE;
        int gap = Integer.MAX_VALUE;
        for (final Quality quality : values()) {
            // Only height gaps count, and the strict comparison keeps the earlier constant on a
            // tie. For 1000x700 the gaps are 701 for AUTO, 380 for FHD and 20 for HD, so HD wins.
            // A height of 0 picks AUTO, whose gap is 1.
            int currentGap = Math.abs(quality.resolutionY - height);
            if (currentGap < gap) {
                proposed = quality;
                gap = currentGap;
            }
        }
        return proposed;
    }


    @NonNull
    public static Quality ofMcms(final String mcmsValue) {
        for (final Quality quality : values()) {
            if (StringUtils.equalsIgnoreCase(quality.getMcmsValue(), mcmsValue)) {
                return quality;
            }
        }

        return NONE;
    }


    @NonNull
    public static Quality ofResolutionName(@Nullable final String resolutionName) {
        if (StringUtils.isBlank(resolutionName)) {
            return NONE;
        }

        for (final Quality quality : values()) {
            if (StringUtils.equalsIgnoreCase(quality.resolutionName, resolutionName)) {
                return quality;
            }
        }
        return NONE;
    }


    @NonNull
    public static List<Quality> toList(@Nullable final List<FileModel> fileModels) {
        final List<Quality> qualityList = new ArrayList<>();
        if (CollectionUtils.isEmpty(fileModels)) {
            return qualityList;
        }

        // Null entries are skipped, but an unrecognized quality code still adds NONE. The result
        // keeps input order and may contain NONE entries.
        for (final FileModel fileModel : fileModels) {
            if (fileModel == null) {
                continue;
            }

            qualityList.add(ofMcms(fileModel.getQuality()));
        }

        return qualityList;
    }


    public static String getLabel(final String mcmsValue) {
        return ofMcms(mcmsValue).getLabelText();
    }


    public static String getResolution(final String mcmsValue) {
        return ofMcms(mcmsValue).getResolution();
    }


    public static String getLabel(@Nullable final DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return "";
        }
        return downloadEntity.getQuality().getLabelText();
    }


    public int getDefaultBitrate() {
        return defaultBitrate;
    }


    public String getFormattedDescription() {
        // Only qualities at least as tall as HD get their label in brackets: FHD and HD get
        // "(label)", while HIGH, SD, LOW, AUTO and NONE get no suffix. The height and the suffix
        // then fill the quality_formatted_description resource.
        String bracketLabel = isUnder(HD) ? "" : "(" + getLabelText() + ")";
        return ResourceUtils.getString(R.string.quality_formatted_description, this.resolutionY, bracketLabel);
    }


    @StringRes
    public int getLabel() {
        return label;
    }


    public String getLabelText() {
        return ResourceUtils.getString(label);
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


    public int getResolutionX() {
        return resolutionX;
    }


    public int getResolutionY() {
        return resolutionY;
    }


    public long getTotalResolution() {
        // The int product is widened to long only after multiplying; FHD gives 2073600.
        return this.resolutionX * this.resolutionY;
    }


    public boolean isAuto() {
        return this == AUTO;
    }


    @NonNull
    public static Quality of(final String qualityLabel) {
        // Matches against the current localized label text, so the same string can resolve
        // differently under another locale. This is the inverse of toString.
        for (final Quality quality : values()) {
            if (StringUtils.equalsIgnoreCase(quality.getLabelText(), qualityLabel)) {
                return quality;
            }
        }
        return NONE;
    }


    @Override
    public String toString() {
        // Any display of a Quality object shows its localized label, not the constant name.
        return getLabelText();
    }


    public static class QualityDesc implements Comparator<Quality> {

        @Override
        public int compare(final Quality first, final Quality second) {
            // This check runs before the AUTO checks, so the comparator reports the first argument
            // as larger whenever either side is NONE.
            if (first == Quality.NONE || second == Quality.NONE) {
                return 1;
            }

            if (first == Quality.AUTO) {
                return -1;
            }

            if (second == Quality.AUTO) {
                return 1;
            }

            final int fResolutionTotal = first.getResolutionX() * first.getResolutionY();
            final int sResolutionTotal = second.getResolutionX() * second.getResolutionY();
            // The arguments are swapped to sort by descending pixel area. FHD (2073600) against HD
            // (921600) yields a negative value, which places FHD first.
            return Integer.compare(sResolutionTotal, fResolutionTotal);
        }

    }

}

/*
 * Parses underscore-separated DRM-free download names that contain "NonDRM" and end in a numeric
 * purchase id before the extension. The parsed name is turned into content and download entities
 * owned by the user logged in at conversion time. isValid also needs a positive purchase id and a
 * blank identifier.
 */
package com.nhn.android.navertv.base.storage.file;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.NumberUtils;

import androidx.annotation.NonNull;

public class NonDrmFormat extends Format implements PurchaseIdFormat {

    public static final String MARK = "NonDRM";
    private String extension;
    private String title;
    private String subTitle;
    private String quality;
    /**
     * Stays 0 (INVALID_ID) until a parse succeeds, which makes isValid fail for unparsed names.
     */
    private int purchaseId;

    NonDrmFormat(String fileName) {
        super(fileName);
    }

    public String getExtension() {
        return extension;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getQuality() {
        return quality;
    }

    @Override
    public int getPurchaseId() {
        return purchaseId;
    }

    @Override
    public boolean isValid() {
        return super.isValid() && purchaseId > INVALID_ID && StringUtils.isBlank(identifier);
    }

    @Override
    boolean parseFileName() {
        try {
            // MARK may appear anywhere in the name, not only as a separate underscore-delimited
            // part.
            if (!fileName.contains(MARK)) {
                throw new IllegalStateException("Mask not found");
            }

            int lastDotIndex = fileName.lastIndexOf('.');
            if (lastDotIndex == -1) {
                throw new IllegalStateException("Extension is invalid");
            }

            // The extension keeps its leading dot, e.g. ".mp4", and the split covers only the text
            // before the last dot.
            this.extension = fileName.substring(lastDotIndex);
            // Example: "Title_Sub_NonDRM_[720P]_123.mp4" gives title "Title", subTitle "Sub",
            // quality "720P" and purchaseId 123. "Title_NonDRM_[720P]_123.mp4" gives an empty
            // subTitle.
            String[] splitData = fileName.substring(0, lastDotIndex).split("\\_");

            if (splitData.length < 2) {
                throw new IllegalStateException("Data size is invalid");
            }

            this.title = splitData[0];
            this.subTitle = splitData[1].equals(NonDrmFormat.MARK) ? "" : splitData[1];

            String quality = splitData[splitData.length - 2];
            // Only a part that starts with "[" sets quality, with its first and last characters
            // removed. Otherwise quality keeps its earlier value, which is null on a fresh
            // instance.
            if (quality.startsWith("[")) {
                this.quality = quality.substring(1, quality.length() - 1);
            }

            String purchaseId = splitData[splitData.length - 1];
            if (!NumberUtils.isInteger(purchaseId)) {
                throw new IllegalStateException("PurchaseId is invalid");
            }
            this.purchaseId = Integer.parseInt(purchaseId);
            this.parsed = true;
        } catch (Exception e) {
            this.parsed = false;
        }
        return parsed;
    }

    @NonNull
    @Override
    public String toString() {
        return "NonDrmFormat{" +
                "extension='" + extension + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", quality='" + quality + '\'' +
                ", purchaseId=" + purchaseId +
                "} " + super.toString();
    }

    @NonNull
    @Override
    public DownloadedContent toEntity() {
        // The owner comes from the current login, not from the file name. Quality.of receives the
        // raw quality text, which may be null.
        ContentEntity contentEntity = new ContentEntity(NidLoginManager.INSTANCE.getNaverFullId(), purchaseId);
        contentEntity.setProduct(Product.DRM_FREE);
        contentEntity.setTitle(title);
        contentEntity.setSubTitle(subTitle);
        Quality parsedQuality = Quality.of(quality);
        contentEntity.setQuality(parsedQuality);

        DownloadEntity downloadEntity = new DownloadEntity(NidLoginManager.INSTANCE.getNaverFullId(), purchaseId, INVALID_IDENTIFIER);
        downloadEntity.setQuality(parsedQuality);

        return new DownloadedContent(contentEntity, downloadEntity);
    }

}

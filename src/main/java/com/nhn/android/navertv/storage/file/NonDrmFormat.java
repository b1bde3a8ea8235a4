package com.nhn.android.navertv.storage.file;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.ui.model.my.constants.Product;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

/**
 * Parses DRM-free download names that contain the "NonDRM" mark and end in an extension and a
 * numeric purchase id. The underscore segments give the title, an optional subtitle, a bracketed
 * quality taken from the second-to-last segment, and the purchase id taken from the last. toEntity
 * tags the content as DRM-free and builds it for the current login rather than for any id in the
 * name.
 */
public class NonDrmFormat extends Format implements PurchaseIdFormat {
    public static final String MARK = "NonDRM";
    private String extension;
    private int purchaseId;
    private String quality;
    private String subTitle;
    private String title;

    NonDrmFormat(String str) {
        super(str);
    }

    public String getExtension() {
        return this.extension;
    }

    @Override
    public int getPurchaseId() {
        return this.purchaseId;
    }

    public String getQuality() {
        return this.quality;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isValid() {
        // Requires a positive purchase id, so a trailing "0" or a negative number parses but is
        // rejected here.
        return super.isValid() && this.purchaseId > 0 && StringUtils.isBlank(this.identifier);
    }

    @Override
    boolean parseFileName() {
        try {
            if (!this.fileName.contains("NonDRM")) {
                throw new IllegalStateException("Mask not found");
            }
            // The extension starts at the last dot, so "a.b_NonDRM_1.mp4" gives ".mp4" and the
            // earlier dot stays in the title.
            int lastIndexOf = this.fileName.lastIndexOf('.');
            if (lastIndexOf == -1) {
                throw new IllegalStateException("Extension is invalid");
            }
            this.extension = this.fileName.substring(lastIndexOf);
            // Example: "Title_NonDRM_[HD]_123.mp4" splits into [Title, NonDRM, [HD], 123].
            String[] split = this.fileName.substring(0, lastIndexOf).split("\\_");
            if (split.length < 2) {
                throw new IllegalStateException("Data size is invalid");
            }
            this.title = split[0];
            // When the mark sits right after the title, the subtitle is empty; in the example it
            // is "".
            this.subTitle = split[1].equals("NonDRM") ? "" : split[1];
            String str = split[split.length - 2];
            // Only a segment starting with "[" gives a quality, and its first and last characters
            // are dropped, so "[HD]" gives "HD". Otherwise quality stays null.
            if (str.startsWith("[")) {
                this.quality = str.substring(1, str.length() - 1);
            }
            int length = split.length - 1;
            if (!NumberUtils.isInteger(split[length])) {
                throw new IllegalStateException("PurchaseId is invalid");
            }
            // In the example the last segment "123" becomes the purchase id, and parsed becomes
            // true.
            this.purchaseId = Integer.parseInt(split[length]);
            this.parsed = true;
        } catch (Exception e) {
            this.parsed = false;
        }
        return this.parsed;
    }

    @Override
    @NonNull
    public String toString() {
        return "NonDrmFormat{extension='" + this.extension + '\'' + ", title='" + this.title + '\'' + ", subTitle='" + this.subTitle + '\'' + ", quality='" + this.quality + '\'' + ", purchaseId=" + this.purchaseId + "} " + super.toString();
    }

    @Override
    @NonNull
    public DownloadedContent toEntity() {
        // The owner is the signed-in user at the time of the call, because the name carries no
        // user id.
        ContentEntity contentEntity = new ContentEntity(NLoginManager.getNaverFullId(), this.purchaseId);
        contentEntity.setProduct(Product.DRM_FREE);
        contentEntity.setTitle(this.title);
        contentEntity.setSubTitle(this.subTitle);
        Quality quality = Quality.of(this.quality);
        contentEntity.setQuality(quality);
        DownloadEntity downloadEntity = new DownloadEntity(NLoginManager.getNaverFullId(), this.purchaseId, "");
        downloadEntity.setQuality(quality);
        return new DownloadedContent(contentEntity, downloadEntity);
    }
}

/*
 * Parses download names of the form purchaseId_fileServiceId_userId and accepts them only for the
 * signed-in user. parseFileName fills the three fields, and isValid requires positive ids and a
 * user id matching the current login. toEntity copies the parsed values into a content entity and
 * a download entity with an empty video path.
 */
package com.nhn.android.navertv.storage.file;

import androidx.annotation.NonNull;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * File name: [purchaseId]_[fileServiceId]_[user id]
 */
public class NcgFormat extends Format implements PurchaseIdFormat {
    private static final int FILE_SERVICE_ID_INDEX = 1;
    private static final int PARSED_DATA_SIZE = 3;
    private static final int PURCHASE_ID_INDEX = 0;
    private static final int USER_ID_INDEX = 2;
    private int purchaseId = 0;
    private int fileServiceId = 0;
    private String userId = "";

    NcgFormat(String str) {
        super(str);
    }

    public int getFileServiceId() {
        return this.fileServiceId;
    }

    @Override
    public int getPurchaseId() {
        return this.purchaseId;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean isValid() {
        // The login check is repeated here, so after the signed-in account changes, an already
        // parsed file becomes invalid. identifier is never assigned in this class, so it keeps its
        // constructor value.
        return super.isValid() && this.purchaseId > 0 && this.fileServiceId > 0 && StringUtils.isNotBlank(this.userId) && StringUtils.equals(this.userId, NLoginManager.getNaverFullId()) && StringUtils.isBlank(this.identifier);
    }

    @Override
    boolean parseFileName() {
        try {
            // A limit of 3 keeps any further underscores inside the user id, e.g. "12_34_ab_c"
            // gives 12, 34 and "ab_c".
            String[] split = this.fileName.split(Format.FILE_NAME_SPLIT_TOKEN, PARSED_DATA_SIZE);
            if (split.length != PARSED_DATA_SIZE) {
                throw new IllegalStateException("Data size is invalid");
            }
            // A non-numeric id throws NumberFormatException, which the catch turns into parsed =
            // false.
            this.purchaseId = Integer.parseInt(split[PURCHASE_ID_INDEX]);
            this.fileServiceId = Integer.parseInt(split[FILE_SERVICE_ID_INDEX]);
            this.userId = split[USER_ID_INDEX];
            // The user id is stored before this check, so after a mismatch the fields still hold
            // the parsed values even though parsed is false.
            if (StringUtils.notEquals(this.userId, NLoginManager.getNaverFullId())) {
                throw new IllegalStateException("User id not equal " + this.userId);
            }
            this.parsed = true;
        } catch (Exception e) {
            this.parsed = false;
        }
        return this.parsed;
    }

    @Override
    @NonNull
    public String toString() {
        return "NcgFormat{purchaseId=" + this.purchaseId + ", fileServiceId=" + this.fileServiceId + ", userId='" + this.userId + '\'' + "} " + super.toString();
    }

    @Override
    @NonNull
    public DownloadedContent toEntity() {
        // Uses the fields as they stand, so calling this on a failed parse carries zeros or
        // partial values.
        ContentEntity contentEntity = new ContentEntity(this.userId, this.purchaseId);
        DownloadEntity downloadEntity = new DownloadEntity(this.userId, this.purchaseId, "");
        downloadEntity.setFileServiceId(this.fileServiceId);
        return new DownloadedContent(contentEntity, downloadEntity);
    }
}

/*
 * Parses names shaped "purchaseId_fileServiceId_userId" into two ids and a user id, then maps them
 * to content and download entities. Unless told to ignore it, the user id is checked against
 * NidLoginManager.getNaverFullId(). isValid accepts only names that give positive ids, a non-blank
 * matching user id and a blank identifier.
 */
package com.nhn.android.navertv.base.storage.file;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public class NcgFormat extends Format implements PurchaseIdFormat {

    private static final int PARSED_DATA_SIZE = 3;

    private static final int PURCHASE_ID_INDEX = 0;
    private static final int FILE_SERVICE_ID_INDEX = 1;
    private static final int USER_ID_INDEX = 2;
    /**
     * When true, the user id parsed from the name need not equal the logged-in ID. Both
     * parseFileName and isUserIdValid read this flag.
     */
    private final boolean ignoreLoginUserIdEquality;

    private int purchaseId;
    private int fileServiceId;
    private String userId;


    /**
     * Defaults to requiring the user id to match the logged-in ID.
     */
    NcgFormat(String fileName) {
        this(fileName, false);
    }

    NcgFormat(String fileName, boolean ignoreLoginUserIdEquality) {
        super(fileName);
        this.purchaseId = INVALID_ID;
        this.fileServiceId = INVALID_ID;
        this.userId = INVALID_IDENTIFIER;
        this.ignoreLoginUserIdEquality = ignoreLoginUserIdEquality;
    }

    public int getFileServiceId() {
        return fileServiceId;
    }

    @Override
    public int getPurchaseId() {
        return purchaseId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Repeats the login comparison made during parsing. A logout or account switch after parsing
     * therefore makes isValid false, even though parsed stays true.
     */
    private boolean isUserIdValid() {
        if (StringUtils.isBlank(userId)) {
            return false;
        }

        if (ignoreLoginUserIdEquality) {
            return true;
        }

        return StringUtils.equals(userId, NidLoginManager.INSTANCE.getNaverFullId());
    }

    @Override
    public boolean isValid() {
        return super.isValid() && purchaseId > INVALID_ID && fileServiceId > INVALID_ID && isUserIdValid() && StringUtils.isBlank(identifier);
    }

    @Override
    boolean parseFileName() {
        try {
            // The limit of 3 leaves any further underscores inside the user id, so "123_45_a_b"
            // yields purchaseId 123, fileServiceId 45 and userId "a_b". Fewer than three parts
            // throws, and the catch below handles it.
            String[] data = fileName.split(FILE_NAME_SPLIT_TOKEN, 3);
            if (data.length != PARSED_DATA_SIZE) {
                throw new IllegalStateException("Data size is invalid");
            }

            purchaseId = Integer.parseInt(data[PURCHASE_ID_INDEX]);
            fileServiceId = Integer.parseInt(data[FILE_SERVICE_ID_INDEX]);
            userId = data[USER_ID_INDEX];

            if (!ignoreLoginUserIdEquality && StringUtils.notEquals(userId, NidLoginManager.INSTANCE.getNaverFullId())) {
                throw new IllegalStateException("User id not equal " + userId);
            }
            this.parsed = true;
        } catch (Exception e) {
            this.parsed = false;
        }
        return this.parsed;
    }

    @NonNull
    @Override
    public String toString() {
        return "NcgFormat{" +
                "purchaseId=" + purchaseId +
                ", fileServiceId=" + fileServiceId +
                ", userId='" + userId + '\'' +
                "} " + super.toString();
    }

    @NonNull
    @Override
    public DownloadedContent toEntity() {
        ContentEntity contentEntity = new ContentEntity(userId, purchaseId);
        DownloadEntity downloadEntity = new DownloadEntity(userId, purchaseId, INVALID_IDENTIFIER);
        downloadEntity.setFileServiceId(fileServiceId);

        return new DownloadedContent(contentEntity, downloadEntity);
    }
}

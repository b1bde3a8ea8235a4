/*
 * Represents a file name that matches no known format: it never parses, so isValid is always
 * false.
 */
package com.nhn.android.navertv.base.storage.file;

import com.nhn.android.navertv.base.db.entity.ContentEntity;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;

import androidx.annotation.NonNull;

public class InvalidFormat extends Format {

    InvalidFormat(String fileName) {
        super(fileName);
    }

    @Override
    boolean parseFileName() {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "InvalidFormat{} " + super.toString();
    }

    @NonNull
    @Override
    public DownloadedContent toEntity() {
        // Builds placeholder entities from INVALID_IDENTIFIER and INVALID_ID, so callers still
        // receive a non-null DownloadedContent.
        ContentEntity contentEntity = new ContentEntity(INVALID_IDENTIFIER, INVALID_ID);
        DownloadEntity downloadEntity = new DownloadEntity(INVALID_IDENTIFIER, INVALID_ID, INVALID_IDENTIFIER);

        return new DownloadedContent(contentEntity, downloadEntity);
    }
}

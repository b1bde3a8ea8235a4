package com.nhn.android.navertv.storage.file;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.entity.ContentEntity;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;

/**
 * Format for names no parser accepts: it never parses, so isValid is always false and toEntity
 * yields an empty placeholder.
 */
public class InvalidFormat extends Format {
    InvalidFormat(String str) {
        super(str);
    }

    @Override
    @NonNull
    public String toString() {
        return "InvalidFormat{} " + super.toString();
    }

    @Override
    @NonNull
    public DownloadedContent toEntity() {
        // Placeholder built with blank ids and purchase id 0, so nothing from the file name
        // reaches it.
        return new DownloadedContent(new ContentEntity("", 0), new DownloadEntity("", 0, ""));
    }

    @Override
    boolean parseFileName() {
        return false;
    }
}

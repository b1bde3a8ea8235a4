/*
 * Writes a downloaded VOD file's details as one [VodFile] message: a purchase id or file
 * identifier depending on the file's format, then its absolute path and format type. A null file
 * adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.base.storage.file.VodFile;

import androidx.annotation.NonNull;

/**
 * VOD용 다운로드 파일 로그 파서
 */
public class VodFileParser extends McmsLogParser<VodFile> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder logBuilder, VodFile vodFile) {
        if (vodFile == null) {
            return;
        }

        StringBuilder contentsBuilder = new StringBuilder();

        // The cast relies on isPurchaseIdFormat meaning getFormat returns a PurchaseIdFormat;
        // otherwise it throws ClassCastException.
        if (vodFile.isPurchaseIdFormat()) {
            PurchaseIdFormat fileFormat = (PurchaseIdFormat) vodFile.getFormat();
            appendFormattedLogMessage(contentsBuilder, "purchaseId", fileFormat.getPurchaseId());
        }

        // Checked on its own, not as an else, so a file passing both checks logs both ids.
        if (vodFile.isFileIdFormat()) {
            appendFormattedLogMessage(contentsBuilder, "fileIdentifier", vodFile.getIdentifier());
        }
        // Path and format type are written for every non-null file.
        appendFormattedLogMessage(contentsBuilder, "filePath", vodFile.getAbsolutePath());
        appendFormattedLogMessage(contentsBuilder, "formatType", vodFile.getFormatType());

        logBuilder.addMessage("<br>[VodFile]", contentsBuilder + "<br>");
    }
}

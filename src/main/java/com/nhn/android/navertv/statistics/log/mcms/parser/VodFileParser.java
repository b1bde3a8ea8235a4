/*
 * Writes a VodFile's identifying details into an MCMS log event as one labelled HTML block.
 * Depending on its format, the block holds the purchase id or the file identifier, followed by the
 * absolute path and format type.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.storage.file.PurchaseIdFormat;
import com.nhn.android.navertv.storage.file.VodFile;

public class VodFileParser extends McmsLogParser<VodFile> {

    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, VodFile vodFile) {
        if (vodFile == null) {
            return;
        }

        StringBuilder vodFileBuilder = new StringBuilder();
        // The cast to PurchaseIdFormat depends on this check; calling getPurchaseId on any other
        // format would throw ClassCastException.
        if (vodFile.isPurchaseIdFormat()) {
            appendFormattedLogMessage(vodFileBuilder, "purchaseId", ((PurchaseIdFormat)vodFile.getFormat()).getPurchaseId());
        }
        // This check is separate from the one above, so each format flag adds its own key.
        if (vodFile.isFileIdFormat()) {
            appendFormattedLogMessage(vodFileBuilder, "fileIdentifier", vodFile.getIdentifier());
        }

        // Path and format type are written for every non-null file, whatever its format.
        appendFormattedLogMessage(vodFileBuilder, "filePath", vodFile.getAbsolutePath());
        appendFormattedLogMessage(vodFileBuilder, "formatType", vodFile.getFormatType());

        builder.addMessage("<br>[VodFile]", vodFileBuilder.toString() + "<br>");
    }
}

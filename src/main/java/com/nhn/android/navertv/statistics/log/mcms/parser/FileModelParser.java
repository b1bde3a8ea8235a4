/*
 * Writes a "[FileModel]" section with the file's ids, size, quality label and identifier.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.my.FileModel;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.constants.Quality;

import java.util.Objects;

public class FileModelParser extends McmsLogParser<FileModel> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, FileModel model) {
        if (model == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Objects.toString writes the text "null" for a missing id instead of failing.
        appendFormattedLogMessage(sb, "fileId", Objects.toString(model.getFileId()));
        appendFormattedLogMessage(sb, "fileServiceId", Objects.toString(model.getFileServiceId()));
        // Here the readable size comes first and the raw bytes second, the reverse of the order
        // DownloadEntityParser uses.
        appendFormattedLogMessage(sb, "fileSize", FileUtils.getHumanReadableSize(model.getSize()) + "(" + model.getSize() + ")");
        // Quality.getLabel turns the stored quality value into its display label.
        appendFormattedLogMessage(sb, "quality", Quality.getLabel(model.getQuality()));
        appendFormattedLogMessage(sb, "fileIdentifier", model.getFileIdentifier());
        builder.addMessage("<br>[FileModel]", sb.toString() + "<br>");
    }
}

/*
 * Logs a file model's ids, size, quality label and identifier as one "[FileModel]" message; a null
 * model adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.network.client.model.my.FileModel;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

import androidx.annotation.NonNull;

import java.util.Objects;

public class FileModelParser extends McmsLogParser<FileModel> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final FileModel model) {
        if (model == null) {
            return;
        }

        final StringBuilder sb = new StringBuilder();
        // Objects.toString writes a null id as "null" instead of throwing.
        appendFormattedLogMessage(sb, "fileId", Objects.toString(model.getFileId()));
        appendFormattedLogMessage(sb, "fileServiceId", Objects.toString(model.getFileServiceId()));
        // The readable size comes first with the raw bytes in parentheses, the reverse of the
        // order DownloadEntityParser uses.
        appendFormattedLogMessage(sb, "fileSize", FileUtils.getHumanReadableSize(model.getSize()) + "(" + model.getSize() + ")");
        // The raw quality value is shown through Quality.getLabel.
        appendFormattedLogMessage(sb, "quality", Quality.getLabel(model.getQuality()));
        appendFormattedLogMessage(sb, "fileIdentifier", model.getFileIdentifier());

        builder.addMessage("<br>[FileModel]", sb + "<br>");
    }

}

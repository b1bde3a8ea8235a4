/*
 * Logs a download's on-disk state next to the sizes recorded in its DownloadEntity, so the file
 * sizes found on disk can be compared with the expected ones. A Widevine download is read as a
 * directory holding separate "sonv" video and "sona" audio files and a ".smi" subtitle. Other
 * downloads use the video and subtitle paths stored on the entity. The storage location comes from
 * DefaultPreference, and everything goes into a "[DownloadEntity]" section.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;

public class DownloadEntityParser extends McmsLogParser<DownloadEntity> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, DownloadEntity model) {
        // A null entity adds no section to the builder.
        if (model == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        appendFormattedLogMessage(sb, "isWidevineContents", model.isWidevineContents());
        appendFormattedLogMessage(sb, "storage", DefaultPreference.INSTANCE.getStorageLocation());
        appendFormattedLogMessage(sb, "quality", model.getQuality().toString());

        if (model.isWidevineContents()) {
            String videoDirPath = model.getVideoPath();
            String videoPath = model.getVideoPath() + "/sonv";
            String audioPath = model.getVideoPath() + "/sona";
            // The directory total is measured with WidevineHiddenFileExcludeFilter, so files that
            // filter rejects are not counted.
            long videoDirDownloadedSize = FileUtils.getFileSizeByte(videoDirPath, WidevineHiddenFileExcludeFilter.INSTANCE);
            long videoDownloadedSize = FileUtils.getFileSizeByte(videoPath);
            // For Widevine content the entity's video size covers video and audio together, so the
            // video-only target is the difference; 900 MB total with 100 MB of audio gives 800 MB.
            long videoTotalSize = model.getVideoSize() - model.getAudioSize();
            long audioDownloadedSize = FileUtils.getFileSizeByte(audioPath);

            appendFormattedLogMessage(sb, "videoDirPath", videoDirPath);
            appendFormattedLogMessage(sb, "videoDirFileExist", FileUtils.isExistFile(videoDirPath));
            // Sizes are logged as raw bytes followed by a human-readable form in parentheses.
            appendFormattedLogMessage(sb, "videoDirDownloadedSize", videoDirDownloadedSize + "(" + FileUtils.getHumanReadableSize(videoDirDownloadedSize) + ")");
            // The entity's full video size is logged as the total for the whole directory, next to
            // the measured directory size.
            appendFormattedLogMessage(sb, "videoDirTotalSize", model.getVideoSize() + "(" + FileUtils.getHumanReadableSize(model.getVideoSize()) + ")");
            appendFormattedLogMessage(sb, "videoPath", videoPath);
            appendFormattedLogMessage(sb, "videoFileExist", FileUtils.isExistFile(videoPath));
            appendFormattedLogMessage(sb, "videoDownloadedSize", videoDownloadedSize + "(" + FileUtils.getHumanReadableSize(videoDownloadedSize) + ")");
            appendFormattedLogMessage(sb, "videoTotalSize", videoTotalSize + "(" + FileUtils.getHumanReadableSize(videoTotalSize) + ")");
            appendFormattedLogMessage(sb, "audioPath", audioPath);
            appendFormattedLogMessage(sb, "audioFileExist", FileUtils.isExistFile(audioPath));
            appendFormattedLogMessage(sb, "audioDownloadedSize", audioDownloadedSize + "(" + FileUtils.getHumanReadableSize(audioDownloadedSize) + ")");
            appendFormattedLogMessage(sb, "audioTotalSize", model.getAudioSize() + "(" + FileUtils.getHumanReadableSize(model.getAudioSize()) + ")");
        } else {
            // A non-Widevine download is a single file at the stored video path, compared against
            // the full video size.
            String videoPath = model.getVideoPath();
            long videoDownloadedSize = FileUtils.getFileSizeByte(videoPath);
            appendFormattedLogMessage(sb, "videoPath", videoPath);
            appendFormattedLogMessage(sb, "videoFileExist", FileUtils.isExistFile(videoPath));
            appendFormattedLogMessage(sb, "videoDownloadedSize", videoDownloadedSize + "(" + FileUtils.getHumanReadableSize(videoDownloadedSize) + ")");
            appendFormattedLogMessage(sb, "videoTotalSize", model.getVideoSize() + "(" + FileUtils.getHumanReadableSize(model.getVideoSize()) + ")");
        }

        String subtitlePath;
        // The subtitle path follows the same split: a fixed name inside the Widevine directory,
        // otherwise the path stored on the entity.
        if (model.isWidevineContents()) {
            subtitlePath = model.getVideoPath() + "/.smi";
        } else {
            subtitlePath = model.getSubtitlePath();
        }
        long subtitleDownloadedSize = FileUtils.getFileSizeByte(subtitlePath);
        appendFormattedLogMessage(sb, "subtitlePath", subtitlePath);
        appendFormattedLogMessage(sb, "subtitleFileExist", FileUtils.isExistFile(subtitlePath));
        // Subtitle sizes are logged as raw bytes only.
        appendFormattedLogMessage(sb, "subtitleDownloadedSize", subtitleDownloadedSize);
        appendFormattedLogMessage(sb, "subtitleTotalSize", model.getSubtitleSize());

        appendFormattedLogMessage(sb, "purchaseId", model.getPurchaseId());
        appendFormattedLogMessage(sb, "contentsId", model.getContentsId());
        appendFormattedLogMessage(sb, "fileServiceId", model.getFileServiceId());
        appendFormattedLogMessage(sb, "fileIdentifier", model.getFileIdentifier());
        appendFormattedLogMessage(sb, "isVideoCompleted", model.isVideoCompleted());
        builder.addMessage("<br>[DownloadEntity]", sb.toString() + "<br>");
    }
}

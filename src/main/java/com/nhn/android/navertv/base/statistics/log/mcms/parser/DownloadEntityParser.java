/*
 * Logs the on-disk state of a download next to its stored sizes as one "[DownloadEntity]" message.
 * Widevine content is treated as a directory that holds separate "sonv" video and "sona" audio
 * entries and a ".smi" subtitle, while other content uses the entity's own video and subtitle
 * paths. For each path it records whether the file exists, the bytes found on disk and the
 * expected total; video and audio sizes are shown raw with a human-readable form in parentheses.
 * Identifiers and the completion flag close the message, and a null entity adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;

import androidx.annotation.NonNull;

public class DownloadEntityParser extends McmsLogParser<DownloadEntity> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final DownloadEntity entity) {
        // A null entity adds no message.
        if (entity == null) {
            return;
        }

        final StringBuilder sb = new StringBuilder();
        appendFormattedLogMessage(sb, "isWidevineContents", entity.isWidevineContents());
        // The storage location comes from the app-wide preference at log time, not from the
        // entity.
        appendFormattedLogMessage(sb, "storage", DefaultPreference.INSTANCE.getStorageLocation());
        appendFormattedLogMessage(sb, "quality", entity.getQuality().toString());

        // 위드바인 콘텐츠
        if (entity.isWidevineContents()) {
            final String videoDirPath = entity.getVideoPath();
            // Child paths are built by appending names to the video directory path.
            final String videoPath = entity.getVideoPath() + "/sonv";
            final String audioPath = entity.getVideoPath() + "/sona";

            // 위드바인 숨김 파일을 제외한 영상 디렉토리 다운로드 크기
            final long videoDirDownloadedSize = FileUtils.getFileSizeByte(videoDirPath, WidevineHiddenFileExcludeFilter.INSTANCE);

            // 영상 다운로드 크기
            final long downloadedVideoSize = FileUtils.getFileSizeByte(videoPath);
            // 영상 총 크기
            final long totalVideoSize = entity.getVideoSize() - entity.getAudioSize();

            // 오디오 다운로드 크기
            final long downloadedAudioSize = FileUtils.getFileSizeByte(audioPath);

            // The directory, video and audio sections each log path, existence, downloaded size
            // and total size in the same order, so each downloaded value can be read against its
            // total.
            appendFormattedLogMessage(sb, "videoDirPath", videoDirPath);
            appendFormattedLogMessage(sb, "videoDirFileExist", FileUtils.isExistFile(videoDirPath));
            appendFormattedLogMessage(sb, "videoDirDownloadedSize", videoDirDownloadedSize + "(" + FileUtils.getHumanReadableSize(videoDirDownloadedSize) + ")");
            // The directory total is the entity's whole video size. The video-only total logged
            // below is that size minus the audio size; e.g. a stored 900 MB with 100 MB of audio
            // gives an expected 800 MB of video.
            appendFormattedLogMessage(sb, "videoDirTotalSize", entity.getVideoSize() + "(" + FileUtils.getHumanReadableSize(entity.getVideoSize()) + ")");

            appendFormattedLogMessage(sb, "videoPath", videoPath);
            appendFormattedLogMessage(sb, "videoFileExist", FileUtils.isExistFile(videoPath));
            appendFormattedLogMessage(sb, "videoDownloadedSize", downloadedVideoSize + "(" + FileUtils.getHumanReadableSize(downloadedVideoSize) + ")");
            appendFormattedLogMessage(sb, "videoTotalSize", totalVideoSize + "(" + FileUtils.getHumanReadableSize(totalVideoSize) + ")");

            appendFormattedLogMessage(sb, "audioPath", audioPath);
            appendFormattedLogMessage(sb, "audioFileExist", FileUtils.isExistFile(audioPath));
            appendFormattedLogMessage(sb, "audioDownloadedSize", downloadedAudioSize + "(" + FileUtils.getHumanReadableSize(downloadedAudioSize) + ")");
            appendFormattedLogMessage(sb, "audioTotalSize", entity.getAudioSize() + "(" + FileUtils.getHumanReadableSize(entity.getAudioSize()) + ")");
        } else {
            // 일반 콘텐츠
            final String videoPath = entity.getVideoPath();
            // For non-Widevine content the video path is the file itself, so its size is read
            // directly.
            final long downloadedVideoSize = FileUtils.getFileSizeByte(videoPath);

            appendFormattedLogMessage(sb, "videoPath", videoPath);
            appendFormattedLogMessage(sb, "videoFileExist", FileUtils.isExistFile(videoPath));
            appendFormattedLogMessage(sb, "videoDownloadedSize", downloadedVideoSize + "(" + FileUtils.getHumanReadableSize(downloadedVideoSize) + ")");
            appendFormattedLogMessage(sb, "videoTotalSize", entity.getVideoSize() + "(" + FileUtils.getHumanReadableSize(entity.getVideoSize()) + ")");
        }

        // 자막
        final String subtitlePath = (entity.isWidevineContents() ? entity.getVideoPath() + "/.smi" : entity.getSubtitlePath());
        // Widevine subtitles are looked up as ".smi" inside the video directory, and other content
        // uses the entity's subtitle path. Subtitle sizes are logged as raw bytes only, without
        // the readable form.
        final long downloadedSubtitleSize = FileUtils.getFileSizeByte(subtitlePath);
        appendFormattedLogMessage(sb, "subtitlePath", subtitlePath);
        appendFormattedLogMessage(sb, "subtitleFileExist", FileUtils.isExistFile(subtitlePath));
        appendFormattedLogMessage(sb, "subtitleDownloadedSize", downloadedSubtitleSize);
        appendFormattedLogMessage(sb, "subtitleTotalSize", entity.getSubtitleSize());

        // Identifiers and the completion flag are logged for both content types.
        appendFormattedLogMessage(sb, "purchaseId", entity.getPurchaseId());
        appendFormattedLogMessage(sb, "contentsId", entity.getContentsId());
        appendFormattedLogMessage(sb, "fileServiceId", entity.getFileServiceId());
        appendFormattedLogMessage(sb, "fileIdentifier", entity.getFileIdentifier());
        appendFormattedLogMessage(sb, "isVideoCompleted", entity.isVideoCompleted());

        builder.addMessage("<br>[DownloadEntity]", sb + "<br>");
    }

}

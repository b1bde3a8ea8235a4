/*
 * Static helpers on plain java.io paths cover existence and folder checks, folder creation,
 * recursive delete and size totals, and listing a folder's direct children. They also include a
 * quick check for an MP4 moov box, plus 1024-based size conversion and formatting. Most helpers
 * return false, 0, null or an empty list for a blank path instead of throwing.
 */
package com.nhn.android.navertv.storage;

import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StreamUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ArrayUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    private static final String TAG = "com.nhn.android.navertv.storage.FileUtils";

    public static final String READ_ONLY = "r";

    //mp4 header moov
    public static final String HEADER_MOOV = "moov";

    public static final String STREAMING_SUBTITLE_NAME = "streaming";

    /**
     * Resolved once when the class is initialized, so the application context must be available
     * before FileUtils is first used.
     */
    public static final File DIRECTORY_MOVIES = NGlobalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);

    public static final long KILOBYTE = 1024L;
    public static final long MEGABYTE = KILOBYTE * 1024L;
    public static final long GIGABYTE = MEGABYTE * 1024L;
    public static final long BYTE = 1L;

    public static final String BYTE_UNIT = "B";
    public static final String KILOBYTE_UNIT = "KB";
    public static final String MEGABYTE_UNIT = "MB";
    public static final String GIGABYTE_UNIT = "GB";


    /**
     * readFully needs at least 1024 bytes, so a shorter file throws, is logged and gives false.
     * The bytes are decoded as UTF-8 and searched for "moov", so only files whose moov box name
     * lies within the first 1024 bytes pass.
     */
    public static boolean containsMoovHeaderInMp4File(String filename) {
        // 1024 byte 만 읽어서 contains 로 moov 헤더를 확인한다.
        if (StringUtils.isBlank(filename)) {
            return false;
        }

        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(filename, FileUtils.READ_ONLY);
            byte[] header = new byte[1024];
            accessFile.readFully(header);

            String headerText = new String(header, StandardCharsets.UTF_8);
            if (headerText.contains(FileUtils.HEADER_MOOV)) {
                return true;
            } else {
                NLogger.e(TAG, "containsMoovHeaderInMp4File", "file header moov not found. filename : " + filename);
                return false;
            }
        } catch (Exception ex) {
            NLogger.e(TAG, "containsMoovHeaderInMp4File", "filename : " + filename, ex);
            return false;
        } finally {
            StreamUtils.closeQuietly(accessFile);
        }
    }

    public static boolean delete(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return false;
        } else {
            return delete(new File(filePath));
        }
    }

    /**
     * Deletes depth first, since a folder must be empty before it can go. Returns true only when
     * every child and the file itself are deleted; a plain file lists no children and goes
     * straight to file.delete.
     */
    public static boolean delete(File file) {
        File[] files = file.listFiles();
        boolean deleted = true;
        if (ArrayUtils.isNotEmpty(files)) {
            // keep deleting the remaining children even if one fails
            for (File childFile : files) {
                deleted &= delete(childFile);
            }
        }

        // Because of the short-circuit, a folder with any undeleted child is not itself deleted.
        return deleted && file.delete();
    }

    @NonNull
    public static List<File> getFileList(@Nullable String fullDirPath) {
        // Lists direct children only, in whatever order listFiles returns them.
        if (StringUtils.isBlank(fullDirPath) || isNotExistFile(fullDirPath)) {
            return Collections.emptyList();
        }

        final File folder = new File(fullDirPath);
        final File[] files = folder.listFiles();

        if (ArrayUtils.isEmpty(files)) {
            return Collections.emptyList();
        } else {
            return CollectionUtils.newArrayList(files);
        }
    }

    @Nullable
    public static String getFileNameFromPath(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (file.exists()) {
            return file.getName();
        } else {
            for(DirectoryType directoryType : DirectoryType.values()) {
                int subPathIndex = filePath.lastIndexOf(directoryType.getSubPath());
                if (subPathIndex != -1) {
                    return filePath.substring(subPathIndex + directoryType.getSubPath().length() + 1);
                }
            }
        }

        return null;
    }

    public static long getFileSizeByte(@Nullable String fullFilePath) {
        return getFileSizeByte(fullFilePath, null);
    }

    public static long getFileSizeByte(@Nullable String fullDirPath, @Nullable FilenameFilter fileFilter) {
        if (StringUtils.isBlank(fullDirPath)) {
            return 0L;
        }
        return getFileSizeByte(new File(fullDirPath), fileFilter);
    }

    /**
     * Sums lengths recursively; a missing file or an empty folder gives 0. Inside a folder, the
     * filter sees the folder and the child name for files and subfolders alike, so rejecting a
     * folder name skips its whole subtree. A plain file passed in directly is tested against its
     * own parent.
     */
    public static long getFileSizeByte(@NonNull File file, @Nullable FilenameFilter filter) {
        if (!file.exists()) {
            return 0L;
        }

        long total = 0L;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (ArrayUtils.isEmpty(files)) {
                return 0L;
            }

            for (File childFile : files) {
                if (filter == null || filter.accept(file, childFile.getName())) {
                    total += getFileSizeByte(childFile, filter);
                }
            }
        } else {
            if (filter != null && !filter.accept(file.getParentFile(), file.getName())) {
                return 0L;
            }

            total = file.length();
        }

        return total;
    }

    public static File getStreamingSubtitleFile() {
        return new File(DIRECTORY_MOVIES, STREAMING_SUBTITLE_NAME);
    }

    public static boolean isDirectory(String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            return false;
        } else {
            return new File(dirPath).isDirectory();
        }
    }

    public static boolean isExistFile(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return false;
        } else {
            return new File(filePath).exists();
        }
    }

    public static boolean isNotExistFile(String fullFilePath) {
        return !isExistFile(fullFilePath);
    }

    public static boolean makeDirectory(String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            return false;
        }

        File dir = new File(dirPath);
        if (dir.exists()) {
            return true;
        }

        return dir.mkdirs();
    }

    public static double convertByteToGigaByte(long size) {
        // Plain division without rounding, e.g. 1610612736 bytes gives 1.5.
        return size / (double) GIGABYTE;
    }

    public static double convertByteToMegaByte(long size) {
        return size / (double) MEGABYTE;
    }

    /**
     * Below a gigabyte the value is truncated to a whole number, e.g. 1536 gives "1KB" and 1572864
     * gives "1MB". From a gigabyte on, two decimals are shown in the default locale's format, e.g.
     * 1610612736 gives "1.50GB".
     */
    public static String getHumanReadableSize(long sizeByte) {
        if (sizeByte < KILOBYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) sizeByte / (float) BYTE), BYTE_UNIT);
        } else if (sizeByte < MEGABYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) sizeByte / (float) KILOBYTE), KILOBYTE_UNIT);
        } else if (sizeByte < GIGABYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) sizeByte / (float) MEGABYTE), MEGABYTE_UNIT);
        } else {
            return String.format(Locale.getDefault(), "%.2f%s", (float) sizeByte / (float) GIGABYTE, GIGABYTE_UNIT);
        }
    }
}

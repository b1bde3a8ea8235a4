/*
 * Static helpers for plain filesystem paths: existence, write and directory checks, directory
 * creation, recursive deletion, size totals, byte-size formatting and a quick test for the moov
 * box near the start of an MP4 file. Blank paths are treated as absent and give false, 0 or an
 * empty list instead of throwing. The String overloads wrap the path in a File and hand off to
 * File overloads, which recurse into directories for deletion and size counting. DIRECTORY_MOVIES
 * comes from the application context when the class is first loaded and anchors the streaming
 * subtitle file.
 */
package com.nhn.android.navertv.base.storage;

import android.os.Environment;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StreamUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    private static final String TAG = FileUtils.class.getCanonicalName();

    /**
     * Resolved once at class load, so NGlobalApplication's context must be ready before FileUtils
     * is first used.
     */
    public static final File DIRECTORY_MOVIES = NGlobalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);

    public static final String HEADER_MOOV = "moov";

    public static final String BYTE_UNIT = "B";
    public static final String KILOBYTE_UNIT = "KB";
    public static final String MEGABYTE_UNIT = "MB";
    public static final String GIGABYTE_UNIT = "GB";

    public static final long BYTE = 1;
    /**
     * Binary multiples: 1 KB = 1024 B, 1 MB = 1,048,576 B, 1 GB = 1,073,741,824 B.
     */
    public static final long KILOBYTE = BYTE * 1024;
    public static final long MEGABYTE = KILOBYTE * 1024;
    public static final long GIGABYTE = MEGABYTE * 1024;

    public static final String READ_ONLY = "r";

    public static final String STREAMING_SUBTITLE_NAME = "streaming";

    /**
     * 쓰기 권한 여부
     * @param path 쓰기 권한 여부 검사하고자 하는 파일 경로
     * @return 쓰기가능:TRUE, 불가:FALSE
     */
    public static boolean canWrite(String path) {
        if (StringUtils.isBlank(path)) return false;

        final File file = new File(path);

        // A missing file counts as not writable, so this cannot tell whether a new file could be
        // created at the path.
        return file.exists() && file.canWrite();
    }

    public static boolean cannotWrite(String path) {
        return !canWrite(path);
    }

    /**
     * Reads exactly the first 1024 bytes and searches them as text for moov. A file shorter than
     * 1024 bytes makes readFully throw, which is logged and gives false, as does an unreadable
     * file.
     */
    public static boolean containsMoovHeaderInMp4File(String filename) {
        if (StringUtils.isBlank(filename)) return false;

        RandomAccessFile randomAccess = null;
        try {
            randomAccess = new RandomAccessFile(filename, READ_ONLY);
            byte[] totalHeaderBytes = new byte[1024];
            randomAccess.readFully(totalHeaderBytes);
            // UTF-8 decoding keeps the ASCII letters of moov intact, so contains finds the raw box
            // name.
            String totalHeaderString = new String(totalHeaderBytes, StandardCharsets.UTF_8);
            if (totalHeaderString.contains(HEADER_MOOV)) {
                return true;
            }

            NLogger.e(TAG, "containsMoovHeaderInMp4File", "file header moov not found. filename : " + filename);
        } catch (Exception ex) {
            NLogger.e(TAG, "containsMoovHeaderInMp4File", "filename : " + filename, ex);
        } finally {
            StreamUtils.closeQuietly(randomAccess);
        }

        return false;
    }

    public static boolean delete(String path) {
        if (StringUtils.isBlank(path)) return false;

        File file = new File(path);
        return delete(file);
    }

    /**
     * Deletes children depth first and ANDs their results, so one failed child makes the call
     * false; && then skips deleting the target itself. listFiles gives null for a plain file,
     * which skips the loop.
     */
    public static boolean delete(File targetFile) {
        File[] fileList = targetFile.listFiles();
        boolean result = true;
        if (ArrayUtils.isNotEmpty(fileList)) {
            for (File file : fileList) {
                result &= delete(file);
            }
        }

        return result && targetFile.delete();
    }

    public static @NonNull List<File> getFileList(@Nullable String path) {
        if (StringUtils.isBlank(path) || isNotExistFile(path)) {
            return Collections.emptyList();
        }

        File file = new File(path);
        File[] listFiles = file.listFiles();
        if (ArrayUtils.isEmpty(listFiles)) {
            return Collections.emptyList();
        }

        return CollectionUtils.newArrayList(listFiles);
    }

    public static long getFileSizeByte(@Nullable String path){
        return getFileSizeByte(path, null);
    }

    public static long getFileSizeByte(@Nullable String path, @Nullable FilenameFilter filenameFilter) {
        if (StringUtils.isBlank(path)) return 0;

        return getFileSizeByte(new File(path), filenameFilter);
    }

    /**
     * 사람이 읽을 수 있도록 최적화된 파일 사이즈 단위 변환
     * @param bytes 파일사이즈
     * @return "nB", "nKB", "nMB", "n.nnGB" 의 형태로 리턴
     */
    public static String getHumanReadableSize(long bytes) {
        // Below a gigabyte whole units are truncated, not rounded; e.g. 1536 gives 1KB and
        // 1,610,612,736 gives 1.50GB. Negative input falls into the byte branch.
        if (bytes < KILOBYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) bytes / BYTE), BYTE_UNIT);

        } else if(bytes < MEGABYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) bytes / KILOBYTE), KILOBYTE_UNIT);

        } else if (bytes < GIGABYTE) {
            return String.format(Locale.getDefault(), "%d%s", (int) ((float) bytes / MEGABYTE), MEGABYTE_UNIT);

        } else {
            // Only this branch keeps two decimals, and the default locale decides the decimal
            // mark.
            return String.format(Locale.getDefault(), "%.2f%s", (float) bytes / GIGABYTE, GIGABYTE_UNIT);
        }
    }

    public static File getStreamingSubtitleFile() {
        return new File(DIRECTORY_MOVIES, STREAMING_SUBTITLE_NAME);
    }

    /**
     * 디렉토리 인지 검사
     *
     * @param path 디렉토리 경로
     * @return 디렉토리:TRUE, 아님:FALSE
     */
    public static boolean isDirectory(String path) {
        if (StringUtils.isBlank(path)) return false;

        final File file = new File(path);
        return file.isDirectory();
    }

    public static boolean isExistFile(String path) {
        if (StringUtils.isBlank(path)) return false;

        final File file = new File(path);
        return file.exists();
    }

    public static boolean isNotExistFile(String path) {
        return !isExistFile(path);
    }

    public static boolean makeDirectory(String path) {
        if (StringUtils.isBlank(path)) return false;

        File file = new File(path);
        // An existing path counts as success even when it is a plain file rather than a directory.
        if (file.exists()) {
            return true;
        }

        return file.mkdirs();
    }

    /**
     * Sums file lengths recursively. Inside a directory each child name is tested against the
     * directory being listed, and a plain file is tested against its own parent, so both tests see
     * the same parent. A filter that rejects a subdirectory's name skips its whole subtree.
     */
    public static long getFileSizeByte(@NonNull File targetFile, @Nullable FilenameFilter filenameFilter) {
        if (!targetFile.exists()) {
            return 0L;
        }

        long size = 0;
        if (targetFile.isDirectory()) {
            File[] fileList = targetFile.listFiles();
            if (ArrayUtils.isEmpty(fileList)) {
                return 0;
            }

            for (File file : fileList) {
                if (filenameFilter == null || filenameFilter.accept(targetFile, file.getName())) {
                    size += getFileSizeByte(file, filenameFilter);
                }
            }

        } else {
            if (filenameFilter != null && !filenameFilter.accept(targetFile.getParentFile(), targetFile.getName())) {
                return 0;
            }

            size = targetFile.length();
        }

        return size;
    }

    /**
     * byte 를 giga byte 로 변경
     */
    public static double convertByteToGigaByte(long byteSize) {
        // Same 1024-based units as GIGABYTE; e.g. 536,870,912 bytes gives 0.5.
        return (double)byteSize / (1024 * 1024 * 1024);
    }

    /**
     * byte 를 mega byte 로 변경
     */
    public static double convertByteToMegaByte(long byteSize) {
        return (double)byteSize / (1024 * 1024);
    }
}

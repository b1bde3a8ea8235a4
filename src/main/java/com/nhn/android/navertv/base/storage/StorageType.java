/*
 * Works out where downloaded videos live on shared storage and how much room is left there. Each
 * constant derives a header path on demand. INTERNAL takes it from the first app-specific Movies
 * directory. EXTERNAL takes it from a later volume or from the SECONDARY_STORAGE variable. Both
 * are trimmed at the last "/Android/data". The of(...) lookups classify a video path by matching
 * it against those headers. The space checks read free bytes with StatFs under the header of the
 * storage type saved in DefaultPreference. Nothing is cached, so each call queries the mount state
 * and directories again, and resolving EXTERNAL may create directories.
 */
package com.nhn.android.navertv.base.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum StorageType {

    /**
     * The indexes 100 and 101 are what of(int) matches and what opposite() sums to 201.
     */
    INTERNAL(100), EXTERNAL(101);

    private static final String TAG = StorageType.class.getName();

    private static final String ANDROID_DATA = "/Android/data";
    private static final String SDCARD = "sdcard";
    private static final int INVALID_INDEX = -1;
    private static final String SYSTEM_ENV_SECONDARY_STORAGE = "SECONDARY_STORAGE";
    private static final String SYSTEM_VARIABLE_DIVIDER = ":";

    /**
     * Evaluated once when the enum class initializes, reading the package name from
     * NGlobalApplication.getContext() at that moment.
     */
    private static final String PACKAGE_PRIVATE_MOVIES_DIRECTORY = "/" + NGlobalApplication.getContext().getPackageName() + "/files/Movies";
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes; the download margin below is 10,485,760 bytes.
     */
    public static final long MARGIN_SPACE_FOR_STREAMING = 5 * 1024 * 1024;
    public static final long MARGIN_SPACE_FOR_DOWNLOAD = 10 * 1024 * 1024;


    private final int index;

    StorageType(int index) {
        this.index = index;
    }

    @Nullable
    public static StorageType of(final int index) {
        for (StorageType s : values()) {
            if (s.index == index) {
                return s;
            }
        }
        return null;
    }

    /**
     * Keeps only the app-specific Movies directories that contain "/Android/data", in the order
     * ContextCompat returns them. Null entries, which stand for volumes not currently available,
     * are skipped, and so are blank paths. The log line records every non-blank path, including
     * those filtered out.
     */
    private static List<String> getExternalPaths(final Context context) {
        List<String> paths = new ArrayList<>();
        File[] externalFilesDirs = androidx.core.content.ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_MOVIES);
        if (ArrayUtils.isEmpty(externalFilesDirs)) {
            return paths;
        }

        StringBuilder sb = new StringBuilder();
        for (File file : externalFilesDirs) {
            if (file == null) {
                continue;
            }

            String path = file.getAbsolutePath();
            if (StringUtils.isBlank(path)) {
                continue;
            }

            if (path.contains(ANDROID_DATA)) {
                paths.add(path);
            }
            sb.append(path).append(" ");
        }
        NLogger.i(TAG, "getExternalPaths", "externalFilesDirs : " + sb, true);

        return paths;
    }

    /**
     * Appends "/Android" to the EXTERNAL header, so "/storage/ABCD-1234" becomes
     * "/storage/ABCD-1234/Android". A blank header yields "". The header is computed twice, and
     * each computation re-scans the volumes.
     */
    public static String getSdCardPackagePrivateArea() {
        StorageType sdcard = StorageType.EXTERNAL;
        if (StringUtils.isBlank(sdcard.getHeaderPath())) {
            return "";
        }
        return sdcard.getHeaderPath() + File.separator + "Android";
    }

    @Nullable
    public static StorageType of(@Nullable DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return null;
        }

        if (StringUtils.isBlank(downloadEntity.getVideoPath())) {
            return null;
        }
        return of(downloadEntity.getVideoPath());
    }

    @Nullable
    public static StorageType of(@NonNull MyContentUiModel model) {
        DownloadEntity downloadEntity = model.getDownloadEntity();

        if (downloadEntity == null) {
            return null;
        }

        if (StringUtils.isBlank(downloadEntity.getVideoPath())) {
            return null;
        }
        return of(downloadEntity.getVideoPath());
    }

    @Nullable
    public static StorageType of(@NonNull String videoPath) {
        StorageType storageType = StorageType.INTERNAL;
        String headerPath = storageType.getHeaderPath();
        if (StringUtils.isNotBlank(headerPath) && videoPath.contains(headerPath)) {
            return storageType;
        }

        storageType = StorageType.EXTERNAL;
        headerPath = storageType.getHeaderPath();
        if (StringUtils.isNotBlank(headerPath) && videoPath.contains(headerPath)) {
            return storageType;
        }

        return null;
    }

    /**
     * Yields "/Android/data/" + package name + "/files/Movies". Every secondary candidate must
     * contain this suffix or has it appended.
     */
    public static String getPackagePrivateMoviesDir() {
        return ANDROID_DATA + PACKAGE_PRIVATE_MOVIES_DIRECTORY;
    }

    /**
     * Picks at most one secondary Movies directory, because the loop stops at the first candidate
     * that exists or can be created. A candidate already under the package's Movies directory is
     * used as it is. Any other candidate, such as a bare volume root from SECONDARY_STORAGE, gets
     * that suffix appended first.
     */
    private static List<String> getSecondaryPaths() {
        List<String> externalPaths = new ArrayList<>();

        // the first external path is the primary storage; only the following ones are secondary
        final Iterator<String> externalPathsIterator = getExternalPaths(NGlobalApplication.getContext()).listIterator();
        if (externalPathsIterator.hasNext()) {
            externalPathsIterator.next();
        }
        while (externalPathsIterator.hasNext()) {
            externalPaths.add(externalPathsIterator.next());
        }
        if (CollectionUtils.isEmpty(externalPaths)) {
            // fall back to the SECONDARY_STORAGE environment variable
            externalPaths = parseSecondaryPath();
        }

        final List<String> secondaryPaths = new ArrayList<>();
        String packagePrivateMoviesDir = getPackagePrivateMoviesDir();
        for (String path : externalPaths) {
            if (StringUtils.isBlank(path)) {
                continue;
            }

            if (path.contains(packagePrivateMoviesDir)) {
                if (isValidPath(path)) {
                    secondaryPaths.add(path);
                    break;
                }
            } else {
                String headerPath = path + packagePrivateMoviesDir;
                if (isValidPath(headerPath)) {
                    secondaryPaths.add(headerPath);
                    break;
                }
            }
        }

        return secondaryPaths;
    }

    /**
     * A single value without ":" is taken as it is. A colon-separated list keeps only the entries
     * whose lowercase form contains "sdcard". Example: "/storage/sdcard1:/storage/usb0" gives
     * ["/storage/sdcard1"]. An unset or blank variable gives an empty list.
     */
    private static List<String> parseSecondaryPath() {
        List<String> path = new ArrayList<>();
        String envSecondaryStorage = System.getenv(SYSTEM_ENV_SECONDARY_STORAGE);

        NLogger.i(TAG, "parseSecondaryPath", "envSecondaryStorage : " + envSecondaryStorage, true);

        if (StringUtils.isBlank(envSecondaryStorage)) {
            return path;
        }

        if (!envSecondaryStorage.contains(SYSTEM_VARIABLE_DIVIDER)) {
            path.add(envSecondaryStorage);
        } else {
            final String[] strings = envSecondaryStorage.split(SYSTEM_VARIABLE_DIVIDER);
            for (String s : strings) {
                if (!StringUtils.isBlank(s) && s.toLowerCase().contains(SDCARD)) {
                    path.add(s);
                }
            }
        }

        return path;
    }

    /**
     * True only when shared storage is mounted and a secondary Movies directory exists or can be
     * created.
     */
    public static boolean hasSecondary() {
        if (isNotExternalMounted()) {
            return false;
        }

        List<String> paths = getSecondaryPaths();
        if (CollectionUtils.isEmpty(paths)) {
            return false;
        }

        return isValidPath(paths.get(0));
    }

    public StorageType opposite() {
        // 100 + 101 − index swaps the constants: INTERNAL (100) maps to 101 and EXTERNAL (101)
        // maps to 100.
        return StorageType.of(INTERNAL.index + EXTERNAL.index - index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the storage root above the app-specific directory. Example:
     * "/storage/emulated/0/Android/data/x/files/Movies" trims to "/storage/emulated/0". It returns
     * "" when storage is unmounted, when no candidate path exists, or when the path lacks
     * "/Android/data".
     */
    public String getHeaderPath() {
        if (isNotExternalMounted()) {
            return "";
        }

        String path = "";
        switch (this) {
            case INTERNAL: {
                List<String> paths = getExternalPaths(NGlobalApplication.getContext());
                if (CollectionUtils.isEmpty(paths)) {
                    // Falls back to the primary app-specific Movies directory, which can be null
                    // when shared storage is unavailable.
                    File rootDir = NGlobalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    path = rootDir != null ? rootDir.getAbsolutePath() : "";
                } else {
                    path = paths.get(0);
                }
                break;
            }
            case EXTERNAL: {
                List<String> paths = getSecondaryPaths();
                path = CollectionUtils.isNotEmpty(paths) ? paths.get(0) : "";
                break;
            }
            default:
                return "";
        }
        if (StringUtils.isBlank(path)) {
            NLogger.e(TAG, "getHeaderPath", this.name() + "header path is empty", true);
            return "";
        }

        int lastIndex = path.lastIndexOf(ANDROID_DATA);

        if (lastIndex == INVALID_INDEX) {
            NLogger.e(TAG, "getHeaderPath", this.name() + "header path not include '/Android/data'", true);
            return "";
        }

        return path.substring(0, lastIndex);
    }

    /**
     * Checks only the primary shared storage state from Environment, and logs any state other than
     * mounted.
     */
    public static boolean isExternalMounted() {
        final boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!isMounted) {
            NLogger.e(TAG, "isExternalMounted", "storage state : " + Environment.getExternalStorageState(), true);
        }
        return isMounted;
    }

    public static boolean isNotExternalMounted() {
        return !isExternalMounted();
    }

    /**
     * Rejects blank paths. A path counts as usable when FileUtils reports that it exists or
     * manages to create it as a directory, so calling this can create directories.
     */
    public static boolean isValidPath(String path) {
        if (StringUtils.isBlank(path)) {
            NLogger.e(TAG, "isValidPath", "path is empty", true);
            return false;
        }

        if (FileUtils.isExistFile(path)) {
            return true;
        }

        if (FileUtils.makeDirectory(path)) {
            return true;
        }

        NLogger.e(TAG, "isValidPath", "make directory fail. path : " + path, true);
        return false;
    }

    /**
     * Measures free space under the header of the saved storage type and returns false when that
     * header is blank. The comparison is strict, so a needSpace equal to the available bytes
     * counts as not enough.
     */
    public static boolean isEnoughSpace(final long needSpace) {
        String headerPath = DefaultPreference.INSTANCE.getStorageLocation().getHeaderPath();
        boolean isValidPath = !StringUtils.isBlank(headerPath);
        if (!isValidPath) {
            NLogger.e(TAG, "isEnoughSpace", "header path is blank. path : " + headerPath, true);
            return false;
        }

        final long availableSpace = getAvailableSpaceByte(headerPath);
        NLogger.i(TAG, "isEnoughSpace", "needSpace : " + needSpace + ", availableSpace : " + availableSpace);
        return (availableSpace > needSpace);
    }

    public static boolean isNotEnoughSpace(final long needSpace) {
        return !isEnoughSpace(needSpace);
    }

    /**
     * Returns 0 when storage is unmounted, when the path does not exist, or when StatFs throws.
     * Otherwise it returns block size times available blocks, e.g. 4,096 × 250,000 = 1,024,000,000
     * bytes.
     */
    public static long getAvailableSpaceByte(String mountPath) {
        if (isNotExternalMounted()) {
            return 0;
        }

        if (FileUtils.isNotExistFile(mountPath)) {
            return 0;
        }

        long blockSize, blockAvailable;
        try {
            final StatFs stat = new StatFs(mountPath);
            blockSize = stat.getBlockSizeLong();
            blockAvailable = stat.getAvailableBlocksLong();
        } catch (Exception e) {
            NLogger.e(TAG, "getAvailableSpaceByte", "getAvailableSpaceByte failed.", e, true);
            return 0;
        }
        return blockSize * blockAvailable;
    }
}

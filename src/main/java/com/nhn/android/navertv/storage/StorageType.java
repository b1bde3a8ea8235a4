/*
 * Resolves where downloaded videos live on the device for two storage choices, internal and
 * removable, checks free space there, and maps a stored video path back to its choice. The key
 * value is the header path: the part of a storage path in front of "/Android/data". INTERNAL takes
 * it from the first app external files directory for movies. EXTERNAL takes it from the first
 * usable secondary directory, found through the platform API or, failing that, the
 * SECONDARY_STORAGE environment variable. When external storage is not mounted, header paths are
 * empty and available space is 0, so path lookups return null and space checks fail.
 */
package com.nhn.android.navertv.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ArrayUtils;

import compat.core.content.ExternalStorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Each constant carries a numeric index (100 and 101) that of(int) and opposite() work with.
 */
public enum StorageType {
    INTERNAL(100),
    EXTERNAL(101);
    private static final String ANDROID_DATA = "/Android/data";
    private static final int INVALID_INDEX = -1;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes kept free on top of a download's size.
     */
    public static final long MARGIN_SPACE_FOR_DOWNLOAD = 10  * 1024 * 1024;
    public static final long MARGIN_SPACE_FOR_STREAMING = 5  * 1024 * 1024;
    private static final String SDCARD = "sdcard";
    private static final String SYSTEM_ENV_SECONDARY_STORAGE = "SECONDARY_STORAGE";
    private static final String SYSTEM_VARIABLE_DIVIDER = ":";
    private static final String TAG = StorageType.class.getName();
    /**
     * Built once when the enum class loads, so the application context must already exist by then;
     * for a package named x it is "/x/files/Movies".
     */
    private static final String VOD_PACKAGE_DIRECTORY = "/" + NGlobalApplication.getContext().getPackageName() + "/files/Movies";
    private final int index;

    StorageType(int index) {
        this.index = index;
    }

    /**
     * Returns 0 when storage is unmounted, the path is missing, or StatFs throws; otherwise block
     * size times free blocks, e.g. 4096 * 2560 = 10,485,760 bytes.
     */
    private static long getAvailableSpaceByte(String str) {
        if (isNotExternalMounted()) {
            return 0;
        }
        if (FileUtils.isNotExistFile(str)) {
            return 0;
        }
        try {
            StatFs statFs = new StatFs(str);
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        } catch (Exception e) {
            NLogger.e(TAG, "getAvailableSpaceByte", "getAvailableSpaceByte failed.", e, true);
            return 0;
        }
    }

    /**
     * Keeps the movie files directories in the order the platform returns them, primary storage
     * first, and only those that contain "/Android/data". Every non-blank path is logged,
     * including ones it drops; an empty or missing array gives an empty list.
     */
    private static List<String> getExternalPaths(Context context) {
        List<String> arrayList = new ArrayList();
        File[] files = ExternalStorageDirs.getExternalFilesDirs(context, Environment.DIRECTORY_MOVIES);
        if (ArrayUtils.isEmpty(files)) {
            return arrayList;
        }
        StringBuilder sb = new StringBuilder();
        for (File file : files) {
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                if (!StringUtils.isBlank(absolutePath)) {
                    if (absolutePath.contains(ANDROID_DATA)) {
                        arrayList.add(absolutePath);
                    }
                    sb.append(absolutePath);
                    sb.append(" ");
                }
            }
        }
        NLogger.i(TAG, "getExternalPaths", "externalFilesDirs : " + sb, true);
        return arrayList;
    }

    public static String getPackagePrivateDir() {
        // For package x this gives "/Android/data/x/files/Movies", the part that getSecondaryPaths
        // appends to a bare volume root.
        return ANDROID_DATA + VOD_PACKAGE_DIRECTORY;
    }

    /**
     * Each getHeaderPath call rescans storage and may create directories. A blank EXTERNAL header
     * gives an empty string; otherwise the result is header + separator + "Android".
     */
    public static String getSdCardPackagePrivateArea() {
        StorageType storageType = EXTERNAL;
        if (StringUtils.isBlank(storageType.getHeaderPath())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(storageType.getHeaderPath());
        sb.append(File.separator);
        sb.append("Android");
        return sb.toString();
    }

    /**
     * Returns at most one path: the first candidate that already is, or can be made into, this
     * package's movie directory. A candidate that already contains that directory is used as is; a
     * bare root such as "/storage/sdcard1" becomes "/storage/sdcard1/Android/data/x/files/Movies".
     * Checking a candidate may create it on disk.
     */
    private static List<String> getSecondaryPaths() {
        List<String> arrayList = new ArrayList<>();
        ListIterator listIterator = getExternalPaths(NGlobalApplication.getContext()).listIterator();
        // the first external files dir is the primary storage; skip it
        if (listIterator.hasNext()) {
            listIterator.next();
        }
        while (listIterator.hasNext()) {
            arrayList.add((String) listIterator.next());
        }
        // The environment variable is read only when the platform API reported no secondary
        // directory.
        if (CollectionUtils.isEmpty(arrayList)) {
            arrayList = parseSecondaryPath();
        }
        List<String> arrayList2 = new ArrayList();
        String packagePrivateDir = getPackagePrivateDir();
        for (String str : arrayList) {
            if (!StringUtils.isBlank(str)) {
                if (str.contains(packagePrivateDir)) {
                    if (!isValidPath(str)) {
                        continue;
                    }
                    arrayList2.add(str);
                    // Stops at the first usable candidate, so later volumes are never checked or
                    // created.
                    break;
                } else if (!isValidPath(str + packagePrivateDir)) {
                    continue;
                } else {
                    arrayList2.add(str + packagePrivateDir);
                    break;
                }
            }
        }
        return arrayList2;
    }

    /**
     * Checks the chosen secondary path again with isValidPath, which creates the directory if it
     * is missing.
     */
    public static boolean hasSecondary() {
        if (isNotExternalMounted()) {
            return false;
        }
        List<String> secondaryPaths = getSecondaryPaths();
        if (CollectionUtils.isEmpty(secondaryPaths)) {
            return false;
        }
        return isValidPath(secondaryPaths.get(0));
    }

    /**
     * Measures the storage the user chose in preferences. The comparison is strict, so needing
     * exactly the available byte count counts as not enough.
     */
    public static boolean isEnoughSpace(long needSpace) {
        String headerPath = DefaultPreference.INSTANCE.getStorageLocation().getHeaderPath();
        if (StringUtils.isBlank(headerPath)) {
            NLogger.e(TAG, "isEnoughSpace", "header path is blank. path : " + headerPath, true);
            return false;
        }
        long availableSpaceByte = getAvailableSpaceByte(headerPath);
        NLogger.i(TAG, "isEnoughSpace", "needSpace : " + needSpace + ", availableSpace : " + availableSpaceByte);
        return availableSpaceByte > needSpace;
    }

    public static boolean isExternalMounted() {
        // "mounted" is the state string the platform reports when external storage is readable and
        // writable.
        boolean mounted = "mounted".equals(Environment.getExternalStorageState());
        if (!mounted) {
            NLogger.e(TAG, "isExternalMounted", "storage state : " + Environment.getExternalStorageState(), true);
        }
        return mounted;
    }

    public static boolean isNotEnoughSpace(long needSpace) {
        return !isEnoughSpace(needSpace);
    }

    public static boolean isNotExternalMounted() {
        return !isExternalMounted();
    }

    /**
     * True if the path exists or a directory could be made there, so calling this can create
     * directories as a side effect.
     */
    public static boolean isValidPath(String str) {
        if (StringUtils.isBlank(str)) {
            NLogger.e(TAG, "isValidPath", "path is empty", true);
            return false;
        } else if (FileUtils.isExistFile(str) || FileUtils.makeDirectory(str)) {
            return true;
        } else {
            NLogger.e(TAG, "isValidPath", "make directory fail. path : " + str, true);
            return false;
        }
    }

    @Nullable
    public static StorageType of(@Nullable DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return null;
        }
        return StringUtils.isBlank(downloadEntity.getVideoPath()) ? null : of(downloadEntity.getVideoPath());
    }

    /**
     * A value without ":" is kept whole, whatever it contains. A ":"-separated list keeps only
     * entries whose lowercase form contains "sdcard", e.g. "/storage/sdcard1:/storage/usb" gives
     * ["/storage/sdcard1"].
     */
    private static List<String> parseSecondaryPath() {
        List<String> arrayList = new ArrayList();
        String str = System.getenv(SYSTEM_ENV_SECONDARY_STORAGE);
        NLogger.i(TAG, "parseSecondaryPath", "envSecondaryStorage : " + str, true);
        if (StringUtils.isBlank(str)) {
            return arrayList;
        }
        if (!str.contains(SYSTEM_VARIABLE_DIVIDER)) {
            arrayList.add(str);
        } else {
            for (String str2 : str.split(SYSTEM_VARIABLE_DIVIDER)) {
                if (!StringUtils.isBlank(str2)) {
                    if (str2.toLowerCase().contains(SDCARD)) {
                        arrayList.add(str2);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Example: "/storage/emulated/0/Android/data/x/files/Movies" gives "/storage/emulated/0".
     * INTERNAL falls back to getExternalFilesDir when no listed directory contains
     * "/Android/data". A path without that segment is logged and gives an empty string.
     */
    public String getHeaderPath() {
        if (isNotExternalMounted()) {
            return "";
        }
        String absolutePath;
        List externalPaths;
        switch (this) {
            case INTERNAL:
                externalPaths = getExternalPaths(NGlobalApplication.getContext());
                if (CollectionUtils.isEmpty(externalPaths)) {
                    File externalFilesDir = NGlobalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (externalFilesDir != null) {
                        absolutePath = externalFilesDir.getAbsolutePath();
                        break;
                    }
                    absolutePath = "";
                    break;
                }
                absolutePath = (String) externalPaths.get(0);
                break;
            case EXTERNAL:
                externalPaths = getSecondaryPaths();
                if (CollectionUtils.isNotEmpty(externalPaths)) {
                    absolutePath = (String) externalPaths.get(0);
                    break;
                }
                absolutePath = "";
                break;
            default:
                return "";
        }
        if (StringUtils.isBlank(absolutePath)) {
            NLogger.e(TAG, "getHeaderPath", name() + "header path is empty", true);
            return "";
        }
        // The cut is made at the last occurrence, so only the final "/Android/data" segment and
        // what follows it are removed.
        int lastIndexOf = absolutePath.lastIndexOf(ANDROID_DATA);
        if (lastIndexOf != INVALID_INDEX) {
            return absolutePath.substring(0, lastIndexOf);
        }
        NLogger.e(TAG, "getHeaderPath", name() + "header path not include '/Android/data'", true);
        return "";
    }

    public int getIndex() {
        return this.index;
    }

    public StorageType opposite() {
        // The two indices sum to 201, so 201 - 100 gives 101 (EXTERNAL) and 201 - 101 gives 100
        // (INTERNAL).
        return of(INTERNAL.index + EXTERNAL.index - this.index);
    }

    @Nullable
    public static StorageType of(@NonNull MyContentUiModel myContentUiModel) {
        DownloadEntity downloadEntity = myContentUiModel.getDownloadEntity();
        if (downloadEntity != null) {
            if (!StringUtils.isBlank(downloadEntity.getVideoPath())) {
                return of(downloadEntity.getVideoPath());
            }
        }
        return null;
    }

    @Nullable
    public static StorageType of(@NonNull String str) {
        // Matches by substring. INTERNAL is tested first, so a path containing both header paths
        // resolves to INTERNAL, and blank header paths never match.
        String headerPath = INTERNAL.getHeaderPath();
        if (StringUtils.isNotBlank(headerPath) && str.contains(headerPath)) {
            return INTERNAL;
        }
        headerPath = EXTERNAL.getHeaderPath();
        return (StringUtils.isNotBlank(headerPath) && str.contains(headerPath)) ? EXTERNAL : null;
    }

    @Nullable
    public static StorageType of(int i) {
        // Linear scan over the constants; an index that belongs to no constant gives null.
        for (StorageType storageType : values()) {
            if (storageType.index == i) {
                return storageType;
            }
        }
        return null;
    }
}

/*
 * Lists the download directories, each pairing internal or external storage with DRM or non-DRM
 * content and a sub path under the storage root. Static helpers choose which entries to read,
 * delete or write for a storage type, and of() maps a path back to its entry. getPath() builds the
 * full path at call time and yields empty text when media is unmounted or the root is invalid;
 * getFiles() and getVodFiles() depend on it. EXTERNAL_DRM and EXTERNAL_NON_DRM use DocumentFile
 * access, all other entries plain files.
 */
package com.nhn.android.navertv.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DirectoryType {
    /**
     * Legacy entries stay in the read and delete lists, but getWritable never returns them.
     */
    LEGACY_EXTERNAL_DRM(StorageType.EXTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateDir() + "/DRM"),
    LEGACY_EXTERNAL_NON_DRM(StorageType.EXTERNAL, ProtectionType.NON_DRM, StorageType.getPackagePrivateDir() + "/NONDRM"),
    EXTERNAL_DRM(StorageType.EXTERNAL, ProtectionType.DRM, "/SeriesOn/DRM"),
    EXTERNAL_NON_DRM(StorageType.EXTERNAL, ProtectionType.NON_DRM, "/SeriesOn/NONDRM"),
    LEGACY_INTERNAL_DRM(StorageType.INTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateDir()),
    LEGACY_INTERNAL_NON_DRM(StorageType.INTERNAL, ProtectionType.NON_DRM, "/NaverTvapp"),
    INTERNAL_DRM(StorageType.INTERNAL, ProtectionType.DRM, "/SeriesOn/DRM"),
    INTERNAL_NON_DRM(StorageType.INTERNAL, ProtectionType.NON_DRM, "/SeriesOn/NONDRM");

    private final StorageType storageType;
    private final ProtectionType protectionType;
    private final String subPath;

    DirectoryType(@NonNull StorageType storageType, @NonNull ProtectionType protectionType, String subPath) {
        this.storageType = storageType;
        this.protectionType = protectionType;
        this.subPath = subPath;
    }

    @NonNull
    public static List<DirectoryType> getAll() {
        // Arrays.asList over values() gives a fixed-size list in declaration order.
        return Arrays.asList(values());
    }

    @NonNull
    public static List<DirectoryType> getDeletable(@Nullable StorageType storageType) {
        if (storageType == StorageType.INTERNAL) {
            return getInternals();
        }

        if (storageType == StorageType.EXTERNAL) {
            // EXTERNAL_DRM and EXTERNAL_NON_DRM go through DocumentFileAccessStrategy, which needs
            // the stored tree URI, so without it only the legacy external entries are offered.
            if (DefaultPreference.INSTANCE.getSdCardRootTreeUri() != null) {
                return getExternals();
            }
            return Arrays.asList(LEGACY_EXTERNAL_DRM, LEGACY_EXTERNAL_NON_DRM);
        }

        // A null storage type or any other value gives an empty list.
        return Collections.emptyList();
    }

    @NonNull
    public static List<DirectoryType> getDrm() {
        return Arrays.asList(LEGACY_EXTERNAL_DRM, EXTERNAL_DRM, LEGACY_INTERNAL_DRM, INTERNAL_DRM);
    }

    @NonNull
    public static List<DirectoryType> getExternals() {
        return Arrays.asList(LEGACY_EXTERNAL_DRM, LEGACY_EXTERNAL_NON_DRM, EXTERNAL_DRM, EXTERNAL_NON_DRM);
    }

    @NonNull
    public static List<DirectoryType> getInternals() {
        return Arrays.asList(LEGACY_INTERNAL_DRM, LEGACY_INTERNAL_NON_DRM, INTERNAL_DRM, INTERNAL_NON_DRM);
    }

    @NonNull
    public static List<DirectoryType> getReadable(@Nullable StorageType storageType) {
        if (storageType == StorageType.INTERNAL) {
            return getInternals();
        }

        if (storageType == StorageType.EXTERNAL) {
            return getExternals();
        }

        return Collections.emptyList();
    }

    @Nullable
    public static DirectoryType getWritable(@NonNull StorageType storageType,
                                            @NonNull ProtectionType protectionType) {
        if (storageType == StorageType.INTERNAL) {
            if (protectionType == ProtectionType.DRM) {
                return INTERNAL_DRM;
            } else if (protectionType == ProtectionType.NON_DRM) {
                return INTERNAL_NON_DRM;
            }
            // A protection type other than DRM or NON_DRM gives null, so callers must handle null.
            return null;
        }

        // Not using legacy directories to write.
        if (storageType == StorageType.EXTERNAL) {
            if (protectionType == ProtectionType.DRM) {
                return EXTERNAL_DRM;
            } else if (protectionType == ProtectionType.NON_DRM) {
                return EXTERNAL_NON_DRM;
            }
        }

        return null;
    }

    @Nullable
    public static DirectoryType of(@Nullable String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }

        // Paths on storage that is neither internal nor external give null before any sub path is
        // matched.
        StorageType storageType = StorageType.of(path);
        if (storageType != StorageType.INTERNAL &&
            storageType != StorageType.EXTERNAL) {
            return null;
        }

        // Entries are tried in declaration order and the first match wins, so a path containing
        // both a legacy and a newer sub path resolves to the earlier-declared entry.
        for (DirectoryType type : DirectoryType.values()) {
            // StorageType이 같고 path가 subPath를 포함하면 즉시 반환한다.
            if (type.getStorageType() == storageType &&
                path.contains(type.getSubPath())) {
                return type;
            }
        }

        return null;
    }

    public StorageAccessStrategy getAccessStrategy() {
        // Builds a new strategy object on every call.
        return shouldUseDocumentFile() ?
               new DocumentFileAccessStrategy() :
               new FileAccessStrategy();
    }

    /**
     * 해당 패스에 담고 있는 파일 목록을 얻는다.
     * 단, 현재 미디어가 마운트되어 있지 않은 경우 빈 리스트를 만들어낸다.
     */
    @NonNull
    public List<File> getFiles() {
        // This mount check also applies to internal entries, so their listing is empty too while
        // external media is unmounted.
        if (StorageType.isNotExternalMounted()) {
            return Collections.emptyList();
        }

        return FileUtils.getFileList(getPath());
    }

    public String getPath() {
        if (StorageType.isNotExternalMounted()) {
            return "";
        }

        if (!StorageType.isValidPath(storageType.getHeaderPath())) {
            return "";
        }

        // For example, INTERNAL_NON_DRM yields the internal root followed by "/NaverTvapp".
        return storageType.getHeaderPath() + subPath;
    }

    @NonNull
    public ProtectionType getProtectionType() {
        return protectionType;
    }

    @NonNull
    public StorageType getStorageType() {
        return storageType;
    }

    public String getSubPath() {
        return subPath;
    }

    @NonNull
    public List<VodFile> getVodFiles() {
        // Filters the same listing through VodFileUtils, so it is empty whenever getFiles() is.
        return VodFileUtils.filter(getFiles());
    }

    public boolean shouldUseDocumentFile() {
        return (this == EXTERNAL_DRM || this == EXTERNAL_NON_DRM);
    }
}

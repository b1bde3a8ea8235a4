/*
 * Catalogues download directories across three layout versions, with one constant for each storage
 * type (internal or external), protection (DRM or not) and version. Each constant holds a sub-path
 * that is appended to its storage type's header path. Static helpers select constants by version,
 * storage or protection, or by matching an existing path, and pick the write version from the API
 * level. Instance methods build the full path, list its files and choose a StorageAccessStrategy.
 */
package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DirectoryType {
    /**
     * Each storage/protection/version triple occurs once among the twelve constants. Some
     * sub-paths contain others; for example, INTERNAL_DRM_V3 extends the sub-path of
     * INTERNAL_DRM_V1.
     */
    EXTERNAL_DRM_V1(StorageType.EXTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateMoviesDir() + "/DRM", 1),
    EXTERNAL_NON_DRM_V1(StorageType.EXTERNAL, ProtectionType.NON_DRM, StorageType.getPackagePrivateMoviesDir() + "/NONDRM", 1),
    INTERNAL_DRM_V1(StorageType.INTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateMoviesDir(), 1),
    INTERNAL_NON_DRM_V1(StorageType.INTERNAL, ProtectionType.NON_DRM, "/NaverTvapp", 1),
    EXTERNAL_DRM_V2(StorageType.EXTERNAL, ProtectionType.DRM, "/SeriesOn/DRM", 2),
    EXTERNAL_NON_DRM_V2(StorageType.EXTERNAL, ProtectionType.NON_DRM, "/SeriesOn/NONDRM", 2),
    INTERNAL_DRM_V2(StorageType.INTERNAL, ProtectionType.DRM, "/SeriesOn/DRM", 2),
    INTERNAL_NON_DRM_V2(StorageType.INTERNAL, ProtectionType.NON_DRM, "/SeriesOn/NONDRM", 2),
    EXTERNAL_DRM_V3(StorageType.EXTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateMoviesDir() + "/SeriesOn/DRM", 3),
    EXTERNAL_NON_DRM_V3(StorageType.EXTERNAL, ProtectionType.NON_DRM, "/Movies/SeriesOn/NONDRM", 3),
    INTERNAL_DRM_V3(StorageType.INTERNAL, ProtectionType.DRM, StorageType.getPackagePrivateMoviesDir() + "/SeriesOn/DRM", 3),
    INTERNAL_NON_DRM_V3(StorageType.INTERNAL, ProtectionType.NON_DRM, "/Movies/SeriesOn/NONDRM", 3),
    ;

    private final int versionCode;

    private final ProtectionType protectionType;

    private final String subPath;

	private final StorageType storageType;

    DirectoryType(@NonNull StorageType storageType, @NonNull ProtectionType protectionType, String subPath, int versionCode) {
		this.storageType = storageType;
        this.protectionType = protectionType;
        this.subPath = subPath;
        this.versionCode = versionCode;
    }

	@NonNull
    public static List<DirectoryType> filterByVersion(int versionCode) {
        List<DirectoryType> directoryTypes = new ArrayList<>();
        for (DirectoryType type : values()) {
            if (type.versionCode == versionCode) {
                directoryTypes.add(type);
            }
        }
        return directoryTypes;
    }

	@NonNull
    public static List<DirectoryType> getAll() {
        // The returned list is fixed-size, so add or remove throws UnsupportedOperationException.
        return Arrays.asList(values());
    }

    @NonNull
    public static List<DirectoryType> getDirectoryTypesAtMost(int versionCode) {
		// Covers both storage types; for example, version 2 yields the eight V1 and V2 constants.
		return getDirectoryTypesAtMost(versionCode, StorageType.INTERNAL, StorageType.EXTERNAL);
    }

	@NonNull
    public static List<DirectoryType> getDrm() {
        return Arrays.asList(EXTERNAL_DRM_V1, EXTERNAL_DRM_V2, EXTERNAL_DRM_V3, INTERNAL_DRM_V1, INTERNAL_DRM_V2, INTERNAL_DRM_V3);
    }

	@NonNull
	public static List<DirectoryType> getExternals() {
		return Arrays.asList(EXTERNAL_DRM_V1, EXTERNAL_NON_DRM_V1, EXTERNAL_DRM_V2, EXTERNAL_NON_DRM_V2, EXTERNAL_NON_DRM_V3, EXTERNAL_DRM_V3);
	}

	@NonNull
	public static List<DirectoryType> getInternals() {
		return Arrays.asList(INTERNAL_DRM_V1, INTERNAL_NON_DRM_V1, INTERNAL_DRM_V2, INTERNAL_NON_DRM_V2, INTERNAL_DRM_V3, INTERNAL_NON_DRM_V3);
	}

	@NonNull
    private static List<DirectoryType> getMappingOrders(StorageType storageType) {
        // newest versions are checked first, NON_DRM before DRM
        if (storageType == StorageType.INTERNAL) {
            // Newest-first matters because of(String) matches by substring. An internal V3 DRM
            // path contains both the V1 sub-path and the V2 sub-path /SeriesOn/DRM, so testing V1
            // or V2 first would misclassify it.
            return Arrays.asList(
                    INTERNAL_NON_DRM_V3,
                    INTERNAL_DRM_V3,

                    INTERNAL_NON_DRM_V2,
                    INTERNAL_DRM_V2,

                    INTERNAL_NON_DRM_V1,
                    INTERNAL_DRM_V1
            );
        } else {
			return Arrays.asList(
					EXTERNAL_NON_DRM_V3,
					EXTERNAL_DRM_V3,

					EXTERNAL_NON_DRM_V2,
					EXTERNAL_DRM_V2,

					EXTERNAL_NON_DRM_V1,
					EXTERNAL_DRM_V1
			);
        }
    }

    @Nullable
    public static DirectoryType getWritableDirectoryType(@NonNull StorageType storageType, @NonNull ProtectionType protectionType) {
        // Example: EXTERNAL with NON_DRM gives EXTERNAL_NON_DRM_V3 on API 30 and
        // EXTERNAL_NON_DRM_V2 on API 29.
        return of(storageType, protectionType, getWritableDirectoryVersion());
    }

    private static int getWritableDirectoryVersion() {
         // Writing targets V3 on API 30 and above and V2 below, so this never selects V1.
         return VersionUtils.INSTANCE.isAPI30OrAbove() ? 3 : 2;
    }

    @Nullable
    public static DirectoryType of(@Nullable String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }

		// Resolving the storage type first limits the search to that storage's six constants; a
		// path StorageType does not recognise yields null.
		StorageType storageType = StorageType.of(path);
		if (storageType == null) {
			return null;
		}

		List<DirectoryType> directoryTypes = getMappingOrders(storageType);
        for (DirectoryType type : directoryTypes) {
            // The first constant in mapping order whose sub-path occurs anywhere in the path wins.
            if (path.contains(type.getSubPath())) {
                return type;
            }
        }

        return null;
    }

	@Nullable
	public static DirectoryType of(@NonNull StorageType storageType, @NonNull ProtectionType protectionType, int versionCode) {
		for (DirectoryType type : values()) {
			if (type.storageType == storageType && type.protectionType == protectionType && type.versionCode == versionCode) {
				return type;
			}
		}
		return null;
	}

	public StorageAccessStrategy getAccessStrategy() {
		if (VersionUtils.INSTANCE.isAPI30OrAbove()) {
			// On API 30 and above, V1 uses plain files. V2 uses plain files only under legacy
			// external storage, otherwise the API 30 document-file strategy. V3 DRM uses plain
			// files and V3 non-DRM goes through the media store.
			if (isV1()) {
				return new FileAccessStrategy();
			} else if (isV2()) {

				return StorageUtils.isExternalStorageLegacy()
						? new FileAccessStrategy()
						: new V2DocumentFileAccessStrategyAPI30();
			} else if (protectionType == ProtectionType.DRM) {

				return new FileAccessStrategy();
			} else {
				return new MediaStoreAccessStrategyAPI30();
			}
		} else {
			// Below API 30, only EXTERNAL_DRM_V2 and EXTERNAL_NON_DRM_V2 use DocumentFile access.
			return shouldUseDocumentFile() ? new DocumentFileAccessStrategy() : new FileAccessStrategy();
		}
	}

	@NonNull
    public List<File> getFiles() {
        // The mount check applies to internal constants too, so nothing is listed while external
        // storage is unmounted.
        if (StorageType.isNotExternalMounted()) {
            return Collections.emptyList();
        }
        return FileUtils.getFileList(getPath());
    }

    public String getPath() {
        // An empty string means no usable path: either external storage is unmounted or the header
        // path fails validation.
        if (StorageType.isNotExternalMounted()) {
            return "";
        }

		if (!StorageType.isValidPath(storageType.getHeaderPath())) {
			return "";
		}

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

    public int getVersionCode() {
        return versionCode;
    }

	@NonNull
    public List<VodFile> getVodFiles() {
        return VodFileUtils.filter(getFiles());
    }

    public boolean isV1() {
        return versionCode == 1;
    }

    public boolean isV2() {
        return versionCode == 2;
    }

    public boolean isV3() {
        return versionCode == 3;
    }

	public boolean shouldUseDocumentFile() {
        return this == EXTERNAL_DRM_V2 || this == EXTERNAL_NON_DRM_V2;
    }

	@NonNull
	public static List<DirectoryType> getDirectoryTypesAtMost(int versionCode, StorageType... storageTypes) {
		List<DirectoryType> directoryTypes = new ArrayList<>();
		List<StorageType> storageTypeList = Arrays.asList(storageTypes);

		for (DirectoryType directoryType : DirectoryType.values()) {
			// Keeps constants at or below the version whose storage type was passed, so an empty
			// storage list gives an empty result. Example: version 1 with INTERNAL alone gives
			// INTERNAL_DRM_V1 and INTERNAL_NON_DRM_V1.
			if (directoryType.versionCode <= versionCode && storageTypeList.contains(directoryType.storageType)) {
				directoryTypes.add(directoryType);
			}
		}
		return directoryTypes;
	}
}

/*
 * Bridges Storage Access Framework tree Uris and plain file paths so the app can check and write
 * into a user-granted directory, mainly on the SD card. canWriteDirectory and
 * findDocumentFileFromPath first confirm the Uri has tree shape and that a persisted grant exists,
 * taking one if absent, and the path walkers then step through DocumentFile children one segment
 * at a time, creating missing directories. Path conversion splits the tree document id at the
 * colon into a volume id and a relative path. The volume id is resolved to a mount path through
 * reflective StorageManager calls. Several checks then compare the converted path with
 * StorageType.EXTERNAL's header path.
 */
package com.nhn.android.navertv.base.storage;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;

/**
 * All members are static and no state is kept between calls; DocumentsContract.getTreeDocumentId,
 * used by the path helpers, exists from API 21.
 */
@RequiresApi(21)
public class DocumentFileUtils {

    private static final String TAG = DocumentFileUtils.class.getSimpleName();

    /**
     * MIME type passed to createFile for every file this class creates.
     */
    public static final String MIME_TYPE = "video/*";

    /**
     * Volume id that a tree document id carries for primary shared storage; getVolumePath matches
     * it only against volumes whose isPrimary is true.
     */
    private static final String PRIMARY_VOLUME_NAME = "primary";

    /**
     * Splits a tree document id into volume id and in-volume path, e.g. primary:Movies/app gives
     * primary and Movies/app.
     */
    private static final String DOCUMENT_SEPERATOR = ":";

    private static final String TREE_URI_IDENTIFIER = "tree";

    /**
     * Returns true only when the Uri resolves to a readable, writable directory whose persisted
     * grant is present or can be taken now; any exception, including from the provider, is
     * swallowed and reported as false.
     */
    public static boolean canWriteDirectory(@Nullable Context context, @Nullable Uri treeUri) {
        try {
            if (context == null || !isDocumentTreeUri(treeUri)) {
                return false;
            }

            DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);

            if (documentFile == null) {
                return false;
            }

            // Because && short-circuits, hasUriPermission and its attempt to take a grant run only
            // after the directory, read and write checks have passed.
            if (documentFile.isDirectory() && documentFile.canRead() && documentFile.canWrite() && hasUriPermission(context, treeUri, false)) {
                return true;
            }
        } catch (Exception ignore) {}

        return false;
    }

    /**
     * Returns DocumentFile's own result, false when the provider reports that the deletion did not
     * happen.
     */
    public static boolean delete(@NonNull DocumentFile documentFile) {
        return documentFile.delete();
    }

    /**
     * Maps an absolute path under the SD card root onto the tree Uri: each directory between the
     * root and the file is found or created in turn, then the file is looked up or created with
     * MIME_TYPE. Every failure throws rather than returning null, so callers get either a usable
     * DocumentFile or an exception.
     */
    public static @NonNull DocumentFile findDocumentFileFromPath(@Nullable Context context, @Nullable Uri rootTreeUri, @Nullable String fullPath, @Nullable String fileName) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (isNotDocumentTreeUri(rootTreeUri)) {
            throw new IllegalArgumentException("not documentTree Uri : " + rootTreeUri);
        }

        if (StringUtils.isBlank(fullPath) || StringUtils.isBlank(fileName)) {
            throw new IllegalArgumentException("invalid file path. fullPath : " + fullPath + ", fileName : " + fileName);
        }

        if (!hasUriPermission(context, rootTreeUri, false)) {
            throw new IllegalStateException("permission denied. rootTreeUri : " + rootTreeUri);
        }

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, rootTreeUri);
        if (documentFile == null) {
            throw new IllegalStateException("rootTreeUri documentFile is null");
        }

        // lastIndexOf picks the final occurrence, so a folder with the same name as the file
        // earlier in the path does not shift the split point.
        int fileNameStartedIndex = fullPath.lastIndexOf(fileName);
        if (fileNameStartedIndex == -1) {
            throw new IllegalArgumentException("fullPath not contains fileName. fullPath : " + fullPath + ", fileName : " + fileName);
        }

        final String sdCardRootDirPath = StorageType.EXTERNAL.getHeaderPath();
        // The path must lie strictly below the SD card header path; a path equal to the root would
        // leave no file component to create.
        if (fullPath.length() <= sdCardRootDirPath.length() || !fullPath.contains(sdCardRootDirPath)) {
            throw new IllegalArgumentException("invalid sdCardRootDirPath. filePath : " + fullPath + ", sdCardRootDirPath : " + sdCardRootDirPath);
        }

        // Cuts before the separator preceding the file name. Example: header /storage/sd, fullPath
        // /storage/sd/Movies/app/a.mp4, fileName a.mp4 give subPath /storage/sd/Movies/app and
        // relativePath Movies/app.
        String subPath = fullPath.substring(0, fileNameStartedIndex - 1);
        // When the file sits directly in the root, subPath equals the header path and relativePath
        // is empty.
        String relativePath = subPath.length() > sdCardRootDirPath.length() ? subPath.substring(sdCardRootDirPath.length() + 1) : "";

        // An empty relative path is special-cased because splitting an empty string yields one
        // empty segment, which would then be looked up and created as a directory name.
        String[] pathSegments = relativePath.isEmpty() ? new String[0] : relativePath.split(File.separator);
        for (String pathSegment : pathSegments) {
            // Each segment is looked up before creation so existing directories are reused;
            // documentFile then descends into the result for the next segment.
            DocumentFile subDirectoryFile = documentFile.findFile(pathSegment);
            if (subDirectoryFile == null) {
                subDirectoryFile = documentFile.createDirectory(pathSegment);
            }

            if (subDirectoryFile == null) {
                throw new IllegalStateException("Failed to createDirectory. pathSegment : " + pathSegment);
            }

            documentFile = subDirectoryFile;
        }

        DocumentFile videoFile = null;
        // The child listing is searched only when the file already exists on the real filesystem;
        // otherwise a new document is created straight away.
        if (FileUtils.isExistFile(fullPath)) {
            videoFile = documentFile.findFile(fileName);
        }

        if (videoFile == null) {
            // Also reached when the file exists on disk but findFile did not see it under the
            // walked directory.
            videoFile = documentFile.createFile(MIME_TYPE, fileName);
        }

        if (videoFile == null) {
            throw new IllegalStateException("Failed to createFile. fileName : " + fileName);
        }

        return videoFile;
    }

    /**
     * Returns the second colon-separated field of the tree document id, or the separator when
     * there is none, meaning the volume root; e.g. primary:Movies gives Movies, while primary: and
     * primary both give /.
     */
    private static String getDocumentPathFromTreeUri(Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(DOCUMENT_SEPERATOR);
        if ((split.length >= 2) && (split[1] != null)) {
            return split[1];
        } else {
            return File.separator;
        }
    }

    /**
     * Converts a document tree Uri to an absolute file path.
     */
    public static @Nullable String getFullPathFromTreeUri(@Nullable Context context, @Nullable final Uri treeUri) {
        if (context == null || treeUri == null) return null;

        // An unresolvable volume yields the bare separator rather than null, so callers get a
        // non-blank path that names only the root.
        String volumePath = getVolumePath(context, getVolumeIdFromTreeUri(treeUri));
        if (volumePath == null) {
            return File.separator;
        }

        // Trailing separators are trimmed from both parts so the join below adds exactly one; e.g.
        // volume /storage/emulated/0/ and document Movies/app/ give
        // /storage/emulated/0/Movies/app.
        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }

        // A document path of / is empty after trimming, so a tree at the volume root converts to
        // the volume path alone.
        if (StringUtils.isBlank(documentPath)) {
            return volumePath;
        }

        // A document path that already begins with a separator is appended as is, avoiding a
        // doubled separator.
        if (documentPath.startsWith(File.separator)) {
            String fullPath = volumePath + documentPath;
            NLogger.e(TAG, "getFullPathFromTreeUri", "{ treeUri : " + treeUri + " , volumePath : " + volumePath + " , documentPath : " + documentPath + " , fullPath : " + fullPath + " }", true);
            return fullPath;
        } else {
            String fullPath = volumePath + File.separator + documentPath;
            NLogger.e(TAG, "getFullPathFromTreeUri", "{ treeUri : " + treeUri + " , volumePath : " + volumePath + " , documentPath : " + documentPath + " , fullPath : " + fullPath + " }", true);
            return fullPath;
        }
    }

    /**
     * Returns the text before the first colon; null only when the id holds nothing but separators,
     * since String.split drops trailing empty strings.
     */
    private static String getVolumeIdFromTreeUri(final Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(DOCUMENT_SEPERATOR);

        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * Resolves a volume id to its mount path by calling StorageManager.getVolumeList and
     * StorageVolume's getUuid, getPath and isPrimary through reflection. Volumes are tried in list
     * order: a primary volume answers the id primary, a volume whose UUID equals the id answers
     * that id, and a volume without a UUID answers if its path contains the id. A reflection or
     * cast failure is logged and gives null, as does an id that matches no volume.
     */
    private static @Nullable String getVolumePath(@NonNull Context context, final String volumeId) {
        try {
            final StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (storageManager == null) {
                return null;
            }

            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClazz.getMethod("getUuid");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            Object result = getVolumeList.invoke(storageManager);

            final int length = Array.getLength(result);
            if (length == 0) {
                NLogger.w(TAG, "getVolumePath", "volumeList length is 0");
            }

            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                final String uuid = (String) getUuid.invoke(storageVolumeElement);
                final Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                if (primary && PRIMARY_VOLUME_NAME.equals(volumeId)) { // primary volume?
                    return (String) getPath.invoke(storageVolumeElement);
                }

                if (uuid != null && uuid.equals(volumeId)) { // other volume?
                    return (String) getPath.invoke(storageVolumeElement);
                }

                // Fallback for volumes that report no UUID: the id is matched as a substring of
                // the mount path instead.
                if (uuid == null) {
                    String volumePath = (String) getPath.invoke(storageVolumeElement);
                    if (StringUtils.isNotBlank(volumePath) && volumePath.contains(volumeId)) {
                        NLogger.i(TAG, "getVolumePath", "uuid is null, but not primary volume. { volumeId : " + volumeId + ", volumePath : " + volumePath + " }");
                        return volumePath;
                    }
                    NLogger.e(TAG, "getVolumePath", "uuid is null, but not primary volume. volumePath doesn't contain volumeIdString!!! { volumeId : " + volumeId + ", volumePath : " + volumePath + " }");

                } else {
                    // uuid does not match volumeId
                    NLogger.i(TAG, "getVolumePath", "uuid is not null, but not equals volumeId. volumeList[" + i + "] uuid: " + uuid + ", volumeId: " + volumeId);
                }
            }

            return null;
        } catch (Exception e) {
            NLogger.e(TAG, "getVolumePath", "Exception occured while getVolumePath()", e);
            return null;
        }
    }

    /**
     * Returns true when a persisted grant exists for exactly this Uri, compared with equals, so a
     * child of a granted tree does not match. With retry false and no match, it takes a
     * persistable read and write grant and checks once more with retry true, which stops the
     * recursion after one extra pass. A SecurityException from the resolver is logged and yields
     * false.
     */
    public static boolean hasUriPermission(@NonNull Context context, @NonNull Uri uri, boolean retry) {
        try {
            List<UriPermission> uriPermissionList = context.getContentResolver().getPersistedUriPermissions();

            if (CollectionUtils.isNotEmpty(uriPermissionList)) {
                for(UriPermission uriPermission : uriPermissionList) {
                    if (uriPermission.getUri().equals(uri)) {
                        return true;
                    }
                }
            }

            if (!retry) {
                takePersistableUriPermission(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return hasUriPermission(context, uri, true);
            }

        } catch (SecurityException ex) {
            NLogger.e(TAG, "hasUriPermission", "uri : " + uri + ", retry : " + retry, ex);
        }

        return false;
    }

    /**
     * Checks only the Uri's shape, at least two path segments with tree first; the provider is not
     * queried.
     */
    private static boolean isDocumentTreeUri(@Nullable Uri treeUri) {
        if (treeUri == null) {
            return false;
        }

        List<String> pathSegments = treeUri.getPathSegments();
        return pathSegments.size() >= 2 && TREE_URI_IDENTIFIER.equals(pathSegments.get(0));
    }

    /**
     * SD카드 저장소인지 검사
     * @param treeUri DocumentRootTree Uri
     * @return true : SD카드, false : 그외
     */
    public static boolean isInSdCardTreeUri(@Nullable Uri treeUri) {
        if (isNotDocumentTreeUri(treeUri)) {
            return false;
        }

        // Uses the application context, so this works without a caller-supplied context.
        String fullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
        if (StringUtils.isBlank(fullPath)) {
            return false;
        }

        String sdCardRootPath = StorageType.EXTERNAL.getHeaderPath();
        if (StringUtils.isBlank(sdCardRootPath)) {
            return false;
        }

        // A substring test, so any folder below the SD card root counts as well as the root
        // itself.
        return fullPath.contains(sdCardRootPath);
    }

    public static boolean isNotDocumentTreeUri(Uri treeUri) {
        return !isDocumentTreeUri(treeUri);
    }

    /**
     * 앱의 전용영역인지 검사
     * @param treeUri DocumentRootTree Uri
     * @return true : 전용영역, false : 그외
     */
    public static boolean isPackagePrivateStorageArea(@Nullable Uri treeUri) {
        if (isNotDocumentTreeUri(treeUri)) {
            return false;
        }

        String fullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
        if (StringUtils.isBlank(fullPath)) {
            return false;
        }

        String sdCardPackagePrivateArea = StorageType.getSdCardPackagePrivateArea();
        if (StringUtils.isBlank(sdCardPackagePrivateArea)) {
            return false;
        }

        // Substring test against the package-private area on the SD card, so its subfolders match
        // too.
        return fullPath.contains(sdCardPackagePrivateArea);
    }

    /**
     * SD카드 Root Tree Uri인지 검사
     * @param treeUri DocumentRootTree Uri
     * @return true : SD카드 루트, false : 그외
     */
    public static boolean isSdCardRootTreeUri(@Nullable Uri treeUri) {
        if (isNotDocumentTreeUri(treeUri)) {
            return false;
        }

        String fullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
        if (StringUtils.isBlank(fullPath)) {
            return false;
        }

        // Exact string equality, so a subfolder of the card root gives false; the converted path
        // carries no trailing separator from either part.
        return StringUtils.equals(fullPath, StorageType.EXTERNAL.getHeaderPath());
    }

    /**
     * SD카드 루트경로가 Tree 경로와 같은지 검사
     * @param context Context
     * @param treeUri DocumentTreeRoot Uri
     * @param savedSdCardRootTreeFullPath 저장된 SD카드 루트경로
     * @return true : 같음, false : 그외
     */
    public static boolean isValidRootTreeUri(@Nullable Context context, @Nullable Uri treeUri, @Nullable String savedSdCardRootTreeFullPath) {
        if (context == null || treeUri == null || StringUtils.isBlank(savedSdCardRootTreeFullPath)) {
            return false;
        }

        String fullPath = getFullPathFromTreeUri(context, treeUri);
        if (StringUtils.isBlank(fullPath)) {
            return false;
        }

        // Exact comparison of the converted path with the stored one, so any difference in casing
        // or trailing separator gives false.
        return StringUtils.equals(fullPath, savedSdCardRootTreeFullPath);
    }

    /**
     * Creates through the tree Uri every directory from the SD card root down to dirPath that is
     * not there yet, and returns true at once when dirPath already exists on the filesystem. It
     * does not check the Uri's shape or its grant itself, so callers have to have done that.
     * Example: header /storage/sd and dirPath /storage/sd/Movies/app walk Movies, then app.
     */
    public static boolean makeDirectoriesIfNeeded(Context context, Uri rootTreeUri, String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            throw new IllegalArgumentException("dirPath is blank.");
        }

        if (FileUtils.isExistFile(dirPath)) {
            return true;
        }

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, rootTreeUri);
        if (documentFile == null) {
            throw new IllegalStateException("rootTreeUri documentFile is null");
        }

        final String sdCardRootDirPath = StorageType.EXTERNAL.getHeaderPath();
        if (dirPath.length() <= sdCardRootDirPath.length() || !dirPath.contains(sdCardRootDirPath)) {
            throw new IllegalArgumentException("invalid sdCardRootDirPath. dirPath : " + dirPath + ", sdCardRootDirPath : " + sdCardRootDirPath);
        }

        // Drops the header path plus one character for the separator that follows it, e.g.
        // /storage/sd/Movies becomes Movies.
        String relativePath = dirPath.substring(sdCardRootDirPath.length() + 1);
        String[] pathSegments = relativePath.split(File.separator);
        for (String pathSegment : pathSegments) {
            DocumentFile subDirectoryFile = documentFile.findFile(pathSegment);
            if (subDirectoryFile == null) {
                subDirectoryFile = documentFile.createDirectory(pathSegment);
            }

            if (subDirectoryFile == null) {
                throw new IllegalStateException("Failed to createDirectory. pathSegment : " + pathSegment);
            }

            documentFile = subDirectoryFile;
        }

        // Reports whether the deepest directory reached by the walk exists now.
        return documentFile.exists();
    }

    /**
     * A refused grant is only logged; hasUriPermission's second pass then decides the outcome.
     */
    private static void takePersistableUriPermission(@NonNull Context context, @NonNull Uri uri, int modeFlag) {
        try {
            context.getContentResolver().takePersistableUriPermission(uri, modeFlag);
        } catch (SecurityException ex) {
            NLogger.e(TAG, "takePersistableUriPermission", "uri : " + uri + ", flags : " + modeFlag, ex);
        }
    }
}

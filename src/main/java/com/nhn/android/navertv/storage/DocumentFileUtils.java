/*
 * Maps between plain file paths on a removable volume and Storage Access Framework tree URIs, and
 * walks or builds document folders under a granted tree root. A tree URI's document id is split at
 * the colon into a volume id and a relative path. getVolumePath turns the id into a mount path by
 * reflection over the StorageManager volume list, and getFullPathFromTreeUri joins the two; the
 * is... predicates compare that result with StorageType paths. findDocumentFileFromPath and
 * makeDirectoriesIfNeeded strip StorageType.EXTERNAL's header path from a full path, then find or
 * create each remaining folder below the tree root.
 */
package com.nhn.android.navertv.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DocumentFileUtils {
    /**
     * First path segment of a tree URI; isDocumentTreeUri also needs at least one segment after
     * it.
     */
    private static final String TREE_URI_IDENTIFIER = "tree";

    /**
     * Splits a tree document id into volume id and relative path, e.g. "primary:Movies/tv" gives
     * volume "primary" and path "Movies/tv".
     */
    private static final String DOCUMENT_SEPERATOR = ":";
    /**
     * Volume id that getVolumePath matches against the volume reporting isPrimary rather than
     * against a uuid.
     */
    private static final String PRIMARY_VOLUME_NAME = "primary";

    /**
     * Type given to createFile for each new document made by findDocumentFileFromPath.
     */
    public static final String MIME_TYPE = "video/*";

    private static final String TAG = DocumentFileUtils.class.getSimpleName();

    /**
     * True only when the context is present, the URI has tree shape, its root is a readable and
     * writable directory, and a persisted grant for this exact URI exists; any exception is
     * reported as false. hasUriPermission runs with checkedRetry false, so a missing grant
     * triggers one attempt to take it. Because it is the last operand of the &&, that attempt only
     * happens after the cheaper checks pass.
     */
    public static boolean canWriteDirectory(@Nullable Context context, @Nullable Uri rootTreeUri) {
        try {
            if (context == null || isNotDocumentTreeUri(rootTreeUri)) {
                return false;
            }

            DocumentFile documentFile = DocumentFile.fromTreeUri(context, rootTreeUri);
            if (documentFile == null) {
                return false;
            }

            if (documentFile.isDirectory() && documentFile.canRead() && documentFile.canWrite() && hasUriPermission(context, rootTreeUri, false)) {
                return true;
            }
        } catch (Exception ignored) {
            // do nothing.
        }

        return false;
    }

    public static boolean delete(@NonNull DocumentFile documentFile) {
        return documentFile.delete();
    }

    /**
     * @return null 값을 반환하지 않습니다.
     */
    @NonNull
    public static DocumentFile findDocumentFileFromPath(@Nullable Context context,
                                                        @Nullable Uri rootTreeUri,
                                                        @Nullable String fullFilePath,
                                                        @Nullable String fileName) {
        // Every failure throws instead of returning. IllegalArgumentException covers a missing
        // context, a non-tree URI, a blank or mismatched path, or a path outside the external
        // header. IllegalStateException covers a missing grant or a provider that cannot resolve
        // or create documents.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (isNotDocumentTreeUri(rootTreeUri)) {
            throw new IllegalArgumentException("not documentTree Uri : " + rootTreeUri);
        }

        if (StringUtils.isBlank(fullFilePath) || StringUtils.isBlank(fileName)) {
            throw new IllegalArgumentException("invalid file path. fullPath : " + fullFilePath + ", fileName : " + fileName);
        }

        if (!hasUriPermission(context, rootTreeUri, false)) {
            throw new IllegalStateException("permission denied. rootTreeUri : " + rootTreeUri);
        }

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, rootTreeUri);
        if (documentFile == null) {
            throw new IllegalStateException("rootTreeUri documentFile is null");
        }

        // lastIndexOf picks the final occurrence, so a name that also appears in a folder name
        // still points at the file part; the character before it is taken to be the separator.
        int fileNameStartIndex = fullFilePath.lastIndexOf(fileName);
        if (fileNameStartIndex == -1) {
            throw new IllegalArgumentException("fullPath not contains fileName. fullPath : " + fullFilePath + ", fileName : " + fileName);
        }

        String sdCardRootDirPath = StorageType.EXTERNAL.getHeaderPath();
        // The header is only checked with contains, but subPath below cuts header length plus one
        // characters from the front, so the path is expected to begin with the header followed by
        // a separator.
        if (fullFilePath.length() <= sdCardRootDirPath.length() || !fullFilePath.contains(sdCardRootDirPath)) {
            throw new IllegalArgumentException("invalid sdCardRootDirPath. filePath : " + fullFilePath + ", sdCardRootDirPath : " + sdCardRootDirPath);
        }

        String remained = fullFilePath.substring(0, fileNameStartIndex - 1); // 슬래시를 하나 더 제외. /tv/000000.mp4 의 파일이름과 슬래시를 제외한 디렉토리 path를 사용하려 함.
        // Example: header "/storage/sd", fullFilePath "/storage/sd/tv/000000.mp4", fileName
        // "000000.mp4". The name starts at 15, remained is "/storage/sd/tv", and subPath is "tv".
        String subPath = remained.substring(sdCardRootDirPath.length() + 1);

        // Each segment is looked up in the current folder and created if absent, so after the loop
        // documentFile is the file's parent folder.
        String[] pathSegments = subPath.split(File.separator);
        for (String pathSegment : pathSegments) {
            DocumentFile found = documentFile.findFile(pathSegment);
            if (found == null) {
                documentFile = documentFile.createDirectory(pathSegment);
            } else {
                documentFile = found;
            }

            if (documentFile == null) {
                throw new IllegalStateException("Failed to createDirectory. pathSegment : " + pathSegment);
            }
        }

        DocumentFile streamDocument = null;
        // An existing document is searched for only when the plain path exists on disk; otherwise
        // findFile is skipped and a new document is created directly.
        if (FileUtils.isExistFile(fullFilePath)) {
            streamDocument = documentFile.findFile(fileName);
        }

        if (streamDocument == null) {
            streamDocument = documentFile.createFile(MIME_TYPE, fileName);
        }

        if (streamDocument == null) {
            throw new IllegalStateException("Failed to createFile. fileName : " + fileName);
        }

        return streamDocument;
    }

    /**
     * Returns the text between the first and second colon of the tree document id, or
     * File.separator when there is none. For example, "primary:Movies" gives "Movies", and
     * "primary:" gives "/" because split drops the trailing empty piece.
     */
    private static String getDocumentPathFromTreeUri(Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(DOCUMENT_SEPERATOR);

        if (split.length >= 2 && split[1] != null) {
            return split[1];
        } else {
            return File.separator;
        }
    }

    @Nullable
    public static String getFullPathFromTreeUri(@Nullable Context context, @Nullable Uri treeUri) {
        // Result is null only for null inputs. It is File.separator when no mounted volume matches
        // the volume id. Otherwise it is the volume path joined to the relative path, each
        // stripped of one trailing separator: volume "/storage/emulated/0/" with id
        // "primary:Movies/" gives "/storage/emulated/0/Movies", and id "primary:" yields the bare
        // volume path.
        if (context == null || treeUri == null) {
            return null;
        }

        String volumePath = DocumentFileUtils.getVolumePath(context, getVolumeIdFromTreeUri(treeUri));
        if (volumePath == null) {
            return File.separator;
        }

        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }

        String documentPath = getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }

        if (StringUtils.isBlank(documentPath)) {
            return volumePath;
        }

        // The relative part normally has no leading slash, so one is inserted; an existing leading
        // slash is kept rather than doubled.
        String fullPath = volumePath + (documentPath.startsWith(File.separator) ? documentPath : File.separator + documentPath);
        NLogger.e(TAG, "getFullPathFromTreeUri", "{ treeUri : " + treeUri + " , volumePath : " + volumePath + " , documentPath : " + documentPath + " , fullPath : " + fullPath + " }", true);

        return fullPath;
    }

    /**
     * Returns the text before the first colon; null only when splitting leaves no pieces, as for
     * an id made of colons alone.
     */
    private static String getVolumeIdFromTreeUri(Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(DOCUMENT_SEPERATOR);

        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * Resolves a volume id to a mount path by reflecting on StorageManager.getVolumeList and on
     * StorageVolume's getUuid, getPath and isPrimary. Volumes are checked in list order and the
     * first match wins: the primary volume for id "primary", a volume whose uuid equals the id, or
     * a volume with no uuid whose path contains the id. No match, a missing StorageManager or a
     * reflection failure gives null.
     */
    @Nullable
    private static String getVolumePath(@NonNull Context context, String volumeId) {
        try {
            final StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (storageManager == null) {
                return null;
            }

            final Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            final Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            final Method getUuid = storageVolumeClazz.getMethod("getUuid");
            final Method getPath = storageVolumeClazz.getMethod("getPath");
            final Method isPrimary = storageVolumeClazz.getMethod("isPrimary");

            final Object result = getVolumeList.invoke(storageManager);
            final int length = Array.getLength(result);
            // An empty list is only logged; the loop then runs zero times and null is returned.
            if (length == 0) {
                NLogger.w(TAG, "getVolumePath", "volumeList length is 0");
            }

            for (int i = 0; i < length; i++) {
                final Object storageVolumeElement = Array.get(result, i);
                final String uuid = (String) getUuid.invoke(storageVolumeElement);

                if ((boolean) isPrimary.invoke(storageVolumeElement) && PRIMARY_VOLUME_NAME.equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement); // primary like sdcard
                } else {
                    if (uuid != null && uuid.equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement); // except sdcard
                    } else if (uuid == null) {
                        String volumePathString = (String) getPath.invoke(storageVolumeElement);
                        if(StringUtils.isNotBlank(volumePathString) && volumePathString.contains(volumeId)) {
                            NLogger.i(TAG, "getVolumePath", "uuid is null, but not primary volume. { volumeId : " + volumeId + ", volumePath : " + volumePathString + " }");
                            return volumePathString; // maybe sdcard..
                        } else {
                            NLogger.e(TAG, "getVolumePath", "uuid is null, but not primary volume. volumePath doesn't contain volumeIdString!!! { volumeId : " + volumeId + ", volumePath : " + volumePathString + " }");
                        }
                    } else {
                        NLogger.i(TAG, "getVolumePath", "uuid is not null, but not equals volumeId. volumeList[" + i + "] uuid: " + uuid + ", volumeId: " + volumeId);
                    }
                }
            }

            return null;
        } catch (Exception e) {
            NLogger.e(TAG, "getVolumePath", "Exception occured while getVolumePath()", e);
            return null;
        }
    }

    /**
     * Looks for a persisted grant whose URI equals rootTreeUri exactly, so a grant on another
     * tree, even a parent one, does not count. When none is found and checkedRetry is false, it
     * tries to take the grant with mode flags 3 and checks again with checkedRetry true, so there
     * is at most one attempt. A SecurityException gives false.
     */
    public static boolean hasUriPermission(@NonNull Context context, @NonNull Uri rootTreeUri, boolean checkedRetry) {
        try {
            final ContentResolver resolver = context.getContentResolver();
            List<UriPermission> persistedList = resolver.getPersistedUriPermissions();
            if (CollectionUtils.isNotEmpty(persistedList)) {
                for (UriPermission permission : persistedList) {
                    if (permission.getUri().equals(rootTreeUri)) {
                        // 권한이 존재하고 있는 경우 true.
                        return true;
                    }
                }
            }

            // 권한이 존재하고 있지 않기때문에 한번 권한부여하고 한번만 재체크
            if (!checkedRetry) {
                // takePersistableUriPermission swallows its own SecurityException, so the recheck
                // runs whether or not the grant was taken.
                takePersistableUriPermission(context, rootTreeUri, 3);
                return hasUriPermission(context, rootTreeUri, true);
            }
        } catch (SecurityException ex) {
            NLogger.e(TAG, "hasUriPermission", "uri : " + rootTreeUri + ", retry : " + checkedRetry , ex);
        }
        return false;
    }

    /**
     * Tests URI shape only: at least two path segments with "tree" first; the authority is not
     * checked.
     */
    private static boolean isDocumentTreeUri(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }

        final List<String> pathSegments = uri.getPathSegments();

        //noinspection SimplifiableIfStatement
        if (pathSegments.size() >= 2 && TREE_URI_IDENTIFIER.equals(pathSegments.get(0))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the full path with the application context and tests it with contains, so any tree
     * inside the external header path, not only its root, gives true.
     */
    public static boolean isInSdCardTreeUri(@Nullable Uri treeUri) {
        // sdcard 에 있는 저장공간 여부판단

        if (isNotDocumentTreeUri(treeUri)) {
            return false;
        }

        String treeFullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
        if (StringUtils.isBlank(treeFullPath)) {
            return false;
        }

        String sdCardHeaderPath = StorageType.EXTERNAL.getHeaderPath();
        if (StringUtils.isBlank(sdCardHeaderPath)) {
            return false;
        }

        return treeFullPath.contains(sdCardHeaderPath);
    }

    public static boolean isNotDocumentTreeUri(Uri uri) {
        return !isDocumentTreeUri(uri);
    }

    /**
     * Same contains test as isInSdCardTreeUri, but against the package-private area on the sd
     * card; a blank area string gives false.
     */
    public static boolean isPackagePrivateStorageArea(@Nullable Uri treeUri) {
        if (isNotDocumentTreeUri(treeUri)) {
            return false;
        }

        String treeFullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), treeUri);
        if (StringUtils.isBlank(treeFullPath) || StringUtils.isBlank(StorageType.getSdCardPackagePrivateArea())) {
            return false;
        }

        return treeFullPath.contains(StorageType.getSdCardPackagePrivateArea());
    }

    /**
     * Requires exact equality with the external header path, so only a tree on that root qualifies
     * and subfolders give false.
     */
    public static boolean isSdCardRootTreeUri(@Nullable Uri uri) {
        if (isNotDocumentTreeUri(uri)) {
            return false;
        }

        final String fullPath = getFullPathFromTreeUri(NGlobalApplication.getContext(), uri);
        if (StringUtils.isBlank(fullPath)) {
            return false;
        }

        // treeUri가 sdCard폴더 자체인 경우
        return StringUtils.equals(fullPath, StorageType.EXTERNAL.getHeaderPath());
    }

    /**
     * Compares the resolved tree path with fullDirPath by exact string equality; neither the grant
     * nor the folder's existence is checked.
     */
    public static boolean isValidRootTreeUri(@Nullable Context context, @Nullable Uri rootTreeUri, @Nullable String fullDirPath) {
        if (context == null || rootTreeUri == null || StringUtils.isBlank(fullDirPath)) {
            return false;
        }

        String rootTreePath = getFullPathFromTreeUri(context, rootTreeUri);
        if (StringUtils.isBlank(rootTreePath)) {
            return false;
        }

        return StringUtils.equals(rootTreePath, fullDirPath);
    }

    /**
     * Returns true at once when dirPath already exists on disk, without touching the tree.
     * Otherwise it walks the part of dirPath after the external header under treeUri and creates
     * each missing folder. No grant check is made here, and creation failures throw.
     */
    public static boolean makeDirectoriesIfNeeded(Context context, Uri treeUri, String dirPath) {
        if (StringUtils.isBlank(dirPath)) {
            throw new IllegalArgumentException("dirPath is blank.");
        }

        if (FileUtils.isExistFile(dirPath)) {
            return true;
        }

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);
        if (documentFile == null) {
            throw new IllegalStateException("rootTreeUri documentFile is null");
        }

        String sdCardRootDirPath = StorageType.EXTERNAL.getHeaderPath();
        if (dirPath.length() <= sdCardRootDirPath.length() || !dirPath.contains(sdCardRootDirPath)) {
            throw new IllegalArgumentException("invalid sdCardRootDirPath. dirPath : " + dirPath + ", sdCardRootDirPath : " + sdCardRootDirPath);
        }

        // Example: header "/storage/sd" and dirPath "/storage/sd/tv/a" give remained "tv/a" and
        // the segments "tv" and "a".
        String remained = dirPath.substring(sdCardRootDirPath.length() + 1);
        String[] directories = remained.split(File.separator);

        for (String pathSegment : directories) {
            DocumentFile found = documentFile.findFile(pathSegment);
            if (found == null) {
                documentFile = documentFile.createDirectory(pathSegment);
            } else {
                documentFile = found;
            }

            if (documentFile == null) {
                throw new IllegalStateException("Failed to createDirectory. pathSegment : " + pathSegment);
            }
        }

        return documentFile.exists();
    }

    /**
     * SecurityException is logged and swallowed, so callers learn the outcome only by rechecking
     * the persisted grants.
     */
    private static void takePersistableUriPermission(@NonNull Context context, @NonNull Uri rootTreeUri, int modeFlags) {
        try {
            context.getContentResolver().takePersistableUriPermission(rootTreeUri, modeFlags);
        } catch (SecurityException ex) {
            NLogger.e(TAG, "takePersistableUriPermission", "uri : " + rootTreeUri + ", flags : " + modeFlags, ex);
        }
    }
}

/*
 * Wraps a downloaded video file together with the storage directory it lives in and its parsed
 * name format. The constructors find the DirectoryType from the absolute path and refuse files
 * outside every known directory. Creating directories, opening a stream and deleting go through
 * that directory's StorageAccessStrategy, while exists and length read the File directly. The
 * format classification methods use instanceof checks on the Format. toEntity turns the file into
 * a DownloadedContent record tagged with its storage type.
 */
package com.nhn.android.navertv.base.storage.file;

import com.nhn.android.navertv.base.db.Persistable;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.base.storage.DirectoryType;
import com.nhn.android.navertv.base.storage.ProtectionType;
import com.nhn.android.navertv.base.storage.StorageAccessStrategy;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.OutputStream;

public class VodFile implements Persistable<DownloadedContent>, McmsParsable {
    public static final String TAG = "VodFile";

    @NonNull
    private final File file;
    private final DirectoryType directoryType;
    private final StorageAccessStrategy storageAccessStrategy;

    @NonNull
    protected final Format format;

    public VodFile(@NonNull String filePath) throws VodFileException {
        this(new File(filePath));
    }

    public VodFile(@NonNull File file) throws VodFileException {
        // The format is parsed from the file name alone, not from the full path.
        this(file, FormatCompat.type(file.getName()));
    }

    /**
     * A VodFile exists only for paths that DirectoryType.of resolves, so directoryType and
     * storageAccessStrategy are set from the same lookup.
     */
    public VodFile(@NonNull File file, @NonNull Format format) throws VodFileException {
        DirectoryType directoryType = DirectoryType.of(file.getAbsolutePath());

        if (directoryType == null) {
            throw new VodFileException("file should be located in one of DirectoryTypes. filePath : " + file.getAbsolutePath());
        }

        this.file = file;
        this.directoryType = directoryType;
        this.storageAccessStrategy = directoryType.getAccessStrategy();
        this.format = format;
    }

    public String getName() {
        return file.getName();
    }

    @NonNull
    public StorageType getStorageType() {
        return directoryType.getStorageType();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @NonNull
    @Override
    public String toString() {
        return "VodFile{" +
                "file=" + file +
                "', directoryType=" + directoryType +
                "', format=" + format +
                "'}";
    }

    @NonNull
    @Override
    public DownloadedContent toEntity() {
        // The format builds the entity, and this method only adds the storage type of the
        // directory the file was found in.
        DownloadedContent content = format.toEntity();
        content.setPriorityStorageType(directoryType.getStorageType());
        return content;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof VodFile)) {
            return false;
        }

        VodFile vodFile = (VodFile) o;
        // Equality compares absolute paths only, so two instances with different formats but the
        // same path are equal.
        return StringUtils.equals(getAbsolutePath(), vodFile.getAbsolutePath());
    }

    /**
     * Directory creation, output and deletion use the strategy of the file's directory rather than
     * java.io.File calls.
     */
    public boolean makeDirectories() {
        return storageAccessStrategy.makeDirectories(file);
    }

    public OutputStream openOutputStream() throws Exception {
        return storageAccessStrategy.openOutputStream(file);
    }

    public boolean delete() {
        return storageAccessStrategy.delete(file);
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        // A missing file reports 0 instead of failing.
        return file.exists() ? file.length() : 0;
    }

    public boolean isDashFile() {
        return getFileIdFormatType() == FileIdFormatType.DASH;
    }

    public boolean isNcgFile() {
        // True if either the purchase-id format is NcgFormat or the file-id format type is NCG, so
        // both naming schemes count.
        return getPurchaseIdFormatType() == PurchaseIdFormatType.NCG || getFileIdFormatType() == FileIdFormatType.NCG;
    }

    public boolean isDrmFile() {
        return isDashFile() || isNcgFile();
    }

    public boolean isNonDrmFile() {
        // Same two-sided check as isNcgFile, matching NonDrmFormat or a file-id type of MP4.
        return getPurchaseIdFormatType() == PurchaseIdFormatType.NON_DRM || getFileIdFormatType() == FileIdFormatType.MP4;
    }

    public boolean isValid() {
        if (directoryType == null) {
            return false;
        }

        // InvalidFormat is rejected before the format's own isValid check runs.
        if (format instanceof InvalidFormat) {
            return false;
        }

        return format != null && format.isValid();
    }

    public boolean isNotValid() {
        return !isValid();
    }

    public boolean isFileIdFormat() {
        return format instanceof FileIdFormat;
    }

    public boolean isPurchaseIdFormat() {
        return format instanceof PurchaseIdFormat;
    }

    @NonNull
    public Format getFormat() {
        return format;
    }

    @NonNull
    public FormatCompat getFormatType() {
        return FormatCompat.type(format);
    }

    public String getFileName() {
        // Unlike getName, an invalid file gives an empty string here.
        if (isNotValid()) {
            return "";
        }
        return file.getName();
    }

    public String getIdentifier() {
        return format.getIdentifier();
    }

    public FileIdFormatType getFileIdFormatType() {
        // Formats that are not FileIdFormat report UNKNOWN, so isDashFile is false for every
        // purchase-id format.
        if (format instanceof FileIdFormat) {
            return ((FileIdFormat) format).getFormatType();
        }
        return FileIdFormatType.UNKNOWN;
    }

    public PurchaseIdFormatType getPurchaseIdFormatType() {
        // Any other format, including every FileIdFormat, reports INVALID.
        if (format instanceof NonDrmFormat) {
            return PurchaseIdFormatType.NON_DRM;
        } else if (format instanceof NcgFormat) {
            return PurchaseIdFormatType.NCG;
        } else {
            return PurchaseIdFormatType.INVALID;
        }
    }

    @NonNull
    public ProtectionType getProductType() {
        return directoryType.getProtectionType();
    }

    DirectoryType getDirectoryType() {
        return directoryType;
    }
}

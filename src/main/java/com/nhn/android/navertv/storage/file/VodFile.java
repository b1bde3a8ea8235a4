/*
 * Wraps a downloaded video file with the storage directory it sits in and the name format that
 * describes it. The public constructors pick a Format from the file name and then resolve a
 * DirectoryType from the absolute path; a path outside every directory type throws
 * VodFileException. The directory type supplies the access strategy used to delete, create
 * directories and write, and also supplies the storage and protection types. The DRM checks
 * combine the purchase-id format type with the file-id format type, and toEntity adds the storage
 * type to the entity the format builds.
 */
package com.nhn.android.navertv.storage.file;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.db.Persistable;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.storage.DirectoryType;
import com.nhn.android.navertv.storage.ProtectionType;
import com.nhn.android.navertv.storage.StorageAccessStrategy;
import com.nhn.android.navertv.storage.StorageType;

import java.io.File;
import java.io.OutputStream;

public class VodFile implements Persistable<DownloadedContent>, McmsParsable {
    public static final String TAG = "VodFile";
    private final File file;
    private final DirectoryType directoryType;
    private final StorageAccessStrategy storageAccessStrategy;
    protected final Format format;

    /**
     * Throws VodFileException when the path is not inside one of the DirectoryTypes.
     */
    public VodFile(@NonNull String str) throws VodFileException {
        this(new File(str));
    }

    /**
     * Goes through the directory's access strategy, not File.delete, so deletion follows that
     * storage's rules.
     */
    public boolean delete() {
        return this.storageAccessStrategy.delete(this.file);
    }

    public boolean exists() {
        return this.file.exists();
    }

    public String getAbsolutePath() {
        return this.file.getAbsolutePath();
    }

    DirectoryType getDirectoryType() {
        return this.directoryType;
    }

    public FileIdFormatType getFileIdFormatType() {
        // Formats that are not FileIdFormat report UNKNOWN.
        return this.format instanceof FileIdFormat ? ((FileIdFormat) this.format).getFormatType() : FileIdFormatType.UNKNOWN;
    }

    public String getFileName() {
        // Gives an empty string for an invalid file, unlike getName, which always returns the raw
        // name.
        return isNotValid() ? "" : this.file.getName();
    }

    public Format getFormat() {
        return this.format;
    }

    @NonNull
    public FormatCompat getFormatType() {
        return FormatCompat.type(this.format);
    }

    public String getIdentifier() {
        return this.format.getIdentifier();
    }

    public String getName() {
        return this.file.getName();
    }

    @NonNull
    public ProtectionType getProductType() {
        return this.directoryType.getProtectionType();
    }

    @NonNull
    public PurchaseIdFormatType getPurchaseIdFormatType() {
        // NonDrmFormat maps to NON_DRM, NcgFormat to NCG, and any other format to INVALID.
        return this.format instanceof NonDrmFormat ? PurchaseIdFormatType.NON_DRM : this.format instanceof NcgFormat ? PurchaseIdFormatType.NCG : PurchaseIdFormatType.INVALID;
    }

    @NonNull
    public StorageType getStorageType() {
        return this.directoryType.getStorageType();
    }

    public boolean isDashFile() {
        return getFileIdFormatType() == FileIdFormatType.DASH;
    }

    public boolean isDrmFile() {
        return isDashFile() || isNcgFile();
    }

    public boolean isFileIdFormat() {
        return this.format instanceof FileIdFormat;
    }

    public boolean isNcgFile() {
        // True for an NCG purchase-id format or an NCG file-id format.
        return getPurchaseIdFormatType() == PurchaseIdFormatType.NCG ? true : getFileIdFormatType() == FileIdFormatType.NCG;
    }

    public boolean isNonDrmFile() {
        // True for a NonDrmFormat name or an MP4 file-id format.
        return getPurchaseIdFormatType() == PurchaseIdFormatType.NON_DRM ? true : getFileIdFormatType() == FileIdFormatType.MP4;
    }

    public boolean isNotValid() {
        return !isValid();
    }

    public boolean isPurchaseIdFormat() {
        return this.format instanceof PurchaseIdFormat;
    }

    public boolean isValid() {
        if (this.directoryType == null) {
            return false;
        }
        // InvalidFormat is rejected before its isValid is called.
        if (this.format instanceof InvalidFormat) {
            return false;
        }
        // format.isValid may run the name parser the first time it is called.
        return this.format == null ? false : this.format.isValid();
    }

    public long length() {
        // A missing file counts as 0 bytes instead of whatever File.length reports for it.
        return this.file.exists() ? this.file.length() : 0;
    }

    public boolean makeDirectories() {
        return this.storageAccessStrategy.makeDirectories(this.file);
    }

    public OutputStream openOutputStream() throws Exception {
        return this.storageAccessStrategy.openOutputStream(this.file);
    }

    @Override
    @NonNull
    public String toString() {
        return "VodFile{file=" + this.file + '\'' + ", directoryType=" + this.directoryType + '\'' + ", format=" + this.format + "'" + "}";
    }

    public VodFile(@NonNull File file) throws VodFileException {
        // The format depends only on the file name; the directory is checked afterwards in the
        // private constructor.
        this(file, FormatCompat.type(file.getName()));
    }

    @Override
    @NonNull
    public DownloadedContent toEntity() {
        // The format supplies the entity, and the file's storage type becomes its priority storage
        // type.
        DownloadedContent entity = this.format.toEntity();
        entity.setPriorityStorageType(this.directoryType.getStorageType());
        return entity;
    }

    private VodFile(@NonNull File file, @NonNull Format format) throws VodFileException {
        // The directory type is looked up from the absolute path, so a relative path resolves
        // against the current working directory.
        DirectoryType type = DirectoryType.of(file.getAbsolutePath());
        if (type == null) {
            throw new VodFileException("file should be located in one of DirectoryTypes. filePath : " + file.getAbsolutePath());
        }
        this.file = file;
        this.directoryType = type;
        // The strategy is fixed at construction, so later delete and write calls all use this
        // directory's strategy.
        this.storageAccessStrategy = this.directoryType.getAccessStrategy();
        this.format = format;
    }
}

/*
 * Base class for parsed download file names. A subclass's parseFileName fills its fields and sets
 * parsed. isValid triggers that parsing lazily and skips it on later calls once a parse has
 * succeeded.
 */
package com.nhn.android.navertv.base.storage.file;

import com.nhn.android.navertv.base.db.Persistable;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;

public abstract class Format implements Persistable<DownloadedContent> {

    public static final String TAG = "Format";

    public static final String NCG_SMI_EXTENSION = "ncg.smi";
    public static final String SMI_EXTENSION = ".smi";
    public static final String MP4_EXTENSION = ".mp4";

    public static final String FILE_NAME_SPLIT_TOKEN = "_";

    public static final int INVALID_ID = 0;
    public static final String INVALID_IDENTIFIER = "";

    protected final String fileName;
    /**
     * Starts as INVALID_IDENTIFIER, and the isValid overrides in the subclasses require it to stay
     * blank.
     */
    protected String identifier;
    protected boolean parsed;

    Format(String fileName) {
        this.fileName = fileName;

        this.identifier = INVALID_IDENTIFIER;
        this.parsed = false;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isValid() {
        // A failed parse leaves parsed false, so each later call parses again.
        return parsed || parseFileName();
    }

    abstract boolean parseFileName();

    @Override
    public String toString() {
        return "Format{" +
                "fileName='" + fileName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", parsed=" + parsed +
                '}';
    }

}

/*
 * Base for the parsers that read download metadata out of a video file name and turn it into a
 * DownloadedContent entity. A subclass fills its own fields in parseFileName and sets parsed.
 * isValid parses lazily, only until the first success, so a failed parse is retried on every call.
 */
package com.nhn.android.navertv.storage.file;

import com.nhn.android.navertv.db.Persistable;
import com.nhn.android.navertv.db.entity.DownloadedContent;

public abstract class Format implements Persistable<DownloadedContent> {
    public static final String FILE_NAME_SPLIT_TOKEN = "_";
    public static final int INVALID_ID = 0;
    public static final String INVALID_IDENTIFIER = "";
    public static final String MP4_EXTENSION = ".mp4";
    public static final String NCG_SMI_EXTENSION = "ncg.smi";
    public static final String SMI_EXTENSION = ".smi";
    public static final String TAG = "Format";
    protected final String fileName;
    protected String identifier;
    /**
     * Set only by subclass parsers; once true, isValid skips parsing.
     */
    protected boolean parsed;

    Format(String str) {
        this.fileName = str;
        this.identifier = INVALID_IDENTIFIER;
        this.parsed = false;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public boolean isValid() {
        return this.parsed || parseFileName();
    }

    abstract boolean parseFileName();

    @Override
    public String toString() {
        return "Format{fileName='" + this.fileName + '\'' + ", identifier='" + this.identifier + '\'' + ", parsed=" + this.parsed + '}';
    }
}

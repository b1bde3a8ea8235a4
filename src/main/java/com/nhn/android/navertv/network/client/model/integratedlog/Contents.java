/*
 * Serializable description of one piece of content for integrated logging: a sequence number, a
 * title, an optional corp and an optional file, each written by Gson under its JSON key. The file
 * can be attached or replaced after construction through setFile, and toString prints every field
 * for debug output.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contents implements Serializable {

    private static final long serialVersionUID = 1799717728348918088L;

    @SerializedName("contentsSeq")
    @Expose
    int contentsSeq;

    @SerializedName("contentsTitle")
    @Expose
    String contentsTitle;

    @SerializedName("cp")
    @Expose
    Corp cp;

    @Nullable
    @SerializedName("file")
    @Expose
    File file;

    /**
     * Short form for when neither corp nor file is known; both stay null.
     */
    public Contents(int contentsSeq, String contentsTitle) {
        this(contentsSeq, contentsTitle, null, null);
    }

    public Contents(int contentsSeq, String contentsTitle, Corp cp, File file) {
        this.contentsSeq = contentsSeq;
        this.contentsTitle = contentsTitle;
        this.cp = cp;
        this.file = file;
    }

    @Nullable
    public File getFile() {
        return file;
    }

    /**
     * Replaces the file; passing null clears it, which getFile's Nullable mark allows.
     */
    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "Contents{" +
                "contentsSeq=" + contentsSeq +
                ", contentsTitle='" + contentsTitle + '\'' +
                ", cp=" + cp +
                ", file=" + file +
                '}';
    }
}

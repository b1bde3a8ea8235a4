/*
 * Serializable log model of a played content item: its sequence number, title, content provider
 * Corp and an optional File. Equality covers all four fields, and only the file can change after
 * construction.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class Contents implements Serializable {
	private static final long serialVersionUID = 1799717728348918088L;
	@Expose
	@SerializedName("contentsSeq")
	final int contentsSeq;
	@Expose
	@SerializedName("contentsTitle")
	final String contentsTitle;
	@Expose
	@SerializedName("cp")
	final Corp cp;
	@Expose
	@SerializedName("file")
	@Nullable
	File file;
	
	public Contents(int contentsSeq, String contentsTitle) {
		// Title-only form; cp and file stay null.
		this(contentsSeq, contentsTitle, null, null);
	}

	public Contents(int contentsSeq, String contentsTitle, Corp cp, File file) {
		this.contentsSeq = contentsSeq;
		this.contentsTitle = contentsTitle;
		this.cp = cp;
		this.file = file;
	}

	public Contents(Contents sources) {
		// Copies field values, so cp and file are the same objects as in the source rather than
		// copies.
		this(sources.contentsSeq, sources.contentsTitle, sources.cp, sources.file);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Contents)) return false;
		Contents contents = (Contents) o;
		return contentsSeq == contents.contentsSeq && Objects.equals(contentsTitle, contents.contentsTitle) && Objects.equals(cp, contents.cp) && Objects.equals(file, contents.file);
	}

	@Nullable
	public File getFile() {
		return file;
	}

	@Override
	public int hashCode() {

		return Objects.hash(contentsSeq, contentsTitle, cp, file);
	}

	/**
	 * Because file takes part in equals and hashCode, setting it changes how this object hashes
	 * and compares inside hash-based collections.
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

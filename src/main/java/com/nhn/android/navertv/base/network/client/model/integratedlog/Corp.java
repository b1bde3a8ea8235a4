/*
 * Serializable content provider entry, holding a sequence number and a name, that is embedded in
 * Contents. It has no explicit constructor, so its fields are filled only by Gson or by code in
 * the same package.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Corp implements Serializable {
	private static final long serialVersionUID = -8048509914270092167L;
	@Expose
	@SerializedName("cpSeq")
	int cpSeq;
	@Expose
	@SerializedName("cpName")
	String cpName;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Corp)) return false;
		Corp corp = (Corp) o;
		// Names are compared with Objects.equals, so two null names match.
		return cpSeq == corp.cpSeq && Objects.equals(cpName, corp.cpName);
	}

	@Override
	public int hashCode() {

		return Objects.hash(cpSeq, cpName);
	}

	@Override
	public String toString() {
		return "Corp{" +
				"cpSeq=" + cpSeq +
				", cpName='" + cpName + '\'' +
				'}';
	}
}

/*
 * Holds the header block of an integrated log payload: uuid, version, creation timestamp and event
 * list are fixed at construction, while sequence and launch timestamp are optional and filled in
 * later through setters. Gson maps each field to its annotated JSON key, and Serializable lets the
 * object be passed as a Java object.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Header implements Serializable {

    private static final long serialVersionUID = 393897281479919044L;
    @Expose
    @SerializedName("uuid")
    final String uuid;
    @Expose
    @SerializedName("timestamp")
    final long timeStamp;
    @Expose
    @SerializedName("version")
    final String version;
    @Expose
    @SerializedName("events")
    final List<Event> events;
    /**
     * Boxed so it stays null until setSequence or setLaunchTimestamp is called; Gson leaves null
     * fields out unless configured to serialize nulls.
     */
    @Expose
    @SerializedName("sequence")
    Integer sequence;
    @Expose
    @SerializedName("launchTimestamp")
    Long launchTimestamp;

    public Header(String uuid, String version, long timeStamp, List<Event> events) {
        this.uuid = uuid;
        this.version = version;
        this.timeStamp = timeStamp;
        this.events = events;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setLaunchTimestamp(Long launchTimestamp) {
        this.launchTimestamp = launchTimestamp;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return "Header{" +
                "uuid='" + uuid + '\'' +
                ", timeStamp=" + timeStamp +
                ", version='" + version + '\'' +
                ", events=" + events +
                ", sequence=" + sequence +
                ", launchTimestamp=" + launchTimestamp +
                '}';
    }
}

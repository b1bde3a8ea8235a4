/*
 * Serializable header of one log payload: a uuid, a version, a timestamp and the list of events.
 * It also holds an optional sequence number and launch timestamp, which are set after
 * construction. It forms the header block of PushCommonLogRequest.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Header implements Serializable {


    private static final long serialVersionUID = 393897281479919044L;

    @SerializedName("uuid")
    @Expose
    String uuid;

    @SerializedName("timestamp")
    @Expose
    long timeStamp;

    @SerializedName("version")
    @Expose
    String version;

    @SerializedName("events")
    @Expose
    List<Event> events;

    /**
     * Boxed so that sequence and launchTimestamp stay null until their setters run.
     */
    @SerializedName("sequence")
    @Expose
    Integer sequence;

    @SerializedName("launchTimestamp")
    @Expose
    Long launchTimestamp;

    public Header(String uuid, String version, long timeStamp, List<Event> events) {
        this.uuid = uuid;
        this.version = version;
        this.timeStamp = timeStamp;
        this.events = events;
    }

    /**
     * Returns the list given to the constructor, not a copy, so changes made through it alter this
     * header's events.
     */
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

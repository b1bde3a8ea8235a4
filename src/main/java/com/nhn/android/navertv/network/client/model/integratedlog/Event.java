/*
 * One log event: a group and a type taken from enum names, a creation time in epoch milliseconds,
 * and an optional media time, text value, numeric value and code. Events are built only through
 * the static create overloads. These stamp System.currentTimeMillis() and route to one of four
 * private constructors, depending on which optional fields apply. setMediaTime returns this, so it
 * can be chained onto create. The nested Value enum also maps player buffering types, subtitle
 * sizes and full-screen modes onto logged value names.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.player.constants.FullScreenMode;
import com.nhn.android.navertv.player.constants.SubtitleSize;

import java.io.Serializable;

public class Event implements Serializable {


    private static final long serialVersionUID = -9084900931766090678L;

    @SerializedName("group")
    @Expose
    String group;

    @SerializedName("type")
    @Expose
    String type;

    /**
     * Wall-clock creation time in milliseconds, set by create rather than supplied by callers, and
     * serialized as timestamp.
     */
    @SerializedName("timestamp")
    @Expose
    long timeStamp;

    @SerializedName("mediaTime")
    @Expose
    MediaTime mediaTime;

    @SerializedName("value")
    @Expose
    String value;

    /**
     * Boxed so it can stay null when an event carries no numeric value; the double constructors
     * autobox into it.
     */
    @SerializedName("valueNumber")
    @Expose
    Double valueNumber;

    @SerializedName("code")
    @Expose
    String code;

    private Event(String group, String type, long timeStamp, String value) {
        this.group = group;
        this.type = type;
        this.timeStamp = timeStamp;
        this.value = value;
    }

    /**
     * Event with only group, type and timestamp; value, valueNumber, code and mediaTime all stay
     * null.
     */
    public static Event create(Group group, Type type) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(), null);
    }

    /**
     * Mutates and returns this, so it chains as
     * Event.create(...).setMediaTime(MediaTime.from(ms)).
     */
    public Event setMediaTime(MediaTime mediaTime) {
        this.mediaTime = mediaTime;
        return this;
    }

    public static Event create(Group group, Type type, String value) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(), value);
    }

    /**
     * Only overload that fills code, alongside a text value.
     */
    public static Event create(Group group, Type type, String value, String code) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(), value, code);
    }

    private Event(String group, String type, long timeStamp, String value, String code) {
        this.group = group;
        this.type = type;
        this.timeStamp = timeStamp;
        this.value = value;
        this.code = code;
    }

    /**
     * Stores the enum name as text together with the number; for example, create(g, t, Value.SEEK,
     * 1.5) gives value "SEEK" and valueNumber 1.5.
     */
    public static Event create(Group group, Type type, Value value, double valueNumber) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(),
                value.name(), valueNumber);
    }


    public static Event create(Group group, Type type, Value value) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(), value.name());
    }

    /**
     * Number-only event; value stays null.
     */
    public static Event create(Group group, Type type, double valueNumber) {
        return new Event(group.name(), type.name(), System.currentTimeMillis(), valueNumber);
    }

    private Event(String group, String type, long timeStamp, double valueNumber) {
        this.group = group;
        this.type = type;
        this.timeStamp = timeStamp;
        this.valueNumber = valueNumber;
    }

    private Event(String group, String type, long timeStamp, String value, double valueNumber) {
        this.group = group;
        this.type = type;
        this.timeStamp = timeStamp;
        this.value = value;
        this.valueNumber = valueNumber;
    }

    @Override
    public String toString() {
        return "Event{" +
                "group='" + group + '\'' +
                ", type='" + type + '\'' +
                ", timeStamp=" + timeStamp +
                ", mediaTime=" + mediaTime +
                ", value='" + value + '\'' +
                ", valueNumber=" + valueNumber +
                '}';

    }

    /**
     * Group and Type are logged by name(), so renaming a constant changes the string that is sent.
     */
    public enum Group {
        APP, PLAY, PLAY_CONFIG, DOWNLOAD, PUSH, PLAYER_ANALYTICS
    }

    public enum Type {

        LAUNCH_APP,

        START,
        STOP,
        ERROR,
        ERROR_CODE,

        REQUEST_STREAMING,
        REQUEST_PLAYING_FILE,

        RENDERING_FIRST_FRAME,

        SEEK,

        KEEP_PLAYING,
        KEEP_BUFFERING,
        START_BUFFERING,
        END_BUFFERING,

        CHANGE_SCREEN_QUALITY,
        SCREEN_QUALITY,

        CAPTION,
        CAPTION_BACKGROUND,
        CAPTION_LANGUAGE,
        CAPTION_SIZE,

        PLAY_SPEED,
        POPUP,

        SCREEN_LOCK,
        SCREEN_TYPE,
        SCREEN_RATIO,
        SCREEN_SIZE,

        REQUEST_DOWNLOADING,

        PAUSE,
        CANCEL,
        COMPLETE,
        SPEED,

        RENDERING_SUCCESS,
        RENDERED_FIRST_FRAME_ELAPSED_TIME,
        REBUFFERING_COUNT,
        REBUFFERING_AVG_ELAPSED_TIME,
        SEEKING_COUNT,
        SEEKING_AVG_ELAPSED_TIME,
        AVG_BITRATE,
        VIDEO_DECODER_INITIALIZATION_ELAPSED_TIME,
        AUDIO_DECODER_INITIALIZATION_ELAPSED_TIME,
        DRM_SESSION_ACQUIRE_ELAPSED_TIME,
        DROPPED_FRAMES,
        AD_PUSH_AGREE_DATE,
        AD_PUSH_RE_AGREE_DATE
    }

    /**
     * Logged through name(). The static helpers below map player-side states to these constants
     * and fall back to a default instead of returning null.
     */
    public enum Value {
        RE,
        FIRST,
        SEEK,
        ON,
        OFF,
        SMALL,
        MIDDLE,
        BIG,

        LOCK,
        UNLOCK,

        HORIZONTAL,
        VERTICAL,

        UNKNOWN;

        // 0: initial buffering, 1: seek buffering, 2: rebuffering
        public static Value getBufferingTypeOf(
                @com.nhn.android.navertv.player.player.Player.BufferingType int bufferingType) {
            // Any int outside 0 to 2 falls through the switch to UNKNOWN; for example, 3 gives
            // UNKNOWN.
            switch (bufferingType) {
                case 0:
                    return FIRST;

                case 1:
                    return SEEK;

                case 2:
                    return RE;
            }
            return UNKNOWN;
        }

        /**
         * Null, and any constant the switch does not match, fall back to MIDDLE; MEDIUM is renamed
         * to MIDDLE and LARGE to BIG.
         */
        public static Value of(SubtitleSize subtitleSize) {
            if (subtitleSize == null) {
                return MIDDLE;
            }
            switch (subtitleSize) {
                case SMALL:
                    return SMALL;

                case MEDIUM:
                    return MIDDLE;

                case LARGE:
                    return BIG;
            }
            return MIDDLE;
        }

        /**
         * EXPAND maps to HORIZONTAL and SHRINK to VERTICAL; null or any other mode defaults to
         * HORIZONTAL.
         */
        public static Value of(FullScreenMode mode) {
            if (mode == null) {
                return HORIZONTAL;
            }

            switch (mode) {
                case EXPAND:
                    return HORIZONTAL;

                case SHRINK:
                    return VERTICAL;
            }
            return HORIZONTAL;
        }

    }
}

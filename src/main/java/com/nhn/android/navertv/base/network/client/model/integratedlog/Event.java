/*
 * Serializable log event made of a group and a type, both stored as enum names, a creation
 * timestamp in milliseconds, and optional value, valueNumber, code and mediaTime. Instances come
 * only from the create overloads, which stamp System.currentTimeMillis and pick a private
 * constructor for each combination of extras; setMediaTime can be chained afterwards. The nested
 * Value enum also converts player states such as buffering type, full screen mode and subtitle
 * size into log values.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;

import java.io.Serializable;

public class Event implements Serializable {
	private static final long serialVersionUID = -9084900931766090678L;

	/**
	 * Broad category of an event; its name() becomes the group string.
	 */
	public enum Group {
		APP, PLAY, PLAY_CONFIG, DOWNLOAD, PUSH, PLAYER_ANALYTICS, FILE_MIGRATION
	}

	/**
	 * Specific event kind within a group; its name() becomes the type string.
	 */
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
		VIDEO_DECODER_INITIALIZATION_ELAPSED_TIME,
		AUDIO_DECODER_INITIALIZATION_ELAPSED_TIME,
		DRM_SESSION_ACQUIRE_ELAPSED_TIME,
		DROPPED_FRAMES,
		STREAM_CHANGED_COUNT,
		AVERAGE_QUALITY_BITRATE,
		FILE_MIGRATION_TRIGGER,
		START_FILE_MIGRATION_TASK,
		FILE_MIGRATION_TASK_TOTAL_SIZE,
		FILE_MIGRATION_SUCCESS,
		FILE_MIGRATION_FAILURE,
		FINISH_FILE_MIGRATION_TASK,
		AD_PUSH_AGREE_DATE,
		AD_PUSH_RE_AGREE_DATE
	}

	/**
	 * Fixed text values for the value field, sent by name.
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
		HORIZONTAL, VERTICAL, UNKNOWN;

		// 0: 최초 버퍼링, 1: 탐색 버퍼링, 2: 재버퍼링
		public static Value getBufferingTypeOf(@com.nhn.android.navertv.base.player.player.Player.BufferingType int type) {
			// Any code outside 0 to 2 maps to UNKNOWN; for example, 1 gives SEEK.
			switch (type) {
				case 0: return FIRST;
				case 1: return SEEK;
				case 2: return RE;
				default: return UNKNOWN;
			}
		}

		/**
		 * Null and every mode other than SHRINK map to HORIZONTAL; only SHRINK gives VERTICAL.
		 */
		public static Value of(FullScreenMode fullScreenMode) {
			if (fullScreenMode == null) {
				return HORIZONTAL;
			}

			switch (fullScreenMode) {
				case EXPAND:
					return HORIZONTAL;
				case SHRINK:
					return VERTICAL;
				default:
					return HORIZONTAL;
			}
		}

		/**
		 * Null or any size not listed falls back to MIDDLE. MEDIUM also maps to MIDDLE and LARGE
		 * to BIG, so the log names differ from the SubtitleSize names.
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
				default:
					return MIDDLE;
			}
		}
	}

	@Expose
	@SerializedName("group")
	final String group;
	@Expose
	@SerializedName("type")
	final String type;
	@Expose
	@SerializedName("timestamp")
	final long timeStamp;
	@Expose
	@SerializedName("mediaTime")
	MediaTime mediaTime;
	@Expose
	@SerializedName("value")
	String value;
	/**
	 * Boxed so that events without a number keep it null instead of 0.0; Gson omits null fields
	 * from the JSON by default.
	 */
	@Expose
	@SerializedName("valueNumber")
	Double valueNumber;
	@Expose
	@SerializedName("code")
	String code;

	/**
	 * Each constructor sets only its own extras, leaving the rest null.
	 */
	private Event(String group, String type, long timeStamp, String value) {
		this.group = group;
		this.type = type;
		this.timeStamp = timeStamp;
		this.value = value;
	}

	private Event(String group, String type, long timeStamp, String value, double valueNumber) {
		this.group = group;
		this.type = type;
		this.timeStamp = timeStamp;
		this.value = value;
		this.valueNumber = valueNumber;
	}

	private Event(String group, String type, long timeStamp, String value, String code) {
		this.group = group;
		this.type = type;
		this.timeStamp = timeStamp;
		this.value = value;
		this.code = code;
	}

	private Event(String group, String type, long timeStamp, double valueNumber) {
		this.group = group;
		this.type = type;
		this.timeStamp = timeStamp;
		this.valueNumber = valueNumber;
	}

	/**
	 * Creates an event with no value, number or code.
	 */
	public static Event create(Group group, Type type) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), null);
	}

	public static Event create(Group group, Type type, double valueNumber) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), valueNumber);
	}

	/**
	 * Calls value.name(), so a null Value throws NullPointerException; the String overloads accept
	 * null.
	 */
	public static Event create(Group group, Type type, Value value) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), value.name());
	}

	public static Event create(Group group, Type type, String value) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), value);
	}

	public static Event create(Group group, Type type, Value value, double valueNumber) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), value.name(), valueNumber);
	}

	public static Event create(Group group, Type type, String value, double valueNumber) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), value, valueNumber);
	}

	/**
	 * The only path that sets code.
	 */
	public static Event create(Group group, Type type, String value, String code) {
		return new Event(group.name(), type.name(), System.currentTimeMillis(), value, code);
	}

	/**
	 * Mutates this event and returns it so the call can be chained onto create.
	 */
	public Event setMediaTime(MediaTime mediaTime) {
		this.mediaTime = mediaTime;
		return this;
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
}

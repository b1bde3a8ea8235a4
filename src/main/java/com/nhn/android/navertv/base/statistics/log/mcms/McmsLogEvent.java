/*
 * Holds an error-report log event: the log level and tag plus source, login id, device and version
 * info, log type, purchase id, content titles, a result string and a message map. A Builder reads
 * the login id, device model, OS and app version when it is created, collects messages and titles,
 * then builds the event. The constructor stamps every event with the shared app start date and the
 * next value of a static counter. Entries for BASE_INFO_KEY are joined into one brace-wrapped
 * string, which McmsLogAction moves into its header.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.LogUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class McmsLogEvent extends NLogEvent {

	/**
	 * Number of stack frames used by setThrowable(Throwable).
	 */
	public static final int DEFAULT_STACK_TRACE_COUNT = 5;
	/**
	 * The key starts with a newline and <br>, so it appears on its own line when the message map
	 * is printed.
	 */
	public static final String BASE_INFO_KEY = "\n<br>[BaseInfo]";

	private final Date appExecutionDate;
	private final int sequenceNumber;
	private final String source;
	private final String loginId;
	private final String deviceInfo;
	private final String logType;
	private final String appVersion;
	private final String osVersion;
	private final int purchaseId;
	private final String contentTitle;
	private final String contentSubtitle;
	private final String result;

	/**
	 * Set once when the class loads, so every event in one process shares this execution date.
	 */
	private static final Date APP_EXECUTION_DATE = new Date();
	/**
	 * Pre-incremented in the constructor, so the first event gets 1 and the second gets 2. The
	 * counter starts again from 0 in each new process.
	 */
	private static int LOG_SEQUENCE_NUMBER = 0;

	private McmsLogEvent(NLogLevel logLevel, String tag,
						 String source, String loginId, String deviceInfo, String logType, String appVersion,
						 String osVersion, int purchaseId, String contentTitle,
						 String contentSubtitle, Map<String, String> logMessages, String result) { //NOSONAR

		super(logLevel, tag);
		this.appExecutionDate = APP_EXECUTION_DATE;
		this.sequenceNumber = ++LOG_SEQUENCE_NUMBER;
		this.source = source;
		this.loginId = loginId;
		this.deviceInfo = deviceInfo;
		this.logType = logType;
		this.appVersion = appVersion;
		this.osVersion = osVersion;
		this.purchaseId = purchaseId;
		this.contentTitle = contentTitle;
		this.contentSubtitle = contentSubtitle;
		this.result = result;
		// putAll copies the builder's entries into the inherited map, so later changes to the
		// builder do not reach this event.
		this.logMessages.putAll(logMessages);
	}

	public static Builder newBuilder(NLogLevel logLevel, String baseTag, McmsLogType mcmsLogType) {
		return newBuilder(logLevel, baseTag, mcmsLogType.getValue());
	}

	public static Builder newBuilder(NLogLevel logLevel, String baseTag, String method, McmsLogType mcmsLogType) {
		// For example, baseTag "Player" with method "play" gives the tag "Player::play".
		String tag = baseTag + "::" + method;
		return newBuilder(logLevel, tag, mcmsLogType.getValue());
	}

	public static Builder newBuilder(NLogLevel logLevel, String baseTag, String mcmsLogType) {
		return new Builder(logLevel, baseTag, mcmsLogType);
	}

	public Date getAppExecutionDate() {
		return appExecutionDate;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getContentSubtitle() {
		return contentSubtitle;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public String getLogType() {
		return logType;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public int getPurchaseId() {
		return purchaseId;
	}

	public String getResult() {
		return result;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public String getSource() {
		return source;
	}

	@Override
	public String toString() {
		return "McmsLogEvent{" +
			"appExecutionDate=" + appExecutionDate +
			", sequenceNumber=" + sequenceNumber +
			", source='" + source + '\'' +
			", loginId='" + loginId + '\'' +
			", deviceInfo='" + deviceInfo + '\'' +
			", logType='" + logType + '\'' +
			", appVersion='" + appVersion + '\'' +
			", osVersion='" + osVersion + '\'' +
			", purchaseId=" + purchaseId + '\'' +
			", contentTitle='" + contentTitle + '\'' +
			", contentSubtitle='" + contentSubtitle + '\'' +
			", result='" + result + '\'' +
			", logLevel=" + logLevel +
			", date=" + date +
			", logMessages=" + logMessages +
			", tag='" + tag + '\'' +
			'}';
	}

	public static class Builder {

		/**
		 * Every event built here has source "a".
		 */
		private static final String ANDROID_LOG_SOURCE = "a";
		private final NLogLevel logLevel;
		private final String tag;
		private final String logType;
		private final String source;
		private final String loginId;
		private final String deviceInfo;
		private final String osVersion;
		private final String appVersion;
		private final Map<String, String> logMessages;

		private String contentTitle;
		private String contentSubtitle;
		private int purchaseId;
		private boolean result;

		public Builder(NLogLevel logLevel, String tag, String logType) {
			this.logLevel = logLevel;
			this.tag = tag;
			this.logType = logType;
			this.source = ANDROID_LOG_SOURCE;
			// These values are read once when the builder is created, not when build() is called.
			this.loginId = NidLoginManager.INSTANCE.getNaverFullId();
			this.deviceInfo = DeviceManager.INSTANCE.getDeviceModel();
			this.osVersion = DeviceManager.INSTANCE.getDeviceVersion();
			this.appVersion = AppGlobal.INSTANCE.getVersionName();
			this.logMessages = new ConcurrentHashMap<>();
			// Seeding an empty value makes the first addBaseInfo call find a blank string and add
			// no leading comma.
			logMessages.put(BASE_INFO_KEY, "");
		}

		public Builder addBaseInfo(String baseInfo) {
			// An empty delimiter means entries are separated by the comma alone.
			return addBaseInfo(baseInfo, "");
		}

		public Builder addMessage(String key, String message) {
			// A blank key or message is ignored. A repeated key overwrites the earlier message.
			if(StringUtils.isBlank(key) || StringUtils.isBlank(message))
				return this;
			logMessages.put(key, message);
			return this;
		}

		public McmsLogEvent build() {
			return new McmsLogEvent(logLevel, tag, source, loginId, deviceInfo, logType, appVersion, osVersion,
				purchaseId, contentTitle, contentSubtitle, logMessages, Boolean.toString(result));
		}

		public <T> Builder parseModel(@Nullable T model) {
			McmsLogParser.of(model).parse(null, model);
			return this;
		}

		public Builder setContentSubtitle(String contentSubtitle) {
			this.contentSubtitle = contentSubtitle;
			return this;
		}

		public Builder setContentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public Builder setPurchaseId(int purchaseId) {
			this.purchaseId = purchaseId;
			return this;
		}

		public Builder setResult(boolean result) {
			this.result = result;
			return this;
		}


		public Builder setThrowable(Throwable throwable) {
			return setThrowable(throwable, DEFAULT_STACK_TRACE_COUNT);
		}


		public Builder setThrowable(Throwable throwable, int count) {
			if (throwable == null) {
				return this;
			}

			// The formatted stack trace, limited to count frames, becomes one base-info entry. A
			// null throwable leaves the builder unchanged.
			return addBaseInfo("throwable : " + LogUtils.getFormattedStackTrace(throwable, count, 4));
		}



		public Builder addBaseInfo(String baseInfo, String delimiter) {
			if (StringUtils.isBlank(baseInfo)) {
				return this;
			}

			String newBaseInfo = logMessages.get(BASE_INFO_KEY);
			// For example, the first call with "a" turns "" into " { a } ". A second call with "b"
			// and delimiter "" gives " { a } , { b } ".
			newBaseInfo = newBaseInfo + (StringUtils.isBlank(newBaseInfo)? "" : ",") + delimiter +" { " + baseInfo +" } ";
			logMessages.put(BASE_INFO_KEY, newBaseInfo);
			return this;
		}



	}

}

/*
 * Deprecated log event that carries MCMS fields (login id, device, OS and app versions, log type,
 * purchase id, content titles, result) plus a message map. Events are created only through
 * Builder. The builder captures identity and device details when it is made, collects messages and
 * a running base-info string under BASE_INFO_KEY, and on build copies everything into a new event.
 * Every event takes the next value of a process-wide sequence counter and shares the class-load
 * time as its app execution date.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.LogUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class McmsLogEvent extends NLogEvent {

    /**
     * Message key under which addBaseInfo accumulates text; McmsLogAction reads this entry
     * separately and removes it before printing the map.
     */
    public static final String BASE_INFO_KEY = "\n<br>[BaseInfo]";
    /**
     * Stack trace count passed by setThrowable(Throwable) when no count is given.
     */
    public static final int DEFAULT_STACK_TRACE_COUNT = 5;

    /**
     * Set once when the class is initialized, so every event in a process reports the same
     * execution date.
     */
    private static final Date APP_EXECUTION_DATE = new Date();
    /**
     * Shared by all events and never reset while the process runs.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;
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

    private McmsLogEvent(NLogLevel logLevel,
                        String tag,
                        String source,
                        String loginId,
                        String deviceInfo,
                        String logType,
                        String appVersion,
                        String osVersion, int purchaseId,
                        String contentTitle,
                        String contentSubtitle,
                        Map<String, String> logMessages,
                        String result) {
        super(logLevel, tag);
        // Pre-increment, so the first event in a process gets 1 and the next gets 2.
        this.sequenceNumber = ++LOG_SEQUENCE_NUMBER;
        this.appExecutionDate = APP_EXECUTION_DATE;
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
        // Copies the builder's messages, including the BASE_INFO_KEY entry, into the map inherited
        // from NLogEvent.
        this.logMessages.putAll(logMessages);
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag,
                                     McmsLogType logType) {
        return new Builder(logLevel, tag, logType.getValue());
    }

    /**
     * Joins tag and ids with ::, so tag Player with ids 12,34 gives the tag Player::12,34.
     */
    public static Builder newBuilder(NLogLevel logLevel, String tag,
                                     String ids, McmsLogType logType) {
        return new Builder(logLevel, tag + "::" + ids, logType.getValue());
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag,
                                     String logType) {
        return new Builder(logLevel, tag, logType);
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
                ", purchaseId=" + purchaseId +
                "', contentTitle='" + contentTitle + '\'' +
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
         * Every built event records this source value.
         */
        private static final String ANDROID_LOG_SOURCE = "a";

        private final NLogLevel logLevel;
        private final String tag;
        private final String source;
        private final String loginId;
        private final String deviceInfo;
        private final String logType;
        private final String appVersion;
        private final String osVersion;
        private final Map<String, String> logMessages;
        private int purchaseId;
        private String contentTitle;
        private String contentSubtitle;
        private boolean result;

        /**
         * Login id, device model and OS version are read when the builder is created, not at
         * build; base info starts as an empty string so that addBaseInfo can append to it.
         */
        public Builder(NLogLevel logLevel, String tag, String logType) {
            this.logLevel = logLevel;
            this.tag = tag;
            this.logType = logType;
            this.source = ANDROID_LOG_SOURCE;
            this.loginId = NLoginManager.getNaverFullId();
            this.deviceInfo = DeviceManager.INSTANCE.getDeviceModel();
            this.osVersion = DeviceManager.INSTANCE.getDeviceVersion();
            this.appVersion = "1.8.19";
            logMessages = new ConcurrentHashMap<String, String>();
            logMessages.put(BASE_INFO_KEY, "");
        }

        public Builder addBaseInfo(String str) {
            return addBaseInfo(str, "");
        }

        public Builder addMessage(String key, String value) {
            // A blank key or value is dropped without a message, and the map stays unchanged.
            if (StringUtils.isBlank(key) || StringUtils.isBlank(value)) {
                return this;
            }

            logMessages.put(key, value);
            return this;
        }

        public McmsLogEvent build() {
            // Optional fields that were never set keep their defaults: purchase id 0, null titles,
            // and a result of false, passed as the string "false".
            return new McmsLogEvent(logLevel,
                    tag,
                    source,
                    loginId,
                    deviceInfo,
                    logType,
                    appVersion,
                    osVersion,
                    purchaseId,
                    contentTitle,
                    contentSubtitle,
                    logMessages,
                    Boolean.toString(result));
        }

        /**
         * Picks a McmsLogParser for the object, which may be null, and calls parse with a null
         * first argument; this method then returns the same builder.
         */
        public <T> Builder parseModel(@Nullable T object) {
            McmsLogParser parser = McmsLogParser.of(object);
            parser.parse(null, object);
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

        /**
         * Appends str in braces after keyValue, with a comma before it when earlier text is not
         * blank; a blank str is ignored. Starting from empty, addBaseInfo("A") gives " { A } ",
         * and then addBaseInfo("B", "k") gives " { A } ,k { B } ".
         */
        public Builder addBaseInfo(String str, String keyValue) {
            if (StringUtils.isBlank(str)) {
                return this;
            }

            String oldValue = logMessages.get(BASE_INFO_KEY);
            StringBuilder newValue = new StringBuilder()
                    .append(oldValue)
                    .append(!StringUtils.isBlank(oldValue) ? "," : "")
                    .append(keyValue).append(" { ")
                    .append(str).append(" } ");

            logMessages.put(BASE_INFO_KEY, newValue.toString());
            return this;
        }

        /**
         * A null throwable is ignored; otherwise the stack trace, formatted with stackTraceCount
         * and 4, is appended as base info with the prefix "throwable : ".
         */
        public Builder setThrowable(Throwable throwable, int stackTraceCount) {
            if (throwable == null) {
                return this;
            }
            String thrString = "throwable : " + LogUtils.getFormattedStackTrace(throwable,
                    stackTraceCount, 4);
            return addBaseInfo(thrString);
        }

    } // end of static class Builder
}

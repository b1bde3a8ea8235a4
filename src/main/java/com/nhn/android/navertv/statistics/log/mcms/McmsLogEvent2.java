/*
 * Builds MCMS log events. A Builder takes a level, tag and log type, and reads the login, device
 * and OS details when it is created. It collects labelled messages plus one growing base-info
 * entry. build() then creates the event with the next sequence number and attaches network
 * information. Models passed to parseModel go to the parser that McmsLogParser picks, and that
 * parser writes back into the same Builder. copy turns an McmsLogEvent into this type and keeps
 * its sequence number, dates and messages.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.statistics.log.BaseLogEvent;
import com.nhn.android.navertv.statistics.log.LoggerType;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.LogUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MCMS 로그용 객체
 */

public class McmsLogEvent2 extends BaseLogEvent {

    private static final long serialVersionUID = 5535821531874282141L;

    /**
     * Number of stack frames handed to the trace formatter when setThrowable is called without an
     * explicit count.
     */
    public static final int DEFAULT_STACK_TRACE_COUNT = 5;
    /**
     * Key of the single entry that addBaseInfo keeps extending; the Builder seeds it blank so the
     * entry exists before the first append.
     */
    public static final String BASE_INFO_KEY = "\n<br>[BaseInfo]";

    /**
     * Shared counter for events made through the Builder; copies never advance it and nothing here
     * resets it.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;

    private final int sequenceNumber;   // 로그 순서(index)를 표시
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
     * A copy keeps the source's sequence number, level, tag and dates instead of drawing a new
     * number, so a converted event keeps its place in the sequence.
     */
    private McmsLogEvent2(McmsLogEvent event) {
        super(event.getLogLevel(), event.getTag(), event.getDate(), event.getAppExecutionDate());

        sequenceNumber = event.getSequenceNumber();
        source = event.getSource();
        loginId = event.getLoginId();
        deviceInfo = event.getDeviceInfo();
        logType = event.getLogType();
        appVersion = event.getAppVersion();
        osVersion = event.getOsVersion();
        purchaseId = event.getPurchaseId();
        contentTitle = event.getContentTitle();
        contentSubtitle = event.getContentSubtitle();
        result = event.getResult();

        // Entries are copied into this event's inherited map, so this event holds its own set of
        // message entries.
        logMessages.putAll(event.getLogMessages());
    }

    public static McmsLogEvent2 copy(McmsLogEvent event) {
        return new McmsLogEvent2(event);
    }

    private McmsLogEvent2(final NLogLevel logLevel, String tag, final String source, final String loginId, final String deviceInfo,
                          final String logType, final String appVersion, final String osVersion,
                          final int purchaseId, final String contentTitle, final String contentSubtitle,
                          final Map<String, String> logMessages ,final String result) {
        super(logLevel, tag);

        // Pre-increment, so the first Builder-made event gets 1 and each later one gets the next
        // value.
        sequenceNumber = ++LOG_SEQUENCE_NUMBER;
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
        // Entries are copied from the builder's map, so messages added to the same Builder after
        // build do not reach an event already built.
        this.logMessages.putAll(logMessages);
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, McmsLogType logType) {
        return newBuilder(logLevel, tag, logType.getValue());
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, String method, McmsLogType logType) {
        // The method is folded into the tag, e.g. tag "Player" and method "play" give the tag
        // "Player::play".
        return newBuilder(logLevel, tag + "::" + method, logType.getValue());
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, String logType) {
        return new Builder(logLevel, tag, logType);
    }

    public static class Builder {

        /**
         * Fixed source marker given to every event built here.
         */
        private static final String ANDROID_LOG_SOURCE = "a";

        private final NLogLevel logLevel;

        private final String tag;
        private final String logType;
        private final String source;
        private final String deviceInfo;
        private final String loginId;
        private final String osVersion;
        private final String appVersion;
        private int purchaseId;
        private String contentTitle;
        private String contentSubtitle;
        private boolean result;
        private final Map<String, String> logMessages;

        public Builder(NLogLevel logLevel, String tag, String logType) {
            this.logLevel = logLevel;
            this.tag = tag;

            this.logType = logType;
            this.source = ANDROID_LOG_SOURCE;
            // Login id, device model and OS version are read once here, so they reflect the moment
            // the builder was created, not the moment build is called.
            this.loginId = NLoginManager.getNaverFullId();
            this.deviceInfo = DeviceManager.INSTANCE.getDeviceModel();
            this.osVersion = DeviceManager.INSTANCE.getDeviceVersion();
            this.appVersion = "1.8.19";

            logMessages = new ConcurrentHashMap<>();
            // Seeding the entry blank lets addBaseInfo read a value on its first call and add no
            // comma before the first item.
            logMessages.put(BASE_INFO_KEY, "");
        }

        public Builder addBaseInfo(String message) {
            return this.addBaseInfo(message, "");
        }

        /**
         * Blank messages are ignored; otherwise name { message } is appended, comma-separated from
         * earlier items, e.g. addBaseInfo("a", "x") then addBaseInfo("b") gives "x { a } , { b }
         * ".
         */
        public Builder addBaseInfo(String message, String name) {
            if(StringUtils.isBlank(message)) {
                return this;
            }

            String beforeMessage = logMessages.get(BASE_INFO_KEY);
            if(!StringUtils.isBlank(beforeMessage)) {
                beforeMessage = beforeMessage + ",";
            }

            String newMessage = beforeMessage + name + " { " + message + " } ";
            logMessages.put(BASE_INFO_KEY, newMessage);
            return this;
        }

        /**
         * Entries with a blank label or blank message are dropped; reusing a label replaces its
         * earlier message.
         */
        public Builder addMessage(String label, String message) {
            if(StringUtils.isBlank(label) || StringUtils.isBlank(message)) {
                return this;
            }
            logMessages.put(label, message);
            return this;
        }

        /**
         * Each call creates a new event from the current builder state and takes the next sequence
         * number; the boolean result is stored as the text "true" or "false".
         */
        public McmsLogEvent2 build() {
            McmsLogEvent2 event = new McmsLogEvent2(this.logLevel, this.tag, this.source, this.loginId, this.deviceInfo, this.logType,
                    this.appVersion, this.osVersion, this.purchaseId, this.contentTitle, this.contentSubtitle, this.logMessages, Objects.toString(this.result));

            // Network information is read at build time and added under its own label after
            // construction.
            event.addMessage("<br>[NetworkInfo]", NetworkUtils.getCurrentNetworkInfoString() + "<br>");
            return event;
        }

        /**
         * The parser is picked from the model's runtime class, and a null or unregistered model
         * gets the empty parser; the parser writes its output into this builder.
         */
        public <T> Builder parseModel(@Nullable T model) {
            McmsLogParser<T> parser = McmsLogParser.of(model);

            parser.parse(this, model);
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

        public Builder setThrowable(@Nullable Throwable throwable) {
            return this.setThrowable(throwable, DEFAULT_STACK_TRACE_COUNT);
        }

        /**
         * A null throwable adds nothing; otherwise the formatted trace, cut to count frames, is
         * appended to the base-info entry rather than stored as its own message.
         */
        public Builder setThrowable(@Nullable Throwable throwable, int count) {
            if(throwable == null) {
                return this;
            }
            this.addBaseInfo("throwable : " + LogUtils.getFormattedStackTrace(throwable , count, 4));
            return this;
        }

    }

    /**
     * Every event is routed to the MCMS logger only; each call returns a new array.
     */
    @Override
    public LoggerType[] getLoggerTypes() {
        return new LoggerType[] {LoggerType.MCMS};
    }

    @Override
    public int getLogSequenceNumber() {
        return sequenceNumber;
    }
    public String getSource() {
        return source;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getLogType() {
        return logType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentSubtitle() {
        return contentSubtitle;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "McmsLogEvent2{" +
                "sequenceNumber=" + sequenceNumber +
                ", source='" + source + '\'' +
                ", loginId='" + loginId + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", logType='" + logType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", purchaseId=" + purchaseId +
                ", contentTitle='" + contentTitle + '\'' +
                ", contentSubtitle='" + contentSubtitle + '\'' +
                ", result='" + result + '\'' +
                "} " + super.toString();
    }
}

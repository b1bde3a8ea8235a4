/*
 * Builds immutable log events bound for the MCMS logger. The nested Builder captures the login id,
 * device model, OS version and app version when it is created. It then collects free-form messages
 * plus an accumulated base-info string, and build() turns them into an event that also carries
 * current network info. Each event built this way takes the next value of a counter shared by the
 * whole class. copy() converts an existing McmsLogEvent into this type and keeps its dates and
 * sequence number.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.statistics.log.BaseLogEvent;
import com.nhn.android.navertv.base.statistics.log.LoggerType;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.LogUtils;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class McmsLogEvent2 extends BaseLogEvent {

    /**
     * Frame limit that setThrowable(Throwable) passes on when the caller gives none.
     */
    public static final int DEFAULT_STACK_TRACE_COUNT = 5;
    /**
     * Map key under which every addBaseInfo call concatenates its text; the builder seeds it with
     * an empty string.
     */
    public static final String BASE_INFO_KEY = "\n<br>[BaseInfo]";
    private static final long serialVersionUID = 5535821531874282141L;
    /**
     * Counter shared by all instances. The builder path pre-increments it, so the first built
     * event gets 1 and the next gets 2, while copies reuse their source's number and leave it
     * unchanged.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;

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
     * Reached only from Builder.build(); each call consumes one sequence number.
     */
    private McmsLogEvent2(NLogLevel logLevel, String tag, String source,
                          String loginId, String deviceInfo,
                          String logType, String appVersion,
                          String osVersion, int purchaseId,
                          String contentTitle, String contentSubtitle,
                          Map<String, String> logMessages, String result) {
        super(logLevel, tag);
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
        // Copies the builder's entries into the inherited message map, so later calls on the same
        // builder do not change this event.
        this.logMessages.putAll(logMessages);
    }

    /**
     * Conversion constructor that keeps the source's level, tag, both dates and sequence number
     * instead of drawing a new one.
     */
    private McmsLogEvent2(McmsLogEvent mcmsLogEvent) {
        super(mcmsLogEvent.getLogLevel(), mcmsLogEvent.getTag(), mcmsLogEvent.getDate(), mcmsLogEvent.getAppExecutionDate());
        this.sequenceNumber = mcmsLogEvent.getSequenceNumber();
        this.source = mcmsLogEvent.getSource();
        this.loginId = mcmsLogEvent.getLoginId();
        this.deviceInfo = mcmsLogEvent.getDeviceInfo();
        this.logType = mcmsLogEvent.getLogType();
        this.appVersion = mcmsLogEvent.getAppVersion();
        this.osVersion = mcmsLogEvent.getOsVersion();
        this.purchaseId = mcmsLogEvent.getPurchaseId();
        this.contentTitle = mcmsLogEvent.getContentTitle();
        this.contentSubtitle = mcmsLogEvent.getContentSubtitle();
        this.result = mcmsLogEvent.getResult();
        this.logMessages.putAll(mcmsLogEvent.getLogMessages());
    }

    public static McmsLogEvent2 copy(McmsLogEvent mcmsLogEvent) {
        return new McmsLogEvent2(mcmsLogEvent);
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, McmsLogType logType) {
        return newBuilder(logLevel, tag, logType.getValue());
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, String method, McmsLogType logType) {
        // The method is folded into the tag, e.g. tag "Player" and method "play" give
        // "Player::play".
        return newBuilder(logLevel, tag + "::" + method, logType.getValue());
    }

    public static Builder newBuilder(NLogLevel logLevel, String tag, String logType) {
        return new Builder(logLevel, tag, logType);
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

    @Override
    public int getLogSequenceNumber() {
        return sequenceNumber;
    }

    public String getLogType() {
        return logType;
    }

    @Override
    public LoggerType[] getLoggerTypes() {
        // Returns a new one-element array on each call, so this event is routed only to the MCMS
        // logger type.
        return new LoggerType[]{LoggerType.MCMS};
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

    public String getSource() {
        return source;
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

    /**
     * Immutable fields hold environment data read once in the constructor; the four mutable fields
     * are filled by setters and default to null, 0 and false.
     */
    public static class Builder {
        /**
         * Source marker written into every event built by this class.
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

        private String contentTitle;
        private String contentSubtitle;
        private int purchaseId;
        private boolean result;

        public Builder(NLogLevel logLevel, String tag, String logType) {
            this.logLevel = logLevel;
            this.tag = tag;
            this.source = ANDROID_LOG_SOURCE;
            // Read when the builder is created, not when build() runs, so a login change in
            // between is not reflected.
            this.loginId = NidLoginManager.INSTANCE.getNaverFullId();
            DeviceManager deviceManager = DeviceManager.INSTANCE;
            this.deviceInfo = deviceManager.getDeviceModel();
            this.osVersion = deviceManager.getDeviceVersion();
            this.appVersion = AppGlobal.INSTANCE.getVersionName();
            this.logType = logType;
            // ConcurrentHashMap rejects null keys and values; addMessage and addBaseInfo skip
            // blank input before writing.
            this.logMessages = new ConcurrentHashMap<>();
            // The empty seed means addBaseInfo's get never returns null, and the first entry gets
            // no leading comma.
            this.logMessages.put(BASE_INFO_KEY, "");
        }

        public Builder addBaseInfo(String message) {
            return addBaseInfo(message, "");
        }

        /**
         * Blank messages are ignored. Starting from "", addBaseInfo("a") gives " { a } ", and a
         * following addBaseInfo("b", "p") gives " { a } ,p { b } ".
         */
        public Builder addBaseInfo(String message, String prefix) {
            if (StringUtils.isBlank(message)) {
                return this;
            }
            String newMessage = logMessages.get(BASE_INFO_KEY);
            logMessages.put(BASE_INFO_KEY, newMessage + (StringUtils.isBlank(newMessage) ? "" : ",")
                    + prefix + " { " + message + " } ");
            return this;
        }

        /**
         * A blank key or value is dropped silently; a repeated key overwrites the earlier value.
         */
        public Builder addMessage(String key, String value) {
            if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
                logMessages.put(key, value);
            }
            return this;
        }

        /**
         * The builder is not reset, so build() can be called again; each call yields a new event
         * with the next sequence number.
         */
        public McmsLogEvent2 build() {
            McmsLogEvent2 mcmsLogEvent2 = new McmsLogEvent2(logLevel, tag, source,
                    loginId, deviceInfo,
                    logType, appVersion,
                    osVersion, purchaseId,
                    contentTitle, contentSubtitle,
                    logMessages, Boolean.toString(result));

            // Network state is sampled at build time and added as an extra entry after the
            // builder's messages.
            mcmsLogEvent2.addMessage("<br>[NetworkInfo]", NetworkUtils.getCurrentNetworkInfoString() + "<br>");
            return mcmsLogEvent2;
        }

        public Builder buildUpon() {
            return buildUpon(this.logType);
        }

        /**
         * Going through newBuilder re-reads login and device data. Clearing the seeded map before
         * putAll makes the copy carry exactly this builder's messages, including its accumulated
         * base info.
         */
        public Builder buildUpon(String logType) {
            Builder builder = newBuilder(logLevel, tag, logType);
            builder.contentTitle = this.contentTitle;
            builder.contentSubtitle = this.contentSubtitle;
            builder.purchaseId = this.purchaseId;
            builder.result = this.result;
            builder.logMessages.clear();
            builder.logMessages.putAll(this.logMessages);
            return builder;
        }

        /**
         * The parser is chosen by the model's runtime class; a null or unregistered model gets the
         * empty parser. The chosen parser writes into this builder.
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

        public Builder setThrowable(@Nullable Throwable t) {
            return setThrowable(t, DEFAULT_STACK_TRACE_COUNT);
        }

        /**
         * A null throwable adds nothing. Otherwise the formatted trace, with the given limit and a
         * fixed 4, is appended to the base info after the "throwable : " label.
         */
        public Builder setThrowable(@Nullable Throwable t, int stackTraceCountMax) {
            if (t != null) {
                addBaseInfo("throwable : " + LogUtils.getFormattedStackTrace(t, stackTraceCountMax, 4));
            }
            return this;
        }
    }
}

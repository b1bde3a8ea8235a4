/*
 * Carries the five parts of an integrated log record (header, environment, user, contents and
 * right) that IntegratedLogAction sends, and routes itself only to the INTEGRATED logger type.
 * Builder collects device, user-agent, network, login and right data when it is created. It then
 * lets callers set contents, player, bitrate, auth token and right context and add events. build()
 * passes these objects by reference to the constructor, which stamps a process-wide sequence
 * number and the launch timestamp into the header.
 */
package com.nhn.android.navertv.base.statistics.log.integratedlog;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Device;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Environment;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Header;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Network;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Player;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Right;
import com.nhn.android.navertv.base.network.client.model.integratedlog.User;
import com.nhn.android.navertv.base.network.client.model.integratedlog.UserAgent;
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext;
import com.nhn.android.navertv.base.statistics.log.BaseLogEvent;
import com.nhn.android.navertv.base.statistics.log.LoggerType;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 통합로그 Object
 */
public class IntegratedLogEvent extends BaseLogEvent {
    private static final String TAG = IntegratedLogEvent.class.getSimpleName();

    private static final String ANDROID_PLATFORM = "App";
    private static final String DEVICE_TYPE = "Phone";
    /**
     * Written into each header as its log format version.
     */
    private static final String INTEGRATED_LOG_VERSION = "1.1";
    private static final String ANDROID_OS_TYPE = "Android";
    /**
     * Shared by every instance in the process and incremented once per constructed event; as a
     * static field it starts again at 0 in each new process.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;

    private final Header header;
    private final Environment environment;
    private final User user;
    private final Contents contents;
    private final Right right;
    private final int logSequenceNumber;

    private static final long serialVersionUID = -5102161040615490421L;

    public static Builder newBuilder(@NonNull NLogLevel level, @NonNull String category) {
        return new Builder(level, category);
    }

    public IntegratedLogEvent(NLogLevel logLevel, String tag, Header header, Environment environment, User user, Contents contents, Right right) {
        super(logLevel, tag);
        this.header = header;
        this.environment = environment;
        this.user = user;
        this.contents = contents;
        this.right = right;
        // Pre-increment, so the first event in a process gets 1, the next 2, and so on.
        this.logSequenceNumber = ++LOG_SEQUENCE_NUMBER;
        // The header is changed in place, so a null header throws here, and a header shared by two
        // events keeps the later event's sequence and launch time.
        header.setSequence(this.logSequenceNumber);
        // Stores the inherited getAppExecutionDate() as epoch milliseconds.
        header.setLaunchTimestamp(getAppExecutionDate().getTime());
    }

    public Contents getContents() {
        return contents;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Header getHeader() {
        return header;
    }

    @Override
    public int getLogSequenceNumber() {
        return logSequenceNumber;
    }

    @Override
    public LoggerType[] getLoggerTypes() {
        return new LoggerType[]{LoggerType.INTEGRATED};
    }

    public Right getRight() {
        return right;
    }

    public User getUser() {
        return user;
    }

    @NonNull
    @Override
    public String toString() {
        return "IntegratedLogEvent{" +
                "header=" + header +
                ", environment=" + environment +
                ", user=" + user +
                ", contents=" + contents +
                ", right=" + right +
                ", logSequenceNumber=" + logSequenceNumber +
                "} " + super.toString();
    }

    /**
     * Gathers device and session data once when created and lets callers add per-log details
     * before build().
     */
    public static class Builder {
        private final NLogLevel logLevel;
        private final String tag;
        private final Header header;
        private final Environment environment;
        private final User user;
        /**
         * The only part not created in the constructor; it stays null unless setContents is
         * called.
         */
        private Contents contents;
        private final Right right;

        /**
         * Every captured value, including the header timestamp, reflects the moment the Builder is
         * created, not when build() runs.
         */
        public Builder(@NonNull NLogLevel logLevel, @NonNull String tag) {
            this.logLevel = logLevel;
            this.tag = tag;

            this.header = createHeader();
            this.environment = createEnvironment();
            this.user = createUser();
            this.right = createRight();
        }

        private Device createDevice() {
            return new Device(
                    DeviceManager.INSTANCE.getDeviceId(),
                    DeviceManager.INSTANCE.getDeviceModel(),
                    DEVICE_TYPE
            );
        }

        /**
         * The player slot starts as null and is filled only by setPlayer.
         */
        private Environment createEnvironment() {
            return new Environment(
                    ANDROID_PLATFORM,
                    createDevice(),
                    createUserAgent(),
                    createNetwork(),
                    null
            );
        }

        /**
         * Each builder gets a random UUID, the log version, the current time and an empty mutable
         * list that addEvent appends to.
         */
        private Header createHeader() {
            return new Header(
                    UUID.randomUUID().toString(),
                    INTEGRATED_LOG_VERSION,
                    System.currentTimeMillis(),
                    new ArrayList<>()
            );
        }

        private Network createNetwork() {
            return new Network(NetworkUtils.getCurrentNetworkTypeName());
        }

        /**
         * Starts from the empty right context; setRightRequestContext later updates this same
         * object.
         */
        private Right createRight() {
            final RightRequestContext context = RightRequestContext.EMPTY;
            return new Right(
                    context.getRightAcquireType(),
                    context.getRightType(),
                    context.getRightRequestKey()
            );
        }

        /**
         * The id from the login manager may be blank, in which case IntegratedLogAction fills it
         * from the event's "loginId" message.
         */
        private User createUser() {
            return new User(NidLoginManager.INSTANCE.getNaverFullId(),
                    NetworkUtils.getLocalIp());
        }

        private UserAgent createUserAgent() {
            return new UserAgent(
                    NGlobalApplication.getUserAgent(),
                    DeviceManager.INSTANCE.getDeviceVersion(),
                    ANDROID_OS_TYPE,
                    AppGlobal.INSTANCE.getVersionName()
            );
        }

        /**
         * Events go straight into the header's list, which the built event shares.
         */
        public Builder addEvent(Event event) {
            this.header.getEvents().add(event);
            return this;
        }

        /**
         * The event receives the same header, environment, user and right objects, so setters
         * called after build() change the built event, and calling build() twice yields two events
         * sharing those objects.
         */
        public IntegratedLogEvent build() {
            return new IntegratedLogEvent(logLevel, tag, header, environment, user, contents, right);
        }

        public Builder setAuthToken(String auth) {
            // Changes the device inside the shared environment rather than creating a new one.
            this.environment.getDevice().setAuthToken(auth);
            return this;
        }

        public Builder setBitrate(long bitrate) {
            this.environment.getNetwork().setBitrate(bitrate);
            return this;
        }

        public Builder setContents(Contents contents) {
            this.contents = contents;
            return this;
        }

        public Builder setPlayer(Player player) {
            this.environment.setPlayer(player);
            return this;
        }

        public Builder setRightRequestContext(RightRequestContext rightRequestContext) {
            // Updates the existing Right object in place instead of replacing it.
            this.right.setRightRequestContext(rightRequestContext);
            return this;
        }
    }
}

/*
 * Models one integrated log record made of header, environment, user, contents and right sections.
 * The nested Builder fills all sections except contents at construction time, from device,
 * network, login and app singletons. Its setters then change those same objects in place. The
 * event constructor stamps the header with a process-wide sequence number and the app launch time.
 * This means the Header passed in is changed rather than copied by this code. Events added through
 * the Builder collect in the header's event list.
 */
package com.nhn.android.navertv.statistics.log.integratedlog;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.network.client.model.integratedlog.Contents;
import com.nhn.android.navertv.network.client.model.integratedlog.Device;
import com.nhn.android.navertv.network.client.model.integratedlog.Environment;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.network.client.model.integratedlog.Header;
import com.nhn.android.navertv.network.client.model.integratedlog.Network;
import com.nhn.android.navertv.network.client.model.integratedlog.Player;
import com.nhn.android.navertv.network.client.model.integratedlog.Right;
import com.nhn.android.navertv.network.client.model.integratedlog.User;
import com.nhn.android.navertv.network.client.model.integratedlog.UserAgent;
import com.nhn.android.navertv.network.client.model.right.RightRequestContext;
import com.nhn.android.navertv.statistics.log.BaseLogEvent;
import com.nhn.android.navertv.statistics.log.LoggerType;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.UUID;

public class IntegratedLogEvent extends BaseLogEvent {

    private static final long serialVersionUID = -5102161040615490421L;

    private static final String TAG = IntegratedLogEvent.class.getSimpleName();

    private static final String DEVICE_TYPE = "Phone";
    private static final String INTEGRATED_LOG_VERSION = "1.1";
    private static final String ANDROID_PLATFORM = "App";
    private static final String ANDROID_OS_TYPE = "Android";

    /**
     * Shared by every instance and raised in each constructor. Because of the pre-increment, the
     * first event in a process gets 1, the second 2. As a static field it is not serialized and
     * starts again at 0 in each process.
     */
    private static int LOG_SEQUENCE_NUMBER = 0;

    private final Header header;
    private final Environment environment;
    private final User user;
    private final Contents contents;
    private final Right right;

    private final int logSequenceNumber;

    public IntegratedLogEvent(NLogLevel level, String category, Header header, Environment environment, User user,
            Contents contents, Right right) {
        super(level, category);
        this.header = header;
        this.environment = environment;
        this.user = user;
        this.contents = contents;
        this.right = right;
        // Writes into the given header, so any other holder of that Header object sees the new
        // sequence and launch timestamp.
        this.logSequenceNumber = ++LOG_SEQUENCE_NUMBER;
        header.setSequence(logSequenceNumber);
        header.setLaunchTimestamp(getAppExecutionDate().getTime());
    }

    public static Builder newBuilder(NLogLevel level, String category) {
        return new Builder(level, category);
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
        // Routes these events only to the INTEGRATED logger type.
        return new LoggerType[]{LoggerType.INTEGRATED};
    }

    public Right getRight() {
        return right;
    }

    public User getUser() {
        return user;
    }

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
	 * Builds sections eagerly in the constructor. contents stays null unless setContents is
	 * called, and it is then passed to the event as null.
	 */
	public static class Builder {


		private final NLogLevel logLevel;
		private final String tag;

		private final Header header;
		private final Environment environment;
		private final User user;
		private final Right right;

        private Contents contents;

        /**
         * tag becomes the event's category through the IntegratedLogEvent constructor.
         */
        public Builder(NLogLevel logLevel, String tag) {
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
        			IntegratedLogEvent.DEVICE_TYPE);
        }

		private Environment createEnvironment() {
            return new Environment(
            		IntegratedLogEvent.ANDROID_PLATFORM,
					createDevice(),
                    createUserAgent(),
                    createNetwork(),
            		null);
        }

		private Header createHeader() {
			// Each builder gets a fresh random UUID, version "1.1", its creation time in
			// milliseconds and an empty, mutable event list that addEvent appends to.
			return new Header(
					UUID.randomUUID().toString(),
					IntegratedLogEvent.INTEGRATED_LOG_VERSION,
					System.currentTimeMillis(),
        			new ArrayList<Event>());
		}

		private Network createNetwork() {
			String currentNetworkName = NetworkUtils.getCurrentNetworkTypeName();
			return new Network(currentNetworkName);
		}

		private Right createRight() {
			// Rights start from RightRequestContext.EMPTY until setRightRequestContext replaces
			// the context on this same Right object.
			RightRequestContext rightContext = RightRequestContext.EMPTY;
			return new Right(rightContext.getRightAcquireType(), rightContext.getRightType(),
					rightContext.getRightRequestKey());
		}

		private User createUser() {
            return new User(NLoginManager.getNaverFullId(),
					NetworkUtils.getLocalIp());
        }

		private UserAgent createUserAgent() {
            return new UserAgent(
            		NGlobalApplication.getUserAgent(),
            		DeviceManager.INSTANCE.getDeviceVersion(),
            		IntegratedLogEvent.ANDROID_OS_TYPE,
            		"1.8.19");
        }


		/**
		 * Appends to the header's own list, so events added after build() still appear in any
		 * event already built from this builder.
		 */
		public Builder addEvent(Event event) {
			this.header.getEvents().add(event);
			return this;
		}

        /**
         * No copies are made. Calling build() twice yields two events that share the same section
         * objects, and each call takes a new sequence number that overwrites the shared header's
         * sequence.
         */
        public IntegratedLogEvent build() {
            return new IntegratedLogEvent(logLevel, tag, header, environment, user, contents, right);
        }

		/**
		 * Changes the Device made in the constructor, which is held inside environment.
		 */
		public Builder setAuthToken(String authToken) {
			this.environment.getDevice().setAuthToken(authToken);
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
			this.environment.setPlayer(player);;
			return this;
		}

		public Builder setRightRequestContext(RightRequestContext rightRequestContext) {
			this.right.setRightRequestContext(rightRequestContext);
			return this;
		}
    }

}

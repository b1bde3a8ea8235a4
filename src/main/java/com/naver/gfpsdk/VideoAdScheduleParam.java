/*
 * Holds the inputs of a video ad schedule request. The schedule id and duration are fixed when the
 * Builder is created, the pre, mid and post flags default to true, and the notice duration
 * defaults to 0. build() passes the builder's own Param along unchanged, so setter calls made
 * after build() also change the built object.
 */
package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

public class VideoAdScheduleParam implements Serializable {

    @VisibleForTesting
    static final long DEFAULT_NOTICE_DURATION_SEC = 0;

    @VisibleForTesting
    static final String CHANNEL_TYPE = "aos";

    private Param param;

    public long getAdNoticeDurationSec() {
        return param.noticeDurationSec;
    }

    public String getAdScheduleId() {
        return param.adScheduleId;
    }

    public String getAdSchedulePolicy() {
        // Each flag is written as 1 or 0. With the defaults this returns "pre:1,mid:1,post:1", and
        // setAdSchedulePolicy(true, false, true) gives "pre:1,mid:0,post:1".
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d", (param.pre ? 1 : 0), (param.mid ? 1 : 0), (param.post ? 1 : 0));
    }

    public long getDuration() {
        return param.duration;
    }

    private VideoAdScheduleParam(@NonNull Param param) {
        this.param = param;
    }

    public String getChannelType() {
        // Returns the constant "aos" whatever the builder was given.
        return CHANNEL_TYPE;
    }

    public static final class Builder {
        Param param;

        /**
         * duration is stored as given. The IntRange annotation is only a lint hint, and nothing
         * here rejects a negative value.
         */
        public Builder(@NonNull String adScheduleId, @IntRange(from = 0) long duration) {
            param = new Param(adScheduleId, duration);
        }

        public VideoAdScheduleParam build() {
            return new VideoAdScheduleParam(param);
        }

        public Builder setAdNoticeDurationSec(@IntRange(from = 0) long noticeDurationSec) {
            // Negative values are raised to DEFAULT_NOTICE_DURATION_SEC: -5 becomes 0, while 10
            // stays 10.
            param.noticeDurationSec = noticeDurationSec < DEFAULT_NOTICE_DURATION_SEC ? DEFAULT_NOTICE_DURATION_SEC : noticeDurationSec;
            return this;
        }

        public Builder setAdSchedulePolicy(boolean pre, boolean mid, boolean post) {
            param.pre = pre;
            param.mid = mid;
            param.post = post;
            return this;
        }
    }

    private static final class Param implements Serializable {

        private final String adScheduleId;
        private final long duration;

        private boolean pre = true;
        private boolean mid = true;
        private boolean post = true;
        private long noticeDurationSec;

        Param(@NonNull String adScheduleId, long duration) {
            this.adScheduleId = adScheduleId;
            this.duration = duration;
            noticeDurationSec = DEFAULT_NOTICE_DURATION_SEC;
        }
    }
}

/*
 * Jackson-bound model of a video ad schedule response. It holds a header, an optional error,
 * request and schedule ids, and a list of ad breaks, each with its own ad sources. Every class
 * here ignores unknown JSON properties. Ad breaks also interpret their raw timing values:
 * startDelay maps to a pre-, mid- or post-roll type, and timing values are multiplied by 1000 to
 * give milliseconds.
 */
package com.naver.gfpsdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.type.LinearAdType;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoAdSchedule implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<AdBreak> adBreaks;
    private Error error;
    private Header head;
    private String requestId;
    private String videoAdScheduleId;

    public List<AdBreak> getAdBreaks() {
        return adBreaks;
    }

    public Error getError() {
        return error;
    }

    public Header getHead() {
        return head;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVideoAdScheduleId() {
        return videoAdScheduleId;
    }

    /**
     * The setters are package-private, so code outside this package can only read a schedule.
     */
    void setAdBreaks(List<AdBreak> adBreaks) {
        this.adBreaks = adBreaks;
    }

    void setError(Error error) {
        this.error = error;
    }

    void setHead(Header head) {
        this.head = head;
    }

    void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    void setVideoAdScheduleId(String videoAdScheduleId) {
        this.videoAdScheduleId = videoAdScheduleId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Error implements Serializable {

        /**
         * The code is boxed, so an absent code stays null. VideoAdScheduleOperation turns a null
         * code into an empty sub-code string.
         */
        private Integer code;
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        void setCode(Integer code) {
            this.code = code;
        }

        void setMessage(String message) {
            this.message = message;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdSource implements Serializable {

        private String id;
        /**
         * Boxed, so a source without this value yields null rather than 0.
         */
        private Integer withRemindAd;

        public String getId() {
            return id;
        }

        public Integer getWithRemindAd() {
            return withRemindAd;
        }

        void setId(String id) {
            this.id = id;
        }

        void setWithRemindAd(Integer withRemindAd) {
            this.withRemindAd = withRemindAd;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdBreak implements Serializable {

        private List<AdSource> adSources;
        private String adUnitId;
        private String id;
        /**
         * These primitive longs default to 0 when absent. A break with no startDelay is therefore
         * treated as pre-roll, and one with no preFetch gets a prefetch time of 0.
         */
        private long preFetch;
        private long startDelay;

        public List<AdSource> getAdSources() {
            return adSources;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getId() {
            return id;
        }

        /**
         * A startDelay of 0 means pre-roll and -2 means post-roll. Any other value is mid-roll,
         * including other negatives such as -1.
         */
        public LinearAdType getLinearAdType() {

            if (startDelay == 0) {
                return LinearAdType.PRE_ROLL;
            } else if (startDelay == -2) {
                return LinearAdType.POST_ROLL;
            } else {
                return LinearAdType.MID_ROLL;
            }
        }

        public long getPreFetch() {
            return preFetch;
        }

        /**
         * Zero or negative preFetch yields 0; for example, a preFetch of 5 gives 5000.
         */
        public long getPreFetchMillis() {

            if (preFetch > 0) {
                return 1000 * preFetch;
            }

            return 0;
        }

        public long getStartDelay() {
            return startDelay;
        }

        /**
         * Pre- and mid-roll use startDelay as the offset, while post-roll uses the supplied
         * duration. Both are multiplied by 1000, so duration must be in the same unit as
         * startDelay. For example, startDelay 30 gives 30000, and a post-roll with duration 120
         * gives 120000.
         */
        public long getTimeOffsetMillis(long duration) {

            long ms = getLinearAdType() == LinearAdType.PRE_ROLL ||
                    getLinearAdType() == LinearAdType.MID_ROLL ? startDelay : duration;

            return 1000 * ms;
        }

        void setAdSources(List<AdSource> adSources) {
            this.adSources = adSources;
        }

        void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        void setId(String id) {
            this.id = id;
        }

        void setPreFetch(long preFetch) {
            this.preFetch = preFetch;
        }

        void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header implements Serializable {

        private String description;
        private String version;

        public String getDescription() {
            return description;
        }

        public String getVersion() {
            return version;
        }

        void setDescription(String description) {
            this.description = description;
        }

        void setVersion(String version) {
            this.version = version;
        }
    }
}

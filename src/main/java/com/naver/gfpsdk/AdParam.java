/*
 * Collects the parameters of one ad request in a Param holder. A Builder fills the holder with
 * caller values such as ad unit, user attributes, keywords and user params. The private
 * constructor then completes it with SDK, app, language, location and ad-id values read from the
 * AdManager singleton at build time. Getters return the stored values, and several produce
 * request-ready strings: URLs are encoded on read, user params are stored already encoded, and
 * prebid and aps maps are flattened into comma-separated key:value lists.
 */
package com.naver.gfpsdk;

import android.net.Uri;

import com.naver.gfpsdk.util.CollectionUtils;
import com.google.common.base.Joiner;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AdParam contains a set of params for ad request such as UID, country, etc. An
 * instance of AdParam supports the builder pattern.
 *
 * AdParam 는 광고요청시 필요한 매개변수들인 UID, 국가코드 등의 값들을 관리한다.
 * 해당 클래스는 빌더 패턴을 지원한다.
 */
public class AdParam implements Serializable {

    private static final String SDK_NAME = "Android";

    /**
     * Shared with the Builder that built this instance, not copied, so later calls on that Builder
     * change these values too.
     */
    Param param;

    /**
     * Runs after the Builder's values are set and overwrites the SDK, app, language and ad-id
     * fields, so these reflect AdManager's state at build time. The location fields stay null when
     * AdManager has no location.
     */
    private AdParam(Param param) {
        this.param = param;

        AdManager adManager = AdManager.getInstance();

        this.param.sdkVersion = adManager.getSdkVersion();
        this.param.sdkName = SDK_NAME;
        this.param.appVersion = adManager.getAppVersion();
        this.param.appName = adManager.getAppName();
        this.param.dl = adManager.getLanguage();

        if (adManager.getLocation() != null) {
            this.param.dlt = adManager.getLocation().getLatitude();
            this.param.dln = adManager.getLocation().getLongitude();
        }

        this.param.adId = adManager.getAdId();
        // Limit-ad-tracking enabled is sent as 1, disabled as 0.
        this.param.optOut = adManager.isLimitAdTrackingEnabled() ? 1 : 0;
    }

    /**
     * Rebuilds through a fresh Builder, so only the fields passed here carry over. The constructor
     * re-reads the AdManager fields, and prebidParam and apsParam start as the new Param's empty
     * maps rather than as copies.
     */
    AdParam deepCopy() {
        return new Builder().setAdUnitId(param.adUnitId)
                .setYob(param.yob)
                .setGender(param.gender)
                .setCountry(param.country)
                .setUserParam(decodeUserParam(param.userParam))
                .setUid(param.uid)
                .setCurrentPageUrl(param.currentPageUrl)
                .setRefererPageUrl(param.refererPageUrl)
                .setUserLocation(param.ult, param.uln)
                .setKeywords(new HashSet<>(param.keywords))
                .setVsi(param.vsi)
                .setVri(param.vri)
                .setVcl(param.vcl)
                .setVsd(param.vsd)
                .setVrr(param.vrr)
                .build();
    }

    /**
     * Reverses the URI-encoding that addUserParam applied, because setUserParam encodes again.
     * Without it, a stored key "a%20b" (from "a b") would become "a%2520b" in the copy.
     */
    private static Map<String, String> decodeUserParam(Map<String, String> encoded) {
        Map<String, String> decoded = new HashMap<>();
        for (Map.Entry<String, String> entry : encoded.entrySet()) {
            decoded.put(Uri.decode(entry.getKey()), Uri.decode(entry.getValue()));
        }
        return decoded;
    }

    /**
     * Writes the new ad unit id and video fields into this instance's own Param before copying, so
     * the caller's AdParam is changed as well as the returned copy.
     */
    AdParam deepCopyForVideoScheduleAd(@NonNull String adUnitId,
                                       String vsi,
                                       String vri,
                                       Long vcl,
                                       Long vsd,
                                       Integer vrr) {
        param.adUnitId = adUnitId;
        param.vsi = vsi;
        param.vri = vri;
        param.vcl = vcl;
        param.vsd = vsd;
        param.vrr = vrr;

        return this.deepCopy();
    }

    public String getAdId() {
        return param.adId;
    }

    public String getAdUnitId() {
        return param.adUnitId;
    }

    public String getAppName() {
        return param.appName;
    }

    public String getAppVersion() {
        return param.appVersion;
    }

    public Map<String, List<String>> getApsParam() {
        return param.apsParam;
    }

    /**
     * Flattens apsParam into "key:values" entries separated by commas, where each value list is
     * joined with '|' and then encoded; for {"k": ["a", "b"]} the result is "k:a%7Cb". Returns ""
     * when the map is null or has no usable entry, and entry order follows the HashMap's
     * iteration.
     */
    public String getApsParameter() {
        String apsParameter = "";
        if (param.apsParam == null)
            return apsParameter;

        StringBuilder apsBuilder = new StringBuilder();
        boolean isEmpty = true;

        for (Map.Entry<String, List<String>> entry : param.apsParam.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();

            // Entries with a blank key or an empty value list are skipped and add no separator.
            if (!(StringUtils.isNotBlank(key) && !CollectionUtils.isEmpty(values)))
                continue;

            // The flag puts a comma only before the second and later written entries, so no
            // leading or trailing comma appears.
            if (isEmpty)
                isEmpty = false;
            else
                apsBuilder.append(",");

            apsBuilder
                    .append(Uri.encode(key))
                    .append(":")
                    .append(Uri.encode(Joiner.on('|').join(values)));
        }

        apsParameter = apsBuilder.toString();
        return apsParameter;
    }

    public String getCountry() {
        return param.country;
    }

    /**
     * The raw URL is stored and encoded on each read; a null URL yields "" rather than null.
     */
    public String getCurrentPageUrl() {
        String encoded = "";

        if (param.currentPageUrl != null) {
            encoded = Uri.encode(param.currentPageUrl);
        }

        return encoded;
    }

    public String getDct() {
        return param.dct;
    }

    public String getDip() {
        return param.dip;
    }

    public String getDl() {
        return param.dl;
    }

    public Double getDln() {
        return param.dln;
    }

    public Double getDlt() {
        return param.dlt;
    }

    /**
     * Returns the gender's one-letter code, or "" when no gender was set.
     */
    public String getGender() {
        String encoded = "";

        if (param.gender != null) {
            encoded = param.gender.getCode();
        }

        return encoded;
    }

    public Set<String> getKeywords() {
        return param.keywords;
    }

    public int getOptOut() {
        return param.optOut;
    }

    public Map<String, String> getPrebidParam() {
        return param.prebidParam;
    }

    /**
     * Keeps only pairs whose key and value are both non-blank, encodes each and joins them as
     * "k1:v1,k2:v2" in HashMap order, so {"x y": "1"} gives "x%20y:1". A null map, or one with no
     * usable pair, yields "".
     */
    public String getPrebidParameter() {
        String prebidParameter = "";
        if (param.prebidParam != null) {
            Map<String, String> tmpMap = new HashMap<>();
            for (Map.Entry<String, String> entry : param.prebidParam.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                    tmpMap.put(Uri.encode(key), Uri.encode(value));
                }
            }
            prebidParameter = Joiner
                    .on(',')
                    .withKeyValueSeparator(":")
                    .join(tmpMap);
        }

        return prebidParameter;
    }

    /**
     * Encoded on read like the current page URL; null yields "".
     */
    public String getRefererPageUrl() {
        String encoded = "";

        if (param.refererPageUrl != null) {
            encoded = Uri.encode(param.refererPageUrl);
        }

        return encoded;
    }

    public String getSdkName() {
        return param.sdkName;
    }

    public String getSdkVersion() {
        return param.sdkVersion;
    }

    public String getUid() {
        return param.uid;
    }

    public Double getUln() {
        return param.uln;
    }

    public Double getUlt() {
        return param.ult;
    }

    public Map<String, String> getUserParam() {
        return param.userParam;
    }

    /**
     * Joins userParam as "k1:v1,k2:v2" without encoding, because addUserParam already stored keys
     * and values encoded; addUserParam("a b", "c") gives "a%20b:c".
     */
    public String getUserParameter() {
        String userParameter = "";
        if (param.userParam != null) {
            userParameter = Joiner
                    .on(',')
                    .withKeyValueSeparator(":")
                    .join(param.userParam);
        }

        return userParameter;
    }

    public Long getVcl() {
        return param.vcl;
    }

    public String getVri() {
        return param.vri;
    }

    public Integer getVrr() {
        return param.vrr;
    }

    public Long getVsd() {
        return param.vsd;
    }

    public String getVsi() {
        return param.vsi;
    }

    public Integer getYob() {
        return param.yob;
    }

    /**
     * Mutable holder for every request value; it is Serializable so that an AdParam holding it can
     * be serialized.
     */
    private static final class Param implements Serializable {
        private String adId;
        private String adUnitId;
        private String appName;
        private String appVersion;
        private String country;
        private String currentPageUrl;
        private String dct;
        private String dip;
        private String dl;
        private Double dln;
        private Double dlt;
        private Gender gender;
        private Set<String> keywords;
        private int optOut;
        private String refererPageUrl;
        private String sdkName;
        private String sdkVersion;
        private String uid;
        private Double uln;
        private Double ult;
        private Map<String, String> userParam;
        private Long vcl;
        private String vri;
        private Integer vrr;
        private Long vsd;
        private String vsi;
        private Integer yob;
        private Map<String, String> prebidParam = new HashMap<>();
        private Map<String, List<String>> apsParam = new HashMap<>();
    }

    /**
     * Accumulates values in one Param. build hands that same Param to the new AdParam, so setters
     * called after build alter the built instance, and every AdParam built from one Builder shares
     * a single Param.
     */
    public static final class Builder {
        Param param;

        /**
         * Starts userParam, keywords and prebidParam as empty collections, so the add methods and
         * deepCopy's new HashSet over keywords work on non-null collections.
         */
        public Builder() {
            param = new AdParam.Param();

            param.userParam = new HashMap<>();
            param.keywords = new HashSet<>();

            param.prebidParam = new HashMap<>();
        }

        /**
         * Blank keywords are dropped, and duplicates collapse because keywords is a set.
         */
        public Builder addKeyword(@NonNull String keyword) {
            if (param.keywords == null) {
                param.keywords = new HashSet<>();
            }
            if (StringUtils.isNotBlank(keyword)) {
            param.keywords.add(keyword);
        }

            return this;
        }

        /**
         * Stores the key and value URI-encoded, and drops the pair if either is blank. A later
         * pair whose encoded key matches replaces the earlier value.
         */
        public Builder addUserParam(@NonNull String key, @NonNull String value) {
            if (param.userParam == null) {
                param.userParam = new HashMap<>();
            }
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                param.userParam.put(Uri.encode(key), Uri.encode(value));
            }

            return this;
        }

        public AdParam build() {
            return new AdParam(param);
        }

        public Builder setAdUnitId(@NonNull String adUnitId) {
            param.adUnitId = adUnitId;
            return this;
        }

        /**
         * Derives the year of birth as the current calendar year minus age, so age 30 in year Y
         * stores Y - 30 whether or not the birthday has passed. It shares yob with setYob, so
         * whichever runs last wins.
         */
        public Builder setAge(@NonNull Integer age) {
            Calendar calendar = Calendar.getInstance();
            this.param.yob = calendar.get(Calendar.YEAR) - age;
            return this;
        }

        public Builder setCountry(@NonNull String country) {
            this.param.country = country;
            return this;
        }

        public Builder setCurrentPageUrl(@NonNull String currentPageUrl) {
            this.param.currentPageUrl = currentPageUrl;
            return this;
        }

        public Builder setGender(@NonNull Gender gender) {
            this.param.gender = gender;
            return this;
        }

        /**
         * Adds each keyword through addKeyword on top of any already present instead of replacing
         * them; an empty set changes nothing.
         */
        public Builder setKeywords(@NonNull Set<String> keywords) {
            if (CollectionUtils.isEmpty(keywords)) {
                keywords = new HashSet<>();
            }
            for (String keyword : keywords) {
                addKeyword(keyword);
            }
            return this;
        }

        public Builder setRefererPageUrl(@NonNull String refererPageUrl) {
            this.param.refererPageUrl = refererPageUrl;
            return this;
        }

        public Builder setUid(@NonNull String uid) {
            this.param.uid = uid;
            return this;
        }

        public Builder setUserLocation(@NonNull Double ult, @NonNull Double uln) {
            this.param.ult = ult;
            this.param.uln = uln;
            return this;
        }

        /**
         * Merges through addUserParam, so each pair is encoded on entry. Values that are already
         * encoded would be encoded twice, which is why deepCopy decodes first.
         */
        public Builder setUserParam(@NonNull Map<String, String> userParam) {
            if (CollectionUtils.isEmpty(userParam)) {
                userParam = new HashMap<>();
            }
            for (Map.Entry<String, String> entry : userParam.entrySet()) {
                addUserParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public Builder setVcl(@NonNull Long vcl) {
            param.vcl = vcl;
            return this;
        }

        public Builder setVri(@NonNull String vri) {
            param.vri = vri;
            return this;
        }

        public Builder setVrr(@NonNull Integer vrr) {
            param.vrr = vrr;
            return this;
        }

        public Builder setVsd(@NonNull Long vsd) {
            param.vsd = vsd;
            return this;
        }

        public Builder setVsi(@NonNull String vsi) {
            param.vsi = vsi;
            return this;
        }

        public Builder setYob(@NonNull Integer yob) {
            param.yob = yob;
            return this;
        }
    }

    /**
     * The code is what getGender and toString return; UNKNOWN maps to "O".
     */
    public enum Gender {
        MALE("M"),
        FEMALE("F"),
        UNKNOWN("O");

        String code;

        Gender(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        @NonNull
        @Override
        public String toString() {
            return code;
        }
    }
}

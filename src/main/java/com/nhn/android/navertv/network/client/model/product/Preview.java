/*
 * Holds preview playback data parsed by Gson and passed between screens through Parceler; isValid
 * decides whether the preview can be used by checking its two identifying keys.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;

/**
 * desc : 미리보기 정보
 */
@Parcel
public class Preview {
    @Expose @SerializedName("serviceCode")
    String serviceCode;

    /**
     * Parses from either "environmentCode" or "envCode"; if both appear, the one processed last in
     * the JSON wins.
     */
    @Expose @SerializedName(value = "environmentCode", alternate = "envCode")
    String environmentCode;

    @Expose @SerializedName("coverImageUrl")
    String coverImageUrl;

    @Expose @SerializedName("rmcVid")
    String rmcVid;

    @Expose @SerializedName("inKey")
    String inkey;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getEnvironmentCode() {
        return environmentCode;
    }

    public String getInkey() {
        return inkey;
    }

    public String getRmcVid() {
        return rmcVid;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * Only rmcVid and inkey are checked, so a preview with a blank serviceCode, environmentCode or
     * cover image still counts as valid.
     */
    public boolean isValid() {
        return StringUtils.isNotBlank(rmcVid) && StringUtils.isNotBlank(inkey);
    }
}

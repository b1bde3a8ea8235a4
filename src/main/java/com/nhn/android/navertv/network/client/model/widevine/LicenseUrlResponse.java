/*
 * Holds two URLs that Gson reads from the JSON keys certUrl and licenseUrl. They are exposed only
 * through getters, and toString prints both values.
 */
package com.nhn.android.navertv.network.client.model.widevine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseUrlResponse {

    @Expose
    @SerializedName("certUrl")
    String certUrl;

    @Expose
    @SerializedName("licenseUrl")
    String licenseUrl;

    public String getCertUrl() {
        return this.certUrl;
    }

    public String getLicenseUrl() {
        return this.licenseUrl;
    }

    @Override
    public String toString() {
        return "LicenseUrlResponse{" +
                "certUrl='" + certUrl + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                '}';
    }

}

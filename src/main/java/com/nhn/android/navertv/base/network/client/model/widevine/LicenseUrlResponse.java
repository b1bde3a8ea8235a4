/*
 * Gson model of a response carrying two URLs, a certificate URL and a license URL, read back
 * through getters; either is null when its key is absent.
 */
package com.nhn.android.navertv.base.network.client.model.widevine;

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
        return certUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Override
    public String toString() {
        return "LicenseUrlResponse{" +
                "certUrl='" + certUrl + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                '}';
    }
}

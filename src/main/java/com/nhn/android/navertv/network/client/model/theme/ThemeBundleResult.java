/*
 * A response extending ErrorResult that carries the list of theme bundles under the JSON key
 * "bundles".
 */
package com.nhn.android.navertv.network.client.model.theme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;

import java.util.List;

public class ThemeBundleResult extends ErrorResult {

    @Expose
    @SerializedName("bundles")
    private List<Bundles> bundleList;

    public List<Bundles> getBundleList() {
        return bundleList;
    }

    /**
     * Each call builds a new ThemeBundleUiModel over this same result, and that model reads
     * bundleList again on every query.
     */
    public ThemeBundleUiModel toUiModel() {
        return new ThemeBundleUiModel(this);
    }

}

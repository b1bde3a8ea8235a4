/*
 * Holds the parsed waterfall reply. The Gson converter that ServiceGenerator installs fills the
 * private fields by reflection, because the class has no setters or constructor of its own.
 */
package com.naver.gfpsdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.EventTrackingModel;

import java.io.Serializable;
import java.util.List;

/**
 * The ad server's answer to an ad request: the ads to try in order, and the SDK's own event
 * tracking URLs. Unknown properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WaterfallResponse implements Serializable {
    /**
     * Null when the reply carries no ads property; getAds returns the list as it is, without
     * copying it.
     */
    private List<AdModel> ads;
    private EventTrackingModel eventTracking;

    public List<AdModel> getAds() {
        return ads;
    }

    public EventTrackingModel getEventTracking() {
        return eventTracking;
    }
}

/*
 * Holds the details of one ad as they are read from JSON by Jackson through the setters. Each
 * getter hands back the stored reference, and no field is checked or copied, so callers see and
 * share the same collections.
 */
package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * JSON properties that have no matching field are skipped instead of making the whole bind fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdInfoModel implements Serializable {
    /**
     * Being a primitive long, timeout reads 0 when the JSON leaves it out, while every object
     * field stays null.
     */
    private long timeout;
    private String bidPrice;
    private String adm;
    private String template;
    private HashMap<String, String> sdkRequestInfo;
    private SizeModel responseSize;
    private List<SizeModel> requestSizes;

    public long getTimeout() {
        return timeout;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getAdm() {
        return adm;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Returns the stored map itself, so a caller's changes show up in this model.
     */
    public HashMap<String, String> getSdkRequestInfo() {
        return sdkRequestInfo;
    }

    public SizeModel getResponseSize() {
        return responseSize;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null if the JSON had no such field.
     */
    public List<SizeModel> getRequestSizes() {
        return requestSizes;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setSdkRequestInfo(HashMap<String, String> sdkRequestInfo) {
        this.sdkRequestInfo = sdkRequestInfo;
    }

    public void setResponseSize(SizeModel responseSize) {
        this.responseSize = responseSize;
    }

    public void setRequestSizes(List<SizeModel> requestSizes) {
        this.requestSizes = requestSizes;
    }
}

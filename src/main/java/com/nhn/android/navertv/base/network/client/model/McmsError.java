/*
 * Gson fills code and message from the error object. Because there are no setters and no
 * constructor, a key missing from the JSON leaves its field null.
 */
package com.nhn.android.navertv.base.network.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.constants.Mcms;

/**
 * The object under McmsErrorResult's "error" key: an error code and its message.
 */
public class McmsError {
    @Expose
    @SerializedName(Mcms.Response.ERROR_CODE)
    private String code;

    @Expose
    @SerializedName(Mcms.Response.ERROR_MESSAGE)
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

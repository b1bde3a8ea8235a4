/*
 * Builds the JSON body that reports a last play time for a login id, purchase id and content
 * sequence, with the JSON names set by SerializedName. The constructor is private, so instances
 * come only from newInstance, and callers can check isValidData before sending.
 */
package com.nhn.android.navertv.network.client.model.continuewatching;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.utils.StringUtils;

public class SaveLastPlayRequestBody {
    @SerializedName("cntsSeq")
    @Expose private int contentsSeq;
    @SerializedName("custId")
    @Expose private String loginId;
    @SerializedName("lastPlayTpnt")
    @Expose private int lastPlayTime;
    @SerializedName("liqidSeq")
    @Expose private int purchaseId;

    private SaveLastPlayRequestBody(@NonNull String loginId, int purchaseId, int lastPlayTime,
                                    int contentsSeq) {
        this.loginId = loginId;
        this.purchaseId = purchaseId;
        this.lastPlayTime = lastPlayTime;
        this.contentsSeq = contentsSeq;
    }

    /**
     * Requires a non-blank login id and a positive purchase id; play time and content sequence are
     * not checked.
     */
    public boolean isValidData() {
        return StringUtils.isNotBlank(loginId) && purchaseId > 0;
    }

    /**
     * Sends a content sequence of 0 when none is given.
     */
    public static SaveLastPlayRequestBody newInstance(@NonNull String loginId, int purchaseId,
                                                      int lastPlayTime) {
        return newInstance(loginId, purchaseId, lastPlayTime, 0);
    }

    public static SaveLastPlayRequestBody newInstance(@NonNull String loginId, int purchaseId,
                                                      int lastPlayTime, int contentsSeq) {
        return new SaveLastPlayRequestBody(loginId, purchaseId, lastPlayTime, contentsSeq);
    }
}

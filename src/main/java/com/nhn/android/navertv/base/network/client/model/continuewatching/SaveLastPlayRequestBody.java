/*
 * Gson request body that saves the last playback position of an owned item for a user, serialized
 * as custId, cntsSeq, liqidSeq and lastPlayTpnt. Instances come only from the newInstance
 * factories, and isValidData reports whether the login id and purchase id are usable.
 */
package com.nhn.android.navertv.base.network.client.model.continuewatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public class SaveLastPlayRequestBody {

    @Expose
    @SerializedName("custId")
    private final String loginId;

    @Expose
    @SerializedName("cntsSeq")
    private final int contentsSeq;

    @Expose
    @SerializedName("liqidSeq")
    private final int purchaseId;  // 소장 id값

    @Expose
    @SerializedName("lastPlayTpnt")
    private final int lastPlayTime;



    private SaveLastPlayRequestBody(@NonNull String loginId, int purchaseId, int lastPlayTime, int contentsSeq) {
        this.loginId = loginId;
        this.purchaseId = purchaseId;
        this.lastPlayTime = lastPlayTime;
        this.contentsSeq = contentsSeq;
    }

    /**
     * Shorter form for callers without a content sequence; it sends 0 for cntsSeq.
     */
    public static SaveLastPlayRequestBody newInstance(@NonNull String loginId, int purchaseId, int lastPlayTime) {
        return newInstance(loginId, purchaseId, lastPlayTime, 0);
    }

    /**
     * True only when loginId passes StringUtils.isNotBlank and purchaseId is positive; for
     * example, purchaseId 0 gives false whatever the login id. lastPlayTime and contentsSeq are
     * not checked.
     */
    public boolean isValidData() {
        return StringUtils.isNotBlank(loginId) && purchaseId > 0;
    }

    public static SaveLastPlayRequestBody newInstance(@NonNull String loginId, int purchaseId, int lastPlayTime, int contentsSeq) {
        return new SaveLastPlayRequestBody(loginId, purchaseId, lastPlayTime, contentsSeq);
    }
}

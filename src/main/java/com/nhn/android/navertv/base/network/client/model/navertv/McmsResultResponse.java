package com.nhn.android.navertv.base.network.client.model.navertv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** 결과 값 응답 모델. */
public class McmsResultResponse {

    /** 실패 여부를 알려준다. */
    public static boolean isFail(McmsResultResponse McmsResultResponse) {
        return !isSuccess(McmsResultResponse);
    }

    /** 성공 여부를 알려준다. */
    public static boolean isSuccess(McmsResultResponse McmsResultResponse) {
        // A null response counts as failure, so isFail returns true for null. Only result 1 means
        // success.
        return McmsResultResponse != null && McmsResultResponse.getResult() == 1;
    }

    /** 결과 값. 1 = 성공, 그 외 = 실패 */
    @SerializedName("result")
    @Expose
    private int result;

    public int getResult() {
        return result;
    }
}

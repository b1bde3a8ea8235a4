/*
 * Wraps an optional promotion info and a key-bearing data object for the UI, together with a
 * PushEntity that callers attach afterwards. A null promotion info is a valid state: hasPromotion
 * then returns false, getTitle returns an empty string and getGroupNoticeNo returns
 * INVALID_GROUP_NOTICE_NO.
 */
package com.nhn.android.navertv.network.client.model.push;

import com.nhn.android.navertv.db.entity.PushEntity;
import com.nhn.android.navertv.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.ui.model.UiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.ProductNoKey;

import java.util.Arrays;
import java.util.List;

public class PushAgreePromotionInfoUiModel<T extends PushAgreePromotionKey> implements UiModel {

    private final PushAgreePromotionInfo pushAgreePromotionInfo;
    private final T data;
    /**
     * The factory does not set this; it stays null until setPushEntity is called.
     */
    private PushEntity pushEntity;

    public static final String GROUP_NOTICE_NO = "noticeNo";
    public static final int INVALID_GROUP_NOTICE_NO = -1;

    private static final List<Integer> TOWER_OF_GOD_PROMOTION_TARGET_NO_LIST = Arrays.asList(
            5007142,
            5025527
    );

    /**
     * Private, so instances come only from newInstance, which lets the type argument be inferred
     * from data.
     */
    private PushAgreePromotionInfoUiModel(final PushAgreePromotionInfo pushAgreePromotionInfo, final T data) {
        this.pushAgreePromotionInfo = pushAgreePromotionInfo;
        this.data = data;
    }

    public static <T extends PushAgreePromotionKey> PushAgreePromotionInfoUiModel<T> newInstance(final PushAgreePromotionInfo pushAgreePromotionInfo, final T data) {
        return new PushAgreePromotionInfoUiModel<>(pushAgreePromotionInfo, data);
    }

    public T getData() {
        return data;
    }

    public int getGroupNoticeNo() {
        // Returns -1 when there is no promotion, so callers must check for this sentinel instead
        // of treating it as a real group number.
        return pushAgreePromotionInfo != null ? pushAgreePromotionInfo.getPushNoticeGroupNo() : INVALID_GROUP_NOTICE_NO;
    }

    public PushEntity getPushEntity() {
        return pushEntity;
    }

    public String getTitle() {
        return pushAgreePromotionInfo != null ? pushAgreePromotionInfo.getMessage() : "";
    }

    public boolean hasPromotion() {
        return pushAgreePromotionInfo != null;
    }

    // 신의 탑 PUSH 프로모션 해당 여부
    public boolean isTowerOfGodContents() {
        // Only ProductNoKey keys can match; any other ProductKey type, or a number that is not one
        // of the two listed entries, returns false.
        ProductKey productKey = getData().getProductKey();
        if (productKey instanceof ProductNoKey) {
            ProductNoKey productNoKey = (ProductNoKey) productKey;
            return TOWER_OF_GOD_PROMOTION_TARGET_NO_LIST.contains(productNoKey.getProductNo());
        }
        return false;
    }

    public void setPushEntity(PushEntity pushEntity) {
        this.pushEntity = pushEntity;
    }
}

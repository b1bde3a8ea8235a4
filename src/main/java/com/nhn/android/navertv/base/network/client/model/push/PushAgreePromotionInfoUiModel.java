/*
 * Wraps a key object of type T and an optional PushAgreePromotionInfo for the UI. It answers
 * whether a promotion exists, what its title and notice group number are, and whether the data's
 * product matches a fixed target list, falling back to defaults when the info is null. A
 * PushEntity can be attached later through setPushEntity; it stays null until then. Instances come
 * only from newInstance, since the constructor is private.
 */
package com.nhn.android.navertv.base.network.client.model.push;

import com.nhn.android.navertv.base.db.entity.PushEntity;
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.end.ProductNoKey;

import java.util.Arrays;
import java.util.List;

public class PushAgreePromotionInfoUiModel<T extends PushAgreePromotionKey> implements UiModel {

    public static final String GROUP_NOTICE_NO = "noticeNo";

    /**
     * Returned by getGroupNoticeNo when no promotion info is present.
     */
    public static final int INVALID_GROUP_NOTICE_NO = -1;

    private PushEntity pushEntity;

    private final PushAgreePromotionInfo pushAgreePromotionInfo;

    private final T data;

    /**
     * Product numbers checked by isTowerOfGodContents; Arrays.asList gives a fixed-size list.
     */
    private static final List<Integer> TOWER_OF_GOD_PROMOTION_TARGET_NO_LIST = Arrays.asList(5007142, 5025527);

    private PushAgreePromotionInfoUiModel(PushAgreePromotionInfo pushAgreePromotionInfo, T data) {
        this.pushAgreePromotionInfo = pushAgreePromotionInfo;
        this.data = data;
    }

    public static <T extends PushAgreePromotionKey> PushAgreePromotionInfoUiModel<T> newInstance(PushAgreePromotionInfo pushAgreePromotionInfo, T data) {
        return new PushAgreePromotionInfoUiModel<>(pushAgreePromotionInfo, data);
    }

    public T getData() {
        return data;
    }

    public int getGroupNoticeNo() {
        return pushAgreePromotionInfo != null ? pushAgreePromotionInfo.getPushNoticeGroupNo() : INVALID_GROUP_NOTICE_NO;
    }

    public PushEntity getPushEntity() {
        return pushEntity;
    }

    public String getTitle() {
        // Empty string rather than null when there is no promotion.
        return pushAgreePromotionInfo != null ? pushAgreePromotionInfo.getMessage() : "";
    }

    public boolean hasPromotion() {
        return pushAgreePromotionInfo != null;
    }

    /**
     * True only when the data's product key is a ProductNoKey whose number is one of the two
     * listed; any other key type gives false.
     */
    public boolean isTowerOfGodContents() {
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

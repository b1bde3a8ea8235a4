package com.nhn.android.navertv.listener;

import android.view.View;

import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

/**
 * Combines item clicks and NetworkErrorView callbacks with cancel, sort and filter button
 * callbacks.
 */
public interface OnPurchaseHistoryItemClickListener extends OnItemClickListener<MyPurchasedProduct>, NetworkErrorView.Listener {
    /**
     * 구매 취소 처리
     *
     * @param myPurchasedProduct : 구매 건
     */
    void onPurchaseCancelButtonClick(MyPurchasedProduct myPurchasedProduct);

    /**
     * Unlike the library header's sort callback, this one gets no view.
     */
    void onSortButtonClick();

    /**
     * 콘텐츠 필터 버튼 클릭 리스너
     *
     * @param v View
     */
    void onContentsFilterButtonClick(View v);
}

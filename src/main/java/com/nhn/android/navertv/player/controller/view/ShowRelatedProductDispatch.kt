package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.player.controller.EventDispatcher

/**
 * 연관 상품을 보여주는 이벤트를 위한 dispatch ([PlayerCompletionControlView.CompletionListener])
 *
 * @param mediaType 컨텐츠의 [MediaType]
 * @param productNo 상품넘버
 */
internal class ShowRelatedProductDispatch(
    private val mediaType: MediaType,
    private val productNo: Int,
) : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    /**
     * Both values reach the listener unchanged and productNo is not checked here, so zero or
     * negative values pass through.
     */
    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onShowRelatedProduct(mediaType, productNo)
    }
}

/*
 * Picks the detail fragment for a media type, with broadcasting going to the season detail and
 * movie to the movie detail. Overloads accept a deep-link scheme or a plain product number,
 * convert it to a ProductKey, and forward to the key-based overload. A further overload also
 * attaches a detach listener.
 */
package com.nhn.android.navertv.base.ui.fragment

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.listener.OnDetachListener
import com.nhn.android.navertv.base.scheme.command.ContentsDetailScheme
import com.nhn.android.navertv.base.ui.model.end.ProductKey

object DetailFragmentFactory {
    /**
     * The scheme's liquidSeqId is treated as a purchase id, not a product number.
     */
    fun newInstance(scheme: ContentsDetailScheme): BaseFragment =
        newInstance(scheme.mediaType, ProductKey.newInstanceFromPurchaseId(scheme.liquidSeqId))

    fun newInstance(mediaType: MediaType, productNo: Int): BaseFragment =
        newInstance(mediaType, ProductKey.newInstanceFromProductNo(productNo))

    fun newInstance(
        mediaType: MediaType,
        productKey: ProductKey
    ): BaseFragment = when (mediaType) {
        MediaType.BROADCASTING -> BroadcastSeasonDetailFragment.newInstance(productKey)
        MediaType.MOVIE -> MovieDetailFragment.newInstance(productKey)
    }

    fun newInstance(
        mediaType: MediaType,
        productKey: ProductKey,
        onDetachListener: OnDetachListener
    ): BaseFragment = when (mediaType) {
        // apply returns the fragment itself after the listener is attached.
        MediaType.BROADCASTING -> BroadcastSeasonDetailFragment.newInstance(productKey).apply {
            setOnDetachListener(onDetachListener)
        }

        MediaType.MOVIE -> MovieDetailFragment.newInstance(productKey).apply {
            setOnDetachListener(onDetachListener)
        }
    }
}

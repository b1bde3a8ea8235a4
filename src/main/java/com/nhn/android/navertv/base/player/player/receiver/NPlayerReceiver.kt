/*
 * Turns three player broadcasts into navigation on the MainActivity passed to the constructor. The
 * two product actions read a media type and view sequence from the intent and open a detail
 * fragment for that product. The next-episode action passes the sequence to slideToNextEpisode.
 * The receiver only reacts once it has been registered with intentFilter.
 */
package com.nhn.android.navertv.base.player.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory
import com.nhn.android.navertv.base.ui.model.end.ProductKey

class NPlayerReceiver(private val mainActivity: MainActivity) :
        BroadcastReceiver() {

    companion object {
        const val ACTION_SHOW_RECOMMEND_PRODUCT = "action.show.recommend.product"
        const val ACTION_SHOW_BUNDLE_PRODUCT = "action.show.bundle.product"
        const val ACTION_PLAY_EPISODE_NEXT = "action.play.episode.next"

        /**
         * Fallback that getIntExtra returns when the view sequence extra is absent; the product
         * branches treat any value of zero or below as "nothing to show".
         */
        const val INVALID_VIEW_SEQ = 0

        const val EXTRA_CONTENTS_MEDIA_TYPE = "extra.media_type"
        const val EXTRA_CONTENTS_VIEW_SEQ = "extra.view_seq"

        @JvmStatic
        val intentFilter: IntentFilter by lazy {
            IntentFilter().apply {
                addAction(ACTION_SHOW_RECOMMEND_PRODUCT)
                addAction(ACTION_SHOW_BUNDLE_PRODUCT)
                addAction(ACTION_PLAY_EPISODE_NEXT)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // Actions are compared ignoring case; a null action equals none of the constants, so the
        // intent is dropped.
        if (ACTION_SHOW_BUNDLE_PRODUCT.equals(action, ignoreCase = true)) {
            val mediaType = intent.getSerializableExtra(EXTRA_CONTENTS_MEDIA_TYPE) as MediaType?
            val viewSeq = intent.getIntExtra(EXTRA_CONTENTS_VIEW_SEQ, INVALID_VIEW_SEQ)
            // A missing media type or a sequence such as 0 or -3 returns early, so no fragment is
            // added.
            if (mediaType == null || viewSeq <= 0) {
                return
            }
            mainActivity.addFragment(DetailFragmentFactory.newInstance(mediaType, ProductKey.newInstanceFromViewSeq(viewSeq)))

        } else if (ACTION_SHOW_RECOMMEND_PRODUCT.equals(action, ignoreCase = true)) {
            // Same extraction and validation as the bundle action; both actions lead to the same
            // detail fragment.
            val mediaType = intent.getSerializableExtra(EXTRA_CONTENTS_MEDIA_TYPE) as MediaType?
            val viewSeq = intent.getIntExtra(EXTRA_CONTENTS_VIEW_SEQ, INVALID_VIEW_SEQ)
            if (mediaType == null || viewSeq <= 0) {
                return
            }
            mainActivity.addFragment(DetailFragmentFactory.newInstance(mediaType, ProductKey.newInstanceFromViewSeq(viewSeq)))

        } else if (ACTION_PLAY_EPISODE_NEXT.equals(action, ignoreCase = true)) {
            // No validation here: a missing extra reaches slideToNextEpisode as INVALID_VIEW_SEQ
            // (0).
            val viewSeq = intent.getIntExtra(EXTRA_CONTENTS_VIEW_SEQ, INVALID_VIEW_SEQ)
            mainActivity.slideToNextEpisode(viewSeq)
        }
    }
}

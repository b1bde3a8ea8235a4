/*
 * Builds the card list for a membership home screen by fetching big banners, theme bundles, SVOD
 * watch histories and tags, then merging each result into one LiveData list. Each fetch either
 * adds or replaces its card through insertOrReplace, which keeps the list sorted by CARD_ORDERING,
 * or removes its card type through excludeCards when the response is empty or fails. fetch runs
 * the four fetches concurrently and sets observableDataLoaded only after awaitAll returns. Single
 * sections can be refreshed alone through fetchThemeBundleList and fetchWatchHistories.
 */
package com.nhn.android.navertv.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.login.NLoginManager
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.network.awaitBaseModel
import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.HomeApiV2Client
import com.nhn.android.navertv.network.client.MyApiClient
import com.nhn.android.navertv.network.client.TagApiClient
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerType
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.network.client.model.tag.TagCategoryType
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryType
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.card.CardSorter
import com.nhn.android.navertv.utils.CollectionUtils
import com.nhn.android.navertv.utils.NToast
import com.nhn.android.navertv.utils.NetworkUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MembershipViewModel() : ViewModel() {

    companion object {
        const val MAX_BIG_BANNER_COUNT = 10
        const val WATCH_HISTORY_COUNT = 10

        /**
         * Serves as both whitelist and sort order: insertOrReplace ignores card classes not listed
         * here, and cardSorter orders cards by their position in this array.
         */
        val CARD_ORDERING: Array<Class<out Card>> = arrayOf(
            Card.BigBanner::class.java,
            Card.ThemeBundle.First::class.java,
            Card.ThemeBundle.Second::class.java,
            Card.SvodWatchHistory::class.java,
            Card.TagList::class.java,
            Card.ThemeBundle.Single::class.java,
            Card.HomeFooter::class.java
        )
    }

    /**
     * Starts with only the footer, so the screen has a card before any fetch finishes.
     */
    private val _observableCards = MutableLiveData<List<Card>>(listOf(Card.HomeFooter))
    val observableCards: LiveData<List<Card>> = _observableCards

    private val _observableDataLoaded = MutableLiveData(false)
    val observableDataLoaded: LiveData<Boolean> = _observableDataLoaded

    private val cardSorter = CardSorter(
        CARD_ORDERING
    )

    /**
     * If the current value is null, the list becomes empty rather than staying null.
     */
    private fun excludeCards(predicate: (card: Card) -> Boolean) {
        _observableCards.value = _observableCards.value?.filterNot(predicate) ?: emptyList()
    }

    /**
     * A card is identified by its class plus priorityWhenSameType, so several cards of one class
     * can coexist in different slots. The list is copied and reassigned so observers receive a new
     * list.
     */
    private fun insertOrReplace(card: Card) {
        if (card::class.java !in CARD_ORDERING) return

        val current = CollectionUtils.newArrayList(_observableCards.value)
        // indexOfFirst returns -1 when no card matches, which selects the append branch.
        val cardIndex = current.indexOfFirst {
            (it::class.java == card::class.java) && (it.priorityWhenSameType == card.priorityWhenSameType)
        }

        if (cardIndex > -1) {
            current[cardIndex] = card
        } else {
            current.add(card)
        }

        // Sorting after every change keeps positions stable no matter which concurrent fetch
        // finishes first.
        current.sortWith(cardSorter)

        _observableCards.value = current
    }

    fun fetch() {
        viewModelScope.launch {
            _observableDataLoaded.value = false
            awaitAll(
                async { fetchBigBannersInternal() },
                async { fetchThemeBundlesInternal() },
                async { fetchWatchHistoriesInternal() },
                async { fetchTagsInternal() }
            )
            // Marks loading done only after all four fetches have completed.
            _observableDataLoaded.value = true
        }
    }

    private suspend fun fetchBigBannersInternal() {
        val call = HomeApiV2Client.api.getBigBanners(BigBannerType.HOME_SVOD, "APP_AND")
        val result = runCatching {
            call.awaitBaseModel()?.result
        }.getOrNull()

        // Unlike the other sections, an empty or failed banner response still yields a banner
        // card, holding a single INVALID placeholder.
        val card = if (result.isNullOrEmpty()) {
            Card.BigBanner(listOf(BigBannerUiModel.INVALID))
        } else {
            // The lazy sequence maps, drops nulls and stops at MAX_BIG_BANNER_COUNT; for example,
            // 15 results with 2 nulls produce the first 10 non-null models.
            Card.BigBanner(result.asSequence().mapNotNull { it?.toUiModel() }
                .take(MAX_BIG_BANNER_COUNT).toList())
        }
        insertOrReplace(card)
    }

    private suspend fun fetchTagsInternal() {
        try {
            val result = TagApiClient.api.getTags(
                MediaType.MOVIE, TagCategoryType.SVOD.name,
                "SIMPLE"
            )
                .awaitBaseModel()?.result

            // A null or empty result removes any existing tag card.
            if (result.isNullOrEmpty()) {
                excludeCards { it is Card.TagList }
                return
            }

            // Each tag result becomes one inner list; results whose tags is null are skipped
            // entirely.
            val tagsList = result.mapNotNull { tagResult -> tagResult.tags?.map { it.toUiModel() } }
            insertOrReplace(Card.TagList(tagsList))
        } catch (e: Throwable) {
            excludeCards { it is Card.TagList }
        }
    }

    /**
     * Refreshes only the theme bundle cards and leaves observableDataLoaded unchanged.
     */
    fun fetchThemeBundleList() {
        viewModelScope.launch {
            fetchThemeBundlesInternal()
        }
    }


    private suspend fun fetchThemeBundlesInternal() {
        val call = HomeApiV2Client.api.getThemes(MediaType.MOVIE)
        try {
            val result = call.awaitBaseModel()?.result
            // Removes every ThemeBundle subtype, including First, Second and all Single cards.
            if (result == null || result.themeBundleList.isNullOrEmpty()) {
                excludeCards { it is Card.ThemeBundle }
                return
            }
            // toUiModel splits the bundles into first, second and the remaining ones, and each
            // part is inserted only when it is present.
            result.toUiModel().run {
                firstOrNull?.let { insertOrReplace(Card.ThemeBundle.First(it)) }
                secondOrNull?.let { insertOrReplace(Card.ThemeBundle.Second(it)) }
                othersOrNull?.let { others ->
                    // Drop single bundle cards left over from a longer previous list
                    excludeCards {
                        // For example, with 3 others, a leftover Single whose priority is 4 is
                        // removed, while one with priority 1 stays until it is replaced.
                        it::class.java == Card.ThemeBundle.Single::class.java && it.priorityWhenSameType >= others.size
                    }
                    others.forEachIndexed { idx, data ->
                        insertOrReplace(Card.ThemeBundle.Single(data, idx))
                    }
                }
            }
        } catch (e: Throwable) {
            excludeCards { it is Card.ThemeBundle }
        }
    }

    /**
     * Refreshes only the watch history card; it is also called after a deletion.
     */
    fun fetchWatchHistories() {
        viewModelScope.launch {
            fetchWatchHistoriesInternal()
        }
    }


    private suspend fun fetchWatchHistoriesInternal() {
        // When logged out, the method returns without touching the list, so no watch history card
        // is added and any existing one is kept.
        if (!NLoginManager.isLoggedIn()) return
        try {
            val result = MyApiClient.api.getWatchHistories(
                WatchHistoryType.SVOD_ONLY.param, WATCH_HISTORY_COUNT
            ).awaitBaseModel()?.result

            if (result == null || result.watchHistories.isNullOrEmpty()) {
                excludeCards { it is Card.SvodWatchHistory }
                return
            }
            insertOrReplace(Card.SvodWatchHistory(result.watchHistories.map { it.toUiModel() }))
        } catch (e: Throwable) {
            excludeCards { it is Card.SvodWatchHistory }
        }
    }

    /**
     * Deletes the entry on the server, then re-fetches the histories after both success and
     * failure so the card matches the server's state.
     */
    fun removeWatchHistory(watchHistoryUiModel: WatchHistoryUiModel) {
        MyApiClient.api.deleteWatchHistory(watchHistoryUiModel.contentSeq)
            .enqueue(object : OnRetrofitCallback<BaseModel<Boolean>>() {
                override fun onFailure(t: Throwable) {
                    fetchWatchHistories()
                    // The toast message depends on connectivity: a delete failure message when the
                    // network is up, otherwise a prompt to check the connection.
                    NToast.showLong(
                        if (NetworkUtils.isNetworkConnected()) {
                            R.string.delete_fail_message
                        } else {
                            R.string.check_your_network_connection
                        }
                    )
                }

                override fun onResponse(t: BaseModel<Boolean>) {
                    fetchWatchHistories()
                }
            })
    }
}

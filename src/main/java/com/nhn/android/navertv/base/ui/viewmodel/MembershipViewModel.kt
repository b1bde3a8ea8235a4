/*
 * Builds the membership (SVOD) screen as one ordered list of cards, published through LiveData.
 * fetch runs five section loaders in parallel on viewModelScope. Each loader asks its API client
 * for data, maps it to UI models, and then adds or replaces its card, or removes its section's
 * cards when the data is missing or the call fails. Every loader writes to the shared
 * _observableCards through insertOrReplace or excludeCards, and insertOrReplace re-sorts with
 * CARD_ORDERING after each change, so the order in which responses arrive does not matter. The
 * single-section fetch methods and removeWatchHistory reload one section without touching
 * observableDataLoaded.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.constants.ThemeType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.AppConfigApiClient
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.MyApiClient
import com.nhn.android.navertv.base.network.client.RankingApiClient
import com.nhn.android.navertv.base.network.client.TagApiClient
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerItem
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerType
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.network.client.model.config.SvodRankingExposure
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductData
import com.nhn.android.navertv.base.network.client.model.tag.TagBundleResult
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResult
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResultUiModel
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoriesResult
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryType
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.card.CardSorter
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MembershipViewModel : ViewModel() {

    /**
     * Starts with only the footer so the screen has content before any response arrives;
     * HomeFooter is the last entry in CARD_ORDERING.
     */
    private val _observableCards: MutableLiveData<List<Card>> =
        MutableLiveData<List<Card>>(listOf(Card.HomeFooter))
    val observableCards: LiveData<List<Card>> = _observableCards

    /**
     * Set to false when fetch starts and to true once all five loader jobs have joined.
     */
    private val _observableDataLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val observableDataLoaded: LiveData<Boolean> = _observableDataLoaded

    /**
     * Built from CARD_ORDERING; insertOrReplace sorts the list with it after every insert or
     * replace.
     */
    private val cardSorter: CardSorter = CardSorter(CARD_ORDERING)

    /**
     * A null current value is treated as an empty list. The value is reassigned even when no card
     * matches, so observers are notified anyway.
     */
    private fun excludeCards(predicate: (Card) -> Boolean) {
        _observableCards.value = (_observableCards.value ?: emptyList()).filterNot(predicate)
    }

    /**
     * Unlike the other loaders, a failed or empty response keeps the banner slot: it becomes a
     * single INVALID placeholder instead of being removed.
     */
    internal suspend fun fetchBigBannersInternal() {
        val bigBannersCall = HomeApiV2Client.api.getBigBanners(BigBannerType.HOME_SVOD, "APP_AND")
        val bigBannerList: List<BigBannerItem?>? = runCatching {
            bigBannersCall
                .awaitBaseModel()
                .result
        }.getOrNull()

        // runCatching turns any failure into null, so a network error also takes the placeholder
        // branch.
        val bigBannerCard: Card.BigBanner = if (bigBannerList.isNullOrEmpty()) {
            Card.BigBanner(listOf(BigBannerUiModel.INVALID))
        } else {
            // Null items are dropped before the cap is applied. For example, 15 items with 2 nulls
            // keep the first 10 of the 13 non-null ones. If every item is null, the card holds an
            // empty list rather than INVALID.
            val banners: List<BigBannerUiModel> = bigBannerList
                .asSequence()
                .mapNotNull { it?.toUiModel() }
                .take(MAX_BIG_BANNER_COUNT)
                .toList()
            Card.BigBanner(banners)
        }
        insertOrReplace(bigBannerCard)
    }

    internal suspend fun fetchSvodRankingInternal() {
        // A logged-out user gets no request and no change, so an existing ranking card stays as it
        // is.
        if (!NidLoginManager.isLoggedIn) return

        runCatching {
            val rankingExposure: SvodRankingExposure? = AppConfigApiClient.api
                .getSvodRankingExposure()
                .awaitBaseModel()
                .result

            // runCatching is inline, so this return leaves fetchSvodRankingInternal itself and the
            // ranking request is skipped. onFailure does not run here.
            if (rankingExposure==null || !rankingExposure.exposeYn) {
                excludeCards { it is Card.SvodRanking }
                return
            }

            // Asks for the top 20 (SVOD_RANKING_COUNT) realtime SVOD movie rankings, starting at
            // offset 0, with isEro false.
            val rankingList: List<RankingProductData>? = RankingApiClient.api
                .getRankingList(
                    offset = 0,
                    count = SVOD_RANKING_COUNT,
                    metaType = MediaType.MOVIE.paramV2,
                    vodType = VodType.SVOD.param,
                    periodType = MorePeriodType.REALTIME.rankingParam,
                    isEro = false
                )
                .awaitBaseModel()
                .result
                ?.rankingProductList

            if (rankingList.isNullOrEmpty()) {
                excludeCards { it is Card.SvodRanking }
            } else {
                insertOrReplace(Card.SvodRanking(rankingList.map { it.toUiModel() }))
            }
        }.onFailure {
            // An exception from either the exposure call or the ranking call hides the section.
            excludeCards { it is Card.SvodRanking }
        }
    }

    internal suspend fun fetchTagsInternal() {
        runCatching {
            val refinedTags: List<TagBundleResult>? = TagApiClient.api.getTags(
                MediaType.MOVIE,
                categoryType = "SVOD",
                responseType = "SIMPLE"
            ).awaitBaseModel().result

            if (refinedTags.isNullOrEmpty()) {
                excludeCards { it is Card.TagList }
            } else {
                // Each bundle becomes one inner list, and bundles whose tags are null are skipped.
                // For example, 3 bundles where one has null tags give 2 lists. If every bundle
                // lacks tags, the card is still inserted with an empty list.
                val tagList = refinedTags.mapNotNull { it.tags?.map { tag -> tag.toUiModel() } }
                insertOrReplace(Card.TagList(tagList))
            }
        }.onFailure {
            excludeCards { it is Card.TagList }
        }
    }

    internal suspend fun fetchThemeBundlesInternal() {
        val svodThemesCall = HomeApiV2Client.api.getSvodThemes(ThemeType.SVOD_THEME.param)
        runCatching {
            val themes: ThemeBundleResult? = svodThemesCall
                .awaitBaseModel()
                .result

            // Card.ThemeBundle matches First, Second and Single alike, so an empty result clears
            // every theme card.
            if (themes==null || themes.themeBundleList.isNullOrEmpty()) {
                excludeCards { it is Card.ThemeBundle }
            } else {
                val themeExtraction: ThemeBundleResultUiModel = themes.toUiModel()
                // First and Second are each inserted only when present. An absent one leaves any
                // earlier card of that type unchanged.
                themeExtraction.firstOrNull?.let {
                    insertOrReplace(Card.ThemeBundle.First(it))
                }
                themeExtraction.secondOrNull?.let {
                    insertOrReplace(Card.ThemeBundle.Second(it))
                }
                themeExtraction.othersOrNull?.let {
                    // Drop single theme cards beyond the size of the new list
                    excludeCards { card ->
                        card::class==Card.ThemeBundle.Single::class && card.priorityWhenSameType>=it.size
                    }

                    // Each Single is built with its list position, and insertOrReplace matches
                    // existing cards by class and priorityWhenSameType to decide whether to
                    // replace or append.
                    it.forEachIndexed { index, theme ->
                        insertOrReplace(Card.ThemeBundle.Single(theme, index))
                    }
                }
            }
        }.onFailure {
            // Also clears theme cards that were already inserted earlier in this call, before the
            // exception was thrown.
            excludeCards { it is Card.ThemeBundle }
        }
    }

    internal suspend fun fetchWatchHistoriesInternal() {
        // As with rankings, a logged-out user leaves the current history card untouched.
        if (!NidLoginManager.isLoggedIn) return

        runCatching {
            val watchHistoryResponse: WatchHistoriesResult? = MyApiClient.api.getWatchHistories(
                WatchHistoryType.SVOD_ONLY.param,
                WATCH_HISTORY_COUNT
            ).awaitBaseModel().result

            if (watchHistoryResponse==null || watchHistoryResponse.watchHistories.isNullOrEmpty()) {
                excludeCards { it is Card.SvodWatchHistory }
            } else {
                val watchHistories: List<WatchHistoryUiModel> = watchHistoryResponse.watchHistories.map { it.toUiModel() }
                insertOrReplace(Card.SvodWatchHistory(watchHistories))
            }
        }.onFailure {
            excludeCards { it is Card.SvodWatchHistory }
        }
    }

    /**
     * Card classes not listed in CARD_ORDERING are dropped silently. The match uses the exact
     * runtime class plus priorityWhenSameType, so ThemeBundle.First and ThemeBundle.Second never
     * replace each other. The method works on a copy of the list and publishes a new list, so
     * observers receive a fresh instance.
     */
    private fun insertOrReplace(card: Card) {
        if (!CARD_ORDERING.contains(card.javaClass)) return

        val newCards: MutableList<Card> = CollectionUtils.newArrayList(_observableCards.value)

        // indexOfFirst returns -1 when nothing matches, and takeIf turns that into null to choose
        // the append branch.
        val index: Int? = newCards.indexOfFirst { card.javaClass == it.javaClass && card.priorityWhenSameType == it.priorityWhenSameType }
            .takeIf { it>-1 }

        if (index==null) {
            newCards.add(card)
        } else {
            newCards[index] = card
        }

        newCards.sortWith(cardSorter)
        _observableCards.value = newCards
    }

    /**
     * The child launches run concurrently inside the outer coroutine, and joinAll suspends until
     * every one has finished before the loaded flag is raised.
     */
    fun fetch() {
        viewModelScope.launch {
            _observableDataLoaded.value = false

            listOf(
                launch { fetchBigBannersInternal() },
                launch { fetchThemeBundlesInternal()},
                launch { fetchWatchHistoriesInternal() },
                launch { fetchTagsInternal() },
                launch { fetchSvodRankingInternal() }
            ).joinAll()

            _observableDataLoaded.value = true
        }
    }

    /**
     * Refreshes only the ranking section and does not reset observableDataLoaded.
     */
    fun fetchSvodRankingList() {
        viewModelScope.launch { fetchSvodRankingInternal() }
    }

    fun fetchThemeBundleList() {
        viewModelScope.launch { fetchThemeBundlesInternal() }
    }

    fun fetchWatchHistories() {
        viewModelScope.launch { fetchWatchHistoriesInternal() }
    }

    /**
     * The delete result is captured instead of thrown. History is reloaded in a separately
     * launched coroutine whether the delete succeeded or not, so the list is not yet up to date
     * when the toast check runs.
     */
    fun removeWatchHistory(watchHistoryUiModel: WatchHistoryUiModel) {
        viewModelScope.launch {
            val result = runCatching {
                MyApiClient.api
                    .deleteWatchHistory(watchHistoryUiModel.contentsSeq)
                    .awaitBaseModel()
                    .result
            }

            fetchWatchHistories()

            withContext(Dispatchers.Main) {
                // A toast is shown both when the call threw and when it succeeded but returned a
                // null result. Network state decides between the two messages.
                if(result.getOrNull().isNull()) {
                    val message = if (NetworkUtils.isNetworkConnected()) {
                        R.string.delete_fail_message
                    } else {
                        R.string.check_your_network_connection
                    }
                    NToast.showLong(message)
                }
            }
        }
    }

    companion object {
        /**
         * Caps that are passed to the APIs or applied in mapping: banner count, ranking request
         * size and watch-history request size.
         */
        const val MAX_BIG_BANNER_COUNT: Int = 10
        const val SVOD_RANKING_COUNT: Int = 20
        const val WATCH_HISTORY_COUNT: Int = 10

        /**
         * The display order of the cards. A card whose class is missing from this array is never
         * inserted, because insertOrReplace checks it first.
         */
        val CARD_ORDERING: Array<Class<out Card>> = arrayOf(
            Card.BigBanner::class.java,
            Card.ThemeBundle.First::class.java,
            Card.ThemeBundle.Second::class.java,
            Card.SvodWatchHistory::class.java,
            Card.SvodRanking::class.java,
            Card.TagList::class.java,
            Card.ThemeBundle.Single::class.java,
            Card.HomeFooter::class.java,
        )
    }
}

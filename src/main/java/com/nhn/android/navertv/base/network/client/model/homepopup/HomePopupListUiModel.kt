/*
 * Turns a list of home popup API models into the queue of popups to show for one media type, and
 * carries that list across a Parcel. toFilteredArrayDeque keeps a popup only if it is not in the
 * forever-dismissed preference list, has a known template type and passes shouldShownPopup.
 * shouldShownPopup reads the dismiss list for the media type, which DefaultPreference stores as a
 * JSON array. The popups that pass keep their source order, are capped at maxExposeSize and are
 * wrapped as HomePopupUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.homepopup

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.constants.HomePopupTemplateType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.ui.model.UiModel

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

class HomePopupListUiModel(
    private val homePopupApiModelList: List<HomePopupApiModel>
) : Parcelable, UiModel {

    /**
     * Only a positive stored sequence can match, so a popup with seq 0 never matches, even against
     * an entry storing 0. getInt throws if the key is missing.
     */
    private fun hasHomePopupSeq(
        jsonItem: JSONObject,
        homePopupSeq: Int
    ): Boolean {
        val exposedHomePopupSeq = jsonItem.getInt("exposedHomePopupSeq")
        return exposedHomePopupSeq > 0 && exposedHomePopupSeq == homePopupSeq
    }

    private fun shouldShownPopup(
        mediaType: MediaType,
        homePopupApiModel: HomePopupApiModel
    ): Boolean {
        val exposedHomePopupSeqDismissList =
            DefaultPreference.INSTANCE.getExposedHomePopupDismissList(mediaType)

        // No stored dismiss list for this media type means nothing was dismissed, so the popup is
        // shown.
        if (exposedHomePopupSeqDismissList.isBlank()) {
            return true
        }

        // Any error inside this block, such as malformed JSON or a missing key, goes to onFailure
        // and the popup is shown.
        runCatching {
            val exposedHomePopupSeqDismissListArray = JSONArray(exposedHomePopupSeqDismissList)

            exposedHomePopupSeqDismissListArray.run {
                for (i in 0..length()) {
                    val jsonItem =
                        exposedHomePopupSeqDismissListArray.getJSONObject(i)

                    if (!hasHomePopupSeq(jsonItem, homePopupApiModel.homePopupSeq))
                        continue

                    // A dismissed popup is shown again once its dismiss time has passed
                    val dismissTime = DateTime.parse(jsonItem.getString("exposedHomePopupSeqDismissTime"))
                    // The first entry that matches decides the result. A dismiss time an hour ago
                    // gives true and shows the popup again, while a time an hour ahead gives false
                    // and hides it.
                    return dismissTime.isBeforeNow
                }
            }
        }.onFailure {
            return true
        }

        return true
    }

    fun toFilteredArrayDeque(mediaType: MediaType, maxExposeSize: Int): ArrayDeque<HomePopupUiModel> {
        // The sequence is lazy, so once take has accepted maxExposeSize items the remaining models
        // are never checked. Both preference lists are read again for each item tested, and a
        // maxExposeSize of 0 gives an empty deque.
        return homePopupApiModelList.asSequence().filter {
            !DefaultPreference.INSTANCE.getHomePopupDismissForeverList()
                .contains(it.homePopupSeq) &&
                HomePopupTemplateType.of(it.templateType) != HomePopupTemplateType.UNKNOWN &&
                shouldShownPopup(mediaType, it)
        }.take(maxExposeSize)
            .map { it.toUiModel() }
            .toList()
            .let {
                ArrayDeque(it)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count is written first so createFromParcel knows how many items follow. The
            // items must be read back in the same order with HomePopupApiModel.CREATOR.
            homePopupApiModelList.size.let { writeInt(it) }
            homePopupApiModelList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePopupListUiModel> = object :
            Parcelable.Creator<HomePopupListUiModel> {
            override fun createFromParcel(parcel: Parcel): HomePopupListUiModel {
                return with(parcel) {
                    val size = readInt()
                    val homePopupApiModelList = buildList {
                        for (i in 0 until size) {
                            add(HomePopupApiModel.CREATOR.createFromParcel(this@with))
                        }
                    }
                    HomePopupListUiModel(
                        homePopupApiModelList
                    )
                }
            }

            override fun newArray(size: Int): Array<HomePopupListUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

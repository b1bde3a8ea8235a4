/*
 * init must be called before check, because results go only to the stored listener and are dropped
 * while there is none. The push settings fetched by syncPushInfo are kept in pushEntity. Later
 * steps use them: they are attached to a fetched promotion, decide agreeOnly, and are updated by
 * updateAdAndNightAdAlarm. Every request is asynchronous, and overlapping check calls share the
 * one pushEntity field, so the last response received is what those later steps see.
 */
package com.nhn.android.navertv.base.utils

import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.db.entity.PushAttribute
import com.nhn.android.navertv.base.db.entity.PushEntity
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.PushApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfo
import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfoUiModel
import com.nhn.android.navertv.base.network.constants.Parameters
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.repository.PushRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey
import com.nhn.android.navertv.base.ui.model.end.ProductNoKey
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import org.joda.time.DateTime
import retrofit2.Call

/**
 * Runs the push agreement promotion step in front of a purchase. check() reads the user's push
 * settings; when the ad alarm is not agreed yet, it asks the server for a promotion of the key's
 * product or view. Every path ends in exactly one of the listener's two results: no promotion
 * (onPushAgreePromotionCheckCompleted) or a promotion to show (onShowPushAdAlarmDialog).
 */
class PushAgreePromotionProcessor<K : PushAgreePromotionKey> {

    /**
     * Listeners override the callbacks of the flow they follow. A listener that does not show the
     * agreement dialog itself continues with onNoData / onProcessComplete and onConfirm, so the
     * purchase is never stopped by this step.
     */
    interface Listener<K : PushAgreePromotionKey> {

        /**
         * Default for the no-promotion result: calls onNoData and then onConfirm, so a listener
         * overriding only those two still proceeds.
         */
        fun onPushAgreePromotionCheckCompleted(pushAgreePromotionInfoUiModel: PushAgreePromotionInfoUiModel<K>) {
            onNoData(pushAgreePromotionInfoUiModel.data)
            onConfirm(pushAgreePromotionInfoUiModel.data)
        }

        /**
         * Default when a promotion exists: ignores agreeOnly and goes straight to
         * onProcessComplete and then onConfirm without any dialog; listeners that show the dialog
         * override this.
         */
        fun onShowPushAdAlarmDialog(agreeOnly: Boolean, pushAgreePromotionInfoUiModel: PushAgreePromotionInfoUiModel<K>) {
            onProcessComplete(pushAgreePromotionInfoUiModel.data)
            onConfirm(pushAgreePromotionInfoUiModel.data)
        }

        fun onAgreePromotionClick() {}

        fun onAgreePromotionClose() {}

        fun onImpression() {}

        fun onNoData(key: K) {}

        fun onProcessComplete(key: K) {}

        fun onCancel(key: K?) {}

        fun onConfirm(key: K?) {}
    }

    /**
     * Obtained once per processor from RepositoryProvider.
     */
    private val pushRepository: PushRepository = RepositoryProvider.INSTANCE.get(PushRepository::class.java)

    /**
     * Null until init; complete returns without doing anything while it is null.
     */
    private var listener: Listener<K>? = null

    /**
     * Latest push settings read by check; null after a failed sync, which makes agreeOnly false.
     */
    private var pushEntity: PushEntity? = null

    fun init(listener: Listener<K>) {
        this.listener = listener
    }

    /**
     * isSeasonMeta keys are looked up by their product like any other ProductNoKey.
     */
    fun check(key: K, isSeasonMeta: Boolean) {
        pushRepository.syncPushInfo(object : CallableCallback<PushEntity> {
            override fun onFailure(t: Throwable) {
                // Without the user's push settings no promotion is offered.
                pushEntity = null
                complete(PushAgreePromotionInfoUiModel.newInstance(null, key))
            }

            override fun onResponse(response: PushEntity) {
                pushEntity = response
                // Example: agreed with the developer test switch off means no promotion; agreed
                // with the switch on, or not agreed, means the promotion is requested.
                if (response.adAlarm.isAgreed && !DeveloperOptions.isPushAgreePromotionTestActivated) {
                    complete(PushAgreePromotionInfoUiModel.newInstance(null, key))
                    return
                }

                requestPromotion(key, isSeasonMeta)
            }
        })
    }

    private fun requestPromotion(key: K, isSeasonMeta: Boolean) {
        // The kind of product key picks the endpoint: a product number or a view sequence. Any
        // other kind ends at once with no promotion.
        val call: Call<BaseModel<PushAgreePromotionInfo>> = when (val productKey = key.productKey) {
            is ProductNoKey -> PushApiClient.api.getPushAgreePromotionByProduct(productKey.productNo)
            is ViewSeqKey -> PushApiClient.api.getPushAgreePromotionByViewSeq(productKey.viewSeq)
            else -> {
                complete(PushAgreePromotionInfoUiModel.newInstance(null, key))
                return
            }
        }

        // A failed request counts as no promotion, so the listener still gets a result.
        call.enqueue(object : OnRetrofitCallback<BaseModel<PushAgreePromotionInfo>>() {
            override fun onFailure(throwable: Throwable) {
                complete(PushAgreePromotionInfoUiModel.newInstance(null, key))
            }

            override fun onResponse(response: BaseModel<PushAgreePromotionInfo>) {
                // The response may hold no promotion, and complete decides that through
                // hasPromotion; the stored settings are attached for the listener.
                val uiModel = PushAgreePromotionInfoUiModel.newInstance(response.result, key)
                uiModel.pushEntity = pushEntity
                complete(uiModel)
            }
        })
    }

    private fun complete(uiModel: PushAgreePromotionInfoUiModel<K>) {
        val currentListener = listener ?: return
        if (!uiModel.hasPromotion()) {
            currentListener.onPushAgreePromotionCheckCompleted(uiModel)
            return
        }

        // The exposure time is recorded only when a promotion is actually handed to the listener.
        DefaultPreference.INSTANCE.setPushAgreePromotionLastExposeTime(DateTime.now())
        // A user who already got the event coupon is only asked to agree, without the reward.
        val agreeOnly = pushEntity?.hasIssuedEventCoupon() ?: false
        currentListener.onShowPushAdAlarmDialog(agreeOnly, uiModel)
    }

    /**
     * Stores the answer given in the agreement dialog, locally and on the server, the same way as
     * the push settings screen.
     */
    fun updateAdAndNightAdAlarm(adAlarmAgreed: Boolean, nightAdAlarmAgreed: Boolean) {
        // One timestamp is shared by the preference and both attributes, so they all match.
        val now = DateTime.now()
        DefaultPreference.INSTANCE.updateShownAdPushDuration(now)

        // Only an already loaded entity is updated locally; the server request below is sent
        // either way.
        pushEntity?.let {
            it.adAlarm = PushAttribute(adAlarmAgreed, now)
            it.nightAdAlarm = PushAttribute(nightAdAlarmAgreed, now)
        }

        val paramMap = HashMap<String, String>()
        // Both answers are sent as the strings "true" or "false".
        paramMap[Parameters.Device.Push.AD] = adAlarmAgreed.toString()
        paramMap[Parameters.Device.Push.NIGHT_AD] = nightAdAlarmAgreed.toString()
        pushRepository.insertOrUpdatePush(paramMap)
    }
}

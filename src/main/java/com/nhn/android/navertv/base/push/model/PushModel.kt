/*
 * Models a push message that Gson reads from a JSON payload, or that the companion builds locally
 * as a reminder about ad-notification consent. The alert title and body are read from aps.alert. A
 * message counts as valid only when both are non-blank. Its identity, used by equals, hashCode and
 * getKey, is messageId alone. Its notification group key is derived from aps.threadId.
 */
package com.nhn.android.navertv.base.push.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.NotificationInfo
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils
import org.joda.time.DateTime

/**
 *
 * Push 메시지 모델
 *
 **/

data class PushModel(
    @SerializedName("aps")
    var aps: Aps? = null,
    @SerializedName("messageId")
    var messageId: Int = 0,
    @SerializedName("liqidSeq")
    var liqidSeq: Int = 0,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("custom")
    var custom: Custom? = null
) : NotificationInfo {

    /**
     * Factories that build PushModel instances, either locally for the ad-consent reminder or from
     * a raw JSON payload.
     */
    companion object {
        private val TAG: String = PushModel::class.java.simpleName

        // 광고성 알림 재안내 기간 (단위 : 월)
        const val AD_PUSH_REMIND_DURATION_BY_MONTH: Int = 23

        /**
         * 광고성 알림 수신 동의 만료를 안내하는 Push 생성
         */
        @JvmStatic
        fun createRemindAdPush(agreementTime: DateTime): PushModel {
            val adPushModel = PushModel()
            val aps = Aps()
            val alert = Alert()
            alert.title = ResourceUtils.getString(R.string.ad_alarm_agree_remind_title)
            // The body string resource is formatted with agreementTime, after DateTimeUtils has
            // converted it to a display string.
            alert.body = ResourceUtils.getString(R.string.ad_alarm_agree_remind_message,
                DateTimeUtils.convertDateTimeWithUnit(agreementTime))

            aps.alert = alert
            aps.mutableContent = 1
            aps.category = ResourceUtils.getString(R.string.app_name)
            // threadId 는 notification group 키로 사용됨
            aps.threadId = "REMIND_AD_PUSH"
            // Because threadId is a fixed string, every reminder built here returns the same
            // getGroupKey value.
            adPushModel.aps = aps
            // 현재 시각(ms)을 int로 변환하여 messageId로 사용
            adPushModel.messageId = System.currentTimeMillis().toInt()

            return adPushModel
        }

        /**
         * Parses the payload with a new Gson instance. If the JSON is malformed, it logs the
         * payload and returns a default PushModel instead of throwing. That default has no aps, so
         * isValid returns false for it.
         */
        @JvmStatic
        fun fromPayload(payload: String): PushModel {
            return try {
                Gson().fromJson(payload, PushModel::class.java)
            } catch (jsonSyntaxException: JsonSyntaxException) {
                NLogger.e(TAG, "fromPayload", "json syntax error. payload : " + payload,
                    jsonSyntaxException)
                PushModel()
            }

        }
    }

    /**
     * Equality requires the exact same class and the same messageId. Two pushes with the same
     * messageId but different text are therefore equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || PushModel::class.java != other::class.java) return false
        val pushModel = other as PushModel
        return getKey() == pushModel.getKey()
    }

    /**
     * Returns an empty string when aps, alert or body is null, so isValid can test for blankness
     * without null checks.
     */
    private fun getBody(): String {
        return if (aps?.alert?.body != null) {
            aps?.alert?.body.toString()
        } else {
            ""
        }
    }

    /**
     * Returns the hash of threadId, or 0 when aps or threadId is null. hasValidGroupKey reads 0 as
     * "no group".
     */
    fun getGroupKey(): Int {
        return aps?.threadId?.hashCode() ?: 0
    }

    override fun getKey(): Int {
        return messageId
    }

    private fun getTitle(): String {
        return if (aps?.alert?.title != null) {
            aps?.alert?.title.toString()
        } else {
            ""
        }
    }

    fun hasValidGroupKey(): Boolean {
        return getGroupKey() != 0
    }

    override fun hashCode(): Int {
        return getKey()
    }

    fun isInvalid(): Boolean {
        return !isValid()
    }

    /**
     * Both title and body must be non-blank. For example, title "A" with body "  " gives false.
     */
    fun isValid(): Boolean {
        return StringUtils.isNotBlank(getTitle()) && StringUtils.isNotBlank(getBody())
    }

    override fun toString(): String {
        return "PushModel{" +
                "aps=" + aps +
                ", messageId=" + messageId +
                ", liqidSeq=" + liqidSeq +
                ", count=" + count +
                ", custom=" + custom +
                '}'
    }
}

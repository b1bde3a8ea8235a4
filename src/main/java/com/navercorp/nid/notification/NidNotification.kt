/*
 * Recognizes login-related push payloads, remembers a notification id derived from them, forwards
 * new push tokens to the server and reports whether notifications may be shown. isNidBundle is the
 * entry point for incoming pushes: when it accepts a bundle it writes nid_push_id, which
 * removeNotification later uses to cancel that notification before resetting it to 0. nid_push_id
 * is plain shared state on the object with no locking, so the last accepted push decides which
 * notification gets cancelled. updateDeviceTokenToNidApis stores every new token but starts a
 * refresh task only when the stored token changed.
 */
package com.navercorp.nid.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import com.navercorp.nid.notification.network.RefreshPushTokenTask
import com.navercorp.nid.preference.LoginPreferenceManager
import com.navercorp.nid.preference.NidLoginPreferenceManager
import java.util.Objects

@Keep
object NidNotification {
    const val TAG = "NidNotification"

    // 2차인증이 필요할때 메세지 분기에 사용되는 값
    const val TWO_STEP_MESSAGE_PREFIX = "member_2ndauth"
    const val TWO_STEP_MESSAGE_REGISTRATION = "member_2ndauth_reg"
    const val TWO_STEP_MESSAGE_AUTHENTICATION = "member_2ndauth_auth"
    // 알림 ID serviceCode + pid 해시코드
    var nid_push_id = 0

    const val PUSH_KEY_P_DATA = "p"
    const val PUSH_KEY_AUTH_TYPE = "authType"
    const val PUSH_KEY_FAILURE_MESSAGE = "failureMessage"
    const val PUSH_KEY_CERTIFICATE_TYPE = "certificateType"
    const val PUSH_KEY_TWO_STEP_ACTION = "2nd_action"
    const val PUSH_KEY_ID = "id"
    const val PUSH_KEY_MSG = "msg"
    const val PUSH_KEY_ID_NO = "idNo"
    const val PUSH_KEY_PID = "pid"
    const val PUSH_KEY_SESSION_KEY = "sessionKey"
    const val PUSH_KEY_SESSION_TOKEN = "sessionToken"
    const val PUSH_KEY_DEVICE_ID = "deviceId"
    const val PUSH_SERVICE_CODE = "nid"
    const val CHANNEL_ID_NAVER_SIGN = "b_naver_sign_notification"
    const val CHANNEL_ID_TWO_STEP = "b_login_2nd_auth_notification"

    fun isNidBundle(pushPayload: Bundle): Boolean {
        Objects.toString(pushPayload)

        // 네이버에서 보내는 푸시가 아니면 false를 반환
        val authType = pushPayload.getString(PUSH_KEY_AUTH_TYPE)
        // A payload counts as a login push only if authType and msg are both non-empty and p holds
        // at least three comma-separated fields whose third contains "nid"; e.g. p = "a,b,nid"
        // passes, while p = "a,b" fails the size check.
        if (!authType.isNullOrEmpty() &&
            !pushPayload.getString(PUSH_KEY_MSG).isNullOrEmpty()
        ){
            val pDataString = pushPayload.getString(PUSH_KEY_P_DATA) ?: return false
            if (pDataString.isEmpty())
                return false
            val splits = pDataString.split(Regex(",")).toTypedArray()
            if (splits.size < 3)
                return false
            val serviceId = splits[2]
            if (!serviceId.contains(PUSH_SERVICE_CODE))
                return false
            // 여기서 serviceCode(nid) + pid를 해시해서 nid_push_id에 저장해 놓음.
            val sessKey = pushPayload.getString(PUSH_KEY_PID)
            // Accepting a bundle also refreshes the notification id from the third p field and
            // pid, with a missing pid treated as an empty string.
            saveNotificationId(serviceId.ifEmpty { "" }, if(sessKey.isNullOrEmpty()) "" else sessKey)
            return true
        }
        return false
    }
    fun updateDeviceTokenToNidApis(context: Context, newToken: String?) {
        if (newToken.isNullOrEmpty()) {
            return
        }
        // 로그인 정보 업데이트
        LoginPreferenceManager(context)
        val oldToken: String? = NidLoginPreferenceManager.naverAppFcmDeviceToken
        NidLoginPreferenceManager.naverAppFcmDeviceToken = newToken
        // The new token is saved first regardless; a refresh is sent only when no token was stored
        // or the stored one does not end with the new one, ignoring case, so old "ABC" with new
        // "abc" sends nothing while old "abc" with new "xyz" starts the task.
        if (oldToken.isNullOrEmpty() || !oldToken.endsWith(newToken, true)) {
            val task = RefreshPushTokenTask(context, newToken)
            task.execute()
        }
    }
    /**
     * 각 사용자에 따라 유니크하게 알림 id를 만들어냄.
     * serviceCode(nid)와 sessKey를 해시하여 저장.
     * @param serviceCode
     * @param sessKey
     */
    private fun saveNotificationId(serviceCode: String, sessKey: String) {
        // The same service code and pid always give the same id, so a repeated push reuses it;
        // e.g. "nid" and "p1" hash the string "me_nidp1".
        val hashingKey = "me_$serviceCode$sessKey"

        val pushReferenceId = hashingKey.hashCode()
        nid_push_id = pushReferenceId
    }

    /**
     * serviceId가 nid이고 sessionKey가 비어있지 않으면 true를 반환.
     */
    fun checkNidServiceCode(serviceId: String, sessionKey: String?): Boolean {
        if (PUSH_SERVICE_CODE != serviceId) {
            return false
        }
        return !sessionKey.isNullOrEmpty()
    }

    fun removeNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(nid_push_id)
        nid_push_id = 0
    }

    /**
     * 네이버 사인 기능과 관련된 Notification
     * @param context
     * @return
     */
    fun isEnableNaverSignChannel(context: Context): Boolean {
        val isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if(!isNotificationsEnabled) return false

        // From Android O notifications can be turned off per channel, so the sign channel's
        // importance is checked too; a channel set to IMPORTANCE_NONE counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(NidNotification.CHANNEL_ID_NAVER_SIGN)
            val importance = channel!!.importance
            return importance != NotificationManager.IMPORTANCE_NONE
        }
        return true
    }
}

/*
 * Screen opened when a push notification is tapped. Each delivered intent, whether it arrives at
 * creation or through onNewIntent, is logged as a click and as an integrated launch event, its
 * message is marked confirmed, and then the nested target intent is launched in a fresh task
 * before this screen finishes.
 */
package com.nhn.android.navertv.base.push

import android.content.Intent
import android.os.Bundle
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent
import com.nhn.android.navertv.base.ui.BaseCompatActivity
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag

class PushHandleActivity : BaseCompatActivity() {
    companion object {
        private const val INVALID_MESSAGE_ID = 0
    }
    private fun handlePushIntent(intent: Intent?) {
        intent ?: return
        sendNClick()
        sendIntegratedLog(intent)
        saveMessageConfirm(intent)
        startActivityInternal(intent)
    }

    private fun saveMessageConfirm(intent: Intent) {
        // An id of 0 doubles as the absent marker, so a message whose id is 0 is never confirmed.
        val messageId = intent.getIntExtra("argsPushMessageId", INVALID_MESSAGE_ID)
        if (messageId == INVALID_MESSAGE_ID) return
        PushManager.INSTANCE.requestSaveMessageConfirm(messageId)
    }

    private fun sendIntegratedLog(intent: Intent) {
        val issueId = intent.getStringExtra("argsPushIssueId")

        // No launch event is logged when the issue id is missing, empty or whitespace.
        if (issueId.isNullOrBlank()) {
            return
        }

        NLogger.print(
            IntegratedLogEvent.newBuilder(NLogLevel.INFO, this.getSimpleNameTag())
                .addEvent(
                    Event.create(
                        Event.Group.PUSH,
                        Event.Type.LAUNCH_APP,
                        issueId
                    )
                ).build()
        )
    }

    private fun sendNClick() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.PUSH, NewCategory.PUSH, NewAction.CLICK)
    }

    private fun startActivityInternal(intent: Intent) {
        val pushIntent = intent.getParcelableExtra<Intent>("argsPushIntent") ?: return

        val destination = pushIntent.resolveActivity(packageManager)
        // Only an intent that resolves to an activity in this app's own package is launched.
        if (destination == null || destination.packageName != packageName) return

        // Clears any URI permission grant flags carried by the nested intent, so launching it
        // passes no URI access to the destination.
        pushIntent.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        // Pins the resolved component so the launch goes to the checked activity instead of being
        // resolved again.
        pushIntent.component = destination
        // NEW_TASK together with CLEAR_TASK replaces any existing task, so the destination becomes
        // its new root.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(pushIntent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePushIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handlePushIntent(intent)
    }
}

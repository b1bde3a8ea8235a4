/*
 * Adapts a PushModel into group-notification info, using the model's group key as the key and its
 * thread name as both summary and group name.
 */
package com.nhn.android.navertv.base.notification.push

import com.nhn.android.navertv.base.notification.GroupNotificationInfo
import com.nhn.android.navertv.base.push.model.PushModel

class NPushGroupInfo(private val pushModel: PushModel) : GroupNotificationInfo {
    override fun getKey(): Int {
        return pushModel.getGroupKey()
    }

    override fun getSummaryText(): String {
        return getGroupName()
    }

    override fun getGroupName(): String {
        // An empty string when aps or its thread name is null.
        return pushModel.aps?.threadName ?: ""
    }
}

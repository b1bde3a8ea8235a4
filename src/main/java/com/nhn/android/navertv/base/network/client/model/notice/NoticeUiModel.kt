/*
 * Wraps a notice API model in display fields, turning a null title into an empty string and
 * mapping the raw type through NoticeType.of. The two diff methods let a list tell the same notice
 * apart from changed content.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import org.joda.time.DateTime

class NoticeUiModel(noticeApiModel: NoticeApiModel) : UiModel, DiffItem<NoticeUiModel> {
    val noticeNo: Int = noticeApiModel.noticeNo
    val noticeType: NoticeType = NoticeType.of(noticeApiModel.noticeType)
    val title: String = noticeApiModel.title ?: ""
    val startDate: DateTime? = noticeApiModel.startDate
    val endDate: DateTime? = noticeApiModel.endDate

    /**
     * The title match ignores case. If this notice has no start or end date, the safe call yields
     * null, which is not true, so such items never count as unchanged and always rebind.
     */
    override fun areContentsTheSame(target: NoticeUiModel): Boolean =
        title.equals(target.title, true) &&
            endDate?.isEqual(target.endDate) == true &&
            startDate?.isEqual(target.startDate) == true

    /**
     * Identity rests only on noticeNo, so a notice whose number is the same but whose title or
     * dates changed counts as the same item with new contents.
     */
    override fun areItemsTheSame(target: NoticeUiModel): Boolean = noticeNo == target.noticeNo
}

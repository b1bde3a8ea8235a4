/*
 * A layout that shows a purchased item's status line, its usage-date line and a circular download
 * button, all refreshed through update(). update hides the button for streaming-only or
 * reservation items, passes the downloaded content to the button, and builds both texts from
 * ComposeContentsData and the current time. Button clicks go through an inner listener: idle or
 * canceled downloads go straight to the outer listener, and other states open a popup menu
 * anchored below this view. Each menu choice sends an NClick event, forwards to the outer listener
 * and dismisses the popup.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewContentsPurchasedBinding
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.view.popup.DownloadPopupMenuView
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

class ContentsPurchasedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout. It is declared before the init block, so it exists when initView runs.
     */
    private val binding = ViewContentsPurchasedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the host. While it is null, forwarded clicks do nothing, but popups still open and
     * close.
     */
    var listener: ContentsPurchasedCircularDownloadButton.Listener? = null

    init {
        initView()
    }

    /**
     * The checks run in a fixed order, and the first match wins. Reservation comes first, then a
     * right not yet used, then the 100-year period, then rental versus everything else. For
     * example, an unused rental returns billing_complete, not while_in_rental.
     */
    private fun getPurchasedStateText(data: ComposeContentsData): String {
        val purchaseType = data.purchaseType

        if (data.isReservation) {
            return if (purchaseType.isPurchase) {
                ResourceUtils.getString(R.string.reservation_purchase) + " " + ResourceUtils.getString(R.string.complete)
            } else {
                ResourceUtils.getString(R.string.reservation_rental) + " " + ResourceUtils.getString(R.string.complete)
            }
        }

        if (!data.isRightUsed) {
            return ResourceUtils.getString(R.string.billing_complete)
        }

        if (data.isRightPeriod100years) {
            return ResourceUtils.getString(R.string.available_with_space)
        }

        return if (purchaseType.isRental) {
            ResourceUtils.getString(R.string.while_in_rental)
        } else {
            ResourceUtils.getString(R.string.available_with_space)
        }
    }

    private fun getPurchasedUsageDateText(data: ComposeContentsData): CharSequence {
        // Read once, so every difference in this call uses the same instant.
        val now = DateTime.now()
        if (data.isReservation) {
            // A reservation with no start date shows an empty line.
            val rightStartDate = data.rightStartDate ?: return ""
            return if (DateTimeUtils.moreThanDay(now, rightStartDate)) {
                // Joda counts whole days and truncates, so a start 2 days and 5 hours away gives a
                // D-day of 2.
                val dDay = Days.daysBetween(now, rightStartDate).days
                val reservationDay = ResourceUtils.getString(R.string.reservation_d_day, dDay)
                val reservationDate = ResourceUtils.getString(
                    R.string.reservation_available_date_description,
                    DateTimeUtils.formattedDotFull(rightStartDate)
                )

                val text = "$reservationDay $reservationDate"
                TextHighlighter.Builder(context)
                    .setRawText(text)
                    .addHighlight(
                        TextHighlighter.Highlight.Builder(reservationDay)
                            .setColorResId(R.color.green_600)
                            .build()
                    )
                    .addHighlight(
                        TextHighlighter.Highlight.Builder(reservationDate)
                            .setColorResId(R.color.color_secondary_text)
                            .build()
                    )
                    .build()
                    .get()

            } else {
                // Both values are truncated. A start 1 hour 40 minutes away gives hours 1 and the
                // hours text. A start 40 minutes away gives hours 0, so the minutes text shows 40.
                val hours = Hours.hoursBetween(now, rightStartDate).hours
                val minutes = Minutes.minutesBetween(now, rightStartDate).minutes
                if (hours > 0) {
                    ResourceUtils.getString(R.string.available_after_hours, hours)
                } else {
                    ResourceUtils.getString(R.string.available_after_mins, minutes)
                }
            }
        }

        // Every non-reservation text needs both dates. If either is missing, the result is
        // not_verifiable, even for a 100-year right.
        val rightEndDate = data.rightEndDate ?: return ResourceUtils.getString(R.string.not_verifiable)
        val rightStartDate = data.rightStartDate ?: return ResourceUtils.getString(R.string.not_verifiable)

        if (data.isRightPeriod100years) {
            // Shows this when the right's end has passed but the file finished downloading, so
            // local playback is still offered.
            return if (rightEndDate.isBeforeNow && DownloadState.of(data.downloadedContent) == DownloadState.DOWNLOAD_COMPLETED) {
                ResourceUtils.getString(R.string.unable_to_download_anymore_but_playable)
            } else {
                ResourceUtils.getString(R.string.no_period_limit_for_usage)
            }
        }

        return if (!data.isRightUsed) {
            // An unused right shows its length, with extraRightPeriodHours taken off the end. For
            // example, an end 31 days and 24 hours after the start, with 24 extra hours, gives 31
            // days.
            val days = Days.daysBetween(rightStartDate, rightEndDate.minusHours(data.extraRightPeriodHours)).days

            // Integer division drops the remainder. 400 days shows as 1 year; 364 days stays 364
            // days.
            val year = days / 365
            val usagePeriod = if (year > 0) "$year${DateTimeUtils.YEAR_UNIT}" else "$days${DateTimeUtils.DAY_UNIT}"
            "$usagePeriod ${ResourceUtils.getString(R.string.available_between)}"
        } else {
            val endDate = DateTimeUtils.formattedDotFull(rightEndDate)
            // Rental is tested before streaming-only, and streaming-only before purchase. A type
            // that matches none of them gets not_verifiable.
            if (data.purchaseType.isRental) {
                ResourceUtils.getString(R.string.available_until, endDate)
            } else if (data.isStreamingOnly) {
                ResourceUtils.getString(R.string.available_until, endDate)
            } else if (data.purchaseType.isPurchase) {
                if (rightEndDate.isBeforeNow && DownloadState.of(data.downloadedContent) == DownloadState.DOWNLOAD_COMPLETED) {
                    ResourceUtils.getString(R.string.unable_to_download_anymore_but_playable)
                } else {
                    ResourceUtils.getString(R.string.downloadable_until, endDate)
                }
            } else {
                ResourceUtils.getString(R.string.not_verifiable)
            }
        }
    }

    private fun initView() {
        // Runs once from init. It connects the button's clicks to the outer listener or to the
        // popup menu.
        binding.purchasedDownloadButton.setListener(object : ContentsPurchasedCircularDownloadButton.Listener {
            override fun onClickCanceled(downloadedContent: DownloadedContent) {
                listener?.onClickCanceled(downloadedContent)
            }

            override fun onClickDownload(downloadedContent: DownloadedContent?, downloadState: DownloadState) {
                // Only IDLE and CANCELED start a download directly. Every other state opens the
                // menu for that content.
                if (downloadState == DownloadState.IDLE || downloadState == DownloadState.CANCELED) {
                    listener?.onClickDownload(downloadedContent, downloadState)
                } else {
                    showDownloadPopupMenu(downloadedContent)
                }
            }

            override fun onClickPaused(downloadedContent: DownloadedContent) {
                showDownloadPopupMenu(downloadedContent)
            }
        })
    }

    /**
     * update uses View.INVISIBLE rather than GONE, so the button's space is kept and the texts do
     * not shift.
     */
    private fun shouldHideDownloadButton(data: ComposeContentsData): Boolean {
        return data.isStreamingOnly || data.isReservation
    }

    /**
     * Does nothing when the content is null, or when DownloadPopupMenuView reports no menus for
     * its current state.
     */
    fun showDownloadPopupMenu(downloadedContent: DownloadedContent?) {
        downloadedContent?.let { content ->
            val downloadState = DownloadState.of(content)

            if (!DownloadPopupMenuView.haveMenus(downloadState)) {
                return
            }

            val view = DownloadPopupMenuView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The menu list comes from the state read just above, so it matches the state at
                // the moment of the click.
                setMenus(*DownloadPopupMenuView.Menu.createUsingContentsPurchasedView(downloadState).toTypedArray())
            }
            val popupWindow = PopupWindowUtils.create(view)
            // Every branch, the no-op one included, falls through to dismiss. Any choice closes
            // the popup.
            view.setListener(onListener@{ menu ->
                when (menu) {
                    DownloadPopupMenuView.Menu.DOWNLOAD_RESTART,
                    DownloadPopupMenuView.Menu.DOWNLOAD_RETRY -> {
                        AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.DOWNLOAD_RESTART
                        )
                        // The state is read again when the item is picked, not taken from when the
                        // menu opened.
                        listener?.onClickDownload(content, DownloadState.of(content))
                    }

                    DownloadPopupMenuView.Menu.DOWNLOAD_PAUSE -> {
                        AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.PAUSE
                        )
                        listener?.onClickPaused(content)
                    }

                    DownloadPopupMenuView.Menu.DOWNLOAD_CANCEL,
                    DownloadPopupMenuView.Menu.DOWNLOAD_DELETE -> {
                        AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.CANCEL
                        )
                        listener?.onClickCanceled(content)
                    }

                    else -> {
                        // no-op
                    }
                }

                popupWindow.dismiss()
            })

            // Calls the private overload that takes a PopupWindow and positions it against this
            // view.
            showDownloadPopupMenu(popupWindow)
        }
    }

    fun update(data: ComposeContentsData?) {
        data?.let {
            // A null data leaves the view showing whatever the last update set.
            binding.purchasedDownloadButton.visibility = if (shouldHideDownloadButton(it)) View.INVISIBLE else View.VISIBLE
            binding.purchasedDownloadButton.setDownloadedContent(it.downloadedContent)

            binding.purchasedStateText.text = getPurchasedStateText(it)
            binding.purchasedUsageDate.text = getPurchasedUsageDateText(it)
        }
    }

    /**
     * The content view is measured with UNSPECIFIED specs, so its natural width is known before it
     * is shown. The x offset lines the popup's right edge up with this view's right edge, then
     * moves it 6dp further right; the y offset drops it 10dp. For example, a 1000px view, a 300px
     * menu and 6dp = 18px give x = 718.
     */
    private fun showDownloadPopupMenu(popupWindow: PopupWindow) {
        val contentView: View? = popupWindow.contentView
        if (contentView == null) {
            // With no content view to measure, the popup opens at the default drop-down position
            // under this view.
            popupWindow.showAsDropDown(this)
        } else {
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            popupWindow.showAsDropDown(
                this,
                measuredWidth - contentView.measuredWidth + DisplayUtils.convertDpToPx(6),
                DisplayUtils.convertDpToPx(10)
            )
        }
    }
}

/*
 * Draws the controls shown over a playing video ad: a skip countdown or skip button, a "more"
 * button, an election button and two notice texts. Setting adInfo fills the texts and button
 * visibility from the ad's icon list. The player then calls updateComponents with the position and
 * duration in milliseconds to drive the countdown and the timed display of the notices. Clicks are
 * passed to the registered listeners, which release removes.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import java.text.MessageFormat
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class AdOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Each getter runs findViewById on every access, so these resolve only after initialize has
     * inflated the layout, which the init block does first.
     */
    private val skipButton: View get() = findViewById(R.id.skipButton)
    private val skipText: TextView get() = findViewById(R.id.skipText)
    private val adMoreButton: View get() = findViewById(R.id.adMoreButton)
    private val adElectionButton: View get() = findViewById(R.id.adElectionButton)
    private val iconDisplayView: TextView get() = findViewById(R.id.iconDisplayView)
    private val adNoticeText: TextView get() = findViewById(R.id.adNoticeText)

    /**
     * Colour applied to the number inside the skip countdown text by updateSkipText.
     */
    private val COUNTER_STRONG_COLOR =
        ResourcesCompat.getColor(
            resources, R.color.ad_skip_counter, null
        )

    /**
     * Each assignment reruns initViews, which only sets values, so a text or visibility the new ad
     * does not touch keeps what an earlier ad set.
     */
    internal var adInfo: VastAdInfo? = null
        set(value) {
            field = value
            initViews()
        }
    /**
     * A copy-on-write set ignores duplicate listeners and lets a callback add or remove listeners
     * while the set is being iterated.
     */
    private val adOverlayEventListeners = CopyOnWriteArraySet<AdOverlayEventListener>()

    init {
        initialize()
    }

    private fun initViews() {
        adInfo?.let { adInfo ->
            adMoreButton.visibility =
                if (adInfo.videoClickThrough.isNullOrBlank()) View.GONE else View.VISIBLE

            // Entries with no resource or code are skipped; if several entries share a code, the
            // last one's value wins.
            adInfo.iconDisplayList?.forEach { adIconInfo ->
                when (adIconInfo.resource?.code ?: return@forEach) {
                    "NDA.MESSAGE.PROVIDER_NOTICE" -> {
                        iconDisplayView.text = MessageFormat.format(
                            context.getString(R.string.neonplayer_ads_source1),
                            adIconInfo.resource?.value
                        )
                    }
                    "NDA.MESSAGE.AD_PROVIDER_NOTICE" -> {
                        iconDisplayView.text = MessageFormat.format(
                            context.getString(R.string.neonplayer_ads_source2),
                            adIconInfo.resource?.value
                        )
                    }
                    "NDA.MESSAGE.EVENT_ALERT" -> {
                        // A blank alert leaves the previous text in place; updateIconView shows
                        // adNoticeText only when its text is not blank.
                        adIconInfo.resource?.value?.apply {
                            if (isNotBlank()) {
                                adNoticeText.text = this
                            }
                        }
                    }
                    "NDA.MESSAGE.ELECTION_AD" -> {
                        adElectionButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.ad_overlay_view, this)
        skipButton.setOnClickListener(this)
        adMoreButton.setOnClickListener(this)
        adElectionButton.setOnClickListener(this)
        iconDisplayView.setOnClickListener(this)
        adNoticeText.setOnClickListener(this)
    }

    /**
     * Each entry is visible from offset to offset plus duration, both ends included, and a
     * duration of -1 means always. With offset 2000 and duration 3000, it shows from 2000 to 5000
     * ms and is hidden at 5001.
     */
    private fun updateIconView(currentPosition: Long) {
        adInfo?.iconDisplayList?.forEach { adIconInfo ->
            val startPosition = adIconInfo.offset
            val endPosition = startPosition + adIconInfo.duration
            // An out-of-window entry hides both notice views whatever its code, so a later entry
            // in the list can hide a view that an earlier entry just showed.
            if (adIconInfo.duration != -1L &&
                (startPosition > currentPosition || endPosition < currentPosition)
            ) {
                iconDisplayView.visibility = View.GONE
                adNoticeText.visibility = View.GONE
                return@forEach
            }

            when (adIconInfo.resource?.code ?: return@forEach) {
                "NDA.MESSAGE.PROVIDER_NOTICE",
                "NDA.MESSAGE.AD_PROVIDER_NOTICE" -> {
                    // Listeners are told only on the switch from hidden to visible, so view
                    // tracking fires once per showing and again if the view is hidden and shown
                    // later.
                    if (iconDisplayView.visibility != View.VISIBLE) {
                        iconDisplayView.visibility = View.VISIBLE
                        adOverlayEventListeners.forEach { it.onShowIconView(adIconInfo.viewTrackingList) }
                    }
                }
                "NDA.MESSAGE.EVENT_ALERT" -> {
                    if (adNoticeText.visibility != View.VISIBLE && adNoticeText.text.isNotBlank()) {
                        adNoticeText.visibility = View.VISIBLE
                        adOverlayEventListeners.forEach { it.onShowIconView(adIconInfo.viewTrackingList) }
                    }
                }
            }
        }
    }

    @Suppress("MagicNumber")
    private fun updateSkipButton(currentPosition: Long, duration: Long) {
        // A skip offset above -1 makes the ad skippable; otherwise the non-skippable countdown
        // runs.
        val skipOffset = adInfo?.skipOffsetMs ?: -1L
        if (skipOffset > -1L) {
            // SkipOffset 구간
            val adPlayNeededSecond = TimeUnit.MILLISECONDS.toSeconds(
                skipOffset - currentPosition + PLAYER_POSITION_BUFFER_TIME
            )
            // With skipOffset 5000 and position 1200, 5000-1200+500 = 4300 ms truncates to 4 s.
            // From position 4501 onward the sum drops under 1000 ms, giving 0, and the skip button
            // appears.
            if (adPlayNeededSecond > 0) {
                skipButton.visibility = View.GONE
                skipText.visibility = View.VISIBLE

                val replacement = adPlayNeededSecond.toString()
                val formatString = context.resources.getString(R.string.neonplayer_ads_skip_seconds)
                updateSkipText(replacement, formatString)
            } else {
                // 스킵 가능 구간
                skipText.visibility = View.GONE
                // The fade-in runs only when the button goes from hidden to visible, not on every
                // tick.
                if (skipButton.visibility == View.GONE) {
                    val fadeIn = AnimationUtils.loadAnimation(context, R.anim.ad_fade_in_400)
                    skipButton.startAnimation(fadeIn)
                    skipButton.visibility = View.VISIBLE
                }
            }
        } else {
            // NonSkippable 구간
            val prevDuration =
                (currentPosition.toDouble() / TimeUnit.SECONDS.toMillis(1)).roundToLong()
            val nextDuration = (duration.toDouble() / TimeUnit.SECONDS.toMillis(1)).roundToLong()

            // Both values are rounded to whole seconds. With duration 15000 and position 14600
            // both round to 15, so the countdown fades out for the final moments.
            if (nextDuration - prevDuration == 0L) {
                if (skipText.visibility == View.VISIBLE) {
                    val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
                    skipText.startAnimation(fadeOut)
                    skipText.visibility = View.GONE
                }
            } else {
                // With duration 15000 and position 10200, 4800+500 = 5300 ms gives 5 s.
                val adPlayNeededSecond = TimeUnit.MILLISECONDS.toSeconds(
                    duration - currentPosition + PLAYER_POSITION_BUFFER_TIME
                )
                // Post-roll ads never make the countdown visible here, and an existing countdown
                // is not hidden by this branch.
                if (adPlayNeededSecond > 0 && adInfo?.linearAdType != LinearAdType.POST_ROLL) {
                    skipText.visibility = View.VISIBLE

                    val replacement = adPlayNeededSecond.toString()
                    val formatString = context.resources.getString(R.string.neonplayer_ads_nonskip)
                    updateSkipText(replacement, formatString)
                }
            }
        }
    }

    /**
     * Colours the first occurrence of the number in the formatted text. If the number is not
     * found, the text is left unchanged.
     */
    private fun updateSkipText(replacement: String, formatString: String) {
        val text = MessageFormat.format(formatString, replacement)
        val index = text.indexOf(replacement)
        if (index > -1) {
            val span = SpannableString(text).also { span ->
                span.setSpan(
                    ForegroundColorSpan(COUNTER_STRONG_COLOR),
                    index,
                    index + replacement.length,
                    0
                )
            }

            skipText.setText(SpannableStringBuilder().append(span), TextView.BufferType.SPANNABLE)
        }
    }

    fun addAdOverlayEventListener(listener: AdOverlayEventListener) {
        adOverlayEventListeners.add(listener)
    }

    /**
     * Resets the bottom margins of the source text and countdown to the base dimension. The cast
     * throws if the parent does not supply MarginLayoutParams.
     */
    fun hideToggleComponents() {
        val withoutToggleMarginBottom =
            resources.getDimension(R.dimen.ad_text_overlay_margin_bottom).toInt()

        // layout_marginBottom 속성 기본 값 변경
        (iconDisplayView.layoutParams as MarginLayoutParams).apply {
            bottomMargin = withoutToggleMarginBottom
        }
        (skipText.layoutParams as MarginLayoutParams).apply {
            bottomMargin = withoutToggleMarginBottom
        }
        // Layout params are edited in place, which does not trigger a layout pass by itself, so
        // one is requested.
        iconDisplayView.requestLayout()
        skipText.requestLayout()
    }

    override fun onClick(v: View?) {
        // Each getter returns the same inflated view, so comparing the clicked view with it by
        // equality picks the branch.
        when (v) {
            adMoreButton -> {
                adOverlayEventListeners.forEach { it.onClickMoreButton() }
            }
            adElectionButton -> {
                // NDA.MESSAGE.ELECTION_AD
                adOverlayEventListeners.forEach {
                    // The first entry with the election code supplies the tracking list and
                    // target. If none exists, both arguments are null.
                    val currentIconDisplayInfo = adInfo?.iconDisplayList
                        ?.filter { it.resource?.code == "NDA.MESSAGE.ELECTION_AD" }
                        ?.firstOrNull()
                    it.onClickIconView(
                        currentIconDisplayInfo?.clickTrackingList,
                        currentIconDisplayInfo?.clickThrough
                    )
                }
            }
            skipButton -> {
                adOverlayEventListeners.forEach { it.onClickSkipButton() }
            }
            adNoticeText -> {
                adOverlayEventListeners.forEach {
                    // This works like the election branch, but uses the event alert entry.
                    val currentIconDisplayInfo = adInfo?.iconDisplayList
                        ?.filter { it.resource?.code == "NDA.MESSAGE.EVENT_ALERT" }
                        ?.firstOrNull()
                    it.onClickIconView(
                        currentIconDisplayInfo?.clickTrackingList,
                        currentIconDisplayInfo?.clickThrough
                    )
                }
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * Only the listeners are cleared. The views and adInfo keep their state.
     */
    fun release() {
        adOverlayEventListeners.clear()
    }

    fun removeAdOverlayEventListener(listener: AdOverlayEventListener) {
        adOverlayEventListeners.remove(listener)
    }

    /**
     * The orientation is read at call time, so a later rotation keeps the old margin until this or
     * hideToggleComponents runs again.
     */
    fun showToggleComponents() {
        val orientation = resources.configuration.orientation
        val withToggleMarginBottom = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getDimension(R.dimen.ad_text_overlay_margin_bottom_by_toggle_portrait)
        } else {
            resources.getDimension(R.dimen.ad_text_overlay_margin_bottom_by_toggle_landscape)
        }.toInt()

        // layout_marginBottom 속성 값 변경
        (iconDisplayView.layoutParams as MarginLayoutParams).apply {
            bottomMargin = withToggleMarginBottom
        }
        (skipText.layoutParams as MarginLayoutParams).apply {
            bottomMargin = withToggleMarginBottom
        }
        iconDisplayView.requestLayout()
        skipText.requestLayout()
    }

    /**
     * The skip area is updated before the notice views. Both take positions in milliseconds.
     */
    fun updateComponents(currentPosition: Long, duration: Long) {
        updateSkipButton(currentPosition, duration)
        updateIconView(currentPosition)
    }


    companion object {
        /**
         * Half a second is added before truncating to whole seconds, so countdowns act as if
         * rounded. With 4600 ms remaining, 5100 gives 5 rather than 4.
         */
        private const val PLAYER_POSITION_BUFFER_TIME = 500L
    }

}

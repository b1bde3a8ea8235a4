/*
 * Shows a queue of home popups one at a time in a non-cancelable dialog. newInstance stores the
 * media type and popup list as arguments, loadBundle reads them back, and the lazy deque is built
 * from them on first use in onViewCreated. updateBinding renders the head of the queue with the
 * image or text template. The close and never-show buttons save a dismiss time in
 * DefaultPreference and then move to the next popup, while a link click saves it and dismisses the
 * whole dialog. An empty queue dismisses the dialog.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.HomePopupTemplateType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.ViewHomePopupBinding
import com.nhn.android.navertv.base.databinding.ViewHomePopupImageBinding
import com.nhn.android.navertv.base.databinding.ViewHomePopupTextBinding
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupListUiModel
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupUiModel
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeCommander
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.DialogUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

class HomePopupDialog : BaseDialogFragment() {
	private lateinit var binding: ViewHomePopupBinding
	/**
	 * Holds MOVIE until loadBundle restores the stored value.
	 */
	private var mediaType: MediaType = MediaType.MOVIE
	private var homePopupListUiModel: HomePopupListUiModel? = null
	/**
	 * Lazy, so it fixes whatever mediaType holds at first use; it must not be read before
	 * loadBundle has run.
	 */
	private val aceScreen: NewScreen by lazy {
		if (mediaType == MediaType.MOVIE) NewScreen.MOVIE_HOME else NewScreen.TV_HOME
	}

	companion object {
		@JvmField
		val TAG: String = HomePopupDialog::class.java.simpleName

		private const val ARGS_MEDIA_TYPE = "argsMediaType"
		private const val ARGS_HOME_POPUP_LIST_UI_MODEL = "argsHomePopupUiModelList"

		/**
		 * JSON keys of each entry in the per-media-type dismiss list in DefaultPreference, e.g. an
		 * object with exposedHomePopupSeq 7 and exposedHomePopupSeqDismissTime set to a DateTime
		 * string.
		 */
		const val EXPOSED_HOME_POPUP_SEQ = "exposedHomePopupSeq"
		const val EXPOSED_HOME_POPUP_SEQ_DISMISS_TIME = "exposedHomePopupSeqDismissTime"

		/**
		 * Passed as the size limit to toFilteredArrayDeque when the queue is built.
		 */
		private const val MAX_EXPOSED_HOME_POPUP_SIZE = 2

		@JvmStatic
		fun newInstance(mediaType: MediaType, homePopupListUiModel: HomePopupListUiModel): HomePopupDialog =
			HomePopupDialog().also {
				it.arguments = bundleOf(
					ARGS_MEDIA_TYPE to mediaType,
					ARGS_HOME_POPUP_LIST_UI_MODEL to homePopupListUiModel,
				)
				// Back press and outside touches can't cancel it, so a popup ends only through its
				// own buttons or link.
				it.isCancelable = false
				it.setStateValid(true)
			}
	}

	/**
	 * Built once on first access from the list and media type; a missing list gives an empty
	 * deque, which makes the first updateBinding dismiss at once. Each removeFirstOrNull consumes
	 * one entry.
	 */
	private val homePopupUiModelArrayDeque: ArrayDeque<HomePopupUiModel> by lazy {
		homePopupListUiModel?.toFilteredArrayDeque(mediaType, MAX_EXPOSED_HOME_POPUP_SIZE) ?: ArrayDeque()
	}

	private val textDialogWidth: Int by lazy {
		resources.getDimension(R.dimen.home_popup_dialog_text_max_width).toInt()
	}

	/**
	 * Screen width minus a side margin on each side, capped at the image max width; e.g. a 1080 px
	 * screen, 40 px margins and a 900 px max give min(1000, 900) = 900.
	 */
	private val imageDialogWidth: Int by lazy {
		min(
			resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.home_popup_dialog_side_margin).toInt() * 2,
			resources.getDimension(R.dimen.home_popup_dialog_image_max_width).toInt()
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = ViewHomePopupBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// When the base state is not valid, the dialog is dropped without rendering anything.
		if (!isStateValid()) {
			dismissAllowingStateLoss()
			return
		}

		updateBinding(getAndNextHomePopupUiModel())
	}

	private fun addContentsView(view: View) {
		with(binding) {
			// Clears the previous popup's content so each template replaces the last one instead
			// of stacking under it.
			contentsContainer.removeAllViews()
			contentsContainer.addView(view, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
		}
	}

	/**
	 * Current time shifted by the developer-option gap in seconds; this is what gets saved as the
	 * dismiss time.
	 */
	private fun convertCorrectionTime() =
		DateTime.now().plusSeconds(DeveloperOptions.homePopupExposureGapTimeToSec)

	/**
	 * Only writes the updated dismiss list for the current media type; callers decide whether to
	 * dismiss or advance.
	 */
	private fun dismissWithSaveLastCloseTime(model: HomePopupUiModel) {
		DefaultPreference.INSTANCE.setExposedHomePopupDismissList(mediaType, createDismissTimeJsonArray(model))
	}

	private fun createDismissTimeJsonArray(homePopupUiModel: HomePopupUiModel): JSONArray? {
		// A stored value that can't be parsed makes this return null with no change to the array;
		// a blank one starts a new empty array.
		val jsonArray = DefaultPreference.INSTANCE.getExposedHomePopupDismissList(mediaType).let {
			runCatching {
				if (it.isBlank()) JSONArray() else JSONArray(it)
			}.getOrNull()
		} ?: return null

		val jsonSize = jsonArray.length()
		var matched = false
		// Any index whose entry can't be read as a JSONObject throws JSONException, which is
		// ignored so the scan continues; the first match updates its time in place and ends the
		// loop.
		for (index in 0..jsonSize) {
			try {
				matched = jsonArray.getJSONObject(index).run {
					if (homePopupUiModel.hasHomePopupSeq(this)) {
						matched = true

						put(EXPOSED_HOME_POPUP_SEQ_DISMISS_TIME, convertCorrectionTime().toString())
					}
					matched
				}
			} catch (e: JSONException) {
			}

			if (matched) {
				break
			}
		}

		// Example: stored entries for seq 5 only and a model with seq 7 find no match, so a new
		// seq 7 entry is appended; for seq 5 the existing entry's time is overwritten and the
		// array returned as is.
		return if (!matched) {
			createExposedHomePopupJsonArray(jsonArray, homePopupUiModel.homePopupSeq)
		} else {
			jsonArray
		}
	}

	/**
	 * jsonArray.put returns the same array, so the result is the input array with one new entry,
	 * or null if building it throws.
	 */
	private fun createExposedHomePopupJsonArray(jsonArray: JSONArray, homePopupSeq: Int): JSONArray? = runCatching {
		JSONObject().apply {
			put(EXPOSED_HOME_POPUP_SEQ, homePopupSeq)
			put(EXPOSED_HOME_POPUP_SEQ_DISMISS_TIME, convertCorrectionTime().toString())
		}.let {
			jsonArray.put(it)
		}
	}.getOrNull()

	/**
	 * Removes the head so the next call yields the following popup; null once the queue is empty.
	 */
	private fun getAndNextHomePopupUiModel(): HomePopupUiModel? = homePopupUiModelArrayDeque.removeFirstOrNull()

	private fun initImageHomePopup(binding: ViewHomePopupImageBinding, model: HomePopupUiModel) {
		val imageUrl = model.imageUrl
		val link = model.link

		binding.homePopupImage.apply {
			setImageURI(imageUrl)
			// A link click sends the stat, opens the link, saves the dismiss time and closes the
			// whole dialog, so any popups left in the queue are not shown.
			setOnSingleClickListener {
				AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.HOME_POPUP_IMAGE_LINK, NewAction.CLICK)
				launchUrl(link)
				dismissWithSaveLastCloseTime(model)
				dismissAllowingStateLoss()
			}
		}
	}

	private fun initTextHomePopup(binding: ViewHomePopupTextBinding, model: HomePopupUiModel) {
		val title = model.title
		val description = model.description
		val link = model.link

		with(binding) {
			this.title.text = title
			this.description.text = description

			// A blank title or description is hidden so no empty row takes space.
			this.title.isVisible = title.isNotBlank()
			this.description.isGone = description.isBlank()

			this.showDetail.setOnSingleClickListener {
				AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.HOME_POPUP_TEXT_LINK, NewAction.CLICK)
				launchUrl(link)
				dismissWithSaveLastCloseTime(model)
				dismissAllowingStateLoss()
			}
		}
	}

	private fun launchUrl(link: String) {
		// App scheme links go through the host activity, which the cast requires to be a
		// MainActivity; an invalid host is logged and the link dropped. Other links open in a
		// browser.
		if (NScheme.isNScheme(link)) {
			val mainActivity = activity as MainActivity?
			if (ActivityUtils.isNotValid(mainActivity)) {
				NLogger.e(TAG, "launchUrl", "mainActivity is not valid:$link")
				return
			}
			mainActivity?.processSchemeOnPostDelayed(SchemeCommander.INSTANCE.createScheme(Uri.parse(link)))
		} else {
			BrowserUtils.launchBrowserWithAppId(context, link)
		}
	}

	private fun updateBinding(model: HomePopupUiModel?) {
		// A null model means the queue has run out, so the dialog closes.
		if (model == null) {
			dismissAllowingStateLoss()
			return
		}

		val templateType = model.templateType

		// Every popup fades in, including those shown after close or never-show.
		binding.root.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))

		with(binding) {
			// Image popups drop the separator above the buttons and give the buttons their own
			// background with secondary text colour; other templates use transparent buttons with
			// primary text.
			buttonTopSeparatorLine.isVisible = (templateType != HomePopupTemplateType.IMAGE)
			foreverDismiss.run {
				setBackgroundColor(
					if (templateType == HomePopupTemplateType.IMAGE) {
						ResourcesCompat.getColor(resources, R.color.color_image_home_popup_button_background, null)
					} else {
						ResourcesCompat.getColor(resources, R.color.color_transparent, null)
					}
				)
				setTextColor(
					if (templateType == HomePopupTemplateType.IMAGE) {
						ResourcesCompat.getColor(resources, R.color.color_secondary_text, null)
					} else {
						ResourcesCompat.getColor(resources, R.color.color_primary_text, null)
					}
				)
				// Listeners are reassigned on every call so they capture the popup now shown.
				// Never-show adds the seq to the forever list and also saves a dismiss time before
				// advancing.
				setOnSingleClickListener {
					AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.HOME_POPUP, NewAction.FOREVER_DISMISS)
					DefaultPreference.INSTANCE.addHomePopupDismissForever(model.homePopupSeq)
					dismissWithSaveLastCloseTime(model)
					updateBinding(getAndNextHomePopupUiModel())
				}
			}
			close.run {
				setBackgroundColor(
					if (templateType == HomePopupTemplateType.IMAGE) {
						ResourcesCompat.getColor(resources, R.color.color_image_home_popup_button_background, null)
					} else {
						ResourcesCompat.getColor(resources, R.color.color_transparent, null)
					}
				)
				setTextColor(
					if (templateType == HomePopupTemplateType.IMAGE) {
						ResourcesCompat.getColor(resources, R.color.color_secondary_text, null)
					} else {
						ResourcesCompat.getColor(resources, R.color.color_primary_text, null)
					}
				)
				// Close only saves the dismiss time, then shows the next popup or dismisses when
				// none is left.
				setOnSingleClickListener {
					AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.HOME_POPUP, NewAction.CLOSE)
					dismissWithSaveLastCloseTime(model)
					updateBinding(getAndNextHomePopupUiModel())
				}
			}
			buttonCenterSeparatorLine.run {
				setBackgroundColor(
					if (templateType == HomePopupTemplateType.IMAGE) {
						ResourcesCompat.getColor(this@HomePopupDialog.resources, R.color.color_image_home_popup_button_separator, null)
					} else {
						ResourcesCompat.getColor(this@HomePopupDialog.resources, R.color.color_base_dialog_separator_line, null)
					}
				)
			}
		}

		// UNKNOWN falls back to the text layout; any other type leaves the previous content and
		// dialog size as they were, while the buttons are still rebound to the new model.
		when (templateType) {
			HomePopupTemplateType.IMAGE -> {
				val imageBinding =
					DataBindingUtil.inflate<ViewHomePopupImageBinding>(LayoutInflater.from(context), R.layout.view_home_popup_image, null, true)
				initImageHomePopup(imageBinding, model)
				addContentsView(imageBinding.root)
				// Width depends on the template; height comes from the base class's
				// getDialogHeight.
				DialogUtils.setSize(dialog, imageDialogWidth, getDialogHeight())
			}

			HomePopupTemplateType.TEXT,
			HomePopupTemplateType.UNKNOWN,
			-> {
				val textBinding =
					DataBindingUtil.inflate<ViewHomePopupTextBinding>(LayoutInflater.from(context), R.layout.view_home_popup_text, null, true)
				initTextHomePopup(textBinding, model)
				addContentsView(textBinding.root)
				DialogUtils.setSize(dialog, textDialogWidth, getDialogHeight())
			}

			else -> {}
		}
	}

	/**
	 * Uses the same keys as the arguments built in newInstance.
	 */
	override fun saveBundle(bundle: Bundle?) {
		bundle?.run {
			putSerializable(ARGS_MEDIA_TYPE, mediaType)
			putParcelable(ARGS_HOME_POPUP_LIST_UI_MODEL, homePopupListUiModel)
		}
	}

	override fun loadBundle(bundle: Bundle?) {
		bundle?.run {
			// A missing media type falls back to MOVIE; a missing list leaves homePopupListUiModel
			// null, so the queue starts empty.
			mediaType = getSerializable(ARGS_MEDIA_TYPE) as MediaType? ?: MediaType.MOVIE
			homePopupListUiModel = getParcelable(ARGS_HOME_POPUP_LIST_UI_MODEL)
		}
	}
}

/*
 * Shows one event's detail screen: a title bar and a paged list of the event's products, under a
 * coloured cover that fades away once the header poster has loaded. loadBundle reads the arguments
 * written by newInstance, and onViewCreated then builds the views and subscribes to the view
 * models. Control runs from view setup to a texture-size check, then to adapter creation and
 * viewModel.fetch, then to the poster callback, which starts list paging and the fade. The
 * observers push the detail result and each paged list into the adapter, and a missing detail or a
 * failed poster opens a dialog that pops this screen. Taps on products, other events or push
 * alarms go to the activity view model or to dialogs.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.FragmentEventDetailBinding
import com.nhn.android.navertv.base.gl.MaxTextureSizeChecker
import com.nhn.android.navertv.base.listener.OnEventDetailPosterImageLoadCallback
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResultUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.Page
import com.nhn.android.navertv.base.push.PushAdAlarmDialog
import com.nhn.android.navertv.base.scheme.command.EventDetailScheme
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.IContentsDetail
import com.nhn.android.navertv.base.ui.adapter.paging.EventListProductPagedAdapter
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.viewmodel.EventDetailViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.ui.viewmodel.SetPushAlarmViewModel
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlin.jvm.JvmStatic

class EventDetailFragment : BaseFragment(), IContentsDetail {

    private lateinit var binding: FragmentEventDetailBinding

    /**
     * Stays 0 when the argument is absent; the same number goes to both viewModel.fetch and
     * initListPaging.
     */
    private var eventNo: Int = 0
    private val viewModel: EventDetailViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Internal rather than private, so code in this module that holds the fragment can reach it.
     */
    internal val setPushAlarmViewModel: SetPushAlarmViewModel by viewModels()

    /**
     * A single animator from alpha 1 to 0, used only by clearForegroundLoadingCover.
     */
    private val fadeOutAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    private var mediaType: MediaType = MediaType.MOVIE
    private var eventName: String = ""

    /**
     * Starts from the arguments and is replaced by the fetched colour in updateBackgroundColor; it
     * paints both the cover and the list.
     */
    @ColorInt
    private var backgroundColor: Int = Color.WHITE

    private val onEventProductClickListener: OnEventDetailProductClickListener =
        EventDetailProductClickListener(this)
    /**
     * Runs for each page put into the paging source; only the page the view model calls the first
     * one makes the adapter refresh its sub-header, so the sub-header is redrawn once that page
     * exists.
     */
    private val listPagingListener: NPaging.PagingListener<Int, EventProductDataUiModel> =
        object : NPaging.SimplePagingListener<Int, EventProductDataUiModel>() {
            override fun onPagePut(page: Page<Int, EventProductDataUiModel>, isNew: Boolean) {
                val key: Int = page.key
                if (viewModel.isFirstEventProductListPage(key)) {
                    notifyFirstPageInserted()
                }
            }
        }
    /**
     * The product list starts paging only after the header poster has finished loading, so the
     * cover hides the screen until the poster is ready; a load failure shows the invalid-event
     * dialog instead.
     */
    private val onPosterImageLoadCallback: OnEventDetailPosterImageLoadCallback =
        object : OnEventDetailPosterImageLoadCallback {
            override fun onImageLoadFinish() {
                viewModel.initListPaging(eventNo, listPagingListener)
                clearForegroundLoadingCover()
            }

            override fun onImageLoadFailure(throwable: Throwable) {
                showInvalidEventInfoDialog(R.string.cannot_find_event_detail_info)
            }
        }

    /**
     * Hides the spinner, then fades the cover out over FADE_OUT_DURATION, which is 250 ms.
     */
    private fun clearForegroundLoadingCover() {
        binding.loadingIndicator.visibility = View.GONE
        fadeOutAnimator.duration = FADE_OUT_DURATION.toLong()
        fadeOutAnimator.addUpdateListener { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Float
            binding.foregroundCover.alpha = alpha
            // The last animation frame reports exactly the end value 0f, so this equality check
            // fires; GONE then stops the cover from drawing or taking touches.
            if (alpha == 0f) {
                binding.foregroundCover.visibility = View.GONE
            }
        }
        fadeOutAnimator.start()
    }

    /**
     * Statistics category: MOVIE maps to EVENT_MOVIE_LIST, and every other media type maps to
     * EVENT_TV_LIST.
     */
    internal val aceNewCategory: NewCategory
        get() = if (mediaType == MediaType.MOVIE) {
            NewCategory.EVENT_MOVIE_LIST
        } else {
            NewCategory.EVENT_TV_LIST
        }

    internal val aceNewScreen: NewScreen
        get() = if (mediaType == MediaType.MOVIE) {
            NewScreen.MOVIE_EVENT_END
        } else {
            NewScreen.TV_EVENT_END
        }

    /**
     * Null before the binding is inflated, and null until the texture check has attached the
     * adapter, so callers use ?. and skip their update in that window.
     */
    private val eventProductRecyclerViewAdapter: EventListProductPagedAdapter?
        private get() {
            if (!this::binding.isInitialized) {
                return null
            }
            return binding.eventProductRecyclerView
                .adapter as? EventListProductPagedAdapter
        }

    /**
     * The background is set first so the cover is coloured before the title and the list are
     * built.
     */
    private fun init() {
        initBackgroundColor()
        initTitleView()
        initRecyclerViewAndFetchData()
    }

    /**
     * Runs again from updateBackgroundColor, and each call also makes the loading indicator
     * visible.
     */
    private fun initBackgroundColor() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.foregroundCover.setBackgroundColor(backgroundColor)
        binding.eventProductRecyclerView.setBackgroundColor(backgroundColor)
    }

    /**
     * The adapter needs the measured texture size, so the list is built only inside the check
     * callback; the fetch is issued in the same callback, so no data is requested before an
     * adapter exists to take it.
     */
    private fun initRecyclerViewAndFetchData() {
        val textureSizeChecker = MaxTextureSizeChecker()
        textureSizeChecker.check { textureSize: Int ->
            binding.eventProductRecyclerView.layoutManager = LinearLayoutManager(
                context
            )
            // With no item animator, the header and sub-header notifications below redraw in place
            // without change animations.
            binding.eventProductRecyclerView.itemAnimator = null
            binding.eventProductRecyclerView.adapter = EventListProductPagedAdapter(
                mediaType, onEventProductClickListener,
                onPosterImageLoadCallback, textureSize
            )
            viewModel.fetch(eventNo, mediaType)
        }
    }

    /**
     * The title first shows the name from the arguments; the observer later replaces it with the
     * fetched eventTitle.
     */
    private fun initTitleView() {
        binding.titleWithBackView.setTitleWithVisibility(eventName)
        binding.titleWithBackView.setOnBackButtonListener(
            OnSingleClickListener.wrap(View.OnClickListener { v: View ->
                onBackPressed()
            }))

        // The close button is shown and clickable only when hasChildContents is true, and the
        // title's end guide line moves to leave room for it.
        val hasChildContents = hasChildContents(parentFragmentManagerOrNull)
        binding.titleWithBackView.setCloseButtonClickable(hasChildContents)

        if (hasChildContents) {
            binding.titleWithBackView.setCloseButtonVisibility(View.VISIBLE)
            binding.titleWithBackView.setOnCloseButtonListener(
                OnSingleClickListener.wrap(
                    View.OnClickListener { view: View? ->
                        // serial parent 까지 모두 닫으려면 root 에 접근해야함.
                        closeParentAndChildFragments(activity?.supportFragmentManager)
                    })
            )
            binding.titleWithBackView.setTitleEndGuideLine(R.dimen.event_detail_appbar_show_close_button_end_guide_line)
        } else {
            binding.titleWithBackView.setCloseButtonVisibility(View.GONE)
            binding.titleWithBackView.setTitleEndGuideLine(R.dimen.event_detail_appbar_hide_close_button_end_guide_line)
        }
    }

    private fun notifyFirstPageInserted() {
        val adapter: EventListProductPagedAdapter? = eventProductRecyclerViewAdapter
        adapter?.notifySubHeaderItemChanged()
    }

    /**
     * Opens the detail screen for a product by asking the activity view model to add the fragment
     * built for that type and key.
     */
    internal fun showContents(type: MediaType, key: ProductKey) {
        mainActivityViewModel.requestAddTargetFragment(
            DetailFragmentFactory.newInstance(
                type, key
            )
        )
    }

    /**
     * A null model does nothing; otherwise a new instance of this screen opens for that event,
     * carrying its colour so its cover matches before its own fetch.
     */
    internal fun showEventDetail(model: EventDataUiModel?) {
        if (ObjectExtensions.isNull(model)) {
            return
        }
        mainActivityViewModel.requestAddTargetFragment(
            newInstance(
                model!!.mediaType,
                model.eventNo,
                model.eventName,
                model.backgroundColor
            )
        )
    }

    /**
     * The dialog cannot be cancelled and has one button; pressing it pops the parent back stack
     * and leaves this screen.
     */
    private fun showInvalidEventInfoDialog(@StringRes message: Int) {
        ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(message)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnDialogListener(object : OnSimpleDialogListener<ColorfulDialog>() {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    FragmentManagerUtils.popBackStack(parentFragmentManagerOrNull)
                }
            })
            .build()
            .show(parentFragmentManagerOrNull, ColorfulDialog.TAG)
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun subscribeUi() {
        viewModel.observableEventDetailResultUiModel
            .observe(viewLifecycleOwner, Observer { model: EventDetailResultUiModel? ->
                if (ObjectExtensions.isNull(model)) {
                    showInvalidEventInfoDialog(R.string.cannot_find_event_detail_info)
                    return@Observer
                }
                val adapter: EventListProductPagedAdapter? = eventProductRecyclerViewAdapter
                // The header gets the result first, then the title and colours follow it.
                adapter?.notifyHeaderItemChanged(model!!)
                binding.titleWithBackView.setTitleWithVisibility(model!!.eventTitle)
                updateBackgroundColor(model.backgroundColor)
            })
        viewModel.observableListPagedList
            .observe(viewLifecycleOwner, Observer { eventProductDataUiModelPagedList: PagedList<EventProductDataUiModel> ->
                val adapter: EventListProductPagedAdapter? = eventProductRecyclerViewAdapter
                adapter?.submitList(eventProductDataUiModelPagedList)
            })
        // Null is ignored, true shows the already-agreed dialog, and false turns the ad alarm on
        // before asking for confirmation; runCatching discards any exception, such as
        // requireActivity throwing while the fragment is detached.
        setPushAlarmViewModel.observableAdPushAlarmAgreement
            .observe(viewLifecycleOwner, Observer { isEnabled: Boolean? ->
                runCatching {
                    if (isEnabled == null) {
                        return@Observer
                    }

                    if (isEnabled == true) {
                        PushAdAlarmDialog.showAlreadyAgreement(
                            requireActivity(),
                            AlreadyAgreementCallback(this)
                        )
                    } else {
                        setPushAlarmViewModel.updateAdAlarm(true)
                        PushAdAlarmDialog.showAgreeConfirm(
                            requireActivity(),
                            true,
                            AgreeConfirmCallback(this)
                        )
                    }
                }
            })
    }

    private fun updateBackgroundColor(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        initBackgroundColor()
    }

    /**
     * Null arguments keep the defaults. A missing or non-MediaType value falls back to MOVIE,
     * while a missing number or colour reads as 0; for the colour, that is fully transparent
     * rather than WHITE.
     */
    override fun loadBundle(arguments: Bundle?) {
        if (arguments == null) {
            return
        }
        mediaType =
            if (arguments.getSerializable(ARG_MEDIA_TYPE) is MediaType) {
                (arguments.getSerializable(ARG_MEDIA_TYPE) as MediaType)
            } else {
                MediaType.MOVIE
            }
        eventNo = arguments.getInt(ARG_EVENT_NO)
        eventName = arguments.getString(ARG_EVENT_NAME, "")
        backgroundColor = arguments.getInt(ARG_BACKGROUND_COLOR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        subscribeUi()
    }

    /**
     * Writes the same four keys that loadBundle reads, so a bundle written here can be read back
     * by it.
     */
    override fun saveBundle(outState: Bundle?) {
        if (outState == null) {
            return
        }
        outState.putSerializable(ARG_MEDIA_TYPE, mediaType)
        outState.putInt(ARG_EVENT_NO, eventNo)
        outState.putString(ARG_EVENT_NAME, eventName)
        outState.putInt(ARG_BACKGROUND_COLOR, backgroundColor)
    }

    /**
     * Sends a screen statistic each time the page becomes visible: MOVIE_EVENT_END for movies and
     * TV_EVENT_END for everything else.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(aceNewScreen)
        }
    }

    override fun canCreateContentsDetailParentBackStack(): Boolean {
        return false
    }

    companion object {
        /**
         * Length of the cover fade, in milliseconds.
         */
        private const val FADE_OUT_DURATION: Int = 250

        private const val ARG_MEDIA_TYPE: String = "argsMediaType"
        private const val ARG_EVENT_NO: String = "argsEventNo"
        private const val ARG_EVENT_NAME: String = "argsEventName"
        private const val ARG_BACKGROUND_COLOR: String = "argsBackgroundColor"

        /**
         * No name is passed, so the title is blank until the fetched eventTitle arrives, and the
         * colour takes the default WHITE.
         */
        @JvmStatic
        fun newInstance(scheme: EventDetailScheme): EventDetailFragment {
            return newInstance(scheme.mediaType, scheme.eventNo, "")
        }

        /**
         * The media type is stored as a Serializable, to match getSerializable in loadBundle.
         */
        @JvmStatic
        fun newInstance(
            mediaType: MediaType, eventNo: Int, eventName: String,
            @ColorInt backgroundColor: Int = Color.WHITE
        ): EventDetailFragment {
            val fragment = EventDetailFragment()
            fragment.arguments = bundleOf(
                ARG_MEDIA_TYPE to mediaType,
                ARG_EVENT_NO to eventNo,
                ARG_EVENT_NAME to eventName,
                ARG_BACKGROUND_COLOR to backgroundColor
            )
            return fragment
        }
    }
}

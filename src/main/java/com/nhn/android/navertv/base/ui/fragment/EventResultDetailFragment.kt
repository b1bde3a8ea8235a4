/*
 * Shows a user's result for an event winner notice: the notice title and date, the logged-in id
 * highlighted, the gift description, a winning icon, links and an image. newInstance stores the
 * notice number and type in arguments, and loadBundle/saveBundle read and write the same keys. The
 * detail fetch is requested from onFragmentAnimationEnd, and the observer set up in subscribeUi
 * fills every view from the loaded model. The notice type only chooses the statistics screen used
 * by all click and site events. Images load through Fresco, and its listener resizes the image
 * view to the screen width.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Font
import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.databinding.FragmentEventResultDetailBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailUiModel
import com.nhn.android.navertv.base.network.client.model.notice.WinnerGiftUiModel
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeCommander
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.viewmodel.EventResultDetailViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ImageUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.jvm.JvmStatic

class EventResultDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentEventResultDetailBinding
    private val viewModel: EventResultDetailViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Stays 0 until loadBundle reads a bundle carrying it; it is the id passed to
     * fetchNoticeDetail.
     */
    private var noticeNo: Int = 0
    private var noticeType: NoticeType? = null
    private var externalLinkUrl = ""

    /**
     * MOVIE_WINNER maps to the movie screen; any other type, including null, maps to the TV
     * screen.
     */
    private val aceNewScreen: NewScreen
        get() = if (noticeType == NoticeType.MOVIE_WINNER) NewScreen.MOVIE_WINNER_NOTICE_END else NewScreen.TV_WINNER_NOTICE_END

    /**
     * Shared by the "view more" text and its arrow; it reads the view model's current value at
     * click time, so before the first load it returns without sending statistics.
     */
    private val onEventWinnerViewMoreListener = View.OnClickListener {
        val model = viewModel.observableNoticeDetailUiModel.value
        if (model.isNull()) return@OnClickListener
        showEventWinnerList(model.winnerGiftUiModelList)
        AceClientManager.INSTANCE.sendNClick(aceNewScreen, NewCategory.WINNER_LIST_VIEW_MORE, NewAction.CLICK)
    }

    private val onExternalLinkClickListener = View.OnClickListener {
        // The same flag picks both the navigation path and the statistics category below.
        val isNScheme = NScheme.isNScheme(externalLinkUrl)

        if (isNScheme) {
            val scheme = SchemeCommander.INSTANCE.createScheme(externalLinkUrl.toUri())
            val intent = Intent(activity, MainActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity on top of the task
                // receives the scheme through onNewIntent instead of being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("argsNvodScheme", scheme)
            }
            startActivity(intent)
        } else {
            BrowserUtils.launchBrowserWithEmptyAppId(activity, externalLinkUrl, true)
        }

        val category = if (isNScheme) NewCategory.SCHEME_LINK else NewCategory.EXTERNAL_LINK
        AceClientManager.INSTANCE.sendNClick(aceNewScreen, category, NewAction.CLICK)
    }

    /**
     * Both partial progressive frames and the final image resize the view, so the layout already
     * fits the first partial frame.
     */
    private val controllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            resizeImageView(imageInfo)
        }

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            resizeImageView(imageInfo)
        }
    }

    /**
     * Formats the localized id string, then colors the userId part in the brand color and makes it
     * bold.
     */
    private fun applyUserIdHighlight(userId: String): CharSequence {
        val userIdText = ResourceUtils.getString(R.string.event_user_id, userId)
        return TextHighlighter.Builder(context)
            .setRawText(userIdText.toString())
            .addHighlight(
                TextHighlighter.Highlight.Builder(userId)
                    .setColorResId(R.color.color_brand_text_color)
                    .setFont(Font.BOLD)
                    .build()
            )
            .build()
            .get()
    }

    /**
     * The delivery registration button shows only when the model yields a non-blank gift URL for
     * this id; the listener is attached either way.
     */
    private fun configureEventResultContainerView(model: NoticeDetailUiModel, naverId: String) {
        val winningEventGiftUrl = model.getWinningEventGiftUrl(naverId)

        binding.deliveryInfoRegister.isVisible = winningEventGiftUrl.isNotBlank()
        binding.deliveryInfoRegister.setOnClickListener {
            BrowserUtils.launchBrowserWithEmptyAppId(
                activity,
                winningEventGiftUrl,
                true
            )
            AceClientManager.INSTANCE.sendNClick(aceNewScreen, NewCategory.DELIVERY_INFO_REGISTRATION, NewAction.CLICK)
        }
    }

    /**
     * Runs once per view creation; the back button and both "view more" views get single-click
     * wrappers.
     */
    private fun init() {
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap { onBackPressed() })
        binding.eventWinnerListViewMore.setOnSingleClickListener(onEventWinnerViewMoreListener)
        binding.eventWinnerListViewMoreArrow.setOnSingleClickListener(onEventWinnerViewMoreListener)
    }

    private fun loadImage(imageUrl: String?) {
        // A null or blank URL leaves the current controller and image untouched.
        if (imageUrl.isNullOrBlank()) return

        val draweeView = binding.contentImage

        // Progressive rendering is what makes Fresco call onIntermediateImageSet. Width is capped
        // at the notice image dimension and height is unbounded, so only the width limits
        // decoding.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl.toUri())
            .setProgressiveRenderingEnabled(true)
            .setResizeOptions(
                ResizeOptions(
                    ResourceUtils.getDimensionPixelSize(
                        draweeView.context,
                        R.dimen.notice_detail_max_content_image_width
                    ),
                    Integer.MAX_VALUE,
                    ImageUtils.getMaxBitmapSize()
                )
            )
            .build()

        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(controllerListener)
            .setImageRequest(imageRequest)
            .setOldController(draweeView.controller)
            .build()

        draweeView.controller = controller
    }

    private fun resizeImageView(imageInfo: ImageInfo?) {
        if (imageInfo == null) return

        // This is a resource id, not a pixel value; it is resolved twice below.
        val homeSideMargin = R.dimen.home_side_margin

        // Available width is the real screen width minus the side margin on both sides. For
        // example, 1080 px minus 2 × 48 px gives 984 px.
        val isDoubleSize = DisplayUtils.getRealSize(binding.root.context).x - resources.getDimension(
            homeSideMargin
        ) * 2

        val scaledSize = ImageUtils.scaleImage(imageInfo, isDoubleSize.toInt(), 10)

        // New LayoutParams replace the old ones entirely, so every constraint and margin must be
        // set again here.
        val args = ConstraintLayout.LayoutParams(scaledSize.x, scaledSize.y)
        args.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        args.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        val sideMargin = ResourceUtils.getDimensionPixelSize(context, homeSideMargin)
        args.leftMargin = sideMargin
        args.rightMargin = sideMargin
        // A bias of 0 keeps an image narrower than the available width against the left margin.
        args.horizontalBias = 0F
        args.topToBottom = binding.externalLinkTitle.id
        args.topMargin =
            ResourceUtils.getDimensionPixelSize(
                context,
                R.dimen.notice_content_image_top_margin
            )
        // goneTopMargin keeps the same gap when externalLinkTitle is GONE and the top constraint
        // falls back to the parent.
        args.goneTopMargin = ResourceUtils.getDimensionPixelSize(
            context,
            R.dimen.notice_content_image_top_margin
        )
        binding.contentImage.layoutParams = args
    }

    private fun showEventWinnerList(list: List<WinnerGiftUiModel>) {
        // An empty list shows a toast and opens nothing.
        if (list.isEmpty()) {
            NToast.showShort(ResourceUtils.getString(R.string.cannot_find_event_winner_info))
            return
        }
        mainActivityViewModel.requestAddTargetFragment(WinnerGiftListFragment.newInstance(list))
    }

    private fun subscribeUi() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed and resume for a
        // recreated view.
        viewModel.observableNoticeDetailUiModel.observe(viewLifecycleOwner) { model ->
            if (model.isNull()) return@observe

            binding.eventResultTitle.text = model.title
            binding.eventResultDate.text = model.formattedDate

            // orEmpty gives a non-null id for the model lookups and the highlight when no id is
            // returned.
            val naverId = NidLoginManager.getNaverFullId().orEmpty()
            configureEventResultContainerView(model, naverId)

            binding.eventResultUserId.text = applyUserIdHighlight(naverId)
            binding.eventResultDescription.text = model.getWinnerGiftDescription(naverId)
            binding.eventNoticeDescription.text = model.contents

            val hasWinningPrize = model.hasWinningPrize(naverId)

            binding.eventResultWinningIcon.isVisible = hasWinningPrize

            // Anchor the winning icon below the user id when there is a prize, otherwise below the description
            ConstraintSet().apply {
                // Cloning the live container first keeps all other constraints; only the icon's
                // top link changes.
                clone(binding.rootContainer)
                connect(
                    binding.eventResultWinningIcon.id,
                    ConstraintSet.TOP,
                    if (hasWinningPrize) binding.eventResultUserId.id else binding.eventResultDescription.id, ConstraintSet.BOTTOM
                )
                applyTo(binding.rootContainer)
            }

            // The outline shows only once a model has arrived.
            binding.eventResultOutline.isVisible = true
            // With no winners, the "view more" text and arrow are hidden, since a click would only
            // produce the empty-list toast.
            if (model.winnerGiftUiModelList.isEmpty()) {
                binding.eventWinnerListViewMore.isVisible = false
                binding.eventWinnerListViewMoreArrow.isVisible = false
            }

            // Stored in the field because onExternalLinkClickListener reads it at click time
            // rather than capturing it.
            externalLinkUrl = model.linkUrl
            if (externalLinkUrl.isBlank()) {
                binding.externalLinkTitle.isVisible = false
                binding.externalLinkTitleArrow.isVisible = false
            }

            binding.externalLinkTitle.text = model.linkText
            binding.externalLinkTitle.setOnSingleClickListener(onExternalLinkClickListener)
            binding.externalLinkTitleArrow.setOnSingleClickListener(onExternalLinkClickListener)

            // Loaded last; its resized layout anchors below externalLinkTitle, which is set above.
            loadImage(model.imageUrl)
        }
    }

    /**
     * Uses the same keys as saveBundle and newInstance; the nullable cast yields null when the
     * type key is absent.
     */
    override fun loadBundle(bundle: Bundle?) {
        bundle?.run {
            noticeNo = getInt(ARGS_NOTICE_NO)
            noticeType = getSerializable(ARGS_NOTICE_TYPE) as NoticeType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventResultDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The fetch is requested only once the animation has ended, not when it starts.
     */
    override fun onFragmentAnimationEnd(isEnd: Boolean) {
        super.onFragmentAnimationEnd(isEnd)

        if (isEnd) {
            viewModel.fetchNoticeDetail(noticeNo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the observer so that clicks work as soon as data fills the
        // views.
        init()
        subscribeUi()
    }

    override fun saveBundle(bundle: Bundle?) {
        bundle?.putInt(ARGS_NOTICE_NO, noticeNo)
        bundle?.putSerializable(ARGS_NOTICE_TYPE, noticeType)
    }

    /**
     * A site statistic is sent each time the fragment becomes visible, using the screen chosen by
     * noticeType.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(aceNewScreen)
        }
    }

    companion object {
        private const val ARGS_NOTICE_NO = "argsNoticeNo"
        private const val ARGS_NOTICE_TYPE = "argsNoticeType"

        /**
         * bundleOf stores the enum as a Serializable and accepts a null type.
         */
        @JvmStatic
        fun newInstance(noticeNo: Int, noticeType: NoticeType?) =
            EventResultDetailFragment().apply {
                arguments = bundleOf(
                    ARGS_NOTICE_NO to noticeNo,
                    ARGS_NOTICE_TYPE to noticeType
                )
            }
    }
}

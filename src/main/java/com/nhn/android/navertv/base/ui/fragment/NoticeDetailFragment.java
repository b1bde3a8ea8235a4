/*
 * Shows one notice, with its title, date, text, an optional link, an optional event-winner entry
 * and an optional image. The notice number is written by saveBundle and read back by loadBundle
 * under the key newInstance uses for its argument. When the enter animation ends, the view model
 * is asked for that notice, and each model it emits is bound by bindNoticeDetail. A null model
 * instead opens a dialog that pops this screen. The image is requested only after
 * MaxTextureSizeChecker hands back a texture limit, and every intermediate and final Fresco frame
 * resizes the image view to the screen width minus the side margins.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.databinding.FragmentNoticeDetailBinding;
import com.nhn.android.navertv.base.gl.MaxTextureSizeChecker;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailUiModel;
import com.nhn.android.navertv.base.network.client.model.notice.WinnerGiftUiModel;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.viewmodel.NoticeDetailViewModel;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.ImageUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.List;

public class NoticeDetailFragment extends BaseFragment {
    /**
     * Bundle key shared by the newInstance arguments and by the saved state that saveBundle writes
     * and loadBundle reads.
     */
    private static final String ARGS_NOTICE_NO = "argsNoticeNo";

    /**
     * Notice requested in onFragmentAnimationEnd; it stays 0 unless loadBundle finds a saved
     * value, since no other method here assigns it.
     */
    private int noticeNo;
    /**
     * Created in onViewCreated, so the view-model reads in the view-more listener,
     * onConfigurationChanged and onFragmentAnimationEnd depend on that having run first.
     */
    private NoticeDetailViewModel viewModel;
    /**
     * Set in onCreateView; resizeImageView checks it for null because Fresco listener callbacks
     * arrive after loading finishes.
     */
    private FragmentNoticeDetailBinding binding;

    /**
     * Supplies the texture size limit that loadImage passes into the request's resize options, so
     * the decoded bitmap stays within it.
     */
    private final MaxTextureSizeChecker maxTextureSizeChecker = new MaxTextureSizeChecker();
    /**
     * Resizes on both intermediate (progressive) and final frames, so the view takes the image's
     * proportions as soon as any frame is set.
     */
    private final ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            resizeImageView(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            resizeImageView(imageInfo);
        }
    };
    /**
     * Reads the current model from the view model at click time instead of capturing one, so it
     * acts on the latest bound notice and does nothing before one has arrived.
     */
    private final View.OnClickListener onEventWinnerViewMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final NoticeDetailUiModel noticeDetailUiModel = viewModel.getObservableNoticeDetailUiModel().getValue();
            if (noticeDetailUiModel == null) {
                return;
            }

            showEventWinnerList(noticeDetailUiModel.getWinnerGiftUiModelList());

            // The click is reported even when the list is empty and only a toast was shown.
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_NOTICE_END,
                    NewCategory.WINNER_LIST_VIEW_MORE, NewAction.CLICK);
        }
    };

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * A blank URL becomes Uri.EMPTY instead of being parsed. The resize width is the max content
     * image width dimension, and the height is Integer.MAX_VALUE so that only width limits
     * downscaling. textureRestrictedSize caps the bitmap size. Progressive rendering lets
     * intermediate frames through, each of which reaches resizeImageView.
     */
    @NonNull
    private ImageRequest buildImageRequest(@Nullable String imageUrl, int textureRestrictedSize) {
        final Uri uri = StringUtils.isEmpty(imageUrl) ? Uri.EMPTY : Uri.parse(imageUrl);
        final ResizeOptions resizeOptions = new ResizeOptions(
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.notice_detail_max_content_image_width),
                Integer.MAX_VALUE, textureRestrictedSize);
        return ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(resizeOptions)
                .build();
    }

    /**
     * setOldController hands Fresco the view's current controller, so a reload on configuration
     * change reuses it for the new request on the same view.
     */
    private void applyImageController(String imageUrl, int textureRestrictedSize) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setControllerListener(controllerListener);

        AbstractDraweeController draweeController = builder.
                setImageRequest(buildImageRequest(imageUrl, textureRestrictedSize))
                .setOldController(binding.contentImage.getController())
                .build();

        binding.contentImage.setController(draweeController);
    }

    /**
     * URLs that NScheme recognises become a scheme object delivered to MainActivity. Any other URL
     * opens in the browser. In both cases the click is reported with the category matching the
     * branch taken.
     */
    private void openExternalLink(String linkUrl, View view) {
        final boolean isNScheme = NScheme.isNScheme(linkUrl);
        if (isNScheme) {
            NScheme nScheme = SchemeCommander.INSTANCE.createScheme(Uri.parse(linkUrl));
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP routes the intent to an existing MainActivity in
            // the task instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The receiver has to read the scheme back under this same key.
            intent.putExtra("argsNvodScheme", nScheme);
            startActivity(intent);
        }
        else {
            // open browser
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), linkUrl, true);
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_NOTICE_END,
                isNScheme ? NewCategory.SCHEME_LINK : NewCategory.EXTERNAL_LINK, NewAction.CLICK);
    }

    /**
     * Runs for every value the observer delivers. A null model binds nothing and only shows the
     * dialog that leaves this screen.
     */
    private void bindNoticeDetail(@Nullable NoticeDetailUiModel model) {
        if (model == null) {
            showInvalidNoticeDetailDialog();
            return;
        }

        binding.noticeTitle.setText(model.getTitle());
        binding.noticeDate.setText(model.getFormattedDate());
        binding.noticeContent.setText(model.getContents());

        String externalLinkLabel = model.getLinkText();
        String externalLinkUrl = model.getLinkUrl();
        // The link label and arrow are shown only for a non-blank URL. The label text is set
        // either way, so a label without a URL stays hidden.
        boolean hasExternalLink = StringUtils.isNotBlank(externalLinkUrl);
        binding.externalLinkTitle.setVisibility(hasExternalLink ? View.VISIBLE : View.GONE);
        binding.externalLinkTitle.setText(externalLinkLabel);
        binding.externalLinkTitleArrow.setVisibility(hasExternalLink ? View.VISIBLE : View.GONE);

        // Captures this model's URL, so each rebinding replaces both listeners with ones for the
        // new link.
        View.OnClickListener externalLinkClickListener = view -> {
            openExternalLink(externalLinkUrl, view);
        };
        // The label and its arrow share one wrapped listener and open the same link.
        binding.externalLinkTitle.setOnClickListener(OnSingleClickListener.wrap(externalLinkClickListener));
        binding.externalLinkTitleArrow.setOnClickListener(OnSingleClickListener.wrap(externalLinkClickListener));

        // Sets the layout's binding flag for the winner entry from whether the list has items.
        binding.setHasEventWinnerList(CollectionUtils.isNotEmpty(model.getWinnerGiftUiModelList()));

        // A blank image URL starts no load, leaving the image view as inflated.
        if (StringUtils.isNotBlank(model.getImageUrl())) {
            loadImage(model.getImageUrl());
        }
    }

    /**
     * Sizes the view to the scaled image and pins it to the parent's left edge (horizontalBias 0),
     * with the home side margin on both sides, below the link title. goneTopMargin equals
     * topMargin, so the gap stays the same when the link title is GONE.
     */
    @NonNull
    private ConstraintLayout.LayoutParams getScaledImageLayoutParams(@NonNull Point scaledImageSize) {
        final Context context = getContext();
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                scaledImageSize.x, scaledImageSize.y);

        // start/end 대신 left/right 기준으로 제약과 여백을 지정
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        int margin = ResourceUtils.getDimensionPixelSize(context, R.dimen.home_side_margin);
        layoutParams.leftMargin = layoutParams.rightMargin = margin;
        layoutParams.horizontalBias = 0f;
        layoutParams.topToBottom = binding.externalLinkTitle.getId();
        // margin is reused here and now holds the image top margin, which also feeds
        // goneTopMargin.
        layoutParams.topMargin = margin = ResourceUtils.getDimensionPixelSize(context, R.dimen.notice_content_image_top_margin);
        layoutParams.goneTopMargin = margin ;

        return layoutParams;
    }

    /**
     * Wires the back button and both view-more views; the view-more label and arrow share one
     * listener.
     */
    private void init() {
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(view -> onBackButtonClick(view)));

        binding.eventWinnerListViewMore.setOnClickListener(OnSingleClickListener.wrap(onEventWinnerViewMoreListener));
        binding.eventWinnerListViewMoreArrow.setOnClickListener(OnSingleClickListener.wrap(onEventWinnerViewMoreListener));
    }

    /**
     * The texture limit comes through a callback, so the controller is applied only once the
     * checker delivers it.
     */
    private void loadImage(@Nullable String imageUrl) {
        maxTextureSizeChecker.check(textureRestrictedSize -> applyImageController(imageUrl, textureRestrictedSize));
    }

    /**
     * Stores the notice number in the fragment arguments under ARGS_NOTICE_NO.
     */
    public static NoticeDetailFragment newInstance(int noticeNo) {
        Bundle args = new Bundle();
        args.putInt(ARGS_NOTICE_NO, noticeNo);

        NoticeDetailFragment fragment = new NoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Target width is the real display width minus the side margin on each side: a 1080 px display
     * with a 48 px margin gives 1080 - 96 = 984 px. ImageUtils.scaleImage turns that width and the
     * value 10 into the final size. Returns early when there is no binding, image info or context.
     */
    private void resizeImageView(@Nullable ImageInfo imageInfo) {
        if (binding == null || imageInfo == null || getContext() == null) {
            return;
        }

        final Resources res = getResources();
        final float sideMargin = res.getDimension(R.dimen.home_side_margin);
        final Point displayRealSize = DisplayUtils.getRealSize(getContext());
        final int scaledImageWidth = (int) (displayRealSize.x - (2 * sideMargin));
        final int scaledPercentage = 10;
        final Point scaledImageSize = ImageUtils.scaleImage(imageInfo, scaledImageWidth, scaledPercentage);

        final ConstraintLayout.LayoutParams layoutParams = getScaledImageLayoutParams(scaledImageSize);
        binding.contentImage.setLayoutParams(layoutParams);
    }

    /**
     * An empty list only shows a toast. Otherwise the winner list screen is added only when the
     * host is MainActivity; under any other activity nothing happens.
     */
    private void showEventWinnerList(@Nullable List<WinnerGiftUiModel> eventGiftList) {
        if (CollectionUtils.isEmpty(eventGiftList)) {
            NToast.showShort(ResourceUtils.getString(R.string.cannot_find_event_winner_info));
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(WinnerGiftListFragment.newInstance(eventGiftList));
        }
    }

    /**
     * Built as not cancelable, with one positive button whose click pops the parent fragment
     * manager's back stack.
     */
    private void showInvalidNoticeDetailDialog() {
        new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.cannot_fetch_notice_detail)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                })
                .build()
                .show(getParentFragmentManager(), ColorfulDialog.TAG);
    }

    /**
     * Observing with the view lifecycle owner stops delivery once the view is destroyed, so
     * bindNoticeDetail does not touch a binding from an old view.
     */
    private void subscribeUi() {
        viewModel.getObservableNoticeDetailUiModel().observe(getViewLifecycleOwner(), model -> bindNoticeDetail(model));
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            noticeNo = savedInstanceState.getInt(ARGS_NOTICE_NO);
        }
    }

    /**
     * The display size may change, so the image is reloaded to rebuild the texture-limited request
     * and, through the listener, the view size. Unlike bindNoticeDetail, this path does not check
     * for a blank URL; buildImageRequest then uses Uri.EMPTY.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadImage(viewModel.getNoticeImageUrl());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The notice is requested only when the enter animation ends with isLoaded true, using
     * noticeNo as left by loadBundle.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isLoaded) {
        super.onFragmentAnimationEnd(isLoaded);
        if (isLoaded) {
            viewModel.getNoticeDetail(noticeNo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before init and subscribeUi, which attach listeners that read
        // it.
        viewModel = new ViewModelProvider(this).get(NoticeDetailViewModel.class);
        init();
        subscribeUi();
    }

    /**
     * Writes under the same key that loadBundle reads.
     */
    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putInt(ARGS_NOTICE_NO, noticeNo);
        }
    }

    /**
     * Reports the screen view every time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING_NOTICE_END);
        }
    }
}

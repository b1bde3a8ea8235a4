/*
 * Shows the detail of an event-result notice and tells the logged-in user whether they won.
 * newInstance stores the notice number and type as arguments, which loadBundle and saveBundle
 * carry. onFragmentAnimationEnd asks NoticeDetailViewModel to fetch the notice, and the LiveData
 * observer registered in onViewCreated hands each result to bindNoticeDetail. That method searches
 * the winner lists for the user's id, which decides between the winning and not-winning layouts
 * and texts, and it sets up the external link and starts a Fresco image load whose controller
 * listener resizes the image view. Each click handler logs a statistics click under a screen
 * chosen by noticeType.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.databinding.FragmentEventResultDetailBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.notice.EventGift;
import com.nhn.android.navertv.network.client.model.notice.NoticeDetailResult;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.viewmodel.NoticeDetailViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ImageUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

import g.a.g_2;

import java.util.List;

import org.parceler.Parcels;

/**
 * 이벤트 당첨 결과 공지사항 상세 화면
 */
public class EventResultDetailFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance, loadBundle and saveBundle, so all three must keep using
     * these same constants.
     */
    private static final String ARGS_NOTICE_NO = "argsNoticeNo";
    private static final String ARGS_NOTICE_TYPE = "argsNoticeType";

    /**
     * Inflated in onCreateView; every UI method reads views through it, so none may run before
     * onCreateView.
     */
    private FragmentEventResultDetailBinding binding;

    /**
     * Created in onViewCreated; its notice-detail LiveData is observed for binding and also read
     * directly by the winner-list click handler.
     */
    private NoticeDetailViewModel viewModel;

    private int noticeNo;
    /**
     * Picks the statistics screen: MOVIE_WINNER reports under the movie notice screen, and any
     * other value, null included, under the TV notice screen.
     */
    private NoticeType noticeType;

    /**
     * Set from the result in bindNoticeDetail and read when the external link is clicked, so a
     * click uses the most recently bound URL.
     */
    @Nullable
    private String externalLinkUrl;

    /**
     * 배송정보 등록
     */
    private void openDeliveryInfoRegistration(String deliveryInfoRegistrationUrl, View v) {
        // Opens the gift's registration URL in a browser, then logs the click under the movie or
        // TV winner-notice screen.
        BrowserUtils.launchBrowser(getActivity(), deliveryInfoRegistrationUrl, null, true);
        AceClientManager.INSTANCE.sendNClick(noticeType == NoticeType.MOVIE_WINNER ? NewScreen.MOVIE_WINNER_NOTICE_END : NewScreen.TV_WINNER_NOTICE_END, NewCategory.DELIVERY_INFO_REGISTRATION, NewAction.CLICK);
    }

    /**
     * 백버튼을 클릭했을때 호출.
     */
    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void subscribeUi() {
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and the
        // latest value is delivered again to a newly created view.
        viewModel.getObservableNoticeDetailResult().observe(getViewLifecycleOwner(), this::bindNoticeDetail);
    }

    /**
     * 응모 결과 컨테이너 영역 설정
     *
     * @param nullableGift NoticeDetailResult 내 EventGift가 있는지(당첨, 미당첨을 판별)
     */
    private void configureEventResultContainerView(@Nullable EventGift nullableGift) {
        // No gift means the user's id was not found in any winner list, or no one is logged in, so
        // the not-winning image shows and the delivery box is hidden.
        if (nullableGift == null) {
            // 미당첨
            binding.eventNotWinningImageView.setVisibility(View.VISIBLE);
            binding.deliveryInfoRegister.setVisibility(View.GONE);
        } else {
            binding.eventNotWinningImageView.setVisibility(View.GONE);
            // 당첨 - 결과 텍스트 하단 여백 부여
            binding.eventResultText.setPaddingRelative(
                    0,
                    0,
                    0,
                    ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.event_result_text_vertical_margin));

            // The delivery box shows only for a winner whose gift has a non-blank URL; otherwise
            // the box is hidden and its character is turned off.
            String deliveryInfoRegistrationUrl = nullableGift.getGiftUrl();
            if (StringUtils.isBlank(deliveryInfoRegistrationUrl)) {
                binding.deliveryInfoRegister.setVisibility(View.GONE);
                binding.deliveryInfoRegister.setCharacterVisible(false);
            } else {
                binding.deliveryInfoRegister.setVisibility(View.VISIBLE);
                binding.deliveryInfoRegister.setCharacterVisible(true);

                binding.deliveryInfoRegister.setBoxBackgroundColorRes(R.color.color_delivery_info_registration_outline);
                binding.deliveryInfoRegister.setRegistrationText(getRegistrationText());

                // The listener captures this gift's URL, so binding a different result replaces
                // both the URL and the listener.
                binding.deliveryInfoRegister.setClickListener(v -> openDeliveryInfoRegistration(deliveryInfoRegistrationUrl, v));
            }
        }
    }

    private void bindNoticeDetail(BaseModel<NoticeDetailResult> baseModel) {
        // The observer can receive a null wrapper or a wrapper without a result; nothing is bound
        // then and the current UI stays as it was.
        if (baseModel == null) {
            return;
        }

        NoticeDetailResult result = baseModel.getResult();

        if (result == null) {
            return;
        }

        binding.title.setText(result.getTitle());
        binding.date.setText(DateTimeUtils.formattedDotFull(result.getNoticeStartDate()));

        // The logged-in user's full id is both the key searched in the winner lists and the name
        // shown in the result text.
        String naverFullId = NLoginManager.getNaverFullId();

        EventGift nullableGift = findEventGiftIfExist(result, naverFullId);
        configureEventResultContainerView(nullableGift);
        binding.eventResultText.setText(getEventResultText(nullableGift, naverFullId));
        binding.description.setText(result.getContents());

        /**
         * 당첨자 발표 건이 없으면 "당첨자 보기" UI를 숨김
         */
        if (CollectionUtils.isEmpty(result.getEventGiftList())) {
            // Without gift entries there is no winner list to open, so the "view more" label and
            // its arrow are both hidden.
            binding.eventWinnerListViewMore.setVisibility(View.GONE);
            binding.eventWinnerListViewMoreArrow.setVisibility(View.GONE);
        }

        String externalLinkText = result.getLinkText();
        externalLinkUrl = result.getLinkUrl();

        // A blank URL hides the link row; a URL with blank text falls back to the external_link
        // string, e.g. linkText "" with a set linkUrl shows that resource text.
        if (StringUtils.isBlank(externalLinkUrl)) {
            binding.externalLinkTitle.setVisibility(View.GONE);
            binding.externalLinkTitleArrow.setVisibility(View.GONE);
        } else if (StringUtils.isBlank(externalLinkText)) {
            externalLinkText = ResourceUtils.getString(R.string.external_link);
        }

        binding.externalLinkTitle.setText(externalLinkText);

        // The title and its arrow share one listener, so tapping either one behaves the same.
        binding.externalLinkTitle.setOnClickListener(OnSingleClickListener.wrap(onExternalLinkClickListener));
        binding.externalLinkTitleArrow.setOnClickListener(OnSingleClickListener.wrap(onExternalLinkClickListener));

        // The image loads only for a non-blank URL; the view's final size is set later by the
        // controller listener.
        if (StringUtils.isNotBlank(result.getImageUrl())) {
            loadImage(result.getImageUrl());
        }
    }

    @Nullable
    private EventGift findEventGiftIfExist(@g_2 NoticeDetailResult noticeDetail, String naverFullId) {
        // A blank id means no logged-in user, which counts as not winning without scanning any
        // list.
        if (StringUtils.isBlank(naverFullId)) {
            return null;
        }

        List<EventGift> eventGiftList = noticeDetail.getEventGiftList();

        if (CollectionUtils.isEmpty(eventGiftList)) {
            return null;
        }

        // Returns the first gift, in list order, whose winner list contains the id; e.g. gift A
        // with [u1, u2] and gift B with [u2] give A for id u2.
        for (EventGift eventGift : eventGiftList) {
            if (eventGift.getWinnerList().contains(naverFullId)) {
                return eventGift;
            }
        }

        return null;
    }

    private void init() {
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClicked));
        binding.eventWinnerListViewMore.setOnClickListener(OnSingleClickListener.wrap(onEventWinnerViewMoreListener));
        binding.eventWinnerListViewMoreArrow.setOnClickListener(OnSingleClickListener.wrap(onEventWinnerViewMoreListener));
    }

    private void loadImage(@g_2 String imageUrl) {
        SimpleDraweeView draweeView = binding.contentImage;

        // Fresco downsamples to at most the notice's maximum width with an unbounded height, also
        // capped by ImageUtils.getMaxBitmapSize(); progressive rendering yields intermediate
        // images, which also trigger a resize.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(
                        ResourceUtils.getDimensionPixelSize(draweeView.getContext(), R.dimen.notice_detail_max_content_image_width),
                        Integer.MAX_VALUE,
                        ImageUtils.getMaxBitmapSize()))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setImageRequest(imageRequest)
                .setOldController(draweeView.getController())
                .build();

        draweeView.setController(controller);
    }

    private CharSequence getEventResultText(@Nullable EventGift eventGift, String naverFullId) {
        // Winning means only that findEventGiftIfExist returned a gift.
        boolean isWinning = eventGift != null;

        String resultText;
        Context context = getContext();

        if (isWinning) {
            String giftName = eventGift.getGiftName();
            // The celebration string is formatted with the user id and gift name; when the gift
            // has a URL, a newline and the delivery reminder follow, e.g. "<celebration>\n<please
            // register>".
            resultText = ResourceUtils.getString(R.string.event_prize_celebration_text, new Object[]{naverFullId, giftName});
            StringBuilder resultTextBuilder = new StringBuilder(resultText);

            /**
             * 배송정보 등록 URL이 있으면 등록 안내 문구 추가
             */
            String deliveryInfoRegisterUrl = eventGift.getGiftUrl();
            if (StringUtils.isNotBlank(deliveryInfoRegisterUrl)) {
                resultTextBuilder
                        .append("\n")
                        .append(ResourceUtils.getString(R.string.please_register_delivery_info));
            }

            // The user id gets bold brand-colored styling and the gift name bold styling.
            return new TextHighlighter.Builder(context)
                    .setRawText(resultTextBuilder.toString())
                    .addHighlight(new TextHighlighter.Highlight.Builder(naverFullId)
                            .setColorResId(R.color.color_brand_text_color)
                            .setFont(Font.BOLD)
                            .build())
                    .addHighlight(new TextHighlighter.Highlight.Builder(giftName)
                            .setFont(Font.BOLD)
                            .build())
                    .build()
                    .get();
        } else {
            // Not winning: the string carries only the user id, styled the same way as in the
            // winning text.
            resultText = ResourceUtils.getString(R.string.event_not_winning_text, new Object[]{naverFullId});
            return new TextHighlighter.Builder(context)
                    .setRawText(resultText)
                    .addHighlight(new TextHighlighter.Highlight.Builder(naverFullId)
                            .setColorResId(R.color.color_brand_text_color)
                            .setFont(Font.BOLD)
                            .build())
                    .build()
                    .get();
        }
    }

    private final View.OnClickListener onEventWinnerViewMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the LiveData's current value instead of a stored field, so a click before any
            // result has arrived does nothing and logs nothing.
            BaseModel<NoticeDetailResult> baseModel = viewModel.getObservableNoticeDetailResult().getValue();

            if (baseModel == null || baseModel.getResult() == null) {
                return;
            }

            NoticeDetailResult result = baseModel.getResult();
            List<EventGift> list = result.getEventGiftList();

            // The click is logged after showEventWinnerList even when that call only shows the
            // not-found toast.
            showEventWinnerList(list);
            AceClientManager.INSTANCE.sendNClick(
                    noticeType == NoticeType.MOVIE_WINNER ? NewScreen.MOVIE_WINNER_NOTICE_END : NewScreen.TV_WINNER_NOTICE_END,
                    NewCategory.WINNER_LIST_VIEW_MORE, NewAction.CLICK);
        }
    };

    private final View.OnClickListener onExternalLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This one flag chooses between in-app navigation and the browser, and also selects
            // the SCHEME_LINK or EXTERNAL_LINK statistics category.
            boolean isNScheme = NScheme.isNScheme(externalLinkUrl);

            /**
             * 참여형 공지사항 내 외부 링크 연동 스키마 처리
             */
            if (isNScheme) {
                NScheme scheme = SchemeCommander.INSTANCE.createScheme(Uri.parse(externalLinkUrl));

                Intent openLocationIntent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top, finishing
                // activities above it and delivering the intent to it instead of recreating it;
                // NEW_TASK lets the start work from outside an existing task.
                openLocationIntent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK
                );

                // The parsed scheme travels as a Parceler-wrapped extra under "argsNvodScheme", so
                // MainActivity must unwrap that exact key.
                openLocationIntent.putExtra("argsNvodScheme", Parcels.wrap(scheme));
                startActivity(openLocationIntent);

            } else {
                BrowserUtils.launchBrowser(getActivity(), externalLinkUrl, null, true);
            }

            AceClientManager.INSTANCE.sendNClick(
                    noticeType == NoticeType.MOVIE_WINNER ? NewScreen.MOVIE_WINNER_NOTICE_END : NewScreen.TV_WINNER_NOTICE_END,
                    isNScheme ? NewCategory.SCHEME_LINK : NewCategory.EXTERNAL_LINK,
                    NewAction.CLICK);
        }
    };

    private void showEventWinnerList(@Nullable List<EventGift> list) {
        // A null or empty list shows a short toast instead of opening the winner list.
        if (CollectionUtils.isEmpty(list)) {
            NToast.showShort(ResourceUtils.getString(R.string.cannot_find_event_winner_info));
            return;
        }

        // Only a MainActivity host can add the winner-list fragment; under any other host the
        // click has no visible effect.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.addFragment(EventWinnerListFragment.newInstance(list));
        }
    }

    /**
     * Intermediate (progressive) and final images both resize the view, so the layout follows the
     * image from its first decoded scan.
     */
    private final ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable anim) {
            resizeImageView(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            resizeImageView(imageInfo);
        }
    };

    private CharSequence getRegistrationText() {
        // The registration text highlights, in brand color, the phrase taken from a second string
        // resource.
        String registrationText = ResourceUtils.getString(R.string.event_gift_receiver_delivery_registration_text);
        return new TextHighlighter.Builder(getContext())
                .setRawText(registrationText)
                .addHighlight(new TextHighlighter.Highlight.Builder(R.string.event_gift_receiver_delivery_registration_highlight_text)
                        .setColorResId(R.color.color_brand_text_color)
                        .build())
                .build()
                .get();
    }

    /**
     * 로드된 이미지 정보에 맞춰 컨텐츠 이미지 뷰의 크기와 위치를 조절한다.
     * 좌우 마진을 제외한 실제 화면 가로 크기를 기준으로 한다.
     *
     * @param imageInfo Information about an image.
     */
    private void resizeImageView(ImageInfo imageInfo) {
        Context context = getContext();

        // Image callbacks can arrive after the fragment has lost its context or without image
        // info; in those cases the view keeps its current size.
        if (binding == null || imageInfo == null || context == null) {
            return;
        }

        float oneSideMargin = getResources().getDimension(R.dimen.home_side_margin);
        // The side margin applies on both sides: e.g. a 1080-pixel real width with a 48-pixel
        // margin leaves 1080 - 96 = 984 pixels, truncated to int after the subtraction.
        float margin = oneSideMargin * 2;

        // 사용중인 실제 화면 가로 픽셀 값에서 좌우 마진을 제외
        int maxImagePixelWidth = (int) (DisplayUtils.getRealSize(context).x - margin);
        int maxImagePixelHeight = 10;

        // ImageUtils.scaleImage turns the image info and these limits into the width and height
        // used for the layout params.
        Point imageScaleSize = ImageUtils.scaleImage(imageInfo, maxImagePixelWidth, maxImagePixelHeight);

        // 상세 내용. 이미지 위젯이 들어갈부분의 가로, 세로 크기
        ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(imageScaleSize.x, imageScaleSize.y);

        // Anchored to both parent sides with horizontal bias 0, the image sits at the start edge
        // inside the side margins.
        mLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        mLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        mLayoutParams.leftMargin = mLayoutParams.rightMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.home_side_margin);
        mLayoutParams.horizontalBias = 0;
        // Placed below the external link title; goneTopMargin keeps the same gap when that title
        // is GONE because the link URL was blank.
        mLayoutParams.topToBottom = binding.externalLinkTitle.getId();
        mLayoutParams.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.notice_content_image_top_margin);

        mLayoutParams.goneTopMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.notice_content_image_top_margin);

        binding.contentImage.setLayoutParams(mLayoutParams);
    }

    /**
     * The fragment fetches nothing here; the stored arguments are read back in loadBundle and used
     * by onFragmentAnimationEnd.
     */
    public static EventResultDetailFragment newInstance(int noticeNo, NoticeType noticeType) {
        Bundle args = new Bundle();
        args.putInt(ARGS_NOTICE_NO, noticeNo);
        args.putSerializable(ARGS_NOTICE_TYPE, noticeType);

        EventResultDetailFragment fragment = new EventResultDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null bundle leaves the fields untouched, so noticeNo stays 0 and noticeType null, which
     * selects the TV statistics screen.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            noticeNo = bundle.getInt(ARGS_NOTICE_NO);
            noticeType = (NoticeType) bundle.getSerializable(ARGS_NOTICE_TYPE);
        }
    }

    /**
     * Writes the same keys that loadBundle reads, so both values survive recreation.
     */
    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putInt(ARGS_NOTICE_NO, noticeNo);
            bundle.putSerializable(ARGS_NOTICE_TYPE, noticeType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentEventResultDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the ViewModel outlives configuration changes with it and is
        // not shared with other screens.
        viewModel = ViewModelProviders.of(this).get(NoticeDetailViewModel.class);

        // Both calls need binding and viewModel, which is why they follow the ViewModel's
        // creation.
        init();
        subscribeUi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A screen view is reported each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(
                    noticeType == NoticeType.MOVIE_WINNER ? NewScreen.MOVIE_WINNER_NOTICE_END : NewScreen.TV_WINNER_NOTICE_END);
        }
    }

    @Override
    protected void onFragmentAnimationEnd(boolean showBottomNavigation) {
        super.onFragmentAnimationEnd(showBottomNavigation);

        // The fetch runs only when the animation ends with bottom navigation shown; its result
        // reaches the UI through the observer from subscribeUi, so viewModel must already exist.
        if (showBottomNavigation) {
            viewModel.fetchNoticeDetail(noticeNo);
        }
    }
}

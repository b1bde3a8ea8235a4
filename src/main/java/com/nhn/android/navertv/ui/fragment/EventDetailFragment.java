/*
 * Shows one event: a header with its details, followed by a paged list of the products linked to
 * it. A colored cover with a loading indicator hides the screen until the header poster image has
 * loaded. The sequence is: a texture-size check creates the adapter and requests the event detail;
 * the detail LiveData updates the header; the poster load callback starts product paging and fades
 * the cover out. Any failure — missing detail, failed poster, empty list or first-page error —
 * shows a non-cancelable dialog whose button pops this fragment off the back stack. Clicks on
 * products and links open screens, browsers or schemes and report statistics keyed by the media
 * type.
 */
package com.nhn.android.navertv.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.FragmentEventDetailBinding;
import com.nhn.android.navertv.gl.MaxTextureSizeChecker;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.event.EventDetailResult;
import com.nhn.android.navertv.network.client.model.event.EventDetailUiModel;
import com.nhn.android.navertv.network.client.model.event.EventProductUiModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.Page;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.paging.EventProductPagedAdapter;
import com.nhn.android.navertv.ui.decoration.EventProductItemDecoration;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.viewmodel.EventDetailViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.apache.ColorUtils;

import org.jetbrains.annotations.NotNull;

import org.parceler.Parcels;

/**
 * 특정 이벤트에 대한 상세 정보를 조회할 수 있는 화면
 */
public class EventDetailFragment extends BaseFragment {
    private static final String ARG_MEDIA_TYPE = "argsMediaType";
    private static final String ARG_EVENT_NO = "argsEventNo";
    private static final String ARG_EVENT_NAME = "argsEventName";
    private static final String ARG_BACKGROUND_COLOR = "argsBackgroundColor";
    @ColorRes
    private static final int DECOR_COLOR_RES = R.color.color_base_background;
    private static final int FADE_OUT_DURATION = 250;

    private int eventNo;
    private String eventName = "";
    private String backgroundColor;

    /**
     * Drives the cover's alpha from fully opaque to fully transparent.
     */
    private final ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
    private FragmentEventDetailBinding binding;
    private EventDetailViewModel viewModel;
    private MediaType mediaType;

    private final EventProductPagedAdapter.OnEventProductClickListener onEventProductClickListener = new EventProductPagedAdapter.OnEventProductClickListener() {
        @Override
        public void onClick(BaseProduct product) {
            // The opened detail uses the product's own media type, while the statistics use this
            // fragment's media type.
            showContents(MediaType.of(product), product.getProductNo());
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END,
                    mediaType == MediaType.MOVIE ? NewCategory.EVENT_MOVIE_LIST : NewCategory.EVENT_TV_LIST,
                    NewAction.CLICK);
        }

        @Override
        public void onEventResultNotifyInfoRegisterClick(@NotNull String infoUrl) {
            BrowserUtils.launchBrowser(getContext(), infoUrl, null, true);
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END,
                    NewCategory.RESULT_NOTIFY_REGISTRATION,
                    NewAction.CLICK);
        }

        @Override
        public void onDeliveryInfoRegisterClick(@NotNull String infoUrl) {
            BrowserUtils.launchBrowser(getContext(), infoUrl, null, true);
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END,
                    NewCategory.DELIVERY_INFO_REGISTRATION,
                    NewAction.CLICK);
        }

        @Override
        public void onExternalLinkClicked(@NotNull String url) {
            BrowserUtils.launchBrowser(getActivity(), url, null, true);
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END,
                    NewCategory.EXTERNAL_LINK,
                    NewAction.CLICK);
        }

        @Override
        public void onSchemeClicked(@NotNull String schemeString) {
            // Strings that are not recognized as an NScheme are ignored, and no statistic is sent
            // for them.
            if (!NScheme.isNScheme(schemeString)) {
                return;
            }

            final Uri parseUri = Uri.parse(schemeString);
            final NScheme scheme = SchemeCommander.INSTANCE.createScheme(parseUri);
            final Intent intent = new Intent(getActivity(), MainActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought to the top and
            // receives this intent instead of a new instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The parsed scheme is wrapped with Parceler so the activity can read it from the
            // extras under this key.
            intent.putExtra("argsNvodScheme", Parcels.wrap(scheme));
            startActivity(intent);
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END,
                    NewCategory.SCHEME_LINK,
                    NewAction.CLICK);
        }
    };

    private final NPaging.PagingListener<Integer, EventProductUiModel> pagingListener = new NPaging.SimplePagingListener<Integer, EventProductUiModel>() {
        @Override
        public void onPagePut(Page<Integer, EventProductUiModel> page, boolean newPageAdded) {
            // Only the first product page changes the sub-header; later pages are inserted by the
            // paged list alone.
            if (viewModel.isFirstEventProductListPage(page.getKey())) {
                notifyFirstPageInserted();
            }
        }

        @Override
        public void onPageLoadFailure(@NonNull Integer key, @NonNull Throwable error) {
            // A failed first page means there are no products to show, so the screen is abandoned.
            // Failures on later pages are ignored here.
            if (viewModel.isFirstEventProductListPage(key)) {
                showInvalidEventInfoDialog(R.string.cannot_find_event_detail_product_list_info);
            }
        }
    };

    private final PagedList.BoundaryCallback<EventProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<EventProductUiModel>() {
        @Override
        public void onZeroItemsLoaded() {
            // Called when the initial load returns no products. An event with an empty product
            // list is treated as invalid.
            showInvalidEventInfoDialog(R.string.cannot_find_event_detail_product_list_info);
        }
    };

    private final EventProductPagedAdapter.PosterImageLoadCallback onPosterImageLoadCallback = new EventProductPagedAdapter.PosterImageLoadCallback() {
        @Override
        public void onImageLoadFinish() {
            // Paging starts only after the header poster has loaded. This way the products appear
            // below a header that already has its final size, and only then is the cover faded
            // out.
            viewModel.initPaging(eventNo, pagingListener, boundaryCallback);
            clearForegroundLoadingCover();
        }

        @Override
        public void onImageLoadFailure(Throwable throwable) {
            // If the poster fails, paging is never started and the cover stays until the dialog
            // closes the screen.
            showInvalidEventInfoDialog(R.string.cannot_find_event_detail_info);
        }
    };

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARG_MEDIA_TYPE);
            eventNo = bundle.getInt(ARG_EVENT_NO);
            eventName = bundle.getString(ARG_EVENT_NAME);
            // An empty string is used when the key is missing. getBackgroundColor then keeps the
            // default color.
            backgroundColor = bundle.getString(ARG_BACKGROUND_COLOR, "");
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARG_MEDIA_TYPE, mediaType);
            bundle.putInt(ARG_EVENT_NO, eventNo);
            bundle.putString(ARG_EVENT_NAME, eventName);
            bundle.putString(ARG_BACKGROUND_COLOR, backgroundColor);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before init, because the texture-size callback uses it to
        // fetch the event detail.
        viewModel = ViewModelProviders.of(this).get(EventDetailViewModel.class);
        init();
        subscribeUi();
    }

    private void init() {
        initForegroundLoadingCover();
        initTitleView();
        initRecyclerViewAndFetchData();
    }

    private void initForegroundLoadingCover() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        // The cover is painted right away with the color passed by the list screen, so the
        // transition looks continuous before any data arrives.
        final @ColorInt int backgroundColor = getBackgroundColor(this.backgroundColor);
        binding.foregroundCover.setBackgroundColor(backgroundColor);
    }

    private void initTitleView() {
        binding.titleWithBackView.setTitleWithVisibility(eventName);
        // The back button is wrapped by OnSingleClickListener.wrap before it routes to
        // onBackPressed.
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClick));
    }

    private void initRecyclerViewAndFetchData() {
        final Context context = getContext();

        int edgeSpacing = (int) ResourceUtils.getDimension(context, R.dimen.event_list_vertical_edge_spacing);
        final EventProductItemDecoration itemDecoration = new EventProductItemDecoration(
                edgeSpacing, ResourceUtils.getColorInt(context, R.color.color_base_background));
        binding.setEventProductItemDecoration(itemDecoration);

        final MaxTextureSizeChecker textureSizeChecker = new MaxTextureSizeChecker();
        // The adapter is built inside the checker's callback so it receives the maximum texture
        // size. The event detail is requested only after that, so no data arrives before the
        // adapter is attached.
        textureSizeChecker.check(this::setupPagedAdapter);
    }

    private void setupPagedAdapter(int maxTextureSize) {
        EventProductPagedAdapter adapter = new EventProductPagedAdapter(mediaType,
                onEventProductClickListener, onPosterImageLoadCallback, maxTextureSize);
        binding.eventProductRecyclerView.setAdapter(adapter);
        // The result reaches onEventDetailLoaded through the observed LiveData, not through a
        // return value.
        viewModel.fetchEventDetail(eventNo);
    }

    private void clearForegroundLoadingCover() {
        binding.loadingIndicator.setVisibility(View.GONE);
        fadeOutAnimator.setDuration(FADE_OUT_DURATION);
        fadeOutAnimator.addUpdateListener(this::applyFadeOutFrame);
        fadeOutAnimator.start();
    }

    private void applyFadeOutFrame(ValueAnimator animation) {
        float currentAlpha = (float) animation.getAnimatedValue();
        binding.foregroundCover.setAlpha(currentAlpha);
        // Each frame sets the cover's alpha. Once the animator's final value of exactly 0 is
        // reached, the cover is removed from layout so it no longer covers the list or catches
        // touches.
        if (currentAlpha == 0f) {
            binding.foregroundCover.setVisibility(View.GONE);
        }
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * @param eventDetailUiModel 이벤트 상세정보 및 이벤트 상세 목록에 표기할 프로모션 정보가 담긴 객체
     */
    private void onEventDetailLoaded(EventDetailUiModel eventDetailUiModel) {
        // A null model means the detail could not be loaded, so the user is sent back through the
        // dialog.
        if (eventDetailUiModel == null) {
            showInvalidEventInfoDialog(R.string.cannot_find_event_detail_info);
            return;
        }

        EventDetailResult eventDetail = eventDetailUiModel.getEventDetailResult();
        RecyclerView.Adapter eventProductPagedAdapter = binding.eventProductRecyclerView.getAdapter();
        if (eventProductPagedAdapter instanceof EventProductPagedAdapter) {
            ((EventProductPagedAdapter) eventProductPagedAdapter).notifyHeaderItemChanged(eventDetailUiModel);
        }
        // The title is replaced with the server's event name. This fills it in when the fragment
        // was created from a scheme with an empty name.
        binding.titleWithBackView.setTitleWithVisibility(eventDetail.getEventName());
    }

    @ColorInt
    private int getBackgroundColor(String backgroundColorValue) {
        final Context context = getContext();
        @ColorInt int foregroundCoverColor = ResourceUtils.getColorInt(context, DECOR_COLOR_RES);
        // A string such as "abc" makes Integer.parseInt throw, and the resource color read just
        // before is kept. A numeric string is converted by ColorUtils.colorIntOf.
        try {
            foregroundCoverColor = ColorUtils.colorIntOf(Integer.parseInt(backgroundColorValue));
        } catch (Exception exception) {
            // 숫자로 변환할 수 없으면 기본 색상 유지
        }
        return foregroundCoverColor;
    }

    private void onPagedListChanged(PagedList<EventProductUiModel> pagedList) {
        RecyclerView.Adapter eventProductPagedAdapter = binding.eventProductRecyclerView.getAdapter();
        if (eventProductPagedAdapter instanceof EventProductPagedAdapter) {
            ((EventProductPagedAdapter) eventProductPagedAdapter).submitList(pagedList);
        }
    }

    private void notifyFirstPageInserted() {
        RecyclerView.Adapter eventProductPagedAdapter = binding.eventProductRecyclerView.getAdapter();
        if (eventProductPagedAdapter instanceof EventProductPagedAdapter) {
            ((EventProductPagedAdapter) eventProductPagedAdapter).notifySubHeaderItemChanged();
        }
    }

    /**
     * Lets a caller check whether this fragment already shows a given event number.
     */
    public boolean isEqualEvent(int targetEventNo) {
        return eventNo == targetEventNo;
    }

    public static EventDetailFragment newInstance(@NonNull EventDetailScheme eventDetailScheme) {
        // A scheme carries no name or color, so the title stays empty until the detail loads and
        // the cover uses the default color.
        return newInstance(eventDetailScheme.getMediaType(), eventDetailScheme.getEventNo(), "", "");
    }

    public static EventDetailFragment newInstance(MediaType mediaType, int eventNo, String eventName, String backgroundColor) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_MEDIA_TYPE, mediaType);
        args.putInt(ARG_EVENT_NO, eventNo);
        args.putString(ARG_EVENT_NAME, eventName);
        args.putString(ARG_BACKGROUND_COLOR, backgroundColor);
        EventDetailFragment eventDetailFragment = new EventDetailFragment();
        eventDetailFragment.setArguments(args);
        return eventDetailFragment;
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside it. Its only button pops this
     * fragment, so every invalid case ends by leaving the screen.
     */
    private void showInvalidEventInfoDialog(@StringRes int messageRes) {
        new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(messageRes)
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

    private void subscribeUi() {
        // Both observers are tied to the view lifecycle, so callbacks stop once the view is
        // destroyed.
        viewModel.getObservableEventDetailUiModel().observe(getViewLifecycleOwner(), this::onEventDetailLoaded);
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onPagedListChanged);
    }

    private void showContents(@NonNull MediaType mediaType, int contentsNo) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(ContentsDetailFragment.newInstance(mediaType, contentsNo));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A page view is reported each time the fragment becomes visible, under the movie or
            // the TV event screen.
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT_END : NewScreen.TV_EVENT_END);
        }
    }
}

/*
 * Shows a paged list of event banners for one media type and opens a detail screen when a banner
 * is tapped. The media type comes from the arguments bundle, is handed to the view model in
 * onViewCreated, and is used to pick the statistics screen on clicks. The view model's paged list
 * is observed and pushed into the adapter. Loading starts in one of three ways: when the fragment
 * first becomes visible, on swipe-to-refresh, or when the network reconnects while the fragment is
 * shown. The layout manager and spacing depend on a double-column boolean resource and are rebuilt
 * on configuration changes.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentEventListBinding;
import com.nhn.android.navertv.base.listener.OnEventItemClickListener;
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.paging.EventItemPagedAdapter;
import com.nhn.android.navertv.base.ui.decoration.GridItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.EventListViewModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

/**
 * 이벤트 목록을 조회할 수 있는 화면
 */
public class EventListFragment extends BaseFragment implements Scrollable {
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    /**
     * MOVIE is used until loadBundle replaces it with the serialized argument.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private FragmentEventListBinding binding;
    private EventListViewModel viewModel;

    private final OnEventItemClickListener onEventClickListener = new OnEventItemClickListener() {
        @Override
        public void onEventItemClick(@NonNull EventDataUiModel eventDataUiModel) {
            onEventClicked(eventDataUiModel);
        }
    };

    /**
     * Reads the media type written by newInstance or saveBundle under the same key.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
     }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    /**
     * The view model is null until onViewCreated runs, so an early hint does nothing. After that,
     * the list is loaded only the first time the fragment becomes visible without data, which
     * avoids reloading on every page switch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.refreshEventList();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int transport, boolean isConnected) {
        super.onNetworkConnectionChanged(transport, isConnected);
        // A lost connection needs no action. Only a regained connection while the fragment is
        // attached and every ancestor is visible triggers a reload.
        if (!isConnected) {
            return;
        }

        if (isAdded() && getAllOfAncestorVisible()) {
            viewModel.refreshEventList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model has to be initialized with the media type before init and subscribeUi,
        // because the observed paged list depends on it.
        viewModel = new ViewModelProvider(this).get(EventListViewModel.class);
        viewModel.init(mediaType);
        init();
        subscribeUi();
    }

    /**
     * The double-column resource can change with the new configuration, so the span count and
     * spacing are rebuilt. Setting the same adapter again makes the RecyclerView drop its existing
     * item views and lay them out afresh with the new manager.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        binding.eventListRecyclerView.setLayoutManager(createLayoutManager());
        binding.setEventListItemDecoration(createItemDecoration());
        final RecyclerView.Adapter adapter = binding.eventListRecyclerView.getAdapter();
        if (adapter != null) {
            binding.eventListRecyclerView.setAdapter(adapter);
        }
    }

    private void init() {
        binding.eventListRecyclerView.setAdapter(new EventItemPagedAdapter(onEventClickListener));
        binding.eventListRecyclerView.setLayoutManager(createLayoutManager());
        binding.setEventListItemDecoration(createItemDecoration());

        // The swipe gesture only triggers a reload; the list content arrives later through the
        // observed paged list.
        binding.swipeRefresh.setOnRefreshListener(this::refreshEvents);
    }

    private void onEventClicked(EventDataUiModel eventItem) {
        showEventDetail(eventItem.getEventNo(), eventItem.getEventName(), eventItem.getBackgroundColor());
        // Any media type other than MOVIE is counted under the TV event screen.
        AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT : NewScreen.TV_EVENT, NewCategory.EVENT_LIST, NewAction.CLICK);
    }

    private void showEventDetail(int eventNo, String eventName, int backgroundColor) {
        // The detail screen is only pushed when hosted by MainActivity; in any other host the tap
        // is only counted in statistics.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(EventDetailFragment.newInstance(mediaType, eventNo, eventName, backgroundColor));
        }
    }

    /**
     * In two-column mode the spacing is applied on all four sides of each item. In single-column
     * mode the first two arguments are zero and only the last two get the spacing.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        final Context context = getContext();
        int spacingValue = ResourceUtils.getDimensionPixelSize(context, R.dimen.event_list_vertical_edge_spacing);
        if (ResourceUtils.getBoolean(context, R.bool.event_banner_double_column)) {
            return new GridItemDecoration(spacingValue, spacingValue, spacingValue, spacingValue);
        }
        return new VerticalItemDecoration(0, 0, spacingValue, spacingValue);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        final Context context = getContext();
        // A span count of 1 makes the GridLayoutManager act as a plain vertical list. It is still
        // a LinearLayoutManager subclass, which isScrollToTop relies on.
        int spanCount = ResourceUtils.getBoolean(context, R.bool.event_banner_double_column) ? 2 : 1;
        return new GridLayoutManager(context, spanCount);
    }

    private void refreshEvents() {
        // The pull spinner is hidden at once instead of waiting for the reload to finish.
        binding.swipeRefresh.setRefreshing(false);
        viewModel.refreshEventList();
    }

    private void onPagedListChanged(PagedList<EventDataUiModel> pagedList) {
        RecyclerView.Adapter adapter = binding.eventListRecyclerView.getAdapter();
        if (adapter instanceof EventItemPagedAdapter) {
            ((EventItemPagedAdapter) adapter).submitList(pagedList);
        }
    }

    private void subscribeUi() {
        // Observing through the view lifecycle removes the observer when the view is destroyed, so
        // submitList never reaches a discarded binding.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onPagedListChanged);
    }

    public static EventListFragment newInstance(MediaType mediaType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        EventListFragment createdFragment = new EventListFragment();
        createdFragment.setArguments(args);
        return createdFragment;
    }

    @Override
    public boolean isScrollToTop() {
        // Without a view there is nothing to scroll, so the list is treated as already at the top.
        if (binding == null) {
            return true;
        }
        RecyclerView.LayoutManager rootLayoutManager = binding.eventListRecyclerView.getLayoutManager();
        if (!(rootLayoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        // findFirstCompletelyVisibleItemPosition returns -1 when no item fits fully on screen, for
        // example when the first banner is taller than the list. In that case the answer falls
        // back to ViewUtils.canScrollTop reporting false.
        return ((LinearLayoutManager) rootLayoutManager).findFirstCompletelyVisibleItemPosition() == 0 || ViewUtils.canScrollTop(binding.eventListRecyclerView) == false;
    }

    @Override
    public void scrollToTop(boolean smoothScroll) {
        if (binding == null) {
            return;
        }
        if (smoothScroll) {
            binding.eventListRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.eventListRecyclerView.scrollToPosition(0);
        }
    }
}

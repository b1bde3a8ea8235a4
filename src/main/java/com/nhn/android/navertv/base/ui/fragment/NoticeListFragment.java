/*
 * Shows a paged list of notices or event-winner announcements, chosen by the NoticeType that
 * newInstance stores in the arguments and loadBundle restores into noticeType. onViewCreated gets
 * the view model, passes it that type, then runs init to set up the header, spacing, adapter and
 * swipe refresh, and subscribeUi to push each emitted PagedList into the adapter. A tapped row
 * opens a detail screen through MainActivity and logs a click event. The list is reloaded on
 * swipe, on a network reconnect while visible, and on the first time it becomes visible with
 * nothing loaded yet.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.databinding.FragmentNoticeListBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.paging.NoticeListPagedAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.NoticeListViewModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

/**
 * packageName    : com.nhn.android.navertv.base.ui.fragment
 * fileName       : NoticeListFragment
 * description    : 공지사항 목록 화면
 */
public class NoticeListFragment extends BaseFragment implements Scrollable {
    /**************************************************************
     * [시작] 비공개 상수 정의
     **************************************************************/
    private final static String ARGS_NOTICE_TYPE = "argsNoticeType";


    /**************************************************************
     * [시작] 변수 선언부
     **************************************************************/
    private FragmentNoticeListBinding binding;
    /**
     * Null until onViewCreated, so any callback that can run earlier, such as setUserVisibleHint,
     * must check it first.
     */
    private NoticeListViewModel viewModel;

    /**
     * NOTICE turns on the title bar and opens NoticeDetailFragment on tap; every other value opens
     * EventResultDetailFragment with the type passed on.
     */
    private NoticeType noticeType;


    /**************************************************************
     * [시작] 이벤트 처리부
     **************************************************************/
    private void onBackButtonClick(View view) {
        // Pops the screen first and then logs the back tap under the service-notice screen.
        onBackPressed();

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SETTING_NOTICE, NewCategory.SERVICE_NOTICE_BACK, NewAction.CLICK);
    }

    /**
     * 공지사항 목록 아이템 클릭 처리
     *
     * @param noticeType 공지 유형
     * @param articleId  게시글 번호
     */
    private void onNoticeItemClick(NoticeType noticeType, int articleId) {
        // Navigation happens before logging. The screen comes from the view model; movie or TV
        // event screens log a winner-list click, the settings notice screen logs a service-notice
        // click, and any other screen logs nothing.
        showNoticeDetail(noticeType, articleId);

        NewScreen newScreen = viewModel.getNewScreen(noticeType);

        if (newScreen == NewScreen.MOVIE_EVENT || newScreen == NewScreen.TV_EVENT) {
            AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.WINNER_NOTICE_LIST, NewAction.CLICK);
        } else if (newScreen == NewScreen.MY_SETTING_NOTICE) {
            AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.SERVICE_NOTICE_LIST, NewAction.CLICK);
        }
    }

    /**
     * 스와이프 새로고침
     */
    private void onSwipeRefresh() {
        // Stops the spinner at once instead of waiting for the reload; new rows reach the list
        // through the observed PagedList.
        binding.swipeRefresh.setRefreshing(false);
        viewModel.refreshNoticeList();
    }


    /**************************************************************
     * [시작] 일반 함수부
     **************************************************************/
    private void submitNoticeList(PagedList pagedList) {
        // Submits only when a NoticeListPagedAdapter is attached; with no adapter or another type,
        // the page is dropped.
        RecyclerView.Adapter adapter = binding.noticeListRecyclerView.getAdapter();

        if (adapter instanceof NoticeListPagedAdapter) {
            ((NoticeListPagedAdapter) adapter).submitList(pagedList);
        }
    }

    /**
     * Must run after viewModel is set, because the NOTICE branch asks it for the screen to log.
     */
    private void init() {
        // Only the plain notice list shows the back title bar and separator and sends a site
        // event; other types keep the layout's own visibility.
        if (noticeType == NoticeType.NOTICE) { // 공지사항인 경우
            binding.titleWithBackView
                .setTitleWithVisibility(ResourceUtils.getString(R.string.service_notice));
            binding.titleWithBackView.setVisibility(View.VISIBLE);
            binding.titleWithBackView
                .setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClick));

            binding.titleBottomLineSeparator.setVisibility(View.VISIBLE);

            AceClientManager.INSTANCE.sendSite(viewModel.getNewScreen(noticeType));
        }

        Context context = getContext();
        // Passes 0, 0 and then the notice_list_top_edge_spacing dimension twice.
        binding.noticeListRecyclerView.addItemDecoration(new VerticalItemDecoration(
            0, 0,
            ResourceUtils.getDimensionPixelSize(context, R.dimen.notice_list_top_edge_spacing),
            ResourceUtils.getDimensionPixelSize(context, R.dimen.notice_list_top_edge_spacing)
        ));

        // Each row tap arrives with its NoticeType and article id and goes to onNoticeItemClick.
        binding.noticeListRecyclerView.setAdapter(
            new NoticeListPagedAdapter(this::onNoticeItemClick)
        );

        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * Stores the type as a Serializable under ARGS_NOTICE_TYPE, the same key loadBundle and
     * saveBundle use.
     */
    public static NoticeListFragment newInstance(NoticeType noticeType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_NOTICE_TYPE, noticeType);

        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 공지사항 상세화면으로 이동
     *
     * @param noticeType 공지 유형
     * @param articleId  게시글 번호
     */
    private void showNoticeDetail(NoticeType noticeType, int articleId) {
        // Outside MainActivity nothing opens, but the caller still sends its click event.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        if (noticeType == NoticeType.NOTICE) { // 일반 공지사항 화면으로 이동
            mainActivity.addFragment(NoticeDetailFragment.newInstance(articleId));
        } else { // 이벤트 당첨자 화면으로 이동
            mainActivity.addFragment(EventResultDetailFragment.newInstance(articleId, noticeType));
        }
    }

    private void subscribeUi() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added with the next view.
        viewModel.getObservablePagedList()
            .observe(getViewLifecycleOwner(), pagedList -> submitNoticeList(pagedList));
    }


    /**************************************************************
     * [시작] 라이프사이클 함수부
     **************************************************************/
    @Override
    public boolean isScrollToTop() {
        // True when there is no view or no linear layout manager. Otherwise true if position 0 is
        // fully visible or the list cannot scroll further up; for example, a first fully visible
        // position of 3 with room to scroll up gives false.
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.noticeListRecyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        boolean isAtFirstPosition = ((LinearLayoutManager) layoutManager)
            .findFirstCompletelyVisibleItemPosition() == 0;

        return isAtFirstPosition || !ViewUtils.canScrollTop(binding.noticeListRecyclerView);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle leaves noticeType as it was.
        if (bundle != null) {
            noticeType = (NoticeType) bundle.getSerializable(ARGS_NOTICE_TYPE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding field is what the scroll
        // methods check for null.
        binding = FragmentNoticeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int connectivityStatus, boolean connected) {
        // Reloads only when the connection is up, the fragment is attached, and it and all its
        // ancestors are visible.
        super.onNetworkConnectionChanged(connectivityStatus, connected);

        // 네트워크 연결된 상태에서 화면이 보여지면 새로고침 처리
        if (connected && isAdded() && getAllOfAncestorVisible()) {
            viewModel.refreshNoticeList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment; init on the view model has to come before init() and
        // subscribeUi, which read its screen and its paged list.
        viewModel = new ViewModelProvider(this).get(NoticeListViewModel.class);
        viewModel.init(noticeType);

        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // Writes the type under the same key loadBundle reads, so a restored fragment keeps its
        // notice type.
        if (bundle != null) {
            bundle.putSerializable(ARGS_NOTICE_TYPE, noticeType);
        }
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }

        if (isSmooth) { // 부드럽게 스크롤
            binding.noticeListRecyclerView.smoothScrollToPosition(0);
        } else { // 즉시 스크롤
            binding.noticeListRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Loads only once the view model exists and has never loaded; a visibility change
            // before onViewCreated is skipped.
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.refreshNoticeList();
            }
        }
    }
}

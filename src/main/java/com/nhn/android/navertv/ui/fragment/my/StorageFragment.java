/*
 * Shows the user's downloaded content as a paged list, with a sort header, an empty view and a way
 * into the edit screen. onViewCreated gets the StorageViewModel, calls its init, wires the views
 * and then observes the load status and paged list for the view's lifetime. Taps from the list and
 * from the empty view go through one listener, which either plays the downloaded file or opens a
 * detail screen. Choosing a sort category re-initializes the view model with that category, and
 * refresh invalidates the current data so it loads again.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.constants.LibraryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.databinding.FragmentStorageBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.edit.EditType;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.LibraryPagedAdapter;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.ui.viewmodel.my.StorageViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ViewUtils;

public class StorageFragment extends MyChildFragment {

    private static final String TAG = StorageFragment.class.getSimpleName();

    private FragmentStorageBinding binding;
    private LibraryPagedAdapter storageRecyclerAdapter;
    private StorageViewModel viewModel;

    /**
     * One listener shared by the list adapter and the empty view, so both handle play and item
     * taps the same way.
     */
    private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {
        @Override
        public void onPlayClick(@NonNull MyContent myContent) {
            super.onPlayClick(myContent);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD, NewCategory.DOWNLOAD_COMPLETED_LIST, NewAction.PLAY);
            // Logging happens before play, so the play tap is counted even when play returns early
            // without starting playback.
            play(myContent);
        }

        @Override
        public void onClick(@NonNull MyContent myContent) {
            // Items that have no downloaded content record ignore the tap entirely, and nothing is
            // logged for them.
            @Nullable DownloadedContent content = myContent.getDownloadedContent();
            if (content == null) {
                return;
            }

            DownloadState downloadState = DownloadState.of(content);
            if (downloadState == DownloadState.DOWNLOAD_COMPLETED && content.isExpired(downloadState)) {
                // 만료 상태인 컨텐츠는 클릭을 막는다.
                return;
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD, NewCategory.LIST, NewAction.CLICK);
            showContents(myContent);
        }
    };

    private void onEditButtonClick(View view) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EDIT, NewAction.CLICK);
        showEditFragment();
    }

    private void onSortButtonClick(View view) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.SORTING, NewAction.CLICK);
        showSortDialog(view);
    }

    /**
     * Passed to EditFragment as a method reference, so each call reads the view model's paging at
     * that moment rather than a value captured when the edit screen opened.
     */
    private NPaging getPaging() {
        return viewModel.getNPaging();
    }

    /**
     * The header label changes before reInit, so the button already shows the new category while
     * data reloads; the popup is dismissed last, after logging.
     */
    private void onSortCategorySelected(PopupWindow popupWindow, @NonNull LibraryFilter.Category category) {
        binding.sortHeader.sortButton.setText(category.getMenuStringResId());
        viewModel.reInit(category);

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD,
                NClickDataParser.categoryOfCategoryInSortingFilter(category),
                NewAction.SELECT);

        popupWindow.dismiss();
    }

    private void updateLoadStatus(MyDataLoadStatus status) {
        // The app bar is hidden only when the list is EMPTY and the category is ALL; for example,
        // EMPTY under another category keeps it visible so the sort button stays reachable.
        boolean show = status != MyDataLoadStatus.EMPTY || viewModel.getCategory() != LibraryFilter.Category.ALL;
        binding.appBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // The edit button is hidden whenever the status is EMPTY, whatever the category.
        binding.sortHeader.editButton
                .setVisibility(status == MyDataLoadStatus.EMPTY ? View.GONE : View.VISIBLE);
        binding.setMyDataLoadStatus(status);
        // Applies the bound status to the layout now instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Must run after viewModel is assigned, because initSortHeader reads the current category from
     * it.
     */
    private void init() {
        initEmptyView();
        initSortHeader();
        initStorageRecyclerView();
    }

    private void initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.DOWNLOAD);
        binding.emptyView.setListener(libraryItemClickListener);
    }

    private void initSortHeader() {
        binding.sortHeader.editButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            onEditButtonClick(view);
        }));
        binding.sortHeader.sortButton.setText(viewModel.getCategory().getMenuStringResId());
        binding.sortHeader.sortButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            onSortButtonClick(view);
        }));
    }

    private void initStorageRecyclerView() {
        // A new adapter is created each time the view is created; the paged list observer refills
        // it.
        storageRecyclerAdapter = new LibraryPagedAdapter(libraryItemClickListener);
        binding.storageRecyclerView.setAdapter(storageRecyclerAdapter);
    }

    private void showPagedList(PagedList<MyContent> pagedList) {
        storageRecyclerAdapter.submitList(pagedList);
    }

    public static StorageFragment newInstance() {
        return new StorageFragment();
    }

    /**
     * Returns without playing when the host activity is not valid or the item has no downloaded
     * content. Otherwise it starts file playback, keyed by purchase id and preferred storage type.
     */
    private void play(@NonNull MyContent content) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        if (content.getDownloadedContent() == null) {
            return;
        }

        DownloadedContent downloadedContent = content.getDownloadedContent();
        ValidationKey.FilePlay validationKey = new ValidationKey.FilePlay(downloadedContent.getPurchaseId(),
                downloadedContent.getPriorityStorageType());
        PlayerHost.INSTANCE.playWithScheme(getActivity(), validationKey);
    }

    /**
     * Opens detail screens only when hosted by MainActivity. A BROADCASTING item that is not a
     * season opens EpisodeDetailFragment; every other case, including a BROADCASTING season, opens
     * ContentsDetailFragment with its media type.
     */
    private void showContents(MyContent content) {
        if (content == null) {
            return;
        }

        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        ProductKey productKey = content.getProductKey();
        MediaType mediaType = content.getMediaType();

        if (mediaType == MediaType.BROADCASTING && !content.isSeason()) {
            activity.addFragment(EpisodeDetailFragment.newInstance(productKey));
        } else {
            activity.addFragment(ContentsDetailFragment.newInstance(mediaType, productKey));
        }
    }

    private void showEditFragment() {
        // Without paging the edit screen would have no list to work on, so the request is logged
        // and dropped.
        if (viewModel.getNPaging() == null) {
            NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
            return;
        }

        EditFragment fragment = EditFragment.newInstance(EditType.Download.INSTANCE);
        fragment.setCallback(this::getPaging);
        // The fragment is only added when the host is MainActivity; otherwise it is created but
        // never shown.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(fragment);
        }
    }

    /**
     * Returns early when the fragment is detached, since the popup view needs a Context.
     */
    private void showSortDialog(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        PopupMenuView<LibraryFilter.Category> menuView = new PopupMenuView<LibraryFilter.Category>(context) {
            @Override
            public String getMenuText(LibraryFilter.Category menuItem) {
                return ResourceUtils.getString(menuItem.getMenuStringResId());
            }
        };
        // Every Category value is offered, with the current one marked as selected.
        menuView.setSelectedMenu(viewModel.getCategory());
        menuView.setMenus(LibraryFilter.Category.values());
        // The window is created before the listener, so the lambda can capture it and dismiss it
        // after a choice.
        final PopupWindow window = PopupWindowUtils.create(menuView);
        menuView.setListener(category -> onSortCategorySelected(window, category));
        // A y offset of minus the anchor's height lines the popup's top up with the anchor's top
        // instead of its bottom.
        window.showAsDropDown(view, 0, -view.getHeight());
    }

    private void subscribeUi() {
        // Both observers use the view lifecycle, so they detach when the view is destroyed and are
        // registered again by the next onViewCreated.
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), this::updateLoadStatus);
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::showPagedList);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {

    }

    @Override
    public String getKey() {
        return MyLNB.DOWNLOAD.getTitle();
    }

    /**
     * Reports true when there is no view or no LinearLayoutManager. Otherwise it is true when the
     * first item is fully visible, or when ViewUtils.canScrollTop returns false for the list.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.storageRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0
                || !ViewUtils.canScrollTop(binding.storageRecyclerView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStorageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it is the same instance across view
        // recreation; init still runs on every onViewCreated.
        viewModel = ViewModelProviders.of(this).get(StorageViewModel.class);
        viewModel.init();
        init();
        subscribeUi();
    }

    @Override
    public void refresh() {
        // Does nothing before the view and view model exist.
        if (binding == null || viewModel == null) {
            return;
        }

        viewModel.invalidate();
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }

        if (isSmooth) {
            // The app bar is expanded along with scrolling the list, so the header is shown again
            // as well.
            binding.appBar.setExpanded(true, true);
            binding.storageRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.appBar.setExpanded(true, false);
            binding.storageRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A screen visit is logged only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_DOWNLOAD);
        }
    }
}

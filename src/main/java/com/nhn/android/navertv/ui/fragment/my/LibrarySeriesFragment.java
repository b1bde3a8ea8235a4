/*
 * Shows the episodes of one owned series group from the user's library as a paged list, with
 * sorting, editing, playback and download controls. newInstance packs Params into the arguments
 * bundle, and loadBundle and saveBundle read and write the same four keys. onViewCreated creates
 * the view model for the group, builds the rights validator, wires the views through init, and
 * then subscribeUi binds the view model's load status, paged list and per-item download changes to
 * the views and adapter. Row, empty-view and network-error clicks all arrive through one listener,
 * which sends a click statistic and then navigates through MainActivity, plays through PlayerHost
 * or drives DownloadManager. Downloads pass a rights check first, and a data-changed result
 * reloads the list.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.p;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.LibraryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.databinding.FragmentLibrarySeriesBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadManager;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.edit.EditType;
import com.nhn.android.navertv.listener.LibraryItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.RightValidationResultHandler;
import com.nhn.android.navertv.play.RightValidator;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.play.validation.ValidationResult;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.LibrarySeriesPagedAdapter;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.ViewSeqKey;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.popup.DownloadPopupMenuView;
import com.nhn.android.navertv.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.ui.viewmodel.my.LibrarySeriesViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.SdCardUtils;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.io.Serializable;
import java.util.List;

import d.s.PagedList;

import kotlin.Unit;

public class LibrarySeriesFragment extends BaseFragment {

    /**
     * Also used as the log tag when the edit screen cannot be opened.
     */
    public static final String TAG = LibrarySeriesFragment.class.getName();

    /**
     * Argument keys shared by newInstance, loadBundle and saveBundle, so the same four values
     * survive fragment recreation.
     */
    private static final String ARGS_LIBRARY_GROUP_SEQ = "argsLibraryGroupSeq";
    private static final String ARGS_PARENT_CONTENT_VIEW_SEQ = "argsParentContentViewSeq";
    private static final String ARGS_PARENT_CONTENT_MEDIA_TYPE = "argsParentContentMediaType";
    private static final String ARGS_TITLE = "argsTitle";

    /**
     * Series group being listed; passed to the view model in init and reInit and to the edit
     * screen.
     */
    private int libraryGroupSeq;
    /**
     * Read only by showSeasonContents, which opens the parent content's detail page.
     */
    private int parentContentViewSeq;
    private String title;
    /**
     * Stays MOVIE until loadBundle overwrites it; BROADCASTING shows the sort button, passes 1 to
     * the adapter and picks the free-broadcast link for the empty button.
     */
    private MediaType parentContentMediaType = MediaType.MOVIE;

    private LibrarySeriesViewModel viewModel;
    /**
     * Created in onViewCreated from the view lifecycle; startDownload uses it to check download
     * rights.
     */
    private RightValidator rightValidator;
    private RightValidationResultHandler rightValidationResultHandler;

    /**
     * Assigned in onCreateView; every view method here dereferences it, so none may run before the
     * view exists.
     */
    private FragmentLibrarySeriesBinding binding;

    private LibrarySeriesPagedAdapter librarySeriesPagedAdapter;
    /**
     * One instance serves the adapter rows, the empty view and the network error view, so each
     * callback handles its event wherever it comes from; most callbacks log a MY_SHELF_SERIES
     * click statistic and delegate.
     */
    private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {
        @Override
        public void onAllSeriesShowButtonClick() {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.EPISODE_ALL_VIEW, NewAction.CLICK);
            showSeasonContents();
        }

        @Override
        public void onDownloadClick(@NonNull View v, @NonNull MyContent myContent) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_MENU, NewAction.CLICK);
            showDownloadPopupMenu(v, myContent);
        }

        @Override
        public void onEmptyActionButtonClicked() {
            // With no network the button only shows the connection snackbar with false, and no
            // statistic is sent because the return comes first.
            boolean connectedNetwork = NetworkUtils.isNetworkConnected();
            if (!connectedNetwork) {
                showNetworkConnectionSnackBar(connectedNetwork);
                return; // 네트워크 연결돼있지 않을때는 동작 안함
            }
            showFreeContents();
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.EMPTY_FIND, NewAction.CLICK);
        }

        @Override
        public void onPlayClick(@NonNull MyContent myContent) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_COMPLETED_LIST, NewAction.PLAY);
            // A row's play button reuses the same file-or-streaming choice as the popup's instant
            // play.
            playStreamingOrFile(myContent);
        }

        @Override
        public void onRefreshClick() {
            // Same network guard as the empty button; when connected the list is invalidated and
            // reloaded.
            boolean connectedNetwork = NetworkUtils.isNetworkConnected();
            if (!connectedNetwork) {
                showNetworkConnectionSnackBar(connectedNetwork);
                return;
            }
            refresh();
        }

        @Override
        public void onShowDownloadContentsClick() {
            moveStoragePage();
        }

        @Override
        public void onClick(@NonNull MyContent myContent) {
            // The detail screen is opened before the statistic is sent; with no MainActivity only
            // the statistic goes out.
            showContents(myContent);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.LIST, NewAction.CLICK);
        }
    };

    /**
     * Copies every Params field into the arguments bundle under the shared keys; the fragment
     * reads them back in loadBundle.
     */
    public static LibrarySeriesFragment newInstance(@NonNull Params params) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_LIBRARY_GROUP_SEQ, params.libraryGroupSeq);
        bundle.putInt(ARGS_PARENT_CONTENT_VIEW_SEQ, params.parentContentViewSeq);
        bundle.putSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE, params.parentContentMediaType);
        bundle.putString(ARGS_TITLE, params.title);
        LibrarySeriesFragment fragment = new LibrarySeriesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onEditClick(View v) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.EDIT, NewAction.CLICK);
        showEditFragment();
    }

    private void onSortClick(View v) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.SORTING, NewAction.CLICK);
        showSortDialog(v);
    }

    private void cancelDownload(@NonNull MyContent myContent) {
        DownloadManager.INSTANCE.requestDownloadCancel(myContent.toDownloadItem());
    }

    /**
     * Turns the pull spinner off at once; the reload itself is started by refresh.
     */
    private void onSwipeRefresh() {
        binding.swipeRefresh.setRefreshing(false); // reset
        refresh();
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Returns null when the host is not a MainActivity or ActivityUtils reports it invalid, and
     * every navigation helper returns early on null, so those actions then do nothing.
     */
    @Nullable
    private MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity && ActivityUtils.isValid(activity)) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Restart and retry both go to startDownload, and cancel and delete both go to cancelDownload;
     * the popup is dismissed for every menu, including unhandled ones.
     */
    private void onDownloadMenuSelected(MyContent myContent, PopupWindow popupWindow, DownloadPopupMenuView.Menu menu) {
        switch (menu) {
            case INSTANT_PLAY:
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_MENU, NewAction.PLAY);
                playStreamingOrFile(myContent);
                break;
            case DOWNLOAD_RESTART:
            case DOWNLOAD_RETRY:
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_MENU, NewAction.DOWNLOAD_RESTART);
                startDownload(myContent);
                break;
            case DOWNLOAD_PAUSE:
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_MENU, NewAction.PAUSE);
                pauseDownload(myContent);
                break;
            case DOWNLOAD_CANCEL:
            case DOWNLOAD_DELETE:
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES, NewCategory.DOWNLOAD_MENU, NewAction.CANCEL);
                cancelDownload(myContent);
                break;
            default:
                break;
        }
        popupWindow.dismiss();
    }

    /**
     * initSortHeader and initSeriesRecyclerView read the view model's sort, so init must run after
     * the view model is created in onViewCreated.
     */
    private void init() {
        initSortHeader();
        initNetworkErrorView();
        initEmptyView();
        initSwipeRefresh();
        initTitleView();
        initSeriesRecyclerView();
    }

    private void initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.LIBRARY);
        binding.emptyView.setListener(libraryItemClickListener);
        // Sets the empty button's label from the parent media type.
        updateEmptyView(parentContentMediaType);
    }

    private void initNetworkErrorView() {
        // The error view keeps its move-to-downloads button, whose click reaches
        // onShowDownloadContentsClick and switches to the download tab.
        binding.networkErrorView.updateMoveDownloadContentsButton(true);
        binding.networkErrorView.setListener(libraryItemClickListener);
    }

    private void initSeriesRecyclerView() {
        // The adapter starts with the view model's current sort, the ALL category and the shared
        // listener; the last argument is 1 for BROADCASTING and 0 otherwise.
        librarySeriesPagedAdapter = new LibrarySeriesPagedAdapter(viewModel.getSort(),
                LibraryFilter.Category.ALL, libraryItemClickListener,
                parentContentMediaType == MediaType.BROADCASTING ? 1 : 0);
        binding.librarySeriesRecyclerView.setAdapter(librarySeriesPagedAdapter);
    }

    private void initSortHeader() {
        binding.setPackageMediaType(parentContentMediaType);
        binding.editButton.setOnClickListener(OnSingleClickListener.wrap(this::onEditClick));
        // Only broadcasting series can be re-sorted, so the button is hidden for other media
        // types.
        binding.sortButton.setVisibility(parentContentMediaType == MediaType.BROADCASTING ? View.VISIBLE : View.GONE);
        binding.sortButton.setText(viewModel.getSort().getMenuStringResId());
        binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(this::onSortClick));
    }

    private void initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void initTitleView() {
        binding.titleView.setTitleWithVisibility(title);
        binding.titleView.setOnBackButtonListener(this::onBackButtonClick);
    }

    private NPaging getNPaging() {
        return viewModel.getNPaging();
    }

    /**
     * Updates the label, then reInit restarts loading for the same group with the new sort; the
     * statistic is SORTING_NEWEST for NEWEST and SORTING_EPISODE for any other sort.
     */
    private void onSortSelected(PopupWindow popupWindow, LibraryFilter.Sort sort) {
        binding.sortButton.setText(sort.getMenuStringResId());
        viewModel.reInit(libraryGroupSeq, sort);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF_SERIES,
                (sort == LibraryFilter.Sort.NEWEST) ? NewCategory.SORTING_NEWEST : NewCategory.SORTING_EPISODE,
                NewAction.SORT);
        popupWindow.dismiss();
    }

    private void moveStoragePage() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        mainActivity.moveMyLNB(MyLNB.DOWNLOAD);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle leaves the fields at their defaults: 0, 0, MOVIE and a null title.
        if (bundle != null) {
            libraryGroupSeq = bundle.getInt(ARGS_LIBRARY_GROUP_SEQ);
            parentContentViewSeq = bundle.getInt(ARGS_PARENT_CONTENT_VIEW_SEQ);

            Serializable parentContentMediaType = bundle.getSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE);
            this.parentContentMediaType = (MediaType) parentContentMediaType;
            this.title = bundle.getString(ARGS_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager attaches the returned view.
        binding = FragmentLibrarySeriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int connectType, boolean connected) {
        super.onNetworkConnectionChanged(connectType, connected);

        // Reloads on both connect and disconnect, but only while added and every ancestor is
        // visible; the error view follows the connected flag either way.
        if (isAdded() && getAllOfAncestorVisible()) {
            refresh();
        }
        binding.networkErrorView.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.networkErrorView.updateMoveDownloadContentsButton(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and initialized with the group before init,
        // which reads its sort.
        viewModel = ViewModelProviders.of(this).get(LibrarySeriesViewModel.class);
        viewModel.init(libraryGroupSeq);
        rightValidator = new RightValidator(p.a(getLifecycle()));
        rightValidationResultHandler = new RightValidationResultHandler(getContext(),
                getParentFragmentManager());

        init();
        subscribeUi();
    }

    /**
     * The handler reacts to every result, and a DataChanged intermediate result also reloads the
     * list; Unit is returned because the validator takes a Kotlin function.
     */
    private Unit onRightValidationResult(ValidationResult result) {
        rightValidationResultHandler.handle(result);

        if (result instanceof ValidationResult.Intermediate.DataChanged) {
            refresh();
        }
        return Unit.INSTANCE;
    }

    private void pauseDownload(@NonNull MyContent myContent) {
        DownloadManager.INSTANCE.requestDownloadPause(myContent.toDownloadItemForKey());
    }

    /**
     * Content that has a downloaded record plays from file, keyed by purchase id and priority
     * storage; anything else streams by view seq.
     */
    private void playStreamingOrFile(@NonNull MyContent myContent) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        ValidationKey key;

        if (myContent.getDownloadedContent() != null) {
            DownloadedContent downloadedContent = myContent.getDownloadedContent();
            key = new ValidationKey.FilePlay(downloadedContent.getPurchaseId(),
                    downloadedContent.getPriorityStorageType());
        } else {
            key = new ValidationKey.Streaming(myContent.getViewSeq());
        }

        PlayerHost.INSTANCE.playWithScheme(getActivity(), key);
    }

    /**
     * Updates only the affected row instead of reloading the whole list.
     */
    private void onDownloadStateChanged(MyContent myContent) {
        librarySeriesPagedAdapter.notifyItemChangedByDownloadEvent(myContent);
    }

    /**
     * Invalidating the view model's data produces a new PagedList, which reaches the adapter
     * through onPagedListChanged.
     */
    private void refresh() {
        viewModel.invalidate();
    }

    private void requestSdCardRootAccessPermission() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }

        mainActivity.requestSdCardRootAccessPermission();
    }

    /**
     * Mirrors loadBundle, writing the current values under the same keys.
     */
    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putInt(ARGS_LIBRARY_GROUP_SEQ, libraryGroupSeq);
            bundle.putInt(ARGS_PARENT_CONTENT_VIEW_SEQ, parentContentViewSeq);
            bundle.putSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE, parentContentMediaType);
            bundle.putString(ARGS_TITLE, title);
        }
    }

    /**
     * The edit button is hidden only for EMPTY; executePendingBindings applies the new status to
     * the layout at once rather than on the next frame.
     */
    private void onMyDataLoadStatusChanged(MyDataLoadStatus myDataLoadStatus) {
        binding.editButton.setVisibility((myDataLoadStatus == MyDataLoadStatus.EMPTY)
                ? View.GONE
                : View.VISIBLE);
        binding.setMyDataLoadStatus(myDataLoadStatus);
        binding.executePendingBindings();
    }

    /**
     * Sends the page-view statistic only when the page becomes visible while already resumed.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_SHELF_SERIES);
        }
    }

    /**
     * A broadcasting item that is not a season opens the episode detail; seasons and every other
     * media type open the contents detail with the item's own media type.
     */
    private void showContents(@NonNull MyContent myContent) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }

        ProductKey productKey = myContent.getProductKey();
        MediaType mediaType = myContent.getMediaType();

        if (mediaType == MediaType.BROADCASTING && !myContent.isSeason()) {
            mainActivity.addFragment(EpisodeDetailFragment.newInstance(productKey));
        } else {
            mainActivity.addFragment(ContentsDetailFragment.newInstance(mediaType, productKey));
        }
    }

    /**
     * The download state comes from the item's downloaded record, which may be null; if that state
     * offers no menus, no popup is shown.
     */
    private void showDownloadPopupMenu(@NonNull View v, @NonNull MyContent myContent) {
        DownloadState downloadState = DownloadState.of(myContent.getDownloadedContent());
        if(!DownloadPopupMenuView.haveMenus(downloadState)) {
            return;
        }

        DownloadPopupMenuView menuView = new DownloadPopupMenuView(getContext());
        menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        List<DownloadPopupMenuView.Menu> menuList = DownloadPopupMenuView.Menu.create(downloadState);
        menuView.setMenus(menuList.toArray(new DownloadPopupMenuView.Menu[0]));

        PopupWindow popupWindow = PopupWindowUtils.create(menuView);

        // The listener captures this popup so the chosen menu can dismiss it.
        menuView.setListener(menu -> {
            onDownloadMenuSelected(myContent, popupWindow, menu);
        });

        popupWindow.showAsDropDown(v);
    }

    /**
     * Refuses to open without NPaging; the edit screen receives getNPaging as a callback, so it
     * reads the view model's NPaging each time it asks.
     */
    private void showEditFragment() {
        if (viewModel.getNPaging() == null) {
            NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
            return;
        }

        EditFragment editFragment = EditFragment.newInstance(new EditType.LibrarySeries(libraryGroupSeq), title);
        editFragment.setCallback(this::getNPaging);

        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }

        mainActivity.addFragment(editFragment);
    }

    /**
     * A broadcasting parent links to the FREE_BROADCAST scheme and any other type to
     * DAILY_FREE_GIFT; MainActivity processes the scheme after a delay.
     */
    private void showFreeContents() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        Uri uri = parentContentMediaType == MediaType.BROADCASTING
                ? SchemeCommander.INSTANCE.createUri(SchemeType.FREE_BROADCAST)
                : SchemeCommander.INSTANCE.createUri(SchemeType.DAILY_FREE_GIFT);
        mainActivity.processSchemeOnPostDelayed(SchemeCommander.INSTANCE.createScheme(uri));
    }

    private void showNetworkConnectionSnackBar(boolean networkAvailable) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        mainActivity.showNetworkConnectionSnackBar(networkAvailable);
    }

    /**
     * Opens the parent content as BROADCASTING detail, built from parentContentViewSeq.
     */
    private void showSeasonContents() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }

        ViewSeqKey productKey = ProductKey.newInstanceFromViewSeq(parentContentViewSeq);
        mainActivity.addFragment(ContentsDetailFragment.newInstance(MediaType.BROADCASTING, productKey));
    }

    @SuppressLint("InflateParams")
    private void showSortDialog(View v) {
        if (getContext() == null) {
            return;
        }

        PopupMenuView popupMenuView = new PopupMenuView<LibraryFilter.Sort>(getContext()) {
            @Override
            public String getMenuText(LibraryFilter.Sort menu) {
                return ResourceUtils.getString(menu.getMenuStringResId());
            }
        };

        popupMenuView.setSelectedMenu(viewModel.getSort());
        popupMenuView.setMenus(new LibraryFilter.Sort[]{LibraryFilter.Sort.EPISODE_NUMBER, LibraryFilter.Sort.NEWEST});

        PopupWindow popupWindow = PopupWindowUtils.create(popupMenuView);

        popupMenuView.setListener((PopupMenuView.Listener<LibraryFilter.Sort>) sort -> onSortSelected(popupWindow, sort));

        popupWindow.showAsDropDown(v, 0, -v.getHeight());
    }

    /**
     * Storage starts as the preference; an existing downloaded record supplies its own storage
     * type, falling back to the preference when StorageType.of gives null. If that type is
     * EXTERNAL and SD card access is still needed, only the permission request runs and the user
     * must start again; otherwise a Download key with view seq and storage goes to the rights
     * check.
     */
    private void startDownload(@NonNull MyContent myContent) {
        DownloadedContent downloadedContent = myContent.getDownloadedContent();

        DefaultPreference pref = DefaultPreference.INSTANCE;
        StorageType storageType = pref.getStorageLocation();
        if (downloadedContent != null) {
            storageType = ObjectUtils.defaultIfNull(StorageType.of(downloadedContent.getDownloadEntity()), pref.getStorageLocation());
        }
        // 외부 저장소 선택됐는데 SD카드 접근권한이 없으면 요청.
        if (storageType == StorageType.EXTERNAL && SdCardUtils.shouldRequestAccess()) {
            requestSdCardRootAccessPermission();
            return;
        }

        ValidationKey.Download key = new ValidationKey.Download(myContent.getViewSeq(), storageType);
        rightValidator.checkValidation(key, this::onRightValidationResult);
    }

    /**
     * Observers use the view's lifecycle, so they stop with the view and are not stacked when the
     * view is recreated.
     */
    private void subscribeUi() {
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), this::onMyDataLoadStatusChanged);
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onPagedListChanged);
        viewModel.getObservableDownloadStateChangedItem().observe(getViewLifecycleOwner(), this::onDownloadStateChanged);
    }

    /**
     * Hands each PagedList the view model emits to the adapter.
     */
    private void onPagedListChanged(PagedList<MyContent> myContents) {
        librarySeriesPagedAdapter.submitList(myContents);
    }

    /**
     * The media type's name string is inserted into the button format, so the label names the
     * content kind, such as movie or broadcast.
     */
    private void updateEmptyView(@NonNull MediaType mediaType) {
        String content = ResourceUtils.getString(mediaType.getStrResId());
        String buttonText = ResourceUtils.getString(R.string.show_free_contents_empty_button_text, content);
        binding.emptyView.setEmptyButtonText(buttonText);
    }

    /**
     * Holds the four launch values that newInstance copies into the arguments.
     */
    public static class Params {

        final int libraryGroupSeq; // 소장 시리즈 그룹
        final int parentContentViewSeq; // 부모 컨텐츠
        final MediaType parentContentMediaType;
        final String title;

        public Params(int libraryGroupSeq, int parentContentViewSeq, MediaType parentContentMediaType, String title) {
            this.libraryGroupSeq = libraryGroupSeq;
            this.parentContentViewSeq = parentContentViewSeq;
            this.parentContentMediaType = parentContentMediaType;
            this.title = title;
        }
    }
}

/*
 * Shows one library group's episodes as a paged list, with an edit button, a sort button (only
 * when the parent media type is BROADCASTING), empty and network-error views, per-item download
 * menus and playback. newInstance packs Params into arguments under the same keys that loadBundle
 * reads and saveBundle writes. In onViewCreated the fragment-scoped view model is initialised with
 * libraryGroupSeq, then init() wires the views and subscribeUi() binds LiveData to the adapter and
 * binding. One shared LibraryItemClickListener routes clicks from the adapter, empty view and
 * network-error view to private helpers. Swipe, the refresh button, network changes, purchase
 * completion and DataChanged validation results all end in refresh().
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.LibraryFilter;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.databinding.FragmentLibrarySeriesBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.edit.EditType;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.play.DefaultRightValidationResultHandler;
import com.nhn.android.navertv.base.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.RightValidator;
import com.nhn.android.navertv.base.play.ValidationResultHandler;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.my.LibrarySeriesPagedAdapter;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.base.ui.view.popup.DownloadPopupMenuView;
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.LibrarySeriesViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.SdCardUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.Unit;

/**
 * 보관함 > 드라마, 예능 등과 같은 'N화 구성 타입' 화면
 */
public class LibrarySeriesFragment extends BaseFragment {

    /**
     * Bundle keys used by newInstance, saveBundle and loadBundle; all three must use the same key
     * for each value, or a value written under one key reads back as its default.
     */
    private static final String ARGS_LIBRARY_GROUP_SEQ = "argsLibraryGroupSeq";

    private static final String ARGS_PARENT_CONTENT_VIEW_SEQ = "argsParentContentViewSeq";

    private static final String ARGS_PARENT_CONTENT_MEDIA_TYPE = "argsParentContentMediaType";

    private static final String ARGS_TITLE = "argsTitle";

    public static final String TAG = LibrarySeriesFragment.class.getName();

    private LibrarySeriesViewModel viewModel;

    private MainActivityViewModel mainActivityViewModel;

    private LibrarySeriesPagedAdapter librarySeriesPagedAdapter;

    private FragmentLibrarySeriesBinding binding;

    private RightValidator rightValidator;

    private ValidationResultHandler rightValidationResultHandler;

    private int libraryGroupSeq;

    private int parentContentViewSeq;

    private String title;

    /**
     * Starts as MOVIE, but loadBundle replaces it with whatever getSerializable returns for the
     * media-type key.
     */
    private MediaType parentContentMediaType = MediaType.MOVIE;

    /**
     * Shared by the adapter, emptyView and networkErrorView, so the same click from any of them
     * takes the same path; most callbacks send an NClick log and then delegate to a private
     * helper.
     */
    private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {
        @Override
        public void onAllSeriesShowButtonClick() {
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.EPISODE_ALL_VIEW,
                    NewAction.CLICK);
            // Opens the season detail built from parentContentViewSeq, not from any clicked item.
            showSeasonContents();
        }

        @Override
        public void onClick(@NonNull MyContent myContent) {
            // Navigation runs before the NClick log; the log is sent whichever fragment
            // showContents picks.
            showContents(myContent);

            // 타이틀 클릭
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.LIST,
                    NewAction.CLICK);
        }

        @Override
        public void onDownloadClick(@NonNull View view, @NonNull MyContent item) {
            // 드라마 > 다운로드 버튼 클릭
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.DOWNLOAD_MENU,
                    NewAction.CLICK);

            showDownloadPopupMenu(view, item);
        }

        @Override
        public void onEmptyActionButtonClicked() {
            // When offline, a snackbar is shown with false and the method returns, so neither the
            // free-contents scheme nor the NClick log is sent.
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
            if (!isNetworkConnected) {
                showNetworkConnectionSnackBar(isNetworkConnected);
                return;
            }

            // 컨텐츠 없음 > 인기 {무료 || 무료 방송} 컨텐츠 보러가기 버튼 클릭
            showFreeContents();
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.EMPTY_FIND,
                    NewAction.CLICK);
        }

        @Override
        public void onPlayClick(@NonNull MyContent item) {
            // 드라마 > 바로 재생하기 버튼 클릭
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.DOWNLOAD_COMPLETED_LIST,
                    NewAction.PLAY);

            playStreamingOrFile(item);
        }

        @Override
        public void onRefreshClick() {
            // Same offline guard as the empty button: offline shows the snackbar and skips
            // refresh().
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
            if (!isNetworkConnected) {
                showNetworkConnectionSnackBar(isNetworkConnected);
                return;
            }

            refresh();
        }

        @Override
        public void onShowDownloadContentsClick() {
            // 네트워크 에러 > 다운로드한 컨텐츠 보러가기 버튼 클릭
            moveStoragePage();
        }
    };

    /**
     * A null bundle leaves every field at its default. Bundle.getInt yields 0 for an absent key.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        libraryGroupSeq = bundle.getInt(ARGS_LIBRARY_GROUP_SEQ);
        parentContentViewSeq = bundle.getInt(ARGS_PARENT_CONTENT_VIEW_SEQ);
        // getSerializable returns null when the key is absent, and that null replaces the MOVIE
        // default.
        parentContentMediaType = (MediaType) bundle.getSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE);
        title = bundle.getString(ARGS_TITLE);
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Writes the four fields under the keys loadBundle reads, so the values survive a save and
        // restore.
        bundle.putInt(ARGS_LIBRARY_GROUP_SEQ, libraryGroupSeq);
        bundle.putInt(ARGS_PARENT_CONTENT_VIEW_SEQ, parentContentViewSeq);
        bundle.putSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE, parentContentMediaType);
        bundle.putString(ARGS_TITLE, title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Kept in a field because init(), subscribeUi(), onNetworkConnectionChanged and the popup
        // listeners all reach views through it after this point.
        binding = FragmentLibrarySeriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the callback added in onViewCreated, keyed by this fragment, so a later
        // purchase does not call refresh() once the view is gone.
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. MainActivityViewModel is scoped to the
        // activity and carries the requests to add detail and edit fragments.
        viewModel = new ViewModelProvider(this).get(LibrarySeriesViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // Must run before init() and subscribeUi(): initSortHeader and initSeriesRecyclerView read
        // viewModel.getSort(), and subscribeUi observes the view model's LiveData.
        viewModel.init(libraryGroupSeq);

        // Uses the lifecycle's coroutine scope, which is cancelled when the lifecycle is
        // destroyed, so pending validation checks stop with the fragment.
        rightValidator = new RightValidator(LifecycleKt.getCoroutineScope(getLifecycle()));
        // FragmentUtils.getParentFragmentManagerOrNull may give null, and that null is passed to
        // the handler as is.
        rightValidationResultHandler = new DefaultRightValidationResultHandler(
                getContext(), FragmentUtils.getParentFragmentManagerOrNull(this));

        init();
        subscribeUi();
        // Any completed payment triggers a full refresh; the payment model is ignored.
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this, (NPaymentCompletedModel playerMyPurchaseStateModel) -> refresh());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The screen log is sent only when the fragment is both visible and resumed, so a hint
        // that changes before resume sends nothing.
        if (isVisibleToUser && isResumed()) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_SHELF_SERIES);
        }
    }

    @Override
    public void onNetworkConnectionChanged(int connectType, boolean isNetworkConnected) {
        super.onNetworkConnectionChanged(connectType, isNetworkConnected);
        // Reloads only while the fragment is attached and every ancestor is visible, but the error
        // view below is updated in every case.
        if (isAdded() && getAllOfAncestorVisible()) {
            refresh();
        }

        // The error view is shown when offline and hidden when online.
        binding.networkErrorView.setVisibility(isNetworkConnected ? View.GONE : View.VISIBLE);
        // Re-applies the always-visible download button each time the connection changes.
        binding.networkErrorView.updateMoveDownloadContentsButton(true);
    }

    /**
     * Relies on binding and on a viewModel that has already been initialised; it is called only
     * from onViewCreated after viewModel.init.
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

        // The empty button text depends on parentContentMediaType, so it is set once here from the
        // restored argument.
        updateEmptyView(parentContentMediaType);
    }

    private void initNetworkErrorView() {
        binding.networkErrorView.updateMoveDownloadContentsButton(true);   // 보관함 시리즈 화면은 항상 다운로드 이동 버튼을 보여줌
        binding.networkErrorView.setListener(libraryItemClickListener);
    }

    private void initSeriesRecyclerView() {
        // The sort is taken from the view model only when the adapter is built; later sort changes
        // go through viewModel.reInit and do not touch the adapter. The last argument is 1 for
        // BROADCASTING and 0 otherwise.
        librarySeriesPagedAdapter = new LibrarySeriesPagedAdapter(
                viewModel.getSort(),
                LibraryFilter.Category.ALL,
                libraryItemClickListener,
                parentContentMediaType == MediaType.BROADCASTING ? 1 : 0);

        binding.librarySeriesRecyclerView.setAdapter(librarySeriesPagedAdapter);
    }

    private void initSortHeader() {
        // Hands the media type to the layout binding as a variable.
        binding.setPackageMediaType(parentContentMediaType);
        binding.editButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            // 정렬바 수정하기 버튼
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.EDIT,
                    NewAction.CLICK);
            showEditFragment();
        }));

        // 예능에 한해서만 정렬 버튼을 보여준다.
        binding.sortButton.setVisibility(parentContentMediaType == MediaType.BROADCASTING ? View.VISIBLE : View.GONE);
        // The label starts from the view model's current sort and is changed again only in the
        // sort popup listener.
        binding.sortButton.setText(viewModel.getSort().getMenuStringResId());
        binding.sortButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            // 정렬바 정렬 버튼
            AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MY_SHELF_SERIES,
                    NewCategory.SORTING,
                    NewAction.CLICK);
            showSortDialog(view);
        }));
    }

    private void initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, so it never stays on while the reload runs.
            binding.swipeRefresh.setRefreshing(false);
            refresh();
        });
    }

    private void initTitleView() {
        binding.titleView.setTitleWithVisibility(title);
        // The title view's back button goes through the fragment's own onBackPressed.
        binding.titleView.setOnBackButtonListener(view -> onBackPressed());
    }

    private void refresh() {
        // Every reload path ends here: swipe, the refresh button, network change, purchase
        // completion and DataChanged validation results.
        viewModel.invalidate();
    }

    private void moveStoragePage() {
        // getMainActivity gives null unless the host is a valid MainActivity, and then this and
        // the other MainActivity helpers do nothing.
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        // Switches the activity to its DOWNLOAD LNB tab; this is the error view's "show downloaded
        // contents" action.
        activity.moveMyLNB(MyLNB.DOWNLOAD);
    }

    /**
     * Copies each Params field into arguments under the keys loadBundle reads.
     */
    public static LibrarySeriesFragment newInstance(@NonNull Params params) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_LIBRARY_GROUP_SEQ, params.libraryGroupSeq);
        bundle.putInt(ARGS_PARENT_CONTENT_VIEW_SEQ, params.parentContentViewSeq);
        bundle.putSerializable(ARGS_PARENT_CONTENT_MEDIA_TYPE, params.parentContentMediaType);
        bundle.putString(ARGS_TITLE, params.title);

        LibrarySeriesFragment librarySeriesFragment = new LibrarySeriesFragment();
        librarySeriesFragment.setArguments(bundle);
        return librarySeriesFragment;
    }

    private void pauseDownload(@NonNull MyContent item) {
        // Builds the download key from the item and sends a pause request; this method does not
        // check the item's current state.
        DownloadManager.INSTANCE.requestDownloadPause(item.toDownloadItemForKey());
    }

    /**
     * DB에 다운로드 정보가 존재하면 파일 재생을, 그렇지 않으면 스트리밍 재생을 진행한다.
     */
    private void playStreamingOrFile(@NonNull MyContent item) {
        // Returns when the activity is not valid, so no play request is made for a detached or
        // finishing host.
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        // The key is chosen in three cases. No downloaded content gives Streaming(viewSeq).
        // Content whose files exist gives FilePlay(purchaseId, priority storage type). Content
        // whose files are missing gives Streaming again. For example, a deleted local file falls
        // back to streaming the same viewSeq.
        ValidationKey validationKey = null;

        if (item.getDownloadedContent() == null) {
            // DB에 다운로드 정보가 없다. == 스트리밍 재생을 진행한다.
            validationKey = new ValidationKey.Streaming(item.getViewSeq());
        } else {
            DownloadedContent content = item.getDownloadedContent();
            if (content.isExistFiles()) {
                // DB에 다운로드 정보가 있고 파일이 존재한다. == 파일 재생을 진행한다.
                validationKey = new ValidationKey.FilePlay(
                        content.getPurchaseId(), content.getPriorityStorageType());
            } else {
                // DB에 다운로드 정보가 있지만 파일이 존재하지 않는다. == 스트리밍 재생을 진행한다.
                validationKey = new ValidationKey.Streaming(item.getViewSeq());
            }
        }

        // Playback goes through PlayerHost with the chosen key and the current activity.
        PlayerHost.INSTANCE.playWithScheme(getActivity(), validationKey);
    }

    private void requestSdCardRootAccessPermission() {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        activity.requestSdCardRootAccessPermission();
    }

    private void showContents(@NonNull MyContent myContent) {
        final ProductKey productKey = myContent.getProductKey();
        final MediaType mediaType = myContent.getMediaType();
        // Only a broadcasting item that is not a season opens the episode detail. A broadcasting
        // season, or any other media type, goes to DetailFragmentFactory with its own media type.
        final boolean showBroadcastEpisodeDetail = (mediaType == MediaType.BROADCASTING) && !myContent.isSeason();

        final BaseFragment targetFragment = showBroadcastEpisodeDetail
                ? BroadcastEpisodeDetailFragment.newInstance(productKey)
                : DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey);
        mainActivityViewModel.requestAddTargetFragment(targetFragment, true);
    }

    /**
     * 다운로드 관련 메뉴를 보여준다.
     */
    private void showDownloadPopupMenu(@NonNull View anchor, @NonNull final MyContent item) {
        // DownloadState.of is given the downloaded content, which may be null. If that state has
        // no menus, a warning with the content is logged and no popup appears.
        final DownloadState state = DownloadState.of(item.getDownloadedContent());
        if (!DownloadPopupMenuView.haveMenus(state)) {
            NLogger.w(TAG, "showDownloadPopupMenu",
                    "clicked CircularDownloadButton but state is invalid. downloadedContent: "
                            + item.getDownloadedContent());
            return;
        }

        DownloadPopupMenuView popupMenu = new DownloadPopupMenuView(getContext());
        popupMenu.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The menu list for the state is built by Menu.create and turned into an array for
        // setMenus.
        popupMenu.setMenus(DownloadPopupMenuView.Menu.create(state)
                .toArray(new DownloadPopupMenuView.Menu[0])
        );

        // The window is created before the listener is set so the listener can dismiss it; every
        // selection, including unmatched ones, dismisses it.
        PopupWindow popupWindow = PopupWindowUtils.create(popupMenu);
        popupMenu.setListener(menu -> {
            switch (menu) {
                case INSTANT_PLAY:
                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF_SERIES,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.PLAY);
                    playStreamingOrFile(item);
                    break;
                // Restart and retry share one log action and one startDownload path.
                case DOWNLOAD_RESTART:
                case DOWNLOAD_RETRY:
                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF_SERIES,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.DOWNLOAD_RESTART);
                    startDownload(item);
                    break;
                case DOWNLOAD_PAUSE:
                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF_SERIES,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.PAUSE);
                    pauseDownload(item);
                    break;
                case DOWNLOAD_CANCEL:
                // Cancel and delete both go through cancelDownload, which also handles an
                // already-written file.
                case DOWNLOAD_DELETE:
                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF_SERIES,
                            NewCategory.DOWNLOAD_MENU,
                            NewAction.CANCEL);
                    cancelDownload(item);
                    break;
                default:
                    break;
            }

            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown(anchor);
    }

    /**
     * With no downloaded content, nothing happens. With no file, or a file that does not exist,
     * the cancel request is sent at once. With an existing file and a valid activity, the cancel
     * request is sent directly below API 30. On API 30 and above it is sent only when
     * MigrationStatusManager.checkMigrationForDelete returns false.
     */
    private void cancelDownload(@NonNull MyContent item) {
        DownloadedContent downloadedContent = item.getDownloadedContent();
        if (downloadedContent == null) {
            return;
        }

        File file = downloadedContent.toFile();
        if ((file == null) || !file.exists()) {
            DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
            return;
        }

        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        if (VersionUtils.INSTANCE.isUnderAPI30()) {
            DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
        } else {
            if (!MigrationStatusManager.checkMigrationForDelete(activity, file)) {
                DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
            }
        }
    }

    private void showEditFragment() {
        // The edit screen needs paging data; when the view model has none yet, an error is logged
        // and no fragment is added.
        NPaging nPaging = viewModel.getNPaging();
        if (nPaging == null) {
            NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
            return;
        }

        final EditFragment editFragment = EditFragment.newInstance(
                new EditType.LibrarySeries(libraryGroupSeq), title);
        // The callback reads viewModel.getNPaging() each time it is called, so the edit screen
        // gets the current paging rather than the one checked above.
        editFragment.setCallback(() -> viewModel.getNPaging());
        mainActivityViewModel.requestAddTargetFragment(editFragment, true);
    }

    private void showFreeContents() {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        // A BROADCASTING parent leads to the FREE_BROADCAST scheme, and every other type leads to
        // DAILY_FREE_GIFT. The activity runs the scheme after a delay.
        final Uri uri = (parentContentMediaType == MediaType.BROADCASTING)
                ? SchemeCommander.INSTANCE.createUri(SchemeType.FREE_BROADCAST)
                : SchemeCommander.INSTANCE.createUri(SchemeType.DAILY_FREE_GIFT);

        activity.processSchemeOnPostDelayed(SchemeCommander.INSTANCE.createScheme(uri));
    }

    private void showNetworkConnectionSnackBar(boolean isNetworkConnected) {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        activity.showNetworkConnectionSnackBar(isNetworkConnected);
    }

    private void showSeasonContents() {
        // The key is built from parentContentViewSeq, and the detail is always created as
        // BROADCASTING whatever parentContentMediaType holds.
        ViewSeqKey productKey = ProductKey.newInstanceFromViewSeq(parentContentViewSeq);
        mainActivityViewModel.requestAddTargetFragment(
                DetailFragmentFactory.INSTANCE.newInstance(
                        MediaType.BROADCASTING, productKey), true);
    }

    @SuppressLint("InflateParams")
    private void showSortDialog(final View anchor) {
        // Without a context no popup is built.
        if (getContext() == null) {
            return;
        }

        final PopupMenuView<LibraryFilter.Sort> sortMenuView = new PopupMenuView<LibraryFilter.Sort>(getContext()) {
            @Override
            public String getMenuText(LibraryFilter.Sort menu) {
                return ResourceUtils.getString(menu.getMenuStringResId());
            }
        };
        sortMenuView.setSelectedMenu(viewModel.getSort());
        // Only EPISODE_NUMBER and NEWEST are offered, and the view model's current sort is
        // preselected.
        sortMenuView.setMenus(new LibraryFilter.Sort[]{
                        LibraryFilter.Sort.EPISODE_NUMBER,
                        LibraryFilter.Sort.NEWEST
                }
        );

        PopupWindow popupWindow = PopupWindowUtils.create(sortMenuView);
        sortMenuView.setListener(
                (PopupMenuView.Listener<LibraryFilter.Sort>) sort -> {
                    // On selection the label is updated and the view model is re-initialised with
                    // the same group and the new sort. The log category is SORTING_UPDATE for
                    // NEWEST and SORTING_EPISODE otherwise.
                    binding.sortButton.setText(sort.getMenuStringResId());
                    viewModel.reInit(
                            libraryGroupSeq,
                            sort
                    );

                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY_SHELF_SERIES,
                            (sort == LibraryFilter.Sort.NEWEST)
                                    ? NewCategory.SORTING_UPDATE
                                    : NewCategory.SORTING_EPISODE,
                            NewAction.SORT);
                    popupWindow.dismiss();
                });
        // A y offset of minus the anchor's height moves the drop-down up by its full height, so
        // the popup's top lines up with the anchor's top. For example, a 48px anchor gives an
        // offset of -48.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
    }

    /**
     * The storage type starts from the preference. When downloaded content exists, the type stored
     * in its entity is used, unless StorageType.of returns null, in which case the preference is
     * used again.
     */
    private void startDownload(@NonNull MyContent item) {
        DownloadedContent downloadedContent = item.getDownloadedContent();
        DefaultPreference pref = DefaultPreference.INSTANCE;
        StorageType initialStorageType = pref.getStorageLocation();
        if (downloadedContent != null) {
            // 현재 DownloadEntity로부터 설정된 storage type 정보가 유효하다면 유지한다.
            initialStorageType = ObjectUtils.defaultIfNull(
                    StorageType.of(downloadedContent.getDownloadEntity()),
                    pref.getStorageLocation());
        }

        // External storage that still needs SD card access asks for permission and returns; no
        // download starts in this call.
        if ((initialStorageType == StorageType.EXTERNAL) && SdCardUtils.shouldRequestAccess()) {
            requestSdCardRootAccessPermission();
            return;
        }

        // The download right is checked with the item's viewSeq and the chosen storage. Every
        // result goes to the default handler, and a DataChanged result also reloads the list. The
        // lambda returns Unit because it implements a Kotlin function type.
        ValidationKey.Download validationKey = new ValidationKey.Download(item.getViewSeq(), initialStorageType);
        rightValidator.checkValidation(validationKey,
                validationResult -> {
                    rightValidationResultHandler.handle(validationResult);

                    if (validationResult instanceof ValidationResult.Intermediate.DataChanged) {
                        refresh();
                    }
                    return Unit.INSTANCE;
                });
    }

    private void subscribeUi() {
        LiveData<MyDataLoadStatus> myDataLoadStatus = viewModel.getObservableMyDataLoadStatus();
        // All three observers use the view lifecycle owner, so they stop with the view. An EMPTY
        // status hides the edit button, and executePendingBindings applies the new status to the
        // layout at once.
        myDataLoadStatus.observe(getViewLifecycleOwner(), status -> {
            binding.editButton.setVisibility(status == MyDataLoadStatus.EMPTY ? View.GONE : View.VISIBLE);
            binding.setMyDataLoadStatus(status);
            binding.executePendingBindings();
        });
        viewModel.getObservablePagedList().observe(
                getViewLifecycleOwner(), pagedList -> librarySeriesPagedAdapter.submitList(pagedList));
        viewModel.getObservableDownloadStateChangedItem().observe(
                getViewLifecycleOwner(), content -> librarySeriesPagedAdapter.notifyItemChangedByDownloadEvent(content));
    }

    private void updateEmptyView(@NonNull MediaType parentContentMediaType) {
        // The media type's localized name is put into the empty-button format string.
        String parentContentMediaTypeStr = ResourceUtils.getString(parentContentMediaType.getStrResId());
        String emptyButtonText = ResourceUtils.getString(
                R.string.show_free_contents_empty_button_text, parentContentMediaTypeStr);
        binding.emptyView.setEmptyButtonText(emptyButtonText);
    }

    @Nullable
    private MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        // Gives the activity only when it is a MainActivity and ActivityUtils.isValid accepts it;
        // otherwise gives null.
        if ((activity instanceof MainActivity) && ActivityUtils.isValid(activity)) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Fixed set of arguments for newInstance; its fields are package-private and final, and
     * newInstance reads them.
     */
    public static class Params {

        final int libraryGroupSeq;
        final int parentContentViewSeq;
        final MediaType parentContentMediaType;
        final String title;

        public Params(int libraryGroupSeq, int parentContentViewSeq,
                MediaType parentContentMediaType, String title) {
            this.libraryGroupSeq = libraryGroupSeq;
            this.parentContentViewSeq = parentContentViewSeq;
            this.parentContentMediaType = parentContentMediaType;
            this.title = title;
        }
    }
}

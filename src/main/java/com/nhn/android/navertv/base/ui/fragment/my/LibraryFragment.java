/*
 * Shows the user's library as a paged list backed by LibraryViewModel, with a sort header, an
 * empty view and a network error view. One shared LibraryItemClickListener receives taps from the
 * adapter and from both status views. Each tap either navigates through the activity-scoped
 * MainActivityViewModel, switches the parent MyFragment's tab, or acts on a download through
 * DownloadManager and RightValidator. onCreateView creates the binding. onViewCreated then builds
 * the view models and validators before init() and subscribeUi(), because both of those read them.
 * Public entry points check binding for null, since the parent may call them before the view
 * exists.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.LibraryFilter;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.databinding.FragmentLibraryBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadManager;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.edit.EditType;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.play.DefaultRightValidationResultHandler;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.RightValidator;
import com.nhn.android.navertv.base.play.ValidationResultHandler;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.play.validation.ValidationResult;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.my.LibraryPagedAdapter;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.base.ui.view.popup.DownloadPopupMenuView;
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.LibraryViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.SdCardUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import java.io.File;

import kotlin.Unit;

public class LibraryFragment extends MyChildFragment {

    public static final String TAG = "LibraryFragment";
    /**
     * Assigned in onCreateView. It is null before then, so refresh, scrollToTop, isScrollToTop and
     * updateNetworkErrorView all check it first.
     */
    private FragmentLibraryBinding binding;
    private LibraryViewModel viewModel;
    /**
     * Taken from requireActivity() rather than this fragment, so navigation requests reach the
     * view model shared with the hosting activity.
     */
    private MainActivityViewModel mainActivityViewModel;
    private LibraryPagedAdapter libraryRecyclerAdapter;
    /**
     * Created in onViewCreated. It is bound to this fragment's lifecycle coroutine scope, so
     * validations run by startDownload belong to that scope.
     */
    private RightValidator rightValidator;
    private ValidationResultHandler rightValidationResultHandler;

    /**
     * The same listener instance is passed to the adapter, the empty view and the network error
     * view, so any callback below may come from any of them.
     */
    private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {
        @Override
        public void onClick(@NonNull MyContent myContent) {
            // The offline check comes before the click is logged, so taps made while offline send
            // no statistics.
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.LIST, NewAction.CLICK);

            // Wrapped items open the series list for their group; all other items open a detail
            // page directly.
            if (myContent.isWrapped()) {
                showLibrarySeriesFragment(myContent);
            } else {
                showContents(myContent);
            }
        }

        @Override
        public void onPlayClick(@NonNull MyContent myContent) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_COMPLETED_LIST, NewAction.PLAY);
            playStreamingOrFile(myContent);
        }

        @Override
        public void onDownloadClick(@NonNull View popupAnchor, @NonNull MyContent content) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.CLICK);
            showDownloadPopupMenu(popupAnchor, content);
        }

        @Override
        public void onShowDownloadContentsClick() {
            moveStoragePage();
        }

        @Override
        public void onRefreshClick() {
            // When online, only a parent of type MyFragment is asked to reload. Any other parent
            // type means nothing happens.
            if (!NetworkUtils.isNetworkConnected()) {
                showNetworkConnectionSnackBar(false);
                return;
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof MyFragment) {
                ((MyFragment) parentFragment).refreshTopContentsAndCurrentMyLNB();
            }
        }

        @Override
        public void onEmptyActionButtonClicked() {
            if (!NetworkUtils.isNetworkConnected()) {
                showNetworkConnectionSnackBar(false);
                return;
            }
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EMPTY_FIND, NewAction.CLICK);
            showFreeContents();
        }
    };

    public static LibraryFragment newInstance() {
        return new LibraryFragment();
    }

    @Override
    public boolean isScrollToTop() {
        // With no view there is nothing to scroll, so the list counts as already at the top.
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.libraryRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible. In that
        // case the result depends only on the canScrollTop check.
        boolean isFirstItemVisible = ((LinearLayoutManager) layoutManager)
                .findFirstCompletelyVisibleItemPosition() == 0;
        return isFirstItemVisible || !ViewUtils.canScrollTop(binding.libraryRecyclerView);
    }

    @Override
    public String getKey() {
        // The key is the enum constant name, so this tab is identified by the same string as
        // MyLNB.LIBRARY.
        return MyLNB.LIBRARY.name();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager attaches the returned root
        // itself.
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isConnected) {
        super.onNetworkConnectionChanged(networkType, isConnected);
        // Keeps the error view in step with connectivity changes after the initial state set in
        // initNetworkErrorView.
        updateNetworkErrorView(isConnected);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel.init() must run before init(), because initSortHeader reads
        // viewModel.getCategory() for the button label.
        viewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        viewModel.init();
        rightValidator = new RightValidator(LifecycleKt.getCoroutineScope(getLifecycle()));
        // The parent fragment manager may be null here; the handler receives whatever
        // FragmentUtils returns.
        rightValidationResultHandler = new DefaultRightValidationResultHandler(getContext(), FragmentUtils.getParentFragmentManagerOrNull(this));
        
        // init() creates the adapter before subscribeUi(), so the paged-list observer always has
        // an adapter to submit to.
        init();
        subscribeUi();
    }

    @Override
    public void refresh() {
        if (binding == null || viewModel == null) {
            return;
        }
        // Invalidating makes the view model reload its paged data; the new list arrives through
        // the observer set in subscribeUi.
        viewModel.invalidate();
    }

    @Override
    public void scrollToTop(boolean smoothScrolling) {
        if (binding == null) {
            return;
        }
            
        // The app bar is expanded in both branches so the sort header becomes visible along with
        // the first item.
        if (smoothScrolling) {
            binding.appBar.setExpanded(true, true);
            binding.libraryRecyclerView.smoothScrollToPosition(0);
        } else {
            binding.appBar.setExpanded(true, false);
            binding.libraryRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A screen view is sent each time this tab becomes visible, not only the first time.
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_SHELF);
        }
    }

    private void init() {
        initLibraryRecyclerView();
        initNetworkErrorView();
        initEmptyView();
        initSortHeader();
    }

    private void initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.LIBRARY);
        binding.emptyView.setListener(libraryItemClickListener);
        // Until a sort category is chosen, the empty button text is built for the movie media
        // type.
        updateEmptyView(MediaType.MOVIE);
    }

    private void initLibraryRecyclerView() {
        // The adapter receives the shared listener, so item, play and download taps all arrive in
        // libraryItemClickListener.
        libraryRecyclerAdapter = new LibraryPagedAdapter(libraryItemClickListener);
        binding.libraryRecyclerView.setAdapter(libraryRecyclerAdapter);
    }

    private void initNetworkErrorView() {
        binding.networkErrorView.setListener(libraryItemClickListener);
        updateNetworkErrorView(NetworkUtils.isNetworkConnected());
    }

    private void initSortHeader() {
        binding.sortHeader.editButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EDIT, NewAction.CLICK);
            showEditFragment();
        }));

        // The label shows the view model's current category; showSortDialog changes it when a new
        // category is picked.
        binding.sortHeader.sortButton.setText(viewModel.getCategory().getMenuStringResId());
        binding.sortHeader.sortButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.SORTING, NewAction.CLICK);
            showSortDialog(v);
        }));
    }

    private void moveStoragePage() {
        // Nothing happens when the parent is invalid or is not a MyFragment; otherwise the parent
        // switches to the download tab.
        Fragment parentFragment = getParentFragment();
        if (FragmentUtils.isNotValid(parentFragment)) {
            return;
        }
        if (parentFragment instanceof MyFragment) {
            ((MyFragment) parentFragment).moveMyLNB(MyLNB.DOWNLOAD);
        }
    }

    /**
     * No downloaded record means nothing to cancel. If the file is absent, the cancel request goes
     * out directly. If the activity is invalid, nothing is done. Below API 30 the request goes out
     * directly. Otherwise the migration check runs first, and when it returns true no cancel
     * request is sent.
     */
    private void cancelDownload(@NonNull MyContent myContent) {
        DownloadedContent downloadedContent = myContent.getDownloadedContent();
        if (downloadedContent == null) {
            return;
        }
        
        File downloadedContentFile = downloadedContent.toFile();
        if (downloadedContentFile == null || !downloadedContentFile.exists()) {
            DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
            return;
        }

        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        if (VersionUtils.INSTANCE.isUnderAPI30()) {
            DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
            return;
        }

        if (MigrationStatusManager.checkMigrationForDelete(activity, downloadedContentFile)) {
            return;
        }

        DownloadManager.INSTANCE.requestDownloadCancel(downloadedContent.toDownloadItem());
    }

    private void showContents(@NonNull MyContent myContent) {
        ProductKey productKey = myContent.getProductKey();
        MediaType mediaType = myContent.getMediaType();
        BaseFragment targetFragment;

        // A broadcast that is not a season opens the episode detail page; seasons and every other
        // media type go through DetailFragmentFactory.
        if (mediaType == MediaType.BROADCASTING && !myContent.isSeason()) {
            targetFragment = BroadcastEpisodeDetailFragment.newInstance(productKey);
        } else {
            targetFragment = DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey);
        }
        mainActivityViewModel.requestAddTargetFragment(targetFragment, true);
    }

    private void showDownloadPopupMenu(@NonNull View popupAnchor, @NonNull final MyContent myContent) {
        // The state is derived from the downloaded record, which may be null for items never
        // downloaded.
        final DownloadState state = DownloadState.of(myContent.getDownloadedContent());

        // States with no menu entries only log a warning, and no popup is shown.
        if (!DownloadPopupMenuView.haveMenus(state)) {
            NLogger.w(TAG, "showDownloadPopupMenu", "clicked CircularDownloadButton but state is invalid." +
                    "downloadedContent: " + myContent.getDownloadedContent());
            return;
        }

        DownloadPopupMenuView menuView = new DownloadPopupMenuView(getContext());
        menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Menu entries come from the same state that passed haveMenus, so the popup never shows an
        // empty list.
        menuView.setMenus(DownloadPopupMenuView.Menu.create(state).toArray(new DownloadPopupMenuView.Menu[0]));
        PopupWindow popupWindow = PopupWindowUtils.create(menuView);

        menuView.setListener(menu -> {

            switch (menu) {
                case INSTANT_PLAY:
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.PLAY);
                    playStreamingOrFile(myContent); //    바로감상 선택시
                    break;
                case DOWNLOAD_RETRY:
                case DOWNLOAD_RESTART:
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.DOWNLOAD_RESTART);
                    startDownload(myContent); //    다운로드 중지 후 재시작
                    break;
                case DOWNLOAD_DELETE:
                case DOWNLOAD_CANCEL:
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.CANCEL);
                    cancelDownload(myContent); //    다운로드 취소
                    break;
                case DOWNLOAD_PAUSE:
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.PAUSE);
                    pauseDownload(myContent); //    다운로드 중지
                    break;
                default:
                    break;
            }

            // The popup is dismissed after every selection, including entries not handled by the
            // switch.
            popupWindow.dismiss();
        });

        PopupWindowUtils.showAsDropDownFit(popupWindow, popupAnchor);
    }

    private void pauseDownload(@NonNull MyContent myContent) {
        // Pausing needs only the item's key, so a key-only download item is built from the
        // content.
        DownloadManager.INSTANCE.requestDownloadPause(myContent.toDownloadItemForKey());
    }

    private void playStreamingOrFile(@NonNull MyContent myContent) {
        ValidationKey key;

        // Key choice: a downloaded record whose files exist plays locally, using its purchase id
        // and priority storage. A record without files, or no record at all, streams by viewSeq.
        if (myContent.getDownloadedContent() != null) {
            DownloadedContent content = myContent.getDownloadedContent();
            key = content.isExistFiles()
                    ? new ValidationKey.FilePlay(content.getPurchaseId(), content.getPriorityStorageType())
                    : new ValidationKey.Streaming(myContent.getViewSeq());
        } else {
            key = new ValidationKey.Streaming(myContent.getViewSeq());
        }

        PlayerHost.INSTANCE.playWithScheme(getActivity(), key);
    }

    private void requestSdCardRootAccessPermission() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).requestSdCardRootAccessPermission();
        }
    }

    private void showEditFragment() {
        // EditFragment pulls the paging object through a callback when it needs it, so it must
        // exist before the edit screen opens.
        if (viewModel.getNPaging() == null) {
            NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
            return;
        }

        EditFragment editFragment = EditFragment.newInstance(EditType.Library.INSTANCE);
        editFragment.setCallback(() -> viewModel.getNPaging());
        mainActivityViewModel.requestAddTargetFragment(editFragment, true);
    }

    private void showFreeContents() {
        // Moving to free contents needs MainActivity; the media type comes from the current sort
        // category.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }
        ((MainActivity) getActivity()).moveFreeContents(viewModel.getCategory().getMediaType());
    }

    private void showLibrarySeriesFragment(@NonNull MyContent myContent) {
        // The series page receives the group seq, viewSeq, media type and title of the wrapped
        // item.
        BaseFragment targetFragment = LibrarySeriesFragment.newInstance(
                new LibrarySeriesFragment.Params(myContent.getLibraryGroupSeq()
                        , myContent.getViewSeq(), myContent.getMediaType(), myContent.getTitle()));
        mainActivityViewModel.requestAddTargetFragment(targetFragment, true);
    }

    private void showNetworkConnectionSnackBar(boolean isConnected) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNetworkConnectionSnackBar(isConnected);
        }
    }

    private void showSortDialog(View view) {
        if (getContext() == null) {
            return;
        }

        // Each menu entry is labelled with the same string resource used for the sort button.
        PopupMenuView<LibraryFilter.Category> popupMenu = new PopupMenuView<LibraryFilter.Category>(getContext()) {
            @Override
            public String getMenuText(LibraryFilter.Category category) {
                return ResourceUtils.getString(category.getMenuStringResId());
            }
        };
        popupMenu.setSelectedMenu(viewModel.getCategory());
        popupMenu.setMenus(LibraryFilter.Category.values());
        PopupWindow popupWindow = PopupWindowUtils.create(popupMenu);
        popupMenu.setListener(category -> {

            binding.sortHeader.sortButton.setText(category.getMenuStringResId());
            // Only the BROADCASTING category maps to the broadcasting media type. ALL and every
            // other category use MOVIE for the empty button text.
            MediaType mediaType = (category == LibraryFilter.Category.BROADCASTING)
                    ? MediaType.BROADCASTING
                    : MediaType.MOVIE;
            updateEmptyView(mediaType);
            // reInit reloads the list for the new category; the header and empty text are updated
            // before it.
            viewModel.reInit(category);
            NewCategory newCategory = NClickDataParser.categoryOfCategoryInSortingFilter(category);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, newCategory, NewAction.SELECT);
            popupWindow.dismiss();
        });
        // The vertical offset of -height makes the popup open over the anchor instead of below it.
        popupWindow.showAsDropDown(view, 0, -view.getHeight());
    }

    private void startDownload(@NonNull MyContent myContent) {
        DownloadedContent downloadedContent = myContent.getDownloadedContent();

        // The storage comes from the downloaded record when it has one. If there is no record, or
        // StorageType.of returns null, the stored preference is used.
        StorageType storageType = DefaultPreference.INSTANCE.getStorageLocation();
        if (downloadedContent != null) {
            storageType = ObjectUtils.defaultIfNull(StorageType.of(downloadedContent.getDownloadEntity()), DefaultPreference.INSTANCE.getStorageLocation());
        }

        // For SD card storage that still needs access, permission is requested and this download
        // is not started, so the user must retry after granting it.
        if (storageType == StorageType.EXTERNAL && SdCardUtils.shouldRequestAccess()) {
            requestSdCardRootAccessPermission();
            return;
        }

        ValidationKey.Download key = new ValidationKey.Download(myContent.getViewSeq(), storageType);

        // Every result goes to the shared handler. A DataChanged result also reloads the list, so
        // changed rights show up. Unit is returned because the callback is a Kotlin function type.
        rightValidator.checkValidation(key, result -> {
            rightValidationResultHandler.handle(result);

            if (result instanceof ValidationResult.Intermediate.DataChanged) {
                refresh();
            }

            return Unit.INSTANCE;
        });
    }

    private void subscribeUi() {
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), myDataLoadStatus -> {
            // The app bar is hidden only when the ALL category is empty. An empty filtered
            // category keeps the header so the user can switch category back. The edit button is
            // hidden whenever the status is EMPTY.
            boolean isEmptyAll = myDataLoadStatus == MyDataLoadStatus.EMPTY && viewModel.getCategory() == LibraryFilter.Category.ALL;

            binding.appBar.setVisibility(isEmptyAll ? View.GONE : View.VISIBLE);
            binding.sortHeader.editButton.setVisibility(myDataLoadStatus == MyDataLoadStatus.EMPTY ? View.GONE : View.VISIBLE);
            binding.setMyDataLoadStatus(myDataLoadStatus);
            // Bindings are flushed at once so visibility and status changes show up in the same
            // frame.
            binding.executePendingBindings();
        });
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner()
                , pagedList -> libraryRecyclerAdapter.submitList(pagedList));
        viewModel.getObservableDownloadStateChangedItem().observe(getViewLifecycleOwner(), myContent -> {
            // Single items changed by download events are updated without submitting a new paged
            // list.
            libraryRecyclerAdapter.notifyItemChangedByDownloadEvent(myContent);
        });
    }

    private void updateEmptyView(@NonNull MediaType mediaType) {
        String type = ResourceUtils.getString(mediaType.getStrResId());
        // The media type's display name is placed into the empty button's format string, for
        // example the movie name when MOVIE is given.
        String emptyButtonText = ResourceUtils.getString(R.string.show_free_contents_empty_button_text, type);
        binding.emptyView.setEmptyButtonText(emptyButtonText);
    }

    private void updateNetworkErrorView(boolean isNetworkConnected) {
        if (binding == null) {
            return;
        }

        // The move-to-downloads button is always enabled, whatever the connection state; only the
        // bound connection flag changes.
        binding.networkErrorView.updateMoveDownloadContentsButton(true);
        binding.setIsNetworkConnected(isNetworkConnected);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // Implementation is not necessary.
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        // Implementation is not necessary.
    }

}

/*
 * Shows the MY area list of downloaded content in a paged RecyclerView, with an empty view, a sort
 * header holding edit and sort buttons, and a footer. onViewCreated gets a fragment-scoped
 * StorageViewModel and an activity-scoped MainActivityViewModel, calls viewModel.init, builds the
 * UI, then subscribes to the view model, so UI setup relies on the view model already existing.
 * Tapping an item either plays its downloaded file through PlayerHost or asks the shared activity
 * view model to add a detail screen. On API 30 and above, the edit button first runs a file
 * migration check that can show a dialog or start migration instead of opening the editor.
 * Choosing a sort category re-initializes the view model, and each paged list it emits is
 * submitted to the adapter.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.LibraryFilter;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.databinding.FragmentStorageBinding;
import com.nhn.android.navertv.base.databinding.ViewStorageFooterBinding;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.edit.EditType;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.MigrationStatusManager;
import com.nhn.android.navertv.base.storage.StorageUtils;
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager;
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.base.ui.adapter.my.LibraryPagedAdapter;
import com.nhn.android.navertv.base.ui.dialog.SimpleDialog;
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.StorageViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;
import com.nhn.android.navertv.base.utils.ViewUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MY 영역 "다운로드" Fragment
 */
public class StorageFragment extends MyChildFragment {

    /**
     * Log tag passed to NLogger when the edit screen cannot be opened.
     */
    private static final String TAG = "StorageFragment";

    /**
     * Inflated in onCreateView and null before that, which is why isScrollToTop, scrollToTop and
     * refresh check it first.
     */
    private FragmentStorageBinding binding;
    /**
     * Scoped to this fragment and assigned in onViewCreated, so onLoginUserChanged and refresh
     * must cope with it still being null.
     */
    private StorageViewModel viewModel;
    /**
     * Scoped to the host activity and used only to request that detail or edit fragments be added.
     */
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Created in initStorageRecyclerView and fed paged lists by the observer in subscribeUi.
     */
    private LibraryPagedAdapter storageRecyclerAdapter;

    /**
     * A single instance serves both the list adapter and the empty view, so taps from either place
     * behave the same way.
     */
    private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {

        @Override
        public void onPlayClick(@NonNull MyContent myContent) {
            // Runs the base listener's handling before logging the play event and starting
            // playback.
            super.onPlayClick(myContent);

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD, NewCategory.DOWNLOAD_COMPLETED_LIST, NewAction.PLAY);

            play(myContent);
        }

        @Override
        public void onClick(@NonNull MyContent myContent) {
            DownloadedContent content = myContent.getDownloadedContent();

            // Items without downloaded content ignore the tap.
            if (content == null) {
                return;
            }

            DownloadState downloadState = DownloadState.of(content);

            // Because of the && short-circuit, expiry is checked only for completed downloads, and
            // a completed but expired item is ignored without logging or navigation.
            if (downloadState == DownloadState.DOWNLOAD_COMPLETED && content.isExpired(downloadState)) {
                return;
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD, NewCategory.LIST, NewAction.CLICK);
            showContents(myContent);
        }
    };

    /**
     * 갖고있는 데이터를 삭제할시에 파일 마이그레이션 여부를 체크해서 필요시 다이얼로그 노출.
     * @return true : 마이그레이션 진행 여부에 따라 다른 옵션을 선택하여 팝업으로 알리고 true 반환.
     *         false : 그외 경우.
     */
    private boolean checkMigrationIfNeeds() {
        final FragmentActivity activity = getActivity();

        // With no usable activity this returns false, so the caller goes on to open the editor.
        if (ActivityUtils.isNotValid(activity)) {
            return false;
        }

        // API 30 미만에서는 체크하지 않음
        if (!VersionUtils.INSTANCE.isAPI30OrAbove()) {
            return false;
        }

        // While a migration is running, the editor is always blocked, and the method returns true
        // even when no dialog can be shown.
        if (FileMigrationManager.INSTANCE.isMigrationExecuting()) {
            // 진행중이면 바로 다이얼로그를 노출
            final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);

            // If the parent fragment manager is unusable, the method returns true without showing
            // a dialog, so the click does nothing.
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return true;
            }

            SimpleDialog.newOnlyPositiveDialog(
                            ResourceUtils.getString(R.string.migration_in_progress_dialog_title),
                            ResourceUtils.getString(R.string.migration_in_progress_dialog_description),
                            (dialog) -> {
                                // Dismissing with state loss allowed avoids a failure if the state
                                // has already been saved.
                                dialog.dismissAllowingStateLoss();
                                return Unit.INSTANCE;
                            }
                    )
                    .show(fragmentManager, SimpleDialog.Companion.getTAG());

            return true;
        }

        // 외부저장소 레거시 모드시에는 마이그레이션 대상이 아니므로 패스
        if (StorageUtils.isExternalStorageLegacy()) {
            return false;
        }

        // 갖고있는 데이터중 지우기위한 파일리스트에 마이그레이션을 시도해야할 파일이 있는지 체크
        boolean shouldCheckMigrationForDelete = false;

        // Scans the current snapshot and skips entries that lack content or an entity; an empty
        // snapshot leaves the flag false.
        for (MyContent myContent : viewModel.getSnapshot()) {
            DownloadedContent downloadedContent = myContent.getDownloadedContent();

            if (downloadedContent == null) {
                continue;
            }

            DownloadEntity downloadEntity = downloadedContent.getDownloadEntity();

            if (downloadEntity == null) {
                continue;
            }

            // The flag is overwritten on each pass, so only the break keeps a true result.
            shouldCheckMigrationForDelete = MigrationStatusManager.shouldCheckMigrationForDelete(new File(downloadEntity.getVideoPath()));
            if (shouldCheckMigrationForDelete) {
                break;
            }
        }

        if (!shouldCheckMigrationForDelete) {
            return false;
        }

        // 마이그레이션 얼럿을 띄워야할지 확인
        MigrationStatusManager.checkMigration(activity, MigrationStatusManager.RequestType.USER_CLICK, (shouldMigrate, shouldDownloadCheckMigrateAgain) -> {
            // Migration starts only when shouldMigrateNow accepts the two flags reported by the
            // check.
            if (MigrationStatusManager.shouldMigrateNow(shouldMigrate, shouldDownloadCheckMigrateAgain)) {
                FileMigrationManager.INSTANCE.start();
            }

            return Unit.INSTANCE;
        });

        return true;
    }

    public static StorageFragment newInstance() {
        return new StorageFragment();
    }

    /**
     * 하단 푸터 뷰홀더 생성 함수
     */
    private Function1<ViewGroup, BindViewHolder<Object>> getFooterCreateAction() {
        return parent -> {
            // Each footer is inflated without attaching to the parent, as RecyclerView requires;
            // the API 30 flag is bound so the layout can differ by version.
            ViewStorageFooterBinding binding = ViewStorageFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.setIsAPI30OrAbove(VersionUtils.INSTANCE.isAPI30OrAbove());
            return new StubViewHolder(binding);
        };
    }

    /**
     * 내부 UI 초기화
     */
    private void init() {
        // initSortHeader reads viewModel.getCategory(), so init must run after the view model is
        // assigned.
        initEmptyView();
        initSortHeader();
        initStorageRecyclerView();
    }

    /**
     * 빈 화면 UI 초기화
     */
    private void initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.DOWNLOAD);
        binding.emptyView.setListener(libraryItemClickListener);
    }

    /**
     * 상단 헤더 UI 초기화
     */
    private void initSortHeader() {
        // 편집 버튼
        binding.sortHeader.editButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EDIT, NewAction.CLICK);

                    // A true result means a dialog was shown or the migration flow was entered, so
                    // the editor is not opened.
                    if (checkMigrationIfNeeds()) {
                        return;
                    }

                    showEditFragment();
                }
        ));

        // 정렬 버튼
        binding.sortHeader.sortButton.setText(viewModel.getCategory().getMenuStringResId());
        binding.sortHeader.sortButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.SORTING, NewAction.CLICK);

                    showSortDialog(view);
                }
        ));
    }

    /**
     * 리스트 UI 초기화
     */
    private void initStorageRecyclerView() {
        // The adapter shares the item listener and builds its footer through
        // getFooterCreateAction.
        storageRecyclerAdapter = new LibraryPagedAdapter(libraryItemClickListener, getFooterCreateAction());
        binding.storageRecyclerView.setAdapter(storageRecyclerAdapter);
    }

    /**
     * 재생
     */
    private void play(@NonNull MyContent myContent) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        // Only downloaded content can be played from this screen.
        if (myContent.getDownloadedContent() == null) {
            return;
        }

        DownloadedContent downloadedContent = myContent.getDownloadedContent();

        // The play key is built from the purchase id and the preferred storage type, and
        // PlayerHost starts playback from it.
        ValidationKey.FilePlay filePlay = new ValidationKey.FilePlay(
                downloadedContent.getPurchaseId(),
                downloadedContent.getPriorityStorageType());

        PlayerHost.INSTANCE.playWithScheme(getActivity(), filePlay);
    }

    /**
     * 상세 화면 이동
     */
    private void showContents(MyContent myContent) {
        if (myContent == null) {
            return;
        }

        ProductKey productKey = myContent.getProductKey();
        MediaType mediaType = myContent.getMediaType();

        // A broadcasting item that is not a season opens the episode detail, while seasons and
        // every other media type go through DetailFragmentFactory.
        mainActivityViewModel.requestAddTargetFragment((mediaType == MediaType.BROADCASTING) && !myContent.isSeason() ? BroadcastEpisodeDetailFragment.newInstance(productKey) :
                DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey), true);
    }

    /**
     * 편집 화면 노출
     */
    private void showEditFragment() {
        // The edit screen needs the view model's NPaging, so with none it logs an error and stays
        // on this screen.
        if (viewModel.getNPaging() == null) {
            NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
            return;
        }

        EditFragment fragment = EditFragment.newInstance(EditType.Download.INSTANCE);
        // The callback reads NPaging at the moment it is called, not at creation, so the editor
        // sees the paging current at that time.
        fragment.setCallback(() -> viewModel.getNPaging());

        mainActivityViewModel.requestAddTargetFragment(fragment, true);
    }

    /**
     * 정렬 팝업 노출
     */
    private void showSortDialog(View targetView) {
        if (getContext() == null) {
            return;
        }

        // The anonymous subclass labels each menu entry with the category's string resource.
        PopupMenuView<LibraryFilter.Category> popupMenuView = new PopupMenuView<LibraryFilter.Category>(getContext()) {
            @Override
            public String getMenuText(LibraryFilter.Category category) {
                return ResourceUtils.getString(category.getMenuStringResId());
            }
        };

        // The current category is marked as selected, and every Category value is offered.
        popupMenuView.setSelectedMenu(viewModel.getCategory());
        popupMenuView.setMenus(LibraryFilter.Category.values());

        PopupWindow popupWindow = PopupWindowUtils.create(popupMenuView);

        // Picking a category updates the button label, reloads the list through reInit, logs the
        // choice and closes the popup.
        popupMenuView.setListener(category -> {
            binding.sortHeader.sortButton.setText(category.getMenuStringResId());

            viewModel.reInit(category);

            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_DOWNLOAD, NClickDataParser.categoryOfCategoryInSortingFilter(category), NewAction.SELECT);

            popupWindow.dismiss();
        });

        // showAsDropDown places the popup below the anchor; an offset of minus the anchor's height
        // moves it up so its top lines up with the top of the button.
        popupWindow.showAsDropDown(targetView, 0, -targetView.getHeight());
    }

    /**
     * ViewModel 구독
     */
    private void subscribeUi() {
        viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), myDataLoadStatus -> {
            // The app bar is hidden only when the list is empty under the ALL category; an empty
            // filtered list keeps it visible so the sort can be changed back, though the edit
            // button hides whenever the list is empty.
            boolean hideAppBar = myDataLoadStatus == MyDataLoadStatus.EMPTY && viewModel.getCategory() == LibraryFilter.Category.ALL;

            binding.appBar.setVisibility(hideAppBar ? View.GONE : View.VISIBLE);
            binding.sortHeader.editButton.setVisibility(myDataLoadStatus == MyDataLoadStatus.EMPTY ? View.GONE : View.VISIBLE);

            binding.setMyDataLoadStatus(myDataLoadStatus);
            // Applies the new status to the layout now instead of on the next frame.
            binding.executePendingBindings();
        });

        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), (pagedList) -> {
            // The paged adapter compares the new list with the old one and updates the rows.
            storageRecyclerAdapter.submitList(pagedList);
        });
    }

    @Override
    public String getKey() {
        // The key is the title of the DOWNLOAD entry in MyLNB.
        return MyLNB.DOWNLOAD.getTitle();
    }

    /**
     * This fragment keeps no bundle state, so loading and saving do nothing.
     */
    @Override
    protected void loadBundle(@Nullable Bundle data) {

    }

    @Override
    protected void saveBundle(@Nullable Bundle data) {

    }

    @Override
    public boolean isScrollToTop() {
        // With no view yet, the list counts as being at the top.
        if (binding == null) {
            return true;
        }

        RecyclerView.LayoutManager layoutManager = binding.storageRecyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }

        // Returns false only when the first fully visible item is not position 0 and the list can
        // still scroll up; for example, position 3 with upward scroll possible gives false, and
        // position 0 gives true.
        return !(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() != 0 &&
                ViewUtils.canScrollTop(binding.storageRecyclerView));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so later methods can reach its views, and its root becomes the
        // fragment view.
        binding = FragmentStorageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLoginUserChanged() {
        super.onLoginUserChanged();

        // A login change before the view is created is skipped because the view model is still
        // null; otherwise the list reloads for the new user.
        if (viewModel != null) {
            viewModel.init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models must exist before init and subscribeUi, since both read them.
        viewModel = new ViewModelProvider(this).get(StorageViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        viewModel.init();
        init();
        subscribeUi();
    }

    @Override
    public void refresh() {
        if (binding != null && viewModel != null) {
            // Invalidating makes the view model reload its data, but only after the view and view
            // model are set up.
            viewModel.invalidate();
        }
    }

    @Override
    public void scrollToTop(boolean animated) {
        if (binding == null) {
            return;
        }

        // The app bar is expanded as well, so the header is shown along with the first item.
        if (animated) {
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

        // A site log is sent each time the fragment becomes visible, not just the first time.
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_DOWNLOAD);
        }
    }
}

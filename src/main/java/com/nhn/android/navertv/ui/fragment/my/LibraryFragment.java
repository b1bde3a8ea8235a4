/*
 * Shows the user's saved library list inside the "My" area, with sorting, editing, download
 * controls and playback. onCreateView inflates the binding; onViewCreated then gets the view
 * model, builds the right validator and its result handler, wires the views through init and
 * starts observing the view model in subscribeUi. One listener object serves the recycler items,
 * the empty view and the network error view, and routes their clicks to navigation, playback or a
 * download popup menu. Pause and cancel go straight to DownloadManager, while starting a download
 * first passes a right validation whose DataChanged result reloads the list.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.LibraryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.databinding.FragmentLibraryBinding;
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
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.LibraryPagedAdapter;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.PopupWindowUtils;
import com.nhn.android.navertv.ui.view.popup.DownloadPopupMenuView;
import com.nhn.android.navertv.ui.view.popup.PopupMenuView;
import com.nhn.android.navertv.ui.viewmodel.my.LibraryViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.SdCardUtils;
import com.nhn.android.navertv.utils.ViewUtils;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import d.s.j_2;

import kotlin.Unit;

/**
 * 내 보관함 - 보관함 <br/>
 * "내 > 보관함" 영역의 Fragment
 */
public class LibraryFragment extends MyChildFragment {

	/**
	 * Used as the log tag when the edit screen cannot be opened.
	 */
	public static final String TAG = LibraryFragment.class.getSimpleName();

	/**
	 * Created in onViewCreated; receives every result that rightValidator reports for a download
	 * request.
	 */
	private RightValidationResultHandler rightValidationResultHandler;
	/**
	 * Runs validations in the fragment lifecycle's coroutine scope, so pending checks are tied to
	 * the fragment rather than to its view.
	 */
	private RightValidator rightValidator;
	/**
	 * Stays null until onViewCreated, which is why refresh checks it before use.
	 */
	private LibraryViewModel viewModel;
	/**
	 * Set in onCreateView; refresh, updateNetworkErrorView, isScrollToTop and scrollToTop return
	 * early while it is null.
	 */
	private FragmentLibraryBinding binding;
	private LibraryPagedAdapter libraryRecyclerAdapter;

	/**
	 * A single instance shared by the recycler adapter, the empty view and the network error view,
	 * so their callbacks all land here.
	 */
	private final LibraryItemClickListener libraryItemClickListener = new LibraryItemClickListener() {

		@Override
		public void onDownloadClick(final @NonNull View anchor, final @NonNull MyContent item) {
			AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.CLICK);
			LibraryFragment.this.showDownloadPopupMenu(anchor, item);
		}

		@Override
		public void onEmptyActionButtonClicked() {
			// Without a network, the free contents screen cannot load, so a disconnected snackbar
			// is shown instead.
			if (!NetworkUtils.isNetworkConnected()) {
				LibraryFragment.this.showNetworkConnectionSnackBar(false);
				return;
			}

			AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EMPTY_FIND, NewAction.CLICK);
			LibraryFragment.this.showFreeContents();
		}

		@Override
		public void onPlayClick(final @NonNull MyContent myContent) {
			AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_COMPLETED_LIST, NewAction.PLAY);
			LibraryFragment.this.playStreamingOrFile(myContent);
		}

		@Override
		public void onRefreshClick() {
			if (!NetworkUtils.isNetworkConnected()) {
				LibraryFragment.this.showNetworkConnectionSnackBar(false);
				return;
			}

			// The reload goes through the parent MyFragment so that the top contents and the
			// current tab refresh together; with any other parent, the click does nothing.
			final Fragment parent = LibraryFragment.this.getParentFragment();
			if (parent instanceof MyFragment) {
				((MyFragment) parent).refreshTopContentsAndCurrentMyLNB();
			}
		}

		@Override
		public void onShowDownloadContentsClick() {
			LibraryFragment.this.moveStoragePage();
		}

		@Override
		public void onClick(final @NonNull MyContent myContent) {
			// Unlike the empty-view and refresh paths, an item click reports the missing network
			// with a toast rather than a snackbar.
			if (NetworkUtils.isNetworkNotConnected()) {
				NToast.showShort(R.string.check_your_network_connection);
				return;
			}

			AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.LIST, NewAction.CLICK);
			// A wrapped item stands for a group and opens the series list; any other item opens
			// its detail page.
			if (myContent.isWrapped()) {
				LibraryFragment.this.showLibrarySeriesFragment(myContent);
			} else {
				LibraryFragment.this.showContents(myContent);
			}
		}
	};

	/**
	 * 편집 버튼 클릭 처리
	 */
	private void onEditClick(final View view) {
		AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.EDIT, NewAction.CLICK);
		showEditFragment();
	}

	/**
	 * '정렬' 버튼 클릭 처리
	 */
	private void onSortClick(final View view) {
		AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.SORTING, NewAction.CLICK);
		showSortDialog(view);
	}

	private void cancelDownload(final @NonNull MyContent myContent) {
		DownloadManager.INSTANCE.requestDownloadCancel(myContent.toDownloadItem());
	}

	/**
	 * Restart and retry both start the download through validation, and delete and cancel both
	 * cancel it; the popup is dismissed after every choice, including an unhandled one.
	 */
	private void onDownloadMenuSelected(final MyContent myContent, final PopupWindow popup, final DownloadPopupMenuView.Menu menu) {
		switch (menu) {
			case INSTANT_PLAY:
				AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.PLAY);
				playStreamingOrFile(myContent);
				break;
			case DOWNLOAD_RESTART:
			case DOWNLOAD_RETRY:
				AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.DOWNLOAD_RESTART);
				startDownload(myContent);
				break;
			case DOWNLOAD_PAUSE:
				AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.PAUSE);
				pauseDownload(myContent);
				break;
			case DOWNLOAD_DELETE:
			case DOWNLOAD_CANCEL:
				AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NewCategory.DOWNLOAD_MENU, NewAction.CANCEL);
				cancelDownload(myContent);
				break;
			default:
				break;
		}

		popup.dismiss();
	}

	/**
	 * Passed to EditFragment as a callback, so the edit screen reads the view model's paging at
	 * call time rather than a copy taken earlier.
	 */
	private NPaging getNPaging() {
		return viewModel.getNPaging();
	}

	/**
	 * The empty view label follows the chosen category: BROADCASTING gives the broadcasting text,
	 * and every other category, ALL included, gives the movie text.
	 */
	private void onSortCategorySelected(final PopupWindow popup, final LibraryFilter.Category category) {
		binding.sortHeader.sortButton.setText(category.getMenuStringResId());
		updateEmptyView(category == LibraryFilter.Category.BROADCASTING
				? MediaType.BROADCASTING
				: MediaType.MOVIE
		);
		/*
		 * 정렬 값을 변경함에 따라 NPaging을 재조회 한다.
		 */
		viewModel.reInit(category);

		AceClientManager.INSTANCE.sendNClick(NewScreen.MY_SHELF, NClickDataParser.categoryOfCategoryInSortingFilter(category), NewAction.SELECT);
		popup.dismiss();
	}

	/**
	 * initSortHeader reads viewModel, so init may only run after the view model has been obtained
	 * in onViewCreated.
	 */
	private void init() {
		initLibraryRecyclerView();
		initNetworkErrorView();
		initEmptyView();
		initSortHeader();
	}

	private void initEmptyView() {
		binding.emptyView.setType(EmptyView.Type.LIBRARY);
		binding.emptyView.setListener(libraryItemClickListener);
		// Starts with the movie wording; it changes only when a sort category is chosen.
		updateEmptyView(MediaType.MOVIE);
	}

	private void initLibraryRecyclerView() {
		libraryRecyclerAdapter = new LibraryPagedAdapter(libraryItemClickListener);
		binding.libraryRecyclerView.setAdapter(libraryRecyclerAdapter);
	}

	private void initNetworkErrorView() {
		binding.networkErrorView.setListener(libraryItemClickListener);
		// Seeds the view with the connectivity at creation time; later changes arrive through
		// onNetworkConnectionChanged.
		updateNetworkErrorView(NetworkUtils.isNetworkConnected());
	}

	private void initSortHeader() {
		binding.sortHeader.editButton.setOnClickListener(OnSingleClickListener.wrap(this::onEditClick));
		binding.sortHeader.sortButton.setText(viewModel.getCategory().getMenuStringResId());
		binding.sortHeader.sortButton.setOnClickListener(OnSingleClickListener.wrap(this::onSortClick));
	}

	/**
	 * Returns Unit because it is handed to the Kotlin validator as a callback. The handler sees
	 * each result first; only a DataChanged result also reloads the list.
	 */
	private Unit onRightValidationResult(final ValidationResult validationResult) {
		rightValidationResultHandler.handle(validationResult);

		/*
		 * 데이터가 변경된 경우 목록을 다시 조회한다.
		 */
		if (validationResult instanceof ValidationResult.Intermediate.DataChanged) {
			refresh();
		}
		return Unit.INSTANCE;
	}

	/**
	 * 데이터 로드 상태 변경 처리
	 */
	private void onMyDataLoadStatusChanged(final MyDataLoadStatus myDataLoadStatus) {
		// Example: EMPTY with category ALL hides the whole app bar, while EMPTY with MOVIE keeps
		// the app bar but hides only the edit button.
		final boolean hideAppBar = myDataLoadStatus == MyDataLoadStatus.EMPTY && viewModel.getCategory() == LibraryFilter.Category.ALL;
		/*
		 * 전체 카테고리의 데이터가 비어 있으면 앱바를 숨긴다.
		 */
		binding.appBar.setVisibility(hideAppBar
				? View.GONE
				: View.VISIBLE
		);

		/*
		 * '편집' 버튼 visibility 설정
		 */
		binding.sortHeader.editButton.setVisibility(myDataLoadStatus == MyDataLoadStatus.EMPTY
				? View.GONE
				: View.VISIBLE
		);

		// executePendingBindings applies the new status to the layout at once instead of on the
		// next frame.
		binding.setMyDataLoadStatus(myDataLoadStatus);
		binding.executePendingBindings();
	}

	/**
	 * Switches the parent to the DOWNLOAD tab; returns quietly when the parent is not valid or is
	 * not a MyFragment.
	 */
	private void moveStoragePage() {
		final Fragment fragment = getParentFragment();
		if (FragmentUtils.isNotValid(fragment)) {
			return;
		}

		if (fragment instanceof MyFragment) {
			((MyFragment) fragment).moveMyLNB(MyLNB.DOWNLOAD);
		}
	}

	public static LibraryFragment newInstance() {
		final LibraryFragment fragment = new LibraryFragment();
		return fragment;
	}

	/**
	 * Each new paged list from the view model replaces the adapter's current list.
	 */
	private void onPagedListChanged(final j_2 myContentPagedList) {
		libraryRecyclerAdapter.submitList(myContentPagedList);
	}

	private void pauseDownload(final @NonNull MyContent myContent) {
		DownloadManager.INSTANCE.requestDownloadPause(myContent.toDownloadItemForKey());
	}

	/**
	 * Downloaded items play from the file, keyed by purchase id and preferred storage; items
	 * without downloaded content stream by their view sequence.
	 */
	private void playStreamingOrFile(final @NonNull MyContent myContent) {
		final ValidationKey validationKey;
		if (myContent.getDownloadedContent() != null) {
			final DownloadedContent downloadedContent = myContent.getDownloadedContent();
			validationKey = new ValidationKey.FilePlay(downloadedContent.getPurchaseId(), downloadedContent.getPriorityStorageType());
		} else {
			validationKey = new ValidationKey.Streaming(myContent.getViewSeq());
		}
		PlayerHost.INSTANCE.playWithScheme(getActivity(), validationKey);
	}

	private void onDownloadStateChanged(final MyContent downloadStateChangedMyContent) {
		libraryRecyclerAdapter.notifyItemChangedByDownloadEvent(downloadStateChangedMyContent);
	}

	private void requestSdCardRootAccessPermission() {
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).requestSdCardRootAccessPermission();
		}
	}

	private void showContents(final @NonNull MyContent myContent) {
		final FragmentActivity act = getActivity();
		if (ActivityUtils.isNotValid(act)) {
			return;
		}

		if (act instanceof MainActivity) {
			final MainActivity mainActvity = (MainActivity) act;
			final ProductKey productKey = myContent.getProductKey();
			final MediaType mediaType = myContent.getMediaType();
			// Only a broadcasting item that is not a season opens the episode page; movies and
			// broadcasting seasons open the contents detail page.
			if (mediaType == MediaType.BROADCASTING && !myContent.isSeason()) {
				mainActvity.addFragment(EpisodeDetailFragment.newInstance(productKey));
			} else {
				mainActvity.addFragment(ContentsDetailFragment.newInstance(mediaType, productKey));
			}
		}
	}

	private void showDownloadPopupMenu(final @NonNull View anchor, final @NonNull MyContent myContent) {
		final DownloadedContent downloadedContent;
		final DownloadState currentState;

		{
			downloadedContent = myContent.getDownloadedContent();
			// The state, derived from the item's downloaded content, decides both whether a popup
			// appears and which menus it holds.
			currentState = DownloadState.of(downloadedContent);
		}

		// No popup is shown when the current state offers no menus.
		if (!DownloadPopupMenuView.haveMenus(currentState)) {
			return;
		}

		final DownloadPopupMenuView downloadPopupMenuView = new DownloadPopupMenuView(getContext());
		downloadPopupMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		downloadPopupMenuView.setMenus(DownloadPopupMenuView.Menu.create(currentState)
										.toArray(new DownloadPopupMenuView.Menu[0])
		);

		final PopupWindow popup = PopupWindowUtils.create(downloadPopupMenuView);
		// The listener captures the popup so that onDownloadMenuSelected can dismiss it after
		// handling the choice.
		downloadPopupMenuView.setListener(menu -> onDownloadMenuSelected(myContent, popup, menu));
		PopupWindowUtils.showAsDropDownFit(popup, anchor);
	}

	private void showEditFragment() {
		// The edit screen works on the current paging, so without it the request is logged and
		// dropped.
		if (viewModel.getNPaging() == null) {
			NLogger.e(TAG, "showEditFragment", "cannot show EditFragment because NPaging is null");
			return;
		}
		final EditFragment editFragment = EditFragment.newInstance(EditType.Library.INSTANCE);
		editFragment.setCallback(this::getNPaging);
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).addFragment(editFragment);
		}
	}

	private void showFreeContents() {
		// Moves to free contents of the current sort category's media type, only when hosted in a
		// valid MainActivity.
		if (!(getActivity() instanceof MainActivity)) {
			return;
		}
		if (ActivityUtils.isNotValid(getActivity())) {
			return;
		}

		((MainActivity) getActivity()).moveFreeContents(viewModel.getCategory().getMediaType());
	}

	private void showLibrarySeriesFragment(final @NonNull MyContent myContent) {
		if (getActivity() instanceof MainActivity) {
			final LibrarySeriesFragment fragment = LibrarySeriesFragment.newInstance(new LibrarySeriesFragment.Params(myContent.getLibraryGroupSeq(),
																													  myContent.getViewSeq(),
																													  myContent.getMediaType(),
																													  myContent.getTitle()));
			((MainActivity) getActivity()).addFragment(fragment);
		}
	}

	private void showNetworkConnectionSnackBar(final boolean connected) {
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).showNetworkConnectionSnackBar(connected);
		}
	}

	private void showSortDialog(final View anchor) {
		final Context context = this.getContext();
		if (context == null) {
			return;
		}

		// The popup lists every category, with the current one marked as selected; a choice is
		// handled in onSortCategorySelected.
		final PopupMenuView<LibraryFilter.Category> popupMenuView = new PopupMenuView<LibraryFilter.Category>(context) {
			@Override
			public String getMenuText(final LibraryFilter.Category menu) {
				return ResourceUtils.getString(menu.getMenuStringResId());
			}
		};
		popupMenuView.setSelectedMenu(viewModel.getCategory());
		popupMenuView.setMenus(LibraryFilter.Category.values());

		final PopupWindow popupWindow = PopupWindowUtils.create(popupMenuView);
		popupMenuView.setListener(menu -> onSortCategorySelected(popupWindow, menu));

		// A y offset of minus the anchor's height lifts the drop-down so that it opens over the
		// sort button instead of below it.
		popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
	}

	/**
	 * The storage preference is the default; an existing download keeps the storage its entity
	 * reports, and falls back to the preference when none can be derived. Example: a file already
	 * on EXTERNAL stays EXTERNAL even if the preference now says internal.
	 */
	private void startDownload(final @NonNull MyContent myContent) {
		final DownloadedContent downloadedContent;
		StorageType storageType;

		{
			downloadedContent = myContent.getDownloadedContent();
			storageType = DefaultPreference.INSTANCE.getStorageLocation();
		}

		if (downloadedContent != null) {
			storageType = ObjectUtils.defaultIfNull(StorageType.of(downloadedContent.getDownloadEntity()),
										DefaultPreference.INSTANCE.getStorageLocation()
			);
		}

		// When external storage still needs access, the permission is requested and the download
		// is not started; the user has to choose restart again afterwards.
		if (storageType == StorageType.EXTERNAL) {
			if (SdCardUtils.shouldRequestAccess()) {
				requestSdCardRootAccessPermission();
				return;
			}
		}

		final ValidationKey.Download validationKey = new ValidationKey.Download(myContent.getViewSeq(), storageType);
		// The check runs asynchronously; its outcome arrives in onRightValidationResult.
		rightValidator.checkValidation(validationKey, this::onRightValidationResult);
	}

	private void subscribeUi() {
		// Observers use the view lifecycle, so they stop with the view while the view model
		// outlives it.
		viewModel.getObservableMyDataLoadStatus().observe(getViewLifecycleOwner(), this::onMyDataLoadStatusChanged);
		viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onPagedListChanged);
		viewModel.getObservableDownloadStateChangedItem().observe(getViewLifecycleOwner(), this::onDownloadStateChanged);
	}

	private void updateEmptyView(final @NonNull MediaType mediaType) {
		// The button text is a format string filled with the media type's display name.
		final String emptyButtonText = ResourceUtils.getString(R.string.show_free_contents_empty_button_text,
															   ResourceUtils.getString(mediaType.getStrResId())
		);
		binding.emptyView.setEmptyButtonText(emptyButtonText);
	}

	private void updateNetworkErrorView(final boolean connected) {
		if (binding == null) {
			return;
		}

		// The move-to-downloads button on the network error view is always enabled here.
		binding.networkErrorView.updateMoveDownloadContentsButton(true);
		binding.setIsNetworkConnected(connected);
	}

	@Override
	public String getKey() {
		return MyLNB.LIBRARY.name();
	}

	@Override
	public boolean isScrollToTop() {
		if (binding == null) {
			// With no view, the list is treated as being at the top.
			return true; // Binding이 null이면 최상단으로 간주한다.
		}

		final RecyclerView.LayoutManager layoutManager = binding.libraryRecyclerView.getLayoutManager();
		if (!(layoutManager instanceof LinearLayoutManager)) {
			return true;
		}

		// At the top means the first item is fully visible, or the list cannot scroll up any
		// further.
		return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0
				|| !ViewUtils.canScrollTop(binding.libraryRecyclerView);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater,
							 @Nullable final ViewGroup container,
							 @Nullable final Bundle savedInstanceState) {
		// The root is not attached here; the fragment framework adds it to the container.
		binding = FragmentLibraryBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	protected void loadBundle(@Nullable final Bundle args) {
		/*
		 * DO NOTHING.
		 */
	}

	@Override
	public void onNetworkConnectionChanged(final int connectionType, final boolean connected) {
		super.onNetworkConnectionChanged(connectionType, connected);
		// Keeps the network error view in step with connectivity after the base class has handled
		// the change.
		updateNetworkErrorView(connected);
	}

	@Override
	protected void saveBundle(@Nullable final Bundle outState) {
		/*
		 * DO NOTHING.
		 */
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The view model is scoped to this fragment and init runs on every view creation.
		viewModel = ViewModelProviders.of(this).get(LibraryViewModel.class);
		viewModel.init();

		rightValidator = new RightValidator(LifecycleKt.getCoroutineScope(getLifecycle()));
		rightValidationResultHandler = new RightValidationResultHandler(getContext(),
																		getParentFragmentManager()
		);

		// Views and the adapter are set up before subscribing, because the observers write to the
		// adapter and the binding.
		init();
		subscribeUi();
	}

	@Override
	public void refresh() {
		// Calls before the view or view model exist are ignored; otherwise the view model
		// invalidates its data so that the list reloads.
		if (binding == null || viewModel == null) {
			return;
		}

		viewModel.invalidate();
	}

	@Override
	public void scrollToTop(final boolean smoothScroll) {
		if (binding == null) {
			return;
		}

		// The app bar is expanded along with the scroll so that the sort header is visible again
		// at the top.
		if (smoothScroll) {
			binding.appBar.setExpanded(true, true);
			binding.libraryRecyclerView.smoothScrollToPosition(0);
		} else {
			binding.appBar.setExpanded(true, false);
			binding.libraryRecyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The screen view statistic is sent only when the fragment becomes visible to the user.
		if (isVisibleToUser) {
			AceClientManager.INSTANCE.sendSite(NewScreen.MY_SHELF);
		}
	}

}

/*
 * Shows the paged episode list of one season and lets the user pick episodes, change their order,
 * and buy or rent them. onViewCreated gets three view models: a paging model scoped to the parent
 * fragment that holds the list, order and page map; a screen model that holds the user context;
 * and the activity model, used for snack bars. init wires the views and the adapter, and
 * subscribeUi then pushes list and user-context changes into the binding. A purchase click either
 * loads every page or goes straight to purchase, which starts NPayActivity. A billing result comes
 * back through onActivityResult to showBillingSucceed, which shows a notice and refreshes the
 * list. Episode details open in the child container, and the list refreshes once that child stack
 * is empty.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.DialogFirstPurchasedBinding;
import com.nhn.android.navertv.databinding.FragmentEpisodeSeriesBinding;
import com.nhn.android.navertv.listener.OnEpisodeSeriesItemClickListener;
import com.nhn.android.navertv.listener.OnItemSelectionListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.npay.NPayActivity;
import com.nhn.android.navertv.npay.PurchaseModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.PageMap;
import com.nhn.android.navertv.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.ace.log.EpisodeSeriesAceLog;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.InitiateCheckoutBranchEvent;
import com.nhn.android.navertv.statistics.branch.event.PurchaseBranchEvent;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.paging.EpisodeSeriesPagedAdapter;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.PurchaseBenefitDialog;
import com.nhn.android.navertv.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.ui.model.UserContextUiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.viewmodel.EpisodePagingViewModel;
import com.nhn.android.navertv.ui.viewmodel.EpisodeSeriesViewModel;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

/**
 * 에피소드 시리즈 화면
 */
public class EpisodeSeriesFragment extends BaseFragment {
    /**
     * Keys shared by newInstance, loadBundle and saveBundle, so one set of names covers both the
     * arguments and the saved state.
     */
    private static final String ARGS_SEASON_VIEW_SEQ = "argsSeasonViewSeq";
    private static final String ARGS_SEASON_ITEM_SEQ = "argsSeasonItemSeq";
    private static final String ARGS_SEASON_PRODUCT_NAME = "argsSeasonProductName";
    private static final String ARGS_IS_SEASON_PURCHASED = "argsIsSeasonPurchased";
    private static final String ARGS_PURCHASE_TYPE = "argsPurchaseType";
    private static final String ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL = "argsReceivedSeasonDownloadCouponUiModel";
    private FragmentEpisodeSeriesBinding binding;
    private EpisodePagingViewModel episodePagingViewModel;
    private EpisodeSeriesViewModel viewModel;
    private MainActivityViewModel mainViewModel;
    /**
     * Builds the ProductKey used to fetch the user context, to build purchase models and to tag
     * purchase events.
     */
    private int seasonViewSeq;
    /**
     * Passed to the paging view model's reInit when the episode order changes.
     */
    private int seasonItemSeq;
    private String seasonProductName;
    /**
     * When true, the all-select container is made invisible; onUserContextChanged overwrites it
     * from fetched data.
     */
    private boolean isSeasonPurchased;
    /**
     * Stays PURCHASE unless loadBundle reads another value; it goes to the binding, the adapter,
     * purchase models, the snack bar text and every analytics call.
     */
    private PurchaseType purchaseType = PurchaseType.PURCHASE;
    private ReceivedDownloadCouponUiModel receivedSeasonDownloadCouponUiModel;
    /**
     * Runs purchase after the paging view model has loaded all pages; used only when all-select is
     * on at purchase time.
     */
    private final NPaging.LoadAllPageListener loadAllPageListener = this::purchase;


    public EpisodeSeriesFragment() {
        super();
        // required empty constructor
    }

    /**
     * Handed to the adapter: checking an item toggles its selection, and opening a detail needs a
     * positive view seq.
     */
    private final OnEpisodeSeriesItemClickListener onEpisodeSeriesItemClickListener = new OnEpisodeSeriesItemClickListener() {
        @Override
        public void onCheckEpisodeItem(int position) {
            selectItem(position);
            EpisodeSeriesAceLog.INSTANCE.checkEpisodeItemEvent(purchaseType);
        }

        @Override
        public void onShowEpisodeDetail(int position, EpisodeProductAndContextUiModel model) {
            // Items with a view seq of zero or less ignore the detail tap and log nothing.
            if (model.getViewSeq() > 0) {
                showEpisodeDetail(ProductKey.newInstanceFromViewSeq(model.getViewSeq()));
                EpisodeSeriesAceLog.INSTANCE.showEpisodeDetailEvent(purchaseType);
            }
        }
    };

    /**
     * The adapter reports select-all and the selected count here, and this listener keeps the
     * header check, its label and the purchase-button flag in step.
     */
    private final OnItemSelectionListener onItemSelectionListener = new OnItemSelectionListener() {
        @Override
        public void onAllItemSelected(boolean isSelected) {
            binding.allSelectCheck.setSelected(isSelected);
            // The label switches to the release text while everything is selected and back to the
            // all-select text otherwise.
            binding.allSelectText.setText(ResourceUtils.getString(isSelected ? R.string.selected_release : R.string.all_select));
        }

        @Override
        public void onSelectedItemCountChanged(int count) {
            binding.setHasSelectedItem(count > 0);
        }
    };

    /**
     * One single-click-guarded listener serves both order buttons; the view id picks the order, so
     * orderByFirst gives FIRST and any other view gives RECENTLY.
     */
    private final View.OnClickListener onEpisodeOrderByClickListener = OnSingleClickListener.wrap(new View.OnClickListener() {
        @NonNull
        private EpisodeOrderBy getEpisodeOrderBy(View view) {
            return view.getId() == binding.orderByFirst.getId() ? EpisodeOrderBy.FIRST : EpisodeOrderBy.RECENTLY;
        }

        @Override
        public void onClick(View view) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }
            EpisodeOrderBy episodeOrderBy = getEpisodeOrderBy(view);
            // Tapping the order that is already active reloads nothing and logs nothing.
            if (episodePagingViewModel.getEpisodeOrderBy() == episodeOrderBy) {
                return;
            }
            setEpisodeOrderBySelected(episodeOrderBy);
            // The selection, including the paging view model's select-all flag, is cleared before
            // the list is rebuilt in the new order.
            selectAll(false);
            episodePagingViewModel.notifyEpisodeOrderByChanged(episodeOrderBy);
            // Rebuilds the paged list for this season in the new order, with null as the third
            // argument.
            episodePagingViewModel.reInit(seasonItemSeq, episodeOrderBy, null);
            EpisodeSeriesAceLog.INSTANCE.episodeOrderByClickEvent(purchaseType, episodeOrderBy);
        }
    });

    private final View.OnClickListener onBackButtonClickListener = OnSingleClickListener.wrap(this::onBackButtonClick);

    /**
     * Returns the BaseFragment in the child container, or null when this fragment or its child
     * manager is not valid, the container is empty, or it holds another fragment type.
     */
    @Nullable
    BaseFragment getCurrentChildFragment() {
        if (FragmentUtils.isNotValid(this) || FragmentManagerUtils.isNotValid(getChildFragmentManager())) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(binding.childFragmentContainer.getId());
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEpisodeSeriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no valid parent, it returns before any view model is obtained, init runs or
        // observers are attached.
        if (FragmentUtils.isNotValid(getParentFragment())) {
            return;
        }
        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class);
        // Scoped to the parent fragment, so the paged list, order and page map are shared with it
        // rather than owned by this fragment.
        episodePagingViewModel = ViewModelProviders.of(getParentFragment()).get(EpisodePagingViewModel.class);
        viewModel = ViewModelProviders.of(this).get(EpisodeSeriesViewModel.class);
        EpisodeSeriesAceLog.INSTANCE.sendSite();
        init();
        subscribeUi();
    }

    @Override
    public void onDestroyView() {
        // Removes the payment callback that init registered, so it is bound to this view's
        // lifetime.
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);
        super.onDestroyView();
    }

    /**
     * Returns silently when there is no page map or the total count is -1. A total of 30 or more
     * shows a toast and keeps the current selection. For example, with a total of 12 and the check
     * clear, isSelected becomes true and every item is selected.
     */
    private void toggleAllSelect(View view) {
        EpisodeSeriesAceLog.INSTANCE.allSelectOnClickEvent(purchaseType);
        PageMap<Integer, EpisodeProductAndContextUiModel> pageMap = episodePagingViewModel.getPageMap();
        if (pageMap == null) {
            return;
        }
        int totalCount = pageMap.getTotalCount();
        if (totalCount == -1) {
            return;
        }
        if (totalCount >= 30) {
            NToast.showLong(R.string.error_max_select_item_exceed);
            return;
        }
        boolean isSelected = !binding.allSelectCheck.isSelected();
        selectAll(isSelected);
        binding.setHasSelectedItem(isSelected);
    }

    /**
     * With all-select on, loadAllPage is asked for every page and then calls purchase through
     * loadAllPageListener; otherwise purchase runs at once with the current selection.
     */
    private void onPurchaseButtonClick(View view) {
        if (binding.allSelectCheck.isSelected()) {
            episodePagingViewModel.loadAllPage(loadAllPageListener);
            return;
        }
        purchase();
    }

    /**
     * A payment reported by the player delegate reloads only the episodes, not the user context.
     */
    private void onPaymentCompleted(NPaymentCompletedModel model) {
        refreshEpisodes();
    }

    @Nullable
    private EpisodeSeriesPagedAdapter getEpisodeSeriesPagedAdapter() {
        RecyclerView.Adapter adapter = binding.episodeList.getAdapter();
        return adapter instanceof EpisodeSeriesPagedAdapter ? (EpisodeSeriesPagedAdapter) adapter : null;
    }

    /**
     * Never null: an empty list comes back when the RecyclerView's adapter is not an
     * EpisodeSeriesPagedAdapter.
     */
    @NonNull
    private List<EpisodeProductAndContextUiModel> getSelectedItemList() {
        EpisodeSeriesPagedAdapter pagedAdapter = getEpisodeSeriesPagedAdapter();
        if (pagedAdapter == null) {
            return Collections.emptyList();
        }
        return pagedAdapter.getSelectedItemList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a null intent and any result code other than 2201.
        if (data == null || resultCode != 2201) {
            return;
        }
        // The unwrapped model may be null; showBillingSucceed treats null as "just refresh".
        showBillingSucceed((NPaymentCompletedModel) Parcels.unwrap(data.getParcelableExtra("resultNPaymentCompletedModel")));
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
        EpisodeSeriesAceLog.INSTANCE.backButtonClickEvent(purchaseType);
    }

    /**
     * The adapter is set before notifyAllSelectVisibilityChanged, so the selection check reads
     * this new adapter; the payment callback added at the end is removed in onDestroyView.
     */
    private void init() {
        binding.setPurchaseType(purchaseType);
        setEpisodeOrderBySelected(episodePagingViewModel.getEpisodeOrderBy());
        binding.allSelectContainer.setOnClickListener(this::toggleAllSelect);
        binding.allSelectText.setText(ResourceUtils.getString(R.string.all_select));
        binding.purchaseButton.setOnClickListener(OnSingleClickListener.wrap(this::onPurchaseButtonClick));
        binding.setHasSelectedItem(false);
        // The adapter receives both listeners and the purchase type, and its selection state is
        // what purchase later reads.
        binding.episodeList.setAdapter(new EpisodeSeriesPagedAdapter(onEpisodeSeriesItemClickListener, onItemSelectionListener, purchaseType));
        notifyAllSelectVisibilityChanged();
        binding.orderByRecently.setOnClickListener(onEpisodeOrderByClickListener);
        binding.orderByFirst.setOnClickListener(onEpisodeOrderByClickListener);
        binding.titleWithBackView.setOnBackButtonListener(onBackButtonClickListener);
        binding.titleWithBackView.setTitleWithVisibility(seasonProductName);
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this, this::onPaymentCompleted);
    }

    /**
     * Hands the list to the adapter and shows a total in the subtitle. A size of 24 formats
     * total_episode_count with 24, size 0 shows an empty subtitle, and a null list leaves the
     * subtitle as it was.
     */
    private void onEpisodeListChanged(PagedList<EpisodeProductAndContextUiModel> pagedList) {
        if (binding.episodeList.getAdapter() instanceof EpisodeSeriesPagedAdapter) {
            ((EpisodeSeriesPagedAdapter) binding.episodeList.getAdapter()).submitList(pagedList);
        }
        if (pagedList != null) {
            int size = pagedList.size();
            String countText = "";
            if (size > 0) {
                countText = ResourceUtils.getString(R.string.total_episode_count, size);
            }
            binding.titleWithBackView.setSubtitleWithVisibility(countText);
        }
    }

    private void onUserContextChanged(UserContextUiModel model) {
        if (model == null) {
            return;
        }
        // The season counts as purchased when the user context reports it available for this
        // purchase type with true as the second argument; the header visibility is then
        // recomputed.
        isSeasonPurchased = model.isAvailable(purchaseType, true);
        notifyAllSelectVisibilityChanged();
    }

    /**
     * Fires on child stack changes; once no child fragment, such as an episode detail, is left, it
     * refetches the user context and the episodes.
     */
    @Override
    protected void onChildBackStackChanged() {
        if (getCurrentChildFragment() == null) {
            refresh();
        }
    }

    /**
     * Refetches the user context only when this fragment is the latest on MainActivity's back
     * stack; the host activity is cast to MainActivity here.
     */
    @Override
    protected void onParentBackStackChanged() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }
        if (this.equals(((MainActivity) activity).getLatestFragmentOnBackStack())) {
            viewModel.fetchUserContext(ProductKey.newInstanceFromViewSeq(seasonViewSeq));
        }
    }

    /**
     * Stores all six values under the keys loadBundle reads; the coupon model may be null and is
     * wrapped with Parcels either way.
     */
    public static EpisodeSeriesFragment newInstance(int seasonViewSeq, int seasonItemSeq, String seasonProductName, boolean isSeasonPurchased, @Nullable ReceivedDownloadCouponUiModel receivedSeasonDownloadCouponUiModel, PurchaseType purchaseType) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SEASON_VIEW_SEQ, seasonViewSeq);
        args.putInt(ARGS_SEASON_ITEM_SEQ, seasonItemSeq);
        args.putString(ARGS_SEASON_PRODUCT_NAME, seasonProductName);
        args.putBoolean(ARGS_IS_SEASON_PURCHASED, isSeasonPurchased);
        args.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(receivedSeasonDownloadCouponUiModel));
        args.putSerializable(ARGS_PURCHASE_TYPE, purchaseType);
        EpisodeSeriesFragment fragment = new EpisodeSeriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void notifyAllSelectVisibilityChanged() {
        // INVISIBLE keeps the container's layout space while hiding it, so the header does not
        // shift when the season turns out to be purchased.
        binding.allSelectContainer.setVisibility(isSeasonPurchased ? View.INVISIBLE : View.VISIBLE);
        List<EpisodeProductAndContextUiModel> selectedItemList = getSelectedItemList();
        binding.setHasSelectedItem(!selectedItemList.isEmpty());
    }

    /**
     * A null bundle leaves the field defaults: zeros, null name and coupon, false, and
     * PurchaseType.PURCHASE.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            seasonViewSeq = savedInstanceState.getInt(ARGS_SEASON_VIEW_SEQ);
            seasonItemSeq = savedInstanceState.getInt(ARGS_SEASON_ITEM_SEQ);
            seasonProductName = savedInstanceState.getString(ARGS_SEASON_PRODUCT_NAME);
            isSeasonPurchased = savedInstanceState.getBoolean(ARGS_IS_SEASON_PURCHASED);
            receivedSeasonDownloadCouponUiModel = (ReceivedDownloadCouponUiModel) Parcels.unwrap(savedInstanceState.getParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL));
            purchaseType = (PurchaseType) savedInstanceState.getSerializable(ARGS_PURCHASE_TYPE);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putInt(ARGS_SEASON_VIEW_SEQ, seasonViewSeq);
            outState.putInt(ARGS_SEASON_ITEM_SEQ, seasonItemSeq);
            outState.putString(ARGS_SEASON_PRODUCT_NAME, seasonProductName);
            outState.putBoolean(ARGS_IS_SEASON_PURCHASED, isSeasonPurchased);
            outState.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(receivedSeasonDownloadCouponUiModel));
            outState.putSerializable(ARGS_PURCHASE_TYPE, purchaseType);
        }
    }

    /**
     * Builds a streaming validation key for the episode and hands it to PlayerHost; nothing
     * happens when the activity is not valid.
     */
    private void playWithScheme(int viewSeq) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }
        ValidationKey.Streaming validationKey = new ValidationKey.Streaming(viewSeq);
        PlayerHost.INSTANCE.playWithScheme(activity, validationKey);
    }

    /**
     * Stops with a toast when offline. It then builds purchase models from the selected items and
     * starts NPayActivity for a result when the activity is valid. Analytics and the checkout
     * event are sent even when the activity is invalid, and the checkout event reads the selected
     * list a second time.
     */
    private void purchase() {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }
        List<PurchaseModel> purchaseModels = viewModel.getPurchaseModels(purchaseType, seasonViewSeq, getSelectedItemList());
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isValid(activity)) {
            NPayActivity.startActivityForResult(activity, purchaseModels);
        }
        EpisodeSeriesAceLog.INSTANCE.purchaseClickEvent(purchaseType);
        BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(getSelectedItemList(), seasonProductName, seasonViewSeq, purchaseType));
    }

    private void refresh() {
        viewModel.fetchUserContext(ProductKey.newInstanceFromViewSeq(seasonViewSeq));
        refreshEpisodes();
    }

    /**
     * Invalidates the paged data from the first visible position so the reload starts near the
     * current scroll; with no visible item, LinearLayoutManager reports NO_POSITION (-1), and that
     * value is passed on.
     */
    private void refreshEpisodes() {
        RecyclerView.LayoutManager layoutManager = binding.episodeList.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            episodePagingViewModel.invalidateAt(firstVisibleItemPosition);
        }
    }

    /**
     * Keeps three places in step: the adapter's selection, the binding's selected flag and the
     * paging view model's select-all flag.
     */
    private void selectAll(boolean isSelected) {
        EpisodeSeriesPagedAdapter pagedAdapter = getEpisodeSeriesPagedAdapter();
        if (pagedAdapter != null) {
            pagedAdapter.selectAll(isSelected);
        }
        binding.setHasSelectedItem(isSelected);
        episodePagingViewModel.setSelectAll(isSelected);
    }

    private void selectItem(int position) {
        EpisodeSeriesPagedAdapter pagedAdapter = getEpisodeSeriesPagedAdapter();
        if (pagedAdapter != null) {
            pagedAdapter.selectItem(position);
        }
    }

    private void setEpisodeOrderBySelected(@NonNull EpisodeOrderBy episodeOrderBy) {
        binding.orderByFirst.setSelected(episodeOrderBy == EpisodeOrderBy.FIRST);
        binding.orderByRecently.setSelected(episodeOrderBy == EpisodeOrderBy.RECENTLY);
    }

    /**
     * After a purchase, selection is cleared first. A null model only refreshes. Otherwise exactly
     * one notice is shown, in this priority: the first-purchase dialog, then the benefit dialog
     * when there is a reward, then a snack bar.
     */
    private void showBillingSucceed(@Nullable NPaymentCompletedModel model) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }
        selectAll(false);
        binding.setHasSelectedItem(false);
        if (model == null) {
            refresh();
            return;
        }
        if (model.isFirstPurchased()) {
            showFirstPurchasedDialog();
        } else if (model.hasReward()) {
            showPurchaseBenefitDialog(model.getPurchaseProductResultUiModel());
        } else {
            showPurchasedHasNotRewardOnSnackBar();
        }
        // The purchase event needs a positive season view seq and a non-blank product name.
        if (seasonViewSeq > 0 && StringUtils.isNotBlank(seasonProductName)) {
            BranchEventManager.INSTANCE.send(new PurchaseBranchEvent(model, seasonViewSeq, seasonProductName));
        }
        refresh();
        // For example, a result with one product and QUICK_VIEW opens that product's detail and
        // also starts playback of its view seq.
        boolean isSingleProductQuickViewCompleted = model.hasSingleProduct() && model.getQuickViewType() == QuickViewType.QUICK_VIEW;
        if (isSingleProductQuickViewCompleted) {
            showEpisodeDetail(model.getPurchasedProductKeyAtFirstProduct());
            playWithScheme(model.getViewSeqAtFirstProduct());
        }
    }

    /**
     * Stops with a toast when offline. The detail is added to the child container with the coupon
     * model and the current order; removing it later triggers onChildBackStackChanged and a
     * refresh.
     */
    private void showEpisodeDetail(ProductKey productKey) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }
        EpisodeDetailFragment fragment = EpisodeDetailFragment.newInstance(productKey, receivedSeasonDownloadCouponUiModel, episodePagingViewModel.getEpisodeOrderBy());
        FragmentSupportUtils.addFragment(getChildFragmentManager(), binding.childFragmentContainer.getId(), fragment);
    }

    /**
     * The OK button dismisses with state loss allowed, so the dismissal does not depend on whether
     * state was already saved.
     */
    private void showFirstPurchasedDialog() {
        DialogFirstPurchasedBinding dialogFirstPurchasedBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_first_purchased, null, false);
        ColorfulDialog colorfulDialog = new ColorfulDialog.Builder()
                .setContentsView(dialogFirstPurchasedBinding.getRoot())
                .build();
        dialogFirstPurchasedBinding.okButton.setOnClickListener(view -> {
            if (colorfulDialog != null) {
                colorfulDialog.dismissAllowingStateLoss();
            }
        });
        // Shown through the parent fragment manager rather than this fragment's child manager.
        colorfulDialog.show(getParentFragmentManager(), ColorfulDialog.TAG);
    }

    /**
     * The coupon action casts the activity to MainActivity before checking validity and moves to
     * the coupon menu; the cash action checks the type with instanceof and adds the charged-cash
     * list.
     */
    private void showPurchaseBenefitDialog(PurchaseProductResultUiModel resultUiModel) {
        PurchaseBenefitDialog dialog = PurchaseBenefitDialog.newInstance(NewScreen.TV_EPISODE_LIST, resultUiModel);
        dialog.setListener(new PurchaseBenefitDialog.OnListener() {
            @Override
            public void onClickShowAllOfReceivedCoupon() {
                MainActivity activity = (MainActivity) getActivity();
                if (ActivityUtils.isValid(activity)) {
                    activity.moveMyLNB(MyLNB.COUPON);
                }
            }

            @Override
            public void onClickShowAllOfReceivedFreeCash() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity())
                            .addFragment(MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU));
                }
            }
        });
        dialog.show(getParentFragmentManager(), PurchaseBenefitDialog.class.getSimpleName());
    }

    private void showPurchasedHasNotRewardOnSnackBar() {
        // PURCHASE picks the purchase-complete text, and any other purchase type picks the
        // rental-complete text.
        String snackBarMessage = getString(purchaseType == PurchaseType.PURCHASE ? R.string.snack_bar_completed_purchase_product : R.string.snack_bar_completed_rental_product);
        mainViewModel.notifyCustomSnackBar(mainViewModel.createDefaultCustomSnackBarBuilder(new SpannableStringBuilder(snackBarMessage), false));
    }

    /**
     * Both observers are bound to the view lifecycle owner, so they stop delivering when the view
     * is destroyed.
     */
    private void subscribeUi() {
        episodePagingViewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onEpisodeListChanged);
        viewModel.getObservableUserContextUiModel().observe(getViewLifecycleOwner(), this::onUserContextChanged);
    }
}

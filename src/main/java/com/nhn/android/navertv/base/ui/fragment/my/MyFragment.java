/*
 * Builds the "My" screen: a collapsing app bar holding the login name, cash balance, voucher
 * rights and a horizontal watch-history list, above a ViewPager of child pages tied to a
 * ChainTabLayout. onViewCreated gets a fragment-scoped MyViewModel and an activity-scoped
 * MainActivityViewModel, subscribes to the model's LiveData, wires the views in init(), and then
 * registers two preference listeners that onDestroyView removes. Header data flows from
 * MyViewModel.fetchData through the observers into the views. Swipe refresh, login changes and
 * network changes all go through refreshTopContentsAndCurrentMyLNB. The app bar offset and the
 * current child page's scroll state together decide whether swipe refresh is enabled, and
 * scroll-to-top requests are deferred to one reusable posted Runnable.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.databinding.FragmentMyBinding;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener;
import com.nhn.android.navertv.base.membership.MembershipManager;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.network.client.model.profile.Profile;
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.preference.AppConfigPreference;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.adapter.my.MyPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.my.WatchHistoryRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.SettingFragment;
import com.nhn.android.navertv.base.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.base.ui.view.MigrationButtonWrapper;
import com.nhn.android.navertv.base.ui.view.NewBadgeView;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.MyViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.MaskingUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Implements Scrollable so a host can ask whether this screen is at its top and ask it to scroll
 * back there.
 */
public class MyFragment extends BaseFragment implements Scrollable {
    private FragmentMyBinding binding;
    private MyViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    @Nullable
    private MyPagerAdapter myPagerAdapter;
    /**
     * A single shared instance, so scrollToTopWithAppBar can cancel a pending post and overwrite
     * its fields; only the latest request runs.
     */
    private final ScrollToTopWithAppBarRunnable scrollToTopWithAppBarRunnable = new ScrollToTopWithAppBarRunnable();
    /**
     * True while the app bar offset is 0, meaning fully expanded. It starts true before any offset
     * callback arrives, and both isScrollToTop and scrollToTop read it.
     */
    private boolean isAppBarExpanded = true;
    private WatchHistoryRecyclerViewAdapter watchHistoryAdapter;
    /**
     * Each of the three watched DefaultPreference keys refreshes one header element, reading the
     * current value back from the preference singleton rather than from the passed
     * SharedPreferences. It is registered last in onViewCreated, so the views it touches are
     * already set up.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if (StringUtils.equals(key, "newDownloadComplete")) {
            updateNewDownloadCompleteBadge(DefaultPreference.INSTANCE.isNewDownloadComplete());
        } else if (StringUtils.equals(key, "support_membership")) {
            updateMembershipRightStatus(DefaultPreference.INSTANCE.hasMembershipRights());
        } else if (StringUtils.equals(key, "USABLE_VOUCHER_NAME")) {
            updateVoucherName(DefaultPreference.INSTANCE.getUsableVoucherName());
        }
    };
    /**
     * Changing this AppConfigPreference key re-evaluates voucher visibility, because
     * updateMembershipRightStatus gates on AppConfigPreference.shouldVoucherInfoExposure as well
     * as on the user's rights.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener appConfigSharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if (StringUtils.equals(key, "voucherInfoExposureVersionCode")) {
            updateMembershipRightStatus(DefaultPreference.INSTANCE.hasMembershipRights());
        }
    };

    /**
     * Nothing is read from or written to the bundle; screen state is rebuilt from the view model
     * and the preferences.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {

    }

    @NonNull
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Builds the "unknown cash" label from the has_cash_unknown string, colouring the
     * R.string.unknown part with the secondary text colour. It is shared by the logged-out path
     * and the null cash-result path.
     */
    private CharSequence getUnknownHasCashText() {
        return new TextHighlighter.Builder(getContext())
                .setRawText(R.string.has_cash_unknown)
                .addHighlight(new TextHighlighter.Highlight.Builder(R.string.unknown)
                        .setColorResId(R.color.color_secondary_text)
                        .build())
                .build()
                .get();
    }

    @Override
    public String getKey() {
        return Menu.MY.getKey();
    }

    /**
     * Runs from onViewCreated after subscribeUi. LiveData delivers to observers only once the view
     * lifecycle is started, so watchHistoryAdapter is already assigned here before the
     * watch-history observer first uses it.
     */
    private void init() {
        initSwipeRefresh();
        initCastButton();
        initAppbarLayout();
        // The String overload is chosen here with the full ID as returned; the profile observer
        // later replaces this text with a nickname or masked ID.
        initLoginInfo(NidLoginManager.INSTANCE.getNaverFullId());
        initChargePayPointButton();
        initMembershipRightsInfo();
        initSettingButton();
        initWatchHistoryAdapter();
        initMyViewPager();
        initMigrationButton();
    }

    private void initAppbarLayout() {
        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. The
        // pager's bottom margin is the bar height plus that offset: a 600px bar scrolled by -200
        // gives 400, and fully collapsed at -600 gives 0. Margins are set and layout requested
        // only when the value actually changes.
        binding.appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            isAppBarExpanded = verticalOffset == 0;
            binding.swipeRefresh.setEnabled(isScrollToTop());

            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.myViewPager.getLayoutParams();
            final int newBottomMargin = appBarLayout.getMeasuredHeight() + verticalOffset;
            if (layoutParams.bottomMargin != newBottomMargin) {
                layoutParams.setMargins(0, 0, 0, newBottomMargin);
                binding.myViewPager.requestLayout();
            }
        });
        // When the app bar's height changes, for example 500px to 560px after header content is
        // shown, the pager re-layout is posted rather than requested in the middle of the current
        // layout pass.
        binding.appbar.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (view != binding.appbar) {
                return;
            }

            if ((oldBottom - oldTop) != (bottom - top)) {
                binding.myViewPager.post(binding.myViewPager::requestLayout);
            }
        });
    }

    private void initCastButton() {
        // The LifecycleCastButton observer follows this fragment's lifecycle; the click handler
        // here only sends the NClick statistic.
        getLifecycle().addObserver(new LifecycleCastButton(requireContext(), binding.castButton));
        binding.castButton.setOnClickListener((v)->{
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.CAST_BUTTON, NewAction.CLICK);
        });
    }

    private void initChargePayPointButton() {
        // OnSingleClickListener wraps the handler; the click asks the activity-scoped view model
        // to add MyCashFragment, then sends the statistic.
        binding.myCashWithVoucherLayer.chargeCashButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            mainActivityViewModel.requestAddTargetFragment(MyCashFragment.newInstance(), true);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.CHARGING, NewAction.CLICK);
        }));
    }

    /**
     * Uses the nickname when a profile is present, otherwise the masked full ID. The String
     * overload still checks login state, so a non-null profile while logged out shows the login
     * prompt.
     */
    private void initLoginInfo(@Nullable Profile profile) {
        initLoginInfo((profile != null) ? profile.getNickName() : MaskingUtils.applyMaskingUserId(NidLoginManager.INSTANCE.getNaverFullId()));
    }

    /**
     * Reads the current voucher name and rights once; later changes arrive through the preference
     * listeners.
     */
    private void initMembershipRightsInfo() {
        final DefaultPreference pref = DefaultPreference.INSTANCE;

        updateVoucherName(pref.getUsableVoucherName());
        updateMembershipRightStatus(pref.hasMembershipRights());

        // Opens the voucher page in an external browser. A blank URL logs a warning and returns
        // before the statistic is sent.
        binding.myCashWithVoucherLayer.myVoucherButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            final String myVoucherInfoUrl = MembershipManager.INSTANCE.getMyVoucherInfoUrl();

            if (StringUtils.isBlank(myVoucherInfoUrl)) {
                NLogger.w(MyFragment.class.getSimpleName(), "initMembershipRightsInfo", "myVoucherInfoUrl is empty");
                return;
            }

            BrowserUtils.launchExternalBrowser(getContext(), myVoucherInfoUrl);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.MY_VOUCHER, NewAction.CLICK);
        }));
    }

    /**
     * Shows the ID only when logged in and the ID is not blank. Otherwise it shows the login
     * prompt and puts the cash area in the same unknown state as updateCashStatus(null). The
     * logged-in branch leaves the cash views alone; they become visible again only through
     * updateCashStatus with a non-null result.
     */
    private void initLoginInfo(String loginId) {
        if (NidLoginManager.INSTANCE.isLoggedIn() && StringUtils.isNotBlank(loginId)) {
            binding.loginName.setText(loginId);
        } else {
            // NOTE: 로그아웃 상태이거나 로그인 아이디가 없음
            binding.loginName.setText(getString(R.string.need_to_naver_login));

            // NOTE: 로그아웃 되었을때 보유 캐시(unknown)/visibility 관련 업데이트
            binding.myCashWithVoucherLayer.hasCashBalance.setText(getUnknownHasCashText());
            binding.myCashWithVoucherLayer.hasCashBalanceText.setVisibility(View.GONE);
            binding.myCashWithVoucherLayer.chargeCashButton.setVisibility(View.GONE);
            binding.myCashWithVoucherLayer.myCashIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped when the activity fails ActivityUtils.isNotValid; otherwise MigrationButtonWrapper
     * handles the button.
     */
    private void initMigrationButton() {
        final FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        MigrationButtonWrapper.delegate(activity, binding.migrationButton);
    }

    /**
     * Pages are created through the child fragment manager. If it is not valid, myPagerAdapter
     * stays null, which is why every caller null-checks it; page items are supplied later by
     * updateMyViewPager.
     */
    private void initMyViewPager() {
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(childFragmentManager)) {
            return;
        }

        myPagerAdapter = new MyPagerAdapter(childFragmentManager);
        binding.myViewPager.setAdapter(myPagerAdapter);
        binding.myViewPager.addOnPageChangeListener(new ChainTabLayout.TabLayoutOnPageChangeListener(binding.myTabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Selecting the download page clears the new-download flag that
                // updateNewDownloadCompleteBadge reads.
                if (position == MyLNB.DOWNLOAD.getIndex()) {
                    DefaultPreference.INSTANCE.setNewDownloadComplete(false);
                }

                // The statistic category is derived from the adapter's current items and the
                // selected position.
                if(myPagerAdapter != null){
                    AceClientManager.INSTANCE.sendNClick(
                            NewScreen.MY,
                            NClickDataParser.categoryOfMyTabPosition(myPagerAdapter.getItems(), position),
                            NewAction.CLICK
                            );
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swipe refresh stays disabled while the pager is being dragged or is settling, so
                // a horizontal swipe cannot start a refresh; it is re-enabled only at idle and
                // only when the screen is at its top.
                super.onPageScrollStateChanged(state);

                // state 0: scroll idle
                binding.swipeRefresh.setEnabled(MyFragment.this.isScrollToTop() && (state == 0));
            }
        });
        // The tabs are built from the pager adapter; updateTabLayout later replaces their views
        // with badge views.
        binding.myTabLayout.setupWithViewPager(binding.myViewPager, true);
    }

    private void initSettingButton() {
        binding.settingButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            mainActivityViewModel.requestAddTargetFragment(SettingFragment.newInstance(), true);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.SETTING, NewAction.CLICK);
        }));
    }

    /**
     * Pull-to-refresh reloads the header data, the current page, and the favorite page.
     */
    private void initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::refreshTopContentsAndCurrentMyLNB);
    }

    /**
     * A close click logs and opens the delete confirmation. A play click asks the view model for a
     * validation key, which comes back through the observer in subscribeUi to playVideo. Item
     * spacing dimensions are truncated to int by the cast.
     */
    private void initWatchHistoryAdapter() {
        watchHistoryAdapter = new WatchHistoryRecyclerViewAdapter(new WatchHistoryClickListener() {
            @Override
            public void onCloseButtonClick(@NonNull WatchHistoryUiModel item) {
                AceClientManager.INSTANCE.sendNClick(
                        NewScreen.MY,
                        NewCategory.WATCHING_LIST,
                        NewAction.DELETE)
                ;
                showDeleteWatchHistoryDialog(item);
            }

            @Override
            public void onPlayButtonClick(@NonNull WatchHistoryUiModel item) {
                // When the activity is not valid, no key is requested and no statistic is sent.
                if (ActivityUtils.isNotValid(getActivity())) {
                    return;
                }

                viewModel.fetchWatchHistoryValidationKey(item);
                AceClientManager.INSTANCE.sendNClick(
                        NewScreen.MY,
                        NewCategory.WATCHING_LIST,
                        NewAction.PLAY);
            }
        });
        binding.watchHistoryRecyclerView.setAdapter(watchHistoryAdapter);
        binding.watchHistoryRecyclerView.addItemDecoration(new HorizontalItemDecoration(
                (int) getResources().getDimension(R.dimen.watch_history_item_horizontal_spacing),
                (int) getResources().getDimension(R.dimen.watch_history_item_edge_spacing)));
    }

    /**
     * Defaults to true when there is no view or adapter yet, or when the current child fails
     * FragmentUtils.isValid. Otherwise the bar must be expanded and the child at its top: expanded
     * with the child at top gives true, while a collapsed bar gives false whatever the child
     * reports.
     */
    @Override
    public boolean isScrollToTop() {
        boolean scrollToTop = true;

        if ((binding != null) && (myPagerAdapter != null)) {
            final MyChildFragment fragment = myPagerAdapter.getMyChildFragment(binding.myViewPager.getCurrentItem());
            if (FragmentUtils.isValid(fragment)) {
                scrollToTop = isAppBarExpanded && fragment.isScrollToTop();
            }
        }

        return scrollToTop;
    }

    /**
     * A no-op without a view or adapter. An index greater than the page count is rejected;
     * otherwise a non-smooth switch is posted, which also scrolls that page up and expands the
     * bar.
     */
    public void moveMyLNB(@NonNull MyLNB myLNB) {
        if (binding == null) {
            return;
        }

        final PagerAdapter adapter = binding.myViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        final int count = adapter.getCount();
        final int myLNBIndex = myLNB.getIndex();

        if (myLNBIndex > count) {
            return;
        }

        scrollToTopWithAppBar(false, myLNBIndex);
    }

    /**
     * Works only after both the view and the adapter exist.
     */
    private void refreshCurrentChildFragment() {
        if ((binding == null) || (myPagerAdapter == null)) {
            return;
        }

        final int currentPosition = binding.myViewPager.getCurrentItem();
        final int myFavoritePosition = MyLNB.FAVORITE.getIndex();
        final MyChildFragment currentFragment = myPagerAdapter.getMyChildFragment(currentPosition);
        final MyChildFragment myFavoriteFragment = myPagerAdapter.getMyChildFragment(myFavoritePosition);

        // NOTE: 현재 페이지와 찜한방송의 페이지는 항상 새로고침
        if (FragmentUtils.isValid(myFavoriteFragment)) {
            myFavoriteFragment.refresh();
        }

        // When the current page is the favorite page, this check keeps it from being refreshed a
        // second time.
        if ((currentPosition != myFavoritePosition) && FragmentUtils.isValid(currentFragment)) {
            currentFragment.refresh();
        }
    }

    /**
     * Refreshes the single page at the given LNB index, if that child fragment passes
     * FragmentUtils.isValid.
     */
    public void refreshMyLNB(MyLNB myLNB) {
        if (binding == null || myPagerAdapter == null) {
            return;
        }


        MyChildFragment myChildFragment = myPagerAdapter.getMyChildFragment(myLNB.getIndex());
        if (FragmentUtils.isValid(myChildFragment)) {
            myChildFragment.refresh();
        }
    }

    /**
     * viewModel is null until onViewCreated, so calls that come earlier do nothing.
     */
    public void refreshTopContents() {
        if (viewModel != null) {
            viewModel.fetchData();
        }
    }

    /**
     * Shared entry point for swipe refresh, login changes and network changes.
     */
    public void refreshTopContentsAndCurrentMyLNB() {
        refreshTopContents();
        refreshCurrentChildFragment();
    }

    /**
     * The pending post is removed before the fields are overwritten, so two quick calls result in
     * one run using the later values. Posting to the root view defers the work until after the
     * current message, such as a layout pass.
     */
    private void scrollToTopWithAppBar(final boolean smoothScrolling, int index) {
        binding.getRoot().removeCallbacks(scrollToTopWithAppBarRunnable);

        scrollToTopWithAppBarRunnable.smoothScrolling = smoothScrolling;
        scrollToTopWithAppBarRunnable.index = index;

        binding.getRoot().post(scrollToTopWithAppBarRunnable);
    }

    /**
     * The dialog is shown in the parent fragment manager and skipped if it is not valid. Only the
     * positive button removes the item through the view model; the negative button only logs.
     */
    private void showDeleteWatchHistoryDialog(final WatchHistoryUiModel item) {
        final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }

        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.delete_watch_history)
                .setPositiveButtonText(getString(R.string.delete))
                .setNegativeButtonText(getString(R.string.cancel))
                .setCancelable(true)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialogFragment) {
                        AceClientManager.INSTANCE.sendNClick(
                                NewScreen.MY,
                                NewCategory.WATCHING_LIST_DELETE_POPUP,
                                NewAction.CANCEL
                        );
                    }

                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                        viewModel.removeWatchHistory(item);
                        AceClientManager.INSTANCE.sendNClick(
                                NewScreen.MY,
                                NewCategory.WATCHING_LIST_DELETE_POPUP,
                                NewAction.OK
                        );
                    }
                })
                .build()
                .show(fragmentManager, ConfirmDialog.TAG);
    }

    /**
     * All four observers are bound to the view lifecycle owner. An empty history list hides the
     * recycler view, a profile updates the name, a cash result updates the balance, and a
     * validation key starts playback.
     */
    private void subscribeUi() {
        viewModel.getWatchHistoryUiModels().observe(getViewLifecycleOwner(), watchHistoryList -> {
            binding.watchHistoryRecyclerView.setVisibility(CollectionUtils.isEmpty(watchHistoryList) ? View.GONE : View.VISIBLE);
            watchHistoryAdapter.submitList(watchHistoryList);
        });

        viewModel.getObservableProfile().observe(getViewLifecycleOwner(), profile -> initLoginInfo(profile));

        viewModel.getCashBalanceResult().observe(getViewLifecycleOwner(), this::updateCashStatus);

        viewModel.getWatchHistoryValidationKey().observe(getViewLifecycleOwner(), this::playVideo);
    }

    /**
     * A null result shows the unknown state. Otherwise the balance is cast to int, formatted by
     * CurrencyUtils, and the balance label, charge button and icon are shown.
     */
    private void updateCashStatus(@Nullable CashBalanceResult result) {
        if (result == null) {
            binding.myCashWithVoucherLayer.hasCashBalance.setText(getUnknownHasCashText());
            binding.myCashWithVoucherLayer.hasCashBalanceText.setVisibility(View.GONE);
            binding.myCashWithVoucherLayer.chargeCashButton.setVisibility(View.GONE);
            binding.myCashWithVoucherLayer.myCashIcon.setVisibility(View.GONE);
            return;
        }

        final int cashBalance = (int) result.getBalance();

        binding.myCashWithVoucherLayer.hasCashBalance.setText(CurrencyUtils.applyCurrency(cashBalance));
        binding.myCashWithVoucherLayer.hasCashBalanceText.setVisibility(View.VISIBLE);
        binding.myCashWithVoucherLayer.chargeCashButton.setVisibility(View.VISIBLE);
        binding.myCashWithVoucherLayer.myCashIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The voucher group is visible only when the config allows voucher exposure and the user has
     * rights; if either is false it is GONE.
     */
    private void updateMembershipRightStatus(boolean hasRights) {
        if (AppConfigPreference.shouldVoucherInfoExposure()) {
            binding.myCashWithVoucherLayer.voucherRightsVisibilityGroup.setVisibility(hasRights ? View.VISIBLE : View.GONE);
        } else {
            binding.myCashWithVoucherLayer.voucherRightsVisibilityGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Always uses every MyLNB value. ViewPager keeps that many pages on each side of the current
     * one, so with all items counted no page is torn down when switching tabs.
     */
    private void updateMyViewPager() {
        final List<MyLNB> items = CollectionUtils.newArrayList(MyLNB.values());

        binding.myViewPager.setOffscreenPageLimit(items.size());

        if (myPagerAdapter != null) {
            myPagerAdapter.setItems(items);
        }

        updateTabLayout(items);

        updateNewDownloadCompleteBadge(DefaultPreference.INSTANCE.isNewDownloadComplete());
    }

    /**
     * Returns quietly when the tab is missing or its custom view is not yet a NewBadgeView, which
     * is the case before updateTabLayout has run.
     */
    private void updateNewDownloadCompleteBadge(boolean visible) {
        final ChainTab tab = binding.myTabLayout.getTabAt(MyLNB.DOWNLOAD.getIndex());
        if (tab == null) {
            return;
        }

        if (tab.getCustomView() instanceof NewBadgeView) {
            ((NewBadgeView) tab.getCustomView()).setNewBadge(visible);
        }
    }

    /**
     * Tabs that already have a NewBadgeView are skipped, so repeated calls do not recreate them.
     * Each new badge takes its title from the list entry at the same index as the tab.
     */
    private void updateTabLayout(@NonNull List<MyLNB> myLNBList) {
        binding.myTabLayout.setTabLayoutMode(1);

        for (int i = 0; i < binding.myTabLayout.getTabCount(); i++) {
            final ChainTab tab = binding.myTabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() instanceof NewBadgeView) {
                continue;
            }

            final NewBadgeView newBadgeView = new NewBadgeView(getContext());
            newBadgeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            newBadgeView.setTitle(myLNBList.get(i).getTitle());
            tab.setCustomView(newBadgeView);
        }
    }

    private void updateVoucherName(@NonNull String voucherName) {
        binding.myCashWithVoucherLayer.voucherName.setText(voucherName);
    }

    /**
     * The key is forwarded as received, null included, once the activity is valid.
     */
    private void playVideo(@Nullable ValidationKey key) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        PlayerHost.INSTANCE.playWithScheme(getActivity(), key);
    }

    /**
     * When the bar is expanded, this jumps to page 0; otherwise it stays on the current page. For
     * example, on page 2 with the bar collapsed, the first call keeps page 2, scrolls it up and
     * expands the bar; a later call with the bar expanded moves to page 0.
     */
    @Override
    public void scrollToTop(final boolean smoothScrolling) {
        if (binding == null) {
            return;
        }

        scrollToTopWithAppBar(smoothScrolling, isAppBarExpanded ? 0 : binding.myViewPager.getCurrentItem());
    }

    /**
     * When the menu becomes visible while resumed, the current and favorite pages are refreshed.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible && isResumed()) {
            refreshCurrentChildFragment();
        }
    }

    /**
     * The pager is rebuilt and data fetched only when the fragment is both visible and resumed;
     * the site statistic is sent on every visible hint, even when not resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            updateMyViewPager();
            viewModel.fetchData();
        }

        if(isVisibleToUser){
            AceClientManager.INSTANCE.sendSite(NewScreen.MY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned here, so the binding == null guards elsewhere cover calls that
        // arrive before onCreateView.
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the same listener instances that onViewCreated registered, before the view is
        // torn down.
        AppConfigPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        DefaultPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        super.onDestroyView();
    }

    /**
     * Re-reads the side padding from dimens, which may differ by configuration, and keeps the
     * existing top and bottom padding.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        binding.myTabLayout.setPaddingRelative(
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.myTabLayout.getPaddingTop(),
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.myTabLayout.getPaddingBottom());
    }

    /**
     * After the enter animation, the pager is built only if the fragment is still added and
     * visible to the user.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        if (isEnter && isAdded() && getUserVisibleHint()) {
            updateMyViewPager();
        }
    }

    @Override
    public void onLoginUserChanged() {
        // NOTE: 뷰가 생성되지 않은 상태일때는 실행하지 않도록 함
        if ((binding == null) || (viewModel == null)) {
            return;
        }

        refreshTopContentsAndCurrentMyLNB();
    }

    /**
     * A disconnect refreshes right away. A reconnect refreshes only when the fragment is added and
     * every ancestor is visible.
     */
    @Override
    public void onNetworkConnectionChanged(int activityNetworkType, boolean isConnected) {
        super.onNetworkConnectionChanged(activityNetworkType, isConnected);

        if (!isConnected) {
            // NOTE: 연결이 끊긴 경우 화면이 보여지지 않아도 갱신
            refreshTopContentsAndCurrentMyLNB();
        }

        if (isConnected && isAdded() && getAllOfAncestorVisible()) {
            refreshTopContentsAndCurrentMyLNB();
        }
    }

    /**
     * Data is fetched on resume only when the fragment is visible to the user, which avoids
     * loading while it sits behind another tab.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            viewModel.fetchData();
        }
    }

    /**
     * Order matters: view models come first because init's click handlers and the observers use
     * them; subscribeUi runs before init, and the preference listeners are registered last, once
     * the views they update are configured.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(MyViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        binding.setMyViewModel(viewModel);

        subscribeUi();

        init();

        AppConfigPreference.INSTANCE.registerOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        DefaultPreference.INSTANCE.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }

    /**
     * Carries the parameters of the latest scroll request. When run, it does nothing if the view
     * or adapter is missing.
     */
    private class ScrollToTopWithAppBarRunnable implements Runnable {
        boolean smoothScrolling;
        int index;

        @Override
        public void run() {
            if ((binding == null) || (myPagerAdapter == null)) {
                return;
            }

            // Switches the page first, then scrolls that page's child to the top and expands the
            // bar; smoothScrolling applies to the child scroll and the bar expansion, not to the
            // page switch.
            binding.myViewPager.setCurrentItem(index);
            MyChildFragment fragment = myPagerAdapter.getMyChildFragment(index);
            if(FragmentUtils.isValid(fragment)){
                fragment.scrollToTop(smoothScrolling);
            }
            binding.appbar.setExpanded(true, smoothScrolling);
        }
    }
}

/*
 * Builds the personal "My" screen: a collapsing app bar with the login name, cash balance,
 * membership entry and a watch-history row, above a tab strip and a ViewPager of child pages.
 * onViewCreated gets MyViewModel, subscribes its watch-history, profile and cash-balance LiveData
 * to the update methods, wires the views, and registers a preference listener that onDestroyView
 * unregisters. Tabs and pages are filled only by updateMyViewPager, which runs after the show
 * animation or on a visible-hint change while resumed. Swipe, login, network, resume and
 * visibility events fetch view model data and refresh child pages. Scroll-to-top requests go
 * through one reused posted runnable.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.LifecycleCastButton;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.databinding.FragmentMyBinding;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.WatchHistoryClickListener;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.profile.Profile;
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.MyPagerAdapter;
import com.nhn.android.navertv.ui.adapter.my.WatchHistoryRecyclerViewAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.fragment.SettingFragment;
import com.nhn.android.navertv.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.ui.view.NewBadgeView;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.my.MyViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.MaskingUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

import java.util.List;

public class MyFragment extends BaseFragment implements Scrollable {

    /**
     * Null until onCreateView runs, which is why several public entry points check it before
     * touching views.
     */
    private FragmentMyBinding binding;

    private MyViewModel viewModel;

    private MyPagerAdapter myPagerAdapter;

    private WatchHistoryRecyclerViewAdapter watchHistoryAdapter;

    /**
     * A single reused instance, so scrollToTopWithAppBar can cancel a pending post before it
     * overwrites the instance's fields.
     */
    private final ScrollToTopWithAppBarRunnable scrollToTopWithAppBarRunnable = new ScrollToTopWithAppBarRunnable();

    /**
     * Starts true and is then driven by the app bar offset; it gates both swipe-to-refresh and
     * which page scrollToTop selects.
     */
    private boolean isAppBarExpanded = true;

    /**
     * Kept in a final field so the same listener object is passed to both register and unregister.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = (sharedPreferences, key) -> handlePreferenceChanged(sharedPreferences, key);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model has to exist before it is bound and before subscribeUi reads its
        // LiveData.
        viewModel = ViewModelProviders.of(this).get(MyViewModel.class);
        binding.setMyViewModel(viewModel);

        subscribeUi();

        init();

        // Registered after init so that any preference change it reports finds the views already
        // wired.
        DefaultPreference.INSTANCE.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }

    private void init() {
        initSwipeRefresh();
        initCastButton();
        initAppbarLayout();
        // Shows the raw full id for now; the profile observer later replaces it with the nickname
        // or the masked id.
        initLoginInfo(NLoginManager.getNaverFullId());
        initChargePayPointButton();
        initMembershipRightStatusVisibilityGroup();
        initSettingButton();
        initWatchHistoryAdapter();
        initMyViewPager();
    }

    private void initCastButton() {
        getLifecycle().addObserver(new LifecycleCastButton(requireContext(), binding.castButton));
        // The click only records a statistics event; cast behaviour comes from the lifecycle
        // observer added above.
        binding.castButton.setOnClickListener(v -> AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.CAST_BUTTON, NewAction.CLICK));
    }

    private void initAppbarLayout() {
        binding.appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        binding.appbar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onAppBarLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void initChargePayPointButton() {
        binding.chargeCashPoint.setOnClickListener(OnSingleClickListener.wrap(this::openCashCharge));
    }

    private void initMembershipRightStatusVisibilityGroup() {
        updateMembershipRightStatus(DefaultPreference.INSTANCE.getSupportMembership());
        binding.viewMembership.setOnClickListener(OnSingleClickListener.wrap(this::openMembershipMenu));
    }

    @SuppressWarnings("deprecation")
    private void initMyViewPager() {
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.myViewPager.setAdapter(myPagerAdapter);

        // OnPageChangeListener
        binding.myViewPager.addOnPageChangeListener(new ChainTabLayout.TabLayoutOnPageChangeListener(binding.myTabLayout) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Pull-to-refresh is allowed only when the current page is at the top and the
                // pager is not being dragged or settling, so a horizontal swipe cannot start a
                // refresh.
                binding.swipeRefresh.setEnabled(isScrollToTop() && state == ViewPager.SCROLL_STATE_IDLE);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Opening the download tab clears the stored new-download flag, which is the value
                // the download tab's badge reads.
                if (position == MyLNB.DOWNLOAD.getIndex()) {
                    DefaultPreference.INSTANCE.setNewDownloadComplete(false);
                }

                // The statistics category is looked up from the current item list by position, so
                // it follows whatever order setItems gave the adapter.
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NClickDataParser.categoryOfMyTabPosition(myPagerAdapter.getItems(), position), NewAction.CLICK);
            }
        });

        binding.myTabLayout.setupWithViewPager(binding.myViewPager, true);
    }

    private void initSettingButton() {
        binding.settingButton.setOnClickListener(OnSingleClickListener.wrap(this::openSettings));
    }

    private void initSwipeRefresh() {
        // A pull refetches the header data and refreshes the favorite page and the current child
        // page.
        binding.swipeRefresh.setOnRefreshListener(() -> refreshTopContentsAndCurrentMyLNB());
    }

    private void initWatchHistoryAdapter() {
        watchHistoryAdapter = new WatchHistoryRecyclerViewAdapter(new WatchHistoryClickListener() {
            @Override
            public void onCloseButtonClick(@NonNull WatchHistoryUiModel item) {
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.WATCHING_LIST, NewAction.DELETE);
                showDeleteWatchHistoryDialog(item);
            }

            @Override
            public void onPlayButtonClick(@NonNull WatchHistoryUiModel item) {
                // Returns before building the play key if the host activity is missing or no
                // longer usable.
                if (ActivityUtils.isNotValid(getActivity())) {
                    return;
                }

                ValidationKey.Streaming streaming = new ValidationKey.Streaming(item.getViewSeq());
                PlayerHost.INSTANCE.playWithScheme(getActivity(), streaming);

                AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.WATCHING_LIST, NewAction.PLAY);
            }
        });

        binding.watchHistoryRecyclerView.setAdapter(watchHistoryAdapter);
        // The dimensions are converted to int by truncation, e.g. 12.75px becomes 12px.
        binding.watchHistoryRecyclerView.addItemDecoration(
                new HorizontalItemDecoration(
                        (int) getResources().getDimension(R.dimen.watch_history_item_horizontal_spacing),
                        (int) getResources().getDimension(R.dimen.watch_history_item_edge_spacing))
        );
    }

    private void subscribeUi() {
        // Observers are bound to the view lifecycle owner, so they stop delivering once the view
        // is destroyed and are not duplicated when a new view is created.
        viewModel.getWatchHistoryUiModels().observe(getViewLifecycleOwner(), watchHistoryUiModels -> {
            updateWatchHistory(watchHistoryUiModels);
        });

        viewModel.getProfile().observe(getViewLifecycleOwner(), profile -> initLoginInfo(profile));

        viewModel.getCacheBalanceResult().observe(getViewLifecycleOwner(), cashBalanceResult -> {
            updateCashBalance(cashBalanceResult);
        });
    }

    /**
     * AppBarLayout reports 0 when fully expanded and a negative offset while collapsing, so only 0
     * counts as expanded.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        isAppBarExpanded = verticalOffset == 0;

        binding.swipeRefresh.setEnabled(isScrollToTop());

        // The pager's bottom margin is set to the part of the app bar still on screen. For
        // example, a 300px bar scrolled by -120 gives a 180px margin, and a fully collapsed bar
        // gives 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.myViewPager.getLayoutParams();
        int margin = appBarLayout.getMeasuredHeight() + verticalOffset;
        // The layout is requested only when the margin really changes, which avoids a layout pass
        // on every offset callback.
        if (layoutParams.bottomMargin != margin) {
            layoutParams.setMargins(0, 0, 0, margin);
            binding.myViewPager.requestLayout();
        }
    }

    private void onAppBarLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v != binding.appbar) {
            return;
        }

        // The offset handler's margin depends on the bar's measured height, so a height change
        // triggers a relayout of the pager. It is posted so that it does not run inside the
        // current layout pass.
        if ((oldBottom - oldTop) != (bottom - top)) {
            binding.myViewPager.post(binding.myViewPager::requestLayout);
        }
    }

    private void handlePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys are handled and all others are ignored. The values are read back
        // through DefaultPreference rather than from the passed preferences.
        if (StringUtils.equals(key, "newDownloadComplete")) {
            updateNewDownloadCompleteBadge(DefaultPreference.INSTANCE.isNewDownloadComplete());
        } else if (StringUtils.equals(key, "support_membership")) {
            updateMembershipRightStatus(DefaultPreference.INSTANCE.getSupportMembership());
        }
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    private void initLoginInfo(String naverFullId) {
        // The id is shown only when logged in and the name is non-blank, so a profile with a blank
        // nickname falls through to the login prompt. This branch does not reveal the charge
        // button; updateCashBalance does that once a balance arrives.
        if (NLoginManager.isLoggedIn() && StringUtils.isNotBlank(naverFullId)) {
            binding.loginName.setText(naverFullId);
        } else {
            binding.loginName.setText(getString(R.string.need_to_naver_login));
            binding.hasCashBalance.setText(getUnknownHasCashText());
            binding.chargeCashPoint.setVisibility(View.GONE);
            binding.chargeCashPointIcon.setVisibility(View.GONE);
        }
    }

    private void initLoginInfo(@Nullable Profile profile) {
        // With no profile, the login manager's full id is shown in masked form.
        String name = profile != null
                ? profile.getNickName()
                : MaskingUtils.applyMaskingUserId(NLoginManager.getNaverFullId());

        initLoginInfo(name);
    }

    private void updateWatchHistory(List<WatchHistoryUiModel> watchHistoryUiModels) {
        // The list is still submitted when empty, so the adapter's contents stay in step with the
        // hidden row.
        binding.watchHistoryRecyclerView.setVisibility(CollectionUtils.isEmpty(watchHistoryUiModels) ? View.GONE : View.VISIBLE);
        watchHistoryAdapter.submitList(watchHistoryUiModels);
    }

    private void updateCashBalance(CashBalanceResult cashBalance) {
        // A null result is treated like the logged-out state: unknown-balance text and no charge
        // button or icon.
        if (cashBalance == null) {
            binding.hasCashBalance.setText(getUnknownHasCashText());

            binding.chargeCashPoint.setVisibility(View.GONE);
            binding.chargeCashPointIcon.setVisibility(View.GONE);

            return;
        }

        // The balance is narrowed to int before currency formatting.
        int balance = (int) cashBalance.getBalance();
        binding.hasCashBalance.setText(getString(R.string.has_cash_point_format, CurrencyUtils.applyCurrency(balance)));

        binding.chargeCashPoint.setVisibility(View.VISIBLE);
        binding.chargeCashPointIcon.setVisibility(View.VISIBLE);
    }

    private CharSequence getUnknownHasCashText() {
        // Builds the unknown-balance sentence with the R.string.unknown part coloured in the
        // secondary text colour.
        return new TextHighlighter.Builder(getContext())
                .setRawText(R.string.has_cash_unknown)
                .addHighlight(new TextHighlighter.Highlight.Builder(R.string.unknown).setColorResId(R.color.color_secondary_text).build())
                .build()
                .get();
    }

    private void updateMyViewPager() {
        List<MyLNB> lnbs = CollectionUtils.newArrayList(MyLNB.values());

        // Setting the offscreen limit to the number of tabs keeps every page's fragment alive when
        // switching tabs.
        binding.myViewPager.setOffscreenPageLimit(lnbs.size());
        myPagerAdapter.setItems(lnbs);

        // This has to run after setItems has created the tabs, and the badge update has to come
        // after it, because the badge is drawn only by the NewBadgeView that updateTabLayout
        // installs.
        updateTabLayout(lnbs);
        updateNewDownloadCompleteBadge(DefaultPreference.INSTANCE.isNewDownloadComplete());
    }

    private void updateMembershipRightStatus(boolean supportMembership) {
        binding.membershipRightVisibilityGroup.setVisibility(supportMembership ? View.VISIBLE : View.GONE);
    }

    private void updateNewDownloadCompleteBadge(boolean isNewDownloadComplete) {
        ChainTab chainTab = binding.myTabLayout.getTabAt(MyLNB.DOWNLOAD.getIndex());
        // Does nothing until the download tab exists and has a NewBadgeView, for example before
        // updateMyViewPager has run.
        if (chainTab == null) {
            return;
        }

        if (chainTab.getCustomView() instanceof NewBadgeView) {
            ((NewBadgeView) chainTab.getCustomView()).setNewBadge(isNewDownloadComplete);
        }
    }

    private void updateTabLayout(@NonNull List<MyLNB> lnbs) {
        binding.myTabLayout.setTabLayoutMode(1);
        // Tab i takes its title from lnbs.get(i), so the tab order must match the list. Tabs that
        // already have a badge view are skipped, so repeated calls do not rebuild them.
        for (int i = 0; i < binding.myTabLayout.getTabCount(); i++) {
            ChainTab chainTab = binding.myTabLayout.getTabAt(i);

            if (chainTab != null && !(chainTab.getCustomView() instanceof NewBadgeView)) {
                NewBadgeView newBadgeView = new NewBadgeView(getContext());
                newBadgeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                newBadgeView.setTitle(lnbs.get(i).getTitle());

                chainTab.setCustomView(newBadgeView);
            }
        }
    }

    private void showDeleteWatchHistoryDialog(WatchHistoryUiModel item) {
        // The dialog is shown on the parent fragment manager. Confirming removes the item through
        // the view model, and both buttons record their own statistics event.
        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.delete_watch_history)
                .setPositiveButtonText(getString(R.string.delete))
                .setNegativeButtonText(getString(R.string.cancel))
                .setCancelable(true)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        viewModel.removeWatchHistory(item);

                        AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.WATCHING_LIST_DELETE_POPUP, NewAction.OK);
                    }

                    @Override
                    public void onNegativeClick(@NonNull ConfirmDialog dialog) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.WATCHING_LIST_DELETE_POPUP, NewAction.CANCEL);
                    }
                })
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void refreshCurrentChildFragment() {
        // Returns early before the view and pager exist, which lets the refresh paths call this at
        // any point in the lifecycle.
        if (binding == null || myPagerAdapter == null) {
            return;
        }

        int currentItem = binding.myViewPager.getCurrentItem();
        int favoriteIndex = MyLNB.FAVORITE.getIndex();

        MyChildFragment currentFragment = myPagerAdapter.getMyChildFragment(currentItem);
        MyChildFragment favoriteFragment = myPagerAdapter.getMyChildFragment(favoriteIndex);

        // 최애 채널 리프레시 시 현재 인덱스와 상관없이 refresh 필요.
        if (FragmentUtils.isValid(favoriteFragment)) {
            favoriteFragment.refresh();
        }

        // Without the index check, being on the favorite tab would refresh it twice.
        if (currentItem != favoriteIndex && FragmentUtils.isValid(currentFragment)) {
            currentFragment.refresh();
        }
    }

    private void openCashCharge(View v) {
        // The cast assumes the host is MainActivity; any other host would throw ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }

        mainActivity.addFragment(MyCashFragment.newInstance());

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.CHARGING, NewAction.CLICK);
    }

    private void openMembershipMenu(View v) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }

        mainActivity.moveMembershipMenu();

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.MEMBERSHIP, NewAction.CLICK);
    }

    private void openSettings(View v) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }

        mainActivity.addFragment(SettingFragment.newInstance());

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY, NewCategory.SETTING, NewAction.CLICK);
    }

    @Override
    protected void onFragmentAnimationEnd(boolean visibility) {
        super.onFragmentAnimationEnd(visibility);

        // The pager is filled only after a show animation that leaves the fragment attached and
        // visible to the user.
        if (visibility && isAdded() && getUserVisibleHint()) {
            updateMyViewPager();
        }
    }

    @Override
    public String getKey() {
        return Menu.MY.getKey();
    }

    @Override
    public boolean isScrollToTop() {
        if (binding == null || myPagerAdapter == null) {
            return true;
        }

        int currentItem = binding.myViewPager.getCurrentItem();
        MyChildFragment childFragment = myPagerAdapter.getMyChildFragment(currentItem);

        // An invalid or missing child counts as at the top. Otherwise both the app bar must be
        // expanded and the child list must be at its top.
        return !FragmentUtils.isValid(childFragment) || (isAppBarExpanded && childFragment.isScrollToTop());
    }

    @Override
    public void scrollToTop(boolean smoothScrolling) {
        if (binding == null) {
            return;
        }

        // With the bar collapsed, the current page is scrolled and the bar is expanded. With the
        // bar already expanded, page 0 is selected instead. For example, on page 2 with the bar
        // collapsed, a first call scrolls page 2 and a second call goes to page 0.
        scrollToTopWithAppBar(smoothScrolling, isAppBarExpanded ? 0 : binding.myViewPager.getCurrentItem());
    }

    /**
     * Its fields are read only when run executes, so the values set by the last
     * scrollToTopWithAppBar call are the ones used.
     */
    private class ScrollToTopWithAppBarRunnable implements Runnable {
        boolean smoothScrolling;
        int index;

        @Override
        public void run() {
            if (binding == null || myPagerAdapter == null) {
                return;
            }

            // The page is selected before its fragment is looked up, so the scroll applies to the
            // page now shown.
            binding.myViewPager.setCurrentItem(index);

            MyChildFragment currentFragment = myPagerAdapter.getMyChildFragment(index);
            if (FragmentUtils.isValid(currentFragment)) {
                currentFragment.scrollToTop(smoothScrolling);
            }

            // Expanded
            binding.appbar.setExpanded(true, smoothScrolling);
        }
    }

    private void scrollToTopWithAppBar(boolean smoothScrolling, int index) {
        // Removing any pending post first means quick repeated requests collapse into one run
        // using the latest arguments.
        binding.getRoot().removeCallbacks(scrollToTopWithAppBarRunnable);

        scrollToTopWithAppBarRunnable.smoothScrolling = smoothScrolling;
        scrollToTopWithAppBarRunnable.index = index;
        binding.getRoot().post(scrollToTopWithAppBarRunnable);
    }

    public void moveMyLNB(@NonNull MyLNB myLNB) {
        if (binding == null) {
            return;
        }

        PagerAdapter adapter = binding.myViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalCount = adapter.getCount();
        int index = myLNB.getIndex();
        // Tab indexes greater than the adapter's item count are ignored; otherwise the tab is
        // selected without smooth scrolling.
        if (index > totalCount) {
            return;
        }

        scrollToTopWithAppBar(false, index);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The side padding is read again from resources so that it follows the dimension for the
        // new configuration.
        binding.myTabLayout.setPaddingRelative(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.myTabLayout.getPaddingTop(),
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.myTabLayout.getPaddingBottom());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this exact request and result code pair refetches the cash balance; other results
        // are ignored.
        if (requestCode == 2100 && resultCode == 3000) {
            refreshPayPoint();
        }
    }

    private void refreshPayPoint() {
        // The null check makes this a no-op before onViewCreated has created the view model.
        if (viewModel != null) {
            viewModel.fetchCashBalanceResult();
        }
    }

    public void refreshTopContents() {
        if (viewModel != null) {
            viewModel.fetchData();
        }
    }

    public void refreshTopContentsAndCurrentMyLNB() {
        refreshTopContents();

        // 최애 채널 리프레시 시 현재 인덱스와 상관없이 refresh 필요.
        refreshCurrentChildFragment();
    }

    public void refreshMyLNB(MyLNB myLNB) {
        if (binding == null || myPagerAdapter == null) {
            return;
        }

        // Refreshes just the page for the given tab, and only if its fragment is valid.
        MyChildFragment myChildFragment = myPagerAdapter.getMyChildFragment(myLNB.getIndex());
        if (FragmentUtils.isValid(myChildFragment)) {
            myChildFragment.refresh();
        }
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isConnected) {
        super.onNetworkConnectionChanged(networkType, isConnected);

        if (isConnected == false) {
            refreshTopContentsAndCurrentMyLNB();
        }

        // On reconnect, the screen refreshes only when the fragment is attached and it and all of
        // its ancestors are visible.
        if (isConnected && isAdded() && getAllOfAncestorVisible()) {
            refreshTopContentsAndCurrentMyLNB();
        }
    }

    @Override
    public void onLoginUserChanged() {
        // Login changes can arrive before the view and view model exist, in which case nothing is
        // refreshed.
        if (binding == null || viewModel == null) {
            return;
        }

        refreshTopContentsAndCurrentMyLNB();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Together with setUserVisibleHint, this covers both orders in which resume and visibility
        // can arrive, so data is fetched whichever comes last.
        if (getUserVisibleHint()) {
            viewModel.fetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible while already resumed rebuilds the tabs and fetches data. The site
        // statistics event is sent on every change to visible, even when not resumed.
        if (isVisibleToUser && isResumed()) {
            updateMyViewPager();
            viewModel.fetchData();
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Child pages are refreshed only when the menu becomes visible while the fragment is
        // resumed.
        if (menuVisible && isResumed()) {
            refreshCurrentChildFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so preference changes stop
        // reaching views that are being torn down.
        DefaultPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        super.onDestroyView();
    }
}

/*
 * Hosts a two-tab pager for one media type: tab 0 is the event list and tab 1 is the notice list.
 * The pager adapter is not installed when the view is created. setupViewPager installs it either
 * when the fragment first becomes visible for its view model, or each time its entry animation
 * ends while it is added and visible. UI events from the parent fragment's
 * HomeMenuFragmentViewModel switch tabs through handleUiEvent. The Scrollable calls are passed on
 * to whichever page is current.
 */
package com.nhn.android.navertv.ui.fragment;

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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.constants.UiEventType;
import com.nhn.android.navertv.databinding.FragmentEventMenuBinding;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.ui.adapter.EventMenuPagerAdapter;
import com.nhn.android.navertv.ui.model.UiEvent;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.EventMenuViewModel;
import com.nhn.android.navertv.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.List;

public class EventMenuFragment extends BaseFragment implements Scrollable {

    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    private FragmentEventMenuBinding binding;
    private EventMenuViewModel viewModel;
    /**
     * Set only by loadBundle; it picks the event and notice list fragments and the statistics
     * screen (MOVIE or TV).
     */
    private MediaType mediaType;

    /**
     * Maps parent events onto tab indices that follow the order in createPagerItemFragmentList: a
     * banner click goes to 0 (event list), and a winner-list or notice-badge click goes to 1
     * (notice list). Other event types and null are ignored.
     */
    private void handleUiEvent(UiEvent uiEvent) {
        if (uiEvent == null) {
            return;
        }

        switch (uiEvent.getUiEventType()) {
            case EVENT_BANNER_CLICK:
                binding.viewPager.setCurrentItem(0);
                break;
            case WINNER_LIST_CLICK:
            case NOTICE_BADGE_CLICK:
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The list order defines the tab indices used by handleUiEvent and by the page-change
     * statistics listener, so reordering it changes what both refer to.
     */
    private List<BaseFragment> createPagerItemFragmentList() {
        List<BaseFragment> pagerItemFragmentList = CollectionUtils.newArrayList();
        pagerItemFragmentList.add(EventListFragment.newInstance(mediaType));
        pagerItemFragmentList.add(NoticeListFragment.newInstance(NoticeType.toNoticeType(mediaType)));

        return pagerItemFragmentList;
    }

    /**
     * The view model is scoped to the parent fragment, so it is the instance the parent posts
     * events to. Without a parent this returns null and subscribeUi subscribes to nothing.
     */
    @Nullable
    private HomeMenuFragmentViewModel getHomeMenuViewModel() {
        if (getParentFragment() == null) {
            return null;
        }
        return ViewModelProviders.of(getParentFragment()).get(HomeMenuFragmentViewModel.class);
    }

    private void init() {
        // Binds the tabs to the pager before it has an adapter; the tabs take their entries from
        // the adapter setupViewPager installs later.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Before onViewCreated assigns viewModel, this returns false, so a visibility change that
     * arrives earlier does not build the pager.
     */
    private boolean isViewModelDataLoadable() {
        return (viewModel != null) && (!viewModel.isDataLoadedAtLeastOnce());
    }

    public static EventMenuFragment newInstance(MediaType mediaType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);

        EventMenuFragment fragment = new EventMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the page fragments are nested in this fragment.
        CachedPagerAdapter<BaseFragment> pagerAdapter = new EventMenuPagerAdapter(getChildFragmentManager());

        List<BaseFragment> pagerItemFragmentList = createPagerItemFragmentList();
        pagerAdapter.setItemList(pagerItemFragmentList, true);

        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2 here), so neither page is destroyed while off screen.
        binding.viewPager.setOffscreenPageLimit(pagerItemFragmentList.size());

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any media type other than MOVIE is recorded as the TV event screen; only
                // positions 0 and 1 send a statistics click.
                NewScreen screen = (mediaType == MediaType.MOVIE) ? NewScreen.MOVIE_EVENT : NewScreen.TV_EVENT;
                if (position == 0) {
                    AceClientManager.INSTANCE.sendNClick(screen, NewCategory.EVENT_LIST_TAB, NewAction.CLICK);
                } else if (position == 1) {
                    AceClientManager.INSTANCE.sendNClick(screen, NewCategory.WINNER_NOTICE_LIST_TAB, NewAction.CLICK);
                }
            }
        });
    }

    private void subscribeUi() {
        HomeMenuFragmentViewModel homeMenuViewModel = getHomeMenuViewModel();
        if (homeMenuViewModel == null) {
            return;
        }

        // Tied to the view lifecycle owner, so the observation ends when the view is destroyed
        // rather than when the fragment is.
        homeMenuViewModel.getObservableUiEvent().observe(getViewLifecycleOwner(), uiEvent -> handleUiEvent(uiEvent));
    }

    @Override
    public boolean isScrollToTop() {
        // With no view yet, the fragment reports that it is at the top.
        if (binding == null) {
            return true;
        }

        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            // Only the page at the current index is asked. If that page is not Scrollable, or the
            // adapter is not a BaseViewPagerAdapter, the result is true. For example, on tab 1 the
            // notice list's answer is returned.
            List<BaseFragment> pagerItemList = (List<BaseFragment>) ((BaseViewPagerAdapter) pagerAdapter).getItemList();
            int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < pagerItemList.size(); i++) {
                BaseFragment pagerItemFragment = pagerItemList.get(i);
                if (currentItem == i && pagerItemFragment instanceof Scrollable) {
                    return ((Scrollable) pagerItemFragment).isScrollToTop();
                }
            }
        }

        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (args != null) {
            mediaType = (MediaType) args.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the start padding is recomputed from resources; the existing top, end and bottom
        // padding are kept.
        binding.tabLayout.setPaddingRelative(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin), binding.tabLayout.getPaddingTop(), binding.tabLayout.getPaddingEnd(), binding.tabLayout.getPaddingBottom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // On entry while added and visible, the first-load flag is recorded if needed, but the
        // pager is rebuilt whether or not it was already set up.
        if (isEnter) {
            if (isAdded() && getUserVisibleHint()) {
                if (isViewModelDataLoadable()) {
                    viewModel.setDataLoadedAtLeastOnce();
                }
                setupViewPager();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the first-load flag is kept for this fragment's view model
        // instance.
        viewModel = ViewModelProviders.of(this).get(EventMenuViewModel.class);

        // Both calls use binding, so they must follow onCreateView.
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle args) {
        if (args != null) {
            args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean smoothScroll) {
        if (binding == null) {
            return;
        }

        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            List<BaseFragment> pagerItemList = (List<BaseFragment>) ((BaseViewPagerAdapter) pagerAdapter).getItemList();
            int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < pagerItemList.size(); i++) {
                BaseFragment pagerItemFragment = pagerItemList.get(i);
                // Only the current page scrolls; the other pages keep their position.
                if (currentItem == i && pagerItemFragment instanceof Scrollable) {
                    ((Scrollable) pagerItemFragment).scrollToTop(smoothScroll);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Builds the pager only the first time the fragment becomes visible for this view model
        // instance; later visibility changes skip the rebuild.
        if (isVisibleToUser && isViewModelDataLoadable()) {
            viewModel.setDataLoadedAtLeastOnce();
            setupViewPager();
        }

        if (isVisibleToUser) {
            // A site statistic is sent every time the fragment becomes visible, not only on the
            // first time.
            NewScreen newScreen = mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT : NewScreen.TV_EVENT;
            AceClientManager.INSTANCE.sendSite(newScreen);
        }
    }
}

/*
 * Hosts the home screen's top tab menu, a ViewPager with a linked tab layout whose five pages are
 * built for the current media type, and whose setup is deferred until the fragment is first shown.
 * A page-change listener and a queue of scroll states decide whether each tab change is logged as
 * a swipe or a click. Child pages route UI events through the view model, whose observed events
 * switch the pager to the free or event tab. Visibility, scroll-to-top and the scrolled-to-top
 * query are forwarded to whichever page is current.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton;
import com.nhn.android.navertv.base.constants.CategoryProductType;
import com.nhn.android.navertv.base.constants.HomeTab;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.UiEventType;
import com.nhn.android.navertv.base.databinding.FragmentHomeMenuBinding;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.HomeFragmentPagerAdapter;
import com.nhn.android.navertv.base.ui.model.UiEvent;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 메인 화면 메뉴
 *
 */
public abstract class HomeMenuFragment extends BaseFragment implements Scrollable {

    /**
     * Same key string the subclasses' newInstance methods use, so loadBundle reads the media type
     * they stored.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    private FragmentHomeMenuBinding binding;
    /**
     * Stays MOVIE until loadBundle replaces it; a bundle without the key sets it to null, and
     * every MOVIE comparison here then takes the non-movie branch.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private HomeMenuFragmentViewModel viewModel;

    /**
     * Non-idle scroll states seen since the last idle state; read by onPageSelected to tell a drag
     * from a programmatic page change.
     */
    private final ConcurrentLinkedQueue<Integer> scrollStatesQueue = new ConcurrentLinkedQueue<>();
    private final ViewPager.OnPageChangeListener homeLNBPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //NOP
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Clearing on idle limits each check to the current gesture: a drag gives DRAGGING
            // then SETTLING, while a tab tap or setCurrentItem gives only SETTLING.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollStatesQueue.clear();
            } else {
                scrollStatesQueue.add(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // onPageSelected fires before the pager settles back to idle, so DRAGGING is still
            // queued when the user swiped.
            boolean isSwipe = scrollStatesQueue.contains(ViewPager.SCROLL_STATE_DRAGGING);
            HomeTab homeTab = HomeTab.of(position, mediaType);
            // Positions with no matching HomeTab are not logged.
            if (homeTab == null) {
                return;
            }

            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.GNB_MOVIE : NewScreen.GNB_TV,
                                                 HomeTab.getNewCategory(homeTab),
                                                 isSwipe ? NewAction.SWIPE : NewAction.CLICK);
        }

    };

    /* 상단 Tab 메뉴 Fragment 아이템 추가 */
    private List<BaseFragment> createMenuItemList(MediaType mediaType) {
        // The order fixes the tab positions: 0 home, 1 free, 2 ranking, 3 event, 4 category;
        // moveToHome and scrollToTop rely on index 0 being the home page.
        List<BaseFragment> menuItemList = new ArrayList<>();
        menuItemList.add(HomeFragment.newInstance(mediaType));
        // Movies get a dedicated free-movie page; any other media type gets a category product
        // page filtered to FREE.
        if (mediaType == MediaType.MOVIE) {
            menuItemList.add(FreeMovieFragment.newInstance());
        } else {
            menuItemList.add(CategoryProductFragment.newInstance(mediaType, false, true, CategoryProductType.FREE, null));
        }
        menuItemList.add(TvodRankingListFragment.newInstance(mediaType, false));
        menuItemList.add(EventMenuFragment.newInstance(mediaType));
        menuItemList.add(CategoryFragment.newInstance(mediaType));
        return menuItemList;
    }

    private void handleClickRequestFromChildFragment(@NonNull UiEvent uiEvent) {
        if (isValidClickEvent(uiEvent) == false) {
            return;
        }

        final HomeFragmentPagerAdapter pagerAdapter = (HomeFragmentPagerAdapter) binding.viewPager.getAdapter();
        if (pagerAdapter == null) {
            return;
        }

        // An empty-library click opens the FREE tab; any other non-NONE event opens the EVENT tab.
        HomeTab targetTab = uiEvent.getUiEventType() == UiEventType.MY_LIBRARY_EMPTY_CLICK ? HomeTab.FREE : HomeTab.EVENT;
        int position = pagerAdapter.getItemPosition(targetTab);
        binding.viewPager.setCurrentItem(position);
    }

    private void init() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The observer ties the cast button to this fragment's lifecycle.
        getLifecycle().addObserver(new LifecycleCastButton(requireContext(), binding.castButton));
        binding.castButton.setOnClickListener(view
            -> AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                                                    NewCategory.CAST_BUTTON,
                                                    NewAction.CLICK));
    }

    private boolean isValidClickEvent(@NonNull UiEvent uiEvent) {
        // Events are ignored until setupViewPager has installed the home adapter, since pager
        // setup is deferred until the fragment is first shown.
        return uiEvent.getUiEventType() != UiEventType.NONE && binding.viewPager.getAdapter() instanceof HomeFragmentPagerAdapter;
    }

    /* 현재 노출중인 뷰페이저 Fragment 정보 처리 */
    private void notifySetUserVisibleHintOnPageAdapter(boolean userVisibleHint) {
        // setUserVisibleHint can arrive before onCreateView, when there is no binding yet.
        if (binding == null) {
            return;
        }

        CachedPagerAdapter<BaseFragment> pagerAdapter = (HomeFragmentPagerAdapter) binding.viewPager.getAdapter();
        if (pagerAdapter == null) {
            return;
        }

        // Only the page on screen receives the hint; other cached pages keep theirs.
        Fragment fragment = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        if (FragmentUtils.isNotValid(fragment)) {
            return;
        }

        fragment.setUserVisibleHint(userVisibleHint);
    }

    /* Scroll to Top 처리 */
    private void scrollToTopWithAppBarExpand(boolean smoothScroll) {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {
            List itemList = ((BaseViewPagerAdapter) adapter).getItemList();
            // The position is read now, before posting, so the posted work targets the page
            // current at call time.
            int currentPosition = binding.viewPager.getCurrentItem();

            // Posting lets a setCurrentItem(0) issued just before, as in scrollToTop, take effect
            // first.
            binding.getRoot().post(() -> {
                for (int itemIndex = 0; itemIndex < itemList.size(); itemIndex++) {
                    BaseFragment item = (BaseFragment) itemList.get(itemIndex);
                    if (currentPosition == itemIndex && item instanceof Scrollable) {
                        ((Scrollable) item).scrollToTop(smoothScroll);
                    }

                    // Any HomeFragment in the list expands the app bar, whatever page is current;
                    // createMenuItemList always puts one at index 0.
                    if (item instanceof HomeFragment) {
                        binding.appBar.setExpanded(true, smoothScroll);
                    }
                }
            });
        }
    }

    private void setupViewPager() {
        FragmentManager fragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }

        // A new adapter is built on every call, replacing any earlier one.
        CachedPagerAdapter<BaseFragment> adapter = new HomeFragmentPagerAdapter(fragmentManager, mediaType);

        List<BaseFragment> menuList = createMenuItemList(mediaType);
        adapter.setItemList(menuList, true);
        binding.viewPager.setAdapter(adapter);
        // Limit equals the page count (five), so every page stays alive as the user moves between
        // tabs.
        binding.viewPager.setOffscreenPageLimit(menuList.size());
        // setupViewPager can run from both onFragmentAnimationEnd and setUserVisibleHint; removing
        // first keeps a single listener registered.
        binding.viewPager.removeOnPageChangeListener(homeLNBPageChangeListener);
        binding.viewPager.addOnPageChangeListener(homeLNBPageChangeListener);
    }

    private void subscribeUi() {
        // Bound to the view lifecycle, so the observer goes away with the view and events never
        // touch a destroyed binding.
        viewModel.getObservableUiEvent().observe(getViewLifecycleOwner(), this::handleClickRequestFromChildFragment);
    }

    public void handleUiEvent(@NonNull UiEvent uiEvent) {
        viewModel.handleUiEvent(uiEvent);
    }

    @Override
    public boolean isScrollToTop() {
        // Returns true when there is no view, no page adapter of the expected type, or a current
        // page that is not Scrollable.
        if (binding == null) {
            return true;
        }

        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {
            List itemList = ((BaseViewPagerAdapter) adapter).getItemList();
            int currentPosition = binding.viewPager.getCurrentItem();

            for (int index = 0; index < itemList.size(); index++) {
                BaseFragment item = (BaseFragment) itemList.get(index);
                if (currentPosition == index && item instanceof Scrollable) {
                    return ((Scrollable) item).isScrollToTop();
                }
            }
        }

        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    /* 탭 메뉴중 첫번째 탭으로 이동 */
    public void moveToHome() {
        if (binding == null) {
            return;
        }
        // Index 0 is the HomeFragment page.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the side padding is reloaded from resources, which can differ per configuration;
        // top and bottom padding are kept.
        binding.tabLayout.setPaddingRelative(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                                             binding.tabLayout.getPaddingTop(),
                                             ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                                             binding.tabLayout.getPaddingBottom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);
        // Sets up the pager when an enter animation ends while the fragment is attached and
        // visible, marking data as loaded so setUserVisibleHint does not repeat it.
        if (enter && isAdded() && getUserVisibleHint()) {
            if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() == false) {
                viewModel.setDataLoadedAtLeastOnce();
            }
            setupViewPager();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes; it must
        // exist before subscribeUi uses it.
        viewModel = new ViewModelProvider(this).get(HomeMenuFragmentViewModel.class);
        subscribeUi();
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean smoothScroll) {
        if (binding == null) {
            return;
        }

        // When the app bar is not lifted the user is sent back to the first tab before the scroll.
        if (binding.appBar.isLifted() == false) {
            binding.viewPager.setCurrentItem(0);
        }
        scrollToTopWithAppBarExpand(smoothScroll);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint reaches the current child page on both show and hide; only the setup below is
        // skipped when hidden.
        notifySetUserVisibleHintOnPageAdapter(isVisibleToUser);

        if (isVisibleToUser == false) {
            return;
        }

        // The view model flag makes this first-show setup happen once; later visible hints just
        // forward the hint.
        if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() == false) {
            viewModel.setDataLoadedAtLeastOnce();
            setupViewPager();
        }
    }
}

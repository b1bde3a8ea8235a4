/*
 * Hosts a tabbed ViewPager of home sub-screens for one media type, together with a tab layout and
 * a cast button. onFragmentAnimationEnd builds the pager whenever the fragment is added and
 * visible, and it sets the view model's loaded-once flag. setUserVisibleHint builds the pager only
 * while that flag is unset. Events passed to setUiEvent go through the view model and return via
 * the observer, which switches the pager to the free or the event tab. Visibility hints and
 * scroll-to-top requests are forwarded to the page currently shown.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.LifecycleCastButton;
import com.nhn.android.navertv.constants.HomeTab;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.constants.UiEventType;
import com.nhn.android.navertv.databinding.FragmentHomeMenuBinding;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.client.model.category.DefinedCategoryType;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.adapter.HomeFragmentPagerAdapter;
import com.nhn.android.navertv.ui.model.UiEvent;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract; the movie and TV subclasses differ only in their factory argument and their key.
 */
public abstract class HomeMenuFragment extends BaseFragment implements Scrollable {
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    /**
     * Starts as MOVIE and is replaced only by a value loadBundle finds in saved state. It chooses
     * the page set and the statistics screen.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private HomeMenuFragmentViewModel viewModel;
    private FragmentHomeMenuBinding binding;

    /**
     * Only reports the tap, using MOVIE_HOME for movies and TV_HOME for every other media type.
     */
    private void onCastButtonClick(View view) {
        AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_HOME : NewScreen.TV_HOME,
                NewCategory.CAST_BUTTON, NewAction.CLICK);
    }

    /**
     * Always builds five pages in this order: home; then the daily free gift page for movies or
     * the free broadcasting category for any other type; then ranking, events and categories.
     */
    private List<BaseFragment> createMenuItemList(final MediaType mediaType) {
        List<BaseFragment> fragmentList = new ArrayList<>();

        fragmentList.add(HomeFragment.newInstance(mediaType));
        if (mediaType == MediaType.MOVIE) {
            fragmentList.add(DailyFreeGiftFragment.newInstance());
        }
        else {
            CategoryUiModel uiModel = new CategoryUiModel(DefinedCategoryType.FREE_BROADCASTING);
            fragmentList.add(CategoryProductFragment.newInstance(mediaType, uiModel, false));
        }

        fragmentList.add(ProductMoreListFragment.newInstance(mediaType, MoreType.RANKING));
        fragmentList.add(EventMenuFragment.newInstance(mediaType));
        fragmentList.add(CategoryFragment.newInstance(mediaType));
        return fragmentList;
    }

    /**
     * MY_LIBRARY_EMPTY_CLICK switches to the FREE tab, and every other event type goes to EVENT.
     * The adapter maps the tab to its page position.
     */
    private void handleClickRequestFromChildFragment(@Nullable UiEvent updatedModel) {
        if (isValidClickEvent(updatedModel) == false) {
            return;
        }

        // The cast holds because isValidClickEvent has already checked the adapter type.
        HomeFragmentPagerAdapter adapter = (HomeFragmentPagerAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        HomeTab destinationTab = UiEventType.MY_LIBRARY_EMPTY_CLICK == updatedModel.getUiEventType()
                ? HomeTab.FREE : HomeTab.EVENT;

        int position = adapter.getItemPosition(destinationTab);
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * setupWithViewPager runs before any adapter exists, so the tabs fill in when setupViewPager
     * sets one later. The cast button observer follows this fragment's lifecycle.
     */
    private void init() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        getLifecycle().addObserver(new LifecycleCastButton(requireContext(), binding.castButton));
        binding.castButton.setOnClickListener(view -> onCastButtonClick(view));
    }

    private boolean isValidClickEvent(@Nullable UiEvent updatedModel) {
        return updatedModel != null && binding.viewPager.getAdapter() instanceof HomeFragmentPagerAdapter;
    }

    /**
     * Passes the visibility hint to the page currently shown; does nothing before the view, the
     * adapter or that page exists.
     */
    private void notifySetUserVisibleHintOnPageAdapter(boolean isVisibleToUser) {
        if (binding == null) {
            return;
        }

        HomeFragmentPagerAdapter adapter = (HomeFragmentPagerAdapter) binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        Fragment selectedFragment = adapter.getItem(binding.viewPager.getCurrentItem());
        if (selectedFragment == null) {
            return;
        }

        selectedFragment.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds a new adapter and page list on each call. The offscreen limit equals the page count,
     * so every page stays created while the pager lives.
     */
    private void setupViewPager() {
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), mediaType);
        List<BaseFragment> itemList = createMenuItemList(mediaType);
        adapter.setItemList(itemList, true);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(itemList.size());
    }

    private void subscribeUi() {
        viewModel.getObservableUiEvent().observe(getViewLifecycleOwner(), updatedModel ->
                handleClickRequestFromChildFragment(updatedModel));
    }

    /**
     * Delegates to the current page when it is Scrollable. With no view, an adapter that is not a
     * BaseViewPagerAdapter, or a page that is not Scrollable, it reports being at the top.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            List<?> list = ((BaseViewPagerAdapter) pagerAdapter).getItemList();
            int currentPagerIndex = binding.viewPager.getCurrentItem();
            Object item;
            for (int i = 0; i < list.size(); ++i) {
                item = list.get(i);
                if (currentPagerIndex == i && item instanceof Scrollable) {
                    return ((Scrollable) item).isScrollToTop();
                }
            }
        }

        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mediaType = (MediaType) savedInstanceState.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    /**
     * Selects page 0, which createMenuItemList fills with the home page.
     */
    public void moveToHome() {
        if (binding == null) {
            return;
        }
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Re-reads the tab side padding dimension, which can differ per configuration, and keeps the
     * top and bottom padding as they are.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // tabLayout SideMargin를 반응형으로 만들기 위해 코드로 동적 수정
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

    /**
     * Unlike setUserVisibleHint, this path rebuilds the pager whenever the fragment is added and
     * visible, whether or not the flag was already set.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isLoaded) {
        super.onFragmentAnimationEnd(isLoaded);
        if (isLoaded) {
            // 화면에 붙어 있고 사용자에게 보이는 상태일 때만 ViewPager 구성
            if (isAdded() && getUserVisibleHint()) {
                if (viewModel != null && viewModel.isDataLoadedAtLeastOnce() == false) {
                    viewModel.setDataLoadedAtLeastOnce();
                }
                setupViewPager();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // subscribeUi runs before init; both need the binding from onCreateView.
        viewModel = ViewModelProviders.of(this).get(HomeMenuFragmentViewModel.class);
        subscribeUi();
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    /**
     * When the current page is already at the top, the pager first jumps to the home page. The
     * current index is read after that jump, so the scroll goes to the home page in that case.
     */
    @Override
    public void scrollToTop(boolean smoothScroll) {
        if (binding == null) {
            return;
        }

        boolean isScrollTop = isScrollToTop();

        if (isScrollTop) {
            moveToHome();
        }

        PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            List<?> list = ((BaseViewPagerAdapter) pagerAdapter).getItemList();
            int currentPagerIndex = binding.viewPager.getCurrentItem();
            Object item;
            for (int i = 0; i < list.size(); ++i) {
                item = list.get(i);
                if (currentPagerIndex == i && item instanceof Scrollable) {
                    ((Scrollable) item).scrollToTop(smoothScroll);
                }
            }
        }
    }

    /**
     * Null events are dropped; viewModel must already exist from onViewCreated.
     */
    public void setUiEvent(@Nullable UiEvent uiEvent) {
        if (uiEvent == null) {
            return;
        }

        viewModel.setUiEvent(uiEvent);
    }

    /**
     * The viewModel null check covers hints that arrive before onViewCreated. Once the flag is
     * set, later hints do not rebuild the pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        notifySetUserVisibleHintOnPageAdapter(isVisibleToUser);

        if (isVisibleToUser && viewModel != null && viewModel.isDataLoadedAtLeastOnce() == false) {
            viewModel.setDataLoadedAtLeastOnce();
            setupViewPager();
        }
    }
}

/*
 * Shows a tabbed two-page pager for one media type: an event list and a notice list. The media
 * type comes from the arguments through loadBundle and is saved back with saveBundle. The pager
 * adapter is created lazily, either when the fragment first becomes visible or when a visible
 * enter animation ends. A view model records that this happened. UI events from the parent
 * fragment's shared view model switch pages, while page selections and visibility changes are sent
 * as statistics. Scrollable calls are passed on to the currently shown page.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.NoticeType;
import com.nhn.android.navertv.base.constants.UiEventType;
import com.nhn.android.navertv.base.databinding.FragmentEventMenuBinding;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.EventMenuPagerAdapter;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.EventMenuViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.HomeMenuFragmentViewModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.List;

/**
 * 이벤트 하위 메뉴 Fragment
 */
public class EventMenuFragment extends BaseFragment implements Scrollable {
    /**
     * Single key shared by newInstance, loadBundle and saveBundle.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    /**
     * Set in onCreateView; isScrollToTop and scrollToTop treat null as having no view.
     */
    private FragmentEventMenuBinding binding;
    private EventMenuViewModel viewModel;
    /**
     * Null until loadBundle reads it. Any value other than MOVIE is reported under the TV event
     * screen.
     */
    private MediaType mediaType;

    /**
     * Order matters: index 0 is the event list and index 1 the notice list, matching
     * setCurrentItem in subscribeUi and the positions in onPageSelected.
     */
    private List<BaseFragment> createPagerItemFragmentList() {
        final List<BaseFragment> fragmentList = CollectionUtils.newArrayList();
        fragmentList.add(EventListFragment.newInstance(mediaType));
        fragmentList.add(NoticeListFragment.newInstance(NoticeType.of(mediaType)));
        return fragmentList;
    }

    @Nullable
    private HomeMenuFragmentViewModel getHomeMenuViewModel() {
        if (getParentFragment() == null) {
            return null;
        }
        return new ViewModelProvider(getParentFragment()).get(HomeMenuFragmentViewModel.class);
    }

    private void init() {
        // Links tabs and pager before any adapter exists; setupViewPager supplies the adapter
        // later.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private boolean isViewModelDataLoadable() {
        // False before onViewCreated creates the view model, and false again once the first load
        // is marked.
        return viewModel != null && !viewModel.isDataLoadedAtLeastOnce();
    }

    public static EventMenuFragment newInstance(MediaType mediaType) {
        final Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        final EventMenuFragment eventFragment = new EventMenuFragment();
        eventFragment.setArguments(args);
        return eventFragment;
    }

    private void setupViewPager() {
        // Without a usable child manager, no adapter is set, so a later enter animation tries
        // again.
        final FragmentManager childFragmentManager = FragmentUtils.getChildFragmentManagerOrNull(this);
        if (FragmentManagerUtils.isNotValid(childFragmentManager)) {
            return;
        }

        final CachedPagerAdapter<BaseFragment> pagerAdapter = new EventMenuPagerAdapter(childFragmentManager);
        final List<BaseFragment> fragmentList = createPagerItemFragmentList();
        pagerAdapter.setItemList(fragmentList, true);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (two), so both pages stay alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NewScreen newScreen;
                if (mediaType == MediaType.MOVIE) {
                    newScreen = NewScreen.MOVIE_EVENT;
                } else {
                    newScreen = NewScreen.TV_EVENT;
                }
                // Only positions 0 and 1 send a click; any other position sends nothing.
                if (position == 0) {
                    AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.EVENT_LIST_TAB, NewAction.CLICK);
                } else if (position == 1) {
                    AceClientManager.INSTANCE.sendNClick(newScreen, NewCategory.WINNER_NOTICE_LIST_TAB, NewAction.CLICK);
                }
            }
        });
    }

    private void subscribeUi() {
        final HomeMenuFragmentViewModel parentViewModel = getHomeMenuViewModel();
        if (parentViewModel == null) {
            return;
        }
        // Observes with the view lifecycle so the subscription ends when the view is destroyed.
        // Winner-list and notice-badge clicks open page 1, and event-banner clicks open page 0.
        // Other event types are ignored.
        parentViewModel.getObservableUiEvent().observe(getViewLifecycleOwner(), fragmentClickEvent -> {
            final UiEventType eventType = fragmentClickEvent.getUiEventType();
            switch (eventType) {
                case WINNER_LIST_CLICK:
                case NOTICE_BADGE_CLICK: {
                    binding.viewPager.setCurrentItem(1);
                    break;
                }
                case EVENT_BANNER_CLICK: {
                    binding.viewPager.setCurrentItem(0);
                    break;
                }
            }
        });
    }

    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }
        final PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            //noinspection unchecked
            final List<BaseFragment> fragmentList = ((BaseViewPagerAdapter<BaseFragment>) pagerAdapter).getItemList();
            final int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < fragmentList.size(); i++) {
                final BaseFragment fragment = fragmentList.get(i);
                if (currentItem != i) {
                    continue;
                }
                if (fragment instanceof Scrollable) {
                    return ((Scrollable) fragment).isScrollToTop();
                }
            }
        }
        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        // A null bundle leaves mediaType unchanged, so saved state without the key cannot clear a
        // value read from the arguments.
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reloads the start padding from the dimension resource, which may differ per
        // configuration, and keeps the other three paddings.
        binding.tabLayout.setPaddingRelative(ResourceUtils.getDimensionPixelSize(getContext(),
                R.dimen.tab_layout_side_margin), binding.tabLayout.getPaddingTop(), binding.tabLayout.getPaddingEnd(),
                binding.tabLayout.getPaddingBottom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment framework adds the returned root to the container.
        binding = FragmentEventMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);
        // This runs on every visible enter animation end, not only the first. The pager is set up
        // only while it has no adapter yet.
        if (isEnter && isAdded() && getUserVisibleHint()) {
            if (isViewModelDataLoadable()) {
                viewModel.setDataLoadedAtLeastOnce();
            }
            if (binding.viewPager.getAdapter() == null) {
                setupViewPager();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs super first so mediaType is loaded before pages or statistics need it. viewModel is
        // still null during super, so a setUserVisibleHint(true) reaching this fragment there
        // sends statistics but does not build the pager.
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EventMenuViewModel.class);
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // Writes under the same key that loadBundle reads, so the type survives recreation.
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean smoothScrolling) {
        if (binding == null) {
            return;
        }
        final PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof BaseViewPagerAdapter) {
            //noinspection unchecked
            final List<BaseFragment> fragmentList = ((BaseViewPagerAdapter<BaseFragment>) pagerAdapter).getItemList();
            final int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < fragmentList.size(); i++) {
                final BaseFragment fragment = fragmentList.get(i);
                if (currentItem != i) {
                    continue;
                }
                if (fragment instanceof Scrollable) {
                    ((Scrollable) fragment).scrollToTop(smoothScrolling);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When shown, the pager is built only on the first load, while the screen statistic is
        // sent every time. Before onViewCreated, viewModel is null, so only the statistic is sent.
        // Hiding only updates the hint.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isViewModelDataLoadable()) {
                viewModel.setDataLoadedAtLeastOnce();
                setupViewPager();
            }
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_EVENT : NewScreen.TV_EVENT);
        }
    }

}

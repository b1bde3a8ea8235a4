/*
 * Shows a tabbed pager of product lists for one media type and one list kind, with one page per
 * period type that the view model supplies. newInstance packs the settings into arguments, and
 * loadBundle and saveBundle move them in and out of a Bundle. onViewCreated creates the view model
 * and binds the title and tabs. setupViewPager builds the pages the first time the fragment
 * becomes visible, and again after each enter animation. Each page receives the shared product
 * click listener through onAttachFragment. Scroll queries and scroll commands are forwarded to the
 * page currently shown.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.databinding.FragmentProductMoreListBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.ProductClickListener;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.ui.adapter.ProductMoreListPagerAdapter;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.ProductMoreListFragmentViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;

public class ProductMoreListFragment extends BaseFragment implements Scrollable {
    /**
     * Bundle keys shared by newInstance, loadBundle and saveBundle, so arguments and saved state
     * are read by the same code.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    private static final String ARGS_MORE_TYPE = "argsMoreType";
    private static final String ARGS_MORE_PERIOD_TYPE = "argsMorePeriodType";
    private static final String ARGS_SHOW_TITLE = "argsShowTitle";

    private FragmentProductMoreListBinding binding;

    /**
     * Fallback values used only when loadBundle gets no bundle; otherwise all three are replaced
     * from it.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private MoreType moreType = MoreType.RECOMMEND;
    private MorePeriodType morePeriodType = MorePeriodType.NONE;

    /**
     * Read by init to show the title bar and to choose weighted tab chaining instead of none.
     */
    private boolean showTitle;

    private ProductMoreListFragmentViewModel viewModel;

    /**
     * Passed to every page fragment in onAttachFragment; it opens a detail screen for the tapped
     * product and then logs the click.
     */
    private final ProductClickListener productClickListener = new ProductClickListener() {
        @Override
        public void onClick(BaseProduct baseProduct) {
            MainActivity activity = (MainActivity) getActivity();
            // Returns before navigating or logging when ActivityUtils rejects the host activity.
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }
            // The detail fragment kind comes from MediaType.of on the product and is keyed by the
            // product number.
            activity.addFragment(DetailFragmentFactory.INSTANCE.newInstance(MediaType.of(baseProduct), baseProduct.getProductNo()));

            sendAceOnProductClick();
        }
    };

    /**
     * RECOMMEND logs the category detail screen with the movie or TV recommendation list. RANKING
     * logs the top 100 screen with DAY_LIST for tab 0 and WEEK_LIST otherwise; other types send
     * nothing. For example, a MOVIE ranking with the second tab selected logs MOVIE_TOP100 with
     * WEEK_LIST. The binding check guards the read of the tab position.
     */
    private void sendAceOnProductClick() {
        if(binding == null)
            return;

        if (moreType == MoreType.RECOMMEND) {
            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY_DETAIL : NewScreen.TV_CATEGORY_DETAIL,
                mediaType == MediaType.MOVIE ? NewCategory.MOVIE_RECOMMENDATION_LIST : NewCategory.TV_RECOMMENDATION_LIST,
                    NewAction.CLICK);
        } else if (moreType == MoreType.RANKING) {
            AceClientManager.INSTANCE.sendNClick(
                    mediaType == MediaType.MOVIE ? NewScreen.MOVIE_TOP100 : NewScreen.TV_TOP100,
                    binding.tabLayout.getSelectedTabPosition() == 0 ? NewCategory.DAY_LIST : NewCategory.WEEK_LIST,
                    NewAction.CLICK);
        }
    }

    /**
     * Keeps morePeriodType in step with the selected tab, so saveBundle stores it and
     * setupViewPager can reopen on that page; RECOMMEND lists update the period but skip the tab
     * log.
     */
    private final ChainTabLayout.OnSimpleTabSelectedListener tabSelectedListener = new ChainTabLayout.OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(ChainTab tab) {
            morePeriodType = viewModel.getMorePeriodType(tab.getPosition());
            if(moreType == MoreType.RECOMMEND)
                return;

            sendAceOnTabSelected(tab);
        }
    };

    /**
     * Tab position 0 is logged as the day tab, and any other position as the week tab.
     */
    private void sendAceOnTabSelected(ChainTab tab) {
        AceClientManager.INSTANCE.sendNClick(
                mediaType == MediaType.MOVIE ? NewScreen.MOVIE_TOP100 : NewScreen.TV_TOP100,
                tab.getPosition() == 0 ? NewCategory.DAY_TAB : NewCategory.WEEK_TAB,
                NewAction.CLICK);
    }

    /**
     * Held as a field so init can wrap it in OnSingleClickListener.
     */
    private final View.OnClickListener onBackButtonClickListener = this::onBackButtonClick;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Builds one page per period type, in list order, so page index i matches period i; an empty
     * list gives no pages.
     */
    private List<ProductMoreListPagerItemFragment> createPagerItemFragmentList(MediaType mediaType, MoreType moreType, @NonNull List<MorePeriodType> morePeriodTypeList) {
        List<ProductMoreListPagerItemFragment> pagerItemFragmentList = new ArrayList<>();
        for (MorePeriodType morePeriodType : morePeriodTypeList) {
                pagerItemFragmentList.add(ProductMoreListPagerItemFragment.newInstance(mediaType, moreType, morePeriodType));
        }

        return pagerItemFragmentList;
    }

    /**
     * Binds only view state here; the pager adapter and the fragment's own tab listener are
     * attached later, in setupViewPager.
     */
    private void init() {
        binding.setShowTitle(showTitle);
        binding.setMoreType(moreType);
        binding.titleWithBackView.setTitleWithVisibility(MoreType.toText(mediaType, moreType));
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(onBackButtonClickListener));

        // Drops listeners left on the tab layout, so events are not handled twice.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.setTabChainStyle(showTitle ? ChainTabLayout.CHAIN_WEIGHTED : ChainTabLayout.CHAIN_NONE);
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
    }


    /**
     * Same as the three-argument form with the title hidden.
     */
    public static ProductMoreListFragment newInstance(MediaType mediaType, @NonNull MoreType moreType) {
        return newInstance(mediaType, moreType, false);
    }

    public static ProductMoreListFragment newInstance(MediaType mediaType, @NonNull MoreType moreType, boolean showTitle) {
        // Ranking lists open on the daily period; every other list kind gets NONE.
        MorePeriodType morePeriodType = moreType == MoreType.RANKING ? MorePeriodType.DAILY : MorePeriodType.NONE;
        return newInstance(mediaType, moreType, morePeriodType, showTitle);
    }

    public static ProductMoreListFragment newInstance(MediaType mediaType, @NonNull MoreType moreType, MorePeriodType morePeriodType, boolean showTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putSerializable(ARGS_MORE_TYPE, moreType);
        args.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType);
        // Stored as a boxed Boolean under the same key that loadBundle reads with getBoolean.
        args.putSerializable(ARGS_SHOW_TITLE, showTitle);

        ProductMoreListFragment fragment = new ProductMoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Asks the view model for the period list, then builds the adapter and one page per period. It
     * sets the offscreen limit, selects the page for the current period and finally registers the
     * tab listener.
     */
    private void setupViewPager() {
        List<MorePeriodType> morePeriodTypeList = viewModel.getMorePeriodTypeList();
        CachedPagerAdapter<ProductMoreListPagerItemFragment> pagerAdapter = new ProductMoreListPagerAdapter(getChildFragmentManager(), morePeriodTypeList);
        List<ProductMoreListPagerItemFragment> pagerItemList = createPagerItemFragmentList(mediaType, moreType, morePeriodTypeList);
        pagerAdapter.setItemList(pagerItemList, true);

        binding.viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every period page alive while swiping; two
        // periods give a limit of 2.
        binding.viewPager.setOffscreenPageLimit(pagerItemList.size());
        // Reopens the page for morePeriodType, as last set by newInstance, loadBundle or the tab
        // listener.
        binding.viewPager.setCurrentItem(viewModel.getSelectPageIndex(morePeriodType));

        // Removing before adding leaves a single registration however often setupViewPager runs.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Answers true when there is no view, when the adapter is not a BaseViewPagerAdapter, or when
     * the current page is not Scrollable; otherwise it returns the current page's own answer.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        PagerAdapter adapter = binding.viewPager.getAdapter();
        if(adapter instanceof BaseViewPagerAdapter) {
            List<BaseFragment> fragmentList = ((BaseViewPagerAdapter<BaseFragment>) adapter).getItemList();
            int currentTabPosition = binding.viewPager.getCurrentItem();

            // Only the entry whose index equals the pager's current item is consulted.
            for(int i = 0 ; i < fragmentList.size() ; i++) {
                BaseFragment fragment = fragmentList.get(i);
                if(currentTabPosition == i && fragment instanceof Scrollable) {
                    return ((Scrollable) fragment).isScrollToTop();
                }
            }
        }

        return true;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
            moreType = (MoreType) bundle.getSerializable(ARGS_MORE_TYPE);
            morePeriodType = (MorePeriodType) bundle.getSerializable(ARGS_MORE_PERIOD_TYPE);
            // Falls back to false when the key is absent.
            showTitle = bundle.getBoolean(ARGS_SHOW_TITLE, false);
        }
    }

    /**
     * Runs for every attached page, including pages the fragment manager restores. The listener is
     * therefore set before the page's init hands it to its adapter.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof ProductMoreListPagerItemFragment) {
            ((ProductMoreListPagerItemFragment)childFragment).setProductClickListener(productClickListener);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-reads the side margin resource, which can resolve differently under the new
        // configuration, and keeps the current top and bottom padding.
        binding.tabLayout.setPaddingRelative(
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.tabLayout.getPaddingTop(),
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.tabLayout.getPaddingBottom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductMoreListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        // Once an enter animation ends while the fragment is added and visible, the view model is
        // flagged as loaded if it was not yet, and the pager is rebuilt each time.
        if (isEnter) {
            if(isAdded() && getUserVisibleHint()) {
                if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                    viewModel.setDataLoadedAtLeastOnce();

                }
                setupViewPager();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Factory receives moreType, so the view model is built for this list kind. It is
        // created here, before any setupViewPager call can use it.
        viewModel = new ViewModelProvider(this, new ProductMoreListFragmentViewModel.Factory(moreType)).get(ProductMoreListFragmentViewModel.class);
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        // Writes the same keys loadBundle reads, including the period of the most recently
        // selected tab.
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putSerializable(ARGS_MORE_TYPE, moreType);
            bundle.putSerializable(ARGS_MORE_PERIOD_TYPE, morePeriodType);
            bundle.putBoolean(ARGS_SHOW_TITLE, showTitle);
        }
    }

    /**
     * Forwards the scroll only to the page at the pager's current index, when that page is
     * Scrollable.
     */
    @Override
    public void scrollToTop(boolean smooth) {
        if (binding == null) {
            return;
        }

        PagerAdapter adapter = binding.viewPager.getAdapter();
        if(adapter instanceof BaseViewPagerAdapter) {
            List<BaseFragment> fragmentList = ((BaseViewPagerAdapter<BaseFragment>) adapter).getItemList();
            int currentTabPosition = binding.viewPager.getCurrentItem();

            for(int i = 0 ; i < fragmentList.size() ; i++) {
                BaseFragment fragment = fragmentList.get(i);
                if(currentTabPosition == i && fragment instanceof Scrollable) {
                    ((Scrollable) fragment).scrollToTop(smooth);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Before onViewCreated the view model is still null, so this does nothing then. After
            // it, the first visible call flags the view model as loaded and builds the pager.
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.setDataLoadedAtLeastOnce();

                setupViewPager();
            }

        }

        // Logged on every visible call, using the movie or TV top 100 screen whatever the list
        // kind.
        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(
                mediaType == MediaType.MOVIE ? NewScreen.MOVIE_TOP100 : NewScreen.TV_TOP100);
        }
    }
}

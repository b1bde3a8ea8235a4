/*
 * Shows one media type's categories (movie or TV) as tabs over a ViewPager of category pages, and
 * opens a product list when a category is clicked. newInstance stores the media type in the
 * arguments, and loadBundle reads it back. onViewCreated gets the view model and links the tabs to
 * the pager, but the pager's adapter is only built later, in setupViewPager. That happens on the
 * first visible call of setUserVisibleHint or after the enter animation ends. As each child page
 * attaches, onAttachFragment gives it the click listener, and scroll queries go to whichever page
 * is current.
 */
package com.nhn.android.navertv.base.ui.fragment;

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
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentCategoryBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.CategoryPagerAdapter;
import com.nhn.android.navertv.base.ui.view.Scrollable;
import com.nhn.android.navertv.base.ui.viewmodel.CategoryFragmentViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.List;

/**
 *
 *  카테고리 영화,  TV정보 나타내는 프레그먼트
 */
public class CategoryFragment extends BaseFragment implements Scrollable {

    /**
     * Bundle key shared by newInstance, loadBundle and saveBundle; the media type is stored as a
     * Serializable enum.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    /**
     * Null until onCreateView, which is why isScrollToTop and scrollToTop check it before touching
     * the pager.
     */
    private FragmentCategoryBinding binding;

    /**
     * 데이터 load를 위한 viewModel
     */
    private CategoryFragmentViewModel viewModel;

    /**
     * Defaults to MOVIE until loadBundle replaces it; it picks the statistics screen
     * (MOVIE_CATEGORY or TV_CATEGORY), the tab-1 category and the pages the view model creates.
     */
    private MediaType mediaType = MediaType.MOVIE;

    /**
     * categoryFragment 내 카테고리 클릭을 처리하기 위한 리스너
     */
    private final OnItemClickListener<CategoryDataUiModel> onCategoryClickListener = category -> onCategoryClick(category);

    /**
     * Hooked to the title bar's back button in init, behind OnSingleClickListener.wrap.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * The child fragment's adapter receives this listener and hands over the clicked category.
     * Nothing happens when the activity is no longer valid.
     */
    private void onCategoryClick(CategoryDataUiModel category) {
        // getActivity() can return null once the fragment is detached, so the validity check must
        // come before mainActivity is used.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (ActivityUtils.isNotValid(mainActivity)) {
            return;
        }
        // Passes this screen's media type and the clicked category's own product type; the two
        // true flags and the trailing null go unchanged to CategoryProductFragment.newInstance.
        mainActivity.addFragment(CategoryProductFragment.newInstance(mediaType, true, true, category, category.getCategoryProductType(), null));
    }

    private void init() {
        // Linking the tabs before the pager has an adapter lets the tab row fill in once
        // setupViewPager sets one.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> onBackButtonClick(v)));
    }

    /**
     * Keeping the media type in the arguments bundle means it survives the fragment being
     * recreated by the system.
     */
    public static CategoryFragment newInstance(@NonNull MediaType mediaType) {
        final Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        final CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    /**
     * Each call builds a fresh adapter on the child fragment manager, so the pages are children of
     * this fragment and each one passes through onAttachFragment.
     */
    private void setupViewPager() {
        final CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), mediaType);
        final List<CategoryPagerItemFragment> categoryPagerItemFragmentList = viewModel.createPagerItemFragmentList(mediaType);
        categoryPagerAdapter.setItemList(categoryPagerItemFragmentList);
        binding.viewPager.setAdapter(categoryPagerAdapter);
        // The limit equals the page count (for example 3 tabs gives 3), so no page is destroyed
        // while swiping and each keeps its loaded list and scroll position.
        binding.viewPager.setOffscreenPageLimit(categoryPagerAdapter.getCount());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab positions are fixed: 0 is genre, 1 is brand for movies or channel for TV, 2
                // is product; any other position sends nothing.
                if (position == 0) {
                    AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY, NewCategory.GENRE_TAB, NewAction.CLICK);
                } else if (position == 1) {
                    AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY, mediaType == MediaType.MOVIE ? NewCategory.BRAND_TAB : NewCategory.CHANNEL_TAB, NewAction.CLICK);
                } else if (position == 2) {
                    AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY, NewCategory.PRODUCT_TAB, NewAction.CLICK);
                }
            }
        });
    }

    /**
     * Returns true when there is no view, the adapter is not a BaseViewPagerAdapter, or the
     * current page is not Scrollable. Otherwise it returns the answer of the page whose index
     * equals getCurrentItem; for example, item 1 returns page 1's answer.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) {
            return true;
        }

        final PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {
            final List fragments = ((BaseViewPagerAdapter) adapter).getItemList();
            final int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < fragments.size(); i++) {
                // Every item of the adapter's list is cast to BaseFragment, which the
                // CategoryPagerItemFragment pages are.
                final BaseFragment fragment = (BaseFragment) fragments.get(i);
                if (currentItem == i) {
                    if (fragment instanceof Scrollable) {
                        return ((Scrollable) fragment).isScrollToTop();
                    }
                }
            }
        }
        return true;
    }

    /**
     * With no bundle, the MOVIE default stays in place.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            mediaType = (MediaType) bundle.getSerializable(ARGS_MEDIA_TYPE);
        }
    }

    /**
     * The listener is attached here rather than in setupViewPager, so child pages that the
     * fragment manager adds or restores on its own still receive it.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof CategoryPagerItemFragment) {
            final CategoryPagerItemFragment categoryPagerItemFragment = (CategoryPagerItemFragment) childFragment;
            categoryPagerItemFragment.setOnCategoryClickListener(onCategoryClickListener);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the start padding is re-read from resources for the new configuration; the other
        // three values are read back from the tab layout's current padding.
        binding.tabLayout.setPaddingRelative(
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.tabLayout.getPaddingTop(),
                binding.tabLayout.getPaddingEnd(),
                binding.tabLayout.getPaddingBottom()
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Builds the pager only once the enter animation has ended while the fragment is resumed,
     * added and visible. Setting the view model's flag first stops setUserVisibleHint from
     * building it a second time. This path itself calls setupViewPager on every animation end that
     * qualifies.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isResumed) {
        super.onFragmentAnimationEnd(isResumed);
        if (!isResumed || !isAdded() || !getUserVisibleHint()) {
            return;
        }

        // viewModel is still null if this runs before onViewCreated.
        if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
            viewModel.setDataLoadedAtLeastOnce();
        }

        setupViewPager();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the loaded-once flag lasts as long as the fragment's
        // ViewModelStore.
        viewModel = new ViewModelProvider(this).get(CategoryFragmentViewModel.class);
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        }
    }

    @Override
    public void scrollToTop(boolean isSmooth) {
        if (binding == null) {
            return;
        }

        final PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {
            final List fragments = ((BaseViewPagerAdapter) adapter).getItemList();
            final int currentItem = binding.viewPager.getCurrentItem();
            for (int i = 0; i < fragments.size(); i++) {
                final BaseFragment fragment = (BaseFragment) fragments.get(i);
                if (currentItem == i) {
                    if (fragment instanceof Scrollable) {
                        ((Scrollable) fragment).scrollToTop(isSmooth);
                    }
                }
            }
        }
    }

    /**
     * On the first visible call after onViewCreated, the pager is built and the flag is set.
     * Earlier calls find viewModel null and leave the building to onFragmentAnimationEnd. Every
     * visible call also reports a site view for the movie or TV category screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.setDataLoadedAtLeastOnce();
                setupViewPager();
            }
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY);
        }
    }
}

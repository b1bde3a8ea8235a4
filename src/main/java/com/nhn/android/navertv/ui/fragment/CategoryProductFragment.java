/*
 * Shows one category's products as a row of tabs over a view pager, with one product-list page per
 * tab. The creation arguments hold the media type, the category model, a title flag and the chosen
 * tab index; loadBundle reads them back and saveBundle writes them. onViewCreated gets the view
 * model and runs init, which sets the title and the tab style. The pager is filled later, by
 * setupViewPager, when the fragment becomes visible or its animation ends. Scroll requests go to
 * the current page, and pages report load errors to a listener that closes this fragment or shows
 * a dialog.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.FragmentCategoryProductBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.client.model.category.DefinedCategoryType;
import com.nhn.android.navertv.scheme.command.CategoryDetailScheme;
import com.nhn.android.navertv.scheme.command.FreeBroadcastScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickDataParser;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.adapter.CachedPagerAdapter;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.view.Scrollable;
import com.nhn.android.navertv.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.CategoryProductFragmentViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import java.util.List;

import org.parceler.Parcels;

public class CategoryProductFragment extends BaseFragment implements Scrollable {
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    private static final String ARGS_CATEGORY_UI_MODEL = "argsCategoryUiModel";
    private static final String ARGS_SHOW_TITLE = "argsShowTitle";
    private static final String ARGS_SELECTED_TAB_INDEX = "argsSelectedTabIndex";
    /**
     * Marks that no tab index has been chosen yet, and is what getCurrentPagePosition returns when
     * there is no view.
     */
    private static final int UNSET = -1;

    private static final String TAG = CategoryProductFragment.class.getSimpleName();

    private MediaType mediaType;
    private CategoryUiModel categoryUiModel;

    private boolean showTitle;


    private CategoryProductFragmentViewModel viewModel;

    private FragmentCategoryProductBinding binding;

    /**
     * Starts as UNSET, so the first setupViewPager call uses the category's default tab. After
     * that it holds the last tab chosen, which saveBundle keeps across recreation.
     */
    private int selectedTabIndex = UNSET;

    /**
     * Holds the error dialog on screen, so a newer dialog can dismiss it first and only one is
     * shown at a time.
     */
    @Nullable
    private BaseDialogFragment responseErrorDialog;

    /**
     * Uses the scheme's media type and category model and always shows the title.
     */
    public static CategoryProductFragment newInstance(CategoryDetailScheme categoryDetailScheme) {
        return newInstance(categoryDetailScheme.getMediaType(), categoryDetailScheme.createCategoryUiModel(), true);
    }

    /**
     * A free-broadcast link always opens with MediaType.BROADCASTING and with the title shown.
     */
    public static CategoryProductFragment newInstance(FreeBroadcastScheme freeBroadcastScheme) {
        return newInstance(MediaType.BROADCASTING, freeBroadcastScheme.createCategoryUiModel(), true);
    }

    public static CategoryProductFragment newInstance(MediaType mediaType,
                                                      CategoryUiModel categoryUiModel) {
        return newInstance(mediaType, categoryUiModel, true);
    }

    public static CategoryProductFragment newInstance(MediaType mediaType,
                                                      CategoryUiModel categoryUiModel,
                                                      boolean showTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        bundle.putParcelable(ARGS_CATEGORY_UI_MODEL, Parcels.wrap(categoryUiModel));
        bundle.putBoolean(ARGS_SHOW_TITLE, showTitle);
        // A new instance has no tab index yet, so setupViewPager falls back to the category
        // default.
        bundle.putInt(ARGS_SELECTED_TAB_INDEX, UNSET);
        CategoryProductFragment fragment = new CategoryProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Puts the same cash icon at the end of each tab, tinted by the enabled-state text colour
     * selector. It needs the tabs that setupWithViewPager builds, so it runs only after the
     * adapter is set.
     */
    private void addCashIconToTab() {
        int adultTabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < adultTabCount; i++) {
            ChainTab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                Drawable icon = ResourceUtils.getDrawable(getContext(), R.drawable.end_icon_cash_2);
                if (icon != null) {
                    int offset = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_cash_icon_offset);
                    // The offset moves the top edge down and cuts the width. For example, a 30x30
                    // icon with offset 3 gets bounds (0, 3, 27, 30).
                    icon.setBounds(0, offset, icon.getIntrinsicWidth() - offset, icon.getIntrinsicHeight());
                }
                tab.setCompoundDrawablesRelative(null, null, icon, null);
                tab.setCompoundDrawableTintList(ResourceUtils.getColorStateList(getContext(), R.color.selector_enable_text_color));
                tab.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_cash_icon_padding));
            }
        }
    }

    /**
     * Needs the binding from onCreateView. If there is no category model it logs a warning and
     * stops, so title, tabs and pager stay unconfigured.
     */
    private void init() {
        if (categoryUiModel == null) {
            NLogger.w(TAG, "init", "init failed. Invalid categoryUiModel");
            return;
        }
        binding.setShowTitle(showTitle);
        binding.setMediaType(mediaType);

        // The all-foreign-drama category shows a fixed title string instead of the model's own
        // name.
        String titleName = categoryUiModel.isAllOfForeignDramaCategory() ?
                ResourceUtils.getString(DefinedCategoryType.FOREIGN_DRAMA_BROADCASTING.getTitleResId())
                : categoryUiModel.getCategoryName();
        binding.titleWithBackView.setTitleWithVisibility(titleName);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClick));

        // Clears any tabs left from an earlier view before the style is applied.
        binding.tabLayout.removeAllTabs();

        // Tab chain style values: 1, 3 and -100 as defined by ChainTabLayout
        if (categoryUiModel.isLuxuryCategory()) {
            binding.tabLayout.setTabChainStyle(1);
            binding.tabLayout.setTabPaddingEnd(0);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else if (categoryUiModel.isEnSubCategory()) {
            binding.tabLayout.setTabChainStyle(3);
            binding.tabLayout.setTabPaddingEnd(0);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else if (categoryUiModel.isAdultCategory()) {
            binding.tabLayout.setTabChainStyle(3);
            binding.tabLayout.setTabPaddingEnd(0);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else if (categoryUiModel.isFreeBroadcastCategory()) {
            Context context = getContext();
            // Without a title, free broadcast gets a different chain style, no selected-tab
            // indicator and the common end padding. With a title it looks like the other tabbed
            // categories.
            binding.tabLayout.setTabChainStyle(showTitle ? 3 : -100);
            binding.tabLayout.setSelectedTabIndicatorHeight(showTitle ?
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.common_tab_indicator_height) : 0);
            binding.tabLayout.setTabPaddingEnd(showTitle ?
                    0 : ResourceUtils.getDimensionPixelSize(context, R.dimen.common_tab_padding_end));
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else if (categoryUiModel.isAllOfForeignDramaCategory()) {
            binding.tabLayout.setTabChainStyle(3);
            binding.tabLayout.setTabPaddingEnd(0);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else if (categoryUiModel.hasSubCategory()) {
            binding.tabLayout.setTabChainStyle(3);
            binding.tabLayout.setTabPaddingEnd(0);
            binding.tabLayout.setVisibility(View.VISIBLE);
        }

        // Links the tab strip to the pager, so the tabs follow the adapter's page titles once
        // setupViewPager sets the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    /**
     * Each tab is titled by its page fragment's own page title.
     */
    private static final class ProductListProductPagerAdapter extends CachedPagerAdapter<ProductListFragment> {
        ProductListProductPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title while the item list is empty, so nothing is looked up by
            // position in an empty list.
            if (CollectionUtils.isEmpty(itemList)) {
                return "";
            }
            return itemList.get(position).getPageTitle();
        }
    }


    /**
     * Builds a new adapter and page list each time it runs. The pages get onResponseErrorListener,
     * so their load errors reach this fragment.
     */
    private void setupViewPager() {
        CachedPagerAdapter<ProductListFragment> adapter = new ProductListProductPagerAdapter(getChildFragmentManager());
        List<ProductListFragment> productListFragmentList = viewModel.createProductListFragmentPagerItemList(mediaType,
                categoryUiModel, onResponseErrorListener);

        adapter.setItemList(productListFragmentList, true);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive on both sides of the current
        // one. For example, with 5 pages the limit is 5.
        binding.viewPager.setOffscreenPageLimit(productListFragmentList.size());
        // This method can run from both setUserVisibleHint and onFragmentAnimationEnd. Removing
        // the listener before adding it keeps it registered only once.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // A restored index from saveBundle wins over the category default.
        if (selectedTabIndex == UNSET) {
            selectedTabIndex = categoryUiModel.getDefaultTabIndex(mediaType);
        }

        binding.viewPager.setCurrentItem(selectedTabIndex);

        // Runs after setCurrentItem, when the tabs built from the new adapter exist.
        if (categoryUiModel.isLuxuryCategory()) {
            addCashIconToTab();
        }
    }

    /**
     * Returns UNSET (-1) when no view is bound.
     */
    public int getCurrentPagePosition() {
        if (binding == null) return UNSET;
        return binding.tabLayout.getSelectedTabPosition();
    }

    /**
     * Reports true when there is no view, the adapter is not a BaseViewPagerAdapter, or the
     * current page is not Scrollable. Otherwise the current page's own answer is returned.
     */
    @Override
    public boolean isScrollToTop() {
        if (binding == null) return true;

        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {

            List<BaseFragment> fragmentList = ((BaseViewPagerAdapter) adapter).getItemList();
            int currentPageIndex = binding.viewPager.getCurrentItem();
            for (int ix = 0; ix < fragmentList.size(); ix++) {
                BaseFragment fragment = fragmentList.get(ix);
                // Only the page at the pager's current position is asked; the other pages are
                // skipped.
                if (currentPageIndex == ix && fragment instanceof Scrollable) {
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
            categoryUiModel = Parcels.unwrap(bundle.getParcelable(ARGS_CATEGORY_UI_MODEL));
            showTitle = bundle.getBoolean(ARGS_SHOW_TITLE);
            selectedTabIndex = bundle.getInt(ARGS_SELECTED_TAB_INDEX, UNSET);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        binding.tabLayout.setPaddingRelative(
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.tabLayout.getPaddingTop(),
                ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.tab_layout_side_margin),
                binding.tabLayout.getPaddingBottom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here; the fragment system attaches the returned root.
        binding = FragmentCategoryProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isResume) {
        super.onFragmentAnimationEnd(isResume);
        if (isResume && isAdded()) {
            if (getUserVisibleHint()) {
                // Sets the loaded flag so a later visibility change does not treat the data as
                // unloaded.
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
        // The view model is owned by this fragment, so its loaded flag lasts through view
        // recreation.
        viewModel = ViewModelProviders.of(this).get(CategoryProductFragmentViewModel.class);
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_MEDIA_TYPE, mediaType);
            bundle.putParcelable(ARGS_CATEGORY_UI_MODEL, Parcels.wrap(categoryUiModel));
            bundle.putBoolean(ARGS_SHOW_TITLE, showTitle);
            bundle.putInt(ARGS_SELECTED_TAB_INDEX, selectedTabIndex);
        }
    }

    @Override
    public void scrollToTop(boolean isAnimate) {
        if (binding == null) return;

        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof BaseViewPagerAdapter) {
            List<BaseFragment> fragmentList = ((BaseViewPagerAdapter) adapter).getItemList();
            int currentPageIndex = binding.viewPager.getCurrentItem();
            for (int ix = 0; ix < fragmentList.size(); ix++) {
                BaseFragment fragment = fragmentList.get(ix);
                if (currentPageIndex == ix && fragment instanceof Scrollable) {
                    ((Scrollable) fragment).scrollToTop(isAnimate);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        if (isVisible) {
            if (viewModel != null && !viewModel.isDataLoadedAtLeastOnce()) {
                viewModel.setDataLoadedAtLeastOnce();
                setupViewPager();
            }
        }

        // Sends a screen event for free broadcast on every visible change, not only the first one.
        if (isVisible) {
            if (categoryUiModel != null && categoryUiModel.isFreeBroadcastCategory()) {
                AceClientManager.INSTANCE.sendSite(NewScreen.TV_FREE);
            }
        }
    }

    /**
     * Passed to each page through the view model. It ends this fragment by popping the back stack
     * under its key, or shows a dialog. Each action checks isAdded first, since errors can arrive
     * after the fragment has detached.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (isAdded()) {
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            BrowserUtils.launchBrowser(getContext(), redirectUrl);
            if (isAdded()) {
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialog) {
            if (isAdded()) {
                // Dismisses the earlier dialog allowing state loss, so replacing it also works
                // after state has been saved.
                if (responseErrorDialog != null) {
                    responseErrorDialog.dismissAllowingStateLoss();
                }
                responseErrorDialog = dialog;
                responseErrorDialog.show(getParentFragmentManager(), ColorfulDialog.TAG);
            }
        }
    };

    /**
     * Records the chosen tab and sends a click statistic for it.
     */
    private final ChainTabLayout.OnSimpleTabSelectedListener tabSelectedListener = new ChainTabLayout.OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(ChainTab tab) {
            // While no index is recorded, it stores the category default instead of the tapped
            // position. After that, each selection stores its own position.
            selectedTabIndex = selectedTabIndex == UNSET ? categoryUiModel.getDefaultTabIndex(mediaType) : tab.getPosition();
            // Tabs with no mapped category (UNKNOWN) send no event. The free tabs report under the
            // free-TV screen, and other tabs report under the movie or TV category screen, chosen
            // by media type.
            NewCategory newCategory = NClickDataParser.tabCategoryOf(categoryUiModel, tab.getPosition());
            if (newCategory != NewCategory.UNKNOWN) {
                if (newCategory == NewCategory.ALL_FREE_TAB || newCategory == NewCategory.PART_FREE_TAB) {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.TV_FREE, newCategory, NewAction.CLICK);
                } else {
                    AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY : NewScreen.TV_CATEGORY, newCategory, NewAction.CLICK);
                }
            }
        }
    };
}

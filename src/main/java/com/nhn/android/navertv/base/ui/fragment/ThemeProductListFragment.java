/*
 * Shows the products of one theme as a paged list, laid out as a single column or as a grid
 * depending on the theme's catalogue type. newInstance stores the media type, theme number, title
 * and catalogue type in the arguments, and loadBundle and saveBundle read and write them under the
 * same keys. onViewCreated creates the view model, starts loading for the theme number, sets up
 * the RecyclerView in init, and then observes the view model's paged list, passing each list to
 * the adapter. A failure on the first page shows a dialog that notifies the optional ErrorCallback
 * and pops this fragment off the back stack. Clicking a product opens its detail screen and may
 * send a click statistic.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.ThemeCatalogueType;
import com.nhn.android.navertv.base.databinding.FragmentThemeProductListBinding;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter;
import com.nhn.android.navertv.base.ui.adapter.paging.ThemeProductGridListPagedAdapter;
import com.nhn.android.navertv.base.ui.adapter.paging.ThemeProductListPagedAdapter;
import com.nhn.android.navertv.base.ui.decoration.MultiColumnProductItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.ProductListItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.viewmodel.ThemeProductListViewModel;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.paging.PagedList;

/**
 * 컬렉션 작품 목록.
 */
public class ThemeProductListFragment extends BaseFragment {

    /**
     * The same four keys are used by newInstance, loadBundle and saveBundle, so a bundle written
     * by any of them can be read by loadBundle.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    private static final String ARGS_THEME_NO = "argsThemeNo";
    private static final String ARGS_THEME_TITLE = "argsThemeTitle";
    private static final String ARGS_THEME_CATALOGUE_TYPE = "argsThemeCatalogueType";

    private MediaType mediaType;
    private int themeNo;
    private String themeTitle;
    private ThemeCatalogueType themeCatalogueType;

    private FragmentThemeProductListBinding binding;
    private ThemeProductListViewModel viewModel;

    @Nullable private ErrorCallback errorCallback;

    /**
     * Only a failure on page 0 counts as an error here, since nothing would be on screen then;
     * failures of later pages leave the rows already loaded in place and show no dialog.
     */
    private final NPaging.PagingListener<Integer, ThemeProductUiModel> pagingListener= new NPaging.SimplePagingListener<Integer, ThemeProductUiModel>(){

        @Override
        public void onPageLoadFailure(@NonNull Integer page, @NonNull Throwable throwable) {
            if (page == 0) {
                showErrorDialog();
            }
        }
    };

    private final OnItemClickListener<SummaryProductUiModel> productClickListener = this::onProductClicked;

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void onProductClicked(SummaryProductUiModel product) {
        MainActivity activity = (MainActivity)getActivity();
        ProductKey productKey = product.getProductKey();
        // Navigation and the click statistic run only while the fragment is attached to an
        // activity, and, as in the membership theme list, only for items with a product key.
        if (activity != null && productKey != null) {
            MediaType mediaType = product.getMediaType();
            activity.addFragment(DetailFragmentFactory.INSTANCE.newInstance(mediaType, productKey));

            // The click statistic is skipped when there is no positive theme number; navigation
            // has already happened at this point. For theme 12, the label sent is "12_list".
            if (themeNo <= 0) {
                return;
            }
            // A MOVIE product is logged with the movie screen and category; any other media type,
            // including null, falls to the TV constants.
            AceClientManager.INSTANCE.sendNClick(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_CATEGORY_DETAIL : NewScreen.TV_CATEGORY_DETAIL,
                                                mediaType == MediaType.MOVIE ? NewCategory.MOVIE_THEME : NewCategory.TV_THEME,
                                                themeNo + "_list",
                                                NewAction.CLICK);
        }
    }

    /**
     * The list only reaches the adapter if init installed a paged adapter; if neither layout
     * branch matched, there is no adapter and the list is dropped.
     */
    private void submitPagedList(PagedList pagedList) {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter instanceof BasePagedListAdapter) {
            ((BasePagedListAdapter) adapter).submitList(pagedList);
        }
    }

    /**
     * Both branches read the view model's predicates, so the view model must exist before this
     * runs. If neither predicate holds, the RecyclerView gets no layout manager and no adapter.
     */
    private void init() {
        binding.titleWithBackView.setTitleWithVisibility(themeTitle);
        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap(this::onBackButtonClicked));

        Context context = getContext();

        if (viewModel.needLinearLayoutManager(themeCatalogueType)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            // getDimension returns a float, and the cast truncates it, whereas the grid branch's
            // getDimensionPixelSize rounds to whole pixels.
            params.leftMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            binding.recyclerView.setLayoutParams(params);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.addItemDecoration(
                    new ProductListItemDecoration((int) getResources().getDimension(R.dimen.product_list_top_edge_margin),
                            (int) getResources().getDimension(R.dimen.product_list_bottom_edge_margin),
                            (int) getResources().getDimension(R.dimen.product_list_item_vertical_margin)));
            binding.recyclerView.setAdapter(new ThemeProductListPagedAdapter(productClickListener));
        } else if (viewModel.needGridLayoutManager(themeCatalogueType)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            // The grid gets both side margins so its columns are inset evenly; the single-column
            // list only gets the left one.
            params.rightMargin = (int) getResources().getDimension(R.dimen.home_side_margin);
            binding.recyclerView.setLayoutParams(params);

            // The span count is read from resources, so it can differ by screen configuration;
            // onConfigurationChanged reads it again.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count));
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            // Adding the decoration only when none is present keeps repeated setup on the same
            // RecyclerView from stacking spacings.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                int topEdgeMargin = getResources().getDimensionPixelSize(R.dimen.product_list_top_edge_margin);
                int gridItemHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grid_item_bottom_spacing);
                // One spacing value fills three slots and a quarter of it the fourth; with 16 px,
                // the last argument is 4 px.
                MultiColumnProductItemDecoration itemDecoration = new MultiColumnProductItemDecoration(topEdgeMargin,
                                                                                                       gridItemHorizontalSpacing,
                                                                                                       gridItemHorizontalSpacing,
                                                                                                       gridItemHorizontalSpacing / 4);
                binding.recyclerView.addItemDecoration(itemDecoration);
            }
            binding.recyclerView.setAdapter(new ThemeProductGridListPagedAdapter(productClickListener));
        }
    }

    public static ThemeProductListFragment newInstance(@NonNull MediaType mediaType, int themeNo, String themeTitle, ThemeCatalogueType themeCatalogueType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putInt(ARGS_THEME_NO, themeNo);
        args.putString(ARGS_THEME_TITLE, themeTitle);
        args.putSerializable(ARGS_THEME_CATALOGUE_TYPE, themeCatalogueType);

        ThemeProductListFragment fragment = new ThemeProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a callback, nothing is notified, and the dialog still closes this screen.
     */
    private void refreshThemeBundleList() {
        if (errorCallback == null) {
            return;
        }
        errorCallback.onThemeProductListFetchFailed();
    }

    private void showErrorDialog() {
        // The dialog cannot be cancelled, so its positive button is the only way out, and it both
        // notifies the callback and leaves this screen.
        new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.temporary_error_please_retry)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                        refreshThemeBundleList();
                        // The callback runs before the pop, while this fragment is still in the
                        // parent's back stack.
                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                })
                .build()
                .show(getParentFragmentManager(), ColorfulDialog.TAG);
    }

    private void subscribeUi() {
        // Observation is tied to the view's lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::submitPagedList);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // With no bundle, the fields keep their current values.
        if (savedInstanceState == null) {
            return;
        }
        mediaType = (MediaType) savedInstanceState.getSerializable(ARGS_MEDIA_TYPE);
        themeNo = savedInstanceState.getInt(ARGS_THEME_NO);
        themeTitle = savedInstanceState.getString(ARGS_THEME_TITLE);
        themeCatalogueType = (ThemeCatalogueType) savedInstanceState.getSerializable(ARGS_THEME_CATALOGUE_TYPE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 화면의 방향에 따라 그리드 spanCount 변경.
        if (viewModel.needGridLayoutManager(themeCatalogueType)) {
            Context context = getContext();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, ResourceUtils.getInteger(context, R.integer.adjusted_span_count)));
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentThemeProductListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is scoped to this fragment, so the same view model is returned while the
        // fragment lives, including after its view is recreated.
        viewModel = new ViewModelProvider(this).get(ThemeProductListViewModel.class);

        // 초기 데이터 받아오도록.
        viewModel.init(themeNo, pagingListener);

        AceClientManager.INSTANCE.sendSite(mediaType == MediaType.MOVIE ? NewScreen.MOVIE_THEME_DETAIL : NewScreen.TV_THEME_DETAIL);

        // init has to run before subscribeUi: a list delivered before the adapter is set would be
        // dropped by submitPagedList.
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outStage) {
        // With no bundle to write into, nothing is saved.
        if (outStage == null) {
            return;
        }
        outStage.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        outStage.putInt(ARGS_THEME_NO, themeNo);
        outStage.putString(ARGS_THEME_TITLE, themeTitle);
        outStage.putSerializable(ARGS_THEME_CATALOGUE_TYPE, themeCatalogueType);
    }

    public void setErrorCallback(@Nullable ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Implemented by whoever opens this screen and needs to know when its first page failed to
     * load.
     */
    interface ErrorCallback {
        void onThemeProductListFetchFailed();
    }
}

/*
 * Shows one coupon, chosen by its coupon number, as a header plus a list of products it can be
 * used on. On view creation it gets the view model, sends a screen statistic, wires the back
 * button and the list adapter, then observes the coupon info. The fetch starts only when the enter
 * animation ends. Each emitted coupon info replaces the adapter's header and list. Tapping a
 * product opens a detail screen on MainActivity, or a recommended product list when the product
 * has no original id.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.constants.ContentType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.databinding.FragmentCouponDetailBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.ExtraInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCouponInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.UsableProduct;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.my.UsableProductRecyclerViewAdapter;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.ui.fragment.EpisodeDetailFragment;
import com.nhn.android.navertv.ui.fragment.ProductMoreListFragment;
import com.nhn.android.navertv.ui.model.end.ContentSeqKey;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.viewmodel.my.CouponDetailViewModel;
import com.nhn.android.navertv.utils.StringUtils;

public class CouponDetailFragment extends BaseFragment {

    private static final String ARGS_COUPON_NO = "coupon_no";

    private FragmentCouponDetailBinding binding;
    private CouponDetailViewModel viewModel;

    private UsableProductRecyclerViewAdapter usableProductRecyclerViewAdapter;

    /**
     * Coupon whose details are fetched; saveBundle and loadBundle carry it across recreation under
     * the same key.
     */
    private long couponNo;


    public static CouponDetailFragment newInstance(long couponNo) {
        final Bundle args = new Bundle();
        args.putLong(ARGS_COUPON_NO, couponNo);
        final CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Taps whose extra info or product type is missing are ignored and send no click statistic.
     */
    private void onUsableProductClick(UsableProduct product) {
        ExtraInfo extraInfo = product.getExtraInfo();
        if (extraInfo == null) {
            return;
        }
        MediaType type = MediaType.of(extraInfo.getProductType());

        if (StringUtils.isBlank(extraInfo.getProductType())) {
            return;
        }

        // A non-blank original product id opens that product's detail screen; otherwise the user
        // gets the recommended list for the same media type.
        if (StringUtils.isNotBlank(product.getOriginalProductId())) {
            showContents(type, product.getOriginalProductId(), product.isSeason());
        } else {
            showRecommendProduct(type);
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_DETAIL, NewCategory.LIST, NewAction.CLICK);
    }

    private void onBackClick(View view) {
        onBackPressed();

        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_DETAIL, NewCategory.BACK, NewAction.CLICK);
    }

    /**
     * The header is set even when couponInfo is null; a null info or coupon pack submits a null
     * list, which empties the rows.
     */
    private void updateCouponInfo(MyCouponInfo couponInfo) {
        usableProductRecyclerViewAdapter.setHeaderItem(couponInfo);

        if (couponInfo == null || couponInfo.getCouponPack() == null) {
            usableProductRecyclerViewAdapter.submitList(null);
        } else {
            usableProductRecyclerViewAdapter.submitList(couponInfo.getCouponPack().getUseObjectList());
        }
    }

    private void init() {
        initTitleView();
        initMyCouponInfoRecyclerView();
    }

    private void initMyCouponInfoRecyclerView() {
        // Must run before subscribeUi, since updateCouponInfo uses this adapter as soon as the
        // observer gets a value.
        usableProductRecyclerViewAdapter = new UsableProductRecyclerViewAdapter(product -> onUsableProductClick(product));
        binding.usableProductRecyclerView.setAdapter(usableProductRecyclerViewAdapter);
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> onBackClick(v)));
    }

    /**
     * Does nothing when not hosted by MainActivity, because navigation goes through its
     * addFragment.
     */
    private void showContents(@NonNull MediaType mediaType, String productId, boolean isSeason) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        final MainActivity mainActivity = (MainActivity) getActivity();
        ContentType contentType;
        // Movies map to MOVIE whatever isSeason says; for other media the season flag picks SEASON
        // over EPISODE.
        if (mediaType == MediaType.MOVIE) {
            contentType = ContentType.MOVIE;
        } else if (isSeason){
            contentType = ContentType.SEASON;
        } else {
            contentType = ContentType.EPISODE;
        }

        // a product id that is not numeric cannot be opened
        final int contentSeq;
        try {
            // For example "12345" gives 12345, while "abc" or "3000000000", which is beyond int
            // range, throws and leaves the screen unchanged.
            contentSeq = Integer.parseInt(productId);
        } catch (Exception e) {
            return;
        }

        ContentSeqKey key = ProductKey.newInstanceFromContentSeq(contentType, contentSeq);

        // Episodes get their own detail screen; movies and seasons share ContentsDetailFragment,
        // which also gets the media type.
        if (contentType == ContentType.EPISODE) {
            mainActivity.addFragment(EpisodeDetailFragment.newInstance(key));
        } else {
            mainActivity.addFragment(ContentsDetailFragment.newInstance(mediaType, key));
        }
    }

    private void showRecommendProduct(@NonNull MediaType mediaType) {
        if (getActivity() instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.addFragment(ProductMoreListFragment.newInstance(mediaType, MoreType.RECOMMEND, true));
        }
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner ties the subscription to the view, so updates
        // stop once the view is destroyed.
        viewModel.getMyCouponInfo().observe(getViewLifecycleOwner(), couponInfo -> updateCouponInfo(couponInfo));
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // Restores couponNo only when a saved bundle is given; with null it keeps its current
        // value.
        if (savedInstanceState != null) {
            couponNo = savedInstanceState.getLong(ARGS_COUPON_NO);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCouponDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // Fetching only on enter keeps the exit animation from starting a request; this relies on
        // viewModel having been set in onViewCreated.
        if (enter) {
            viewModel.fetchMyCouponInfo(couponNo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so recreating only the view reuses the same view model and its
        // data.
        viewModel = ViewModelProviders.of(this).get(CouponDetailViewModel.class);

        AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON_DETAIL);

        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putLong(ARGS_COUPON_NO, couponNo);
        }
    }

}

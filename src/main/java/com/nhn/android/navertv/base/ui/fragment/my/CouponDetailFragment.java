/*
 * Shows the products a coupon pack can be used on and opens them when tapped. The pack number
 * comes in through newInstance's arguments and is kept through loadBundle and saveBundle. The
 * fetch for that number starts only when the enter animation ends. The observed detail model
 * supplies both the adapter's header and its list. Tapping a row routes by the row's model: a
 * missing media type does nothing, a view sequence of 0 opens a recommendation list for that media
 * type, and any other value opens an episode screen or a detail screen for the media type through
 * the activity-scoped view model.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.FragmentCouponDetailBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.my.UsableProductRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.fragment.RecommendMoreFragment;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.CouponDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CouponDetailFragment extends BaseFragment {

    /**
     * This key is shared by the creation arguments and the saved state.
     */
    private static final String ARGS_COUPON_PACK_NO = "coupon_no";

    private long couponPackNo;

    private MainActivityViewModel mainActivityViewModel;

    private FragmentCouponDetailBinding binding;

    private CouponDetailViewModel viewModel;

    private UsableProductRecyclerViewAdapter usableProductRecyclerViewAdapter;

    private void init() {
        initTitleView();
        initMyCouponInfoRecyclerView();
    }

    private void initMyCouponInfoRecyclerView() {
        // For example, a row with media type set and view sequence 0 opens RecommendMoreFragment
        // for that type. The same row with a nonzero sequence and episode contents opens
        // BroadcastEpisodeDetailFragment for its product key.
        usableProductRecyclerViewAdapter = new UsableProductRecyclerViewAdapter(model -> {
            final MediaType mediaType = model.getMediaType();
            if (mediaType == null) {
                return;
            }

            if (model.getViewSeq() == 0) {
                showRecommendProduct(mediaType);
            } else {
                if (model.isEpisodeContents()) {
                    mainActivityViewModel.requestAddTargetFragment(BroadcastEpisodeDetailFragment.newInstance(model.getProductKey()), true);
                } else {
                    mainActivityViewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(mediaType, model.getProductKey()), true);
                }
            }
        });
        // This list click event is sent once while the list is set up, not from the row click
        // handler.
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_DETAIL, NewCategory.LIST, NewAction.CLICK);
        binding.usableProductRecyclerView.setAdapter(usableProductRecyclerViewAdapter);
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> {
            onBackPressed();
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_DETAIL, NewCategory.BACK, NewAction.CLICK);
        }));
    }

    public static CouponDetailFragment newInstance(long couponPackNo) {
        final Bundle args = new Bundle();
        args.putLong(ARGS_COUPON_PACK_NO, couponPackNo);

        final CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void showRecommendProduct(@NonNull MediaType mediaType) {
        mainActivityViewModel.requestAddTargetFragment(RecommendMoreFragment.newInstance(mediaType), true);
    }

    private void subscribeUi() {
        viewModel.getCouponDetailUiModel().observe(getViewLifecycleOwner(), model -> {
            // The header is updated even when the model is null, before the list is replaced.
            usableProductRecyclerViewAdapter.setHeaderItem(model);

            if (model == null) {
                // Submitting null empties the list.
                usableProductRecyclerViewAdapter.submitList(null);
            } else {
                usableProductRecyclerViewAdapter.submitList(model.getCouponTargetUiModelList());
            }
        });
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            couponPackNo = bundle.getLong(ARGS_COUPON_PACK_NO);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCouponDetailBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnterFragment) {
        super.onFragmentAnimationEnd(isEnterFragment);

        if (isEnterFragment) {
            // The fetch runs only on the enter transition, so a pack number of 0 from missing
            // arguments is still requested as 0.
            viewModel.fetchMyCouponInfo(couponPackNo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(CouponDetailViewModel.class);
        // The activity scope lets screen requests go to a view model shared with the hosting
        // activity.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON_DETAIL);

        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // The pack number is written back so that loadBundle can restore the same pack.
            bundle.putLong(ARGS_COUPON_PACK_NO, couponPackNo);
        }
    }
}

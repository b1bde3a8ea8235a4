/*
 * Shows one page of a top-ranking pager. newInstance copies the product list into the arguments,
 * loadBundle reads it back under the same key, and onViewCreated binds a spacing decoration, an
 * adapter and the list through data binding. init hands the adapter the click listener held at
 * that moment. A listener must therefore be set with setOnItemClickListener before the view is
 * created, because setting it later does not reach the adapter. saveBundle writes the list out
 * again under the same key.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentTopRankingPagerItemBinding;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel;
import com.nhn.android.navertv.base.ui.adapter.TopRankingRecyclerAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TopRankingPagerItemFragment extends BaseFragment {

    /**
     * This one key serves both the creation arguments and the saved state.
     */
    private static final String ARGS_TOP_RANKING_LIST = "argsRankingProductResultUiModel";

    private FragmentTopRankingPagerItemBinding binding;

    private List<RankingProductDataUiModel> rankingProductList;

    /**
     * If no listener was set before init, the adapter is given null.
     */
    @Nullable
    private OnItemClickListener<RankingProductDataUiModel> onItemClickListener;

    private void init() {
        // Only the 4 dp gap is converted to pixels here. The resource dimension is already in
        // pixels, and the other values are passed unchanged.
        binding.setVerticalItemDecoration(
                new VerticalItemDecoration(
                        0,
                        DisplayUtils.convertDpToPx(4),
                        13,
                        ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.home_component_extra_vertical_spacing))
        );
        binding.setRankingProductListAdapter(new TopRankingRecyclerAdapter(onItemClickListener));
        binding.setRankingProductList(rankingProductList);
    }

    public static TopRankingPagerItemFragment newInstance(@NonNull List<RankingProductDataUiModel> topRankingList) {
        final Bundle args = new Bundle();
        // The list is copied because putParcelableArrayList takes an ArrayList, so later changes
        // to the caller's list do not reach the bundle.
        args.putParcelableArrayList(ARGS_TOP_RANKING_LIST, new ArrayList<>(topRankingList));
        final TopRankingPagerItemFragment fragment = new TopRankingPagerItemFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // The list stays null if the key is absent.
            rankingProductList = bundle.getParcelableArrayList(ARGS_TOP_RANKING_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentTopRankingPagerItemBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // rankingProductList must be non-null here, because copying a null list throws
            // NullPointerException.
            bundle.putParcelableArrayList(ARGS_TOP_RANKING_LIST, new ArrayList<>(rankingProductList));
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener<RankingProductDataUiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * One page of the top-ranking pager, showing a fixed list of ranking products in a vertical
 * RecyclerView set up through data binding. newInstance wraps the list with Parceler into the
 * arguments, and loadBundle and saveBundle unwrap and rewrap it under the same key. onViewCreated
 * calls init, which gives the binding the item decoration, an adapter built with the current click
 * listener, and the list.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.FragmentTopRankingPagerItemBinding;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.ui.adapter.TopRankingRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.ui.model.RankingProduct;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.List;

import org.parceler.Parcels;

/**
 * 탑랭킹 pager의 item 페이지.
 */
public class TopRankingPagerItemFragment extends BaseFragment {

    private static final String ARGS_TOP_RANKING_LIST = "argsRankingProductResultUiModel";

    private FragmentTopRankingPagerItemBinding binding;
    
    @Nullable private ProductClickListener productClickListener;
    private List<RankingProduct> rankingProductList;

    private void init() {
        // The first three arguments are a zero, 4 dp converted to pixels, and 13; the last is read
        // from a dimension resource.
        binding.setVerticalItemDecoration(new VerticalItemDecoration(0, 
                                                                     DisplayUtils.convertDpToPx(4), 
                                                                     13, 
                                                                     ResourceUtils.getDimensionPixelSize(getContext(),
                                                                                                         R.dimen.home_component_extra_vertical_spacing)));
        // The adapter receives the listener set at this moment. A later call to
        // setProductClickListener changes only the field, not the adapter's copy, so the listener
        // has to be set before the view is created.
        binding.setRankingProductListAdapter(new TopRankingRecyclerAdapter(productClickListener));
        binding.setRankingProductList(rankingProductList);
    }

    public static TopRankingPagerItemFragment newInstance(@NonNull List<RankingProduct> rankingProductResultUiModelList) {
        Bundle args = new Bundle();
        // Parcels.wrap turns the list into a Parcelable so it can travel in the arguments bundle;
        // loadBundle unwraps it from the same key.
        args.putParcelable(ARGS_TOP_RANKING_LIST, Parcels.wrap(rankingProductResultUiModelList));

        TopRankingPagerItemFragment fragment = new TopRankingPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // With no bundle, rankingProductList keeps its value, which is null unless it was set
        // earlier.
        if (savedInstanceState == null) {
            return;
        }
        rankingProductList = Parcels.unwrap(savedInstanceState.getParcelable(ARGS_TOP_RANKING_LIST));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTopRankingPagerItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outStage) {
        if (outStage == null) {
            return;
        }
        // The list is wrapped again so that loadBundle can restore it the same way it restores the
        // arguments.
        outStage.putParcelable(ARGS_TOP_RANKING_LIST,
                               Parcels.wrap(rankingProductList));
    }

    public void setProductClickListener(@Nullable ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }
}

/*
 * Binds ranked products into recycled rows. Each row is inflated once from the top-ranking layout
 * through data binding, then filled from a RankingProduct at bind time. Rank, title, poster and
 * price come from the ranking entry, while the badges and the click target come from its nested
 * HomeProduct. Taps pass through a single-click wrapper to the optional listener given at
 * construction. The two comparison overrides decide item identity and content equality.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutTopRankingItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.ui.model.RankingProduct;
import com.nhn.android.navertv.utils.StringUtils;

public class TopRankingRecyclerAdapter extends BaseRecyclerAdapter<RankingProduct, TopRankingRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutTopRankingItemBinding binding;


        ViewHolder(LayoutTopRankingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * May be null, and clicks are then ignored.
     */
    @Nullable
    private final ProductClickListener productClickListener;

    public TopRankingRecyclerAdapter(@Nullable final ProductClickListener productClickListener) {
        super();
        this.productClickListener = productClickListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        final LayoutTopRankingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_top_ranking_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final TopRankingRecyclerAdapter.ViewHolder holder, final int position) {

        final LayoutTopRankingItemBinding binding = holder.binding;

        final RankingProduct product = getItem(position);

        // A row whose entry or nested HomeProduct is null keeps whatever it showed before, since
        // nothing is cleared on these returns.
        if (product == null) {
            return;
        }

        final HomeProduct homeProduct = product.getHomeProduct();

        if (homeProduct == null) {
            return;
        }

        // The rank change goes to a layout variable rather than straight to a view, so it takes
        // effect at executePendingBindings at the end.
        binding.setRankingChangedValue(product.getRankingChanged());

        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(product.getPosterUrl(), PhotoInfra.Size.F260_370));
        binding.titleText.setText(product.getProductName());

        final int adultResForTitleHeadDrawable = homeProduct.getAdultResForTitleHeadDrawable();
        binding.adultTitleBadge.setBackgroundResource(adultResForTitleHeadDrawable);
        // The adult badge's drawable is always set, but it shows only when the product is marked
        // adult.
        binding.adultTitleBadge.setVisibility(homeProduct.isAdults() ? View.VISIBLE : View.GONE);

        final int captionOrDubbingResForTitleHeadDrawable = homeProduct.getCaptionOrDubbingResForTitleHeadDrawable();
        binding.captionOrDubbing.setBackgroundResource(captionOrDubbingResForTitleHeadDrawable);
        // A resource id of 0 means there is no caption or dubbing badge, so the view is hidden.
        binding.captionOrDubbing.setVisibility(captionOrDubbingResForTitleHeadDrawable != 0 ? View.VISIBLE : View.GONE);
        binding.rankingText.setText(String.valueOf(product.getRank()));
        binding.price.setPrice(product.getPriceText(false));
        // The lambda captures this row's HomeProduct, so it is replaced on every bind and follows
        // the recycled row's current product.
        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> onProductClicked(homeProduct, view)));

        binding.executePendingBindings();
    }

    @Override
    boolean areItemsTheSame(@NonNull final RankingProduct oldItem, @NonNull final RankingProduct newItem) {
        // Two entries are the same item when their product numbers match, whatever their rank.
        return oldItem.getProductNo() == newItem.getProductNo();
    }

    @Override
    boolean areContentsTheSame(@NonNull final RankingProduct oldItem, @NonNull final RankingProduct newItem) {
        // Contents count as unchanged when name and rank match; a change only in price, poster or
        // rank change value does not count.
        return StringUtils.equals(oldItem.getProductName(), newItem.getProductName())
            && oldItem.getRank() == newItem.getRank();
    }

    private void onProductClicked(final HomeProduct homeProduct, final View view) {
        if (productClickListener != null) {
            productClickListener.onClick(homeProduct);
        }
    }

}

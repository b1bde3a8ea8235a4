/*
 * Shows the user's favorite products as a paged list with one row layout. Each differ update is
 * forwarded to RecyclerView through the base hooks, and then Listener.onPageItemPositionChanged is
 * called. Binding sets the item, its bound position and the listener on the data-binding layout,
 * and wires a row click to Listener.onItemClick. A rating badge drawable is shown next to the
 * title when the item has one.
 */
package com.nhn.android.navertv.base.ui.adapter.paging;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.ContentDescriptionUtils;
import com.nhn.android.navertv.base.databinding.LayoutFavoriteListItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyFavoriteListPagedAdapter extends BasePagedListAdapter<FavoriteProductUiModel, MyFavoriteListPagedAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutFavoriteListItemBinding binding;

        public ViewHolder(final LayoutFavoriteListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static LayoutFavoriteListItemBinding getBinding(ViewHolder instance) {
            return instance.binding;
        }

    }

    /**
     * onItemClick is called from row taps, onPageItemPositionChanged after every differ update.
     * onFavoriteUnchecked is not called in this class; the listener is only handed to the binding.
     */
    public interface Listener {
        void onItemClick(int position, FavoriteProductUiModel favoriteProductUiModel);

        void onFavoriteUnchecked(int position, FavoriteProductUiModel favoriteProductUiModel);

        void onPageItemPositionChanged();
    }

    private final Listener listener;

    public MyFavoriteListPagedAdapter(@NonNull final Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPageItemChanged(int position, int count, @Nullable Object payload) {
        // Super runs first, so RecyclerView already knows about the change when the listener is
        // called.
        super.onPageItemChanged(position, count, payload);

        // @NonNull is not enforced at runtime, so the listener is still null-checked.
        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemInserted(int position, int count) {
        super.onPageItemInserted(position, count);

        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemMoved(int fromPosition, int toPosition) {
        super.onPageItemMoved(fromPosition, toPosition);

        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    protected void onPageItemRemoved(int position, int count) {
        super.onPageItemRemoved(position, count);

        if (listener != null) {
            listener.onPageItemPositionChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FavoriteProductUiModel item = getItem(position);
        LayoutFavoriteListItemBinding binding = ViewHolder.getBinding(holder);

        // Nothing is bound for a placeholder row.
        if (item == null) {
            return;
        }

        binding.setFavoriteProductUiModel(item);
        // This bound position is also what the click lambda reports, not the holder's adapter
        // position at click time.
        binding.setPosition(position);
        binding.setListener(listener);
        binding.getRoot().setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (null != listener) {
                listener.onItemClick(position, item);
            }
        }));

        // The item supplies a drawable resource id for its rating mark.
        final int ratedRMarkResId = item.getRatedRMark();
        // Adds the badge's description to the title for accessibility, based on the same resource
        // id.
        ContentDescriptionUtils.concatenateHeadDrawableDescription(binding.posterTitle, ratedRMarkResId);

        Drawable ratedRBadge = null;

        // -1 means the item has no rating badge
        if (ratedRMarkResId != -1) {
            ratedRBadge = ResourceUtils.getDrawable(binding.rootContainer.getContext(), ratedRMarkResId);
        }

        // ratedRBadge stays null when the id is -1, which clears the background and hides the
        // icon.
        binding.ratedRIcon.setBackground(ratedRBadge);
        binding.ratedRIcon.setVisibility(ratedRBadge != null ? View.VISIBLE : View.GONE);

        // Applies the binding variables set above right away instead of on the next frame.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutFavoriteListItemBinding favoriteListItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_favorite_list_item, parent, false);
        return new ViewHolder(favoriteListItemBinding);
    }

}

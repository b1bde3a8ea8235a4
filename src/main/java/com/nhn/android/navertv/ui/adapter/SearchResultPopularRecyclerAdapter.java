/*
 * Shows popular products in a poster grid. Each holder binds the poster, title, adult badge,
 * caption or dubbing badge and poster badge, and reports a tap with the HomeProduct at its current
 * adapter position. submitList records in needDummyForRowHeight whether the new list has any
 * product that is both on sale and lending.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.databinding.LayoutSearchResultPopularItemBinding;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SearchResultPopularRecyclerAdapter extends BaseRecyclerViewAdapter<HomeProduct, SearchResultPopularRecyclerAdapter.ViewHolder> {
	/**
	 * This is reset and recomputed on every submitList, so it describes only the most recent list.
	 */
	private final AtomicBoolean needDummyForRowHeight = new AtomicBoolean(false);
	@NonNull
	private final OnItemClickListener<HomeProduct> onItemClickListener;

	public class ViewHolder extends BindViewHolder<HomeProduct> {
		private final LayoutSearchResultPopularItemBinding binding;

		public ViewHolder(LayoutSearchResultPopularItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			itemView.setOnClickListener(OnSingleClickListener.wrap(this::onItemViewClicked));
		}

		private void onItemViewClicked(View v) {
			// Taps on rows that have no adapter position, such as rows being removed, are ignored.
			if (getAdapterPosition() != RecyclerView.NO_POSITION) {
				onItemClickListener.onClick(getItem(getAdapterPosition()));
			}
		}

		@Override
		public void bind(@Nullable HomeProduct item) {
			if (item == null) {
				return;
			}

			// Unlike the other adapters here, the accessibility type is set only after the null
			// check, so a null item leaves the row without it.
			binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE);


			binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.getPosterUrl(), PhotoInfra.Size.F200_286));
			binding.posterTitle.setText(item.getProductName());

			// A resource id of 0 means no adult badge, and the badge view is hidden.
			int adultDrawableResId = item.getAdultResForPosterBadge();
			binding.adultPosterBadge.setBackgroundResource(adultDrawableResId);
			binding.adultPosterBadge.setVisibility(adultDrawableResId != 0 ? View.VISIBLE : View.GONE);


			int captionBadgeDrawableRes = item.getCaptionOrDubbingResForPosterBadge();
			// The caption badge's visibility is not changed here; an id of 0 only clears its
			// background.
			binding.captionOrDubbing.setBackgroundResource(captionBadgeDrawableRes);

			binding.posterBadge.setHomeProduct(item);
			binding.executePendingBindings();

		}
	}

	public SearchResultPopularRecyclerAdapter(@NonNull OnItemClickListener<HomeProduct> listener) {
		onItemClickListener = listener;
	}

	@Override
	public void submitList(@Nullable List<HomeProduct> list) {
		// The flag is reset first: for the list [rental only, sale and lending] it ends true, and
		// for a null or empty list it stays false.
		needDummyForRowHeight.set(false);

		if (CollectionUtils.isNotEmpty(list)) {
			for (HomeProduct item : list) {
				if (item.isSale() && item.isLending()) {
					needDummyForRowHeight.set(true);
				}
			}
		}

		// The flag is updated before the list is handed to the base adapter.
		super.submitList(list);
	}


	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.bind(getItem(position));
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutSearchResultPopularItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}


}

/*
 * Shows a row of order-type filter options through a data-binding layout that holds the selected
 * CategoryFilter, the click listener, the category and the media type as binding variables.
 * Setting the category or the media type stores it and then calls updateLayout, which hides the
 * options that don't apply. In the layout editor only the plain layout is inflated, without a
 * binding, so binding stays null there.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.LayoutOrderTypeFilterBinding;
import com.nhn.android.navertv.listener.OnCategoryFilterClickListener;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;

public class OrderTypeFilterView extends ConstraintLayout {

    private LayoutOrderTypeFilterBinding binding;

    public OrderTypeFilterView(Context context) {
        super(context);
        init();
    }

    public OrderTypeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderTypeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_order_type_filter, this, true);
            return;
        }

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_order_type_filter, this, true);
    }

    /**
     * Recomputes option visibility from whatever category and media type the binding holds at this
     * moment; either one may still be null if only the other has been set.
     */
    private void updateLayout() {
        final CategoryUiModel categoryUiModel = binding.getCategoryUiModel();
        final MediaType mediaType = binding.getMediaType();

        // Release and score options show only for movies; a null media type leaves their
        // visibility as it was.
        if (mediaType != null) {
            binding.orderTypeRelease.setVisibility(mediaType == MediaType.MOVIE ? VISIBLE : GONE);
            binding.orderTypeScore.setVisibility(mediaType == MediaType.MOVIE ? VISIBLE : GONE);
        }

        // Runs after the media-type step, so it wins. For example, with MOVIE in a free broadcast
        // category, release and score are first made VISIBLE above and then hidden here, along
        // with price.
        if (categoryUiModel != null && categoryUiModel.isFreeBroadcastCategory()) {
            binding.orderTypeScore.setVisibility(GONE);
            binding.orderTypeRelease.setVisibility(GONE);
            binding.orderTypePrice.setVisibility(GONE);
        }
    }

    public CategoryFilter getCategoryFilter() {
        return binding.getCategoryFilter();
    }

    public void setCategoryFilter(CategoryFilter categoryFilter) {
        binding.setCategoryFilter(categoryFilter);
    }

    public void setCategoryUiModel(CategoryUiModel categoryUiModel) {
        binding.setCategoryUiModel(categoryUiModel);
        updateLayout();
    }

    public void setMediaType(MediaType mediaType) {
        binding.setMediaType(mediaType);
        updateLayout();
    }

    public void setOnCategoryFilterClickListener(@Nullable OnCategoryFilterClickListener categoryFilterClickListener) {
        binding.setOnCategoryFilterClickListener(categoryFilterClickListener);
    }
}

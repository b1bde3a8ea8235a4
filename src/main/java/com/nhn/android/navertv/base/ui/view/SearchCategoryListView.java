/*
 * Shows two wrapping lists of category chips, one for genres and one for brand channels. The
 * caller supplies each RecyclerView's adapter and hands over the lists as binding variables,
 * together with a MediaType. The layout's data binding passes those variables to the lists. Each
 * adapter is switched to stable ids before it is attached to its RecyclerView.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.ViewSearchCategoryListBinding;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel;
import com.nhn.android.navertv.base.ui.adapter.SearchCategoryRecyclerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class SearchCategoryListView extends ConstraintLayout {

    private ViewSearchCategoryListBinding binding;

    public SearchCategoryListView(Context context) {
        this(context, null);
    }

    public SearchCategoryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchCategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(@NonNull Context context) {
        binding = ViewSearchCategoryListBinding.inflate(LayoutInflater.from(context), this, true);
        // Both lists use a flexbox manager with row direction and wrapping, so items run left to
        // right and continue on a new line when a row is full.
        binding.genresRecyclerView.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
        binding.brandRecyclerView.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
    }

    public void setBrandChannelAdapter(@NonNull SearchCategoryRecyclerAdapter brandChannelRecyclerAdapter) {
        // Must come before setAdapter. RecyclerView's adapter rejects changes to stable ids once
        // it has observers, and attaching it registers one.
        brandChannelRecyclerAdapter.setHasStableIds(true);
        binding.brandRecyclerView.setAdapter(brandChannelRecyclerAdapter);
    }

    public void setBrandChannelList(List<CategoryDataUiModel> categoryDataUiModelList) {
        // Only updates the binding variable. The layout decides how the list reaches the brand
        // adapter.
        binding.setBrandChannelList(categoryDataUiModelList);
    }

    public void setGenreAdapter(@NonNull SearchCategoryRecyclerAdapter searchCategoryRecyclerAdapter) {
        // Same order as for the brand adapter: stable ids first, then attach.
        searchCategoryRecyclerAdapter.setHasStableIds(true);
        binding.genresRecyclerView.setAdapter(searchCategoryRecyclerAdapter);
    }

    public void setGenreList(List<CategoryDataUiModel> categoryDataUiModelList) {
        binding.setGenreList(categoryDataUiModelList);
    }

    public void setMediaType(MediaType mediaType) {
        // Stored as a binding variable for the layout's expressions to use.
        binding.setMediaType(mediaType);
    }
}

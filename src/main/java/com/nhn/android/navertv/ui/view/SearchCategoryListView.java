package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.ViewSearchCategoryListBinding;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.ui.adapter.SearchCategoryRecyclerAdapter;

import java.util.List;

/**
 * Search section listing genres and brand channels for a category, each in its own wrapping
 * flexbox list.
 */
public class SearchCategoryListView extends ConstraintLayout {
    //region fields : 멤버 변수
    private ViewSearchCategoryListBinding binding;
    //endregion

    //region 생성자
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

    private void init(@NonNull final Context context) {
        binding = ViewSearchCategoryListBinding.inflate(LayoutInflater.from(context), this, true);

        // genre category layout manager
        FlexboxLayoutManager genresLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        binding.genresRecyclerView.setLayoutManager(genresLayoutManager);

        // brand category layout manager
        FlexboxLayoutManager brandLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        binding.brandRecyclerView.setLayoutManager(brandLayoutManager);
    }
    //endregion

    //region method : public

    /**
     * 카테고리별 브랜드 채널 목록을 렌더링 하기 위한 어댑터 입니다.
     *
     * @param brandChannelAdapter 채널 목록을 보여주기 위한 어댑터
     */
    public void setBrandChannelAdapter(@NonNull SearchCategoryRecyclerAdapter brandChannelAdapter) {
        // Stable ids are set before setAdapter because RecyclerView throws IllegalStateException
        // if they change while observers are registered. Passing an adapter already attached
        // elsewhere therefore fails here.
        brandChannelAdapter.setHasStableIds(true);

        binding.brandRecyclerView.setAdapter(brandChannelAdapter);
    }

    /**
     * 카테고리별 브랜드 채널 목록을 설정합니다.
     *
     * @param brandChannelList 카테고리별 브랜드 채널 목록
     */
    public void setBrandChannelList(List<Category> brandChannelList) {
        // Only stores the list in the binding; this method makes no adapter call.
        binding.setBrandChannelList(brandChannelList);
    }

    /**
     * 장르 목록을 렌더링 하기 위한 어댑터를 설정합니다.
     *
     * @param genreAdapter 장르 목록을 보여주기 위한 어댑터
     */
    public void setGenreAdapter(@NonNull SearchCategoryRecyclerAdapter genreAdapter) {
        // Same rule as the brand adapter: stable ids must be set before the adapter is attached to
        // any RecyclerView.
        genreAdapter.setHasStableIds(true);

        binding.genresRecyclerView.setAdapter(genreAdapter);
    }

    /**
     * 장르 목록을 설정합니다.
     *
     * @param genreList 장르 목록
     */
    public void setGenreList(List<Category> genreList) {
        binding.setGenreList(genreList);
    }

    /**
     * 미디어 타입을 설정합니다.
     *
     * @param mediaType 미디어 타입
     */
    public void setMediaType(MediaType mediaType) {
        binding.setMediaType(mediaType);
    }
    //endregion
}

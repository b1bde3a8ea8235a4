/*
 * Loads search results in pages of 25 and turns each response into a flat list of UI rows with
 * header rows. The page key is 1-based and becomes a 1-based start index for the request. For the
 * ALL search type only the first page is fetched; it holds one section per content type, each led
 * by a header row. Other types page through the first section of each response and add a single
 * top header only on the first page. The first page also posts the summed result count to the
 * LiveData passed in by the caller.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.network.client.SearchApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.search.SearchResult;
import com.nhn.android.navertv.network.client.model.search.SearchResultList;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageKeyInfo;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.ui.model.SearchProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchResultPageLoader extends NBasePageLoader<SearchProductUiModel> {
	public static final int PAGE_SIZE = 25;
	private static final int INITIAL_PAGE_KEY = 1;

	private final SearchType searchType;
	/**
	 * Receives the total hit count, which is written from the worker thread through postValue.
	 */
	private final MutableLiveData<Integer> observableTotalCount;
	private final SearchOrderBy searchOrderBy;
	private final String searchText;

	@NonNull
	private Call<BaseModel<SearchResultList>> createCall(final int key) {
		return SearchApiClient.INSTANCE.getApi().getSearchResult(
			searchType.getTitle(), searchText, searchOrderBy.getParams(), getReqStart(key), PAGE_SIZE
		);
	}

	private int getReqStart(final int key) {
		// Converts the 1-based page key to a 1-based start index: key 1 gives 1, and key 3 gives
		// (3 - 1) * 25 + 1 = 51.
		return (key - 1) * PAGE_SIZE + 1;
	}

	public SearchResultPageLoader(
		@NonNull final SearchType searchType,
		@NonNull final String searchText,
		@NonNull final SearchOrderBy searchOrderBy,
		@NonNull final MutableLiveData<Integer> observableTotalCount
	) {
		super(PAGE_SIZE);
		this.searchType = searchType;
		this.searchText = searchText;
		this.searchOrderBy = searchOrderBy;
		this.observableTotalCount = observableTotalCount;
	}

	@Nullable
	@WorkerThread
	@Override
	public PageLoadResult<Integer, SearchProductUiModel> doLoadPage(@NonNull final PageLoadParam<Integer> params) throws Exception {
		final boolean isInitialPageLoadParam = params.isInitialPageLoadParam();
		// The ALL type shows every section on its first page, so any later page request yields an
		// empty result with no network call.
		if (!isInitialPageLoadParam && searchType == SearchType.ALL) {
			return PageLoadResult.emptyResult();
		}
		Call<BaseModel<SearchResultList>> call = createCall(params.getKey());

		BaseModel<SearchResultList> model = call.execute().body();
		// A missing body, a missing result or no sections all become an empty page instead of an
		// error.
		if (null == model) return PageLoadResult.emptyResult();

		final SearchResultList result = model.getResult();
		if (null == result) return PageLoadResult.emptyResult();
		final List<SearchResult> searchResultList = result.getSearchResultList();
		if (CollectionUtils.isEmpty(searchResultList)) return PageLoadResult.emptyResult();
		// The total is posted only from the first page, so later pages do not overwrite it.
		if (isInitialPageLoadParam) updateTotalCount(searchResultList);

		List<SearchProductUiModel> items = getSearchProductList(isInitialPageLoadParam, searchResultList);
		PageKeyInfo<Integer> pageInfo = new PageKeyInfo<>(getPreviousKey(params), getNextKey(params));

		return new PageLoadResult<>(items, pageInfo);
	}

	@Nullable
	private Integer getPreviousKey(@NonNull final PageLoadParam<Integer> params) {
		// The first page has no previous key, and later pages point back to key - 1.
		return params.isInitialPageLoadParam() ? null : params.getKey() - 1;
	}

	private Integer getNextKey(@NonNull final PageLoadParam<Integer> params) {
		// This is always key + 1, and it is not compared against the total count.
		return params.getKey() + 1;
	}

	@NonNull
	@Override
	public PagingType getPagingType() {
		return PagingType.PAGE_KEY;
	}

	@VisibleForTesting
	List<SearchProductUiModel> getSearchProductList(
		final boolean isInitialPageLoadParam,
		@NonNull final List<SearchResult> searchResultList
	) {
		if (CollectionUtils.isEmpty(searchResultList))
			return new ArrayList<>();
		// ALL builds sections from every entry, while any other type uses only the first entry.
		return allSearchTypeCase(searchResultList) ? getSearchTypeAllUiModelList(searchResultList)
			: getSearchTypeOthersUiModelList(isInitialPageLoadParam, searchResultList);
	}

	private boolean allSearchTypeCase(@Nullable final List<SearchResult> searchResultList) {
		if (CollectionUtils.isEmpty(searchResultList))
			return false;
		return searchType == SearchType.ALL;
	}

	@NonNull
	private List<SearchProductUiModel> getSearchTypeAllUiModelList(@NonNull final List<SearchResult> searchResultList) {
		List<SearchProductUiModel> uiModelList = new ArrayList<>();
		for (SearchResult searchResult : searchResultList) {
			if (null == searchResult)
				continue;
			// Sections without products get no header, so empty categories are left out.
			if (CollectionUtils.isEmpty(searchResult.getProductList())) {
				continue;
			}
			// header item for each search type section
			uiModelList.add(new SearchProductUiModel(
				2,
				SearchType.of(searchResult.getProductType()),
				searchResult.getTotalSearchResultCount(),
				null));
			uiModelList.addAll(searchResult.toUiModelList());
		}
		return uiModelList;
	}

	@NonNull
	private List<SearchProductUiModel> getSearchTypeOthersUiModelList(
		boolean isInitialPageLoadParam,
		final List<SearchResult> searchResultList
	) {
		List<SearchProductUiModel> uiModelList = new ArrayList<>();
		SearchResult searchResult = searchResultList.get(0);
		if (null == searchResult)
			return uiModelList;
		// A start past the total means the requested page lies beyond the results, so no rows are
		// returned; for example, start 51 with 40 hits gives an empty list.
		if (searchResult.getStart() > searchResult.getTotalSearchResultCount())
			return uiModelList;
		if (CollectionUtils.isEmpty(searchResult.getProductList())) {
			return uiModelList;
		}
		if (isInitialPageLoadParam) {
			// top header item, added only on the first page
			uiModelList.add(new SearchProductUiModel(
				1,
				SearchType.of(searchResult.getProductType()),
				searchResult.getTotalSearchResultCount(),
				null));
		}
		uiModelList.addAll(searchResult.toUiModelList());
		return uiModelList;
	}

	@WorkerThread
	private void updateTotalCount(@Nullable final List<SearchResult> searchResultList) {
		// A null or empty list posts a total of 0.
		if (CollectionUtils.isEmpty(searchResultList)) {
			observableTotalCount.postValue(0);
			return;
		}
		int totalCount = 0;
		// Sums the per-section totals, skipping null entries: sections with 12 and 30 hits post
		// 42.
		for (SearchResult result : searchResultList) {
			if (null == result) continue;
			totalCount += result.getTotalSearchResultCount();
		}
		observableTotalCount.postValue(totalCount);
	}

	@NonNull
	@Override
	public Integer getInitialLoadKey() {
		return INITIAL_PAGE_KEY;
	}
}

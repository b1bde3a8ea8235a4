/*
 * Loads a theme's product list in pages of 24 for the theme number given at construction. Each
 * page key becomes an offset request, and the response's product list is converted into UI models
 * together with the total count and the next key. A negative key, a missing result or an empty
 * product list ends loading with null, while a missing response body is raised as an IOException.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.network.client.ThemeApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailResult;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

/**
 * 테마 - 단편 작품
 */
public class ThemeProductPageLoader extends NBasePageLoader<ThemeBundleDetailUiModel> {
	public static final int INITIAL_PAGE_KEY = 0;

	/**
	 * Used both as the request size and as the multiplier for the offset.
	 */
	private static final int PAGE_SIZE = 24;

	private final int themeNo;

	public ThemeProductPageLoader(final int themeNo) {
		super(PAGE_SIZE);
		this.themeNo = themeNo;
	}

	@Nullable
	private Call<BaseModel<ThemeBundleDetailResult>> createCall(@NonNull final Integer key) {
		// A negative key yields no call, which doLoadPage turns into a null result.
		if (key < 0) {
			return null;
		}
		// The offset is key times 24: key 0 starts at 0, and key 2 starts at 48.
		return ThemeApiClient.INSTANCE.getApi().getThemeBundleDetail(themeNo, key * PAGE_SIZE, PAGE_SIZE);
	}

	@Nullable
	@WorkerThread
	@Override
	public PageLoadResult<Integer, ThemeBundleDetailUiModel> doLoadPage(@NonNull final PageLoadParam<Integer> params) throws Exception {
		Call<BaseModel<ThemeBundleDetailResult>> call = createCall(params.getKey());
		if (null == call) {
			return null;
		}

		BaseModel<ThemeBundleDetailResult> responseModel = call.execute().body();
		if (null == responseModel) {
			throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
		}

		ThemeBundleDetailResult result = responseModel.getResult();
		if (null == result) {
			return null;
		}

		if (CollectionUtils.isEmpty(result.getProductList())) {
			return null;
		}

		List<ThemeBundleDetailUiModel> items = result.toUiModelList();
		int totalCount = result.getTotalCount();
		// The next key is the start value from the response, so how far paging moves is set by the
		// server.
		int nextKey = result.getStart();
		return new PageLoadResult<>(items, nextKey, totalCount);
	}

	@NonNull
	@Override
	public PagingType getPagingType() {
		return PagingType.PAGE_KEY;
	}

	@NonNull
	@Override
	public Integer getInitialLoadKey() {
		return INITIAL_PAGE_KEY;
	}
}

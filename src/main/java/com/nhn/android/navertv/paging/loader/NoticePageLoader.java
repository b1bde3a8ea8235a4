/*
 * Loads notice lists page by page for one notice type. Each page key becomes an offset request for
 * PAGE_SIZE items, and the response is unwrapped and its items converted into UI models for the
 * paging base class. A missing response body is raised as an error, while a missing result or an
 * empty list ends loading with null.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.network.client.NoticeApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeItemUiModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeListResult;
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
 * 공지사항 data loader
 */
public class NoticePageLoader extends NBasePageLoader<NoticeItemUiModel> {
	private static final String PLATFORM_TYPE = "VOD_AND";
	public static final int INITIAL_LOAD_KEY = 0;
	public static final int PAGE_SIZE = 25;

	private final NoticeType noticeType;

	public NoticePageLoader(@NonNull final NoticeType noticeType) {
		super(PAGE_SIZE);
		this.noticeType = noticeType;
	}

	@NonNull
	public Call<BaseModel<NoticeListResult>> createCall(final int key) {
		// Keys are page indexes starting at INITIAL_LOAD_KEY, so the offset is key times 25: key 0
		// asks for items 0 to 24, and key 2 starts at 50.
		return NoticeApiClient.INSTANCE.getApi()
			.getNoticeList(key * PAGE_SIZE, PAGE_SIZE, noticeType.getParameterName(), PLATFORM_TYPE);
	}

	@Nullable
	@WorkerThread
	@Override
	public PageLoadResult<Integer, NoticeItemUiModel> doLoadPage(@NonNull final PageLoadParam<Integer> params) throws Exception {
		Call<BaseModel<NoticeListResult>> call = createCall(params.getKey());
		BaseModel<NoticeListResult> model = call.execute().body();
		// A null body is wrapped in an IOException, so it surfaces as an I/O failure rather than
		// as an empty page.
		if(null == model) {
			throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
		}
		NoticeListResult result = model.getResult();
		if(null == result) {
			return null;
		}
		if(CollectionUtils.isEmpty(result.getNoticeListItem())) {
			return null;
		}

		List<NoticeItemUiModel> noticeItemUiModelList = result.toUiModelList();
		int totalCount = result.getTotalCount();
		// The next key is the start value the server returns, not key + 1, so how paging advances
		// depends on what the response puts there.
		int nextKey = result.getStart();
		return new PageLoadResult<>(noticeItemUiModelList, nextKey, totalCount);
	}

	@NonNull
	@Override
	public PagingType getPagingType() {
		return PagingType.PAGE_KEY;
	}

	@NonNull
	@Override
	public Integer getInitialLoadKey() {
		return INITIAL_LOAD_KEY;
	}
}

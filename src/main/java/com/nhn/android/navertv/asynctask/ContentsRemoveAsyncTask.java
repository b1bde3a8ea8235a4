/*
 * Hides a user's purchased contents on the server in a background task and reports the hidden
 * purchase IDs to a callback. doInBackgroundSafety splits the items to remove into those with a
 * positive purchase ID and those known only by a season ID. fetchPurchaseIdFromSeasonId then turns
 * each season into its purchase IDs with one blocking request per season. remove sends every
 * collected ID in a single hideContents call. A failed season lookup is logged and skipped, but
 * any failure of the final call is thrown as IllegalStateException, and onPostExecute passes the
 * outcome to the callback.
 */
package com.nhn.android.navertv.asynctask;

import androidx.annotation.g0;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.my.HideContentsResult;
import com.nhn.android.navertv.network.client.model.my.MySeriesContentModel;
import com.nhn.android.navertv.network.client.model.my.SeriesMyListResult;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 내 콘텐츠 삭제 요청 AsyncTask
 * 구매 ID 가 없는 항목은 시즌 ID 들로 부터 구매 ID 들을 추출하여 요청을 보냄
 */
public class ContentsRemoveAsyncTask extends DefaultAsyncTask<Void, Void, List<Integer>> {

    private static final String TAG = ContentsRemoveAsyncTask.class.getSimpleName();
    /**
     * Each season is read with one request starting at offset 1 with a page size of 10000, and no
     * further pages are requested.
     */
    private static final int FIRST_OFFSET = 1;
    private static final int SEASON_ITEMS_ALL = 10000;
    /**
     * May be null or empty; either case returns an empty list before any network call is made.
     */
    private final List<MyContentListUiModel> removeList;
    private final Callback<List<Integer>> callback;

    public ContentsRemoveAsyncTask(List<MyContentListUiModel> removeList, Callback<List<Integer>> callback) {
        this.removeList = removeList;
        this.callback = callback;
    }

    /**
     * 구매 ID 가 없는 경우 Season 정보가 포함되어있는데 Season 에 포함된 하위 구매 목록을 조회하여 purchaseId 를 추출
     */
    private void fetchPurchaseIdFromSeasonId(@g0 List<Integer> purchaseIds, @g0 List<Integer> seasonIds) {

        // Both lists must be non-null; purchaseIds is appended in place, so season-derived IDs
        // land after the IDs taken directly from the items.
        if (CollectionUtils.isEmpty(seasonIds)) {
            return;
        }

        // Each season is fetched synchronously on the calling thread, so a failing season loses
        // only its own IDs and the loop goes on to the next.
        for (int seasonId : seasonIds) {

            final Call<SeriesMyListResult> call = McmsApiClient.INSTANCE.getApi().getSeriesMyList(FIRST_OFFSET, SEASON_ITEMS_ALL, NLoginManager.getNaverFullId(), seasonId, "DESC");

            final Response<SeriesMyListResult> response;
            try {
                // An IOException skips this season; a non-success HTTP response gives a null body
                // in Retrofit and is caught by the null check below.
                response = call.execute();
            } catch (IOException e) {
                NLogger.e(TAG, "fetchPurchaseIdFromSeasonId", "fetch failed. seasonId : " + seasonId, e);
                continue;
            }

            final SeriesMyListResult result = response.body();
            if (result == null) {
                NLogger.e(TAG, "fetchPurchaseIdFromSeasonId", "fetch failed. seasonId : " + seasonId + ", reponse.body() is null");
                continue;
            }

            final List<MySeriesContentModel> seriesContentModels = result.getRows();

            if (CollectionUtils.isEmpty(seriesContentModels)) {
                NLogger.e(TAG, "fetchPurchaseIdFromSeasonId", "fetch failed. seasonId : " + seasonId + ", seriesContentModels is empty");
                continue;
            }

            for (MySeriesContentModel seriesContentModel : seriesContentModels) {

                if (seriesContentModel == null) {
                    continue;
                }

                // Only positive IDs are kept, the same test doInBackgroundSafety applies to the
                // items themselves.
                if (seriesContentModel.getPurchaseId() <= 0) {
                    NLogger.e(TAG, "fetchPurchaseIdFromSeasonId", "invalid purchaseId. purchaseId : " + seriesContentModel.getPurchaseId() + ", seasonId : " + seasonId);
                    continue;
                }

                // Duplicates are not filtered, so an ID already present can be added again.
                purchaseIds.add(seriesContentModel.getPurchaseId());
            }
        }
    }

    /**
     * 구매 아이디 삭제를 시도함
     * 구매 아이디가 없을 경우 예외처리
     */
    private void remove(List<Integer> purchaseIdList) {

        // A null or empty list throws before any request, for example when every item lacked a
        // purchase ID and no season lookup returned rows.
        if (CollectionUtils.isEmpty(purchaseIdList)) {
            throw new IllegalStateException("purchaseIdList is empty");
        }

        final Call<HideContentsResult> call = McmsApiClient.INSTANCE.getApi().hideContents(NLoginManager.getNaverFullId(), purchaseIdList);

        final Response<HideContentsResult> response;
        try {
            // Blocks until the server answers; the IOException is rethrown unchecked, and its text
            // appears only in the message.
            response = call.execute();
        } catch (IOException e) {
            throw new IllegalStateException("call.execute() IOException. cause : " + e);
        }

        final HideContentsResult result = response.body();
        if (result == null) {
            throw new IllegalStateException("result is null");
        }

        // 1 은 성공을 의미함
        if (result.getResult() != 1) {
            // Any other result code fails the whole batch, because all IDs went in one request.
            throw new IllegalStateException("result.getResult() != Mcms.Response.RESULT_SUCCEEDED. result : " + result);
        }
    }

    @Override
    protected List<Integer> doInBackgroundSafety(Void... voids) {

        if (CollectionUtils.isEmpty(removeList)) {
            return Collections.emptyList();
        }

        // Example: items with purchase IDs 5 and 9 and one item with ID 0 in season 7, whose rows
        // hold 11 and 12, give [5, 9] and seasons [7], then [5, 9, 11, 12] and a single hide call.
        final List<Integer> purchaseIds = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> seasonIds = Collections.synchronizedList(new ArrayList<>());

        for (MyContentUiModel myContentUiModel : removeList) {

            final int purchaseId = myContentUiModel.getPurchaseId();

            // The season ID is used only when the purchase ID is 0 or below, whatever value the
            // season ID holds.
            if (purchaseId > 0) {
                purchaseIds.add(myContentUiModel.getPurchaseId());
            } else {
                seasonIds.add(myContentUiModel.getSeasonId());
            }
        }

        fetchPurchaseIdFromSeasonId(purchaseIds, seasonIds);

        // Runs only after all seasons are resolved; its exceptions propagate out of this method,
        // so nothing is returned on failure.
        remove(purchaseIds);

        // Holds the direct IDs in removeList order, followed by the season-derived IDs.
        return purchaseIds;
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<List<Integer>> result) {

        // With no callback, the outcome is dropped.
        if (callback == null) {
            return;
        }

        // On failure, both the result held by the task result and its throwable are handed over.
        if (result.isTaskFailed()) {
            callback.onTaskFailed(result.getResult(), result.getThrowable());
        } else {
            callback.onTaskCompleted(result.getResult());
        }
    }
}

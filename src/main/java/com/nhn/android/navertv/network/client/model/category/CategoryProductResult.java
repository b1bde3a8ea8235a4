package com.nhn.android.navertv.network.client.model.category;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.ui.model.CategoryProductUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 카테고리에서 받은 VOD 목록 정보
 */
public class CategoryProductResult extends ErrorResult {

    // 카테고리 데이터 갯수
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    // VOD 리스트 요청 갯수
    @Expose
    @SerializedName("countPerPage")
    private int countPerPage;

    // 시작 위치
    @Expose
    @SerializedName("start")
    private int start;

    /**
     * Taken from the server as is. It is not derived from start, countPerPage and totalCount.
     */
    @Expose
    @SerializedName("hasNext")
    private boolean hasNext;


    @Expose
    @SerializedName("productList")
    private List<HomeProduct> categoryProductList;

    /**
     * Gson fills the fields by their serialized names. Missing numbers stay 0 and a missing
     * hasNext stays false.
     */
    public CategoryProductResult() {

    }

    /**
     * VOD 목록을 가져온다.
     *
     * @return VOD 목록 (null 이거나 비어 있을 수 있다)
     */
    public List<HomeProduct> getCategoryProductList() {
        return categoryProductList;
    }

    /**
     * 응답 결과의 최대 개수
     *
     * @return 응답 결과의 최대 개수
     */
    public int getCountPerPage() {
        return countPerPage;
    }

    /**
     * 시작 위치
     *
     * @return 시작 위치
     */
    public int getStart() {
        return start;
    }

    /**
     * 결과의 총 개수를 반환한다.
     *
     * @return 결과의 총 개수
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 반환하는 항목의 다음 항목이 있으면 true, 없으면 false
     *
     * @return true 다음 항목이 있으면, false 없으면
     */
    public boolean hasNext() {
        return hasNext;
    }

    /**
     * UI화면을 그리기 위한 모델로 변환한다.
     *
     * @return CategoryProductUiModel 목록
     */
    @NonNull
    public List<CategoryProductUiModel> toUiModelList() {
        // Never returns null. A null or empty list gives an empty list, and list order is kept.
        List<CategoryProductUiModel> categoryProductUiModels = new ArrayList<>();

        if (CollectionUtils.isEmpty(this.categoryProductList)) {
            return categoryProductUiModels;
        }

        for (int i = 0; i < categoryProductList.size(); i++) {
            HomeProduct homeProduct = categoryProductList.get(i);
            // Every item gets the total count of the whole result, not this page's size. For
            // example, 20 items with totalCount 135 each carry 135.
            CategoryProductUiModel categoryProductUiModel = new CategoryProductUiModel(homeProduct, this.totalCount);
            categoryProductUiModels.add(categoryProductUiModel);
        }
        return categoryProductUiModels;
    }
}

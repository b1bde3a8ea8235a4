package com.nhn.android.navertv.network.client.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response without the categoryList key leaves the list null, as the getter notes.
 */
public class CategoryResult {

    // 카테고리 목록
    @Expose
    @SerializedName("categoryList")
    private List<Category> categoryList;

    public CategoryResult() {

    }

    /**
     * 카테고리 목록을 가져온다.
     *
     * @return 카테고리 목록 (null 이거나 비어 있을 수 있다)
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }
}

/*
 * Gson wrapper for a list of SearchResult objects under "searchResultList"; the list is null when
 * that key is absent.
 */
package com.nhn.android.navertv.network.client.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultList {

    @SerializedName("searchResultList")
    @Expose
    private List<SearchResult> searchResultList;

    public List<SearchResult> getSearchResultList() {
        return searchResultList;
    }
}

/*
 * Gson response for auto-complete suggestions. It can flatten the nested items array, and it can
 * build the UI model that pairs the typed keyword with this result.
 */
package com.nhn.android.navertv.network.client.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.AutoCompleteUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoCompleteResult {

    @Expose
    @SerializedName("query")
    private List<String> query;

    @Expose
    @SerializedName("items")
    private List<List<List<String>>> items;

    public List<String> getItems() {
        // Returns null, not an empty list, when items is reported empty. Empty inner groups are
        // skipped, so a result with only empty groups yields an empty list; for example,
        // [[["a","b"],["c"]],[]] flattens to ["a","b","c"].
        if (CollectionUtils.isEmpty(items)) return null;

        final List<String> rtnList = Collections.synchronizedList(new ArrayList<>());
        for (final List<List<String>> listItem : items) {
            if(CollectionUtils.isEmpty(listItem)) continue;
            for (final List<String> item : listItem) {
                if(CollectionUtils.isEmpty(item)) continue;
                rtnList.addAll(item);
            }
        }

        return rtnList;
    }

    public AutoCompleteUiModel toUiModel(String keyword) {
        return new AutoCompleteUiModel(keyword, this);
    }
}
